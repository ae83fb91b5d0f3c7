/*
 * Repository user exception carrying one description string; every constructor prefixes the
 * superclass message with the BadOperationHelper id, and the reason form adds the reason right
 * after the id without a space.
 */
package biz.eltatec.DTS.core.repositories;

public final class BadOperation extends org.omg.CORBA.UserException
{
  public String description = "";

  public BadOperation ()
  {
    super(biz.eltatec.DTS.core.repositories.BadOperationHelper.id());
  } // ctor

  public BadOperation (String _reason, String _description)
  {
    super(biz.eltatec.DTS.core.repositories.BadOperationHelper.id() + "" + _reason);
    description = _description;
  } // ctor

  public BadOperation (String _description)
  {
    super(biz.eltatec.DTS.core.repositories.BadOperationHelper.id());
    description = _description;
  } // ctor


}
