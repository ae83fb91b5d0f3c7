/*
 * Marshals FilterParam as its name, then a value count as a long, then each value in order. read
 * reverses the same steps, and the Any methods reuse them. The name and each value are handed to
 * ParameterNameHelper and ParameterValueHelper. The struct type code is assembled on first use and
 * spells out the nested value and byte-array types inline.
 */
package biz.eltatec.DTS.core;

public class FilterParamHelper
{
  private static String  _id = "IDL:biz/eltatec/DTS/core/FilterParam:1.0";

  public static void insert (org.omg.CORBA.Any a, biz.eltatec.DTS.core.FilterParam that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.FilterParam extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Describes m_param as an alias of an unbounded string, and m_values as an unbounded
      // sequence of a one-member struct whose m_value is the same ByteArray alias that
      // ByteArrayHelper builds.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (biz.eltatec.DTS.core.FilterParamHelper.id (), "FilterParam", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "m_param",
            org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.ParameterNameHelper.id (), "ParameterName", org.omg.CORBA.ORB.init ().create_string_tc (0)),
            null),
          new org.omg.CORBA.StructMember (
            "m_values",
            org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_struct_tc (biz.eltatec.DTS.core.ParameterValueHelper.id (), "ParameterValue", new org.omg.CORBA.StructMember[]
              {
                new org.omg.CORBA.StructMember (
                  "m_value",
                  org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.ByteArrayHelper.id (), "ByteArray", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (10)))),
                  null)
              })),
            null)
        }
      );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static biz.eltatec.DTS.core.FilterParam read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.FilterParam value = new biz.eltatec.DTS.core.FilterParam ();
    value.m_param = biz.eltatec.DTS.core.ParameterNameHelper.read (istream);
    // A negative count raises MARSHAL before anything is allocated.
    int _len0 = istream.read_long ();
    if (_len0 < 0)
      throw new org.omg.CORBA.MARSHAL ("Invalid sequence length");
    // Capacity is capped at 16 so a large announced count does not reserve memory up front; 3
    // values get capacity 3, while 1000 start at 16 and grow as elements are read.
    java.util.ArrayList<biz.eltatec.DTS.core.ParameterValue> _list = new java.util.ArrayList<biz.eltatec.DTS.core.ParameterValue> (Math.min (_len0, 16));
    for (int i = 0; i < _len0; ++i)
      _list.add (biz.eltatec.DTS.core.ParameterValueHelper.read (istream));
    value.m_values = _list.toArray (new biz.eltatec.DTS.core.ParameterValue[_list.size ()]);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.FilterParam value)
  {
    biz.eltatec.DTS.core.ParameterNameHelper.write (ostream, value.m_param);
    // The count comes before the values, as read expects; an empty array writes 0 and no values.
    ostream.write_long (value.m_values.length);
    for (int i = 0; i < value.m_values.length; ++i)
      biz.eltatec.DTS.core.ParameterValueHelper.write (ostream, value.m_values[i]);
  }

}
