/*
 * Carries a Maintenance reference as an out or inout parameter, with type code, reading and
 * writing all done by MaintenanceHelper; value stays null until set or read.
 */
package biz.eltatec.DTS.core.TM;

public class MaintenanceHolder implements org.omg.CORBA.portable.Streamable {
    public Maintenance value;
    public MaintenanceHolder() {
    }
    public MaintenanceHolder(Maintenance initial) {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
        return MaintenanceHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = MaintenanceHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        MaintenanceHelper.write(out,value);
    }
}
