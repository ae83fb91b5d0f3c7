/*
 * Lets a Binding array be passed as a CORBA out or inout parameter; _read replaces the whole held
 * array with what BindingListHelper decodes, and _write and _type delegate to that helper, so the
 * array's length travels as the sequence count.
 */
package biz.eltatec.DTS.core.repositories;

// list of object structures
public final class BindingListHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.repositories.Binding value[] = null;

  public BindingListHolder ()
  {
  }

  public BindingListHolder (biz.eltatec.DTS.core.repositories.Binding[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.repositories.BindingListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.repositories.BindingListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.repositories.BindingListHelper.type ();
  }

}
