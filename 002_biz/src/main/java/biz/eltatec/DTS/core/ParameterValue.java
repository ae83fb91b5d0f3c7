package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "ParameterValue"
 */

public final class ParameterValue
	implements org.omg.CORBA.portable.IDLEntity
{
	public byte[] m_value = null;

	public ParameterValue ()
	{
	}
	/**
	 * The array is kept by reference, so later changes to it show up here.
	 */
	public ParameterValue (
		final byte[] m_value)
	{
		this.m_value = m_value;
	}
}
