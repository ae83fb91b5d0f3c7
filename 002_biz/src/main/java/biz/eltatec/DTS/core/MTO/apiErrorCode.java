/*
 * Models the four-valued apiErrorCode enumeration as fixed singleton instances, each paired with
 * an int constant usable in switch statements. from_int maps a wire or serialized number back to
 * its singleton.
 */
package biz.eltatec.DTS.core.MTO;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class apiErrorCode implements IDLEntity
{
  private int value = -1;
  public static final int _ret_ok = 0;
  public static final apiErrorCode ret_ok = new apiErrorCode(0);

  public static final int _ret_error = 1;
  public static final apiErrorCode ret_error = new apiErrorCode(1);

  public static final int _ret_parameter_error = 2;
  public static final apiErrorCode ret_parameter_error = new apiErrorCode(2);

  public static final int _ret_aborted = 3;
  public static final apiErrorCode ret_aborted = new apiErrorCode(3);

  public int value() {
    return this.value;
  }

  public static apiErrorCode from_int(int value)
  {
    switch (value) {
    case 0:
      return ret_ok;
    case 1:
      return ret_error;
    case 2:
      return ret_parameter_error;
    case 3:
      return ret_aborted;
    }
    // Any value outside 0 to 3, for example -1 or 4, is rejected with BAD_PARAM.
    throw new BAD_PARAM();
  }

  protected apiErrorCode(int i)
  {
    this.value = i;
  }

  Object readResolve() throws ObjectStreamException
  {
    // Deserialization swaps in the matching singleton, so identity comparison against ret_ok and
    // the others keeps working.
    return from_int(value());
  }
}
