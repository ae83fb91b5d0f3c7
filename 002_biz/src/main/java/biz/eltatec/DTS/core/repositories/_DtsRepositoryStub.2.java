package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for DtsRepository. Each operation either marshals the call through the ORB or,
 * when the target is colocated, calls the servant directly. Both paths must keep the operation
 * name string and the argument order identical to the servant's.
 */
public class _DtsRepositoryStub extends ObjectImpl implements DtsRepository
{

    /**
     * registerHost sends the host name followed by the object reference. RepositoryFull, NotFound
     * and DataStoreException are decoded from the reply.
     */
    public void registerHost(java.lang.String hName, org.omg.CORBA.Object rootNC) throws biz.eltatec.DTS.core.repositories.RepositoryFull, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException{
        try {
            // The loop exists so that a RemarshalException, which is swallowed below, retries the
            // whole request. If the reference has become local in the meantime, the retry drops
            // out to the direct-call path instead.
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    // The true argument requests a two-way call, so _invoke blocks until the reply
                    // or an exception arrives. That holds even for void operations like this one.
                    OutputStream _os = _request("registerHost", true);
                    // Arguments are written in declaration order. The servant unmarshals
                    // positionally, so reordering these writes would swap the values on the other
                    // side.
                    _os.write_string(hName);
                    // write_Object marshals the reference itself, not the object's state, so the
                    // server receives a proxy to rootNC.
                    _os.write_Object(rootNC);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    // Repository IDs are compared by exact string equality, so the order of these
                    // checks does not matter. Any ID not listed here ends in the RuntimeException
                    // below.
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        // The exception is read from the reply stream inside the catch block,
                        // before the finally releases that reply. Moving the read after the
                        // release would read from a released stream.
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    }
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    }
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.RepositoryFullHelper.read(_ax.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    // This runs on every exit: success, remarshal retry and user exception. _is
                    // stays null when _invoke itself threw, so the release receives null in that
                    // case.
                    this._releaseReply(_is);
                }
            }
            // _servant_preinvoke returns null when no colocated servant can be used for this
            // operation. That case is reported as UNKNOWN rather than falling back to a remote
            // call.
            ServantObject _so = _servant_preinvoke("registerHost", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            try {
                _localServant.registerHost(hName, rootNC);
            } finally {
                // Every successful preinvoke must be matched by a postinvoke. The finally ensures
                // this even when the servant throws a declared exception.
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            // Every Throwable is passed through rethrow$, including the declared exceptions raised
            // above, and its result is what the caller sees.
            throw rethrow$(undeclared);
        }
    }

    /**
     * hNode is marshalled by NodeHelper as the Node IDL type, so its encoding follows that type
     * rather than a plain string.
     */
    public void unlinkAll(Node hNode) throws biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException{
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("unlinkAll", true);
                    NodeHelper.write(_os, hNode);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    }
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("unlinkAll", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            try {
                _localServant.unlinkAll(hNode);
            } finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Two-way call that returns a single property string. NotFound is the only user exception
     * mapped; any other ID becomes a RuntimeException.
     */
    public java.lang.String getInstanceProperty(java.lang.String compName, java.lang.String instName, java.lang.String prop) throws biz.eltatec.DTS.core.repositories.NotFound{
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("getInstanceProperty", true);
                    _os.write_string(compName);
                    _os.write_string(instName);
                    // The property is marshalled through PropertyHelper rather than write_string,
                    // so it follows the Property typedef's encoding.
                    biz.eltatec.DTS.core.repositories.PropertyHelper.write(_os, prop);
                    _is = _invoke(_os);
                    // The result is read with ValueHelper, matching the Value return type, and it
                    // must be read before the finally releases the reply.
                    java.lang.String _result = ValueHelper.read(_is);
                    return _result;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("getInstanceProperty", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            // The result is assigned inside the try so postinvoke runs before it is returned.
            java.lang.String _result;
            try {
                _result = _localServant.getInstanceProperty(compName, instName, prop);
            } finally {
                _servant_postinvoke(_so);

            }
            return _result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * No user exceptions are declared here, so any ApplicationException is treated as unexpected.
     */
    public Binding[] listExtensions(java.lang.String type){
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("listExtensions", true);
                    _os.write_string(type);
                    _is = _invoke(_os);
                    // The whole sequence is read before the reply is released. An empty sequence
                    // yields an empty array.
                    Binding _result[] = biz.eltatec.DTS.core.repositories.BindingListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("listExtensions", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            Binding _result[];
            try {
                _result = _localServant.listExtensions(type);
            } finally{    _servant_postinvoke(_so);

            }
            return _result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * This call takes no arguments, so the request body is empty. The reply still has to be
     * awaited to surface RepositoryFull or DataStoreException.
     */
    public void buildFramework() throws biz.eltatec.DTS.core.repositories.RepositoryFull, biz.eltatec.DTS.core.repositories.DataStoreException{
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("buildFramework", true);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    }
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.RepositoryFullHelper.read(_ax.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("buildFramework", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            try{
                _localServant.buildFramework();
            } finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public void unregisterHost(java.lang.String name) throws biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException{
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("unregisterHost", true);
                    _os.write_string(name);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    }
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("unregisterHost", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            try{
                _localServant.unregisterHost(name);
            } finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * This call has no arguments and no declared user exceptions. The returned names come from the
     * NameList sequence helper.
     */
    public java.lang.String [] listServices(){
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("listServices", true);
                    _is = _invoke(_os);
                    java.lang.String _result[] = biz.eltatec.DTS.core.repositories.NameListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("listServices", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            java.lang.String _result[];
            try{
                _result = _localServant.listServices();
            } finally {
                _servant_postinvoke(_so);
            }
            return  _result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public void unregisterQueue(java.lang.String name) throws biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException{
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("unregisterQueue", true);
                    _os.write_string(name);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    }
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("unregisterQueue", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            try{
                _localServant.unregisterQueue(name);
            }finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
    /**
     * dumpDb maps only DataStoreException; every other user exception ID is rethrown as a
     * RuntimeException.
     */
    public void dumpDb(String file) throws DataStoreException{
        try {
            while(!this._is_local()){
                InputStream _is = null;
                try {
                    OutputStream _os = _request("dumpDb", true);
                    _os.write_string(file);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    }
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    this._releaseReply(_is);
                }
            }
            ServantObject _so = _servant_preinvoke("dumpDb", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            try{
                _localServant.dumpDb(file);
            }finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
