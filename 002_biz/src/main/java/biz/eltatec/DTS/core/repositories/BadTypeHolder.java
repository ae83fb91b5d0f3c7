/*
 * Lets a BadType be passed as a CORBA out or inout parameter; _read replaces the held value with
 * BadTypeHelper's decoded exception, and _write and _type delegate to the same helper.
 */
package biz.eltatec.DTS.core.repositories;

public final class BadTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.repositories.BadType value = null;

  public BadTypeHolder ()
  {
  }

  public BadTypeHolder (biz.eltatec.DTS.core.repositories.BadType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.repositories.BadTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.repositories.BadTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.repositories.BadTypeHelper.type ();
  }

}
