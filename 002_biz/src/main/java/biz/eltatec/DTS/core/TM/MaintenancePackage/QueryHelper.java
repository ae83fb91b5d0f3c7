/*
 * Moves the TM maintenance Query between CORBA Any values and portable streams as a plain string.
 * The shared TypeCode names it "Query" under the repository id from id(), and type() returns that
 * one instance.
 */
package biz.eltatec.DTS.core.TM.MaintenancePackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Utility class for transmitting TM query 
 */
public class QueryHelper
{

    /**
     * create_string_tc(0) is an unbounded string; the alias is built once, when the class loads.
     */
    private static TypeCode _type = ORB.init().create_alias_tc(id(), "Query", ORB.init().create_string_tc(0));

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
        return "IDL:biz/eltatec/DTS/core/TM/Maintenance/Query:1.0";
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
