/*
 * Tie servant that lets any EngineOperations implementation serve as an Engine without extending
 * EnginePOA. Each operation forwards to the delegate, which can be replaced at runtime. A POA
 * passed to the constructor becomes the default POA; otherwise the servant falls back to the
 * inherited default.
 */
package MTO;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class EnginePOATie extends EnginePOA {

   /**
    * Each forwarded call throws NullPointerException while this is null.
    */
   private MTO.EngineOperations _delegate;
   private POA _poa;

   public EnginePOATie(EngineOperations delegate) {
      _delegate = delegate;
   }

   public EnginePOATie(EngineOperations delegate, POA poa) {
      _delegate = delegate;
      _poa = poa;
   }

   public POA _default_POA() {
      // Set only by the two-argument constructor.
      if (_poa != null) {
         return _poa;
      }
      return super._default_POA();
   }

   public Engine _this() {
      return EngineHelper.narrow(_this_object());
   }

   public Engine _this(ORB orb) {
      return EngineHelper.narrow(_this_object(orb));
   }


   public MTO.EngineOperations _delegate() {
      return _delegate;
   }

   public void _delegate(MTO.EngineOperations delegate) {
      _delegate = delegate;
   }

   public void ping() {
      _delegate.ping();
   }

   public void registerRemoteCallback(MTO.RemoteCallback cbref) {
      _delegate.registerRemoteCallback(cbref);
   }

   public apiErrorCode processDocument(String[] inputParameters, MTO.TFO[] inputFiles, MTO.ParameterListHolder outputParameters, MTO.FileListHolder outputFiles) {
      return _delegate.processDocument(inputParameters, inputFiles, outputParameters, outputFiles);
   }

   public void registerLocalCallback(MTO.LocalCallback cbref) {
      _delegate.registerLocalCallback(cbref);
   }

   public void abort() {
      _delegate.abort();
   }

   public void shutdown(String reason, boolean force, boolean wait) {
      _delegate.shutdown(reason, force, wait);
   }

} // class EnginePOATie
