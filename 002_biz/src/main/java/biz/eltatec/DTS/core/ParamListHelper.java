/*
 * Converts Parameter arrays to and from the ParamList sequence form, on CORBA streams and inside
 * Any values. write puts the element count first and then each element through ParameterHelper;
 * read takes the count and reads that many elements back, so both sides depend on that exact
 * order. The static _type is built once when the class loads, through the no-argument ORB.init().
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of alias "ParamList"
 */

public class ParamListHelper
{
	/**
	 * Unbounded sequence (bound 0) of the Parameter struct, with its members spelled out inline in
	 * the order ParameterHelper writes them: name, type, value. A change to Parameter's layout has
	 * to be repeated here.
	 */
	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init ().create_alias_tc (id (), "ParamList",
			org.omg.CORBA.ORB.init ().create_sequence_tc (0,
				org.omg.CORBA.ORB.init ().create_struct_tc (biz.eltatec.DTS.core.ParameterHelper.id (), "Parameter",
					new org.omg.CORBA.StructMember[]{
						new org.omg.CORBA.StructMember ("m_name",
							org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.ParameterNameHelper.id (), "ParameterName",
								org.omg.CORBA.ORB.init ().create_string_tc (0)),
							null),
						new org.omg.CORBA.StructMember ("m_type",
							org.omg.CORBA.ORB.init ().create_enum_tc (biz.eltatec.DTS.core.ParameterTypeHelper.id (), "ParameterType",
								new String[]{"STRING_T","WSTRING_T","NUMBER_T","FILE_T"}),
							null),
						new org.omg.CORBA.StructMember ("m_value",
							org.omg.CORBA.ORB.init ().create_struct_tc (biz.eltatec.DTS.core.ParameterValueHelper.id (), "ParameterValue",
								new org.omg.CORBA.StructMember[]{
									new org.omg.CORBA.StructMember ("m_value",
										org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.ByteArrayHelper.id (), "ByteArray",
											org.omg.CORBA.ORB.init ().create_sequence_tc (0,
												org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10)))),
										null)
								}),
							null)
					})));

	/**
	 * Sets the Any's type first, marshals the array into a stream the Any supplies, then loads
	 * those bytes back into the Any under the same type code.
	 */
	public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.Parameter[] s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static biz.eltatec.DTS.core.Parameter[] extract (org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _type;
	}

	public static String id ()
	{
		return "IDL:biz/eltatec/DTS/core/ParamList:1.0";
	}

	public static biz.eltatec.DTS.core.Parameter[] read (org.omg.CORBA.portable.InputStream in)
	{
        biz.eltatec.DTS.core.Parameter[] result;
        // Example: a stream holding count 2 followed by two encoded Parameters yields a
        // two-element array; count 0 yields an empty array.
        int length = in.read_long ();
		result = new biz.eltatec.DTS.core.Parameter[length];
		for (int i = 0;i < result.length; ++i)
			result[i] = biz.eltatec.DTS.core.ParameterHelper.read (in);
		return result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, biz.eltatec.DTS.core.Parameter[] s)
	{
	    // The count goes first so read knows how many elements to allocate; s must be non-null
	    // because its length is taken here.
	    out.write_long (s.length);
		for (int i = 0;i < s.length; ++i)
			biz.eltatec.DTS.core.ParameterHelper.write (out, s[i]);
	}

}
