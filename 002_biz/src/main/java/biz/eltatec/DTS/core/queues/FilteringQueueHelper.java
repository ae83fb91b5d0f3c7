/*
 * Converts FilteringQueue object references to and from CORBA Any values and portable streams, and
 * narrows plain CORBA objects to the FilteringQueue type. Each read or extract path ends in
 * narrow.
 */
package biz.eltatec.DTS.core.queues;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class FilteringQueueHelper
{
	public static void insert (Any a, FilteringQueue that)
	{
		a.insert_Object(that);
	}

	public static FilteringQueue extract (Any a)
	{
		return narrow(a.extract_Object());
	}

	public static TypeCode type ()
	{
		ORB orb = ORB.init();
		return orb.create_interface_tc(id(), "FilteringQueue");
	}

	public static String id()
	{
		return "IDL:biz/eltatec/DTS/core/queues/FilteringQueue:1.0";
	}

	public static FilteringQueue read (InputStream istream)
	{
		return narrow(istream.read_Object());
	}

	public static void write (OutputStream ostream, FilteringQueue value)
	{
		ostream.write_Object(value);
	}

	/**
	 * Null passes through, and an object already of this type is returned as it is. Otherwise the
	 * object is asked through _is_a whether it supports this repository id. On success, a new stub
	 * takes over the object's delegate, so calls on the stub go through that same delegate.
	 */
	public static FilteringQueue narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof FilteringQueue)
			return (FilteringQueue)obj;
		else if (!obj._is_a(id()))
			throw new BAD_PARAM("Narrow failed");
		else
		{
			_FilteringQueueStub stub = new _FilteringQueueStub();
			stub._set_delegate(((ObjectImpl)obj)._get_delegate());
			return stub;
		}
	}

}
