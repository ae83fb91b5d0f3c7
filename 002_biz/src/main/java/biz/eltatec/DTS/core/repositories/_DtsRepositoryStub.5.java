package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client stub for the repository interface. Each call is sent to the remote
 * object, retried on remarshal and mapped back to the declared exceptions, or
 * handed to the local servant when the object is local.
 */
public class _DtsRepositoryStub extends ObjectImpl implements DtsRepository {
	public void saveCurrentProfile (String profileName)
			throws RepositoryFull, DataStoreException {
		try {
			// The loop only ends by returning, by throwing, or when the object turns local. A
			// remarshal sends the same request again, and the local check is redone on each pass,
			// so a retried call can still switch to the servant path below.
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					// The second argument asks for a reply, so _invoke waits until the server
					// answers or raises.
					localOut = this._request("saveCurrentProfile", true);

					// Arguments must be written in the operation's declared order, because the
					// server reads them back in that same order.
					localOut.write_string(profileName);
					localIn = this._invoke(localOut);

					return;
				} catch (ApplicationException localAe) {
					String localId = localAe.getId();

					// Repository ids are matched exactly, version suffix included. Any id not
					// listed here becomes a RuntimeException that carries the id.
					if (localId.equals("IDL:biz/eltatec/DTS/core/repositories/DataStoreException:1.0")) {
						// The helper reads the exception body from the reply stream. This happens
						// before the finally block releases that reply.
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
					// This runs after every attempt, including a remarshal retry or a thrown
					// exception, so each reply stream is given back. localIn is still null when
					// the failure came before _invoke returned.
					this._releaseReply(localIn);
				}
			}

			ServantObject localSO = _servant_preinvoke("saveCurrentProfile",
					_opsClass);
			// A null ServantObject means the local servant will not take this call. The caller
			// then sees a CORBA UNKNOWN system exception instead of a user exception.
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				localServant.saveCurrentProfile(profileName);
				return;
			} finally {
				// This pairs with _servant_preinvoke and must run even when the servant throws.
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			// Every throwable from either path, the declared user exceptions included, leaves
			// through rethrow$.
			throw rethrow$(thrown);
		}
	}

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
					// write_Object marshals the object reference, not the object's state.
					localOut.write_Object(extension);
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
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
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

	public FileContentIterator getComponentArchive (String name, int bs) throws NotFound {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("getComponentArchive", true);

					localOut.write_string(name);
					// bs goes out as an IDL long. That type is 32 bits, so every Java int value
					// fits unchanged.
					localOut.write_long(bs);
					localIn = this._invoke(localOut);

					// The reply body holds only the returned iterator reference.
					FileContentIterator localResult = FileContentIteratorHelper
							.read(localIn);

					return localResult;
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

			ServantObject localSO = _servant_preinvoke("getComponentArchive",
					_opsClass);
			if (localSO == null) {
				throw new UNKNOWN("local invocations not supported!");
			}
			DtsRepositoryOperations localServant = (DtsRepositoryOperations) localSO.servant;
			try {
				FileContentIterator localResult = localServant
						.getComponentArchive(name, bs);

				return localResult;
			} finally {
				_servant_postinvoke(localSO);
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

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

	public Binding[] listEngines() {
		try {
			while (!this._is_local()) {
				InputStream localIn = null;
				OutputStream localOut = null;
				try {
					localOut = this._request("listEngines", true);

					// The request carries no arguments, only the operation name.
					localIn = this._invoke(localOut);

					Binding[] localResult = BindingListHelper.read(localIn);

					return localResult;
				} catch (ApplicationException localAe) {
					String localId = localAe.getId();

					// This operation declares no user exceptions, so every ApplicationException is
					// unexpected here.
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
}
