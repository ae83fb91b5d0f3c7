package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.DTSException;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for Repository, created by RepositoryHelper.narrow. Each call marshals a
 * request to the remote object, or, when _is_local() reports a servant in the same ORB, calls that
 * servant directly without marshalling. The method bodies are those of _DtsRepositoryStub, with
 * the colocated servant cast to RepositoryOperations.
 */
public class _RepositoryStub extends ObjectImpl implements Repository {

	/**
	 * Repository ids of every interface this reference supports, most derived first, as in
	 * RepositoryPOA. The ORB matches these strings exactly, so each must equal the id in the IDL.
	 */
	private String[] ids = {

			"IDL:biz/eltatec/DTS/core/repositories/Repository:1.0",
			"IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
			"IDL:omg.org/CORBA/Object:1.0"

	};

	/**
	 * Expected servant type passed to _servant_preinvoke. The local branches cast _so.servant to
	 * this interface, so the two must stay in step.
	 */
	public static final Class _opsClass = RepositoryOperations.class;

	/**
	 * Gives the ORB the supported ids for type checks such as _is_a.
	 */
	public String[] _ids() {
		return ids;
	}

	// _get_name()

	public String name ()
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					// An IDL attribute read travels as the operation "_get_name", while the Java
					// accessor is name(). The two spellings must stay distinct.
					org.omg.CORBA.portable.OutputStream $out = _request ("_get_name",true);
					$in = _invoke ($out);
					String _result;
					_result = $in.read_string ();
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			// The local path uses the same "_get_name" operation name as the remote request.
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("_get_name", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.RepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.RepositoryOperations)$so.servant;
			try {
				return _servant.name ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // _get_name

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
            
            RepositoryOperations _self = (RepositoryOperations) _servant.servant;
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

	public String id() {
		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					// The "_get_" prefix is the IDL convention for reading the attribute id, so
					// this stub calls no id operation on the server.
					OutputStream _os = _request("_get_id", true);
					_is = _invoke(_os);
					String value = _is.read_string();
					return value;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					String id = ex.getId();
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"_get_id",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				RepositoryOperations _localServant
						= (RepositoryOperations) _so.servant;

				String value = null;
				try {
					value = _localServant.id();

				} finally {
					_servant_postinvoke(_so);
				}
				return value;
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
            
            RepositoryOperations _self = (RepositoryOperations) _servant.servant;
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

	// rootNode()

	public Node rootNode () throws
			biz.eltatec.DTS.core.repositories.BadOperation
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("rootNode",true);
					$in = _invoke ($out);
					Node _result;
					// The returned node is built from the reply stream. Nothing from the local
					// servant path is touched here.
					_result = biz.eltatec.DTS.core.repositories.NodeHelper.read ($in);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId ();
					if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0"))
							throw biz.eltatec.DTS.core.repositories.BadOperationHelper.read ($ex.getInputStream());
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("rootNode", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.RepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.RepositoryOperations)$so.servant;
			try {
				return _servant.rootNode ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // rootNode

	public biz.eltatec.DTS.core
			.repositories.Node findNode(String _path)
			throws BadOperation, NotFound, BadPath {

		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("findNode", true);
					// Written through PathHelper rather than write_string, so the encoding follows
					// the declared IDL type of the parameter.
					PathHelper.write(_os, _path);
					_is = _invoke(_os);

					biz.eltatec.DTS.core
							.repositories.Node __result = null;
					__result = biz.eltatec.DTS.core
							.repositories.NodeHelper.read(_is);

					return __result;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					String id = ex.getId();
					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/BadPath:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.BadPathHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.NotFoundHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.BadOperationHelper.read(ex.getInputStream());
					}
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"findNode",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				RepositoryOperations _localServant
						= (RepositoryOperations) _so.servant;

				biz.eltatec.DTS.core
						.repositories.Node _result = null;
				try {
					_result = _localServant.findNode(_path);

				} finally {
					_servant_postinvoke(_so);
				}
				return _result;
			}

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
                    RepositoryOperations _localServant = (RepositoryOperations) _so.servant;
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

	public biz.eltatec.DTS.core
			.repositories.Node createNode(String _path)
			throws RepositoryFull, BadOperation, NotFound,
			BadPath, DataStoreException {
		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("createNode", true);
					PathHelper.write(_os, _path);
					_is = _invoke(_os);

					biz.eltatec.DTS.core
							.repositories.Node __result = null;
					__result = biz.eltatec.DTS.core
							.repositories.NodeHelper.read(_is);

					return __result;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					String id = ex.getId();
					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.DataStoreExceptionHelper
								.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/BadPath:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.BadPathHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.NotFoundHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.BadOperationHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.RepositoryFullHelper.read(ex.getInputStream());
					}
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"createNode",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				RepositoryOperations _localServant
						= (RepositoryOperations) _so.servant;

				biz.eltatec.DTS.core
						.repositories.Node _result = null;
				try {
					_result = _localServant.createNode(_path);

				} finally {
					_servant_postinvoke(_so);
				}
				return _result;
			}

		}
	}

	public biz.eltatec.DTS.core
			.repositories.Node createNodeRel(biz.eltatec.DTS.core
					.repositories.Node _start, String _path)
			throws RepositoryFull, BadOperation, NotFound,
			BadPath, DataStoreException {

		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("createNodeRel", true);
					// _start is written before _path; the server reads them in this order.
					NodeHelper.write(_os, _start);
					PathHelper.write(_os, _path);
					_is = _invoke(_os);

					biz.eltatec.DTS.core
							.repositories.Node __result = null;
					__result = biz.eltatec.DTS.core
							.repositories.NodeHelper.read(_is);

					return __result;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					String id = ex.getId();
					// Five declared exceptions are checked one by one. Their order does not matter
					// because each id matches at most one branch.
					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.DataStoreExceptionHelper
								.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/BadPath:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.BadPathHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.NotFoundHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.BadOperationHelper.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.RepositoryFullHelper.read(ex.getInputStream());
					}
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"createNodeRel",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				RepositoryOperations _localServant
						= (RepositoryOperations) _so.servant;

				biz.eltatec.DTS.core
						.repositories.Node _result = null;
				try {
					_result = _localServant.createNodeRel(_start, _path);

				} finally {
					_servant_postinvoke(_so);
				}
				return _result;
			}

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
                    RepositoryOperations _localServant = (RepositoryOperations) _so.servant;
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
                RepositoryOperations _self = (RepositoryOperations) _so.servant;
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
            
            RepositoryOperations _self = (RepositoryOperations) _servant.servant;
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
                RepositoryOperations _self = (RepositoryOperations) _so.servant;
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
            RepositoryOperations _localServant = (RepositoryOperations) _so.servant;
            try {
                _localServant.unlinkAll(hNode);
            } finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

	// unlinkAllDelete(in Node)

	public void unlinkAllDelete (Node n)
			throws biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("unlinkAllDelete",true);
					// The node is marshalled by its helper, so it must be writable by NodeHelper
					// before the request goes out.
					biz.eltatec.DTS.core.repositories.NodeHelper.write ($out,n);
					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId ();
					// Only the three exceptions this operation declares are decoded. Each branch
					// throws, so the RuntimeException below is reached only for other ids.
					if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0"))
							throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.read ($ex.getInputStream());
					else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
							throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read ($ex.getInputStream());
					else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0"))
							throw biz.eltatec.DTS.core.repositories.BadOperationHelper.read ($ex.getInputStream());
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("unlinkAllDelete", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.RepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.RepositoryOperations)$so.servant;
			try {
							_servant.unlinkAllDelete (n);
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // unlinkAllDelete

	public void storeObjectNode (String ior, PropValuePair[] props, Node node)
			throws NotFound, DataStoreException {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("storeObjectNode", true);

					localOut.write_string(ior);
					// The property list is written between the IOR string and the node. Swapping
					// these writes would break the server's read of the request.
					biz.eltatec.DTS.core.repositories.PropertyListHelper
							.write(localOut, props);
					biz.eltatec.DTS.core.repositories.NodeHelper.write(
							localOut, node);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					String localId = localAe.getId();

					if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper
								.read(localAe.getInputStream());
					}

					else if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core.repositories.NotFoundHelper
								.read(localAe.getInputStream());
					}

					else {
						throw new RuntimeException(new StringBuilder().append("Unexpected exception ").append(localId)
								.toString());
					}
				} catch (RemarshalException localEx) {
				} finally {
					this._releaseReply(localIn);
				}
			}

			ServantObject localSO = _servant_preinvoke("storeObjectNode", _opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			RepositoryOperations localServant = (RepositoryOperations) localSO.servant;
			try {
				localServant.storeObjectNode(ior, props, node);
				return;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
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
            
            RepositoryOperations _self = (RepositoryOperations) _servant.servant;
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
                RepositoryOperations _self = (RepositoryOperations) _so.servant;
                try {
                    _self.setProperty(n, p, v);
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

	public void setProperties (Node template, PropValuePair[] props)
			throws NotFound, DataStoreException {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("setProperties", true);

					// The node goes out first and the property list second, matching the order the
					// server reads them.
					biz.eltatec.DTS.core.repositories.NodeHelper.write(
							localOut, template);
					biz.eltatec.DTS.core.repositories.PropertyListHelper
							.write(localOut, props);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					String localId = localAe.getId();

					if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper
								.read(localAe.getInputStream());
					}

					else if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core.repositories.NotFoundHelper
								.read(localAe.getInputStream());
					}

					else {
						throw new RuntimeException(new StringBuilder().append("Unexpected exception ").append(localId)
								.toString());
					}
				} catch (RemarshalException localEx) {
				} finally {
					this._releaseReply(localIn);
				}
			}

			ServantObject localSO = _servant_preinvoke("setProperties", _opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			RepositoryOperations localServant = (RepositoryOperations) localSO.servant;
			try {
				localServant.setProperties(template, props);
				return;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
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
                RepositoryOperations _self = (RepositoryOperations) _so.servant;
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
                RepositoryOperations _self = (RepositoryOperations) _so.servant;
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

	public void getObject (Node template, StringHolder ior,
			biz.eltatec.DTS.core.repositories.PropertyListHolder props)
			throws NotFound {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("getObject", true);

					biz.eltatec.DTS.core.repositories.NodeHelper.write(
							localOut, template);
					localIn = this._invoke(localOut);

					// The out parameters follow in declared order: first the IOR string, then the
					// property list. Both holders are filled in place and nothing is returned.
					ior._read(localIn);
					props._read(localIn);
					return;
				} catch (ApplicationException localAe) {
					String localId = localAe.getId();

					if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core.repositories.NotFoundHelper
								.read(localAe.getInputStream());
					}

					else {
						throw new RuntimeException(new StringBuilder().append("Unexpected exception ").append(localId)
								.toString());
					}
				} catch (RemarshalException localEx) {
				} finally {
					this._releaseReply(localIn);
				}
			}

			ServantObject localSO = _servant_preinvoke("getObject", _opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			RepositoryOperations localServant = (RepositoryOperations) localSO.servant;
			try {
				// On the local path the servant fills the same holders directly, without
				// marshalling.
				localServant.getObject(template, ior, props);
				return;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// print(in string, in string)

	public void print (String path, String file)
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("print",true);
					$out.write_string (path);
					// Path goes first and file second, matching the parameter order the servant
					// expects.
					$out.write_string (file);
					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("print", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.RepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.RepositoryOperations)$so.servant;
			try {
							_servant.print (path,file);
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // print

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
            RepositoryOperations _localServant = (RepositoryOperations) _so.servant;
            try{
                _localServant.dumpDb(file);
            }finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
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
                    RepositoryOperations _localServant = (RepositoryOperations) _so.servant;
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
                RepositoryOperations _self = (RepositoryOperations) _so.servant;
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
                RepositoryOperations _self = (RepositoryOperations) _so.servant;
                try {
                    _self.clear();
                } finally {
                    _servant_postinvoke(_so);
                }
                return;
            }
        }
    }

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T { throw (T) t; }

} // class _RepositoryStub
