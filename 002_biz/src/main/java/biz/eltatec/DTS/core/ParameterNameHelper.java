/*
 * Handles the ParameterName alias, which travels as a plain string. read and write call the
 * stream's string methods directly, and insert and extract use the Any's own string accessors
 * instead of streams.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of alias "ParameterName"
 */

public class ParameterNameHelper
{
	/**
	 * Alias of an unbounded string (bound 0), used by type() and by the type codes of the structs
	 * that embed a name.
	 */
	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init ().create_alias_tc (id (), "ParameterName",
			org.omg.CORBA.ORB.init ().create_string_tc(0));

	public static void insert (org.omg.CORBA.Any any, String s)
	{
		any.insert_string (s);
	}

	public static String extract (org.omg.CORBA.Any any)
	{
		return any.extract_string ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _type;
	}

	public static String id ()
	{
		return "IDL:biz/eltatec/DTS/core/ParameterName:1.0";
	}

	public static String read (org.omg.CORBA.portable.InputStream in)
	{
        String result;
		result = in.read_string ();
		return result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, String s)
	{
		out.write_string (s);
	}

}
