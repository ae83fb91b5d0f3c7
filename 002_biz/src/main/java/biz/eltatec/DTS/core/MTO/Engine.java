/*
 * Remote engine reference type: the engine operations plus CORBA object behaviour.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.portable.IDLEntity;

public interface Engine extends EngineOperations, org.omg.CORBA.Object, IDLEntity {
}
