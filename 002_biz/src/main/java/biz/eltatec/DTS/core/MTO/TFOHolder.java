/*
 * Wraps a TFO so it can be passed as an out or inout argument: _read and _write stream the value
 * through TFOHelper, and _type reports the struct TypeCode.
 */
package biz.eltatec.DTS.core.MTO;

/***
	** Typed File Object, keeps the content of a file together with its type
	**
	*/
public final class TFOHolder implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.MTO.TFO value = null;

  public TFOHolder ()
  {
  }

  public TFOHolder (biz.eltatec.DTS.core.MTO.TFO initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = biz.eltatec.DTS.core.MTO.TFOHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.MTO.TFOHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.MTO.TFOHelper.type ();
  }

}
