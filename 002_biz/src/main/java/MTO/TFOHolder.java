/*
 * Streamable holder that lets a TFO be passed as an out or inout argument. Both stream methods go
 * through TFOHelper, and _read replaces value with a new TFO.
 */
package MTO;

public final class TFOHolder
	implements org.omg.CORBA.portable.Streamable
{

	public TFO value;

	public TFOHolder()
	{
	}

	public TFOHolder (final TFO initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return MTO.TFOHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = MTO.TFOHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		MTO.TFOHelper.write(out, value);
	}

}
