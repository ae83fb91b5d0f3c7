/*
 * Models an enum with two shared constants, ret_ok as 0 and ret_error as 1; from_int maps an int
 * back to the matching constant and throws BAD_PARAM for any other value.
 */
package biz.eltatec.DTS.core.TM;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class apiErrorCode implements IDLEntity
{
  private        int __value = -1;

  public static final int _ret_ok = 0;
  public static final apiErrorCode ret_ok = new apiErrorCode(_ret_ok);

  public static final int _ret_error = 1;
  public static final apiErrorCode ret_error = new apiErrorCode(_ret_error);

  public int value ()
  {
    return __value;
  }

  public static apiErrorCode from_int (int value)
  {
    switch (value)
    {
      case _ret_ok:
        return ret_ok;
      case _ret_error:
        return ret_error;
      default:
        throw new BAD_PARAM ();
    }
  }

  protected apiErrorCode (int value)
  {
    __value = value;
  }
  /**
   * Java deserialization returns the shared constant instead of a new copy, so identity comparison
   * with ret_ok and ret_error still holds after a round trip.
   */
  Object readResolve () throws ObjectStreamException
  {
      return from_int (value());
  }
}
