/*
 * Lets any EngineOperations object act as the engine servant without subclassing EnginePOA. Each
 * of the six operations forwards its arguments unchanged to the delegate, and the base class
 * _invoke reaches them through these overrides. The delegate can be swapped at run time, and a POA
 * passed to the constructor replaces the default one.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class EnginePOATie extends EnginePOA {
    private EngineOperations delegate;
    private POA poa;

    public EnginePOATie(EngineOperations delegate) {
        this.delegate = delegate;
    }

    public EnginePOATie(EngineOperations delegate, POA poa) {
        this.delegate = delegate;
        this.poa = poa;
    }

    /**
     * A POA given at construction takes precedence; otherwise the inherited default POA is used.
     */
    public POA _default_POA() {
        if (poa != null) {
            return poa;
        }
        return super._default_POA();
    }

    public Engine _this() {
        return EngineHelper.narrow(_this_object());
    }

    public Engine _this(ORB orb) {
        return EngineHelper.narrow(_this_object(orb));
    }

    public EngineOperations _delegate() {
        return delegate;
    }

    /**
     * Replaces the target for later calls. A null delegate makes every forwarded operation throw
     * NullPointerException.
     */
    public void _delegate(EngineOperations delegate) {
        this.delegate = delegate;
    }

    public void ping()
    {
        delegate.ping();
    }

    public void registerRemoteCallback(RemoteCallback cbref)
    {
        delegate.registerRemoteCallback(cbref);
    }

    public apiErrorCode processDocument(
        String[] inputParameters,
        biz.eltatec.DTS.core.MTO.TFO[] inputFiles,
        ParameterListHolder outputParameters,
        FileListHolder outputFiles)
    {
        return delegate.processDocument(inputParameters, inputFiles, outputParameters, outputFiles);
    }

    public void registerLocalCallback(LocalCallback cbref)
    {
        delegate.registerLocalCallback(cbref);
    }

    public void abort()
    {
        delegate.abort();
    }

    public void shutdown(String reason, boolean force, boolean wait)
    {
        delegate.shutdown(reason, force, wait);
    }

}
