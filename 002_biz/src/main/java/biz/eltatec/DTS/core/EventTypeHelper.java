/*
 * Writes an EventType as one long holding its value and reads it back through from_int; the Any
 * methods reuse that pair. The enum type code is created on first use under the class lock and
 * then reused.
 */
package biz.eltatec.DTS.core;

public class EventTypeHelper
{
  private static String  _id = "IDL:biz/eltatec/DTS/core/EventType:1.0";

  public static void insert (org.omg.CORBA.Any a, biz.eltatec.DTS.core.EventType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.EventType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Labels are listed in value order, matching the numbers that write puts on the wire.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (biz.eltatec.DTS.core.EventTypeHelper.id (), "EventType", new String[] { "NO_EVENT", "WAITING_EVENT", "RUNNING_EVENT", "DONE_EVENT", "REMOVED_EVENT"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static biz.eltatec.DTS.core.EventType read (org.omg.CORBA.portable.InputStream istream)
  {
    // Numbers outside 0 to 4 raise BAD_PARAM; for example, 4 reads as REMOVED_EVENT.
    return biz.eltatec.DTS.core.EventType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.EventType value)
  {
    ostream.write_long (value.value ());
  }

}
