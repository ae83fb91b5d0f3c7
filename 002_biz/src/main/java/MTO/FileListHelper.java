/*
 * Static CORBA helper for FileList, a sequence of TFO structs. read and write send a list over a
 * stream as a long element count followed by each TFO in order. insert and extract wrap that same
 * encoding in an Any. The type code is built once at class load. It is an alias for an unbounded
 * sequence of TFO structs, each holding a FileType string alias and a UFO sequence alias.
 */
package MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class FileListHelper {

  /**
   * A bound of 0 makes both the sequences and the string unbounded.
   */
  private static TypeCode _type = 	ORB.init().create_alias_tc(id(), "FileList",
  					ORB.init().create_sequence_tc(0, 
  						ORB.init().create_struct_tc(TFOHelper.id(), "TFO",
  							new StructMember[] { 
  								new StructMember("type",
  									ORB.init().create_alias_tc(FileTypeHelper.id(), "FileType",ORB.init().create_string_tc(0)),null),
  								new StructMember("file",
  									ORB.init().create_alias_tc(UFOHelper.id(), "UFO", 
  										ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(10)))),null)
  								 })));


   public static void insert(Any any, TFO[] s) {
      any.type(type());
      OutputStream out = any.create_output_stream();
      write(out, s);
      // The value is written to a temporary stream and read back with this type code, so the Any
      // holds it as a FileList.
      any.read_value(out.create_input_stream(), type());
   }
  
   public static TFO[] extract(Any any) {
      return read(any.create_input_stream());
   }


   public static TypeCode type() {
      return _type;
   }


   public static String id() {
      return "IDL:MTO/FileList:1.0";

   }


  public static TFO[] read(InputStream _in) {
    TFO[] _result;
    // The count comes first; a negative count makes the array allocation throw
    // NegativeArraySizeException.
    int _l_result2 = _in.read_long();
    _result = new TFO[_l_result2];
    for(int i=0; i < _result.length; i++) {
      _result[i] = TFOHelper.read(_in);
    }
    return _result;
  }


  public static void write(OutputStream _out, TFO[] _s) {
    // A null array throws NullPointerException here before anything is written.
    _out.write_long(_s.length);
    for(int i=0; i < _s.length; i++) {
      TFOHelper.write(_out, _s[i]);
    }
  }

}
