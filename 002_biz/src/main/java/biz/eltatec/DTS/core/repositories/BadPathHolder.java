/*
 * Lets a BadPath be passed as a CORBA out or inout parameter; _read overwrites the held value with
 * what BadPathHelper decodes, and _write and _type pass the current value and type lookup to that
 * helper.
 */
package biz.eltatec.DTS.core.repositories;

public final class BadPathHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.repositories.BadPath value = null;

  public BadPathHolder ()
  {
  }

  public BadPathHolder (biz.eltatec.DTS.core.repositories.BadPath initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.repositories.BadPathHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.repositories.BadPathHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.repositories.BadPathHelper.type ();
  }

}
