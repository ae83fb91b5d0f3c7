/*
 * Marshals ParameterList, a string array, as a long element count followed by each string written
 * through ParameterHelper. Its type code, built once at class load, aliases an unbounded sequence
 * of the Parameter string alias. EnginePOA uses read for processDocument's input parameters.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ParameterListHelper {
    private static TypeCode typeCode = ORB.init()
            .create_alias_tc(
                    id(),
                    "ParameterList",
                    ORB.init()
                            .create_sequence_tc(
                                    0,
                                    ORB.init().create_alias_tc(ParameterHelper.id(), "Parameter",
                                            ORB.init().create_string_tc(0))));;

    public static void insert(org.omg.CORBA.Any any, String[] value) {
        // The Any gets the type first; the array is then encoded into a stream and read back as
        // the Any's value.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return typeCode;
    }

    public static String id() {
        return "IDL:biz/eltatec/DTS/core/MTO/ParameterList:1.0";
    }

    public static String[] read(org.omg.CORBA.portable.InputStream _in) {
        // For example, a count of 2 followed by "a" and "b" yields {"a", "b"}, while a negative
        // count throws NegativeArraySizeException.
        int length = _in.read_long();
        int i0;
        String[] result =  new String[length];
        for(i0 = 0; i0 < result.length; i0++) {
            result[i0] = ParameterHelper.read(_in);
        }
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, String[] value) {
        // A null array throws NullPointerException on value.length.
        _out.write_long(value.length);
        int i0;
        for(i0 = 0; i0 < value.length; i0++) {
            ParameterHelper.write(_out, value[i0]);
        }
    }
}
