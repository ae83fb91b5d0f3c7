/*
 * Marshals a single Parameter struct. write emits the name, the type and the value in that order
 * through their own helpers, and read builds a fresh Parameter and fills its members back in that
 * same order. insert and extract move a Parameter into and out of an Any using the same write and
 * read. type() returns the struct type code that was built once when the class loaded.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "Parameter"
 */

public class ParameterHelper
{
	/**
	 * Members are listed name, type, value to match the stream order of read and write; the enum
	 * member names follow the order of ParameterType's int codes 0 to 3.
	 */
	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init ().create_struct_tc (id (), "Parameter",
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
			});

	/**
	 * The Any's type is set before marshalling, and the written bytes are then read back into it
	 * under that type code.
	 */
	public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.Parameter s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static biz.eltatec.DTS.core.Parameter extract (org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _type;
	}

	public static String id ()
	{
		return "IDL:biz/eltatec/DTS/core/Parameter:1.0";
	}

	/**
	 * The stream carries only values in sequence, never member names, so reading out of order
	 * would misassign bytes.
	 */
	public static biz.eltatec.DTS.core.Parameter read (org.omg.CORBA.portable.InputStream istream)
	{
		biz.eltatec.DTS.core.Parameter new_one = new biz.eltatec.DTS.core.Parameter ();

		new_one.m_name = biz.eltatec.DTS.core.ParameterNameHelper.read (istream);
		new_one.m_type = biz.eltatec.DTS.core.ParameterTypeHelper.read (istream);
		new_one.m_value = biz.eltatec.DTS.core.ParameterValueHelper.read (istream);

		return new_one;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.Parameter s)
	{
		biz.eltatec.DTS.core.ParameterNameHelper.write (ostream, s.m_name);
		biz.eltatec.DTS.core.ParameterTypeHelper.write (ostream, s.m_type);
		biz.eltatec.DTS.core.ParameterValueHelper.write (ostream, s.m_value);
	}

}
