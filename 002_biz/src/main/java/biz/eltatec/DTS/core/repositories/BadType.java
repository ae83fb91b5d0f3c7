/*
 * Repository user exception with a single decription field; each constructor starts the superclass
 * message with the BadTypeHelper id, and with a reason of "x" the message is the id immediately
 * followed by "x".
 */
package biz.eltatec.DTS.core.repositories;

public final class BadType extends org.omg.CORBA.UserException
{
  public String decription = "";

  public BadType ()
  {
    super(biz.eltatec.DTS.core.repositories.BadTypeHelper.id());
  } // ctor

  public BadType (String _reason, String _decription)
  {
    super(biz.eltatec.DTS.core.repositories.BadTypeHelper.id() + "" + _reason);
    decription = _decription;
  } // ctor

  public BadType (String _decription)
  {
    super(biz.eltatec.DTS.core.repositories.BadTypeHelper.id());
    decription = _decription;
  } // ctor


}
