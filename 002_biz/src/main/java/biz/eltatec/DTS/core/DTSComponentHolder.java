/*
 * Holds a DTSComponent reference for out and inout parameters and reads and writes it through
 * DTSComponentHelper, so a value that has been read is already narrowed.
 */
package biz.eltatec.DTS.core;

public class DTSComponentHolder	implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.DTSComponent value = null;

  public DTSComponentHolder ()
  {
  }

  public DTSComponentHolder (biz.eltatec.DTS.core.DTSComponent initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.DTSComponentHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.DTSComponentHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    // A fresh type code on each call, because DTSComponentHelper.type() builds one per call.
    return biz.eltatec.DTS.core.DTSComponentHelper.type ();
  }

}
