/*
 * Marshals the Task struct member by member, wraps it in CORBA Any values, and supplies its
 * TypeCode and repository ID. read and write walk the thirteen members in the same fixed order the
 * TypeCode lists them. That order is what the encoding depends on, because struct members carry no
 * names or tags on the wire. Nested values go through TaskIdHelper, TaskStateHelper,
 * TaskPrioHelper, ParamListHelper and RemoveReasonHelper, and TaskListHelper calls read and write
 * once for each list element.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TaskHelper
{
  /**
   * TypeCode for the Task struct, built once at class initialization. ParamList appears twice, for
   * m_inputParams and m_outputParams, each time with the full Parameter layout: a ParameterName
   * string alias, a ParameterType enum, and a ParameterValue that holds an unbounded octet
   * sequence. The order of names in each enum fixes its ordinals, so TS_NONE is 0 and TS_TIMEOUT
   * is 5. Any change here has to match read, write and the copies of this layout in the list
   * helpers.
   */
  private static TypeCode _type = ORB.init().create_struct_tc(TaskHelper.id(), "Task",
      new StructMember[] { new StructMember("m_id", ORB.init().create_alias_tc(TaskIdHelper.id(), "TaskId",
          ORB.init().create_string_tc(0)), null),
          new StructMember("m_service", ORB.init().create_string_tc(0), null),
          new StructMember("m_state",
              ORB.init().create_enum_tc(TaskStateHelper.id(), "TaskState",
                  new String[] { "TS_NONE", "TS_WAITING", "TS_RUNNING", "TS_DONE", "TS_ERROR", "TS_TIMEOUT" }),
              null),
          new StructMember("m_prio",
              ORB.init().create_enum_tc(TaskPrioHelper.id(), "TaskPrio",
                  new String[] { "NONE", "LOW", "MEDIUM", "HIGH" }),
              null),
          new StructMember("m_inputParams",
              ORB.init().create_alias_tc(ParamListHelper.id(), "ParamList",
                  ORB.init().create_sequence_tc(0,
                      ORB.init().create_struct_tc(ParameterHelper.id(), "Parameter",
                          new StructMember[] { new StructMember("m_name",
                              ORB.init().create_alias_tc(ParameterNameHelper.id(), "ParameterName",
                                  ORB.init().create_string_tc(0)),
                              null),
                              new StructMember("m_type",
                                  ORB.init().create_enum_tc(ParameterTypeHelper.id(), "ParameterType",
                                      new String[] { "STRING_T", "WSTRING_T", "NUMBER_T", "FILE_T" }),
                                  null),
                              new StructMember("m_value",
                                  ORB.init().create_struct_tc(ParameterValueHelper.id(), "ParameterValue",
                                      new StructMember[] { new StructMember("m_value",
                                          ORB.init().create_alias_tc(ByteArrayHelper.id(), "ByteArray",
                                              ORB.init().create_sequence_tc(0,
                                                  ORB.init()
                                                      .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))),
                                          null) }),
                                  null) }))),
              null),
          new StructMember("m_outputParams",
              ORB.init().create_alias_tc(ParamListHelper.id(), "ParamList",
                  ORB.init().create_sequence_tc(0,
                      ORB.init().create_struct_tc(ParameterHelper.id(), "Parameter",
                          new StructMember[] { new StructMember("m_name",
                              ORB.init().create_alias_tc(ParameterNameHelper.id(), "ParameterName",
                                  ORB.init().create_string_tc(0)),
                              null),
                              new StructMember("m_type",
                                  ORB.init().create_enum_tc(ParameterTypeHelper.id(), "ParameterType",
                                      new String[] { "STRING_T", "WSTRING_T", "NUMBER_T", "FILE_T" }),
                                  null),
                              new StructMember("m_value",
                                  ORB.init().create_struct_tc(ParameterValueHelper.id(), "ParameterValue",
                                      new StructMember[] { new StructMember("m_value",
                                          ORB.init().create_alias_tc(ByteArrayHelper.id(), "ByteArray",
                                              ORB.init().create_sequence_tc(0,
                                                  ORB.init()
                                                      .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))),
                                          null) }),
                                  null) }))),
              null),
          new StructMember("m_created",
              ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)), null),
          new StructMember("m_running",
              ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)), null),
          new StructMember("m_done",
              ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)), null),
          new StructMember("m_removed",
              ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)), null),
          new StructMember("m_creator", ORB.init().create_string_tc(0), null),
          new StructMember("m_engine", ORB.init().create_string_tc(0), null),
          new StructMember("m_removedReason",
              ORB.init().create_enum_tc(RemoveReasonHelper.id(), "RemoveReason",
                  new String[] { "RR_NONE", "RR_USER", "RR_LEASE", "RR_SYSTEM" }),
              null) });

  /**
   * Sets the TypeCode, writes into the Any's own output stream, then reads the bytes back with
   * read_value under type(). A null Task throws NullPointerException inside write at value.m_id.
   */
  public static void insert(final Any a, final Task that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  /**
   * Decodes the Any's content without checking its TypeCode, so callers must know that the Any
   * holds a Task.
   */
  public static Task extract(final Any a)
  {
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    return _type;
  }

  public static String id()
  {
    return "IDL:biz/eltatec/DTS/core/Task:1.0";
  }

  /**
   * Builds a new Task and fills every member from the stream in the order write emits them.
   * Swapping two reads here, or two writes below, shifts every following member onto the wrong
   * field.
   */
  public static Task read(final InputStream istream)
  {
    // The no-argument constructor is used first, then every public field is overwritten, so no
    // default it sets survives.
    final Task value = new biz.eltatec.DTS.core.Task();
    value.m_id = TaskIdHelper.read(istream);
    value.m_service = istream.read_string();
    value.m_state = TaskStateHelper.read(istream);
    value.m_prio = TaskPrioHelper.read(istream);
    value.m_inputParams = ParamListHelper.read(istream);
    value.m_outputParams = ParamListHelper.read(istream);
    // Four consecutive 64-bit values, m_created through m_removed, read in the same order write
    // emits them.
    value.m_created = istream.read_longlong();
    value.m_running = istream.read_longlong();
    value.m_done = istream.read_longlong();
    value.m_removed = istream.read_longlong();
    value.m_creator = istream.read_string();
    value.m_engine = istream.read_string();
    // This is the last member. After it, the stream sits at whatever follows the Task, such as the
    // next list element.
    value.m_removedReason = RemoveReasonHelper.read(istream);
    return value;
  }

  /**
   * Writes every member of value in struct order, with none skipped, so a reader always consumes
   * all thirteen members.
   */
  public static void write(final OutputStream ostream, final Task value)
  {
    TaskIdHelper.write(ostream, value.m_id);
    ostream.write_string(value.m_service);
    TaskStateHelper.write(ostream, value.m_state);
    TaskPrioHelper.write(ostream, value.m_prio);
    ParamListHelper.write(ostream, value.m_inputParams);
    ParamListHelper.write(ostream, value.m_outputParams);
    ostream.write_longlong(value.m_created);
    ostream.write_longlong(value.m_running);
    ostream.write_longlong(value.m_done);
    ostream.write_longlong(value.m_removed);
    ostream.write_string(value.m_creator);
    ostream.write_string(value.m_engine);
    RemoveReasonHelper.write(ostream, value.m_removedReason);
  }
}
