/*
 * Holder for an Engine reference, used for out and inout parameters. Its type, read and write
 * methods each delegate to EngineHelper, and reading replaces value.
 */
package MTO;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class EngineHolder implements Streamable {

  public Engine value;

  public EngineHolder() {
  }

  public EngineHolder( Engine value )
  {
    this.value = value;
  }


  public TypeCode _type(){
    return EngineHelper.type();
  }

  public void _read(InputStream _in){
    value = EngineHelper.read(_in);
  }

  public void _write(OutputStream _out){
    EngineHelper.write(_out,value);
  }

}
