/*
 * Marshals the IDL alias Value, which is an unbounded string, so read and write are single string
 * operations on the stream. insert and extract use the Any's own string accessors, so an inserted
 * Any carries the plain string TypeCode, not the Value alias built here.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueHelper
{
	private static TypeCode _type = 
		ORB
		.init()
		.create_alias_tc(
			id(),
			"Value",
			ORB.init().create_string_tc(0)
		);
	public static void insert(Any a, String that)
	{
		a.insert_string(that);
	}
	public static String extract(Any a)
	{
		return a.extract_string();
	}
	public static TypeCode type()
	{ 
		return _type; 
	}
	public static String id()
	{ 
		return "IDL:biz/eltatec/DTS/core/repositories/Value:1.0"; 
	}
	public static String read(InputStream _in)
	{
		String _result;
		_result = _in.read_string();
		return _result;
	}
	public static void write(OutputStream _out, String s)
	{
		_out.write_string(s);
	}
}
