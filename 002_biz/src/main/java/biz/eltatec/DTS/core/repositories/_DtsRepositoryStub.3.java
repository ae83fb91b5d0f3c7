package biz.eltatec.DTS.core.repositories;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for DtsRepository. Each method either marshals the call to the remote object
 * or, when the ORB reports a colocated servant, calls that servant directly through
 * DtsRepositoryOperations.
 */
public class _DtsRepositoryStub extends ObjectImpl implements DtsRepository {

    // method loadProfile

    @Override
    public void loadProfile(String oid) throws RepositoryFull, NotFound, DataStoreException {
        try {
            // The loop exists only for remarshalling. A RemarshalException is swallowed and the
            // request is rebuilt from scratch. Every other path leaves by return or throw.
            while (true) {
                // This is re-evaluated on every pass, so a retried call may take the local branch
                // even though the first attempt went remote.
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        // The second argument asks for a reply, so _invoke waits for the server to
                        // finish. Application errors come back as an ApplicationException rather
                        // than being lost.
                        OutputStream _os = _request("loadProfile", true);
                        // Arguments must be written in exactly the order the operation declares
                        // them, or the server will decode them into the wrong parameters.
                        _os.write_string(oid);
                        // If _invoke throws, _is stays null, so the finally block below may
                        // release a null reply.
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        // Repository ids are compared as exact strings, including the version
                        // suffix. Any id not listed here, even a near match, ends up as a
                        // RuntimeException.
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                            // The helper decodes the exception body from the reply stream. That
                            // stream is only valid inside this catch block.
                            throw DataStoreExceptionHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
                            throw RepositoryFullHelper.read(_ax.getInputStream());
                        } else {
                            // The reported id goes into the message so an unexpected server-side
                            // exception type can still be identified.
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        // Runs on success, on a user exception and before a remarshal retry, so
                        // each attempt's reply is released exactly once.
                        _releaseReply(_is);
                    }
                } else {
                    // A null result means the ORB refused the in-process shortcut for this
                    // operation. That case is turned into a CORBA UNKNOWN system exception rather
                    // than falling back to a remote call.
                    ServantObject _so = _servant_preinvoke("loadProfile", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    // The servant is reached through the operations interface, so no marshalling
                    // happens. The servant receives the caller's own argument objects.
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        _localServant.loadProfile(oid);
                    } finally {
                        // Must run even when the servant throws, to close the pre-invoke bracket
                        // opened above.
                        _servant_postinvoke(_so);
                    }
                    // The local branch never loops, so remarshalling applies only to the remote
                    // branch.
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            // Every throwable reaches this point, including the declared exceptions thrown in the
            // inner catch and the UNKNOWN above. Whatever rethrow$ returns is what the caller
            // sees.
            throw rethrow$(undeclared$);
        }
    }

    // method deleteNode

    @Override
    public void deleteNode(Node node) throws BadOperation, NotFound, DataStoreException {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("deleteNode", true);
                        // The Node is marshalled by value through its helper, so the server works
                        // on a copy taken at call time.
                        NodeHelper.write(_os, node);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                            throw DataStoreExceptionHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0")) {
                            // deleteNode can also report BadOperation, unlike the load and
                            // register operations, which report RepositoryFull in that position.
                            throw BadOperationHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("deleteNode", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        _localServant.deleteNode(node);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // method registerPool

    @Override
    public void registerPool(String engId, org.omg.CORBA.Object engIor) throws RepositoryFull, NotFound, DataStoreException {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("registerPool", true);
                        _os.write_string(engId);
                        // The object reference is written after the id string. This matches the
                        // declared parameter order engId, engIor.
                        _os.write_Object(engIor);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                            throw DataStoreExceptionHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
                            throw RepositoryFullHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("registerPool", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        _localServant.registerPool(engId, engIor);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // method findExtension

    @Override
    public org.omg.CORBA.Object findExtension(String extIor) throws NotFound {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("findExtension", true);
                        _os.write_string(extIor);
                        _is = _invoke(_os);
                        // The result has to be read before the finally block releases the reply
                        // stream. The local variable keeps that order explicit.
                        org.omg.CORBA.Object _result = _is.read_Object();
                        return _result;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findExtension", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        // The local result is returned directly. The finally block still runs
                        // post-invoke after the value has been computed.
                        return _localServant.findExtension(extIor);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // method findNodeRel

    @Override
    public Node findNodeRel(Node startNode, String path) throws NotFound, BadPath {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("findNodeRel", true);
                        NodeHelper.write(_os, startNode);
                        // The path goes through PathHelper, not write_string, so its wire form
                        // follows the Path type's helper.
                        PathHelper.write(_os, path);
                        _is = _invoke(_os);
                        // The returned Node is decoded from the reply and is a fresh copy, not the
                        // startNode that was passed in.
                        Node _result = NodeHelper.read(_is);
                        return _result;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadPath:1.0")) {
                            throw BadPathHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("findNodeRel", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        return _localServant.findNodeRel(startNode, path);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // method unregisterEngine

    @Override
    public void unregisterEngine(String engId) throws NotFound, DataStoreException {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("unregisterEngine", true);
                        _os.write_string(engId);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                            throw DataStoreExceptionHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("unregisterEngine", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        _localServant.unregisterEngine(engId);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // method isInstanceInstalled

    @Override
    public boolean isInstanceInstalled(String engineID, String compID, String instID) {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("isInstanceInstalled", true);
                        // The three ids are sent as engineID, compID, instID, in that order.
                        // Swapping any two still marshals cleanly but queries the wrong instance.
                        _os.write_string(engineID);
                        _os.write_string(compID);
                        _os.write_string(instID);
                        _is = _invoke(_os);
                        boolean _result = _is.read_boolean();
                        return _result;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        // This operation declares no user exceptions, so every application
                        // exception is unexpected here.
                        throw new RuntimeException("Unexpected exception " + _id);
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("isInstanceInstalled", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        return _localServant.isInstanceInstalled(engineID, compID, instID);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // method capacity

    @Override
    public int capacity() {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("capacity", true);
                        _is = _invoke(_os);
                        // An IDL long is 32 bits and maps directly to a Java int, so no narrowing
                        // or overflow occurs on read.
                        int _result = _is.read_long();
                        return _result;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        // Like isInstanceInstalled, capacity has no user exceptions, so any
                        // application exception becomes a RuntimeException.
                        throw new RuntimeException("Unexpected exception " + _id);
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("capacity", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        return _localServant.capacity();
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // method storeInstanceProperties

    @Override
    public void storeInstanceProperties(String compID, String instID, PropValuePair[] propValPairs) throws NotFound, DataStoreException {
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("storeInstanceProperties", true);
                        _os.write_string(compID);
                        _os.write_string(instID);
                        // The property array is marshalled through PropertyListHelper, which
                        // writes the sequence as a whole after the two id strings.
                        PropertyListHelper.write(_os, propValPairs);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        String _id = _ax.getId();
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                            throw DataStoreExceptionHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else {
                            throw new RuntimeException("Unexpected exception " + _id);
                        }
                    } catch (RemarshalException _rx) {
                        // retry the request
                    } finally {
                        _releaseReply(_is);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("storeInstanceProperties", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        _localServant.storeInstanceProperties(compID, instID, propValPairs);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
} // class _DtsRepositoryStub
