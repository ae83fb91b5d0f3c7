/*
 * Converts Binding to and from CORBA streams and Any values. A Binding is encoded as its name
 * string followed by its object reference with no field labels or repository id, so write and read
 * have to keep this order. insert and extract reuse write and read, and the type code is built
 * once at class load.
 */
package biz.eltatec.DTS.core.repositories;

public class BindingHelper
{
  private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "Binding",
      new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember ("name", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
      new org.omg.CORBA.StructMember ("obj",
      org.omg.CORBA.ORB.init ().create_interface_tc ("IDL:omg.org/CORBA/Object:1.0", "org.omg.CORBA.Object"), null)});

  public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.repositories.Binding s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.repositories.Binding extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/repositories/Binding:1.0";
  }

  public static biz.eltatec.DTS.core.repositories.Binding read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.repositories.Binding value = new biz.eltatec.DTS.core.repositories.Binding ();
    value.name = istream.read_string ();
    // The reference comes back typed only as org.omg.CORBA.Object; narrowing to a specific
    // interface has to happen after this returns.
    value.obj = istream.read_Object ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.repositories.Binding value)
  {
    ostream.write_string (value.name);
    ostream.write_Object (value.obj);
  }

}
