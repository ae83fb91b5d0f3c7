/*
 * Converts apiErrorCode to and from CORBA streams and Any values, encoding it as the int returned
 * by value().
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class apiErrorCodeHelper
{
  /**
   * Member names are listed in value order, so position 0 is ret_ok and position 3 is ret_aborted.
   */
  private static TypeCode _type = ORB.init().create_enum_tc(
    id(), "apiErrorCode", 
    new String[] { 
    "ret_ok", "ret_error", "ret_parameter_error", 
    "ret_aborted" });

  public static void insert(Any a, apiErrorCode s)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, s);
    // The value is written and then read back so that the Any holds it under the enum type code.
    a.read_value(out.create_input_stream(), type());
  }

  public static apiErrorCode extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:biz/eltatec/DTS/core/MTO/apiErrorCode:1.0";
  }

  public static apiErrorCode read(InputStream istream)
  {
    // An unknown number on the stream surfaces as BAD_PARAM from from_int.
    return apiErrorCode.from_int(istream.read_long());
  }

  public static void write(OutputStream ostream, apiErrorCode s) {
    ostream.write_long(s.value());
  }
}
