/*
 * Static CORBA helper for LocalCallback references. It puts them into and takes them out of Any
 * values, reads and writes them on streams, and builds their interface type code under the
 * repository id. Each read or extract goes through narrow. If the object already implements
 * LocalCallback, narrow returns it as is. Otherwise it checks the type with _is_a and wraps the
 * object's delegate in a new stub.
 */
package MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class LocalCallbackHelper {

  public static void insert( Any any, LocalCallback val )
  {
    any.insert_Object(val);
  }

  public static LocalCallback extract( Any any )
  {
    return narrow(any.extract_Object());
  }

   public static TypeCode type() {
      // Builds a new type code on every call rather than caching one.
      ORB orb = ORB.init();

      return orb.create_interface_tc(id(), "LocalCallback");
   }


   public static String id() {
      return "IDL:MTO/LocalCallback:1.0";
   }


  public static LocalCallback read( InputStream _in )
  {
    return narrow( _in.read_Object());
  }

  public static void write( OutputStream _out, LocalCallback _s )
  {
    _out.write_Object(_s);
  }

  public static LocalCallback narrow(org.omg.CORBA.Object obj)
  {
    if( obj == null )
      return null;
    else if( obj instanceof LocalCallback )
      return (LocalCallback)obj;
    else if( !obj._is_a(id()) )
      throw new BAD_PARAM("Narrow failed");

    // The stub shares the original object's delegate, so calls on it reach the same object.
    _LocalCallbackStub stub = new _LocalCallbackStub();
    stub._set_delegate(((ObjectImpl)obj)._get_delegate());
    return stub;
  }

}
