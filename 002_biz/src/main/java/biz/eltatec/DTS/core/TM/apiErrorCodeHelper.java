/*
 * Marshals apiErrorCode as a long holding its int value: write sends value(), and read turns the
 * long back into a shared constant through from_int, which rejects unknown values with BAD_PARAM.
 * The enum type code lists the labels in the same 0, 1 order.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class apiErrorCodeHelper
{
  private static TypeCode _type = ORB.init ().create_enum_tc(id(), "apiErrorCode", new String[]{
"ret_ok",
"ret_error"
    });

  public static void insert (Any any, apiErrorCode s)
  {
    any.type (type());
    OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static apiErrorCode extract (Any any)
  {
    return read(any.create_input_stream());
  }

  public static TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/TM/apiErrorCode:1.0";
  }

  public static apiErrorCode read (InputStream in)
  {
    return apiErrorCode.from_int(in.read_long());
  }

  public static void write (OutputStream out, apiErrorCode s)
  {
    // A null code throws NullPointerException at value().
    out.write_long(s.value());
  }
}
