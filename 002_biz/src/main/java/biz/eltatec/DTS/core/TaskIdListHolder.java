/*
 * Boxes a String array of TaskIds as a Streamable for CORBA out and inout arguments. _read and
 * _write delegate to TaskIdListHelper, and _write with the default null value throws
 * NullPointerException.
 */
package biz.eltatec.DTS.core;

public final class TaskIdListHolder implements org.omg.CORBA.portable.Streamable
{
  public String[] value = null;

  public TaskIdListHolder()
  {
  }

  public TaskIdListHolder(final String[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public org.omg.CORBA.TypeCode _type()
  {
    return biz.eltatec.DTS.core.TaskIdListHelper.type();
  }

  @Override
  public void _read(final org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.TaskIdListHelper.read(i);
  }

  @Override
  public void _write(final org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.TaskIdListHelper.write(o, value);
  }
}
