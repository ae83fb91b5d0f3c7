/*
 * Converts DataStoreException to and from CORBA streams and Any values. The encoded form is the
 * repository id then the description; read verifies the id first, throwing MARSHAL on any other
 * value, and only then reads the text. insert and extract reuse write and read, and the shared
 * type code is built once at class load.
 */
package biz.eltatec.DTS.core.repositories;

public class DataStoreExceptionHelper
{
  private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init ().create_exception_tc (id (), "DataStoreException",
      new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember ("description", org.omg.CORBA.ORB.init ().create_string_tc (0), null)});

  public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.repositories.DataStoreException s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.repositories.DataStoreException extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0";
  }

  public static biz.eltatec.DTS.core.repositories.DataStoreException read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.repositories.DataStoreException value = new biz.eltatec.DTS.core.repositories.DataStoreException ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");

    // Second and final string of the encoding; a description of "disk full" arrives as the id
    // followed by "disk full".
    value.description = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.repositories.DataStoreException value)
  {
    // write the repository id
    ostream.write_string (id ());

    ostream.write_string (value.description);
  }

}
