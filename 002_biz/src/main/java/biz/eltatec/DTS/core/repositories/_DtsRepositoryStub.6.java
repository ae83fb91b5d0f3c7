package biz.eltatec.DTS.core.repositories;

/**
 * Client-side proxy for DtsRepository. Each method sends a request to the remote object, or calls
 * the servant directly when the object is collocated in this process.
 */
public class _DtsRepositoryStub extends org.omg.CORBA.portable.ObjectImpl implements biz.eltatec.DTS.core.repositories.DtsRepository
{

	// Methods

	// Type-specific CORBA::Object operations

	// shutdownCurrentProfile()

	public void shutdownCurrentProfile ()
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			// This loop runs only while the object is remote. A RemarshalException restarts it
			// with a freshly built request. Once the object turns local, control falls through to
			// the servant call below.
			while (!this._is_local())
			{
				try {
					// The true flag asks for a reply even though this operation returns nothing,
					// so errors raised on the server still come back to the caller.
					org.omg.CORBA.portable.OutputStream $out = _request ("shutdownCurrentProfile",true);
					$in = _invoke ($out);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					// This operation declares no user exceptions, so any application exception id
					// is turned into a RuntimeException that carries the id.
					String _id = $ex.getId ();
					throw new RuntimeException("Unexpected exception " + _id);
				} finally {
					// This runs on every exit from the attempt, including return, retry and throw.
					// $in is still null when _invoke did not return a stream.
					_releaseReply ($in);
				}
			} // end of: while (!this._is_local())
			// A null result means the collocated servant cannot be used, and the call fails with
			// UNKNOWN instead of being retried remotely.
			org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("shutdownCurrentProfile", _opsClass);
			if ($so == null)
				throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
			biz.eltatec.DTS.core.repositories.DtsRepositoryOperations _servant = (biz.eltatec.DTS.core.repositories.DtsRepositoryOperations)$so.servant;
			try {
							_servant.shutdownCurrentProfile ();
			} finally {
				// Every successful _servant_preinvoke must be paired with this call, even when the
				// servant throws.
				_servant_postinvoke ($so);
			}
		} catch (Throwable t) {
			// Every Throwable from either the remote or the local path, including the declared
			// exceptions, passes through rethrow$.
			throw rethrow$(t);
		}
	} // shutdownCurrentProfile

	// setInstanceStatus(in string, in string, in string, in string)

	public void setInstanceStatus (String hostName, String compName, String instName, String status)
	{
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("setInstanceStatus",true);
					// Arguments are written in IDL parameter order. The server reads them back in
					// the same order, so swapping two lines silently swaps the values.
					$out.write_string (hostName);
					$out.write_string (compName);
					$out.write_string (instName);
					$out.write_string (status);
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
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("findHost",true);
					$out.write_string (name);
					$in = _invoke ($out);
					org.omg.CORBA.Object _result;
					// The reply holds an object reference, which may be a nil reference.
					_result = $in.read_Object ();
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId ();
					// The id must match the repository id of NotFound exactly. The exception body
					// is then decoded from the reply stream and thrown as the declared type.
					if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0"))
							throw biz.eltatec.DTS.core.repositories.NotFoundHelper.read ($ex.getInputStream());
					// Any other id, including a NotFound with a different version suffix, is not
					// mapped and ends up as a RuntimeException.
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
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("listPools",true);
					$in = _invoke ($out);
					Binding _result[];
					// The sequence length comes from the reply, so an empty array is a valid
					// result.
					_result = biz.eltatec.DTS.core.repositories.BindingListHelper.read ($in);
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
		org.omg.CORBA.portable.InputStream $in = null;
		try {
			while (!this._is_local())
			{
				try {
					org.omg.CORBA.portable.OutputStream $out = _request ("getProfiles",true);
					$in = _invoke ($out);
					String _result[];
					// The names are decoded as a string sequence, which may be empty.
					_result = biz.eltatec.DTS.core.repositories.NameListHelper.read ($in);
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
} // class _DtsRepositoryStub
