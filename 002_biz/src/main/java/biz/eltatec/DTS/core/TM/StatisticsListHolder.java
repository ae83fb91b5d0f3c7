/*
 * Holds a Statistics array in a public value so the ORB can marshal it through Streamable; _read
 * replaces value with a newly read array, and _write sends the current one via
 * StatisticsListHelper.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StatisticsListHolder implements Streamable
{
  public Statistics[] value;

  public StatisticsListHolder ()
  {
  }

  public StatisticsListHolder (Statistics[] initial)
  {
    value = initial;
  }

  public TypeCode _type ()
  {
    return StatisticsListHelper.type ();
  }

  public void _read (InputStream in)
  {
    value = StatisticsListHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    StatisticsListHelper.write (out, value);
  }
}
