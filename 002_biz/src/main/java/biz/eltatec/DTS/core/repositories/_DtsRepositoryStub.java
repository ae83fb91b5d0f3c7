package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side proxy for DtsRepository. Each call marshals a request to the remote object, or, when
 * _is_local() reports a servant in the same ORB, calls that servant directly without marshalling.
 */
public class _DtsRepositoryStub extends ObjectImpl implements DtsRepository {

	/**
	 * Repository ids of every interface this reference supports, most derived first. The ORB
	 * matches these strings exactly, so each must equal the id in the IDL.
	 */
	private String[] ids = {

			"IDL:biz/eltatec/DTS/core/repositories/DtsRepository:1.0",
			"IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
			"IDL:omg.org/CORBA/Object:1.0",
			"IDL:biz/eltatec/DTS/core/repositories/Repository:1.0"

	};

	/**
	 * Expected servant type passed to _servant_preinvoke. The local branches cast _so.servant to
	 * this interface, so the two must stay in step.
	 */
	public static final Class _opsClass = DtsRepositoryOperations.class;

	/**
	 * Gives the ORB the supported ids for type checks such as _is_a.
	 */
	public String[] _ids() {
		return ids;
	}

	/**
	 * Returns host instances decoded by NameListHelper. A NotFound raised by the server comes back
	 * as a NotFound here, and any other user exception as a RuntimeException.
	 */
	public String[] getHostInstances(String hostName, String compName)
			throws NotFound {

		// Each pass builds a fresh request. The loop exits only by return or throw; a
		// RemarshalException starts it again.
		while (true) {
			// Reset on every pass so the finally block never releases a reply left over from an
			// earlier attempt.
			InputStream _is = null;
			if (!_is_local()) {
				try {
					// Passing true means a reply is expected; the server's reply (or exception) is
					// read from the stream that _invoke returns.
					OutputStream _os = _request("getHostInstances", true);
					// Arguments must be written in the same order the server reads them: hostName,
					// then compName.
					_os.write_string(hostName);
					_os.write_string(compName);
					_is = _invoke(_os);

					String __result[] = null;
					__result = biz.eltatec.DTS.core
							.repositories.NameListHelper.read(_is);

					return __result;

				} catch (RemarshalException ex) {
					// retry the request
				} catch (ApplicationException ex) {
					// The repository id in the reply decides which declared exception is rebuilt.
					// Its helper reads the exception body from the reply stream.
					String id = ex.getId();
					if (id.equals(
							"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0")) {
						throw biz.eltatec.DTS.core
								.repositories.NotFoundHelper
								.read(ex.getInputStream());
					}
					// Any id that is not a declared exception of this operation ends up here
					// rather than being silently dropped.
					throw new RuntimeException(
							"Unexpected exception " + id);

				} finally {
					// Runs on return, retry and throw alike. _is is still null if _invoke itself
					// failed.
					_releaseReply(_is);
				}

			} else {

				// Local object:

				ServantObject _so = _servant_preinvoke(
						"getHostInstances",
						_opsClass);
				// A null ServantObject means the ORB refused the direct call, so it is reported as
				// a CORBA UNKNOWN system exception.
				if (_so == null) {
					throw new UNKNOWN(
							"local invocations not supported!");
				}
				DtsRepositoryOperations _localServant
						= (DtsRepositoryOperations) _so.servant;

				String[] _result = null;
				try {
					_result = _localServant.getHostInstances(
							hostName, compName);

				} finally {
					// Must pair with every successful _servant_preinvoke, even when the servant
					// throws, or the ORB's per-call state is left open.
					_servant_postinvoke(_so);
				}
				return _result;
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

	public void registerQueue(String name, org.omg.CORBA.Object obj)
			throws RepositoryFull, NotFound, DataStoreException {

		// Same retry loop as above. No user exceptions besides the three declared ones are mapped.
		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("registerQueue", true);
					_os.write_string(name);
					_os.write_Object(obj);
					_is = _invoke(_os);

					// The operation returns void, so the reply has no body to read. The finally
					// block still releases it.
					return;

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

	public void storeDefaultProperties(String _compName, PropValuePair[] _pval)
			throws NotFound, DataStoreException {

		while (true) {
			InputStream _is = null;
			if (!_is_local()) {
				try {
					OutputStream _os = _request("storeDefaultProperties", true);
					_os.write_string(_compName);
					// The whole array is written by PropertyListHelper, including its length.
					PropertyListHelper.write(_os, _pval);
					_is = _invoke(_os);

					return;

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
	 * Declares no user exceptions, so every ApplicationException here becomes a RuntimeException.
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
					String id = ex.getId();
					// Only the id is kept; the reply body of the exception is not read.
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

} // class _DtsRepositoryStub
