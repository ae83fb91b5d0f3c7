/*
 * Holds a FilterParam for out and inout parameters, leaving reading, writing and the type code to
 * FilterParamHelper.
 */
package biz.eltatec.DTS.core;

public final class FilterParamHolder	implements org.omg.CORBA.portable.Streamable
{
  public biz.eltatec.DTS.core.FilterParam value = null;

  public FilterParamHolder ()
  {
  }

  public FilterParamHolder (biz.eltatec.DTS.core.FilterParam initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read builds a new FilterParam and replaces value.
    value = biz.eltatec.DTS.core.FilterParamHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    biz.eltatec.DTS.core.FilterParamHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return biz.eltatec.DTS.core.FilterParamHelper.type ();
  }

}
