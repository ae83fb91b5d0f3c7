/*
 * Holder for a FileList array, used for out parameters such as processDocument's output files.
 * Reading replaces value with a new array, and writing encodes the current value, which must not
 * be null.
 */
package MTO;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FileListHolder implements Streamable {

  public TFO[] value;

  public FileListHolder(){
  }

  public FileListHolder(TFO[] initial){
    value = initial;
  }

  public TypeCode _type(){
    return FileListHelper.type();
  }

  public void _read(InputStream in){
    value = FileListHelper.read(in);
  }

  public void _write(OutputStream out){
    FileListHelper.write(out,value);
  }

}
