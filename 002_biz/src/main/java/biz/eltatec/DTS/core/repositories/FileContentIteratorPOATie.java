/*
 * Lets a FileContentIteratorOperations implementation act as a FileContentIterator servant.
 * getNextChunk passes the caller's holder to the delegate, which fills it, and returns the
 * delegate's result. If a POA was given at construction, _default_POA returns it.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.ByteArrayHolder;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class FileContentIteratorPOATie extends FileContentIteratorPOA {
	private FileContentIteratorOperations _delegate;
	private POA _poa;

	public FileContentIteratorPOATie(FileContentIteratorOperations delegate) {
		_delegate = delegate;
	}

	public FileContentIteratorPOATie(FileContentIteratorOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		}
		return super._default_POA();
	}

	public FileContentIterator _this() {
		return FileContentIteratorHelper.narrow(_this_object());
	}

	public FileContentIterator _this(ORB orb) {
		return FileContentIteratorHelper.narrow(_this_object(orb));
	}

	public FileContentIteratorOperations _delegate() {
		return _delegate;
	}

	/**
	 * Later getNextChunk calls go to the new delegate; a null delegate makes them throw
	 * NullPointerException.
	 */
	public void _delegate(FileContentIteratorOperations delegate) {
		_delegate = delegate;
	}

	public boolean getNextChunk(ByteArrayHolder chunk) throws BadOperation {
		return _delegate.getNextChunk(chunk);
	}

}
