/*
 * Converts a TaskEventList, held in Java as a TaskEvent array, to and from CORBA streams and Any
 * values, and supplies its TypeCode and repository ID. write sends a length and then each element
 * through TaskEventHelper.write, and read mirrors that order, so the two must change together.
 * insert and extract go through the same write and read, so an Any holds the same encoding a plain
 * stream would. The TypeCode is built once, when the class initializes, and every caller shares
 * it.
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
 * Holds only static members, so callers use it without an instance, and TaskEventListHolder
 * forwards its _type, _read and _write calls here. Building _type calls id() on TaskEventHelper,
 * TaskHelper and the other helpers, and by Java's class-initialization rules each of those classes
 * is initialized the first time this one loads.
 */
public class TaskEventListHelper
{
  /**
   * TypeCode for the TaskEventList alias over an unbounded sequence (bound 0) of TaskEvent
   * structs, built through the singleton ORB that ORB.init() without arguments returns. TaskEvent
   * has three members: m_type, an EventType enum from NO_EVENT (0) to REMOVED_EVENT (4); m_task,
   * the full thirteen-member Task struct with both ParamList members and their Parameter layout;
   * and m_supplier, an unbounded string. None of this reuses other helpers' type() results, so any
   * edit to TaskEvent, Task, Parameter or the name order of an enum must be repeated in TaskHelper
   * and TaskListHelper, or the TypeCodes will describe different layouts.
   */
  private static TypeCode _type = ORB.init()
      .create_alias_tc(TaskEventListHelper.id(),
                       "TaskEventList",
                       ORB.init()
                          .create_sequence_tc(0,
                                              ORB.init()
                                                 .create_struct_tc(TaskEventHelper.id(),
                                                                   "TaskEvent",
                                                                   new StructMember[] { new StructMember("m_type",
                                                                                                         ORB.init()
                                                                                                            .create_enum_tc(EventTypeHelper.id(),
                                                                                                                            "EventType",
                                                                                                                            new String[] { "NO_EVENT",
                                                                                                                                           "WAITING_EVENT",
                                                                                                                                           "RUNNING_EVENT",
                                                                                                                                           "DONE_EVENT",
                                                                                                                                           "REMOVED_EVENT" }),
                                                                                                         null),
                                                                        new StructMember("m_task",
                                                                                         ORB.init()
                                                                                            .create_struct_tc(TaskHelper.id(),
                                                                                                              "Task",
                                                                                                              new StructMember[] { new StructMember("m_id",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_alias_tc(TaskIdHelper.id(),
                                                                                                                                                                        "TaskId",
                                                                                                                                                                        ORB.init()
                                                                                                                                                                           .create_string_tc(0)),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_service",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_string_tc(0),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_state",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_enum_tc(TaskStateHelper.id(),
                                                                                                                                                                       "TaskState",
                                                                                                                                                                       new String[] { "TS_NONE",
                                                                                                                                                                                      "TS_WAITING",
                                                                                                                                                                                      "TS_RUNNING",
                                                                                                                                                                                      "TS_DONE",
                                                                                                                                                                                      "TS_ERROR",
                                                                                                                                                                                      "TS_TIMEOUT" }),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_prio",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_enum_tc(TaskPrioHelper.id(),
                                                                                                                                                                       "TaskPrio",
                                                                                                                                                                       new String[] { "NONE",
                                                                                                                                                                                      "LOW",
                                                                                                                                                                                      "MEDIUM",
                                                                                                                                                                                      "HIGH" }),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_inputParams",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_alias_tc(ParamListHelper.id(),
                                                                                                                                                                        "ParamList",
                                                                                                                                                                        ORB.init()
                                                                                                                                                                           .create_sequence_tc(0,
                                                                                                                                                                                               ORB.init()
                                                                                                                                                                                                  .create_struct_tc(ParameterHelper.id(),
                                                                                                                                                                                                                    "Parameter",
                                                                                                                                                                                                                    new StructMember[] { new StructMember("m_name",
                                                                                                                                                                                                                                                          ORB.init()
                                                                                                                                                                                                                                                             .create_alias_tc(ParameterNameHelper.id(),
                                                                                                                                                                                                                                                                              "ParameterName",
                                                                                                                                                                                                                                                                              ORB.init()
                                                                                                                                                                                                                                                                                 .create_string_tc(0)),
                                                                                                                                                                                                                                                          null),
                                                                                                                                                                                                                                         new StructMember("m_type",
                                                                                                                                                                                                                                                          ORB.init()
                                                                                                                                                                                                                                                             .create_enum_tc(ParameterTypeHelper.id(),
                                                                                                                                                                                                                                                                             "ParameterType",
                                                                                                                                                                                                                                                                             new String[] { "STRING_T",
                                                                                                                                                                                                                                                                                            "WSTRING_T",
                                                                                                                                                                                                                                                                                            "NUMBER_T",
                                                                                                                                                                                                                                                                                            "FILE_T" }),
                                                                                                                                                                                                                                                          null),
                                                                                                                                                                                                                                         new StructMember("m_value",
                                                                                                                                                                                                                                                          ORB.init()
                                                                                                                                                                                                                                                             .create_struct_tc(ParameterValueHelper.id(),
                                                                                                                                                                                                                                                                               "ParameterValue",
                                                                                                                                                                                                                                                                               new StructMember[] { new StructMember("m_value",
                                                                                                                                                                                                                                                                                                                     ORB.init()
                                                                                                                                                                                                                                                                                                                        .create_alias_tc(ByteArrayHelper.id(),
                                                                                                                                                                                                                                                                                                                                         "ByteArray",
                                                                                                                                                                                                                                                                                                                                         ORB.init()
                                                                                                                                                                                                                                                                                                                                            .create_sequence_tc(0,
                                                                                                                                                                                                                                                                                                                                                                ORB.init()
                                                                                                                                                                                                                                                                                                                                                                   .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))),
                                                                                                                                                                                                                                                                                                                     null) }),
                                                                                                                                                                                                                                                          null) }))),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_outputParams",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_alias_tc(ParamListHelper.id(),
                                                                                                                                                                        "ParamList",
                                                                                                                                                                        ORB.init()
                                                                                                                                                                           .create_sequence_tc(0,
                                                                                                                                                                                               ORB.init()
                                                                                                                                                                                                  .create_struct_tc(ParameterHelper.id(),
                                                                                                                                                                                                                    "Parameter",
                                                                                                                                                                                                                    new StructMember[] { new StructMember("m_name",
                                                                                                                                                                                                                                                          ORB.init()
                                                                                                                                                                                                                                                             .create_alias_tc(ParameterNameHelper.id(),
                                                                                                                                                                                                                                                                              "ParameterName",
                                                                                                                                                                                                                                                                              ORB.init()
                                                                                                                                                                                                                                                                                 .create_string_tc(0)),
                                                                                                                                                                                                                                                          null),
                                                                                                                                                                                                                                         new StructMember("m_type",
                                                                                                                                                                                                                                                          ORB.init()
                                                                                                                                                                                                                                                             .create_enum_tc(ParameterTypeHelper.id(),
                                                                                                                                                                                                                                                                             "ParameterType",
                                                                                                                                                                                                                                                                             new String[] { "STRING_T",
                                                                                                                                                                                                                                                                                            "WSTRING_T",
                                                                                                                                                                                                                                                                                            "NUMBER_T",
                                                                                                                                                                                                                                                                                            "FILE_T" }),
                                                                                                                                                                                                                                                          null),
                                                                                                                                                                                                                                         new StructMember("m_value",
                                                                                                                                                                                                                                                          ORB.init()
                                                                                                                                                                                                                                                             .create_struct_tc(ParameterValueHelper.id(),
                                                                                                                                                                                                                                                                               "ParameterValue",
                                                                                                                                                                                                                                                                               new StructMember[] { new StructMember("m_value",
                                                                                                                                                                                                                                                                                                                     ORB.init()
                                                                                                                                                                                                                                                                                                                        .create_alias_tc(ByteArrayHelper.id(),
                                                                                                                                                                                                                                                                                                                                         "ByteArray",
                                                                                                                                                                                                                                                                                                                                         ORB.init()
                                                                                                                                                                                                                                                                                                                                            .create_sequence_tc(0,
                                                                                                                                                                                                                                                                                                                                                                ORB.init()
                                                                                                                                                                                                                                                                                                                                                                   .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))),
                                                                                                                                                                                                                                                                                                                     null) }),
                                                                                                                                                                                                                                                          null) }))),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_created",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_running",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_done",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_removed",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .get_primitive_tc(TCKind.from_int(org.omg.CORBA.TCKind._tk_longlong)),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_creator",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_string_tc(0),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_engine",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_string_tc(0),
                                                                                                                                                    null),
                                                                                                                                   new StructMember("m_removedReason",
                                                                                                                                                    ORB.init()
                                                                                                                                                       .create_enum_tc(RemoveReasonHelper.id(),
                                                                                                                                                                       "RemoveReason",
                                                                                                                                                                       new String[] { "RR_NONE",
                                                                                                                                                                                      "RR_USER",
                                                                                                                                                                                      "RR_LEASE",
                                                                                                                                                                                      "RR_SYSTEM" }),
                                                                                                                                                    null) }),
                                                                   null),
                                        new StructMember("m_supplier",
                                                         ORB.init()
                                                            .create_string_tc(0),
                                                         null) })));

  /**
   * Stores a TaskEvent array in an Any in three steps. It marshals the array with write into an
   * output stream that the Any creates, then reloads the Any from that stream's input side with
   * type() as its TypeCode. Because the data passes through write, a null array throws
   * NullPointerException from write, and read_value is never reached in that case.
   */
  public static void insert(final Any a, final TaskEvent[] that)
  {
    // The buffer is created by the Any itself, so its input side can be handed straight back to
    // the same Any in read_value. Nothing reaches the Any's value while the buffer is being
    // filled.
    final OutputStream out = a.create_output_stream();
    // Marks the Any as a TaskEventList before any data is written. read_value below sets the same
    // TypeCode again, so the Any ends up carrying type() no matter what it held before this call.
    a.type(type());
    // Puts the length-prefixed encoding into the buffer. For an array of 3 events the buffer gets
    // one long holding 3, followed by three TaskEvent encodings in index order.
    write(out, that);
    // Turns the written bytes into an input stream and lets the Any read one TaskEventList value
    // from it. That single call both fills the Any and records type() as its TypeCode, and extract
    // later decodes the same count-then-elements layout.
    a.read_value(out.create_input_stream(), type());
  }

  /**
   * Reads a TaskEvent array back out of an Any filled by insert or received from the ORB. It does
   * not compare the Any's TypeCode with type(), so an Any holding another type is still decoded as
   * a count followed by TaskEvents. When the content is not known in advance, callers should check
   * the type first.
   */
  public static TaskEvent[] extract(final Any a)
  {
    // Each call opens a new input stream over the Any's value and read allocates a new array.
    // Repeated extract calls therefore decode from the start every time and return separate
    // arrays.
    return read(a.create_input_stream());
  }

  /**
   * Called by insert for both the Any's type and read_value, and by TaskEventListHolder._type. It
   * returns the shared TypeCode, so every caller sees the same description of the sequence.
   */
  public static TypeCode type()
  {
    // _type is assigned only in its static initializer, so every call returns the same object.
    return _type;
  }

  /**
   * Repository ID of the alias. It is made of the "IDL:" prefix, the slash-separated module path
   * and type name, and the version 1.0. The static initializer passes it to create_alias_tc, so
   * type().id() and this method report the same identifier.
   */
  public static String id()
  {
    // Peers match the TaskEventList type by this string, so both ends must use it unchanged, or
    // Any values and TypeCodes will not be recognised as the same type.
    return "IDL:biz/eltatec/DTS/core/TaskEventList:1.0";
  }

  /**
   * Decodes one TaskEventList: a CORBA long count, then that many TaskEvents read in order by
   * TaskEventHelper.read. A count of 0 returns an empty array rather than null. Whenever read
   * returns, the result is a newly allocated array that no other caller holds.
   */
  public static TaskEvent[] read(final InputStream istream)
  {
    // The null set here is overwritten two lines below, so read never returns null.
    TaskEvent[] value = null;
    // The count is a signed 32-bit value read straight from the stream, and it alone decides the
    // size of the array. The sender's write placed it first for this reason.
    final int _len0 = istream.read_long();
    // A negative count makes array creation throw NegativeArraySizeException before any element is
    // read. A count of 2 allocates two null slots, which the loop then fills.
    value = new biz.eltatec.DTS.core.TaskEvent[_len0];
    // The loop is bounded by value.length, which equals _len0 here. Each pass consumes one
    // TaskEvent encoding, so after the loop the stream sits just past the last element.
    for (int _o1 = 0; _o1 < value.length; ++_o1)
    {
      // Elements are decoded in the order write sent them, and each lands at the index it had in
      // the sender's array. If TaskEventHelper.read throws partway through, the partly filled
      // array is dropped along with the exception.
      value[_o1] = TaskEventHelper.read(istream);
    }
    // For a stream written as 2, e1, e2, the result is {e1, e2}, and the stream is positioned
    // after e2, ready for whatever value follows.
    return value;
  }

  /**
   * Encodes a TaskEventList as its length followed by each element, the exact layout read expects.
   * The array must be non-null, because value.length throws NullPointerException on null. Elements
   * are passed to TaskEventHelper.write unchanged, including any null ones.
   */
  public static void write(final OutputStream ostream, final TaskEvent[] value)
  {
    // The length goes first as a CORBA long so the reader can size its array before decoding any
    // element. An empty array writes just 0 and nothing else.
    ostream.write_long(value.length);
    // Walks the indices from 0 to length-1, so element order on the wire matches array order, and
    // read restores each element to the same position.
    for (int _i0 = 0; _i0 < value.length; ++_i0)
    {
      // Each element is written in full before the next starts, and no separators or per-element
      // lengths are added. read can therefore find element boundaries only by decoding each
      // TaskEvent in turn.
      TaskEventHelper.write(ostream, value[_i0]);
    }
  }
}
