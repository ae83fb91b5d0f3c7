/*
 * Streamable holder that lets a byte[] act as a UFO out or inout argument. _read replaces value
 * with a freshly read array, and _write encodes it through UFOHelper.
 */
package MTO;

public final class UFOHolder
	implements org.omg.CORBA.portable.Streamable
{

	public byte value[];

	public UFOHolder()
	{
	}

	public UFOHolder (final byte[] initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return MTO.UFOHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = MTO.UFOHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		MTO.UFOHelper.write(out, value);
	}

}
