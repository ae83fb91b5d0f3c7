/*
 * Acts as the client-side proxy for a DTSComponent object. Each method either marshals a request
 * to a remote object or, when the reference is colocated, calls the servant directly through
 * DTSComponentOperations. Remote calls write their arguments in declaration order and read any
 * result, and a finally block releases the reply stream. On a RemarshalException the method calls
 * itself again. An ApplicationException becomes a RuntimeException, except in shutdown, which
 * rethrows a matching DTSException. Local calls wrap the servant call in preinvoke and postinvoke.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _DTSComponentStub extends ObjectImpl implements DTSComponent
{
    /**
     * _ids returns these repository ids: this interface's own id first, then the base CORBA Object
     * id.
     */
    private String[] ids = { "IDL:biz/eltatec/DTS/core/DTSComponent:1.0", "IDL:omg.org/CORBA/Object:1.0" };
    /**
     * Resolved during static initialization; a class that cannot be found surfaces as
     * NoClassDefFoundError from loadClass.
     */
    public static final Class _opsClass = (_DTSComponentStub._opsClassCache == null) ? (_DTSComponentStub._opsClassCache = loadClass("biz.eltatec.DTS.core.DTSComponentOperations")) : _DTSComponentStub._opsClassCache;
    static Class _opsClassCache;
    
    public String[] _ids() {
        return ids;
    }
    
    @Override
	public String name()  {
        // name is read as an IDL attribute, so the remote operation is called _get_name, not name.
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_get_name", true);
                $in = _invoke($out);
                String $result = $in.read_string();
                return $result;
            }
            catch (final RemarshalException $ex) {
                // the ORB asks for the request to be sent again
                return name();
                }
            catch (final ApplicationException $ex2) {
                // The reply stream is stored in $in so that the finally block releases it even
                // though an exception follows.
                $in = $ex2.getInputStream();
                final String $_id = $ex2.getId();
                // name declares no user exceptions, so any id that arrives here is unexpected.
                throw new RuntimeException("Unexpected exception " + $_id);
            }
            finally {
                _releaseReply($in);
            }
        }
        // A null result means no usable local servant is available, and this stub reports that as
        // UNKNOWN instead of falling back to a remote call.
        ServantObject $so = _servant_preinvoke("_get_name", _DTSComponentStub._opsClass);
        if ($so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        DTSComponentOperations $self = (DTSComponentOperations)$so.servant;
        try {
            return $self.name();
        }
        finally {
            // postinvoke has to follow a successful preinvoke even when the servant throws.
            _servant_postinvoke($so);
        }
    }
    
    @Override
	public void ping()  {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("ping", true);
                // ping returns nothing, so invoking the request is enough and nothing is read from
                // the reply.
                $in = _invoke($out);
            }
            catch (final RemarshalException $ex) {
                // the ORB asks for the request to be sent again
                ping();
            }
            catch (final ApplicationException $ex2) {
                $in = $ex2.getInputStream();
                final String $_id = $ex2.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            }
            finally {
                _releaseReply($in);
            }
            // Returning here stops a remote ping, including a retried one, from falling through to
            // the colocated path.
            return;
        }
        ServantObject $so = _servant_preinvoke("ping", _DTSComponentStub._opsClass);
        if ($so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        DTSComponentOperations $self = (DTSComponentOperations)$so.servant;
        try {
            $self.ping();
        }
        finally {
            _servant_postinvoke($so);
        }
    }
    
    @Override
	public String id()  {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request("_get_id", true);
                $in = _invoke($out);
                String $result = $in.read_string();
                return $result;
            }
            catch (final RemarshalException $ex) {
                // the ORB asks for the request to be sent again
                return id();
                }
            catch (final ApplicationException $ex2) {
                $in = $ex2.getInputStream();
                final String $_id = $ex2.getId();
                throw new RuntimeException("Unexpected exception " + $_id);
            }
            finally {
                _releaseReply($in);
            }
        }
        ServantObject $so = _servant_preinvoke("_get_id", _DTSComponentStub._opsClass);
        if ($so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        DTSComponentOperations $self = (DTSComponentOperations)$so.servant;
        try {
            return $self.id();
        }
        finally {
            _servant_postinvoke($so);
        }
    }
    
    @Override
	public void shutdown(final String reason, final boolean force, final boolean wait) throws DTSException {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                // reason, force and wait must be written in the IDL order so the servant side
                // reads them correctly.
                org.omg.CORBA.portable.OutputStream $out = _request("shutdown", true);
                $out.write_string(reason);
                $out.write_boolean(force);
                $out.write_boolean(wait);
                $in = _invoke($out);
            }
            catch (final RemarshalException $ex) {
                // the ORB asks for the request to be sent again
                shutdown(reason, force, wait);
            }
            catch (final ApplicationException $ex2) {
                $in = $ex2.getInputStream();
                final String $_id = $ex2.getId();
                // A reply carrying the DTSException id is decoded from the reply stream and
                // rethrown as the declared checked exception.
                if ($_id.equals("IDL:biz/eltatec/DTS/core/DTSException:1.0")) {
                    throw DTSExceptionHelper.read($ex2.getInputStream());
                }
                throw new RuntimeException("Unexpected exception " + $_id);
            }
            finally {
                _releaseReply($in);
            }
            // Prevents the colocated branch from running after a completed remote shutdown.
            return;
        }
        ServantObject $so = _servant_preinvoke("shutdown", _DTSComponentStub._opsClass);
        if ($so == null) {
            throw new UNKNOWN("local invocations not supported!");
        }
        DTSComponentOperations $self = (DTSComponentOperations)$so.servant;
        try {
            $self.shutdown(reason, force, wait);
        }
        finally {
            _servant_postinvoke($so);
        }
    }
    
    /**
     * Turns a missing class into a linkage error, so the _opsClass initializer fails instead of
     * leaving the field null.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (final ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
