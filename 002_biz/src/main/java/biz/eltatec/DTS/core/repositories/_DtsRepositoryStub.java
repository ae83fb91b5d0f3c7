/*
 * Client-side proxy for the DtsRepository remote interface: each operation method turns one Java
 * call into either one ORB request or a direct call on a servant in the same process. On the
 * remote path a method opens a request with _request, writes its arguments in a fixed order, sends
 * it with _invoke, decodes the reply and releases the reply stream, and a RemarshalException sends
 * the request again. User exceptions arrive as an ApplicationException whose repository id picks
 * the Helper that rebuilds the typed exception; any id not listed for that operation becomes a
 * RuntimeException. On the local path _servant_preinvoke supplies a servant checked against
 * _opsClass, and _servant_postinvoke must follow it on every exit.
 */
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
 * Extends ObjectImpl, so the ORB delegate behind this reference does the transport; these methods
 * only marshal arguments, decode results and map exceptions. Its two fields are the type-id list
 * and the operations class, and no method here assigns either, so concurrent calls share no
 * mutable state inside this class.
 */
public class _DtsRepositoryStub extends ObjectImpl implements DtsRepository {

	/**
	 * Repository ids naming the IDL interfaces this reference claims to support: this stub's own
	 * interface first, then the interfaces it inherits, ending with the repositories base. _ids()
	 * hands out this same array object, not a copy.
	 */
	private String[] ids = {

			"IDL:biz/eltatec/DTS/core/repositories/DtsRepository:1.0",
			"IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
			"IDL:omg.org/CORBA/Object:1.0",
			"IDL:biz/eltatec/DTS/core/repositories/Repository:1.0"

	};

	/**
	 * Expected servant type passed with each _servant_preinvoke call. The local branches cast the
	 * returned servant to DtsRepositoryOperations, and that cast holds because the ORB is asked
	 * for a servant of exactly this class.
	 */
	public static final Class _opsClass = DtsRepositoryOperations.class;

	/**
	 * ObjectImpl consults this list when asked which interfaces the reference supports; the order
	 * of the array is the order given in the ids field.
	 */
	public String[] _ids() {
		return ids;
	}

