/*
 * Marshals MemModule structs: read and write handle the fields in the fixed order Name,
 * IsDirectory, SizeOnDisk. insert and extract pass a value through an Any's streams using the
 * struct type code. type() builds that type code once and caches it in __typeCode, describing Name
 * as an alias of an unbounded string under the ModName ID, which matches ModNameHelper's use in
 * read and write.
 */
package biz.eltatec.DTS.core.TM;

public class MemModuleHelper {
    private static String _id = "IDL:biz/eltatec/DTS/core/TM/MemModule:1.0";
    public static void insert(org.omg.CORBA.Any a, MemModule that) {
        // The type is set first and the value written to a stream from the Any; the Any is then
        // loaded from that stream, so it holds its own marshalled copy rather than the object.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
        a.read_value(out.create_input_stream(), type());
    }
    public static MemModule extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }
    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * The method is synchronized on the class and the inner block also locks TypeCode.class; the
     * first caller builds the code, and later callers get the same instance.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];
                    org.omg.CORBA.TypeCode _tcOf_members = null;
                    // A bound of 0 means the string is unbounded.
                    _tcOf_members = org.omg.CORBA.ORB.init().create_alias_tc(ModNameHelper.id(), "ModName", org.omg.CORBA.ORB.init().create_string_tc(0));
                    _members[0] = new org.omg.CORBA.StructMember(
                        "Name",
                        _tcOf_members,
                        null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean));
                    _members[1] = new org.omg.CORBA.StructMember(
                        "IsDirectory",
                        _tcOf_members,
                        null);
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long));
                    _members[2] = new org.omg.CORBA.StructMember(
                        "SizeOnDisk",
                        _tcOf_members,
                        null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(),"MemModule",_members);
                }
            }
        }
        return __typeCode;
    }
    public static String id() {
        return _id;
    }
    public static MemModule read(org.omg.CORBA.portable.InputStream istream) {
        MemModule value = new MemModule();
        value.Name = ModNameHelper.read(istream);
        value.IsDirectory = istream.read_boolean();
        value.SizeOnDisk = istream.read_long();
        return value;
    }
    public static void write(org.omg.CORBA.portable.OutputStream ostream, MemModule value) {
        ModNameHelper.write(ostream,value.Name);
        ostream.write_boolean(value.IsDirectory);
        ostream.write_long(value.SizeOnDisk);
    }
}
