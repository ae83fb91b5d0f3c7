/*
 * Wraps one TaskEvent in a mutable Streamable box so it can be passed where CORBA expects an out
 * or inout value. Marshalling, unmarshalling and the TypeCode all come from TaskEventHelper.
 */
package biz.eltatec.DTS.core;

public final class TaskEventHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.TaskEvent value = null;

  public TaskEventHolder()
  {
  }

  public TaskEventHolder(final biz.eltatec.DTS.core.TaskEvent initialValue)
  {
    value = initialValue;
  }

  @Override
  public org.omg.CORBA.TypeCode _type()
  {
    return biz.eltatec.DTS.core.TaskEventHelper.type();
  }

  @Override
  public void _read(final org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.TaskEventHelper.read(i);
  }

  @Override
  public void _write(final org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.TaskEventHelper.write(o, value);
  }
}
