/*
 * Marshals TaskEvent structs for CORBA streams and Any values. write sends the event type through
 * EventTypeHelper, the whole Task through TaskHelper and then the supplier string, and read builds
 * a new TaskEvent by filling the members back in that same order. insert and extract wrap an Any
 * around those two methods. type() returns the nested type code built once at class load, which
 * spells out Task and both of its Parameter lists in full.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "TaskEvent"
 */

public class TaskEventHelper
{
	/**
	 * Nests the complete Task struct inline instead of calling TaskHelper.type(), so any change to
	 * Task, Parameter or the enum member lists has to be repeated here as well. m_inputParams and
	 * m_outputParams each repeat the full ParamList sequence of Parameter structs, the
	 * ParameterType and RemoveReason member lists match those helpers' own type codes, and the
	 * four long members share one primitive kind.
	 */
	private static org.omg.CORBA.TypeCode _type =
		org.omg.CORBA.ORB.init ().create_struct_tc (id (), "TaskEvent",
			new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember ("m_type",
					org.omg.CORBA.ORB.init ().create_enum_tc (biz.eltatec.DTS.core.EventTypeHelper.id (), "EventType",
						new String[]{"NO_EVENT","WAITING_EVENT","RUNNING_EVENT","DONE_EVENT","REMOVED_EVENT"}),
					null),
				new org.omg.CORBA.StructMember ("m_task",
					org.omg.CORBA.ORB.init ().create_struct_tc (biz.eltatec.DTS.core.TaskHelper.id (), "Task",
						new org.omg.CORBA.StructMember[]{
							new org.omg.CORBA.StructMember ("m_id",
								org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.TaskIdHelper.id (), "TaskId",
									org.omg.CORBA.ORB.init ().create_string_tc (0)),
								null),
							new org.omg.CORBA.StructMember ("m_service",
								org.omg.CORBA.ORB.init ().create_string_tc (0),
								null),
							new org.omg.CORBA.StructMember ("m_state",
								org.omg.CORBA.ORB.init ().create_enum_tc (biz.eltatec.DTS.core.TaskStateHelper.id (), "TaskState",
									new String[]{"TS_NONE","TS_WAITING","TS_RUNNING","TS_DONE","TS_ERROR","TS_TIMEOUT"}),
								null),
							new org.omg.CORBA.StructMember ("m_prio",
								org.omg.CORBA.ORB.init ().create_enum_tc (biz.eltatec.DTS.core.TaskPrioHelper.id (), "TaskPrio",
									new String[]{"NONE","LOW","MEDIUM","HIGH"}),
								null),
							new org.omg.CORBA.StructMember ("m_inputParams",
								org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.ParamListHelper.id (), "ParamList",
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
											}))),
								null),
							new org.omg.CORBA.StructMember ("m_outputParams",
								org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.ParamListHelper.id (), "ParamList",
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
											}))),
								null),
							new org.omg.CORBA.StructMember ("m_created",
								org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (23)),
								null),
							new org.omg.CORBA.StructMember ("m_running",
								org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (23)),
								null),
							new org.omg.CORBA.StructMember ("m_done",
								org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (23)),
								null),
							new org.omg.CORBA.StructMember ("m_removed",
								org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (23)),
								null),
							new org.omg.CORBA.StructMember ("m_creator",
								org.omg.CORBA.ORB.init ().create_string_tc (0),
								null),
							new org.omg.CORBA.StructMember ("m_engine",
								org.omg.CORBA.ORB.init ().create_string_tc (0),
								null),
							new org.omg.CORBA.StructMember ("m_removedReason",
								org.omg.CORBA.ORB.init ().create_enum_tc (biz.eltatec.DTS.core.RemoveReasonHelper.id (), "RemoveReason",
									new String[]{"RR_NONE","RR_USER","RR_LEASE","RR_SYSTEM"}),
								null)
						}),
					null),
				new org.omg.CORBA.StructMember ("m_supplier",
					org.omg.CORBA.ORB.init ().create_string_tc (0),
					null)
			});

	/**
	 * The Any's type is set before marshalling, and the written bytes are then loaded back into it
	 * under that same type code, so the Any holds the encoded event.
	 */
	public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.TaskEvent s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out, s);
		any.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Decodes the Any's stored contents with read, so the caller gets a newly built TaskEvent, not
	 * the instance that was inserted.
	 */
	public static biz.eltatec.DTS.core.TaskEvent extract (org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _type;
	}

	public static String id ()
	{
		// The same id is embedded in _type, so type() and id() name the struct identically.
		return "IDL:biz/eltatec/DTS/core/TaskEvent:1.0";
	}

	/**
	 * The stream carries values only, with no member names, so read must take the EventType, the
	 * Task and the supplier in exactly the order write emits them.
	 */
	public static biz.eltatec.DTS.core.TaskEvent read (org.omg.CORBA.portable.InputStream istream)
	{
		biz.eltatec.DTS.core.TaskEvent new_one = new biz.eltatec.DTS.core.TaskEvent ();

		new_one.m_type = biz.eltatec.DTS.core.EventTypeHelper.read (istream);
		new_one.m_task = biz.eltatec.DTS.core.TaskHelper.read (istream);
		// The supplier is a plain string with no alias helper, which matches its bare string type
		// code.
		new_one.m_supplier = istream.read_string ();

		return new_one;
	}

	/**
	 * s must be non-null, since each of its members is read here; the Task is passed whole to
	 * TaskHelper.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.TaskEvent s)
	{
		biz.eltatec.DTS.core.EventTypeHelper.write (ostream, s.m_type);
		biz.eltatec.DTS.core.TaskHelper.write (ostream, s.m_task);
		ostream.write_string (s.m_supplier);
	}

}
