/*
 * Converts between CORBA object references and DTSComponent. read and extract both end in narrow,
 * which either reuses a local instance or wraps the reference's delegate in a stub after a type
 * check. write and insert pass the reference on as a plain object.
 */
package biz.eltatec.DTS.core;

public class DTSComponentHelper
{
  public static void insert (org.omg.CORBA.Any a, biz.eltatec.DTS.core.DTSComponent that)
  {
    a.insert_Object (that);
  }

  public static biz.eltatec.DTS.core.DTSComponent extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Not cached: a new interface type code is created on each call.
    return org.omg.CORBA.ORB.init ().create_interface_tc ( "IDL:biz/eltatec/DTS/core/DTSComponent:1.0", "DTSComponent" );
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:biz/eltatec/DTS/core/DTSComponent:1.0";

  public static biz.eltatec.DTS.core.DTSComponent read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.DTSComponent value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static biz.eltatec.DTS.core.DTSComponent narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof biz.eltatec.DTS.core.DTSComponent)
      return (biz.eltatec.DTS.core.DTSComponent)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else
    {
      // Reached only after _is_a has confirmed the id; the new stub shares the reference's
      // delegate, so its calls go to the same target.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      biz.eltatec.DTS.core._DTSComponentStub stub = new biz.eltatec.DTS.core._DTSComponentStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
