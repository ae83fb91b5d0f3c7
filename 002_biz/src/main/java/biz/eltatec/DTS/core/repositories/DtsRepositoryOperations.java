package biz.eltatec.DTS.core.repositories;

/**
 * Defines the DtsRepository interface. The DtsRepository holds registered engines, extensions,
 hosts, pools and queues, the installed component instances with their properties and statuses,
 named profiles, and service descriptions.
 *
 * The DtsRepository inherits the Repository interface and extends it with these operations.
 */
public interface DtsRepositoryOperations extends RepositoryOperations {
	/**
	 * Builds the repository framework.
	 */
	void buildFramework() throws RepositoryFull, DataStoreException;

	/**
	 * Returns the engine registered under the given name.
	 */
	org.omg.CORBA.Object findEngine(String name) throws NotFound;

	/**
	 * Returns the extension registered under the given name.
	 */
	org.omg.CORBA.Object findExtension(String name) throws NotFound;

	/**
	 * Returns the host registered under the given name.
	 */
	org.omg.CORBA.Object findHost(String name) throws NotFound;

	/**
	 * Returns the pool registered under the given name.
	 */
	org.omg.CORBA.Object findPool(String name) throws NotFound;

	/**
	 * Returns the queue registered under the given name.
	 */
	org.omg.CORBA.Object findQueue(String name) throws NotFound;

	/**
	 * Lists all the engines that were previously registered within the DtsRepository
	 */
	Binding[] listEngines();

	/**
	 * Lists all the extensions of the given type
	 */
	Binding[] listExtensions(String type);

	/**
	 * 	Lists all the hosts that were previously registered within the DtsRepository
	 */
	Binding[] listHosts();

	/**
	 * Lists all the pools that were previously registered within the DtsRepository
	 */
	Binding[] listPools();

	/**
	 * Lists all the queues that were previously registered within the DtsRepository
	 */
	Binding[] listQueues();

	/**
	 * Registers an engine under the given name.
	 * @param name the engine name
	 * @param obj the engine object
	 */
	void registerEngine(String name, org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException;

	/**
	 * Adds the extension into the repository for a later use.
	 * @param type -
	the type of extenstion, i.e. the name of extension category
	this extension belongs to
	 * @param name
	 * @param obj
	 */
	void registerExtension(String type, String name, org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException;

	/**
	 * Registers a host under the given name.
	 * @param name the host name
	 * @param obj the object that represents this host
	 */
	void registerHost(String name, org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException;

	/**
	 * Registers a data pool and place it within repository.
	 * @param name
	 * @param obj
	 */
	void registerPool(String name, org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException;

	/**
	 * Registers a data queue and place it within repository
	 * @param name
	 * @param obj
	 */
	void registerQueue(String name, org.omg.CORBA.Object obj) throws RepositoryFull, NotFound, DataStoreException;

	/**
	 * Removes an engine from the repository
	 * @param name
	 */
	void unregisterEngine(String name) throws NotFound, DataStoreException;

	/**
	 * Removes an extension from the repository
	 * @param name
	 */
	void unregisterExtension(String name) throws NotFound, DataStoreException;

	/**
	 * Removes a host from the repository
	 * @param name
	 */
	void unregisterHost(String name) throws NotFound, DataStoreException;

	/**
	 * Removes a pool from the repository
	 * @param name
	 */
	void unregisterPool(String name) throws NotFound, DataStoreException;

	/**
	 * Removes a queue from the repository
	 * @param name
	 */
	void unregisterQueue(String name) throws NotFound, DataStoreException;

	/**
	 * Returns the names of the known components
	 */
	String[] listComponents();

	/**
	 * Returns the components that are installed on the specified host
	 * @param hostName
	 */
	String[] getHostComponents(String hostName) throws NotFound;

	/**
	 * Returns the instances of the given component that are installed on the given host
	 * @param hostName
	 * @param compName
	 */
	String[] getHostInstances(String hostName, String compName) throws NotFound;

	/**
	 * Returns true if the component with the given name is installed on the given host, and false otherwise
	 * @param hostName
	 * @param compName
	 */
	boolean isComponentInstalled(String hostName, String compName);

	/**
	 * Returns true if a particular instance is installed on the given host, and returns false otherwise
	 * @param hostName
	 * @param compName
	 * @param instName
	 */
	boolean isInstanceInstalled(String hostName, String compName, String instName);

	/**
	 * Returns the value of a single property of a component instance
	 * @param compName
	 * @param instName
	 * @param propName
	 */
	String getInstanceProperty(String compName, String instName, String propName) throws NotFound;

	/**
	 * Returns the properties of a component instance
	 * @param compName
	 * @param instName
	 */
	PropValuePair[] getInstanceProperties(String compName, String instName) throws NotFound;

	/**
	 * Returns the set of default properties for the component.
	 * @param compName
	 */
	PropValuePair[] getDefaultProperties(String compName) throws NotFound;

	/**
	 * Stores a single property of a component instance.
	 * @param compName
	 * @param instName
	 * @param propName
	 * @param val
	 */
	void storeInstanceProperty(String compName, String instName, String propName, String val) throws NotFound, DataStoreException;

	/**
	 * Stores the properties of a component instance.
	 * @param compName
	 * @param instName
	 * @param pval
	 */
	void storeInstanceProperties(String compName, String instName, PropValuePair[] pval) throws NotFound, DataStoreException;

	/**
	 * Stores the default properties of a component.
	 * @param compName
	 * @param pval
	 */
	void storeDefaultProperties(String compName, PropValuePair[] pval) throws NotFound, DataStoreException;

	/**
	 * Sets the status of an instance.
	 * @param hostName
	 * @param compName
	 * @param instName
	 * @param status
	 */
	void setInstanceStatus(String hostName, String compName, String instName, String status);

	/**
	 * Gets the status of an instance.
	 * @param hostName
	 * @param compName
	 * @param instName
	 */
	String getInstanceStatus(String hostName, String compName, String instName);

	/**
	 * Saves the current profile under the given name.
	 * @param name
	 */
	void saveCurrentProfile(String name) throws RepositoryFull, DataStoreException;

	/**
	 * Loads the profile with the given name.
	 * @param name
	 */
	void loadProfile(String name) throws RepositoryFull, NotFound, DataStoreException;

	/**
	 * Lists the profiles
	 */
	String[] getProfiles();

	/**
	 * Shuts down the current profile.
	 */
	void shutdownCurrentProfile();

	/**
	 * Returns an iterator object that can be used to stream the content of particular data component
	 * @param compName the name of component that have to be streamed
	 * @param chunkSize the maximal size of the chunk
	 */
	FileContentIterator getComponentArchive(String compName, int chunkSize) throws NotFound;

	/**
	 * Get list of available services
	 * @return the service names
	 */
	String[] listServices();

	/**
	 * Returns the descriptor of the given service
	 * @param serviceName the name of service
	 * @return the descriptor
	 */
	ServiceDescriptor getServiceDescriptor(String serviceName) throws NotFound;

	/**
	 * Returns descriptors for input parameters
	 * @param serviceName data service name
	 * @return the full list of input paramater descriptors
	 */
	ParameterDescriptor[] getServiceInputParameters(String serviceName) throws NotFound;

	/**
	 * Returns descriptors for output parameters
	 * @param serviceName data service name
	 * @return the full list of output paramater descriptors
	 */
	ParameterDescriptor[] getServiceOutputParameters(String serviceName) throws NotFound;
}
