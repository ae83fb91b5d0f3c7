/*
 * Moves the TM maintenance concResult, the answer to a Query, between CORBA Any values and
 * portable streams as a plain string. Insert and extract go through the Any's string accessors,
 * and read and write use the stream's string calls.
 */
package biz.eltatec.DTS.core.TM.MaintenancePackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Utility class for transmitting TM query response
 */
public class concResultHelper
{

    /**
     * Built once, when the class loads; type() always returns this one alias over an unbounded
     * string.
     */
    private static TypeCode _type = ORB.init().create_alias_tc(id(), "concResult", ORB.init().create_string_tc(0));

    public static void insert(Any a, String s)
    {
        a.insert_string(s);
    }

    public static String extract(Any a)
    {
        return a.extract_string();
    }

    public static TypeCode type()
    {
        return _type;
    }

    public static String id()
    {
        return "IDL:biz/eltatec/DTS/core/TM/Maintenance/concResult:1.0";
    }

    public static String read(InputStream istream)
    {
        String _result = istream.read_string();
        return _result;
    }

    public static void write(OutputStream ostream, String s)
    {
        ostream.write_string(s);
    }
}
