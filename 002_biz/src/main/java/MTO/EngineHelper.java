/*
 * Static CORBA helper for Engine references. It puts them into and takes them out of Any values,
 * reads and writes them on streams, and builds their interface type code under the repository id.
 * Each read or extract goes through narrow. If the object already implements Engine, narrow
 * returns it as is. Otherwise it checks the type with _is_a and wraps the object's delegate in a
 * new stub.
 */
package MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class EngineHelper {

  public static void insert( Any any, Engine val )
  {
    any.insert_Object(val);
  }

  public static Engine extract( Any any )
  {
    return narrow(any.extract_Object());
  }

   public static TypeCode type() {
      // Builds a new type code on every call rather than caching one.
      ORB orb = ORB.init();

      return orb.create_interface_tc(id(), "Engine");
   }


   public static String id() {
      return "IDL:MTO/Engine:1.0";
   }


  public static Engine read( InputStream _in )
  {
    return narrow( _in.read_Object());
  }

  public static void write( OutputStream _out, Engine _s )
  {
    _out.write_Object(_s);
  }

  public static Engine narrow(org.omg.CORBA.Object obj)
  {
    if( obj == null )
      return null;
    else if( obj instanceof Engine )
      return (Engine)obj;
    else if( !obj._is_a(id()) )
      throw new BAD_PARAM("Narrow failed");

    // The stub shares the original object's delegate, so calls on it reach the same remote object.
    _EngineStub stub = new _EngineStub();
    stub._set_delegate(((ObjectImpl)obj)._get_delegate());
    return stub;
  }

}
