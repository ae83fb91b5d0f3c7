/*
 * Holds an EventType for out and inout parameters, with reading, writing and the type code done by
 * EventTypeHelper.
 */
package biz.eltatec.DTS.core;

public final class EventTypeHolder	implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.EventType value = null;

  public EventTypeHolder ()
  {
  }

  public EventTypeHolder (biz.eltatec.DTS.core.EventType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value only when the read succeeds; an unknown number throws first.
    value = biz.eltatec.DTS.core.EventTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.EventTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.EventTypeHelper.type ();
  }

}
