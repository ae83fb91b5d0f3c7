/*
 * IDL struct holding one supplier string, which starts empty rather than null.
 */
package biz.eltatec.DTS.core.queues;

public final class QueueSupplier implements org.omg.CORBA.portable.IDLEntity
{
  public String m_supplier = "";

  public QueueSupplier ()
  {
  } // ctor

  public QueueSupplier (String _m_supplier)
  {
    m_supplier = _m_supplier;
  } // ctor


}
