/*
 * Boxes a TaskEvent array as a CORBA Streamable for out and inout parameters. _read replaces the
 * array with a newly decoded one and _write sends the current one, both through
 * TaskEventListHelper, so a null value makes _write throw NullPointerException.
 */
package biz.eltatec.DTS.core;

public final class TaskEventListHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.TaskEvent[] value = null;

  public TaskEventListHolder()
  {
  }

  public TaskEventListHolder(final biz.eltatec.DTS.core.TaskEvent[] initialValue)
  {
    value = initialValue;
  }

  @Override
  public org.omg.CORBA.TypeCode _type()
  {
    return biz.eltatec.DTS.core.TaskEventListHelper.type();
  }

  @Override
  public void _read(final org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.TaskEventListHelper.read(i);
  }

  @Override
  public void _write(final org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.TaskEventListHelper.write(o, value);
  }
}
