/*
 * Tie servant that lets any RepositoryOperations object serve repository requests without
 * extending the skeleton. The inherited _invoke dispatches into the overrides here, and each
 * override forwards its arguments to the held delegate and passes back its result or exception
 * unchanged. A POA given at construction takes the place of the inherited default POA. The
 * delegate can be read and swapped at runtime, and it must be set before the first request,
 * because no call checks it for null.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.PortableServer.POA;

/**
 * Extends the skeleton to reuse its request decoding and reply writing. This class adds only the
 * forwarding.
 */
public class RepositoryPOATie extends RepositoryPOA {

	/**
	 * Target of every forwarded call; it can be replaced through _delegate(RepositoryOperations).
	 */
	private RepositoryOperations _delegate;

	/**
	 * Stays null with the one-argument constructor, which makes _default_POA fall back to the
	 * inherited default.
	 */
	private POA _poa;

	public RepositoryPOATie(RepositoryOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * The POA is stored here and returned by _default_POA.
	 */
	public RepositoryPOATie(RepositoryOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public POA _default_POA() {
		// A stored POA takes precedence. Without one, the inherited default is used.
		if (_poa != null) {
			return _poa;
		}
		return super._default_POA();
	}

	public Repository _this() {
		// Same narrowing as the skeleton's _this. _this_object relies on _default_POA, so a stored
		// POA decides where implicit activation happens.
		return RepositoryHelper.narrow(_this_object());
	}

	public Repository _this(org.omg.CORBA.ORB orb) {
		return RepositoryHelper.narrow(_this_object(orb));
	}

	public RepositoryOperations _delegate() {
		return _delegate;
	}

	/**
	 * Later forwarded calls go to the new delegate. A call that has already read the field
	 * finishes on the old one.
	 */
	public void _delegate(RepositoryOperations delegate) {
		_delegate = delegate;
	}

	public Node createNodeRel(Node start, String p)
			throws biz.eltatec.DTS.core.repositories.RepositoryFull,
			biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadPath,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		// Declared exceptions from the delegate pass through untouched, and the skeleton's _invoke
		// turns them into exception replies.
		return _delegate.createNodeRel(start, p);
	}

	public void storeObject(String IOR,
			biz.eltatec.DTS.core.repositories.PropValuePair[] properties,
			String p) throws biz.eltatec.DTS.core.repositories.RepositoryFull,
			biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadPath,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.storeObject(IOR, properties, p);
	}

	public void storeObjectNode(String IOR,
			biz.eltatec.DTS.core.repositories.PropValuePair[] properties,
			Node n) throws biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.storeObjectNode(IOR, properties, n);
	}

	public void getObject(Node n,
			org.omg.CORBA.StringHolder IOR,
			biz.eltatec.DTS.core.repositories.PropertyListHolder properties)
			throws biz.eltatec.DTS.core.repositories.NotFound {
		// The delegate must fill both holders, because the skeleton writes their values after this
		// returns.
		_delegate.getObject(n, IOR, properties);
	}

	public int capacity() {
		return _delegate.capacity();
	}

	public String name() {
		return _delegate.name();
	}

	public void setProperty(Node n, String p, String v)
			throws biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.setProperty(n, p, v);
	}

	public void deleteNode(Node n)
			throws biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.deleteNode(n);
	}

	public void shutdown(String reason, boolean force, boolean _wait)
			throws biz.eltatec.DTS.core.DTSException {
		// Forwarded like every other operation; a DTSException from the delegate reaches the
		// skeleton unchanged.
		_delegate.shutdown(reason, force, _wait);
	}

	public String getProperty(Node n, String p)
			throws biz.eltatec.DTS.core.repositories.NotFound {
		return _delegate.getProperty(n, p);
	}

	public void unlinkAll(Node n)
			throws biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.unlinkAll(n);
	}

	public Node rootNode() throws biz.eltatec.DTS.core.repositories.BadOperation {
		return _delegate.rootNode();
	}

	public Node createNode(String p)
			throws biz.eltatec.DTS.core.repositories.RepositoryFull,
			biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadPath,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		return _delegate.createNode(p);
	}

	public void dumpDb(String dbFile)
			throws biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.dumpDb(dbFile);
	}

	public PropValuePair[] getProperties(Node n)
			throws biz.eltatec.DTS.core.repositories.NotFound {
		return _delegate.getProperties(n);
	}

	public void unlinkAllDelete(Node n)
			throws biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.unlinkAllDelete(n);
	}

	public void ping() {
		// No result and no declared exceptions, so the skeleton's reply stays empty whatever the
		// delegate does.
		_delegate.ping();
	}

	public String id() {
		return _delegate.id();
	}

	public int size() {
		return _delegate.size();
	}

	public void unlink(Node from, String l)
			throws biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.unlink(from, l);
	}

	public void setProperties(Node n,
			biz.eltatec.DTS.core.repositories.PropValuePair[] pvl)
			throws biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.setProperties(n, pvl);
	}

	public void unlinkDelete(Node from, String l)
			throws biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.unlinkDelete(from, l);
	}

	public void print(String path, String fileName) {
		_delegate.print(path, fileName);
	}

	public void clear() throws biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.clear();
	}

	public Node findNode(String p)
			throws biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadPath {
		return _delegate.findNode(p);
	}

	public void link(Node from, Node to, String l)
			throws biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.DataStoreException {
		_delegate.link(from, to, l);
	}

	public Node findNodeRel(Node start, String p)
			throws biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadPath {
		return _delegate.findNodeRel(start, p);
	}

} // class RepositoryPOATie
