/*
 * Server side base for the local callback. _invoke maps the operation name through a static table
 * to an index, reads the arguments, calls the abstract method a subclass supplies, and writes the
 * method's boolean result into the reply. Names not in the table raise BAD_OPERATION.
 */
package biz.eltatec.DTS.core.MTO;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class LocalCallbackPOA extends Servant implements InvokeHandler, LocalCallbackOperations {
    private static final Hashtable opsHash = new Hashtable();

    /**
     * Repository ids reported by _all_interfaces, with the callback id before the base object id.
     */
    private String[] ids = { "IDL:biz/eltatec/DTS/core/MTO/LocalCallback:1.0",
            "IDL:omg.org/CORBA/Object:1.0" };

    static {
        opsHash.put("tick", new Integer(0));
        opsHash.put("startDocument", new Integer(1));
    }

    public LocalCallback _this() {
        return LocalCallbackHelper.narrow(_this_object());
    }

    public LocalCallback _this(ORB orb) {
        return LocalCallbackHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) throws SystemException {
        OutputStream _out = null;

        Integer opsIndex = (Integer)opsHash.get(method);
        if (opsIndex == null)
            throw new BAD_OPERATION(new StringBuilder().append(method).append(" not found").toString());
        switch (opsIndex.intValue()) {
            case 0: {
                // tick reads two strings, source then target, and replies with a single boolean.
                String src = _input.read_string();
                String tgt = _input.read_string();
                _out = handler.createReply();
                _out.write_boolean(tick(src, tgt));
                break;
            }
            case 1: {
                // startDocument's size arrives as a CORBA long, which maps to a 32-bit int, and
                // the boolean answer is written after the reply is created.
                int size = _input.read_long();
                _out = handler.createReply();
                _out.write_boolean(startDocument(size));
                break;
            }
        }

        return _out;
    }

    public String[] _all_interfaces(POA poa, byte[] obj_id) {
        return ids;
    }

    public abstract boolean tick(String src, String tgt);

    public abstract boolean startDocument(int size);
}
