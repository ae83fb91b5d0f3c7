/*
 * Wraps one apiErrorCode in a public value for Streamable marshalling; _read replaces it with the
 * constant decoded by apiErrorCodeHelper, and _write sends the current value's int.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class apiErrorCodeHolder implements Streamable
{
  public apiErrorCode value;

  public apiErrorCodeHolder ()
  {
  }

  public apiErrorCodeHolder (apiErrorCode initial)
  {
    value = initial;
  }

  public TypeCode _type ()
  {
    return apiErrorCodeHelper.type ();
  }

  public void _read (InputStream in)
  {
    value = apiErrorCodeHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    apiErrorCodeHelper.write (out, value);
  }
}
