/*
 * Lets a BadName be passed as a CORBA out or inout parameter; _read replaces the held value using
 * BadNameHelper, which also enforces the id check, and _write and _type delegate to that helper.
 */
package biz.eltatec.DTS.core.repositories;

public final class BadNameHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.repositories.BadName value = null;

  public BadNameHolder ()
  {
  }

  public BadNameHolder (biz.eltatec.DTS.core.repositories.BadName initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.repositories.BadNameHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.repositories.BadNameHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.repositories.BadNameHelper.type ();
  }

}
