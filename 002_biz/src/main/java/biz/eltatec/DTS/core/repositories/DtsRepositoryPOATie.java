/*
 * Lets a DtsRepositoryOperations implementation be activated as a DtsRepositoryPOA servant without
 * extending that class. Each operation method passes its arguments unchanged to the delegate and
 * returns the delegate's result, or lets its exception propagate. The delegate and an optional POA
 * are fixed at construction, and the delegate can be replaced later. The node, property, link and
 * lifecycle operations that the delegate type inherits are forwarded the same way as the
 * repository-specific ones.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.DTSException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.PortableServer.POA;

public class DtsRepositoryPOATie extends DtsRepositoryPOA {
	/**
	 * The target of every forwarded call; if it is null, each forwarded call throws
	 * NullPointerException.
	 */
	private DtsRepositoryOperations _delegate;
	/**
	 * Set only by the two-argument constructor; while it is null, _default_POA defers to the base
	 * class.
	 */
	private POA _poa;

	/**
	 * Leaves _poa null, so the servant uses whatever POA the base class reports as its default.
	 */
	public DtsRepositoryPOATie(DtsRepositoryOperations delegate) {
		_delegate = delegate;
	}

	public DtsRepositoryPOATie(DtsRepositoryOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	/**
	 * Used by _this_object when the servant must be activated implicitly, so it decides where the
	 * returned reference lives.
	 */
	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		}
		return super._default_POA();
	}

	/**
	 * _this_object yields a generic reference, so narrow may wrap it in a _DtsRepositoryStub
	 * rather than return the same object.
	 */
	public DtsRepository _this() {
		return DtsRepositoryHelper.narrow(_this_object());
	}

	/**
	 * Same as _this, but _this_object connects the servant through the given ORB.
	 */
	public DtsRepository _this(ORB orb) {
		return DtsRepositoryHelper.narrow(_this_object(orb));
	}

	public DtsRepositoryOperations _delegate() {
		return _delegate;
	}

	/**
	 * Calls that start after this assignment reach the new delegate; a call already running keeps
	 * the delegate it read at its start.
	 */
	public void _delegate(DtsRepositoryOperations delegate) {
		_delegate = delegate;
	}

	public String[] getHostInstances(String hostName, String compName) throws NotFound {
		return _delegate.getHostInstances(hostName, compName);
	}

	/**
	 * Returns whatever the delegate reports through its inherited operations, not the repository
	 * id from DtsRepositoryHelper.id().
	 */
	public String id() {
		return _delegate.id();
	}

	/**
	 * RepositoryFull, NotFound and DataStoreException from the delegate reach the dispatcher
	 * unchanged; the tie catches nothing.
	 */
	public void registerQueue(final String name, final org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException {
		_delegate.registerQueue(name, obj);
	}

	/**
	 * The path string is passed as given; BadPath and BadOperation come only from the delegate,
	 * because nothing is checked here.
	 */
	public Node findNode(String p) throws BadOperation, NotFound, BadPath {
		return _delegate.findNode(p);
	}

	/**
	 * The start node is passed along with the path, so the delegate resolves p relative to start
	 * rather than from the root.
	 */
	public Node createNodeRel(Node start, final String p) throws RepositoryFull, BadOperation, NotFound, BadPath, DataStoreException {
		return _delegate.createNodeRel(start, p);
	}

	public void storeDefaultProperties(final String compName, final PropValuePair[] pval) throws NotFound, DataStoreException {
		_delegate.storeDefaultProperties(compName, pval);
	}

	public String getInstanceStatus(final String hostName, final String compName, final String instName) {
		return _delegate.getInstanceStatus(hostName, compName, instName);
	}

	public Node createNode(final String p) throws RepositoryFull, BadOperation, NotFound, BadPath, DataStoreException {
		return _delegate.createNode(p);
	}

	public void registerHost(final String name, final org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException {
		_delegate.registerHost(name, obj);
	}

	public void unlinkAll(final Node n) throws NotFound, DataStoreException {
		_delegate.unlinkAll(n);
	}

	public String getInstanceProperty(final String compName, final String instName, final String propName) throws NotFound {
		return _delegate.getInstanceProperty(compName, instName, propName);
	}

	/**
	 * The type argument goes straight to the delegate, which decides which extensions match; no
	 * filtering happens here.
	 */
	public Binding[] listExtensions(final String type) {
		return _delegate.listExtensions(type);
	}

	public void buildFramework() throws RepositoryFull, DataStoreException {
		_delegate.buildFramework();
	}

	public void unregisterHost(final String name) throws NotFound, DataStoreException {
		_delegate.unregisterHost(name);
	}

	public String[] listServices() {
		return _delegate.listServices();
	}

	public void unregisterQueue(final String name) throws NotFound, DataStoreException {
		_delegate.unregisterQueue(name);
	}

	/**
	 * The file name reaches the delegate as given; the tie does no I/O of its own.
	 */
	public void dumpDb(final String file) throws DataStoreException {
		_delegate.dumpDb(file);
	}

	public void loadProfile(final String name) throws RepositoryFull, NotFound, DataStoreException {
		_delegate.loadProfile(name);
	}

	public void deleteNode(final Node n) throws BadOperation, NotFound, DataStoreException {
		_delegate.deleteNode(n);
	}

	public void registerPool(final String name, final org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException {
		_delegate.registerPool(name, obj);
	}

	public org.omg.CORBA.Object findExtension(final String name) throws NotFound {
		return _delegate.findExtension(name);
	}

	public Node findNodeRel(final Node start, final String p) throws NotFound, BadPath {
		return _delegate.findNodeRel(start, p);
	}

	public void unregisterEngine(final String name) throws NotFound, DataStoreException {
		_delegate.unregisterEngine(name);
	}

	public boolean isInstanceInstalled(final String hostName, final String compName, final String instName) {
		return _delegate.isInstanceInstalled(hostName, compName, instName);
	}

	/**
	 * The tie keeps no count of its own; both capacity and size come straight from the delegate on
	 * each call.
	 */
	public int capacity() {
		return _delegate.capacity();
	}

	public void storeInstanceProperties(final String compName, final String instName, final PropValuePair[] pval) throws NotFound, DataStoreException {
		_delegate.storeInstanceProperties(compName, instName, pval);
	}

	public PropValuePair[] getProperties(final Node n) throws NotFound {
		return _delegate.getProperties(n);
	}

	public void setProperty(final Node n, final String p, final String v) throws NotFound, DataStoreException {
		_delegate.setProperty(n, p, v);
	}

	public void storeInstanceProperty(final String compName, final String instName, final String propName, final String val) throws NotFound, DataStoreException {
		_delegate.storeInstanceProperty(compName, instName, propName, val);
	}

	public String getProperty(final Node n, final String p) throws NotFound {
		return _delegate.getProperty(n, p);
	}

	public PropValuePair[] getDefaultProperties(final String compName) throws NotFound {
		return _delegate.getDefaultProperties(compName);
	}

	public void link(final Node from, final Node to, final String l) throws BadOperation, NotFound, DataStoreException {
		_delegate.link(from, to, l);
	}

	public void clear() throws DataStoreException {
		_delegate.clear();
	}

	public void unlinkDelete(final Node from, final String l) throws BadOperation, NotFound, DataStoreException {
		_delegate.unlinkDelete(from, l);
	}

	public int size() {
		return _delegate.size();
	}

	public void saveCurrentProfile(final String name) throws RepositoryFull, DataStoreException {
		_delegate.saveCurrentProfile(name);
	}

	public void registerExtension(final String type, final String name, final org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException {
		_delegate.registerExtension(type, name, obj);
	}

	/**
	 * The delegate receives the caller's StringHolder and PropertyListHolder objects themselves,
	 * so whatever it stores in them becomes the out values of the call.
	 */
	public void getObject(final Node n, final StringHolder ior, final PropertyListHolder properties) throws NotFound {
		_delegate.getObject(n, ior, properties);
	}

	public void setProperties(final Node n, final PropValuePair[] pvl) throws NotFound, DataStoreException {
		_delegate.setProperties(n, pvl);
	}

	/**
	 * chunkSize is not checked here, so zero or negative values reach the delegate as given; the
	 * iterator it returns goes back unchanged.
	 */
	public FileContentIterator getComponentArchive(final String compName, final int chunkSize) throws NotFound {
		return _delegate.getComponentArchive(compName, chunkSize);
	}

	public void unregisterPool(final String name) throws NotFound, DataStoreException {
		_delegate.unregisterPool(name);
	}

	public PropValuePair[] getInstanceProperties(final String compName, final String instName) throws NotFound {
		return _delegate.getInstanceProperties(compName, instName);
	}

	public Binding[] listEngines() {
		return _delegate.listEngines();
	}

	/**
	 * Unlike storeObject, which locates its target by the path string p and can also raise
	 * RepositoryFull, BadOperation and BadPath, this one writes to an existing Node.
	 */
	public void storeObjectNode(final String ior, final PropValuePair[] props, final Node n) throws NotFound, DataStoreException {
		_delegate.storeObjectNode(ior, props, n);
	}

	/**
	 * No checked exceptions are declared, so only unchecked exceptions from the delegate can leave
	 * this call.
	 */
	public void shutdownCurrentProfile() {
		_delegate.shutdownCurrentProfile();
	}

	/**
	 * The status is a free-form string passed through unvalidated; getInstanceStatus reads it back
	 * with the same host, component and instance keys.
	 */
	public void setInstanceStatus(final String hostName, final String compName, final String instName, final String status) {
		_delegate.setInstanceStatus(hostName, compName, instName, status);
	}

	public org.omg.CORBA.Object findHost(final String name) throws NotFound {
		return _delegate.findHost(name);
	}

	public Binding[] listPools() {
		return _delegate.listPools();
	}

	public void unlinkAllDelete(final Node n) throws BadOperation, NotFound, DataStoreException {
		_delegate.unlinkAllDelete(n);
	}

	public Node rootNode() throws BadOperation {
		return _delegate.rootNode();
	}

	public String[] getProfiles() {
		return _delegate.getProfiles();
	}

	public Binding[] listQueues() {
		return _delegate.listQueues();
	}

	public void print(final String path, final String file) {
		_delegate.print(path, file);
	}

	public String name() {
		return _delegate.name();
	}

	public ParameterDescriptor[] getServiceOutputParameters(final String serviceName) throws NotFound {
		return _delegate.getServiceOutputParameters(serviceName);
	}

	public boolean isComponentInstalled(final String hostName, final String compName) {
		return _delegate.isComponentInstalled(hostName, compName);
	}

	public void ping() {
		_delegate.ping();
	}

	public Binding[] listHosts() {
		return _delegate.listHosts();
	}

	public void unlink(final Node from, final String l) throws NotFound, DataStoreException {
		_delegate.unlink(from, l);
	}

	/**
	 * This is the only forwarded operation that declares DTSException; force and _wait are passed
	 * through as given.
	 */
	public void shutdown(final String reason, final boolean force, final boolean _wait) throws DTSException {
		_delegate.shutdown(reason, force, _wait);
	}

	public void storeObject(final String ior, final PropValuePair[] props, final String p) throws RepositoryFull, BadOperation, NotFound, BadPath, DataStoreException {
		_delegate.storeObject(ior, props, p);
	}

	public String[] getHostComponents(final String hostName) throws NotFound {
		return _delegate.getHostComponents(hostName);
	}

	public String[] listComponents() {
		return _delegate.listComponents();
	}

	public org.omg.CORBA.Object findQueue(final String name) throws NotFound {
		return _delegate.findQueue(name);
	}

	public ServiceDescriptor getServiceDescriptor(final String serviceName) throws NotFound {
		return _delegate.getServiceDescriptor(serviceName);
	}

	public ParameterDescriptor[] getServiceInputParameters(final String serviceName) throws NotFound {
		return _delegate.getServiceInputParameters(serviceName);
	}

	public org.omg.CORBA.Object findEngine(final String name) throws NotFound {
		return _delegate.findEngine(name);
	}

	public void registerEngine(final String name, final org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException {
		_delegate.registerEngine(name, obj);
	}

	public org.omg.CORBA.Object findPool(final String name) throws NotFound {
		return _delegate.findPool(name);
	}

	/**
	 * Takes only a name, unlike registerExtension, which also takes a type, so the delegate has to
	 * find the extension by name alone.
	 */
	public void unregisterExtension(final String name) throws NotFound, DataStoreException {
		_delegate.unregisterExtension(name);
	}

}
