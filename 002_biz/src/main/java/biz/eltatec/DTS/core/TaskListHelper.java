/*
 * Converts a TaskList, a Task array in Java, to and from CORBA streams and Any values, and
 * supplies its alias TypeCode and repository ID. write emits a count and then each Task through
 * TaskHelper.write. read takes the count, allocates the array and decodes each Task with
 * TaskHelper.read. insert and extract reuse write and read, so Any contents and stream contents
 * share one layout. The TypeCode is created once during class initialization and handed out by
 * type() to the Any code and to TaskListHolder.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Every member is static and there is no per-instance state. TaskListHolder forwards its
 * Streamable calls here.
 */
public class TaskListHelper
{
  /**
   * Alias TypeCode named TaskList over an unbounded sequence of the Task struct, built from the
   * singleton ORB. The Task layout, including both ParamList members with their Parameter structs
   * and the octet-sequence ParameterValue, is spelled out again here instead of being taken from
   * TaskHelper.type(). An edit to Task or any nested type therefore has to be made identically
   * here, in TaskHelper and in TaskEventListHelper. The enum name lists fix the ordinals: NONE is
   * 0 and HIGH is 3 for TaskPrio, and RR_NONE is 0 through RR_SYSTEM at 3 for RemoveReason.
   */
  private static TypeCode _type = ORB.init()
      .create_alias_tc(TaskListHelper.id(), "TaskList",
                       ORB.init().create_sequence_tc(0,
                                                     ORB.init().create_struct_tc(TaskHelper.id(),
                                                                                 "Task",
                                                                                 new StructMember[] { new StructMember("m_id",
                                                                                                                       ORB.init().create_alias_tc(TaskIdHelper.id(),
                                                                                                                                                  "TaskId",
                                                                                                                                                  ORB.init().create_string_tc(0)),
                                                                                                                       null),
                                                                                                      new StructMember("m_service",
                                                                                                                       ORB.init().create_string_tc(0),
                                                                                                                       null),
                                                                                                      new StructMember("m_state",
                                                                                                                       ORB.init().create_enum_tc(TaskStateHelper.id(),
                                                                                                                                                 "TaskState",
                                                                                                                                                 new String[] { "TS_NONE",
                                                                                                                                                                "TS_WAITING",
                                                                                                                                                                "TS_RUNNING",
                                                                                                                                                                "TS_DONE",
                                                                                                                                                                "TS_ERROR",
                                                                                                                                                                "TS_TIMEOUT" }),
                                                                                                                       null),
                                                                                                      new StructMember("m_prio",
                                                                                                                       ORB.init().create_enum_tc(TaskPrioHelper.id(),
                                                                                                                                                 "TaskPrio",
                                                                                                                                                 new String[] { "NONE",
                                                                                                                                                                "LOW",
                                                                                                                                                                "MEDIUM",
                                                                                                                                                                "HIGH" }),
                                                                                                                       null),
                                                                                                      new StructMember("m_inputParams",
                                                                                                                       ORB.init().create_alias_tc(ParamListHelper.id(),
                                                                                                                                                  "ParamList",
                                                                                                                                                  ORB.init().create_sequence_tc(0,
                                                                                                                                                                                ORB.init().create_struct_tc(ParameterHelper.id(),
                                                                                                                                                                                                            "Parameter",
                                                                                                                                                                                                            new StructMember[] { new StructMember("m_name",
                                                                                                                                                                                                                                                  ORB.init().create_alias_tc(ParameterNameHelper.id(),
                                                                                                                                                                                                                                                                             "ParameterName",
                                                                                                                                                                                                                                                                             ORB.init().create_string_tc(0)),
                                                                                                                                                                                                                                                 null),
                                                                                                                                                                                                                                 new StructMember("m_type",
                                                                                                                                                                                                                                                  ORB.init().create_enum_tc(ParameterTypeHelper.id(),
                                                                                                                                                                                                                                                                            "ParameterType",
                                                                                                                                                                                                                                                                            new String[] { "STRING_T",
                                                                                                                                                                                                                                                                                           "WSTRING_T",
                                                                                                                                                                                                                                                                                           "NUMBER_T",
                                                                                                                                                                                                                                                                                           "FILE_T" }),
                                                                                                                                                                                                                                                 null),
                                                                                                                                                                                                                                 new StructMember("m_value",
                                                                                                                                                                                                                                                  ORB.init().create_struct_tc(ParameterValueHelper.id(),
                                                                                                                                                                                                                                                                              "ParameterValue",
                                                                                                                                                                                                                                                                              new StructMember[] { new StructMember("m_value",
                                                                                                                                                                                                                                                                                                                    ORB.init().create_alias_tc(ByteArrayHelper.id(),
                                                                                                                                                                                                                                                                                                                                               "ByteArray",
                                                                                                                                                                                                                                                                                                                                               ORB.init().create_sequence_tc(0,
                                                                                                                                                                                                                                                                                                                                                                             ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))),
                                                                                                                                                                                                                                                                                                                    null) }),
                                                                                                                                                                                                                                                 null) }))),
                                                                                                                       null),
                                                                                                      new StructMember("m_outputParams",
                                                                                                                       ORB.init().create_alias_tc(ParamListHelper.id(),
                                                                                                                                                  "ParamList",
                                                                                                                                                  ORB.init().create_sequence_tc(0,
                                                                                                                                                                                ORB.init().create_struct_tc(ParameterHelper.id(),
                                                                                                                                                                                                            "Parameter",
                                                                                                                                                                                                            new StructMember[] { new StructMember("m_name",
                                                                                                                                                                                                                                                  ORB.init().create_alias_tc(ParameterNameHelper.id(),
                                                                                                                                                                                                                                                                             "ParameterName",
                                                                                                                                                                                                                                                                             ORB.init().create_string_tc(0)),
                                                                                                                                                                                                                                                 null),
                                                                                                                                                                                                                                 new StructMember("m_type",
                                                                                                                                                                                                                                                  ORB.init().create_enum_tc(ParameterTypeHelper.id(),
                                                                                                                                                                                                                                                                            "ParameterType",
                                                                                                                                                                                                                                                                            new String[] { "STRING_T",
                                                                                                                                                                                                                                                                                           "WSTRING_T",
                                                                                                                                                                                                                                                                                           "NUMBER_T",
                                                                                                                                                                                                                                                                                           "FILE_T" }),
                                                                                                                                                                                                                                                 null),
                                                                                                                                                                                                                                 new StructMember("m_value",
                                                                                                                                                                                                                                                  ORB.init().create_struct_tc(ParameterValueHelper.id(),
                                                                                                                                                                                                                                                                              "ParameterValue",
                                                                                                                                                                                                                                                                              new StructMember[] { new StructMember("m_value",
                                                                                                                                                                                                                                                                                                                    ORB.init().create_alias_tc(ByteArrayHelper.id(),
                                                                                                                                                                                                                                                                                                                                               "ByteArray",
                                                                                                                                                                                                                                                                                                                                               ORB.init().create_sequence_tc(0,
                                                                                                                                                                                                                                                                                                                                                                             ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))),
                                                                                                                                                                                                                                                                                                                    null) }),
                                                                                                                                                                                                                                                 null) }))),
                                                                                                                       null),
                                                                                                      new StructMember("m_created",
                                                                                                                       ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                       null),
                                                                                                      new StructMember("m_running",
                                                                                                                       ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                       null),
                                                                                                      new StructMember("m_done",
                                                                                                                       ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                       null),
                                                                                                      new StructMember("m_removed",
                                                                                                                       ORB.init().get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                       null),
                                                                                                      new StructMember("m_creator",
                                                                                                                       ORB.init().create_string_tc(0),
                                                                                                                       null),
                                                                                                      new StructMember("m_engine",
                                                                                                                       ORB.init().create_string_tc(0),
                                                                                                                       null),
                                                                                                      new StructMember("m_removedReason",
                                                                                                                       ORB.init().create_enum_tc(RemoveReasonHelper.id(),
                                                                                                                                                 "RemoveReason",
                                                                                                                                                 new String[] { "RR_NONE",
                                                                                                                                                                "RR_USER",
                                                                                                                                                                "RR_LEASE",
                                                                                                                                                                "RR_SYSTEM" }),
                                                                                                                       null) })));

  /**
   * Loads a Task array into an Any by writing it with write, then having the Any read the bytes
   * back under type(). Any exception from write, such as NullPointerException for a null array,
   * leaves before read_value runs.
   */
  public static void insert(final Any a, final Task[] that)
  {
    // Marks the Any as a TaskList before writing. The same TypeCode is passed to read_value below,
    // so the two agree.
    a.type(type());
    // A scratch buffer created by the Any. The Any's value does not take these bytes until
    // read_value.
    final OutputStream out = a.create_output_stream();
    // For a list of two tasks, the buffer holds the count 2 followed by both Task encodings in
    // array order.
    write(out, that);
    // Reads one TaskList value from the buffer into the Any and sets its TypeCode, so a later
    // extract sees the same count-then-elements layout.
    a.read_value(out.create_input_stream(), type());
  }

  /**
   * Decodes a Task array from an Any without comparing its TypeCode to type(). An Any holding
   * something else is still read as a count followed by Tasks, so callers should check the type
   * first when it is not known.
   */
  public static Task[] extract(final Any a)
  {
    // Each call opens a new input stream over the Any's value and returns a separately allocated
    // array of new Task objects. Callers may change the result without touching the Any.
    return read(a.create_input_stream());
  }

  /**
   * Used by insert for both the Any's type and read_value, and by TaskListHolder._type.
   */
  public static TypeCode type()
  {
    // Returns the same object on every call, because _type is assigned once in the static
    // initializer.
    return _type;
  }

  /**
   * Repository ID in the form IDL:module path/type name:version. create_alias_tc above uses it, so
   * type().id() and this method agree.
   */
  public static String id()
  {
    // Peers identify the TaskList type by this string, so it must stay identical on both ends.
    return "IDL:biz/eltatec/DTS/core/TaskList:1.0";
  }

  /**
   * Decodes a count followed by that many Task structs and returns them in stream order. The
   * result is a new array, empty when the count is 0.
   */
  public static Task[] read(final InputStream istream)
  {
    // Assigned two lines below, so read does not return null.
    Task[] value = null;
    // A signed 32-bit count read directly from the stream. It alone decides how many Tasks are
    // decoded.
    final int _len0 = istream.read_long();
    // A negative count throws NegativeArraySizeException here. A count of 3 creates three null
    // slots, which the loop fills.
    value = new biz.eltatec.DTS.core.Task[_len0];
    // Each iteration decodes one whole Task, all thirteen members, before moving to the next
    // index.
    for (int _o1 = 0; _o1 < value.length; ++_o1)
    {
      // Relies on TaskHelper.read consuming exactly the members that TaskHelper.write produced. If
      // it throws, the partly filled array is dropped.
      value[_o1] = TaskHelper.read(istream);
    }
    // For a stream carrying 2, t1, t2, this returns {t1, t2}, and the stream is positioned after
    // t2.
    return value;
  }

  /**
   * Encodes a Task array as its length and then each Task in index order, the layout read
   * consumes. A null array throws NullPointerException at value.length, and a null element makes
   * TaskHelper.write throw NullPointerException when it reads m_id.
   */
  public static void write(final OutputStream ostream, final Task[] value)
  {
    // The count goes first as a CORBA long so the receiver can allocate before decoding. An empty
    // array writes only 0.
    ostream.write_long(value.length);
    // Index order is wire order, so read restores each element to the same position.
    for (int _i0 = 0; _i0 < value.length; ++_i0)
    {
      // No separator or per-element length is written, so element boundaries are found only by
      // decoding each Task in full.
      TaskHelper.write(ostream, value[_i0]);
    }
  }
}
