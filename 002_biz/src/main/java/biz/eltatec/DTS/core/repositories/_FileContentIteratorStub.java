/*
 * Client proxy for a FileContentIterator whose one operation, getNextChunk, fills a
 * ByteArrayHolder with the next block of content and returns the server's boolean. For a remote
 * object it sends a request and reads the boolean and then the chunk from the reply. A
 * BadOperation user exception is rethrown as that type, and a RemarshalException makes the loop
 * resend the request. For a collocated object it calls the servant directly through the operations
 * interface, bracketed by _servant_preinvoke and _servant_postinvoke.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.ByteArrayHolder;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _FileContentIteratorStub extends ObjectImpl implements  FileContentIterator
{
	/**
	 * Repository ids returned by _ids: this interface first, then the base CORBA Object.
	 */
	private String[] ids = {"IDL:biz/eltatec/DTS/core/repositories/FileContentIterator:1.0","IDL:omg.org/CORBA/Object:1.0"};
	public String[] _ids() { return ids; }
	/**
	 * Loads the operations interface by name when the class initializes; a missing class surfaces
	 * there as NoClassDefFoundError through loadClass.
	 */
	public static final Class _opsClass = _FileContentIteratorStub.opsClassCache == null ? (_FileContentIteratorStub.opsClassCache = loadClass("biz.eltatec.DTS.core.repositories.FileContentIteratorOperations")) : _FileContentIteratorStub.opsClassCache;
	static Class opsClassCache;
	public boolean getNextChunk(ByteArrayHolder chunk) throws BadOperation
	{
		while (!_is_local()) {
			InputStream _is = null;
			try {
				// The true flag asks for a reply.
				OutputStream _os = _request("getNextChunk",true);
				_is = _invoke(_os);
				boolean _result;
				// The reply holds the return value first and then the out parameter, so these
				// reads cannot be swapped.
				_result = _is.read_boolean();
				chunk._read(_is);
				return _result;
			} catch (ApplicationException _ax) {
				_is = _ax.getInputStream();
				String _id = _ax.getId();
				if (_id.equals("IDL:biz/eltatec/DTS/core/repositories/BadOperation:1.0"))
				{
					throw BadOperationHelper.read(_ax.getInputStream());
				}
				// Any user exception id other than BadOperation is turned into a RuntimeException.
				throw new RuntimeException("Unexpected exception " + _id);
			} catch (RemarshalException _rx) {
				// retry the request
			} finally {
				// Runs on every exit from the try, including the retry path, so each attempt's
				// reply stream is released.
				_releaseReply(_is);
			}
		}
		// Reached only once _is_local() is true.
		ServantObject _so = _servant_preinvoke("getNextChunk", _opsClass);
		if (_so == null)
		{
			throw new UNKNOWN("local invocations not supported!");
		}
		FileContentIteratorOperations _localServant = (FileContentIteratorOperations)_so.servant;
		boolean _result;
		try {
			_result = _localServant.getNextChunk(chunk);
		} finally {
			// Must run even when the servant throws, to pair with _servant_preinvoke.
			_servant_postinvoke(_so);
		}
		return _result;
	}
	static Class loadClass(String _className)
	{
		try {
			return Class.forName(_className);
		} catch (ClassNotFoundException _ex) {
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
}
