/*
 * Holds one ParameterValue for Streamable use, delegating _type, _read and _write to
 * ParameterValueHelper.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "ParameterValue"
 */

public final class ParameterValueHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Must be set before _write, because ParameterValueHelper.write reads m_value from it; _read
	 * replaces it with a new object.
	 */
	public biz.eltatec.DTS.core.ParameterValue value = null;

	public ParameterValueHolder ()
	{
	}
	public ParameterValueHolder (final biz.eltatec.DTS.core.ParameterValue initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return biz.eltatec.DTS.core.ParameterValueHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = biz.eltatec.DTS.core.ParameterValueHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		biz.eltatec.DTS.core.ParameterValueHelper.write (out,value);
	}
}
