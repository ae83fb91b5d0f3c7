/*
 * Lets a BadOperation be passed as a CORBA out or inout parameter; _read swaps in the exception
 * BadOperationHelper decodes, with a failed id check there surfacing as MARSHAL, and _write and
 * _type delegate to the same helper.
 */
package biz.eltatec.DTS.core.repositories;

public final class BadOperationHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.repositories.BadOperation value = null;

  public BadOperationHolder ()
  {
  }

  public BadOperationHolder (biz.eltatec.DTS.core.repositories.BadOperation initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.repositories.BadOperationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.repositories.BadOperationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.repositories.BadOperationHelper.type ();
  }

}
