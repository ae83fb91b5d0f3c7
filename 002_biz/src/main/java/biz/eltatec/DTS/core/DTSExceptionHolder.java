/*
 * Holds a DTSException for out and inout parameters, leaving reading, writing and the type code to
 * DTSExceptionHelper.
 */
package biz.eltatec.DTS.core;

public final class DTSExceptionHolder	implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.DTSException value = null;

  public DTSExceptionHolder ()
  {
  }

  public DTSExceptionHolder (biz.eltatec.DTS.core.DTSException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The read checks the leading repository id and raises MARSHAL on a mismatch.
    value = biz.eltatec.DTS.core.DTSExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.DTSExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.DTSExceptionHelper.type ();
  }

}
