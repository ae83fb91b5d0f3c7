/*
 * Marshals a byte array as a CORBA octet sequence and moves it into or out of an Any, with a
 * TypeCode that describes it as an alias of an unbounded octet sequence.
 */
package biz.eltatec.DTS.core.MTO;

/***
	** Untyped File Object , keeps content of a file
	**
	*/
public class UFOHelper
{
  private static String  _id = "IDL:biz/eltatec/DTS/core/MTO/UFO:1.0";

  public static void insert (org.omg.CORBA.Any a, byte[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static byte[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.MTO.UFOHelper.id (), "UFO", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet)));
  public static org.omg.CORBA.TypeCode type ()
  {
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static byte[] read (org.omg.CORBA.portable.InputStream istream)
  {
    byte value[] = null;
    // The length prefix comes first: a prefix of 3 allocates a three-byte array and reads exactly
    // three octets into it, and a prefix of 0 yields an empty array.
    int _len0 = istream.read_long ();
    value = new byte[_len0];
    istream.read_octet_array (value, 0, _len0);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[] value)
  {
    ostream.write_long (value.length);
    ostream.write_octet_array (value, 0, value.length);
  }

}
