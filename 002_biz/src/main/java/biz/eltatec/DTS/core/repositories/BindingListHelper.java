/*
 * Converts arrays of Binding, the BindingList sequence, to and from CORBA streams and Any values.
 * The encoding is a length followed by each element in turn, with BindingHelper handling every
 * element, so read and write depend on that helper's field order. insert and extract reuse write
 * and read.
 */
package biz.eltatec.DTS.core.repositories;

// list of object structures
public class BindingListHelper
{
  /**
   * Alias named BindingList over an unbounded sequence whose element type code repeats
   * BindingHelper's id, name and members inline.
   */
  private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.repositories.BindingListHelper.id (), "BindingList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_struct_tc (biz.eltatec.DTS.core.repositories.BindingHelper.id (),"Binding",new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember ("name",org.omg.CORBA.ORB.init ().create_string_tc (0),null),new org.omg.CORBA.StructMember ("obj",org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:omg.org/CORBA/Object:1.0", "org.omg.CORBA.Object"),null)})));

  public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.repositories.Binding[] s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.repositories.Binding[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/repositories/BindingList:1.0";
  }

  public static biz.eltatec.DTS.core.repositories.Binding[] read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.repositories.Binding value[] = null;
    // The length is an IDL long read before anything else and sizes the array, so a stream
    // starting with 2 yields two slots, each filled by one BindingHelper.read, while 0 gives an
    // empty array.
    int _len0 = istream.read_long ();
    value = new biz.eltatec.DTS.core.repositories.Binding[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = biz.eltatec.DTS.core.repositories.BindingHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.repositories.Binding[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      biz.eltatec.DTS.core.repositories.BindingHelper.write (ostream, value[_i0]);
  }

}
