/*
 * Marshals the Property IDL alias, which is a plain string: insert, extract, read and write each
 * call the matching string operation on an Any or stream. type returns an alias type code over an
 * unbounded string.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class PropertyHelper {
    /**
     * Built once, when the class loads, from the default ORB. A bound of 0 in create_string_tc
     * means the string has no length limit.
     */
    private static TypeCode typeCode = ORB.init().create_alias_tc(PropertyHelper.id(), "Property", ORB.init().create_string_tc(0));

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
        return "IDL:biz/eltatec/DTS/core/repositories/Property:1.0";
    }
    public static String read(InputStream in) {
        String result = null;
        result = in.read_string();
        return result;
    }
    public static void write(OutputStream out, String value) {
        out.write_string(value);
    }
}
