/*
 * Marshals MemModuleType, an alias of the MemModule struct. read and write hand off to
 * MemModuleHelper, so the alias adds no bytes on the wire and differs only in its repository id
 * and TypeCode.
 */
package TM;

public class MemModuleTypeHelper {
    /**
     * Wraps its own copy of the MemModule struct TypeCode in an alias under this helper's id;
     * MemModuleListHelper nests the same shape as its sequence element.
     */
    private static org.omg.CORBA.TypeCode _type =
        org.omg.CORBA.ORB.init().create_alias_tc(
            id(), "MemModuleType",
            org.omg.CORBA.ORB.init().create_struct_tc(
                MemModuleHelper.id(),
                "MemModule",
                new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember(
                        "Name",
                        org.omg.CORBA.ORB.init().create_alias_tc(
                            ModNameHelper.id(),
                            "ModName",
                            org.omg.CORBA.ORB.init().create_string_tc(0)),
                        null),
                    new org.omg.CORBA.StructMember(
                        "IsDirectory",
                        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
                        null),
                    new org.omg.CORBA.StructMember(
                        "SizeOnDisk",
                        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
                        null)
                }));

    /**
     * Tags the Any with the alias TypeCode, although the bytes are the same as a plain
     * MemModule's.
     */
    public static void insert(org.omg.CORBA.Any a, MemModule s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }

    public static MemModule extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:TM/MemModuleType:1.0";
    }

    /**
     * Identical to MemModuleHelper.read, so MemModule and MemModuleType values can be read from
     * the same bytes.
     */
    public static MemModule read(org.omg.CORBA.portable.InputStream s) {
        return MemModuleHelper.read(s);
    }

    public static void write(org.omg.CORBA.portable.OutputStream s, MemModule r) {
        MemModuleHelper.write(s,r);
    }
}
