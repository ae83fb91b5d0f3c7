/*
 * Marshals Parameter, an alias of a string. read and write move a single string on a CORBA stream,
 * and insert and extract use the Any's string slot.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ParameterHelper {
    /**
     * Built once at class load as an alias over an unbounded string (bound 0), and returned by
     * type.
     */
    private static TypeCode typeCode = ORB.init()
            .create_alias_tc(id(), "Parameter", ORB.init().create_string_tc(0));

    public static void insert(Any any, String value) {
        any.insert_string(value);
    }

    public static String extract(Any any) {
        return any.extract_string();
    }

    public static TypeCode type() {
        return typeCode;
    }

    public static String id() {
        return "IDL:biz/eltatec/DTS/core/MTO/Parameter:1.0";
    }

    public static String read(InputStream in) {
        String result = in.read_string();
        return result;
    }

    public static void write(OutputStream out, String value) {
        out.write_string(value);
    }
}
