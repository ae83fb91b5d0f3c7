/*
 * Marshals DTSException as its repository id followed by one description string, and moves it in
 * and out of an Any through the same write and read. The type code is built lazily on first use
 * under the class lock.
 */
package biz.eltatec.DTS.core;

public class DTSExceptionHelper
{
  private static String  _id = "IDL:biz/eltatec/DTS/core/DTSException:1.0";

  public static void insert (org.omg.CORBA.Any a, biz.eltatec.DTS.core.DTSException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static biz.eltatec.DTS.core.DTSException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (biz.eltatec.DTS.core.DTSExceptionHelper.id (), "DTSException", new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember (
            "description",
            org.omg.CORBA.ORB.init ().create_string_tc (0),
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

  public static biz.eltatec.DTS.core.DTSException read (org.omg.CORBA.portable.InputStream istream)
  {
    // Built with the no-argument constructor and filled in afterwards. The leading string must
    // equal id(), or MARSHAL is raised before the description is touched.
    biz.eltatec.DTS.core.DTSException value = new biz.eltatec.DTS.core.DTSException ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    value.description = istream.read_string ();
    return value;
  }

  /**
   * Writes the id first and the description second, the order read expects; a DTSException thrown
   * in _invoke reaches clients this way.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.DTSException value)
  {
    // write the repository ID
    ostream.write_string (id ());

    // write the description member
    ostream.write_string (value.description);
  }

}
