/*
 * Boxes one Task as a Streamable so it can travel as a CORBA out or inout argument. _read replaces
 * value with a new Task from TaskHelper.read, and _write with a null value throws
 * NullPointerException in TaskHelper.write.
 */
package biz.eltatec.DTS.core;

public final class TaskHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.Task value = null;

  public TaskHolder()
  {
  }

  public TaskHolder(final biz.eltatec.DTS.core.Task initialValue)
  {
    value = initialValue;
  }

  @Override
  public org.omg.CORBA.TypeCode _type()
  {
    return biz.eltatec.DTS.core.TaskHelper.type();
  }

  @Override
  public void _read(final org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.TaskHelper.read(i);
  }

  @Override
  public void _write(final org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.TaskHelper.write(o, value);
  }
}
