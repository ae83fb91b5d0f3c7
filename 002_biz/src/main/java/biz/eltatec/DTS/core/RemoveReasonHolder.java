/*
 * Holds one RemoveReason for Streamable use, with _type, _read and _write passed to
 * RemoveReasonHelper.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of enum "RemoveReason"
 */

public final class RemoveReasonHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Must be set before _write, since RemoveReasonHelper.write calls value() on it.
	 */
	public biz.eltatec.DTS.core.RemoveReason value = null;

	public RemoveReasonHolder ()
	{
	}
	public RemoveReasonHolder (final biz.eltatec.DTS.core.RemoveReason initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return biz.eltatec.DTS.core.RemoveReasonHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = biz.eltatec.DTS.core.RemoveReasonHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		biz.eltatec.DTS.core.RemoveReasonHelper.write (out,value);
	}
}
