/*
 * Abstract server-side base for Engine. The ORB calls _invoke with an operation name, which is
 * looked up in a static table mapping names to indices, and the switch dispatches to the matching
 * abstract method. Each branch reads the arguments from the request stream in declaration order,
 * creates the reply stream, runs the operation and writes any results to the reply. Subclasses
 * implement the six operations; _this narrows this servant's object reference to Engine.
 */
package MTO;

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

public abstract class EnginePOA extends Servant implements InvokeHandler, MTO.EngineOperations {
   /**
    * Shared by all instances and filled once in the static block below. Each index must match a
    * case label in _invoke.
    */
   private static final Hashtable m_opsHash = new Hashtable();
   /**
    * Repository ids returned by _all_interfaces, most derived first.
    */
   private String [] ids = {"IDL:MTO/Engine:1.0", "IDL:omg.org/CORBA/Object:1.0"};

   static {
      m_opsHash.put("ping", new Integer(0));
      m_opsHash.put("registerRemoteCallback", new Integer(1));
      m_opsHash.put("processDocument", new Integer(2));
      m_opsHash.put("registerLocalCallback", new Integer(3));
      m_opsHash.put("abort", new Integer(4));
      m_opsHash.put("shutdown", new Integer(5));
   }


   public Engine _this() {
      return EngineHelper.narrow(_this_object());
   }

   public Engine _this(ORB orb) {
      return EngineHelper.narrow(_this_object(orb));
   }


   public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh)
                        throws SystemException {
      OutputStream out = null;
      java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(opName);
      // An unknown operation name reaches the client as BAD_OPERATION.
      if (opsIndex == null)
         throw new BAD_OPERATION(opName+" not found");
      switch (opsIndex.intValue()) {
         case 0:
         {
            out = rh.createReply();
            ping();
            break;
         }
         case 1:
         {
            RemoteCallback cbref = RemoteCallbackHelper.read(in);
            out = rh.createReply();
            registerRemoteCallback(cbref);
            break;
         }
         case 2:
         {
            // Arguments are read in declaration order, the parameter list first and then the file
            // list; swapping them would misread the stream.
            String[] inputParameters = ParameterListHelper.read(in);
            TFO[] inputFiles = FileListHelper.read(in);
            // Fresh empty holders for the out parameters; processDocument is expected to set their
            // values.
            ParameterListHolder outputParameters = new ParameterListHolder();
            FileListHolder outputFiles = new FileListHolder();
            out = rh.createReply();
            // The return code is written first, then the two out parameters in declaration order.
            // A null file list in outputFiles makes FileListHelper.write throw
            // NullPointerException.
            apiErrorCodeHelper.write(out, processDocument(inputParameters, inputFiles, outputParameters, outputFiles));
            outputParameters._write(out);
            outputFiles._write(out);
            break;
         }
         case 3:
         {
            LocalCallback cbref = LocalCallbackHelper.read(in);
            out = rh.createReply();
            registerLocalCallback(cbref);
            break;
         }
         case 4:
         {
            out = rh.createReply();
            abort();
            break;
         }
         case 5:
         {
            // Reads the reason, then force, then wait, in the order the client wrote them.
            String reason = in.read_string();
            boolean force = in.read_boolean();
            boolean wait = in.read_boolean();
            out = rh.createReply();
            shutdown(reason, force, wait);
            break;
         }
      }
      // Every index in the table has a case, so out is set for every name that passed the lookup.
      return out;
   }

   public String [] _all_interfaces (POA poa, byte [] obj_id) {
      return ids;
   }


   public abstract void ping();
   public abstract void abort();
   public abstract void shutdown(String reason, boolean force, boolean wait);
   public abstract void registerLocalCallback(LocalCallback cbref);
   public abstract void registerRemoteCallback(RemoteCallback cbref);
   public abstract apiErrorCode processDocument(String[] inputParameters, TFO[] inputFiles, ParameterListHolder outputParameters, FileListHolder outputFiles);

} // class EnginePOA
