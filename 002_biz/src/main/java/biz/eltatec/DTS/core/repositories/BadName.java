/*
 * Repository user exception whose single payload field is decription; every constructor starts the
 * superclass message with the BadNameHelper id, and the two-argument form appends the reason
 * directly after it.
 */
package biz.eltatec.DTS.core.repositories;

public final class BadName extends org.omg.CORBA.UserException
{
  public String decription = "";

  public BadName ()
  {
    super(biz.eltatec.DTS.core.repositories.BadNameHelper.id());
  } // ctor

  public BadName (String _reason, String _decription)
  {
    super(biz.eltatec.DTS.core.repositories.BadNameHelper.id() + "" + _reason);
    decription = _decription;
  } // ctor

  public BadName (String _decription)
  {
    super(biz.eltatec.DTS.core.repositories.BadNameHelper.id());
    decription = _decription;
  } // ctor


}
