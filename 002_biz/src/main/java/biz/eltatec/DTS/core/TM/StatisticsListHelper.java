/*
 * Marshals a StatisticsList, a sequence of StatisticsType structs: write sends the element count
 * as a long, then each element through StatisticsTypeHelper, which delegates to StatisticsHelper,
 * so every element costs four longs. read mirrors that order and returns a new array, and insert
 * and extract move the encoding through an Any.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class StatisticsListHelper
{
  /**
   * The nested type code repeats the StatisticsType alias and the Statistics struct inline, so its
   * member order has to match StatisticsHelper and StatisticsTypeHelper.
   */
  private static TypeCode _type = ORB.init ().create_alias_tc (
      StatisticsListHelper.id (),
      "StatisticsList",
      ORB.init ().create_sequence_tc(0,
        ORB.init ().create_alias_tc (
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
        )
      )
    );

  public static void insert (Any any, Statistics[] s)
  {
    // The Any is typed, filled through its own output stream and reloaded with read_value, so it
    // holds the encoded sequence.
    any.type (type());
    OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static Statistics[] extract (Any any)
  {
    return read(any.create_input_stream());
  }

  public static TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/TM/StatisticsList:1.0";
  }

  public static Statistics[] read (InputStream in)
  {
    Statistics[] result;
    { int n = in.read_long();
    // For a list of two entries the stream holds 2 followed by eight longs; a negative count makes
    // this allocation throw.
    result = new Statistics[n];
      for (int i = 0; i < result.length; i++)
      {
        result[i] = StatisticsTypeHelper.read(in);
      }
    }
    return result;
  }

  public static void write (OutputStream out, Statistics[] s)
  {
    // A null array throws NullPointerException here, before anything is written.
    out.write_long(s.length);
    for (int i = 0; i < s.length; i++)
    {
      StatisticsTypeHelper.write(out, s[i]);
    }
  }
}
