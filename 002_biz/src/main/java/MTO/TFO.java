package MTO;

/** <pre>
  * A typed file: the file type together with
  * the file contents.
  * </pre>
*/
public final class TFO
	implements org.omg.CORBA.portable.IDLEntity
{

	/**
	 * Both fields are public and may be null, but writing through TFOHelper then fails.
	 */
	public String type;

	public byte[] file;

	public TFO()
	{
	}

	public TFO(final String _type, final byte[] _file)
	{
		type = _type;
		file = _file;
	}

} // TFO
