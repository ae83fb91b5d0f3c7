/*
 * Declares the repository's operations over a tree of nodes. They cover named links between nodes,
 * objects stored as a name plus a PropValuePair list, per-node properties, and maintenance such as
 * capacity, size, clear and dump. Lookup and creation come in a path-only form and a form taking a
 * starting Node plus a path. getObject returns its two results through StringHolder and
 * PropertyListHolder out parameters.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.DTSComponentOperations;

import org.omg.CORBA.StringHolder;

public interface RepositoryOperations 
    extends DTSComponentOperations
{

    //**************************************************************************
    // Node operations
    //**************************************************************************
    Node rootNode() throws BadOperation;
	/**
	 * findNode declares BadOperation but findNodeRel does not, so callers of the Node-based form
	 * handle only NotFound and BadPath.
	 */
	Node findNode(String path) throws BadOperation, NotFound, BadPath;
	Node findNodeRel(Node node, String path) throws NotFound, BadPath;
	/**
	 * createNode, createNodeRel and storeObject are the only operations declaring RepositoryFull.
	 */
	Node createNode(String node) throws RepositoryFull, BadOperation, NotFound, 
	                                    BadPath, DataStoreException;
	Node createNodeRel(Node node, String relPath) throws RepositoryFull, 
	                                                     BadOperation, NotFound, 
	                                                     BadPath, DataStoreException;
	void  deleteNode(Node node)throws BadOperation, NotFound, 
	                                  DataStoreException;

    //**************************************************************************
    // Link operations
    //**************************************************************************
	void  link(Node sourceNode, Node targetNode, String name) throws BadOperation, NotFound, 
                                                                     DataStoreException;
	/**
	 * unlink and unlinkAll declare no BadOperation, while their Delete variants do.
	 */
	void unlink(Node node, String name) throws NotFound, DataStoreException;
	void unlinkDelete(Node node, String name) throws BadOperation, NotFound, 
	                                            DataStoreException;
	void unlinkAll(Node node) throws NotFound, DataStoreException;
	void unlinkAllDelete(Node node) throws BadOperation, NotFound, 
	                                        DataStoreException;

    //**************************************************************************
    // Object operations
    //**************************************************************************
	void storeObjectNode(String Name, PropValuePair[] Properties, Node node) 
	                            throws NotFound, DataStoreException;
	/**
	 * Takes a path string where storeObjectNode takes a Node, and adds RepositoryFull,
	 * BadOperation and BadPath to the failures it can report.
	 */
	void storeObject(String name, PropValuePair[] properties, String path) 
	                            throws RepositoryFull, BadOperation, NotFound, 
	                                   BadPath, DataStoreException;

    //**************************************************************************
    // Property operations
    //**************************************************************************
	void  setProperty(Node node, String name, String value) throws NotFound, DataStoreException;
	void  setProperties(Node node, PropValuePair[] properties) throws NotFound, DataStoreException;
	/**
	 * These read operations declare only NotFound, without the DataStoreException the setters
	 * declare.
	 */
	String getProperty(Node node, String name) throws NotFound;
	PropValuePair[] getProperties(Node node) throws NotFound;
	/**
	 * Results come back through the holders' value fields: name receives the object name, and
	 * properties receives the PropValuePair array.
	 */
	void getObject(Node objectNode, StringHolder name, PropertyListHolder properties) throws NotFound;

    //**************************************************************************
    // Debug operations
    //**************************************************************************
	void print(String indent, String sessionId);

    //**************************************************************************
    // Maintenance operations
    //**************************************************************************
	void dumpDb(String fileName) throws DataStoreException;
	/**
	 * capacity and size return plain ints and declare no exceptions, while clear and dumpDb can
	 * raise DataStoreException.
	 */
	int capacity();
	int size();
	void clear() throws DataStoreException;
}
