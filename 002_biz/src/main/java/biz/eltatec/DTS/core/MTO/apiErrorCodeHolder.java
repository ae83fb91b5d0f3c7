/*
 * Holds an apiErrorCode for out and inout parameters, delegating its type code and streaming to
 * apiErrorCodeHelper.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class apiErrorCodeHolder
  implements Streamable
{
  public apiErrorCode value;

  public apiErrorCodeHolder()
  {
  }

  public apiErrorCodeHolder(apiErrorCode initialValue) {
    this.value = initialValue;
  }

  public TypeCode _type() {
    return apiErrorCodeHelper.type();
  }

  public void _read(InputStream i) {
    this.value = apiErrorCodeHelper.read(i);
  }

  public void _write(OutputStream o) {
    // value must be set before writing, because the helper calls value() on it.
    apiErrorCodeHelper.write(o, this.value);
  }
}
