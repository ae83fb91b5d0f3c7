/*
 * Marshals a FilterParamList, an alias for a sequence of FilterParam, as a count followed by each
 * element through FilterParamHelper; the Any methods reuse the same write and read. Its type code
 * wraps FilterParamHelper.type() and is built once on demand.
 */
package biz.eltatec.DTS.core;

public class FilterParamListHelper
{
  private static String  _id = "IDL:biz/eltatec/DTS/core/FilterParamList:1.0";

  public static void insert (org.omg.CORBA.Any a, biz.eltatec.DTS.core.FilterParam[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.FilterParam[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.FilterParamListHelper.id (), "FilterParamList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, biz.eltatec.DTS.core.FilterParamHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static biz.eltatec.DTS.core.FilterParam[] read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.FilterParam value[] = null;
    // A negative count raises MARSHAL. Otherwise the list starts at capacity min(count, 16), for
    // example 2 for two elements and 16 for 500, and grows as elements are decoded.
    int _len0 = istream.read_long ();
    if (_len0 < 0)
      throw new org.omg.CORBA.MARSHAL ("Invalid sequence length");
    java.util.ArrayList<biz.eltatec.DTS.core.FilterParam> _list = new java.util.ArrayList<biz.eltatec.DTS.core.FilterParam> (Math.min (_len0, 16));
    for (int i = 0;i < _len0; ++i)
      _list.add (biz.eltatec.DTS.core.FilterParamHelper.read (istream));
    // An empty sequence yields a zero-length array, never null.
    value = _list.toArray (new biz.eltatec.DTS.core.FilterParam[_list.size ()]);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.FilterParam[] value)
  {
    // The length is written first, then each element in order, matching read.
    ostream.write_long (value.length);
    for (int i = 0;i < value.length; ++i)
      biz.eltatec.DTS.core.FilterParamHelper.write (ostream, value[i]);
  }

}
