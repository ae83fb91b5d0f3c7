/*
 * Marshals RemoteCallback object references and turns generic CORBA objects into that interface.
 * read and extract both pass through narrow.
 */
package MTO;

public class RemoteCallbackHelper
{

	public static void insert(org.omg.CORBA.Any any, RemoteCallback s)
	{
		any.insert_Object(s);
	}

	public static RemoteCallback extract(org.omg.CORBA.Any any)
	{
		return narrow(any.extract_Object());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// Builds a new interface TypeCode on each call instead of caching one.
		return org.omg.CORBA.ORB.init().create_interface_tc(MTO.RemoteCallbackHelper.id(), "RemoteCallback");
	}

	public static String id()
	{
		return "IDL:MTO/RemoteCallback:1.0";
	}

	public static RemoteCallback read(org.omg.CORBA.portable.InputStream in)
	{
		return narrow(in.read_Object());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, RemoteCallback s )
	{
		_out.write_Object(s);
	}

	/**
	 * Null returns null, and an object that already implements RemoteCallback is returned as is.
	 * Otherwise, if _is_a confirms the repository id, its delegate is wrapped in a new stub.
	 * Anything else ends in BAD_PARAM.
	 */
	public static RemoteCallback narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
            
		try
		{
			return (RemoteCallback)obj;
		}
		catch (ClassCastException c)
		{
			if (obj._is_a("IDL:MTO/RemoteCallback:1.0"))
			{
				_RemoteCallbackStub stub = new _RemoteCallbackStub();
				stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
				return stub;
			}
		}
		throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
	}

}
