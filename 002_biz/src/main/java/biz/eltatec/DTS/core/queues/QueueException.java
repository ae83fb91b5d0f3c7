/*
 * Queue failure sent across CORBA as a user exception whose only marshalled payload is the
 * description text.
 */
package biz.eltatec.DTS.core.queues;

public final class QueueException extends org.omg.CORBA.UserException
{
  public String description = "";

  public QueueException ()
  {
    super(biz.eltatec.DTS.core.queues.QueueExceptionHelper.id());
  } // ctor

  public QueueException (String _reason, String _description)
  {
    // The reason is joined to the id with no separator, so reason "full" yields a message ending
    // in "1.0full".
    super(biz.eltatec.DTS.core.queues.QueueExceptionHelper.id() + "" + _reason);
    description = _description;
  } // ctor

  public QueueException (String _description)
  {
    super(biz.eltatec.DTS.core.queues.QueueExceptionHelper.id());
    description = _description;
  } // ctor


}
