package biz.eltatec.DTS.core.repositories;

/**
 * Client proxy for DtsRepository. Each method either marshals the call to a remote object or, when
 * the target lives in this process, calls the servant directly.
 */
public class _DtsRepositoryStub extends org.omg.CORBA.portable.ObjectImpl
	implements DtsRepository {

	// Methods	
	@SuppressWarnings("finally")
	public org.omg.CORBA.Object findQueue(String aName)
		throws NotFound {
		// The loop repeats only when the ORB raises RemarshalException; every other path returns
		// or throws.
		while (true) {
			// Locality is checked again on every pass, so a retried call can take the direct path.
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream $in = null;

				try {
					// Passing true asks for a reply, so _invoke waits for the server's answer or
					// failure. The operation name must match the one the server dispatches on.
					org.omg.CORBA.portable.OutputStream $out = _request(
							"findQueue", true);
					$out.write_string(aName);
					// Arguments must be written in the order the server reads them.
					$in = _invoke($out);

					org.omg.CORBA.Object $result = $in.read_Object();

					return $result;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					// The ORB wants the request sent again, so the next pass builds a fresh one.
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId();

					// User exceptions are matched by exact repository ID. Their body is read from
					// the reply stream before finally releases it, and any other ID becomes a
					// RuntimeException.
					if (_id.equals(
								"IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
						throw NotFoundHelper.read($ex.getInputStream());
					else
						throw new RuntimeException("Unexpected exception " +
							_id);
				} finally {
					// Runs on return and on every exception; $in is still null when _request or
					// _invoke threw.
					_releaseReply($in);
				}
			} else {
				// The second argument is the type the servant is expected to implement.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"findQueue", _opsClass);

				// A null result means the collocated servant cannot be used, and the call fails
				// rather than going remote.
				if (_so == null)
					throw new org.omg.CORBA.UNKNOWN(
						"local invocations not supported!");

				DtsRepositoryOperations _self = (DtsRepositoryOperations) _so.servant;

				try {
					return _self.findQueue(aName);
				} finally {
					// Must follow every successful preinvoke, including when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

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
					// The engine reference goes after the service name, matching the server's read
					// order.
					$out.write_Object(aEngine);
					$in = _invoke($out);

					// There is no result to read, but the reply is still released in finally.
					return;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId();

					// Each of the three IDs maps to its own exception; the IDs are distinct, so
					// the order of the checks does not matter.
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

				// Reached only when the servant returned normally; its exceptions pass through
				// unchanged.
				return;
			}
		}
	}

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

					// There is no result to read, but the reply is still released in finally.
					return;
				} catch (org.omg.CORBA.portable.RemarshalException _ex) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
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
} // class _DtsRepositoryStub
