/*
 * Models a five-valued enumeration as fixed shared instances. Each constant registers itself in a
 * static table at its own index, and from_int maps an integer back to that instance, so constants
 * can be compared with ==. readResolve keeps deserialization from producing extra copies.
 */
package biz.eltatec.DTS.core;

public final class DtsEventType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 5;
  /**
   * Must be declared before the constants, because each constructor stores into it during class
   * initialization; placed below them, the first constructor would find it null.
   */
  private static DtsEventType[] __array = new DtsEventType [__size];

  public static final int _NO_EVENT = 0;
  public static final biz.eltatec.DTS.core.DtsEventType NO_EVENT = new biz.eltatec.DTS.core.DtsEventType(_NO_EVENT);
  public static final int _WAITING_EVENT = 1;
  public static final biz.eltatec.DTS.core.DtsEventType WAITING_EVENT = new biz.eltatec.DTS.core.DtsEventType(_WAITING_EVENT);
  public static final int _RUNNING_EVENT = 2;
  public static final biz.eltatec.DTS.core.DtsEventType RUNNING_EVENT = new biz.eltatec.DTS.core.DtsEventType(_RUNNING_EVENT);
  public static final int _DONE_EVENT = 3;
  public static final biz.eltatec.DTS.core.DtsEventType DONE_EVENT = new biz.eltatec.DTS.core.DtsEventType(_DONE_EVENT);
  public static final int _REMOVED_EVENT = 4;
  public static final biz.eltatec.DTS.core.DtsEventType REMOVED_EVENT = new biz.eltatec.DTS.core.DtsEventType(_REMOVED_EVENT);

  public int value ()
  {
    return __value;
  }

  public static biz.eltatec.DTS.core.DtsEventType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected DtsEventType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
  Object readResolve() throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
}
