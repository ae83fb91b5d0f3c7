/*
 * Converts BadType to and from CORBA streams and Any values. Two strings make up the encoding,
 * repository id then decription, and write and read must keep that order; read throws MARSHAL if
 * the first string is not this id. insert and extract reuse write and read, and the type code is
 * built once at class load.
 */
package biz.eltatec.DTS.core.repositories;

public class BadTypeHelper
{
  /**
   * Bound 0 on the member's string type code leaves the text length unlimited.
   */
  private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init ().create_exception_tc (id (), "BadType",
      new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember ("decription", org.omg.CORBA.ORB.init ().create_string_tc (0), null)});

  public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.repositories.BadType s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.repositories.BadType extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/repositories/BadType:1.0";
  }

  public static biz.eltatec.DTS.core.repositories.BadType read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.repositories.BadType value = new biz.eltatec.DTS.core.repositories.BadType ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    value.decription = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.repositories.BadType value)
  {
    // write the repository id
    ostream.write_string (id ());

    ostream.write_string (value.decription);
  }

}
