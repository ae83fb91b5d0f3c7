/*
 * Marshals QueueConsumer values. write and read move its five fields through a portable stream in
 * a fixed order, insert and extract pack them into and out of a CORBA Any, and type returns a
 * TypeCode describing the struct. The TypeCode is built once in the static block and shared by all
 * callers. read, write and the TypeCode members must keep the same field order, since the stream
 * carries no field names.
 */
package biz.eltatec.DTS.core.queues;

import biz.eltatec.DTS.core.ByteArrayHelper;
import biz.eltatec.DTS.core.FilterParamHelper;
import biz.eltatec.DTS.core.FilterParamListHelper;
import biz.eltatec.DTS.core.ParameterNameHelper;
import biz.eltatec.DTS.core.ParameterValueHelper;

public class QueueConsumerHelper
{
	/**
	 * Assigned only by the static initializer; type() returns this same instance on every call.
	 */
	private static org.omg.CORBA.TypeCode _tc = null;

	// Built once at class load; each filter member gets its own FilterParamList type tree
	static
	{
		// ORB.init() with no arguments returns the singleton ORB, which is enough for creating
		// TypeCodes.
		org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
		int _memberCount = 5;
		org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[_memberCount];

		// Member order here defines the struct layout: consumer id, sorted flag, then the in, out
		// and attribute filter lists, matching read and write. A bound of 0 in create_string_tc
		// means an unbounded string.
		_members[0] = new org.omg.CORBA.StructMember(
			"m_consumer",
			orb.create_string_tc(0),
			null);
		_members[1] = new org.omg.CORBA.StructMember(
			"m_sorted",
			orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
			null);

		// m_inFilter
		org.omg.CORBA.TypeCode _tcOf_members2 = orb.create_alias_tc(ParameterNameHelper.id(), "ParameterName", orb.create_string_tc(0));
		// A FilterParam is a ParameterName string alias plus a sequence of ParameterValue structs.
		// Each ParameterValue holds one ByteArray alias over an unbounded sequence of a primitive
		// type, where bound 0 in create_sequence_tc means no length limit.
		org.omg.CORBA.TypeCode _tcOf_members3 = orb.create_alias_tc(ByteArrayHelper.id(), "ByteArray",
			orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))));
		org.omg.CORBA.StructMember []_members3 = new org.omg.CORBA.StructMember[1];
		_members3[0] = new org.omg.CORBA.StructMember(
			"m_value",
			_tcOf_members3,
			null);
		org.omg.CORBA.TypeCode _tcOf_members4 = orb.create_sequence_tc(0,
			orb.create_struct_tc(ParameterValueHelper.id(), "ParameterValue", _members3));
		org.omg.CORBA.StructMember []_members4 = new org.omg.CORBA.StructMember[2];
		_members4[0] = new org.omg.CORBA.StructMember(
			"m_param",
			_tcOf_members2,
			null);
		_members4[1] = new org.omg.CORBA.StructMember(
			"m_values",
			_tcOf_members4,
			null);
		// The whole FilterParam tree is built here for the in filter. The out and attribute
		// filters below repeat the same construction with fresh objects, so the three members
		// describe identical types.
		_members[2] = new org.omg.CORBA.StructMember(
			"m_inFilter",
			orb.create_alias_tc(FilterParamListHelper.id(), "FilterParamList",
				orb.create_sequence_tc(0, orb.create_struct_tc(FilterParamHelper.id(), "FilterParam", _members4))),
			null);

		// m_outFilter
		org.omg.CORBA.TypeCode _tcOf_members5 = orb.create_alias_tc(ParameterNameHelper.id(), "ParameterName", orb.create_string_tc(0));
		org.omg.CORBA.TypeCode _tcOf_members6 = orb.create_alias_tc(ByteArrayHelper.id(), "ByteArray",
			orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))));
		org.omg.CORBA.StructMember []_members6 = new org.omg.CORBA.StructMember[1];
		_members6[0] = new org.omg.CORBA.StructMember(
			"m_value",
			_tcOf_members6,
			null);
		org.omg.CORBA.TypeCode _tcOf_members7 = orb.create_sequence_tc(0,
			orb.create_struct_tc(ParameterValueHelper.id(), "ParameterValue", _members6));
		org.omg.CORBA.StructMember []_members7 = new org.omg.CORBA.StructMember[2];
		_members7[0] = new org.omg.CORBA.StructMember(
			"m_param",
			_tcOf_members5,
			null);
		_members7[1] = new org.omg.CORBA.StructMember(
			"m_values",
			_tcOf_members7,
			null);
		_members[3] = new org.omg.CORBA.StructMember(
			"m_outFilter",
			orb.create_alias_tc(FilterParamListHelper.id(), "FilterParamList",
				orb.create_sequence_tc(0, orb.create_struct_tc(FilterParamHelper.id(), "FilterParam", _members7))),
			null);

		// m_attribFilter
		org.omg.CORBA.TypeCode _tcOf_members8 = orb.create_alias_tc(ParameterNameHelper.id(), "ParameterName", orb.create_string_tc(0));
		org.omg.CORBA.TypeCode _tcOf_members9 = orb.create_alias_tc(ByteArrayHelper.id(), "ByteArray",
			orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10))));
		org.omg.CORBA.StructMember []_members9 = new org.omg.CORBA.StructMember[1];
		_members9[0] = new org.omg.CORBA.StructMember(
			"m_value",
			_tcOf_members9,
			null);
		org.omg.CORBA.TypeCode _tcOf_members10 = orb.create_sequence_tc(0,
			orb.create_struct_tc(ParameterValueHelper.id(), "ParameterValue", _members9));
		org.omg.CORBA.StructMember []_members10 = new org.omg.CORBA.StructMember[2];
		_members10[0] = new org.omg.CORBA.StructMember(
			"m_param",
			_tcOf_members8,
			null);
		_members10[1] = new org.omg.CORBA.StructMember(
			"m_values",
			_tcOf_members10,
			null);
		_members[4] = new org.omg.CORBA.StructMember(
			"m_attribFilter",
			orb.create_alias_tc(FilterParamListHelper.id(), "FilterParamList",
				orb.create_sequence_tc(0, orb.create_struct_tc(FilterParamHelper.id(), "FilterParam", _members10))),
			null);

		// The struct TypeCode carries the repository id returned by id() and the name
		// QueueConsumer.
		_tc = orb.create_struct_tc(id(), "QueueConsumer", _members);
	}

	/**
	 * Sets the Any's type first, then writes the value into a stream created by the Any, then
	 * reads that stream back into the Any so it holds the encoded value. A null QueueConsumer
	 * fails in write with a NullPointerException.
	 */
	public static void insert (org.omg.CORBA.Any a, QueueConsumer that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	/**
	 * Reads fields from the Any's stream without checking its TypeCode, so the Any must already
	 * hold a QueueConsumer.
	 */
	public static QueueConsumer extract (org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _tc;
	}

	public static String id()
	{
		return "IDL:biz/eltatec/DTS/core/queues/QueueConsumer:1.0";
	}

	/**
	 * Builds a new instance and fills each field in the order write emits them; each of the three
	 * filter lists is read as a FilterParamList.
	 */
	public static QueueConsumer read (org.omg.CORBA.portable.InputStream istream)
	{
		QueueConsumer value = new QueueConsumer();
		value.m_consumer = istream.read_string();
		value.m_sorted = istream.read_boolean();
		value.m_inFilter = biz.eltatec.DTS.core.FilterParamListHelper.read(istream);
		value.m_outFilter = biz.eltatec.DTS.core.FilterParamListHelper.read(istream);
		value.m_attribFilter = biz.eltatec.DTS.core.FilterParamListHelper.read(istream);
		return value;
	}

	/**
	 * Writes fields in the order read expects. Changing this order or adding a field needs
	 * matching changes in read and in the static TypeCode.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, QueueConsumer value)
	{
		ostream.write_string(value.m_consumer);
		ostream.write_boolean(value.m_sorted);
		biz.eltatec.DTS.core.FilterParamListHelper.write(ostream, value.m_inFilter);
		biz.eltatec.DTS.core.FilterParamListHelper.write(ostream, value.m_outFilter);
		biz.eltatec.DTS.core.FilterParamListHelper.write(ostream, value.m_attribFilter);
	}
}
