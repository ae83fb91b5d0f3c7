/*
 * Converts between generic CORBA object references and Maintenance. read and extract both go
 * through narrow, while write and insert pass the reference on unchanged.
 */
package TM;

public class MaintenanceHelper {

    public static void insert(org.omg.CORBA.Any a, Maintenance s) {
        a.insert_Object(s);
    }

    public static Maintenance extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }

    /**
     * Builds a fresh interface TypeCode on every call instead of caching one.
     */
    public static org.omg.CORBA.TypeCode type() {
        return org.omg.CORBA.ORB.init().create_interface_tc("IDL:TM/Maintenance:1.0", "Maintenance");
    }

    public static String id() {
        return "IDL:TM/Maintenance:1.0";
    }

    public static Maintenance read(org.omg.CORBA.portable.InputStream s) {
        return narrow(s.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream s, Maintenance r) {
        s.write_Object(r);
    }

    public static Maintenance narrow(org.omg.CORBA.Object r) {
        if (r == null)
            return null;
        try {
            // A reference that already has type Maintenance is returned as is; otherwise the cast
            // fails and the check below decides.
            return (Maintenance) r;
        } catch (ClassCastException e) {
        }
        // _is_a asks the object whether it supports the Maintenance repository id. If it does, a
        // _MaintenanceStub takes over r's delegate; if not, BAD_PARAM is thrown.
        if (r._is_a(id())) {
            _MaintenanceStub stub = new _MaintenanceStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) r)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }
}
