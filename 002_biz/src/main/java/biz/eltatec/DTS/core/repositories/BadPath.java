/*
 * Repository user exception whose one payload field is decription; all constructors begin the
 * superclass message with the BadPathHelper id, with the two-argument form appending the reason
 * straight after it.
 */
package biz.eltatec.DTS.core.repositories;

public final class BadPath extends org.omg.CORBA.UserException
{
  public String decription = "";

  public BadPath ()
  {
    super(biz.eltatec.DTS.core.repositories.BadPathHelper.id());
  } // ctor

  public BadPath (String _reason, String _decription)
  {
    super(biz.eltatec.DTS.core.repositories.BadPathHelper.id() + "" + _reason);
    decription = _decription;
  } // ctor

  public BadPath (String _decription)
  {
    super(biz.eltatec.DTS.core.repositories.BadPathHelper.id());
    decription = _decription;
  } // ctor


}
