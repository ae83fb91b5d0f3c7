/*
 * Marshals MemModuleList, a sequence of MemModuleType elements: write sends the element count as a
 * long and then each entry through MemModuleTypeHelper, and read reverses this. Its TypeCode
 * repeats the full MemModule struct description inside an unbounded sequence, so it must stay
 * consistent with MemModuleHelper.
 */
package TM;

public class MemModuleListHelper
{
    private static org.omg.CORBA.TypeCode _type =
        org.omg.CORBA.ORB.init().create_alias_tc(id(),
        "MemModuleList",
        org.omg.CORBA.ORB.init().create_sequence_tc(0, org.omg.CORBA.ORB.init().create_alias_tc(
            MemModuleTypeHelper.id(),
            "MemModuleType",
            org.omg.CORBA.ORB.init().create_struct_tc(
                MemModuleHelper.id(),
                "MemModule",
                new org.omg.CORBA.StructMember[] { 
                    new org.omg.CORBA.StructMember(
                        "Name", 
                        org.omg.CORBA.ORB.init().create_alias_tc(
                            ModNameHelper.id(), 
                            "ModName",
                            org.omg.CORBA.ORB.init().create_string_tc(0)
                    ), null),
                    new org.omg.CORBA.StructMember(
                        "IsDirectory",
                        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
                        null
                    ),
                    new org.omg.CORBA.StructMember(
                        "SizeOnDisk",
                        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
                        null
                    )
                }
    ))));

    /**
     * Same scratch-stream round trip as the other helpers' insert, tagged with the list alias
     * TypeCode.
     */
    public static void insert(org.omg.CORBA.Any a, MemModule[] s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }

    public static MemModule[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:TM/MemModuleList:1.0";
    }

    public static MemModule[] read(org.omg.CORBA.portable.InputStream s) {
        MemModule[] result;
        // The count comes straight from the stream; a negative count makes the array allocation
        // throw NegativeArraySizeException.
        int _len0 = s.read_long();
        // A count of 2 followed by two entries yields a two-element array; a count of 0 gives an
        // empty array and reads nothing more.
        result = new MemModule[_len0];
        for (int _o1 = 0;_o1 < result.length; ++_o1)
            result[_o1] = MemModuleTypeHelper.read(s);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream s, MemModule[] value) {
        // An empty array writes only the count 0; a null array throws NullPointerException at
        // value.length.
        s.write_long(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            MemModuleTypeHelper.write(s,value[_i0]);
    }
}
