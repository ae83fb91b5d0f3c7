/*
 * Static CORBA helper for FileType, an alias of an unbounded string. On streams and in Any values
 * it is handled as a plain string. Its type code is built once at class load and names the alias
 * under its repository id.
 */
package MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FileTypeHelper {

  private static TypeCode _type = 	ORB.init().create_alias_tc(id(), "FileType",
  					ORB.init().create_string_tc(0));


   public static void insert(Any any, String s) {
      any.insert_string(s);
   }

   public static String extract(Any any) {
      return any.extract_string();
   }


   public static TypeCode type() {
      return _type;
   }


   public static String id() {
      return "IDL:MTO/FileType:1.0";

   }


  public static String read(InputStream _in) {
    String _result;
    _result = _in.read_string();
    return _result;
  }


  public static void write(OutputStream _out, String _s) {
    _out.write_string(_s);
  }

}
