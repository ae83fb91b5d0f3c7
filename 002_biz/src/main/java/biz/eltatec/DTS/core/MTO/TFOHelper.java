/*
 * Converts TFO values to and from CORBA streams and Any containers, marshalling the struct as its
 * type string followed by its byte sequence and handing each member to the FileType and UFO
 * helpers. insert and extract go through write and read, and type supplies the struct TypeCode
 * used to tag an Any.
 */
package biz.eltatec.DTS.core.MTO;

/***
	** Typed File Object, keeps the content of a file together with its type
	**
	*/
public class TFOHelper
{
  private static String  _id = "IDL:biz/eltatec/DTS/core/MTO/TFO:1.0";

  public static void insert (org.omg.CORBA.Any a, biz.eltatec.DTS.core.MTO.TFO that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.MTO.TFO extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Built once when the class loads; both members are aliases, and the bound of 0 makes the string
   * and the octet sequence unbounded.
   */
  private static org.omg.CORBA.TypeCode __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (biz.eltatec.DTS.core.MTO.TFOHelper.id (), "TFO", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
              "type",
              org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.MTO.FileTypeHelper.id (), "FileType", org.omg.CORBA.ORB.init ().create_string_tc (0)),
              null),
            new org.omg.CORBA.StructMember (
              "file",
              org.omg.CORBA.ORB.init ().create_alias_tc (biz.eltatec.DTS.core.MTO.UFOHelper.id (), "UFO", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet))),
              null)
          });
  public static org.omg.CORBA.TypeCode type ()
  {
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static biz.eltatec.DTS.core.MTO.TFO read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.MTO.TFO value = new biz.eltatec.DTS.core.MTO.TFO ();
    // Members are read in the same order write emits them, type first and then file; changing one
    // order without the other breaks decoding.
    value.type = biz.eltatec.DTS.core.MTO.FileTypeHelper.read (istream);
    value.file = biz.eltatec.DTS.core.MTO.UFOHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.MTO.TFO value)
  {
    biz.eltatec.DTS.core.MTO.FileTypeHelper.write (ostream, value.type);
    biz.eltatec.DTS.core.MTO.UFOHelper.write (ostream, value.file);
  }

}
