/*
 * Represents a five-valued enumeration as shared instances. Each constant registers itself in a
 * static table at its integer value, and from_int returns the registered instance or raises
 * BAD_PARAM. readResolve swaps a deserialized copy for the registered instance, so identity
 * comparison keeps working.
 */
package biz.eltatec.DTS.core;

public final class EventType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 5;
  private static EventType[] __array = new EventType [__size];

  public static final int _NO_EVENT = 0;
  public static final biz.eltatec.DTS.core.EventType NO_EVENT = new biz.eltatec.DTS.core.EventType(_NO_EVENT);
  public static final int _WAITING_EVENT = 1;
  public static final biz.eltatec.DTS.core.EventType WAITING_EVENT = new biz.eltatec.DTS.core.EventType(_WAITING_EVENT);
  public static final int _RUNNING_EVENT = 2;
  public static final biz.eltatec.DTS.core.EventType RUNNING_EVENT = new biz.eltatec.DTS.core.EventType(_RUNNING_EVENT);
  public static final int _DONE_EVENT = 3;
  public static final biz.eltatec.DTS.core.EventType DONE_EVENT = new biz.eltatec.DTS.core.EventType(_DONE_EVENT);
  public static final int _REMOVED_EVENT = 4;
  public static final biz.eltatec.DTS.core.EventType REMOVED_EVENT = new biz.eltatec.DTS.core.EventType(_REMOVED_EVENT);

  public int value ()
  {
    return __value;
  }

  public static biz.eltatec.DTS.core.EventType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * Runs during static initialization, so __array must already exist; that is why it is declared
   * above the constants.
   */
  protected EventType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  Object readResolve() throws java.io.ObjectStreamException
  {
    // For example, a deserialized RUNNING_EVENT resolves through from_int(2).
    return from_int (value());
  }
}
