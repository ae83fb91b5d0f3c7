package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.DTSException;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side stub for DtsRepository. Every operation follows one pattern: when the target is
 * remote, it marshals the arguments into a request and decodes the reply. When the target is
 * co-located, it calls the servant's operations directly. The remote and local branches must take
 * the same arguments in the same order, or the two paths behave differently.
 */
public class _DtsRepositoryStub extends ObjectImpl implements DtsRepository
{


    //	operations for IDL interface biz.eltatec.DTS.core.repositories.DtsRepository

    public Binding[] listHosts() 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    // The loop exists only for the remarshal case below. Every other path returns or throws on the
    // first pass.
    while (true) {
        if (!this._is_local())
        {
            try
            {
                // The operation name must match the IDL operation name exactly. The server
                // dispatches on this string. The true flag asks for a reply, so the call blocks
                // until the server answers or an exception arrives.
                org.omg.CORBA.portable.OutputStream _output = this._request("listHosts", true);
                _input = this._invoke(_output);
                Binding[] _result = biz.eltatec.DTS.core.repositories.BindingListHelper.read(_input);
                return _result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                // The ORB raises RemarshalException when the request has to be sent again, for
                // example after a location forward. Continuing rebuilds the request from scratch,
                // so arguments must never be written outside this try block.
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                // listHosts declares no user exceptions. Any application exception is therefore
                // unexpected and surfaces as an unchecked RuntimeException carrying the repository
                // id.
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            }
            finally
            {
                // This runs on every exit, including return, remarshal and throw. _input is still
                // null if _invoke failed before a reply arrived.
                this._releaseReply(_input);
            }
        }
        else
        {
            // The co-located path. The preinvoke and postinvoke calls bracket the direct call, and
            // the remarshal loop does not apply here.
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("listHosts", _opsClass);
            // A null ServantObject means the ORB offers no local servant. This stub does not fall
            // back to the remote path.
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            // The cast assumes the local servant implements DtsRepositoryOperations. Otherwise it
            // fails with ClassCastException before any postinvoke.
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                Binding[] _result;
                _result = _self.listHosts();
                return _result;
            }
            finally
            {
                // Must pair with the successful preinvoke above, even when the servant throws.
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    public String[] listComponents() 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("listComponents", true);
                _input = this._invoke(_output);
                String[] _result = biz.eltatec.DTS.core.repositories.NameListHelper.read(_input);
                return _result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            }
            finally
            {
                this._releaseReply(_input);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("listComponents", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                String[] _result;
                _result = _self.listComponents();
                return _result;
            }
            finally
            {
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    /**
     * NotFound is the only user exception decoded here. Any other repository id becomes a
     * RuntimeException.
     */
    public String[] getHostComponents(String hostName)
                               throws NotFound 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("getHostComponents", true);
                _output.write_string(hostName);
                _input = this._invoke(_output);
                String[] _result = biz.eltatec.DTS.core.repositories.NameListHelper.read(_input);
                return _result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                String _exception_id = _exception.getId();
                // The id string must match the IDL repository id of NotFound character for
                // character. Otherwise a real NotFound reaches the caller as a RuntimeException.
                if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
                {
                    throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_exception.getInputStream());
                }
                else
                {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            }
            finally
            {
                this._releaseReply(_input);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("getHostComponents", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                String[] _result;
                _result = _self.getHostComponents(hostName);
                return _result;
            }
            finally
            {
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    /**
     * Declares five user exceptions. Each one needs its own repository-id branch below, or it will
     * surface as a RuntimeException instead of the checked type.
     */
    public void storeObject(String ior,
            PropValuePair[] props,
            String p)
            throws RepositoryFull, BadOperation, NotFound, BadPath, DataStoreException 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("storeObject", true);
                // The write order ior, props, p must match the order in which the server reads
                // them. p is marshalled through PathHelper rather than write_string, so its wire
                // encoding follows the Path IDL type.
                _output.write_string(ior);
                biz.eltatec.DTS.core.repositories.PropertyListHelper.write(_output,props);
                biz.eltatec.DTS.core.repositories.PathHelper.write(_output,p);
                _input = this._invoke(_output);
                // Nothing is read from the reply, but _input is still assigned so the finally
                // block releases it.
                return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                String _exception_id = _exception.getId();
                // The order of these checks does not matter because the ids are distinct. Each
                // helper reads the exception body from the exception's own stream, not from
                // _input.
                if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0"))
                {
                    throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_exception.getInputStream());
                }
                else if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadPath:1.0"))
                {
                    throw biz.eltatec.DTS.core.repositories.BadPathHelper.read(_exception.getInputStream());
                }
                else if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
                {
                    throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_exception.getInputStream());
                }
                else if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0"))
                {
                    throw biz.eltatec.DTS.core.repositories.BadOperationHelper.read(_exception.getInputStream());
                }
                else if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0"))
                {
                    throw biz.eltatec.DTS.core.repositories.RepositoryFullHelper.read(_exception.getInputStream());
                }
                else
                {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            }
            finally
            {
                this._releaseReply(_input);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("storeObject", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                _self.storeObject(ior,props,p);
                return;
            }
            finally
            {
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    /**
     * shutdown reports failures as the core DTSException, not one of the repository exceptions.
     */
    public void shutdown(String reason,
              boolean force,
              boolean _wait)
              throws DTSException 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("shutdown", true);
                // force and _wait are both booleans, so swapping them still compiles but silently
                // exchanges their meaning on the server. Keep the order reason, force, _wait.
                _output.write_string(reason);
                _output.write_boolean(force);
                _output.write_boolean(_wait);
                _input = this._invoke(_output);
                return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:biz/eltatec/DTS/core/DTSException:1.0"))
                {
                    throw biz.eltatec.DTS.core.DTSExceptionHelper.read(_exception.getInputStream());
                }
                else
                {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            }
            finally
            {
                this._releaseReply(_input);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("shutdown", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                _self.shutdown(reason,force,_wait);
                return;
            }
            finally
            {
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    /**
     * The node and label go through their IDL helpers, so their encoding follows those types.
     */
    public void unlink(Node from,
            String l)
            throws NotFound, DataStoreException 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("unlink", true);
                // The node is written before the label, matching the parameter order of unlink.
                NodeHelper.write(_output, from);
                LabelHelper.write(_output, l);
                _input = this._invoke(_output);
                return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                String _exception_id = _exception.getId();
                if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0"))
                {
                    throw DataStoreExceptionHelper.read(_exception.getInputStream());
                }
                else if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
                {
                    throw NotFoundHelper.read(_exception.getInputStream());
                }
                else
                {
                    throw new RuntimeException("Unexpected exception " + _exception_id);
                }
            }
            finally
            {
                this._releaseReply(_input);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("unlink", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                _self.unlink(from, l);
                return;
            }
            finally
            {
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    /**
     * ping sends no arguments and reads no result. A normal return only shows the call completed
     * without an exception.
     */
    public void ping() 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("ping", true);
                _input = this._invoke(_output);
                return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            }
            finally
            {
                this._releaseReply(_input);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("ping", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                _self.ping();
                return;
            }
            finally
            {
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    /**
     * Declares no user exceptions, so any application exception becomes a RuntimeException.
     */
    public boolean isComponentInstalled(String hostName,
                         String compName) 
{
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("isComponentInstalled", true);
                // Both arguments are strings, so swapping hostName and compName would go unnoticed
                // at compile time. Keep the host first.
                _output.write_string(hostName);
                _output.write_string(compName);
                _input = this._invoke(_output);
                // The result is a single boolean read straight from the reply.
                boolean _result = _input.read_boolean();
                return _result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                String _exception_id = _exception.getId();
                throw new RuntimeException("Unexpected exception " + _exception_id);
            }
            finally
            {
                this._releaseReply(_input);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("isComponentInstalled", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                boolean _result;
                _result = _self.isComponentInstalled(hostName,compName);
                return _result;
            }
            finally
            {
                _servant_postinvoke(_servant);
            }
        }
    } 
}

    /**
     * Same pattern as getHostComponents, but the reply decodes into ParameterDescriptor[] through
     * ParameterDescriptorListHelper.
     */
    public ParameterDescriptor[] getServiceOutputParameters(String serviceName) throws NotFound
    {
        org.omg.CORBA.portable.InputStream _input = null;
        
        while (true) {
            if (!this._is_local())
            {
                try
                {
                    org.omg.CORBA.portable.OutputStream _output = this._request("getServiceOutputParameters", true);
                    _output.write_string(serviceName);
                    _input = this._invoke(_output);
                    ParameterDescriptor[] _result = ParameterDescriptorListHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception)
                {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _exception_id = _exception.getId();
                    if (_exception_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
                    {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_exception.getInputStream());
                    }
                    else
                    {
                        throw new RuntimeException("Unexpected exception " + _exception_id);
                    }
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("getServiceOutputParameters", _opsClass);
                if(_servant == null)
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
                try
                {
                    ParameterDescriptor[] _result;
                    _result = _self.getServiceOutputParameters(serviceName);
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_servant);
                }
            }
        } 
    }
}
