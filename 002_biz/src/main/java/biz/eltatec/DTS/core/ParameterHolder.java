/*
 * Holds one Parameter for Streamable use, delegating _type, _read and _write to ParameterHelper.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "Parameter"
 */

public final class ParameterHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Needs to be set before _write, since ParameterHelper.write reads its members; _read replaces
	 * it with a newly built Parameter.
	 */
	public biz.eltatec.DTS.core.Parameter value = null;

	public ParameterHolder ()
	{
	}
	public ParameterHolder (final biz.eltatec.DTS.core.Parameter initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return biz.eltatec.DTS.core.ParameterHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = biz.eltatec.DTS.core.ParameterHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		biz.eltatec.DTS.core.ParameterHelper.write (out,value);
	}
}
