/*
 * Repository user exception carrying one description string; all constructors begin the superclass
 * message with the DataStoreExceptionHelper id, and the two-argument form appends the reason
 * directly, so reason "io" gives the id followed by "io".
 */
package biz.eltatec.DTS.core.repositories;

public final class DataStoreException extends org.omg.CORBA.UserException
{
  public String description = "";

  public DataStoreException ()
  {
    super(biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.id());
  } // ctor

  public DataStoreException (String _reason, String _description)
  {
    super(biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.id() + "" + _reason);
    description = _description;
  } // ctor

  public DataStoreException (String _description)
  {
    super(biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.id());
    description = _description;
  } // ctor


}
