package biz.eltatec.DTS.core.engines;

import biz.eltatec.DTS.core.DTSComponent;

/**
 *Execution engine interface.
 */
public interface Engine extends EngineOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, DTSComponent {
} // interface Engine
