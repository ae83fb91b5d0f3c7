/*
 * Lets a class that implements only EngineOperations be served through EnginePOA. The tie inherits
 * the request dispatch and forwards each of the six operations to a held delegate. A POA given at
 * construction replaces the default one used for activation.
 */
package biz.eltatec.DTS.core.engines;

import biz.eltatec.DTS.core.DTSException;
import biz.eltatec.DTS.core.Task;

import org.omg.PortableServer.POA;

/**
 *Execution engine interface.
 */
public class EnginePOATie extends EnginePOA
{

    private biz.eltatec.DTS.core.engines.EngineOperations _delegate;
    private POA _poa;

    public EnginePOATie(biz.eltatec.DTS.core.engines.EngineOperations delegate)
    {
        _delegate = delegate;
    }

    public EnginePOATie(biz.eltatec.DTS.core.engines.EngineOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public POA _default_POA()
    {
        // Without a POA from the constructor, this falls back to the inherited default, the root
        // POA.
        if (_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }

    public Engine _this()
    {
        return EngineHelper.narrow(_this_object());
    }

    public Engine _this(org.omg.CORBA.ORB orb)
    {
        return EngineHelper.narrow(_this_object(orb));
    }

    public biz.eltatec.DTS.core.engines.EngineOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replacing the delegate redirects later calls at once. With a null delegate, each forwarded
     * call fails with NullPointerException.
     */
    public void _delegate(biz.eltatec.DTS.core.engines.EngineOperations delegate)
    {
        _delegate = delegate;
    }

    public String name()
    {
        return _delegate.name();
    }

    public void abortExecution(String _task) throws EngineException
    {
        _delegate.abortExecution(_task);
    }

    public void ping()
    {
        _delegate.ping();
    }

    public Task execute(Task _task) throws EngineException
    {
        return _delegate.execute(_task);
    }

    public String id()
    {
        return _delegate.id();
    }

    public void shutdown(String _reason, boolean _force, boolean _wait) throws DTSException
    {
        _delegate.shutdown(_reason, _force, _wait);
    }

}
