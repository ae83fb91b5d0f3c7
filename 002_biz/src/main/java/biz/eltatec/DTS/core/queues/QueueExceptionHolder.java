/*
 * Lets a QueueException be passed as a CORBA out or inout parameter; _read overwrites the held
 * value with what QueueExceptionHelper decodes, and _write and _type delegate to that helper, so
 * the id check applies here too.
 */
package biz.eltatec.DTS.core.queues;

public final class QueueExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.queues.QueueException value = null;

  public QueueExceptionHolder ()
  {
  }

  public QueueExceptionHolder (biz.eltatec.DTS.core.queues.QueueException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.queues.QueueExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.queues.QueueExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.queues.QueueExceptionHelper.type ();
  }

}
