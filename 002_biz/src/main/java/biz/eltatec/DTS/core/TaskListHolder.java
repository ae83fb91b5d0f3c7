/*
 * Boxes a Task array as a CORBA Streamable for out and inout arguments. _type, _read and _write
 * delegate to TaskListHelper. _read replaces value with a new array, and _write with the default
 * null value throws NullPointerException.
 */
package biz.eltatec.DTS.core;

public final class TaskListHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.Task[] value = null;

  public TaskListHolder()
  {
  }

  public TaskListHolder(final biz.eltatec.DTS.core.Task[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public org.omg.CORBA.TypeCode _type()
  {
    return biz.eltatec.DTS.core.TaskListHelper.type();
  }

  @Override
  public void _read(final org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.TaskListHelper.read(i);
  }

  @Override
  public void _write(final org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.TaskListHelper.write(o, value);
  }
}
