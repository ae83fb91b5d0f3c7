/*
 * Marshals one MemModule struct: write emits Name through ModNameHelper, then IsDirectory as a
 * boolean and SizeOnDisk as a long, and read builds a new record in the same order. The struct
 * TypeCode is built once at class load and is what insert and the holder report.
 */
package TM;

public class MemModuleHelper
{
    /**
     * Member order and types here must mirror read and write; Name is an alias of a string with
     * bound 0, meaning unbounded.
     */
    private static org.omg.CORBA.TypeCode _type =
        org.omg.CORBA.ORB.init().create_struct_tc(id(),
        "MemModule",
        new org.omg.CORBA.StructMember[] { 
            new org.omg.CORBA.StructMember("Name", org.omg.CORBA.ORB.init().create_alias_tc(
                ModNameHelper.id(),
                "ModName",
                org.omg.CORBA.ORB.init().create_string_tc(0)), null),
            new org.omg.CORBA.StructMember("IsDirectory", org.omg.CORBA.ORB.init().get_primitive_tc(
                org.omg.CORBA.TCKind.from_int(8)), null),
            new org.omg.CORBA.StructMember("SizeOnDisk", org.omg.CORBA.ORB.init().get_primitive_tc(
                org.omg.CORBA.TCKind.from_int(3)), null)
        });

    /**
     * Marshals the value into a scratch stream, then loads those bytes back into the Any under
     * this TypeCode.
     */
    public static void insert(org.omg.CORBA.Any a, MemModule s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Reads the Any's bytes without checking its TypeCode.
     */
    public static MemModule extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:TM/MemModule:1.0";
    }

    /**
     * Fields are read in the order write emits them; changing either order breaks every peer.
     */
    public static MemModule read(org.omg.CORBA.portable.InputStream __in)
    {
        MemModule __result = new MemModule();
        __result.Name = ModNameHelper.read(__in);
        __result.IsDirectory = __in.read_boolean();
        __result.SizeOnDisk = __in.read_long();
        return __result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream __out, MemModule __s)
    {
        ModNameHelper.write(__out,__s.Name);
        __out.write_boolean(__s.IsDirectory);
        __out.write_long(__s.SizeOnDisk);
    }
}
