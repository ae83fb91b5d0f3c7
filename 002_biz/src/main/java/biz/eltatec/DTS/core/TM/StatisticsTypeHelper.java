/*
 * Marshals StatisticsType, an alias whose content is the Statistics struct: read and write
 * delegate to StatisticsHelper, so the wire form is the same four longs, and only type() and id()
 * differ by naming the alias. insert and extract pass the encoding through an Any tagged with the
 * alias.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class StatisticsTypeHelper
{
  /**
   * The inner struct type code repeats StatisticsHelper's and keeps its repository id, so both
   * must list the members in the same order.
   */
  private static TypeCode _type = ORB.init ().create_alias_tc (
      StatisticsTypeHelper.id (),
      "StatisticsType",
      ORB.init ().create_struct_tc (
        StatisticsHelper.id (),
        "Statistics",
        new StructMember[]
            {
              new StructMember (
                "NumSentences",
                ORB.init ().get_primitive_tc (TCKind.from_int(3)),
                null),
              new StructMember (
                "NumUniqueWords",
                ORB.init ().get_primitive_tc (TCKind.from_int(3)),
                null),
              new StructMember (
                "NumWords",
                ORB.init ().get_primitive_tc (TCKind.from_int(3)),
                null),
              new StructMember (
                "SizeOnDisk",
                ORB.init ().get_primitive_tc (TCKind.from_int(3)),
                null),
            }
      )
    );

  public static void insert (Any any, Statistics s)
  {
    // The Any is typed, filled through its own output stream and reloaded with read_value, so it
    // holds the encoded struct under the alias type code.
    any.type (type());
    OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static Statistics extract (Any any)
  {
    return read(any.create_input_stream());
  }

  public static TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/TM/StatisticsType:1.0";
  }

  public static Statistics read (InputStream in)
  {
    return StatisticsHelper.read(in);
  }

  public static void write (OutputStream out, Statistics s)
  {
    StatisticsHelper.write(out, s);
  }
}
