/*
 * Holds one ParameterType for Streamable use, with _type, _read and _write handed to
 * ParameterTypeHelper.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of enum "ParameterType"
 */

public final class ParameterTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Must be set before _write, since ParameterTypeHelper.write calls value() on it.
	 */
	public biz.eltatec.DTS.core.ParameterType value = null;

	public ParameterTypeHolder ()
	{
	}
	public ParameterTypeHolder (final biz.eltatec.DTS.core.ParameterType initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return biz.eltatec.DTS.core.ParameterTypeHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = biz.eltatec.DTS.core.ParameterTypeHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		biz.eltatec.DTS.core.ParameterTypeHelper.write (out,value);
	}
}
