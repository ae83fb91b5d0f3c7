/*
 * Plain data record for one named parameter: a name, its ParameterType and its raw ParameterValue
 * bytes.
 */
package biz.eltatec.DTS.core;

/**
 *	Generated from IDL definition of struct "Parameter"
 */

public final class Parameter
	implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * All members start null; ParameterHelper.write dereferences m_type and m_value through their
	 * helpers, so those must be set before marshalling.
	 */
	public String m_name = null;
	public biz.eltatec.DTS.core.ParameterType m_type = null;
	public biz.eltatec.DTS.core.ParameterValue m_value = null;

	public Parameter ()
	{
	}
	public Parameter (
		final String m_name,
		final biz.eltatec.DTS.core.ParameterType m_type,
		final biz.eltatec.DTS.core.ParameterValue m_value)
	{
		this.m_name = m_name;
		this.m_type = m_type;
		this.m_value = m_value;
	}
}
