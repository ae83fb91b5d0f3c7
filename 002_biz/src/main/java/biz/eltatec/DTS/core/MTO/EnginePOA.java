/*
 * Server side base for the engine. The ORB calls _invoke with an operation name, which a shared
 * static table maps to a case index. Each case reads the arguments from the request, calls the
 * abstract method a subclass supplies, and writes any results into the reply. _this returns this
 * servant's reference narrowed to Engine.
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

public abstract class EnginePOA extends Servant implements InvokeHandler, EngineOperations {
    /**
     * Maps operation names to case indexes and is filled once in the static block. The numbers
     * only have to match the switch cases below, not the order of the interface methods.
     */
    private static final Hashtable opsHash = new Hashtable();
    /**
     * Repository ids reported by _all_interfaces, with the engine id before the base object id.
     */
    private String[] ids = {"IDL:biz/eltatec/DTS/core/MTO/Engine:1.0","IDL:omg.org/CORBA/Object:1.0"};

    static {
        opsHash.put("ping", new Integer(0));
        opsHash.put("registerRemoteCallback", new Integer(1));
        opsHash.put("processDocument", new Integer(2));
        opsHash.put("registerLocalCallback", new Integer(3));
        opsHash.put("abort", new Integer(4));
        opsHash.put("shutdown", new Integer(5));
    }

    public Engine _this() {
        return EngineHelper.narrow(_this_object());
    }

    public Engine _this(ORB orb) {
        return EngineHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream input, ResponseHandler handler) throws SystemException {
        OutputStream out = null;
        Integer opsIndex = (Integer)opsHash.get(method);
        // An operation name not in the table is answered with BAD_OPERATION naming it, for example
        // "pause not found".
        if(opsIndex == null) {
            throw new BAD_OPERATION(new StringBuilder().append(method).append(" not found").toString());
        }
        switch(opsIndex.intValue()) {
            case 2: {
                // Arguments are read in the order the caller wrote them: the parameter list first,
                // then the file list. Changing this order breaks the wire format.
                String[] inputParameters = ParameterListHelper.read(input);
                biz.eltatec.DTS.core.MTO.TFO[] inputFiles = FileListHelper.read(input);
                // The holders start empty and receive processDocument's outputs. An implementation
                // must set both values, because writing a null array throws NullPointerException.
                ParameterListHolder outputParameters = new ParameterListHolder();
                FileListHolder outputFiles = new FileListHolder();
                out = handler.createReply();
                // The reply holds the return code first, then the output parameter list, then the
                // output file list.
                apiErrorCodeHelper.write(out, processDocument(inputParameters, inputFiles, outputParameters, outputFiles));
                outputParameters._write(out);
                outputFiles._write(out);
                break;
            }
            case 1: {
                RemoteCallback cbref = RemoteCallbackHelper.read(input);
                out = handler.createReply();
                registerRemoteCallback(cbref);
                break;
            }
            case 4: {
                out = handler.createReply();
                abort();
                break;
            }
            case 3: {
                LocalCallback cbref = LocalCallbackHelper.read(input);
                out = handler.createReply();
                registerLocalCallback(cbref);
                break;
            }
            case 0: {
                out = handler.createReply();
                ping();
                break;
            }
            case 5: {
                // shutdown arrives as one string followed by two booleans, force then wait, in
                // parameter order.
                String reason = input.read_string();
                boolean force = input.read_boolean();
                boolean wait = input.read_boolean();
                out = handler.createReply();
                shutdown(reason, force, wait);
                break;
            }
        }
        return out;
    }

    public String[] _all_interfaces(POA poa, byte[] obj_id) {
        return ids;
    }

    public abstract void registerRemoteCallback(RemoteCallback cbref);
    public abstract void registerLocalCallback(LocalCallback cbref);
    public abstract void ping();
    public abstract void abort();
    public abstract void shutdown(String reason, boolean force, boolean wait);
    public abstract apiErrorCode processDocument(
        String[] inputParameters,
        biz.eltatec.DTS.core.MTO.TFO[] inputFiles,
        ParameterListHolder outputParameters,
        FileListHolder outputFiles);
}
