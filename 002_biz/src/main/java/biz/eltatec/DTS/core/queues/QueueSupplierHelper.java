/*
 * Converts QueueSupplier to and from CORBA streams and Any values. As a struct it is encoded as
 * just the m_supplier string, with no repository id in front, so unlike the exception helpers read
 * has no id to check. insert and extract pass through write and read, and the type code is created
 * once at class load.
 */
package biz.eltatec.DTS.core.queues;

public class QueueSupplierHelper
{
  private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "QueueSupplier",
      new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember ("m_supplier", org.omg.CORBA.ORB.init ().create_string_tc (0), null)});

  public static void insert (org.omg.CORBA.Any any, biz.eltatec.DTS.core.queues.QueueSupplier s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    // Writing to a scratch stream and reading it back leaves the Any holding the encoded value.
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.queues.QueueSupplier extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    return _type;
  }

  public static String id ()
  {
    return "IDL:biz/eltatec/DTS/core/queues/QueueSupplier:1.0";
  }

  public static biz.eltatec.DTS.core.queues.QueueSupplier read (org.omg.CORBA.portable.InputStream istream)
  {
    biz.eltatec.DTS.core.queues.QueueSupplier value = new biz.eltatec.DTS.core.queues.QueueSupplier ();
    value.m_supplier = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.queues.QueueSupplier value)
  {
    ostream.write_string (value.m_supplier);
  }

}
