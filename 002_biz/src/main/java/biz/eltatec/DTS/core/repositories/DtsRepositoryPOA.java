/*
 * Serves DtsRepository requests that reach this servant through a CORBA Portable Object Adapter.
 * The ORB passes each request's operation name, argument stream and response handler to _invoke.
 * _invoke maps the name to a case number through a static table, decodes the arguments in IDL
 * order and calls the matching abstract operation. It then marshals the return value, out
 * arguments or a declared user exception into the reply stream that it returns. Concrete
 * repositories subclass this and implement the abstract operations. The only state is the name
 * table, filled once at class load and only read afterwards, and the per-instance list of
 * interface ids.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;

public abstract class DtsRepositoryPOA extends Servant implements InvokeHandler, DtsRepositoryOperations
{

  // Internal hash table of method names
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
  /**
   * The numbers 0 through 69 are plain keys, in neither alphabetical nor declaration order, and
   * each must equal exactly one case label below. To add an operation, give it a new unused number
   * here and a case with the same label. Without the entry the request fails with BAD_OPERATION;
   * without the case it falls past the switch.
   */
  static
  {
    m_opsHash.put("getHostInstances", new Integer(0));
    // "_get_id" is the wire name for reading the read-only attribute id; case 1 answers it by
    // calling id().
    m_opsHash.put("_get_id", new Integer(1));
    m_opsHash.put("registerQueue", new Integer(2));
    m_opsHash.put("findNode", new Integer(3));
    m_opsHash.put("createNodeRel", new Integer(4));
    m_opsHash.put("storeDefaultProperties", new Integer(5));
    m_opsHash.put("getInstanceStatus", new Integer(6));
    m_opsHash.put("createNode", new Integer(7));
    m_opsHash.put("registerHost", new Integer(8));
    m_opsHash.put("unlinkAll", new Integer(9));
    m_opsHash.put("getInstanceProperty", new Integer(10));
    m_opsHash.put("listExtensions", new Integer(11));
    m_opsHash.put("buildFramework", new Integer(12));
    m_opsHash.put("unregisterHost", new Integer(13));
    m_opsHash.put("listServices", new Integer(14));
    m_opsHash.put("unregisterQueue", new Integer(15));
    m_opsHash.put("dumpDb", new Integer(16));
    m_opsHash.put("loadProfile", new Integer(17));
    m_opsHash.put("deleteNode", new Integer(18));
    m_opsHash.put("registerPool", new Integer(19));
    m_opsHash.put("findExtension", new Integer(20));
    m_opsHash.put("findNodeRel", new Integer(21));
    m_opsHash.put("unregisterEngine", new Integer(22));
    m_opsHash.put("isInstanceInstalled", new Integer(23));
    m_opsHash.put("capacity", new Integer(24));
    m_opsHash.put("storeInstanceProperties", new Integer(25));
    m_opsHash.put("getProperties", new Integer(26));
    m_opsHash.put("setProperty", new Integer(27));
    m_opsHash.put("storeInstanceProperty", new Integer(28));
    m_opsHash.put("getProperty", new Integer(29));
    m_opsHash.put("getDefaultProperties", new Integer(30));
    m_opsHash.put("link", new Integer(31));
    m_opsHash.put("clear", new Integer(32));
    m_opsHash.put("unlinkDelete", new Integer(33));
    m_opsHash.put("size", new Integer(34));
    m_opsHash.put("saveCurrentProfile", new Integer(35));
    m_opsHash.put("registerExtension", new Integer(36));
    m_opsHash.put("getObject", new Integer(37));
    m_opsHash.put("setProperties", new Integer(38));
    m_opsHash.put("getComponentArchive", new Integer(39));
    m_opsHash.put("unregisterPool", new Integer(40));
    m_opsHash.put("getInstanceProperties", new Integer(41));
    m_opsHash.put("listEngines", new Integer(42));
    m_opsHash.put("storeObjectNode", new Integer(43));
    m_opsHash.put("shutdownCurrentProfile", new Integer(44));
    m_opsHash.put("setInstanceStatus", new Integer(45));
    m_opsHash.put("findHost", new Integer(46));
    m_opsHash.put("listPools", new Integer(47));
    m_opsHash.put("unlinkAllDelete", new Integer(48));
    m_opsHash.put("rootNode", new Integer(49));
    m_opsHash.put("getProfiles", new Integer(50));
    m_opsHash.put("listQueues", new Integer(51));
    m_opsHash.put("print", new Integer(52));
    // "_get_name" is the attribute-read counterpart of _get_id; case 53 answers it by calling
    // name().
    m_opsHash.put("_get_name", new Integer(53));
    m_opsHash.put("getServiceOutputParameters", new Integer(54));
    m_opsHash.put("isComponentInstalled", new Integer(55));
    m_opsHash.put("ping", new Integer(56));
    m_opsHash.put("listHosts", new Integer(57));
    m_opsHash.put("unlink", new Integer(58));
    m_opsHash.put("shutdown", new Integer(59));
    m_opsHash.put("storeObject", new Integer(60));
    m_opsHash.put("getHostComponents", new Integer(61));
    m_opsHash.put("listComponents", new Integer(62));
    m_opsHash.put("findQueue", new Integer(63));
    m_opsHash.put("getServiceDescriptor", new Integer(64));
    m_opsHash.put("getServiceInputParameters", new Integer(65));
    m_opsHash.put("findEngine", new Integer(66));
    m_opsHash.put("registerEngine", new Integer(67));
    m_opsHash.put("findPool", new Integer(68));
    m_opsHash.put("unregisterExtension", new Integer(69));
  }
  /**
   * Repository ids that _all_interfaces returns for any POA and object id. The most-derived
   * interface comes first, followed by the interfaces it inherits. Under the Portable Server
   * mapping the ORB uses this list to answer type queries such as is_a on references to this
   * servant.
   */
  private String[] ids = 
  {"IDL:biz/eltatec/DTS/core/repositories/DtsRepository:1.0", "IDL:biz/eltatec/DTS/core/DTSComponent:1.0", "IDL:omg.org/CORBA/Object:1.0", "IDL:biz/eltatec/DTS/core/repositories/Repository:1.0"};

  /**
   * Narrows the generic reference from _this_object to the DtsRepository type. Under standard POA
   * rules, _this_object inside a request on this servant gives the target object. Outside a
   * request it activates the servant or looks it up, depending on the POA's policies.
   */
  public DtsRepository _this() 
  {    
  	return DtsRepositoryHelper.narrow(_this_object()); 
  }
  
  /**
   * Does the same narrowing, but _this_object(orb) first ties the servant to the given ORB, so
   * this form also works before the servant has been connected to an ORB.
   */
  public DtsRepository _this(org.omg.CORBA.ORB orb) 
  {    
  	return DtsRepositoryHelper.narrow(_this_object(orb)); 
  }

  /**
   * Dispatches an incoming request to the operation registered under its name.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                                     org.omg.CORBA.portable.InputStream in,
                                                     ResponseHandler $rh) throws SystemException
  {
    // Every case assigns out, so _invoke returns null only if the table holds a number that has no
    // case.
    org.omg.CORBA.portable.OutputStream out = null;
    // The lookup is an exact, case-sensitive match on the name the client stub sent. For example,
    // "findNode" gives 3, and case 3 handles it.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get($method);
    // BAD_OPERATION is a CORBA system exception, so the ORB returns it to the client in place of a
    // reply; nothing has been read from in at this point.
    if ( __method == null )
      throw new BAD_OPERATION($method + " not found");

    // Every case has the same shape: read the in-arguments in IDL order, create the normal reply,
    // call the operation, then write its result or out arguments. If the operation throws one of
    // its declared user exceptions, the catch replaces out with an exception reply that holds that
    // exception. Exceptions that no catch names, including runtime and CORBA system exceptions,
    // leave _invoke and go to the ORB.
    switch ( __method.intValue() )
    {
       // getHostInstances reads two strings, host then component; the stub writes them in the same
       // order, and swapping the reads would mix up the two values.
       case 0: // getHostInstances
       {
         try {
           // If decoding fails here, a CORBA system exception is raised before any reply exists;
           // no catch below handles it, so it goes straight to the ORB.
           String host = in.read_string();
           String component = in.read_string();
           // The normal reply is created before the operation runs so that the result can be
           // written to it directly. If the operation throws, this stream is dropped, and the
           // exception reply assigned in the catch is what _invoke returns.
           out = $rh.createReply();
           // NameListHelper encodes the returned String array as an IDL sequence, writing its
           // length before its elements, so a zero-length array goes out as an empty list.
           biz.eltatec.DTS.core.repositories.NameListHelper.write(out, getHostInstances(host, component));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // _get_id takes no arguments and declares no user exceptions, so it needs no try block; the
       // reply body is the single string from id().
       case 1: // _get_id
       {
         out = $rh.createReply();
         out.write_string( id() );

       }
       break;

       // registerQueue reads a queue name and then an object reference, and sends back an empty
       // reply body. Each of its three declared exceptions is written with its own helper so that
       // the client stub can rebuild the right type.
       case 2: // registerQueue
       {
         try {
           String queue = in.read_string();
           // read_Object decodes an untyped CORBA object reference; the operation gets it as
           // org.omg.CORBA.Object, not narrowed to any specific interface.
           org.omg.CORBA.Object work_queue = in.read_Object();
           out = $rh.createReply();
           registerQueue(queue, work_queue);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // findNode decodes its single argument with PathHelper, the marshaller for the Path alias,
       // and writes the resulting Node with NodeHelper. It is one of the few lookups that can also
       // raise BadOperation.
       case 3: // findNode
       {
         try {
           String path = biz.eltatec.DTS.core.repositories.PathHelper.read(in);
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.NodeHelper.write(out, findNode(path));
         } catch (biz.eltatec.DTS.core.repositories.BadPath ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadPathHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         }
       }
       break;

       // createNodeRel reads the base node before the path; findNodeRel uses the same order. It
       // shares the widest exception set, five declared types, with createNode and storeObject.
       case 4: // createNodeRel
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           String path = biz.eltatec.DTS.core.repositories.PathHelper.read(in);
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.NodeHelper.write(out, createNodeRel(node, path));
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadPath ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadPathHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // storeDefaultProperties reads the component name, then a sequence of PropValuePair decoded
       // by PropertyListHelper. An empty sequence decodes as a zero-length array and reaches the
       // operation unchanged.
       case 5: // storeDefaultProperties
       {
         try {
           String component = in.read_string();
           biz.eltatec.DTS.core.repositories.PropValuePair[] values = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(in);
           out = $rh.createReply();
           storeDefaultProperties(component, values);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getInstanceStatus reads three strings in the fixed order host, component, instance and
       // returns a string. It declares no user exceptions, so an unknown instance has to be
       // reported through the returned value or not at all.
       case 6: // getInstanceStatus
       {
         String host = in.read_string();
         String component = in.read_string();
         String instance = in.read_string();
         out = $rh.createReply();
         out.write_string( getInstanceStatus(host, component, instance) );

       }
       break;

       // createNode takes only a path, where createNodeRel also takes a starting node; it declares
       // the same five exceptions and returns the created Node.
       case 7: // createNode
       {
         try {
           String path = biz.eltatec.DTS.core.repositories.PathHelper.read(in);
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.NodeHelper.write(out, createNode(path));
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadPath ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadPathHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // registerHost reads a host name, then the agent's object reference; the reply carries no
       // body when it succeeds.
       case 8: // registerHost
       {
         try {
           String host = in.read_string();
           org.omg.CORBA.Object agent = in.read_Object();
           out = $rh.createReply();
           registerHost(host, agent);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // unlinkAll reads one Node and returns nothing. Unlike unlinkAllDelete, it does not declare
       // BadOperation.
       case 9: // unlinkAll
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           out = $rh.createReply();
           unlinkAll(node);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getInstanceProperty reads host and instance names but no component, unlike
       // getInstanceStatus. The property name comes through PropertyHelper and the result goes out
       // through ValueHelper, the marshallers for those aliases.
       case 10: // getInstanceProperty
       {
         try {
           String hostName = in.read_string();
           String instanceName = in.read_string();
           String propertyName = biz.eltatec.DTS.core.repositories.PropertyHelper.read(in);
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.ValueHelper.write(out, getInstanceProperty(hostName, instanceName, propertyName));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // listExtensions takes one filter string and returns a Binding sequence. It declares no
       // user exceptions, so an unmatched filter can only be shown through the returned list.
       case 11: // listExtensions
       {
         String object_type = in.read_string();
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.BindingListHelper.write(out, listExtensions(object_type));

       }
       break;

       // buildFramework has no arguments, so the reply is created at once, and it is replaced only
       // if one of the two declared exceptions is thrown.
       case 12: // buildFramework
       {
         try {
           out = $rh.createReply();
           buildFramework();
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // unregisterHost reads only the host name; NotFound and DataStoreException become exception
       // replies.
       case 13: // unregisterHost
       {
         try {
           String host = in.read_string();
           out = $rh.createReply();
           unregisterHost(host);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // listServices has no arguments and no user exceptions; its names are written with
       // NameListHelper.
       case 14: // listServices
       {
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.NameListHelper.write(out, listServices());

       }
       break;

       // unregisterQueue mirrors registerQueue but takes just the name and cannot raise
       // RepositoryFull.
       case 15: // unregisterQueue
       {
         try {
           String queue = in.read_string();
           out = $rh.createReply();
           unregisterQueue(queue);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // dumpDb reads its path as a plain string rather than through PathHelper, and
       // DataStoreException is the only failure it reports to the client.
       case 16: // dumpDb
       {
         try {
           String path = in.read_string();
           out = $rh.createReply();
           dumpDb(path);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         }
       }
       break;

       // loadProfile reads one profile name and can report DataStoreException, NotFound or
       // RepositoryFull.
       case 17: // loadProfile
       {
         try {
           String profile_name = in.read_string();
           out = $rh.createReply();
           loadProfile(profile_name);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // deleteNode reads one Node and returns nothing; BadOperation is among its declared
       // exceptions.
       case 18: // deleteNode
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           out = $rh.createReply();
           deleteNode(node);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         }
       }
       break;

       // registerPool reads a string, named host in this interface, followed by the pool's object
       // reference; both go to registerPool in that order.
       case 19: // registerPool
       {
         try {
           String host = in.read_string();
           org.omg.CORBA.Object pool = in.read_Object();
           out = $rh.createReply();
           registerPool(host, pool);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // findExtension returns a generic object reference, which write_Object marshals; a missing
       // name is reported as NotFound.
       case 20: // findExtension
       {
         try {
           String name = in.read_string();
           out = $rh.createReply();
           out.write_Object(findExtension(name));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // findNodeRel reads a node, then a path. It declares only BadPath and NotFound, while
       // findNode also declares BadOperation.
       case 21: // findNodeRel
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           String path = biz.eltatec.DTS.core.repositories.PathHelper.read(in);
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.NodeHelper.write(out, findNodeRel(node, path));
         } catch (biz.eltatec.DTS.core.repositories.BadPath ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadPathHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // unregisterEngine reads the engine name; the abstract declaration receives it in a
       // parameter called name.
       case 22: // unregisterEngine
       {
         try {
           String engine = in.read_string();
           out = $rh.createReply();
           unregisterEngine(engine);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // isInstanceInstalled reads host, component and instance and answers with a boolean; it
       // declares no user exceptions.
       case 23: // isInstanceInstalled
       {
         String hostName = in.read_string();
         String component = in.read_string();
         String instanceName = in.read_string();
         out = $rh.createReply();
         out.write_boolean( isInstanceInstalled(hostName, component, instanceName) );

       }
       break;

       // capacity returns a Java int; IDL long is 32 bits, so write_long carries it without
       // narrowing.
       case 24: // capacity
       {
         out = $rh.createReply();
         out.write_long( capacity() );

       }
       break;

       // storeInstanceProperties reads host, instance and then the property list; there is no
       // component argument.
       case 25: // storeInstanceProperties
       {
         try {
           String host = in.read_string();
           String instance = in.read_string();
           biz.eltatec.DTS.core.repositories.PropValuePair[] values = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(in);
           out = $rh.createReply();
           storeInstanceProperties(host, instance, values);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getProperties reads one Node and writes its PropValuePair array with PropertyListHelper.
       case 26: // getProperties
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.PropertyListHelper.write(out, getProperties(node));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // setProperty reads three values in order: the node, the property name through
       // PropertyHelper and the value through ValueHelper.
       case 27: // setProperty
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           String property = biz.eltatec.DTS.core.repositories.PropertyHelper.read(in);
           String value = biz.eltatec.DTS.core.repositories.ValueHelper.read(in);
           out = $rh.createReply();
           setProperty(node, property, value);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // storeInstanceProperty takes four values in order: host and instance as strings, then the
       // property and value aliases.
       case 28: // storeInstanceProperty
       {
         try {
           String host = in.read_string();
           String instance = in.read_string();
           String property = biz.eltatec.DTS.core.repositories.PropertyHelper.read(in);
           String value = biz.eltatec.DTS.core.repositories.ValueHelper.read(in);
           out = $rh.createReply();
           storeInstanceProperty(host, instance, property, value);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getProperty reads a node and a property name and writes the single value with
       // ValueHelper; only NotFound is declared.
       case 29: // getProperty
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           String property = biz.eltatec.DTS.core.repositories.PropertyHelper.read(in);
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.ValueHelper.write(out, getProperty(node, property));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getDefaultProperties takes a component name and returns its property list, the read-side
       // counterpart of storeDefaultProperties.
       case 30: // getDefaultProperties
       {
         try {
           String component = in.read_string();
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.PropertyListHelper.write(out, getDefaultProperties(component));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // link reads two nodes and then a label, and node1 and node2 go to the operation in the
       // order they were read. Reversing the reads would give each node the other's role.
       case 31: // link
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node1 = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           biz.eltatec.DTS.core.repositories.Node node2 = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           String label = biz.eltatec.DTS.core.repositories.LabelHelper.read(in);
           out = $rh.createReply();
           link(node1, node2, label);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         }
       }
       break;

       // clear has no arguments; the reply is replaced only when DataStoreException is thrown.
       case 32: // clear
       {
         try {
           out = $rh.createReply();
           clear();
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         }
       }
       break;

       // unlinkDelete reads a node and a label, the label decoded by LabelHelper; it can also
       // raise BadOperation.
       case 33: // unlinkDelete
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           String label = biz.eltatec.DTS.core.repositories.LabelHelper.read(in);
           out = $rh.createReply();
           unlinkDelete(node, label);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         }
       }
       break;

       // size is written with write_long for the same reason as capacity: an IDL long maps to a
       // Java int.
       case 34: // size
       {
         out = $rh.createReply();
         out.write_long( size() );

       }
       break;

       // saveCurrentProfile reads the profile name into a local called name; the abstract
       // declaration calls the same value profile_name.
       case 35: // saveCurrentProfile
       {
         try {
           String name = in.read_string();
           out = $rh.createReply();
           saveCurrentProfile(name);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // registerExtension reads extension, then type, then the agent reference. The type string
       // is passed as the second argument, which the abstract declaration names component.
       case 36: // registerExtension
       {
         try {
           String extension = in.read_string();
           String type = in.read_string();
           org.omg.CORBA.Object agent = in.read_Object();
           out = $rh.createReply();
           registerExtension(extension, type, agent);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // getObject uses out arguments instead of a return value. Empty holders are created, the
       // operation fills them, and the dispatcher marshals them after it returns.
       case 37: // getObject
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           // A new StringHolder starts with a null value, so whatever the operation leaves in it
           // at return is what gets marshalled.
           org.omg.CORBA.StringHolder name = new org.omg.CORBA.StringHolder();
           biz.eltatec.DTS.core.repositories.PropertyListHolder properties = new biz.eltatec.DTS.core.repositories.PropertyListHolder();
           out = $rh.createReply();
           getObject(node, name, properties);
           // The out arguments are written in declaration order, name then properties, the order
           // in which the client stub reads them back.
           name._write(out);
           properties._write(out);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // setProperties reads a node and a full property list; the property counterpart of
       // setProperty for many values in one call.
       case 38: // setProperties
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           biz.eltatec.DTS.core.repositories.PropValuePair[] values = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(in);
           out = $rh.createReply();
           setProperties(node, values);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getComponentArchive reads the buffer size as an IDL long into an int and passes it on
       // unchecked, so zero or negative values reach the operation as sent. The result is an
       // iterator reference written with FileContentIteratorHelper.
       case 39: // getComponentArchive
       {
         try {
           String componentName = in.read_string();
           int buffer_size = in.read_long();
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.FileContentIteratorHelper.write(out, getComponentArchive(componentName, buffer_size));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // unregisterPool reads one pool name; DataStoreException and NotFound become exception
       // replies.
       case 40: // unregisterPool
       {
         try {
           String pool = in.read_string();
           out = $rh.createReply();
           unregisterPool(pool);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getInstanceProperties reads host and instance names and writes the whole property list;
       // only NotFound is declared.
       case 41: // getInstanceProperties
       {
         try {
           String hostName = in.read_string();
           String instanceName = in.read_string();
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.PropertyListHelper.write(out, getInstanceProperties(hostName, instanceName));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // listEngines has no arguments and no user exceptions; the Binding array is written with
       // BindingListHelper.
       case 42: // listEngines
       {
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.BindingListHelper.write(out, listEngines());

       }
       break;

       // storeObjectNode reads the object name, then a property list, then the node, so the node
       // comes last here, unlike the node operations above. The list is passed in the parameter
       // named type.
       case 43: // storeObjectNode
       {
         try {
           String objectName = in.read_string();
           biz.eltatec.DTS.core.repositories.PropValuePair[] type = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(in);
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           out = $rh.createReply();
           storeObjectNode(objectName, type, node);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // shutdownCurrentProfile has no arguments and no declared exceptions, so whatever it throws
       // escapes to the ORB.
       case 44: // shutdownCurrentProfile
       {
         out = $rh.createReply();
         shutdownCurrentProfile();

       }
       break;

       // setInstanceStatus reads four strings in order: host, component, instance and status. It
       // returns nothing and declares no user exceptions.
       case 45: // setInstanceStatus
       {
         String host = in.read_string();
         String component = in.read_string();
         String instance = in.read_string();
         String status = in.read_string();
         out = $rh.createReply();
         setInstanceStatus(host, component, instance, status);

       }
       break;

       // findHost returns the stored reference for a host name as an untyped object, marshalled
       // with write_Object.
       case 46: // findHost
       {
         try {
           String host = in.read_string();
           out = $rh.createReply();
           out.write_Object(findHost(host));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // listPools has no arguments and returns a Binding sequence.
       case 47: // listPools
       {
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.BindingListHelper.write(out, listPools());

       }
       break;

       // unlinkAllDelete reads one node and, like unlinkDelete, can raise BadOperation as well as
       // DataStoreException and NotFound.
       case 48: // unlinkAllDelete
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           out = $rh.createReply();
           unlinkAllDelete(node);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         }
       }
       break;

       // rootNode has no arguments; its only declared failure is BadOperation, so the reply is
       // created before the call and replaced only in that case.
       case 49: // rootNode
       {
         try {
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.NodeHelper.write(out, rootNode());
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         }
       }
       break;

       // getProfiles has no arguments and no user exceptions; the names are written with
       // NameListHelper.
       case 50: // getProfiles
       {
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.NameListHelper.write(out, getProfiles());

       }
       break;

       // listQueues returns the Binding sequence directly, with no arguments and no user
       // exceptions.
       case 51: // listQueues
       {
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.BindingListHelper.write(out, listQueues());

       }
       break;

       // print reads prompt, then message, and sends back an empty reply once the call returns.
       case 52: // print
       {
         String prompt = in.read_string();
         String message = in.read_string();
         out = $rh.createReply();
         print(prompt, message);

       }
       break;

       // _get_name answers the read of the name attribute with the string from name(); there are
       // no arguments or user exceptions.
       case 53: // _get_name
       {
         out = $rh.createReply();
         out.write_string( name() );

       }
       break;

       // getServiceOutputParameters takes a service name and writes a ParameterDescriptor
       // sequence; an unknown service becomes NotFound.
       case 54: // getServiceOutputParameters
       {
         try {
           String service = in.read_string();
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.ParameterDescriptorListHelper.write(out, getServiceOutputParameters(service));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // isComponentInstalled reads host and component names and answers with a boolean; no user
       // exceptions are declared.
       case 55: // isComponentInstalled
       {
         String hostName = in.read_string();
         String componentName = in.read_string();
         out = $rh.createReply();
         out.write_boolean( isComponentInstalled(hostName, componentName) );

       }
       break;

       // ping takes nothing and returns nothing; the client gets an empty normal reply once ping
       // returns.
       case 56: // ping
       {
         out = $rh.createReply();
         ping();

       }
       break;

       // listHosts has no arguments and returns a Binding sequence.
       case 57: // listHosts
       {
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.BindingListHelper.write(out, listHosts());

       }
       break;

       // unlink reads a node and a label and, unlike unlinkDelete, does not declare BadOperation.
       case 58: // unlink
       {
         try {
           biz.eltatec.DTS.core.repositories.Node node = biz.eltatec.DTS.core.repositories.NodeHelper.read(in);
           String label = biz.eltatec.DTS.core.repositories.LabelHelper.read(in);
           out = $rh.createReply();
           unlink(node, label);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // shutdown reads reason, then the two booleans wait_for_completion and restart, in that
       // order. Its only declared exception is DTSException from the core package, not one of the
       // repository exceptions. _invoke returns the reply only after shutdown returns.
       case 59: // shutdown
       {
         try {
           String reason = in.read_string();
           boolean wait_for_completion = in.read_boolean();
           boolean restart = in.read_boolean();
           out = $rh.createReply();
           shutdown(reason, wait_for_completion, restart);
         } catch (biz.eltatec.DTS.core.DTSException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.DTSExceptionHelper.write(out,ex);
         }
       }
       break;

       // storeObject reads a component name, a property list, and then a type that is decoded with
       // PathHelper. It declares the same five exceptions as createNode.
       case 60: // storeObject
       {
         try {
           String component = in.read_string();
           biz.eltatec.DTS.core.repositories.PropValuePair[] properties = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(in);
           String type = biz.eltatec.DTS.core.repositories.PathHelper.read(in);
           out = $rh.createReply();
           storeObject(component, properties, type);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadPath ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadPathHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.BadOperation ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.BadOperationHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // getHostComponents reads a host name and returns a list of names; an unknown host is
       // reported as NotFound.
       case 61: // getHostComponents
       {
         try {
           String host = in.read_string();
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.NameListHelper.write(out, getHostComponents(host));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // listComponents has no arguments and no user exceptions.
       case 62: // listComponents
       {
         out = $rh.createReply();
         biz.eltatec.DTS.core.repositories.NameListHelper.write(out, listComponents());

       }
       break;

       // findQueue returns the stored queue reference untyped; a missing name is reported as
       // NotFound.
       case 63: // findQueue
       {
         try {
           String queue = in.read_string();
           out = $rh.createReply();
           out.write_Object(findQueue(queue));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getServiceDescriptor writes a single ServiceDescriptor with its helper; NotFound is the
       // only declared failure.
       case 64: // getServiceDescriptor
       {
         try {
           String service = in.read_string();
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.ServiceDescriptorHelper.write(out, getServiceDescriptor(service));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // getServiceInputParameters mirrors case 54 but asks for input parameters; the same helper
       // writes the result.
       case 65: // getServiceInputParameters
       {
         try {
           String service = in.read_string();
           out = $rh.createReply();
           biz.eltatec.DTS.core.repositories.ParameterDescriptorListHelper.write(out, getServiceInputParameters(service));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // findEngine reads a name and returns the engine's reference as an untyped object.
       case 66: // findEngine
       {
         try {
           String name = in.read_string();
           out = $rh.createReply();
           out.write_Object(findEngine(name));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // registerEngine reads a host name and an agent reference, with the same three declared
       // exceptions as registerHost.
       case 67: // registerEngine
       {
         try {
           String host = in.read_string();
           org.omg.CORBA.Object agent = in.read_Object();
           out = $rh.createReply();
           registerEngine(host, agent);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.RepositoryFull ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.RepositoryFullHelper.write(out,ex);
         }
       }
       break;

       // findPool looks up a pool by name and returns its untyped reference.
       case 68: // findPool
       {
         try {
           String name = in.read_string();
           out = $rh.createReply();
           out.write_Object(findPool(name));
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

       // unregisterExtension reads an extension name and is the last entry in the table, number
       // 69.
       case 69: // unregisterExtension
       {
         try {
           String extension = in.read_string();
           out = $rh.createReply();
           unregisterExtension(extension);
         } catch (biz.eltatec.DTS.core.repositories.DataStoreException ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.DataStoreExceptionHelper.write(out,ex);
         } catch (biz.eltatec.DTS.core.repositories.NotFound ex) {           
           out = $rh.createExceptionReply();
           biz.eltatec.DTS.core.repositories.NotFoundHelper.write(out,ex);
         }
       }
       break;

    }

    // This holds either the normal reply or the exception reply assigned in a catch; the ORB sends
    // whichever stream comes back.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String [] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectId) { return ids; }

  /**
   * Each abstract operation below is called from exactly one case of _invoke. A checked exception
   * added to a throws clause needs a matching catch and helper write in that case; otherwise
   * _invoke no longer compiles, since it declares only SystemException.
   */
  public abstract biz.eltatec.DTS.core.repositories.ParameterDescriptor[] getServiceOutputParameters(String service)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract biz.eltatec.DTS.core.repositories.ParameterDescriptor[] getServiceInputParameters(String service)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract biz.eltatec.DTS.core.repositories.ServiceDescriptor getServiceDescriptor(String service)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract String[] listServices();
  /**
   * Receives buffer_size exactly as case 39 decoded it, with no range check in the dispatcher.
   */
  public abstract biz.eltatec.DTS.core.repositories.FileContentIterator getComponentArchive(String componentName, int buffer_size)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  /**
   * No throws clause, so a failure here can only leave as an unchecked exception, which case 44
   * passes on to the ORB.
   */
  public abstract void shutdownCurrentProfile();
  public abstract String[] getProfiles();
  public abstract void loadProfile(String profile_name)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract void saveCurrentProfile(String profile_name)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.RepositoryFull;
  /**
   * The returned string becomes the whole reply body of case 6.
   */
  public abstract String getInstanceStatus(String hostName, String componentName, String instanceName);
  public abstract void setInstanceStatus(String hostName, String componentName, String instanceName, String status);
  public abstract void storeDefaultProperties(String component, biz.eltatec.DTS.core.repositories.PropValuePair[] values)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void storeInstanceProperties(String host, String instance, biz.eltatec.DTS.core.repositories.PropValuePair[] values)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void storeInstanceProperty(String host, String instance, String property, String value)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract biz.eltatec.DTS.core.repositories.PropValuePair[] getDefaultProperties(String component)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract biz.eltatec.DTS.core.repositories.PropValuePair[] getInstanceProperties(String hostName, String instanceName)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract String getInstanceProperty(String hostName, String instanceName, String propertyName)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  /**
   * Returns a plain boolean with no declared exceptions, so an unknown host, component or instance
   * has to map to a boolean result.
   */
  public abstract boolean isInstanceInstalled(String hostName, String component, String instance);
  public abstract boolean isComponentInstalled(String hostName, String componentName);
  public abstract String[] getHostInstances(String host, String component)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract String[] getHostComponents(String host)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract String[] listComponents();
  public abstract void unregisterQueue(String queue)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void unregisterPool(String pool)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void unregisterHost(String host)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void unregisterExtension(String extension)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void unregisterEngine(String name)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void registerQueue(String queue, org.omg.CORBA.Object work_queue)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract void registerPool(String host, org.omg.CORBA.Object pool)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract void registerHost(String host, org.omg.CORBA.Object agent)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.RepositoryFull;
  /**
   * The second argument receives the string that case 36 reads as type.
   */
  public abstract void registerExtension(String extension, String component, org.omg.CORBA.Object agent)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract void registerEngine(String host, org.omg.CORBA.Object agent)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract biz.eltatec.DTS.core.repositories.Binding[] listQueues();
  public abstract biz.eltatec.DTS.core.repositories.Binding[] listPools();
  public abstract biz.eltatec.DTS.core.repositories.Binding[] listHosts();
  public abstract biz.eltatec.DTS.core.repositories.Binding[] listExtensions(String object_type);
  public abstract biz.eltatec.DTS.core.repositories.Binding[] listEngines();
  public abstract org.omg.CORBA.Object findQueue(String queue)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract org.omg.CORBA.Object findPool(String name)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract org.omg.CORBA.Object findHost(String host)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract org.omg.CORBA.Object findExtension(String name)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract org.omg.CORBA.Object findEngine(String name)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void buildFramework()
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract void clear()
    throws biz.eltatec.DTS.core.repositories.DataStoreException;
  /**
   * size and capacity are sent as 32-bit IDL longs, matching Java int.
   */
  public abstract int size();
  public abstract int capacity();
  public abstract void dumpDb(String path)
    throws biz.eltatec.DTS.core.repositories.DataStoreException;
  public abstract void print(String prompt, String message);

  /**
   * The holders arrive empty; the values they hold at return are marshalled after the call,
   * objectName first and then the property list passed as type.
   */
  public abstract void getObject(biz.eltatec.DTS.core.repositories.Node node, org.omg.CORBA.StringHolder objectName, biz.eltatec.DTS.core.repositories.PropertyListHolder type)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract biz.eltatec.DTS.core.repositories.PropValuePair[] getProperties(biz.eltatec.DTS.core.repositories.Node node)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract String getProperty(biz.eltatec.DTS.core.repositories.Node node, String property)
    throws biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void setProperties(biz.eltatec.DTS.core.repositories.Node node, biz.eltatec.DTS.core.repositories.PropValuePair[] values)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void setProperty(biz.eltatec.DTS.core.repositories.Node node, String property, String value)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  /**
   * The type argument is decoded with PathHelper in case 60, although it is declared here as a
   * plain String.
   */
  public abstract void storeObject(String component, biz.eltatec.DTS.core.repositories.PropValuePair[] properties, String type)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.RepositoryFull;
  /**
   * Here the argument named type is a property list, and the node comes last, matching the read
   * order in case 43.
   */
  public abstract void storeObjectNode(String objectName, biz.eltatec.DTS.core.repositories.PropValuePair[] type, biz.eltatec.DTS.core.repositories.Node node)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void unlinkAllDelete(biz.eltatec.DTS.core.repositories.Node node)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation;
  public abstract void unlinkAll(biz.eltatec.DTS.core.repositories.Node node)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void unlinkDelete(biz.eltatec.DTS.core.repositories.Node node, String label)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation;
  public abstract void unlink(biz.eltatec.DTS.core.repositories.Node node, String label)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract void link(biz.eltatec.DTS.core.repositories.Node node1, biz.eltatec.DTS.core.repositories.Node node2, String label)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation;
  public abstract void deleteNode(biz.eltatec.DTS.core.repositories.Node node)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation;
  public abstract biz.eltatec.DTS.core.repositories.Node createNodeRel(biz.eltatec.DTS.core.repositories.Node node, String path)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract biz.eltatec.DTS.core.repositories.Node createNode(String path)
    throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.RepositoryFull;
  public abstract biz.eltatec.DTS.core.repositories.Node findNodeRel(biz.eltatec.DTS.core.repositories.Node node, String path)
    throws biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound;
  public abstract biz.eltatec.DTS.core.repositories.Node findNode(String path)
    throws biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation;
  /**
   * Takes no arguments; BadOperation is its only declared failure.
   */
  public abstract biz.eltatec.DTS.core.repositories.Node rootNode()
    throws biz.eltatec.DTS.core.repositories.BadOperation;

  // DTSComponent operations
  public abstract void shutdown(String reason, boolean wait_for_completion, boolean restart)
    throws biz.eltatec.DTS.core.DTSException;
  public abstract void ping();
  /**
   * name() and id() serve the attribute reads _get_name and _get_id, in cases 53 and 1.
   */
  public abstract String name();
  public abstract String id();

} // class DtsRepositoryPOA