	/**
	 * Asks for the instance names of one component on one host and decodes them with
	 * NameListHelper into a String array. GIOP encodes arguments by position with no names, so
	 * hostName must be written before compName to match the IDL parameter order; swapping the two
	 * writes would still send a valid request with the meanings swapped. NotFound is the only user
	 * exception recognised: a reply id such as IDL:biz/eltatec/DTS/core/repositories/BadPath:1.0
	 * would surface as RuntimeException with message "Unexpected exception
	 * IDL:biz/eltatec/DTS/core/repositories/BadPath:1.0".
	 */
	public String[] getHostInstances(String hostName, String compName)
			throws NotFound {

		// The loop repeats only after a RemarshalException; every other pass ends in a return or a
		// throw. Locality is tested again at the start of each pass, so a retried call can switch
		// to the local branch.
		while (true) {
			// Declared inside the loop but outside the try so the finally block can release
			// whatever reply stream this pass obtained; it stays null when _invoke itself throws.
			InputStream _is = null;
			if (!_is_local()) {
				try {
					// The second argument asks the ORB for a reply; without it _invoke would send
					// a oneway request and there would be no result stream to decode.
					OutputStream _os = _request("getHostInstances", true);
					_os.write_string(hostName);
					_os.write_string(compName);
					_is = _invoke(_os);

					// Decoding happens inside the try, so the reply stream is released only after
					// the whole string array has been read from it.
					String __result[] = null;
					__result = biz.eltatec.DTS.core
							.repositories.NameListHelper.read(_is);

					return __result;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					// Points _is at the exception's reply stream so the finally block releases
					// that stream as well.
					_is = ex.getInputStream();
					String id = ex.getId();
					// Repository ids are compared as exact strings, version suffix included, so
					// the same exception under another version string would fall through to the
					// RuntimeException below.
					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.NotFoundHelper
								.read(ex.getInputStream());
					}
					// Reached by any id not matched above; the message carries the id verbatim
					// after "Unexpected exception ".
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					// Runs on success, on a mapped exception and before a remarshal retry, so each
					// pass releases its own reply before the next request is built.
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"getHostInstances",
						_opsClass);
				// _servant_preinvoke returns null when the ORB cannot hand out a colocated servant
				// of type _opsClass; the call then fails with the CORBA system exception UNKNOWN
				// and does not fall back to the remote branch.
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				// Arguments reach the servant as plain Java references with no marshaling, and any
				// exception the servant throws propagates directly, without the id mapping used on
				// the remote branch.
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

				String[] _result = null;
				try {
					_result = _localServant.getHostInstances(
							hostName, compName);

				} finally {
					// Must pair with the successful _servant_preinvoke on every exit, including an
					// exception from the servant, which is why it sits in finally.
					_servant_postinvoke(_so);
				}
				return _result;
			}

		}
	}

	/**
	 * Reads the IDL attribute id. On the wire the operation is named _get_id, following the
	 * IDL-to-Java rule for attribute getters, while the local branch calls the Java accessor id()
	 * directly. No user exceptions are declared, so any ApplicationException becomes a
	 * RuntimeException naming its id. The reply holds a single string read with read_string.
	 */
	public String id() {
		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					// The operation string must be "_get_id", not "id"; the same string is also
					// given to _servant_preinvoke below so both branches name one operation.
					OutputStream _os = _request("_get_id", true);
					_is = _invoke(_os);
					String value = _is.read_string();
					return value;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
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
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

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
	 * Registers obj under name: the name is written as a string and the object with write_Object,
	 * in that order. The reply carries no value, so returning from _invoke without an exception
	 * means success. DataStoreException, NotFound and RepositoryFull are recognised; each id
	 * matches at most one test, so the order of the checks does not change the result.
	 */
	public void registerQueue(String name, org.omg.CORBA.Object obj)
			throws RepositoryFull, NotFound, DataStoreException {

		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("registerQueue", true);
					_os.write_string(name);
					// write_Object encodes the reference itself, so the server receives a
					// reference to obj, not its state.
					_os.write_Object(obj);
					_is = _invoke(_os);

					// _is was assigned above only so the finally block can release the empty
					// reply.
					return;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
					String id = ex.getId();
					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.DataStoreExceptionHelper
								.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.NotFoundHelper
								.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.RepositoryFullHelper
								.read(ex.getInputStream());
					}
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"registerQueue",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

				try {
					_localServant.registerQueue(name, obj);

				} finally {
					_servant_postinvoke(_so);
				}

				return;
			}

		}
	}

	/**
	 * Looks up a node by path and returns it decoded by NodeHelper. The path argument is encoded
	 * with PathHelper instead of write_string, so the request depends on PathHelper writing what
	 * the server expects for that parameter. BadPath, NotFound and BadOperation are mapped back to
	 * typed exceptions; on the local branch the servant's own exception is thrown unchanged.
	 */
	public biz.eltatec.DTS.core
			.repositories.Node findNode(String _path)
			throws BadOperation, NotFound, BadPath {

		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("findNode", true);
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
					_is = ex.getInputStream();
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
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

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

	/**
	 * Creates a node at _path taken from the node _start and returns the resulting node. The start
	 * node is written before the path, matching the IDL parameter order. Five user exceptions are
	 * recognised, DataStoreException, BadPath, NotFound, BadOperation and RepositoryFull, the same
	 * set as createNode and storeObject.
	 */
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
					_is = ex.getInputStream();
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
						"createNodeRel",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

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

	/**
	 * Sends a component name and an array of property/value pairs encoded by PropertyListHelper,
	 * with no result. On the local branch the caller's own array object reaches the servant, so
	 * any change the servant makes to it is visible to the caller; on the remote branch the server
	 * works on a decoded copy. NotFound and DataStoreException are mapped; getDefaultProperties
	 * reads lists in the same PropertyListHelper encoding.
	 */
	public void storeDefaultProperties(String _compName, PropValuePair[] _pval)
			throws NotFound, DataStoreException {

		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("storeDefaultProperties", true);
					_os.write_string(_compName);
					PropertyListHelper.write(_os, _pval);
					_is = _invoke(_os);

					return;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
					String id = ex.getId();
					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.DataStoreExceptionHelper
								.read(ex.getInputStream());
					}

					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.NotFoundHelper
								.read(ex.getInputStream());
					}
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"storeDefaultProperties",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

				try {
					_localServant.storeDefaultProperties(_compName, _pval);

				} finally {
					_servant_postinvoke(_so);
				}

				return;
			}

		}
	}

	/**
	 * Returns the status string of one instance identified by host, component and instance names,
	 * written in that order. No user exceptions are declared, so a server-side user exception of
	 * any type reaches the caller as a RuntimeException carrying its repository id.
	 * setInstanceStatus sends the same three strings plus the new status.
	 */
	public String getInstanceStatus(String _hostName, String _compName,
									String _instName) {

		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("getInstanceStatus", true);
					_os.write_string(_hostName);
					_os.write_string(_compName);
					_os.write_string(_instName);
					_is = _invoke(_os);

					String _result = null;
					_result = _is.read_string();

					return _result;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					_is = ex.getInputStream();
					String id = ex.getId();
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"getInstanceStatus",
						_opsClass);
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

				String _result = null;
				try {
					_result = _localServant.getInstanceStatus(_hostName, _compName, _instName);

				} finally {
					_servant_postinvoke(_so);
				}
				return _result;
			}

		}
	}

	/**
	 * Creates a node at a path with no start node and returns it. On the wire it differs from
	 * createNodeRel only in the operation name and the missing leading NodeHelper argument; the
	 * five mapped exceptions are the same.
	 */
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
					_is = ex.getInputStream();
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
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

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

