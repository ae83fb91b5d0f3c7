/*
 * Marshals a ParameterValue, whose only member is a byte array handled by ByteArrayHelper. read
 * creates the struct and fills m_value, write sends m_value, and insert and extract pass an Any
 * through that same pair of methods.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "ParameterValue"
 */

public class ParameterValueHelper
{
	/**
	 * Single-member struct whose member is the ByteArray alias of an unbounded sequence (bound 0).
	 */
	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init ().create_struct_tc (id (), "ParameterValue",
			new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember ("m_value",
					org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.ByteArrayHelper.id (), "ByteArray",
						org.omg.CORBA.ORB.init ().create_sequence_tc (0,
							org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10)))),
					null)
			});

	public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.ParameterValue s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	public static biz.eltatec.DTS.core.ParameterValue extract (org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _type;
	}

	public static String id ()
	{
		return "IDL:biz/eltatec/DTS/core/ParameterValue:1.0";
	}

	/**
	 * Always returns a new ParameterValue, even when the stored array is empty.
	 */
	public static biz.eltatec.DTS.core.ParameterValue read (org.omg.CORBA.portable.InputStream istream)
	{
		biz.eltatec.DTS.core.ParameterValue new_one = new biz.eltatec.DTS.core.ParameterValue ();

		new_one.m_value = biz.eltatec.DTS.core.ByteArrayHelper.read (istream);

		return new_one;
	}

	/**
	 * s must be non-null, since its member is read here before being handed to ByteArrayHelper.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.ParameterValue s)
	{
		biz.eltatec.DTS.core.ByteArrayHelper.write (ostream, s.m_value);
	}

}
