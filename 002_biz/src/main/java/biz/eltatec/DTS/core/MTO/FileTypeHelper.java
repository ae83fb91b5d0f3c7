/*
 * Marshals FileType, an alias of a plain string. read and write move one string, and insert and
 * extract use the Any's string slot directly.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FileTypeHelper {
    /**
     * Alias type code over an unbounded string (length bound 0), built once at class load; type
     * returns this shared instance.
     */
    private static TypeCode typeCode = ORB.init()
            .create_alias_tc(id(), "FileType", ORB.init().create_string_tc(0));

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
        return "IDL:biz/eltatec/DTS/core/MTO/FileType:1.0";
    }

    public static String read(InputStream _in) {
        String result = _in.read_string();
        return result;
    }

    public static void write(OutputStream _out, String value) {
        _out.write_string(value);
    }
}
