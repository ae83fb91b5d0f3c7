/*
 * Lets a DataStoreException be passed as a CORBA out or inout parameter; _read replaces the held
 * value with what DataStoreExceptionHelper decodes, including its id check, and _write and _type
 * pass the current value and type lookup to that helper.
 */
package biz.eltatec.DTS.core.repositories;

public final class DataStoreExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.repositories.DataStoreException value = null;

  public DataStoreExceptionHolder ()
  {
  }

  public DataStoreExceptionHolder (biz.eltatec.DTS.core.repositories.DataStoreException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.type ();
  }

}
