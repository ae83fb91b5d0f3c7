/*
 * Represents the TaskPrio enumeration as four shared instances whose int values 0 to 3 match the
 * name order in the TaskPrio enum TypeCode. from_int maps an int back to its instance and rejects
 * any other value with BAD_PARAM.
 */
package biz.eltatec.DTS.core;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class TaskPrio implements IDLEntity
{
  private int value = -1;
  public static final int _NONE = 0;
  public static final TaskPrio NONE = new TaskPrio(_NONE);
  public static final int _LOW = 1;
  public static final TaskPrio LOW = new TaskPrio(_LOW);
  public static final int _MEDIUM = 2;
  public static final TaskPrio MEDIUM = new TaskPrio(_MEDIUM);
  public static final int _HIGH = 3;
  public static final TaskPrio HIGH = new TaskPrio(_HIGH);

  public int value()
  {
    return value;
  }

  /**
   * For example, from_int(2) returns MEDIUM, and from_int(4) throws BAD_PARAM.
   */
  public static TaskPrio from_int(final int value)
  {
    switch (value)
    {
      case _NONE:
        return NONE;
      case _LOW:
        return LOW;
      case _MEDIUM:
        return MEDIUM;
      case _HIGH:
        return HIGH;
      default:
        throw new BAD_PARAM();
    }
  }

  protected TaskPrio(final int _value)
  {
    value = _value;
  }

  /**
   * Serialization hook, reached because IDLEntity extends Serializable. Returning from_int's
   * shared instance keeps == comparisons valid for deserialized values.
   */
  Object readResolve() throws ObjectStreamException
  {
    return from_int(value());
  }
}
