/*
 * Holds a DtsEventType for out and inout parameters, reading, writing and typing it through
 * DtsEventTypeHelper.
 */
package biz.eltatec.DTS.core;

public final class DtsEventTypeHolder	implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.DtsEventType value = null;

  public DtsEventTypeHolder ()
  {
  }

  public DtsEventTypeHolder (biz.eltatec.DTS.core.DtsEventType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // An unknown number on the wire raises BAD_PARAM here and leaves value as it was.
    value = biz.eltatec.DTS.core.DtsEventTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.DtsEventTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.DtsEventTypeHelper.type ();
  }

}
