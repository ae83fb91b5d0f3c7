/*
 * Marshals MemModuleList, an unbounded sequence of MemModuleType elements, as a 32-bit count
 * followed by each element through MemModuleTypeHelper. insert and extract pass a value through an
 * Any the same way as MemModuleHelper.
 */
package biz.eltatec.DTS.core.TM;

public class MemModuleListHelper {
    private static String _id = "IDL:biz/eltatec/DTS/core/TM/MemModuleList:1.0";
    public static void insert(org.omg.CORBA.Any a, MemModule[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,that);
        a.read_value(out.create_input_stream(), type());
    }
    public static MemModule[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }
    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // A bound of 0 makes the sequence unbounded; the element type is the MemModuleType
            // alias, not the bare struct.
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(MemModuleListHelper.id(), "MemModuleList", org.omg.CORBA.ORB.init().create_sequence_tc(0, biz.eltatec.DTS.core.TM.MemModuleTypeHelper.type()));
        }
        return __typeCode;
    }
    public static String id() {
        return _id;
    }
    public static MemModule[] read(org.omg.CORBA.portable.InputStream istream) {
        MemModule value[] = null;
        // The count read from the stream sizes the array directly; a count of 0 yields an empty
        // array, not null.
        int _len0 = istream.read_long();
        value = new MemModule[_len0];
        for (int _o1=0;_o1 < value.length; ++_o1)
            value[_o1] = MemModuleTypeHelper.read(istream);
        return value;
    }
    public static void write(org.omg.CORBA.portable.OutputStream ostream, MemModule[] value) {
        ostream.write_long(value.length);
        for (int _i0=0;_i0 < value.length; ++_i0)
            MemModuleTypeHelper.write(ostream,value[_i0]);
    }
}
