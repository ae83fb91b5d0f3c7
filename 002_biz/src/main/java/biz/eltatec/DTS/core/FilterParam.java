/*
 * Pairs a parameter name with a list of values; both start null, and FilterParamHelper.write needs
 * m_values to be set.
 */
package biz.eltatec.DTS.core;

public final class FilterParam implements org.omg.CORBA.portable.IDLEntity
{
  public String m_param = null;
  public biz.eltatec.DTS.core.ParameterValue[] m_values = null;

  public FilterParam ()
  {
  } // ctor

  public FilterParam (String _m_param, biz.eltatec.DTS.core.ParameterValue[] _m_values)
  {
    m_param = _m_param;
    m_values = _m_values;
  } // ctor

} // class FilterParam
