/*
 * Holds a ModName array in a public value so the ORB can marshal it through Streamable; _read
 * replaces value with a freshly read array and _write sends the current one through
 * ModNameListHelper.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ModNameListHolder implements Streamable
{
  public String[] value;

  public ModNameListHolder ()
  {
  }

  public ModNameListHolder (String[] initial)
  {
    value = initial;
  }

  public TypeCode _type ()
  {
    return ModNameListHelper.type ();
  }

  public void _read (InputStream in)
  {
    value = ModNameListHelper.read (in);
  }

  public void _write (OutputStream out)
  {
    ModNameListHelper.write (out, value);
  }
}
