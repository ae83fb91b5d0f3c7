/*
 * Holds a Maintenance reference for out and inout parameters; _read and _write delegate to
 * MaintenanceHelper, so a reference that is read has already been narrowed.
 */
package TM;

public class MaintenanceHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Stays null until the constructor or _read sets it.
     */
    public Maintenance value;

    public MaintenanceHolder() {
    }

    public MaintenanceHolder(Maintenance initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return MaintenanceHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream s) {
        value = MaintenanceHelper.read(s);
    }

    public void _write(org.omg.CORBA.portable.OutputStream s) {
        MaintenanceHelper.write(s, value);
    }
}
