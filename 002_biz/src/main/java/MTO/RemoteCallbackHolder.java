/*
 * Streamable holder for a RemoteCallback reference in out and inout arguments. Both stream methods
 * go through RemoteCallbackHelper, so a reference that is read is narrowed on arrival.
 */
package MTO;

public class RemoteCallbackHolder
	implements org.omg.CORBA.portable.Streamable
{

	public RemoteCallback value;

	public RemoteCallbackHolder()
	{
	}

	public RemoteCallbackHolder(RemoteCallback initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return MTO.RemoteCallbackHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = MTO.RemoteCallbackHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		MTO.RemoteCallbackHelper.write(_out, value);
	}

}
