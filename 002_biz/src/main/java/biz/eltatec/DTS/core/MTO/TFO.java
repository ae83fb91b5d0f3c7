package biz.eltatec.DTS.core.MTO;

/***
	** Typed File Object, keeps the content of a file together with its type
	**
	*/
public final class TFO implements org.omg.CORBA.portable.IDLEntity
{
  public String type = null;
  /**
   * file must be set before TFOHelper.write, which reads its length.
   */
  public byte[] file = null;

  public TFO ()
  {
  } // ctor

  public TFO (String _type, byte[] _file)
  {
    type = _type;
    file = _file;
  } // ctor

} // class TFO
