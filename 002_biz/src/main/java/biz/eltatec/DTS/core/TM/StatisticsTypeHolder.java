/*
 * Wraps one Statistics in a public value for Streamable marshalling under the StatisticsType
 * alias; _read replaces value with a newly read instance, and _write sends the current one.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StatisticsTypeHolder implements Streamable
{
  public Statistics value;

  public StatisticsTypeHolder ()
  {
  }

  public StatisticsTypeHolder (Statistics initial)
  {
    value = initial;
  }

  public TypeCode _type ()
  {
    return StatisticsTypeHelper.type ();
  }

  public void _read (InputStream in)
  {
    value = StatisticsTypeHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    StatisticsTypeHelper.write (out, value);
  }
}
