package biz.eltatec.DTS.core.pools;

import biz.eltatec.DTS.core.DTSComponent;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Task pool interface definition
 */
public interface Pool
    extends PoolOperations,
            org.omg.CORBA.Object,
            IDLEntity,
            DTSComponent {}
