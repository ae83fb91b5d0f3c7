package biz.eltatec.DTS.core.repositories;

/**
 * Client-side proxy for DtsRepository. Each method either marshals a request to a remote object
 * or, when the reference is in the same process, calls the servant directly. Both paths must keep
 * the signatures declared in DtsRepositoryOperations.
 */
public class _DtsRepositoryStub extends org.omg.CORBA.portable.ObjectImpl
                                implements biz.eltatec.DTS.core.repositories.DtsRepository
{

    public biz.eltatec.DTS.core.repositories.PropValuePair[] getProperties(biz.eltatec.DTS.core.repositories.Node n)
        throws biz.eltatec.DTS.core.repositories.NotFound
    {
        // The loop exists only to retry after a RemarshalException. Every other path returns or
        // throws on its first pass.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    // The true flag asks for a reply, so the caller blocks until the server
                    // answers and user exceptions can come back.
                    org.omg.CORBA.portable.OutputStream _output = _request("getProperties", true);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, n);
                    _input = _invoke(_output);
                    // The result must be read here, inside the try. The finally block releases the
                    // reply stream before the method actually returns.
                    biz.eltatec.DTS.core.repositories.PropValuePair[] _result = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // A RemarshalException means the ORB wants the request sent again. The next
                    // pass builds a fresh request instead of reusing _output.
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // The repository id must match exactly, including the version suffix. Any
                    // other id ends as an unchecked RuntimeException, not one of the declared
                    // exceptions.
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    // This runs on every exit, including retries and thrown exceptions. _input is
                    // still null if the failure came before _invoke returned.
                    _releaseReply(_input);
                }
            } else {
                // This returns null when the servant is not in this process or is not of
                // _opsClass. That case is reported as UNKNOWN rather than falling back to the
                // remote path.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getProperties", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                // The servant is called directly on this thread. Arguments and results are passed
                // as Java references and are not marshalled.
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                biz.eltatec.DTS.core.repositories.PropValuePair[] _result;
                try {
                    _result = _self.getProperties(n);
                } finally {
                    // Each preinvoke that returned a servant must be paired with postinvoke, even
                    // when the servant throws.
                    _servant_postinvoke(_so);
                }
                return _result;
            }
        }
    }

    public void setProperty(biz.eltatec.DTS.core.repositories.Node n, String p, String v)
        throws biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("setProperty", true);
                    // Arguments are written in the order and with the helpers the server reads
                    // them with. Reordering them or swapping a helper corrupts the request without
                    // any error on this side.
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, n);
                    biz.eltatec.DTS.core.repositories.PropertyHelper.write(_output, p);
                    biz.eltatec.DTS.core.repositories.ValueHelper.write(_output, v);
                    _input = _invoke(_output);
                    // Even a void operation waits for the reply. The reply body carries nothing,
                    // so _input is only released.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // The ids are distinct, so the order of these checks does not matter. A new
                    // declared exception needs its own branch here and in the local path's throws
                    // clause.
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    } else     if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setProperty", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                try {
                    _self.setProperty(n, p, v);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Unlike setProperty, the target here is named by component and instance strings rather than
     * by a Node.
     */
    public void storeInstanceProperty(String compName, String instName, String propName, String val)
        throws biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("storeInstanceProperty", true);
                    // compName and instName go out as plain IDL strings. propName and val use the
                    // Property and Value helpers, matching their declared types.
                    _output.write_string(compName);
                    _output.write_string(instName);
                    biz.eltatec.DTS.core.repositories.PropertyHelper.write(_output, propName);
                    biz.eltatec.DTS.core.repositories.ValueHelper.write(_output, val);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    } else     if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("storeInstanceProperty", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                try {
                    _self.storeInstanceProperty(compName, instName, propName, val);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Only NotFound is declared, so a DataStoreException id from the server would surface as a
     * RuntimeException.
     */
    public String getProperty(biz.eltatec.DTS.core.repositories.Node n, String p)
        throws biz.eltatec.DTS.core.repositories.NotFound
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("getProperty", true);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, n);
                    biz.eltatec.DTS.core.repositories.PropertyHelper.write(_output, p);
                    _input = _invoke(_output);
                    String _result = biz.eltatec.DTS.core.repositories.ValueHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getProperty", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                String _result;
                try {
                    _result = _self.getProperty(n, p);
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
        }
    }

    /**
     * compName is sent as a plain string. The reply is decoded as a property list, the same way
     * getProperties decodes it.
     */
    public biz.eltatec.DTS.core.repositories.PropValuePair[] getDefaultProperties(String compName)
        throws biz.eltatec.DTS.core.repositories.NotFound
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("getDefaultProperties", true);
                    _output.write_string(compName);
                    _input = _invoke(_output);
                    biz.eltatec.DTS.core.repositories.PropValuePair[] _result = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultProperties", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                biz.eltatec.DTS.core.repositories.PropValuePair[] _result;
                try {
                    _result = _self.getDefaultProperties(compName);
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
        }
    }

    /**
     * The wire order is from, to, label. Swapping from and to would still marshal cleanly but
     * would link the nodes the other way round.
     */
    public void link(biz.eltatec.DTS.core.repositories.Node from, biz.eltatec.DTS.core.repositories.Node to, String l)
        throws biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("link", true);
                    // from is written before to. The server reads the two nodes by position, not
                    // by name.
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, from);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, to);
                    biz.eltatec.DTS.core.repositories.LabelHelper.write(_output, l);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    } else     if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    } else     if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.BadOperationHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("link", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                try {
                    _self.link(from, to, l);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * clear takes no arguments, so the request carries only the operation name. It can still fail
     * with DataStoreException.
     */
    public void clear()
        throws biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("clear", true);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("clear", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                try {
                    _self.clear();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * Only the start node and the label are sent. Which target is removed is decided by the
     * server.
     */
    public void unlinkDelete(biz.eltatec.DTS.core.repositories.Node from, String l)
        throws biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("unlinkDelete", true);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, from);
                    biz.eltatec.DTS.core.repositories.LabelHelper.write(_output, l);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read(_ax.getInputStream());
                    } else     if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read(_ax.getInputStream());
                    } else     if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0")) {
                        throw biz.eltatec.DTS.core.repositories.BadOperationHelper.read(_ax.getInputStream());
                    } else {
                        throw new RuntimeException("Unexpected exception " + _id);
                    }
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("unlinkDelete", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                try {
                    _self.unlinkDelete(from, l);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

    /**
     * size declares no user exceptions, so any ApplicationException it gets becomes a
     * RuntimeException.
     */
    public int size()
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("size", true);
                    _input = _invoke(_output);
                    // An IDL long is 32 bits and maps to a Java int, so the count cannot exceed
                    // Integer.MAX_VALUE.
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_input);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("size", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                int _result;
                try {
                    _result = _self.size();
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
        }
    }

}
