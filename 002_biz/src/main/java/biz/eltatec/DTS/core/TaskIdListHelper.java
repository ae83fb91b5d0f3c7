/*
 * Encodes a list of TaskIds, held as a String array, as a length followed by each string written
 * through TaskIdHelper. insert and extract wrap that same encoding in Any values.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TaskIdListHelper
{
  /**
   * Unbounded sequence (bound 0) whose element type is the TaskId alias of an unbounded string.
   */
  private static TypeCode _type = ORB.init()
      .create_alias_tc(TaskIdListHelper.id(), "TaskIdList",
                       ORB.init()
                          .create_sequence_tc(0,
                                              ORB.init()
                                                 .create_alias_tc(TaskIdHelper.id(),
                                                                  "TaskId",
                                                                  ORB.init()
                                                                     .create_string_tc(0))));

  public static void insert(final Any a, final String[] that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static String[] extract(final Any a)
  {
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    return _type;
  }

  public static String id()
  {
    return "IDL:biz/eltatec/DTS/core/TaskIdList:1.0";
  }

  /**
   * Reads a count and then that many strings. A count of 0 gives an empty array, and a negative
   * count throws NegativeArraySizeException.
   */
  public static String[] read(final InputStream istream)
  {
    String[] value = null;
    final int _len0 = istream.read_long();
    value = new String[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
    {
      value[_o1] = TaskIdHelper.read(istream);
    }
    return value;
  }

  /**
   * A null array throws NullPointerException at value.length. For {"a","b"}, the stream gets 2,
   * then "a", then "b".
   */
  public static void write(final OutputStream ostream, final String[] value)
  {
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
    {
      TaskIdHelper.write(ostream, value[_i0]);
    }
  }
}
