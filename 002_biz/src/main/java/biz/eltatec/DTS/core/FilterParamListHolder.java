/*
 * Wraps a FilterParam array in a Streamable holder so it can be passed where a Streamable is
 * expected; _type, _read and _write all hand off to FilterParamListHelper.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of alias "FilterParamList"
 */

public final class FilterParamListHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until set by a constructor or _read; each _read replaces the whole array instead of
	 * filling it.
	 */
	public biz.eltatec.DTS.core.FilterParam value[] = null;

	public FilterParamListHolder ()
	{
	}
	public FilterParamListHolder (final biz.eltatec.DTS.core.FilterParam[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return biz.eltatec.DTS.core.FilterParamListHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = biz.eltatec.DTS.core.FilterParamListHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		biz.eltatec.DTS.core.FilterParamListHelper.write (out,value);
	}
}
