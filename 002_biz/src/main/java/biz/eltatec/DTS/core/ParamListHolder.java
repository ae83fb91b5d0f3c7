/*
 * Holds a Parameter array for Streamable use, with _read and _write going through ParamListHelper.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of alias "ParamList"
 */

public final class ParamListHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Must be non-null before _write, because ParamListHelper.write reads its length; _read
	 * replaces the array wholesale.
	 */
	public biz.eltatec.DTS.core.Parameter value[] = null;

	public ParamListHolder ()
	{
	}
	public ParamListHolder (final biz.eltatec.DTS.core.Parameter[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return biz.eltatec.DTS.core.ParamListHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = biz.eltatec.DTS.core.ParamListHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		biz.eltatec.DTS.core.ParamListHelper.write (out,value);
	}
}
