/*
 * Lets a QueueSupplier be passed as a CORBA out or inout parameter; _read replaces the held value
 * with a freshly decoded struct from QueueSupplierHelper, and _write and _type delegate to the
 * same helper.
 */
package biz.eltatec.DTS.core.queues;

public final class QueueSupplierHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.queues.QueueSupplier value = null;

  public QueueSupplierHolder ()
  {
  }

  public QueueSupplierHolder (biz.eltatec.DTS.core.queues.QueueSupplier initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.queues.QueueSupplierHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.queues.QueueSupplierHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.queues.QueueSupplierHelper.type ();
  }

}
