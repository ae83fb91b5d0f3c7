/*
 * Encodes DtsEventType as a single long holding its value and decodes it through from_int; insert
 * and extract wrap the same pair for Any. The enum type code is built lazily and lists the labels
 * in value order.
 */
package biz.eltatec.DTS.core;

public class DtsEventTypeHelper
{
  private static String  _id = "IDL:biz/eltatec/DTS/core/DtsEventType:1.0";

  public static void insert (org.omg.CORBA.Any a, biz.eltatec.DTS.core.DtsEventType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.DtsEventType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Label positions must match the integer values; position 3, for example, must name
      // DONE_EVENT.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (biz.eltatec.DTS.core.DtsEventTypeHelper.id (), "DtsEventType", new String[] { "NO_EVENT", "WAITING_EVENT", "RUNNING_EVENT", "DONE_EVENT", "REMOVED_EVENT"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static biz.eltatec.DTS.core.DtsEventType read (org.omg.CORBA.portable.InputStream istream)
  {
    // An out-of-range number fails in from_int with BAD_PARAM; for example, 3 reads as DONE_EVENT
    // and 5 is rejected.
    return biz.eltatec.DTS.core.DtsEventType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.DtsEventType value)
  {
    ostream.write_long (value.value ());
  }

}
