/*
 * Holds a byte array for use as an out or inout argument, streaming it through UFOHelper in _read
 * and _write and reporting the UFOHelper TypeCode from _type.
 */
package biz.eltatec.DTS.core.MTO;

/***
	** Untyped File Object , keeps content of a file
	**
	*/
public final class UFOHolder implements org.omg.CORBA.portable.Streamable
{
  public byte[] value = null;

  public UFOHolder ()
  {
  }

  public UFOHolder (byte[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.MTO.UFOHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.MTO.UFOHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.MTO.UFOHelper.type ();
  }

}
