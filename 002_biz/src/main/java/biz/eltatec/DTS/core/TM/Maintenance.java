package biz.eltatec.DTS.core.TM;

/**
 * This interface defines methods related to maintenance
 * tasks regarding memories and the TM system in general.
 * Besides importing, exporting, merging, ..., of memories,
 * it also provides a method for shutting down the server.
 */
public interface Maintenance extends MaintenanceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
} // interface Maintenance
