/*
 * Wraps one QueueConsumer so it can serve as a CORBA out or inout parameter; _read replaces the
 * held value with what QueueConsumerHelper decodes, and _write and _type delegate to that same
 * helper.
 */
package biz.eltatec.DTS.core.queues;

public final class QueueConsumerHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.queues.QueueConsumer value = null;

  public QueueConsumerHolder ()
  {
  }

  public QueueConsumerHolder (biz.eltatec.DTS.core.queues.QueueConsumer initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.queues.QueueConsumerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.queues.QueueConsumerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.queues.QueueConsumerHelper.type ();
  }

}
