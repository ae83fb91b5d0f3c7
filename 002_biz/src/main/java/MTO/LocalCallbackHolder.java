/*
 * Holder for a LocalCallback reference, used for out and inout parameters. Its type, read and
 * write methods each delegate to LocalCallbackHelper, and reading replaces the current value with
 * the reference read from the stream.
 */
package MTO;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class LocalCallbackHolder implements Streamable {

  public LocalCallback value;

  public LocalCallbackHolder() {
  }

  public LocalCallbackHolder( LocalCallback value )
  {
    this.value = value;
  }


  public TypeCode _type(){
    return LocalCallbackHelper.type();
  }

  public void _read(InputStream _in){
    value = LocalCallbackHelper.read(_in);
  }

  public void _write(OutputStream _out){
    LocalCallbackHelper.write(_out,value);
  }

}