/* The operations of this block:
 * Client-side proxy for DtsRepository. Each operation either marshals the call through the ORB or,
 * when the target is colocated, calls the servant directly. Both paths must keep the operation
 * name string and the argument order identical to the servant's.
*/
    public void registerHost(java.lang.String hName, org.omg.CORBA.Object rootNC) throws biz.eltatec.DTS.core.repositories.RepositoryFull, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException{
        // registerHost sends hName as a string and rootNC as an object reference. From here on
        // several methods wrap the whole body in catch (Throwable) and pass the throwable to
        // rethrow$, which throws the very same object, so callers see exactly the exception raised
        // inside. The remote loop runs only while the reference is not local; after a remarshal it
        // re-tests locality and may fall through to the servant call below. DataStoreException,
        // NotFound and RepositoryFull are mapped.
        try {
            // The loop header is also the locality test: a normal pass ends in return or throw,
            // and only a RemarshalException lets control reach the test again.
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("registerHost", true);
                    _os.write_string(hName);
                    _os.write_Object(rootNC);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    _is = _ax.getInputStream();
                    String _id = _ax.getId();
                    if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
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
                    this._releaseReply(_is);
                }
            }
            // Reached only once _is_local() reports true, either on the first test or after a
            // remarshal.
            ServantObject _so = _servant_preinvoke("registerHost", _opsClass);
            if (_so == null) {
                throw new UNKNOWN("local invocations not supported!");
            }
            DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
            try {
                _localServant.registerHost(hName, rootNC);
            } finally {
                _servant_postinvoke(_so);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sends one node, encoded by NodeHelper, under the operation name unlinkAll, with no result.
     * Only DataStoreException and NotFound are mapped, so a BadOperation reply id would reach the
     * caller as a RuntimeException; unlinkAllDelete, which sends the same single node, maps
     * BadOperation as well.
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
                    _is = _ax.getInputStream();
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
     * Fetches one property value for a component instance. The component and instance names go out
     * as plain strings, the property name through PropertyHelper, and the result comes back
     * through ValueHelper, so both request and reply depend on those Helpers matching the server's
     * IDL types. Only NotFound is mapped.
     */
    public java.lang.String getInstanceProperty(java.lang.String compName, java.lang.String instName, java.lang.String prop) throws biz.eltatec.DTS.core.repositories.NotFound{
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("getInstanceProperty", true);
                    _os.write_string(compName);
                    _os.write_string(instName);
                    biz.eltatec.DTS.core.repositories.PropertyHelper.write(_os, prop);
                    _is = _invoke(_os);
                    java.lang.String _result = ValueHelper.read(_is);
                    return _result;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    _is = _ax.getInputStream();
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
            // Left without an initialiser: Java's definite-assignment rules accept the return
            // below because the try either assigns it or throws.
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
     * Lists bindings for the given type string, decoded by BindingListHelper into a Binding array.
     * No user exceptions are declared, so every ApplicationException becomes a RuntimeException.
     */
    public Binding[] listExtensions(java.lang.String type){
        try {
            while (!this._is_local()) {
                InputStream _is = null;
                try {
                    OutputStream _os = _request("listExtensions", true);
                    _os.write_string(type);
                    _is = _invoke(_os);
                    Binding _result[] = biz.eltatec.DTS.core.repositories.BindingListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _ex) {// ignore
                } catch (ApplicationException _ax) {
                    _is = _ax.getInputStream();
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
     * Takes no arguments, so the request carries only the operation name, and the reply carries no
     * value. DataStoreException and RepositoryFull are mapped back; the local branch likewise
     * passes nothing to the servant.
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
                    _is = _ax.getInputStream();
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

    /**
     * Sends one host name with no result; DataStoreException and NotFound are mapped.
     * unregisterQueue, unregisterPool, unregisterEngine and unregisterExtension send the same
     * single-string layout with the same two exceptions, so only the operation name tells the
     * server which removal is meant.
     */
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
                    _is = _ax.getInputStream();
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
     * Returns names decoded by NameListHelper into a String array; there are no arguments and no
     * user exceptions.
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
                    _is = _ax.getInputStream();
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

    /**
     * Differs from unregisterHost only in its operation string, which appears twice, once for
     * _request and once for _servant_preinvoke; both copies must stay equal or the two branches
     * would invoke different operations.
     */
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
                    _is = _ax.getInputStream();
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
     * Sends the string file under the operation dumpDb, with no result; only DataStoreException is
     * mapped back. The string is passed through unchanged on both branches, so any meaning given
     * to it is decided by the servant.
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
                    _is = _ax.getInputStream();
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

/* The operations of this block:
 * Client-side proxy for DtsRepository. Each method either marshals the call to the remote object
 * or, when the ORB reports a colocated servant, calls that servant directly through
 * DtsRepositoryOperations.
*/
    // method loadProfile

    @Override
    public void loadProfile(String oid) throws RepositoryFull, NotFound, DataStoreException {
        // loadProfile sends one string, oid. This group nests the locality test inside while
        // (true) instead of using it as the loop condition, with the same effect: a remarshal
        // loops and the next pass may take the local branch. DataStoreException, NotFound and
        // RepositoryFull are mapped in an else-if chain ending in the RuntimeException, and
        // everything leaving the loop passes unchanged through rethrow$.
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("loadProfile", true);
                        _os.write_string(oid);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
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
                    // The local branch returns explicitly, so a local call never leads to a second
                    // pass of the loop.
                    ServantObject _so = _servant_preinvoke("loadProfile", _opsClass);
                    if (_so == null) {
                        throw new UNKNOWN("local invocations not supported!");
                    }
                    DtsRepositoryOperations _localServant = (DtsRepositoryOperations) _so.servant;
                    try {
                        _localServant.loadProfile(oid);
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

    // method deleteNode

    @Override
    public void deleteNode(Node node) throws BadOperation, NotFound, DataStoreException {
        // Sends one node under deleteNode with no result; DataStoreException, NotFound and
        // BadOperation are mapped. Here the ApplicationException handler comes before the
        // RemarshalException handler; because neither type extends the other, the order of the two
        // catch clauses does not change which one runs.
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("deleteNode", true);
                        NodeHelper.write(_os, node);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
                        String _id = _ax.getId();
                        if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
                            throw DataStoreExceptionHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
                            throw NotFoundHelper.read(_ax.getInputStream());
                        } else if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0")) {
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
        // Sends engId as a string followed by engIor as an object reference. registerQueue,
        // registerHost and registerEngine use the same string-then-reference layout and map the
        // same three exceptions, DataStoreException, NotFound and RepositoryFull.
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("registerPool", true);
                        _os.write_string(engId);
                        _os.write_Object(engIor);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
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
        // Looks up a reference by the string extIor and returns what read_Object decodes, typed
        // only as org.omg.CORBA.Object, so using a specific interface needs a narrow. Only
        // NotFound is mapped; for example a reply id
        // IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0 becomes a RuntimeException
        // with message "Unexpected exception
        // IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0".
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("findExtension", true);
                        _os.write_string(extIor);
                        _is = _invoke(_os);
                        org.omg.CORBA.Object _result = _is.read_Object();
                        return _result;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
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
                        // Returning from inside the try still runs _servant_postinvoke before the
                        // value reaches the caller.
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
        // Resolves path starting from startNode and returns the node found; the node is written
        // first, then the path, the same layout as createNodeRel. BadPath and NotFound are mapped,
        // while findNode, which also maps BadOperation, takes no start node.
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("findNodeRel", true);
                        NodeHelper.write(_os, startNode);
                        PathHelper.write(_os, path);
                        _is = _invoke(_os);
                        Node _result = NodeHelper.read(_is);
                        return _result;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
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
        // Sends one string engId with no result; DataStoreException and NotFound are mapped,
        // matching the other single-string unregister operations.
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
                        _is = _ax.getInputStream();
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
        // Writes engine, component and instance ids in that order and reads the answer with
        // read_boolean. No user exceptions are declared, so only system exceptions and the
        // RuntimeException for an unexpected id can interrupt the call.
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("isInstanceInstalled", true);
                        _os.write_string(engineID);
                        _os.write_string(compID);
                        _os.write_string(instID);
                        _is = _invoke(_os);
                        boolean _result = _is.read_boolean();
                        return _result;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
                        String _id = _ax.getId();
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
        // Takes no arguments and reads the result with read_long: an IDL long is 32 bits and maps
        // to Java int, so the value lies between Integer.MIN_VALUE and Integer.MAX_VALUE. No user
        // exceptions are declared; size uses the same encoding.
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("capacity", true);
                        _is = _invoke(_os);
                        int _result = _is.read_long();
                        return _result;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
                        String _id = _ax.getId();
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
        // Writes the component id, the instance id and then the whole property list encoded by
        // PropertyListHelper, with no result. Unlike storeInstanceProperty, which sends one
        // property and one value, this sends all pairs in one request. DataStoreException and
        // NotFound are mapped.
        try {
            while (true) {
                if (!_is_local()) {
                    InputStream _is = null;
                    try {
                        OutputStream _os = _request("storeInstanceProperties", true);
                        _os.write_string(compID);
                        _os.write_string(instID);
                        PropertyListHelper.write(_os, propValPairs);
                        _is = _invoke(_os);
                        return;
                    } catch (ApplicationException _ax) {
                        _is = _ax.getInputStream();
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

/* The operations of this block:
 * Client-side proxy for DtsRepository. Each method either marshals a request to a remote object
 * or, when the reference is in the same process, calls the servant directly. Both paths must keep
 * the signatures declared in DtsRepositoryOperations.
*/
    public biz.eltatec.DTS.core.repositories.PropValuePair[] getProperties(biz.eltatec.DTS.core.repositories.Node n)
        throws biz.eltatec.DTS.core.repositories.NotFound
    {
        // getProperties sends one node and returns its property/value pairs decoded by
        // PropertyListHelper. This group has no rethrow$ wrapper: declared exceptions, runtime
        // exceptions and errors simply propagate. Only NotFound is mapped.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("getProperties", true);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, n);
                    _input = _invoke(_output);
                    biz.eltatec.DTS.core.repositories.PropValuePair[] _result = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(_input);
                    return _result;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // continue still runs the finally block first; _input is null here because
                    // _invoke did not return a stream.
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    _input = _ax.getInputStream();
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
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getProperties", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
                }
                DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;
                biz.eltatec.DTS.core.repositories.PropValuePair[] _result;
                try {
                    _result = _self.getProperties(n);
                } finally {
                    _servant_postinvoke(_so);
                }
                return _result;
            }
        }
    }

    /**
     * Writes the node, then the property name through PropertyHelper, then the value through
     * ValueHelper, and returns nothing. getProperty reads values with the same ValueHelper
     * encoding. DataStoreException and NotFound are mapped.
     */
    public void setProperty(biz.eltatec.DTS.core.repositories.Node n, String p, String v)
        throws biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("setProperty", true);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, n);
                    biz.eltatec.DTS.core.repositories.PropertyHelper.write(_output, p);
                    biz.eltatec.DTS.core.repositories.ValueHelper.write(_output, v);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    _input = _ax.getInputStream();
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
     * Writes component and instance names as plain strings, then the property name through
     * PropertyHelper and the value through ValueHelper, in that order. It stores a single pair per
     * request, whereas storeInstanceProperties sends a whole list. DataStoreException and NotFound
     * are mapped.
     */
    public void storeInstanceProperty(String compName, String instName, String propName, String val)
        throws biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("storeInstanceProperty", true);
                    _output.write_string(compName);
                    _output.write_string(instName);
                    biz.eltatec.DTS.core.repositories.PropertyHelper.write(_output, propName);
                    biz.eltatec.DTS.core.repositories.ValueHelper.write(_output, val);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    _input = _ax.getInputStream();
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
     * Writes the node and the property name, then decodes the returned value with ValueHelper.
     * Only NotFound is mapped, so a DataStoreException id from the server would arrive as a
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
                    _input = _ax.getInputStream();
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
     * Sends a component name and decodes the returned list with PropertyListHelper, the same
     * encoding storeDefaultProperties writes. Only NotFound is mapped.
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
                    _input = _ax.getInputStream();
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
     * Writes from, to and the label l, the label through LabelHelper. from and to are both
     * NodeHelper-encoded, so swapping them still yields a valid request with reversed meaning; the
     * write order must follow the IDL signature. DataStoreException, NotFound and BadOperation are
     * mapped.
     */
    public void link(biz.eltatec.DTS.core.repositories.Node from, biz.eltatec.DTS.core.repositories.Node to, String l)
        throws biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.DataStoreException
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("link", true);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, from);
                    biz.eltatec.DTS.core.repositories.NodeHelper.write(_output, to);
                    biz.eltatec.DTS.core.repositories.LabelHelper.write(_output, l);
                    _input = _invoke(_output);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    _input = _ax.getInputStream();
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
     * Takes no arguments and returns nothing; only DataStoreException is mapped, so any other user
     * exception id becomes a RuntimeException.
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
                    _input = _ax.getInputStream();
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
     * Writes a node and a label through NodeHelper and LabelHelper. It has the same request layout
     * as unlink, but maps BadOperation in addition to DataStoreException and NotFound.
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
                    _input = _ax.getInputStream();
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
     * Takes no arguments and reads a 32-bit IDL long into a Java int, the same decoding as
     * capacity. No user exceptions are declared.
     */
    public int size()
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _input = null;
                try {
                    org.omg.CORBA.portable.OutputStream _output = _request("size", true);
                    _input = _invoke(_output);
                    int _result = _input.read_long();
                    return _result;
                } catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    _input = _ax.getInputStream();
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

/* The operations of this block:
 * Client stub for the repository interface. Each call is sent to the remote
 * object, retried on remarshal and mapped back to the declared exceptions, or
 * handed to the local servant when the object is local.
*/
	public void saveCurrentProfile (String profileName)
			throws RepositoryFull, DataStoreException {
		// saveCurrentProfile sends a profile name with no result. This group builds the
		// unexpected-exception message with a StringBuilder, which gives the same text as the +
		// concatenation used elsewhere. DataStoreException and RepositoryFull are mapped, and the
		// body passes unchanged through rethrow$.
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("saveCurrentProfile", true);

					localOut.write_string(profileName);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
					String localId = localAe.getId();

					if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper
								.read(localAe.getInputStream());
					}

					else if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
						throw biz.eltatec.DTS.core.repositories.RepositoryFullHelper
								.read(localAe.getInputStream());
					}

					else {
						throw new RuntimeException(new StringBuilder().append("Unexpected exception ").append(localId)
								.toString());
					}
				} catch (RemarshalException localEx) {
				} finally {
					// Also runs after the empty RemarshalException handler; the loop condition
					// then re-tests locality and, if the reference is still remote, a fresh
					// request is built.
					this._releaseReply(localIn);
				}
			}

			ServantObject localSO = _servant_preinvoke("saveCurrentProfile",
					_opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				localServant.saveCurrentProfile(profileName);
				// The return sits inside the try, so _servant_postinvoke still runs after the
				// servant call completes.
				return;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Writes ior and compName as strings, then extension as an object reference, in that order.
	 * DataStoreException, NotFound and RepositoryFull are mapped; the other register operations
	 * send one string before the reference, this one two.
	 */
	public void registerExtension (String ior, String compName, org.omg.CORBA.Object extension)
			throws RepositoryFull, NotFound, DataStoreException {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("registerExtension", true);

					localOut.write_string(ior);
					localOut.write_string(compName);
					localOut.write_Object(extension);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
					String localId = localAe.getId();

					if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						throw biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper
								.read(localAe.getInputStream());
					}

					else if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core.repositories.NotFoundHelper
								.read(localAe.getInputStream());
					}

					else if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0")) {
						throw biz.eltatec.DTS.core.repositories.RepositoryFullHelper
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

			ServantObject localSO = _servant_preinvoke("registerExtension",
					_opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				localServant.registerExtension(ior, compName, extension);
				return;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Sends template and returns two results through holders instead of a return value: a string
	 * in ior and a property list in props. Each holder's _read replaces its value field from the
	 * reply stream. On the local branch the servant receives the caller's holder objects directly,
	 * so whatever it sets there is what the caller sees. Only NotFound is mapped.
	 */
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

					// The out values must be read in IDL parameter order, ior first, then props;
					// reading them the other way round would misalign the reply.
					ior._read(localIn);
					props._read(localIn);
					return;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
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
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				localServant.getObject(template, ior, props);
				return;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Writes the node and then the property list encoded by PropertyListHelper, with no result.
	 * DataStoreException and NotFound are mapped; setProperty sends a single pair instead of a
	 * list.
	 */
	public void setProperties (Node template, PropValuePair[] props)
			throws NotFound, DataStoreException {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("setProperties", true);

					biz.eltatec.DTS.core.repositories.NodeHelper.write(
							localOut, template);
					biz.eltatec.DTS.core.repositories.PropertyListHelper
							.write(localOut, props);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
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
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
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
	 * Sends a component name and bs, written with write_long as a 32-bit IDL long and not
	 * range-checked here, then returns a FileContentIterator decoded by FileContentIteratorHelper.
	 * Only NotFound is mapped.
	 */
	public FileContentIterator getComponentArchive (String name, int bs) throws NotFound {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("getComponentArchive", true);

					localOut.write_string(name);
					localOut.write_long(bs);
					localIn = this._invoke(localOut);

					FileContentIterator localResult = FileContentIteratorHelper
							.read(localIn);

					return localResult;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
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

			ServantObject localSO = _servant_preinvoke("getComponentArchive",
					_opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				FileContentIterator localResult = localServant
						.getComponentArchive(name, bs);

				// The servant's result is returned as is; _servant_postinvoke runs in the finally
				// before it reaches the caller.
				return localResult;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Sends one name with no result; DataStoreException and NotFound are mapped, the same
	 * single-string layout as the other unregister operations.
	 */
	public void unregisterPool (String name) throws NotFound,
			DataStoreException {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("unregisterPool", true);

					localOut.write_string(name);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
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

			ServantObject localSO = _servant_preinvoke("unregisterPool", _opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				localServant.unregisterPool(name);
				return;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Writes the component and instance names and decodes the returned list with
	 * PropertyListHelper. Only NotFound is mapped; getInstanceProperty fetches a single value for
	 * one named property instead.
	 */
	public PropValuePair[] getInstanceProperties (String compName, String instName)
			throws NotFound {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("getInstanceProperties", true);

					localOut.write_string(compName);
					localOut.write_string(instName);
					localIn = this._invoke(localOut);

					PropValuePair[] localResult = PropertyListHelper
							.read(localIn);

					return localResult;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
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

			ServantObject localSO = _servant_preinvoke("getInstanceProperties",
					_opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				PropValuePair[] localResult = localServant.getInstanceProperties(
						compName, instName);

				return localResult;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * No arguments; the reply is decoded by BindingListHelper into a Binding array. No user
	 * exceptions are declared, so the ApplicationException handler has no id checks and always
	 * throws the RuntimeException.
	 */
	public Binding[] listEngines() {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("listEngines", true);

					localIn = this._invoke(localOut);

					Binding[] localResult = BindingListHelper.read(localIn);

					return localResult;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
					String localId = localAe.getId();

					throw new RuntimeException(new StringBuilder().append("Unexpected exception ").append(localId)
							.toString());
				} catch (RemarshalException localEx) {
				} finally {
					this._releaseReply(localIn);
				}
			}

			ServantObject localSO = _servant_preinvoke("listEngines", _opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				Binding[] localResult = localServant.listEngines();

				return localResult;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Writes ior, the property list and then a node. storeObject sends the same first two
	 * arguments but ends with a path and maps five exceptions, whereas this one maps only
	 * DataStoreException and NotFound.
	 */
	public void storeObjectNode (String ior, PropValuePair[] props, Node node)
			throws NotFound, DataStoreException {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("storeObjectNode", true);

					localOut.write_string(ior);
					biz.eltatec.DTS.core.repositories.PropertyListHelper
							.write(localOut, props);
					biz.eltatec.DTS.core.repositories.NodeHelper.write(
							localOut, node);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					localIn = localAe.getInputStream();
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
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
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

/* The operations of this block:
 * Client-side proxy for DtsRepository. Each method sends a request to the remote object, or calls
 * the servant directly when the object is collocated in this process.
*/
	// Methods

	// Type-specific CORBA::Object operations

	// shutdownCurrentProfile()

	public void shutdownCurrentProfile ()
	{
		// shutdownCurrentProfile takes no arguments and returns nothing; no user exceptions are
		// declared. In this group the reply variable $in is declared once outside the loop, but
		// _invoke either returns a stream, which ends the call, or throws, which leaves $in null,
		// so a retry never releases an old stream a second time.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("shutdownCurrentProfile",true);
					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("shutdownCurrentProfile", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
							_servant.shutdownCurrentProfile ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // shutdownCurrentProfile

	// setInstanceStatus(in string, in string, in string, in string)

	public void setInstanceStatus (String hostName, String compName, String instName, String status)
	{
		// Writes host, component, instance and status strings, in that order, with no result and
		// no user exceptions. The first three match the arguments getInstanceStatus sends, so the
		// same instance is addressed by both operations.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("setInstanceStatus",true);
					$out.write_string (hostName);
					$out.write_string (compName);
					$out.write_string (instName);
					$out.write_string (status);
					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setInstanceStatus", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
							_servant.setInstanceStatus (hostName,compName,instName,status);
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // setInstanceStatus

	// findHost(in string)

	public org.omg.CORBA.Object findHost (String name)
			throws biz.eltatec.DTS.core.repositories.NotFound
	{
		// Sends a name and returns the reference read by read_Object, typed only as
		// org.omg.CORBA.Object. Only NotFound is mapped; its id check is a braceless if followed
		// by the unconditional RuntimeException throw.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("findHost",true);
					$out.write_string (name);
					$in = _invoke ($out);
					org.omg.CORBA.Object _result;
					_result = $in.read_Object ();
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
							throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read ($ex.getInputStream());
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("findHost", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
				return _servant.findHost (name);
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // findHost

	// listPools()

	public Binding[] listPools ()
	{
		// No arguments; returns a Binding array decoded by BindingListHelper. No user exceptions
		// are declared.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("listPools",true);
					$in = _invoke ($out);
					Binding _result[];
					_result = biz.eltatec.DTS.core.repositories.BindingListHelper.read ($in);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("listPools", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
				return _servant.listPools ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // listPools

	// unlinkAllDelete(in Node)

	public void unlinkAllDelete (Node n)
			throws biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException
	{
		// Sends one node with no result. DataStoreException, NotFound and BadOperation are mapped
		// by a braceless if/else-if chain; an id matching none of them falls out of the chain to
		// the RuntimeException throw.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("unlinkAllDelete",true);
					biz.eltatec.DTS.core.repositories.NodeHelper.write ($out,n);
					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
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
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
							_servant.unlinkAllDelete (n);
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // unlinkAllDelete

	// rootNode()

	public Node rootNode () throws
			biz.eltatec.DTS.core.repositories.BadOperation
	{
		// No arguments; returns a Node decoded by NodeHelper. BadOperation is the only user
		// exception mapped.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("rootNode",true);
					$in = _invoke ($out);
					Node _result;
					_result = biz.eltatec.DTS.core.repositories.NodeHelper.read ($in);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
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
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
				return _servant.rootNode ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // rootNode

	// getProfiles()

	public String[] getProfiles ()
	{
		// No arguments; returns names decoded by NameListHelper into a String array. No user
		// exceptions are declared.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("getProfiles",true);
					$in = _invoke ($out);
					String _result[];
					_result = biz.eltatec.DTS.core.repositories.NameListHelper.read ($in);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getProfiles", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
				return _servant.getProfiles ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // getProfiles

	// listQueues()

	public Binding[] listQueues ()
	{
		// No arguments; returns a Binding array decoded by BindingListHelper, the same reply
		// encoding as listHosts, listPools and listEngines. No user exceptions are declared.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("listQueues",true);
					$in = _invoke ($out);
					Binding _result[];
					_result = biz.eltatec.DTS.core.repositories.BindingListHelper.read ($in);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("listQueues", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
				return _servant.listQueues ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // listQueues

	// print(in string, in string)

	public void print (String path, String file)
	{
		// Writes path and then file as plain strings, with no result and no user exceptions; both
		// strings are passed through unchanged on the local branch.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("print",true);
					$out.write_string (path);
					$out.write_string (file);
					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("print", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
							_servant.print (path,file);
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // print

	// _get_name()

	public String name ()
	{
		// Reads the IDL attribute name: the wire operation is _get_name, the attribute-getter
		// form, while the local branch calls the Java accessor name(). The reply is one string; no
		// user exceptions are declared.
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("_get_name",true);
					$in = _invoke ($out);
					String _result;
					_result = $in.read_string ();
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("_get_name", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
				return _servant.name ();
			} finally {
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			throw rethrow$(t);
		}
	} // _get_name

/* The operations of this block:
 * Client-side stub for DtsRepository. Every operation follows one pattern: when the target is
 * remote, it marshals the arguments into a request and decodes the reply. When the target is
 * co-located, it calls the servant's operations directly. The remote and local branches must take
 * the same arguments in the same order, or the two paths behave differently.
*/
    //	operations for IDL interface biz.eltatec.DTS.core.repositories.DtsRepository

    public Binding[] listHosts() 
{
    // listHosts takes no arguments and returns a Binding array decoded by BindingListHelper. In
    // this group the reply variable is declared before the loop and the local branch returns from
    // inside its try, so _servant_postinvoke runs before the result leaves the method. No user
    // exceptions are declared.
    org.omg.CORBA.portable.InputStream _input = null;
    
    while (true) {
        if (!this._is_local())
        {
            try
            {
                org.omg.CORBA.portable.OutputStream _output = this._request("listHosts", true);
                _input = this._invoke(_output);
                Binding[] _result = biz.eltatec.DTS.core.repositories.BindingListHelper.read(_input);
                return _result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                _input = _exception.getInputStream();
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
            org.omg.CORBA.portable.ServantObject _servant = _servant_preinvoke("listHosts", _opsClass);
            if(_servant == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            
            DtsRepositoryOperations _self = (DtsRepositoryOperations) _servant.servant;
            try
            {
                Binding[] _result;
                _result = _self.listHosts();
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
     * No arguments; returns names decoded by NameListHelper into a String array. No user
     * exceptions are declared.
     */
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
                _input = _exception.getInputStream();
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
     * Sends a host name and returns names decoded by NameListHelper. Only NotFound is mapped;
     * getHostInstances additionally sends a component name.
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
                _input = _exception.getInputStream();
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
     * Writes ior, the property list and the path p, the path through PathHelper, with no result.
     * All five repository exceptions are mapped: DataStoreException, BadPath, NotFound,
     * BadOperation and RepositoryFull.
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
                _output.write_string(ior);
                biz.eltatec.DTS.core.repositories.PropertyListHelper.write(_output,props);
                biz.eltatec.DTS.core.repositories.PathHelper.write(_output,p);
                _input = this._invoke(_output);
                return;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                _input = _exception.getInputStream();
                String _exception_id = _exception.getId();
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
     * Writes reason as a string, then force and _wait as booleans, in that order; the two booleans
     * are distinguished only by position. The one mapped exception is DTSException from
     * biz.eltatec.DTS.core, whose repository id has no repositories segment and which is rebuilt
     * by DTSExceptionHelper.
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
                _input = _exception.getInputStream();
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
     * Writes a node and a label, with no result. DataStoreException and NotFound are mapped;
     * unlinkDelete sends the same layout and also maps BadOperation.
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
                _input = _exception.getInputStream();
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
     * No arguments and no result. Because a reply is requested, a normal return on the remote
     * branch means the server answered; on the local branch it means the servant's ping()
     * returned.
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
                _input = _exception.getInputStream();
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
     * Writes host and component names and reads the answer with read_boolean. No user exceptions
     * are declared; isInstanceInstalled adds an instance id to the same kind of query.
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
                _output.write_string(hostName);
                _output.write_string(compName);
                _input = this._invoke(_output);
                boolean _result = _input.read_boolean();
                return _result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception)
            {
                continue;
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception)
            {
                _input = _exception.getInputStream();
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
     * Sends a service name and decodes the reply with ParameterDescriptorListHelper into a
     * ParameterDescriptor array. Only NotFound is mapped; getServiceInputParameters has the
     * identical layout under its own operation name.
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
                    _input = _exception.getInputStream();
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

/* The operations of this block:
 * Client proxy for DtsRepository. Each method either marshals the call to a remote object or, when
 * the target lives in this process, calls the servant directly.
*/
	// Methods	
	@SuppressWarnings("finally")
	public org.omg.CORBA.Object findQueue(String aName)
		throws NotFound {
		// findQueue sends a name and returns the reference read by read_Object. This group
		// declares the reply stream inside the remote branch and retries with continue. Only
		// NotFound is mapped, through a braceless if/else whose else is the RuntimeException
		// throw.
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					org.omg.CORBA.portable.OutputStream $out = _request(
							"findQueue", true);
					$out.write_string(aName);
					$in = _invoke($out);

					org.omg.CORBA.Object $result = $in.read_Object();

					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId();

					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"findQueue", _opsClass);

				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					return _self.findQueue(aName);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends a service name and decodes the reply with ServiceDescriptorHelper. Only NotFound is
	 * mapped; the local branch returns the servant's descriptor directly from inside its try.
	 */
	@SuppressWarnings("finally")
	public ServiceDescriptor getServiceDescriptor(String aService)
		throws NotFound {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					org.omg.CORBA.portable.OutputStream $out = _request(
							"getServiceDescriptor", true);
					$out.write_string(aService);
					$in = _invoke($out);

					ServiceDescriptor $result = ServiceDescriptorHelper.read(
							$in);

					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId();

					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"getServiceDescriptor", _opsClass);

				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					return _self.getServiceDescriptor(aService);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends a service name and decodes a ParameterDescriptor array with
	 * ParameterDescriptorListHelper, the same reply encoding as getServiceOutputParameters. Only
	 * NotFound is mapped.
	 */
	@SuppressWarnings("finally")
	public ParameterDescriptor[] getServiceInputParameters(String aService)
		throws NotFound {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					org.omg.CORBA.portable.OutputStream $out = _request(
							"getServiceInputParameters", true);
					$out.write_string(aService);
					$in = _invoke($out);

					ParameterDescriptor[] $result = ParameterDescriptorListHelper.read(
							$in);

					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId();

					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"getServiceInputParameters", _opsClass);

				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					return _self.getServiceInputParameters(aService);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends a name and returns the reference read by read_Object, typed as org.omg.CORBA.Object.
	 * Only NotFound is mapped.
	 */
	@SuppressWarnings("finally")
	public org.omg.CORBA.Object findEngine(String aName)
		throws NotFound {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					org.omg.CORBA.portable.OutputStream $out = _request(
							"findEngine", true);
					$out.write_string(aName);
					$in = _invoke($out);

					org.omg.CORBA.Object $result = $in.read_Object();

					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId();

					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"findEngine", _opsClass);

				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					return _self.findEngine(aName);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes aServiceName as a string and then aEngine as an object reference, with no result.
	 * DataStoreException, NotFound and RepositoryFull are mapped; the local branch returns after
	 * _servant_postinvoke has run.
	 */
	@SuppressWarnings("finally")
	public void registerEngine(String aServiceName, org.omg.CORBA.Object aEngine)
		throws RepositoryFull, NotFound, DataStoreException {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					org.omg.CORBA.portable.OutputStream $out = _request(
							"registerEngine", true);
					$out.write_string(aServiceName);
					$out.write_Object(aEngine);
					$in = _invoke($out);

					return;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId();

					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0"))
						throw DataStoreExceptionHelper.read($ex.getInputStream());
					else if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/RepositoryFull:1.0"))
						throw RepositoryFullHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"registerEngine", _opsClass);

				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					_self.registerEngine(aServiceName, aEngine);
				} finally {
					_servant_postinvoke(_so);
				}

				return;
			}
		}
	}

	/**
	 * Sends aID and returns the reference read by read_Object. Only NotFound is mapped, as in
	 * findQueue, findEngine and findHost.
	 */
	@SuppressWarnings("finally")
	public org.omg.CORBA.Object findPool(String aID)
		throws NotFound {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					org.omg.CORBA.portable.OutputStream $out = _request(
							"findPool", true);
					$out.write_string(aID);
					$in = _invoke($out);

					org.omg.CORBA.Object $result = $in.read_Object();

					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId();

					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"findPool", _opsClass);

				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					return _self.findPool(aID);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends aID with no result. DataStoreException and NotFound are mapped, the same single-string
	 * layout and exception set as the other unregister operations.
	 */
	@SuppressWarnings("finally")
	public void unregisterExtension(String aID)
		throws NotFound, DataStoreException {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					org.omg.CORBA.portable.OutputStream $out = _request(
							"unregisterExtension", true);
					$out.write_string(aID);
					$in = _invoke($out);

					return;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					$in = $ex.getInputStream();
					String _id = $ex.getId();

					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0"))
						throw DataStoreExceptionHelper.read($ex.getInputStream());
					else if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					_releaseReply($in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"unregisterExtension", _opsClass);

				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					_self.unregisterExtension(aID);
				} finally {
					_servant_postinvoke(_so);
				}

				return;
			}
		}
	}

	/**
	 * Throws t as it is while letting callers avoid declaring its checked type: the cast to T is
	 * unchecked and erased to Throwable, so no ClassCastException occurs and the original object
	 * is thrown. At each call site T is inferred as RuntimeException. The method never returns;
	 * the RuntimeException return type only lets callers write throw rethrow$(x), so Java's flow
	 * rules treat the catch block as ending there.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T { throw (T) t; }

} // class _DtsRepositoryStub
