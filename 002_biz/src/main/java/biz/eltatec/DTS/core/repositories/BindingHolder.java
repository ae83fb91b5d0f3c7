/*
 * Lets a Binding be passed as a CORBA out or inout parameter; _read replaces the held value with a
 * new Binding decoded by BindingHelper, and _write and _type delegate to the same helper.
 */
package biz.eltatec.DTS.core.repositories;

public final class BindingHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.repositories.Binding value = null;

  public BindingHolder ()
  {
  }

  public BindingHolder (biz.eltatec.DTS.core.repositories.Binding initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.repositories.BindingHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.repositories.BindingHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.repositories.BindingHelper.type ();
  }

}
