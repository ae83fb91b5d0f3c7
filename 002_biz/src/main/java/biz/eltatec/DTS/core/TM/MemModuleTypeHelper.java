/*
 * Handles MemModuleType, an alias of the MemModule struct with its own repository ID. Reading and
 * writing go straight to MemModuleHelper, so the wire format is identical and only the type code
 * differs.
 */
package biz.eltatec.DTS.core.TM;

public class MemModuleTypeHelper {
    private static String _id = "IDL:biz/eltatec/DTS/core/TM/MemModuleType:1.0";
    public static void insert(org.omg.CORBA.Any a, MemModule that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
        a.read_value(out.create_input_stream(), type());
    }
    public static MemModule extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // Wraps MemModuleHelper's cached struct type code and is itself built only once, under
            // this class's lock.
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(MemModuleTypeHelper.id(), "MemModuleType", MemModuleHelper.type());
        }
        return __typeCode;
    }
    public static String id() {
        return _id;
    }
    public static MemModule read(org.omg.CORBA.portable.InputStream istream) {
        return MemModuleHelper.read(istream);
    }
    public static void write(org.omg.CORBA.portable.OutputStream ostream, MemModule value) {
        MemModuleHelper.write(ostream,value);
    }
}
