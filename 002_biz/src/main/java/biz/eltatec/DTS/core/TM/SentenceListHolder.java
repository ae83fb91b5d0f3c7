/*
 * Holds a Sentence array in a public value so the ORB can marshal it through Streamable; _read
 * replaces value with a freshly read array, and _write sends the current one through
 * SentenceListHelper.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SentenceListHolder implements Streamable
{
  public String[] value;

  public SentenceListHolder ()
  {
  }

  public SentenceListHolder (String[] initial)
  {
    value = initial;
  }

  public TypeCode _type ()
  {
    return SentenceListHelper.type ();
  }

  public void _read (InputStream in)
  {
    value = SentenceListHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    SentenceListHelper.write (out, value);
  }
}
