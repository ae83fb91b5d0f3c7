/*
 * Streamable holder that lets a String[] act as a ParameterList out or inout argument. _read
 * replaces value with a freshly decoded array, and _write encodes value through
 * ParameterListHelper.
 */
package MTO;

public final class ParameterListHolder
	implements org.omg.CORBA.portable.Streamable
{

	public String value[];

	public ParameterListHolder()
	{
	}

	public ParameterListHolder (final String[] initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return MTO.ParameterListHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = MTO.ParameterListHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		MTO.ParameterListHelper.write(out, value);
	}

}
