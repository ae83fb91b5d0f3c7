/*
 * Writes a ParameterType as its int code with write_long and reads it back through
 * ParameterType.from_int; insert and extract pass an Any through those same two methods.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of enum "ParameterType"
 */

public class ParameterTypeHelper
{
	/**
	 * Member names must stay in the order of the int codes, since each code is its member's index
	 * in this list.
	 */
	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init ().create_enum_tc (id (), "ParameterType",
			new String[]{"STRING_T","WSTRING_T","NUMBER_T","FILE_T"});

	public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.ParameterType s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static biz.eltatec.DTS.core.ParameterType extract (org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _type;
	}

	public static String id ()
	{
		return "IDL:biz/eltatec/DTS/core/ParameterType:1.0";
	}

	/**
	 * Example: a stored 3 gives FILE_T; a code above 3 or below 0 makes from_int throw BAD_PARAM.
	 */
	public static biz.eltatec.DTS.core.ParameterType read (org.omg.CORBA.portable.InputStream istream)
	{
        biz.eltatec.DTS.core.ParameterType result;
        result = biz.eltatec.DTS.core.ParameterType.from_int(
            istream.read_long ()
        );
        return result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.ParameterType s)
	{
	    // s must be non-null, because its code is read through value().
	    ostream.write_long (s.value ());
	}

}
