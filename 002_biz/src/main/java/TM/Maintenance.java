/*
 * Remote-reference type for the maintenance service, joining its operations with the CORBA object
 * base.
 */
package TM;

public interface Maintenance
    extends MaintenanceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
