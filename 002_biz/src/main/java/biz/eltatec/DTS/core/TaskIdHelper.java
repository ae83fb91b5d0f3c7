/*
 * Handles TaskId, an alias of an unbounded string. read and write move a plain CDR string, and the
 * alias TypeCode carries the TaskId repository ID.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TaskIdHelper
{
  private static TypeCode _type = ORB.init()
      .create_alias_tc(TaskIdHelper.id(), "TaskId", ORB.init().create_string_tc(0));

  public static void insert(final Any a, final String that)
  {
    // insert_string gives the Any the plain string TypeCode, not the TaskId alias that type()
    // returns.
    a.insert_string(that);
  }

  public static String extract(final Any a)
  {
    return a.extract_string();
  }

  public static TypeCode type()
  {
    return _type;
  }

  public static String id()
  {
    return "IDL:biz/eltatec/DTS/core/TaskId:1.0";
  }

  public static String read(final InputStream istream)
  {
    String value = null;
    value = istream.read_string();
    return value;
  }

  public static void write(final OutputStream ostream, final String value)
  {
    ostream.write_string(value);
  }
}
