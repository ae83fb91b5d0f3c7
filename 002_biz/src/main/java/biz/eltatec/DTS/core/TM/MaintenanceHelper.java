/*
 * Converts between Maintenance references and CORBA Any values, streams and type codes, all under
 * one repository ID. extract and read both pass through narrow, which returns null, the same
 * object, or a new stub sharing the incoming delegate, and throws BAD_PARAM otherwise.
 */
package biz.eltatec.DTS.core.TM;

public class MaintenanceHelper {
    private static String _id = "IDL:biz/eltatec/DTS/core/TM/Maintenance:1.0";
    public static void insert(org.omg.CORBA.Any a, Maintenance that) {
        a.insert_Object(that);
    }
    public static Maintenance extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }
    public static org.omg.CORBA.TypeCode type() {
        // Builds a new interface type code from a default ORB on every call; unlike the struct
        // helpers, nothing is cached.
        return org.omg.CORBA.ORB.init().create_interface_tc( id(), "Maintenance" );
    }
    public static String id() {
        return _id;
    }
    public static Maintenance read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object());
    }
    public static void write(org.omg.CORBA.portable.OutputStream ostream, Maintenance value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }
    public static Maintenance narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        else if (obj instanceof Maintenance) {
            return (Maintenance)obj;
        }
        else if (!obj._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }
        else {
            // The stub reuses the incoming object's delegate, so calls on the returned reference
            // reach the same target.
            _MaintenanceStub stub = new _MaintenanceStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
    }
} // class MaintenanceHelper
