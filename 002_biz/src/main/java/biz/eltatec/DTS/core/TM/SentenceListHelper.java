/*
 * Marshals a SentenceList as a sequence of Sentence strings: write sends the element count as a
 * long, then each string through SentenceHelper, and read rebuilds the array in that same order.
 * insert and extract carry the same encoding inside an Any, and SentenceListHolder wraps it for
 * Streamable use.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class SentenceListHelper
{
  private static TypeCode _type = ORB.init ().create_alias_tc (
      SentenceListHelper.id (),
      "SentenceList",
      ORB.init ().create_sequence_tc(0,
        ORB.init ().create_alias_tc (
          SentenceHelper.id (),
          "Sentence",
          ORB.init ().create_string_tc(0)
        )
      )
    );

  public static void insert (Any any, String[] s)
  {
    // The Any is typed with the alias, filled through its own output stream, then reloaded with
    // read_value so it holds the encoded sequence.
    any.type (type());
    OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static String[] extract (Any any)
  {
    return read(any.create_input_stream());
  }

  public static TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/TM/SentenceList:1.0";
  }

  public static String[] read (InputStream in)
  {
    String[] result;
    { int n = in.read_long();
    // The count comes first on the wire, so for ["x","y"] write emits 2, "x", "y"; a negative
    // count makes this allocation throw.
    result = new String[n];
      for (int i = 0; i < result.length; i++)
      {
        result[i] = SentenceHelper.read(in);
      }
    }
    return result;
  }

  public static void write (OutputStream out, String[] s)
  {
    out.write_long(s.length);
    for (int i = 0; i < s.length; i++)
    {
      SentenceHelper.write(out, s[i]);
    }
  }
}
