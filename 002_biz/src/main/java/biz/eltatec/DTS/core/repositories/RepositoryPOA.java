/*
 * Server-side skeleton for the repository interface. The ORB hands each incoming request to
 * _invoke, which looks the operation name up in a static table to get an index, reads the
 * arguments from the request stream, and calls the matching abstract method that a subclass
 * implements. It then writes the result, or a declared user exception, into the reply. Behaviour
 * lives only in those abstract methods. This class holds no repository state beyond the fixed name
 * table and the interface IDs reported by _all_interfaces.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.DTSExceptionHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Concrete servants extend this class and fill in the operations. The ORB reaches them through the
 * InvokeHandler contract, which is _invoke, and through the Servant contract, which is
 * _all_interfaces and _this.
 */
public abstract class RepositoryPOA extends Servant implements InvokeHandler, RepositoryOperations {

	// operation name -> dispatch index used by _invoke
	private static final Hashtable m_opsHash;
	static {
		// The table is filled once when the class loads and is only read afterwards. Because the
		// Hashtable is raw, a lookup returns Object, so _invoke has to cast the result to Integer.
		m_opsHash = new Hashtable<String, Integer>();
		m_opsHash.put("createNodeRel", new Integer(0));
		m_opsHash.put("storeObject", new Integer(1));
		m_opsHash.put("storeObjectNode", new Integer(2));
		m_opsHash.put("getObject", new Integer(3));
		m_opsHash.put("capacity", new Integer(4));
		// CORBA sends attribute reads with a _get_ prefix, so the readonly name attribute arrives
		// as _get_name and is dispatched to name().
		m_opsHash.put("_get_name", new Integer(5));
		m_opsHash.put("setProperty", new Integer(6));
		m_opsHash.put("deleteNode", new Integer(7));
		m_opsHash.put("shutdown", new Integer(8));
		m_opsHash.put("getProperty", new Integer(9));
		m_opsHash.put("unlinkAll", new Integer(10));
		m_opsHash.put("rootNode", new Integer(11));
		m_opsHash.put("createNode", new Integer(12));
		m_opsHash.put("dumpDb", new Integer(13));
		m_opsHash.put("getProperties", new Integer(14));
		m_opsHash.put("unlinkAllDelete", new Integer(15));
		m_opsHash.put("ping", new Integer(16));
		// The same attribute convention applies here: _get_id is dispatched to id().
		m_opsHash.put("_get_id", new Integer(17));
		m_opsHash.put("size", new Integer(18));
		m_opsHash.put("unlink", new Integer(19));
		m_opsHash.put("setProperties", new Integer(20));
		m_opsHash.put("unlinkDelete", new Integer(21));
		m_opsHash.put("print", new Integer(22));
		m_opsHash.put("clear", new Integer(23));
		m_opsHash.put("findNode", new Integer(24));
		m_opsHash.put("link", new Integer(25));
		// Indices follow no order, but each must be unique and must match a case label in _invoke.
		// An operation missing from this table is rejected with BAD_OPERATION even though the
		// abstract method exists.
		m_opsHash.put("findNodeRel", new Integer(26));
	}
	/**
	 * Repository IDs this servant supports, most derived first: the repository interface, the
	 * component interface above it, then the base CORBA Object.
	 */
	private String[] ids = { "IDL:biz/eltatec/DTS/core/repositories/Repository:1.0", "IDL:biz/eltatec/DTS/core/DTSComponent:1.0", "IDL:omg.org/CORBA/Object:1.0" };

	public Repository _this() {
		// Narrows the servant's object reference to the typed Repository interface. Whether
		// _this_object may activate the servant implicitly depends on the policies of its POA.
		return RepositoryHelper.narrow(_this_object());
	}

	public Repository _this(org.omg.CORBA.ORB orb) {
		// Works like the no-argument form, but first binds the servant to the given ORB, which
		// lets it be called outside request processing.
		return RepositoryHelper.narrow(_this_object(orb));
	}

	/**
	 * $method is the operation name the client sent, and the returned stream is the reply the ORB
	 * sends back. Only the user exceptions declared for an operation become exception replies
	 * here. System exceptions and other runtime exceptions propagate to the ORB.
	 */
	public OutputStream _invoke(String $method, InputStream in, ResponseHandler $rh) throws org.omg.CORBA.SystemException {
		OutputStream out = null;
		java.lang.Integer opsIndex = (java.lang.Integer) m_opsHash.get($method);
		// An unknown name is reported as a CORBA system exception, not as a user exception reply.
		if (null == opsIndex)
			throw new BAD_OPERATION($method + " not found");
		switch (opsIndex.intValue()) {
		case 0: // createNodeRel
		{
			try {
				// Arguments must be read in the exact order the client wrote them, here start node
				// then path. Reading them in a different order would misparse the stream.
				biz.eltatec.DTS.core.repositories.Node start = NodeHelper.read(in);
				String $p = PathHelper.read(in);
				Node __result;
				// The normal reply is opened before the call. If the implementation throws a
				// declared exception, a catch reassigns out to an exception reply, and only that
				// stream is returned.
				out = $rh.createReply();
				__result = createNodeRel(start, $p);
				NodeHelper.write(out, __result);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				// Each declared user exception has its own helper, which writes the exception's
				// repository ID and fields in the form the client decodes.
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadPath $ex) {
				out = $rh.createExceptionReply();
				BadPathHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.RepositoryFull $ex) {
				out = $rh.createExceptionReply();
				RepositoryFullHelper.write(out, $ex);
			}
			break;
		}

		case 1: // storeObject
		{
			try {
				// storeObject takes a stringified object reference, a property list and a path,
				// read in that order.
				String IOR = in.read_string();
				PropValuePair[] properties = PropertyListHelper.read(in);
				String $p = PathHelper.read(in);
				out = $rh.createReply();
				storeObject(IOR, properties, $p);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadPath $ex) {
				out = $rh.createExceptionReply();
				BadPathHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.RepositoryFull $ex) {
				out = $rh.createExceptionReply();
				RepositoryFullHelper.write(out, $ex);
			}
			break;
		}

		case 2: // storeObjectNode
		{
			try {
				String IOR = in.read_string();
				PropValuePair[] properties = PropertyListHelper.read(in);
				// This variant addresses an existing node instead of a path, and only
				// DataStoreException and NotFound are caught for it.
				biz.eltatec.DTS.core.repositories.Node n = NodeHelper.read(in);
				out = $rh.createReply();
				storeObjectNode(IOR, properties, n);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 3: // getObject
		{
			try {
				Node n = NodeHelper.read(in);
				// Out parameters: empty holders are passed in and filled by the implementation.
				// After the call they are written in parameter order, IOR first and then
				// properties.
				org.omg.CORBA.StringHolder IOR = new org.omg.CORBA.StringHolder();
				PropertyListHolder properties = new PropertyListHolder();
				out = $rh.createReply();
				getObject(n, IOR, properties);
				IOR._write(out);
				properties._write(out);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 4: // capacity
		{
			int __result;
			out = $rh.createReply();
			__result = capacity();
			// A CORBA long is 32 bits, the same width as a Java int, so the value is written
			// without conversion.
			out.write_long(__result);
			break;
		}

		case 5: // _get_name
		{
			String $result;
			out = $rh.createReply();
			// Backs the name attribute. The call takes no arguments, so nothing is read from the
			// request.
			$result = name();
			out.write_string($result);
			break;
		}

		case 6: // setProperty
		{
			try {
				biz.eltatec.DTS.core.repositories.Node n = NodeHelper.read(in);
				// The property name and its value are read through their own helpers, after the
				// node.
				String p = PropertyHelper.read(in);
				String v = ValueHelper.read(in);
				out = $rh.createReply();
				setProperty(n, p, v);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 7: // deleteNode
		{
			try {
				Node n = NodeHelper.read(in);
				out = $rh.createReply();
				deleteNode(n);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			}
			break;
		}

		case 8: // shutdown
		{
			try {
				// The arguments are read in order: reason text, force flag, then wait flag.
				String reason = in.read_string();
				boolean force = in.read_boolean();
				boolean _wait = in.read_boolean();
				out = $rh.createReply();
				shutdown(reason, force, _wait);
			} catch (biz.eltatec.DTS.core.DTSException $ex) {
				out = $rh.createExceptionReply();
				DTSExceptionHelper.write(out, $ex);
			}
			break;
		}

		case 9: // getProperty
		{
			String __result;
			try {
				Node n = NodeHelper.read(in);
				String p = PropertyHelper.read(in);
				out = $rh.createReply();
				__result = getProperty(n, p);
				// The single result is written through ValueHelper, the same helper setProperty
				// uses to read values.
				ValueHelper.write(out, __result);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 10: // unlinkAll
		{
			try {
				Node n = NodeHelper.read(in);
				out = $rh.createReply();
				unlinkAll(n);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 11: // rootNode
		{
			try {
				Node __result;
				out = $rh.createReply();
				// rootNode takes no arguments, so the request stream is not read at all.
				__result = rootNode();
				NodeHelper.write(out, __result);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			}
			break;
		}

		case 12: // createNode
		{
			try {
				String $p = PathHelper.read(in);
				Node __result;
				out = $rh.createReply();
				__result = createNode($p);
				NodeHelper.write(out, __result);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadPath $ex) {
				out = $rh.createExceptionReply();
				BadPathHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.RepositoryFull $ex) {
				out = $rh.createExceptionReply();
				RepositoryFullHelper.write(out, $ex);
			}
			break;
		}

		case 13: // dumpDb
		{
			try {
				// The only argument is a file name string; any DataStoreException it causes
				// becomes an exception reply.
				String dbFile = in.read_string();
				out = $rh.createReply();
				dumpDb(dbFile);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			}
			break;
		}

		case 14: // getProperties
		{
			try {
				Node n = NodeHelper.read(in);
				PropValuePair[] $result;
				out = $rh.createReply();
				// The property list is written back in full; its element count and layout are left
				// to PropertyListHelper.
				$result = this.getProperties(n);
				PropertyListHelper.write(out, $result);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 15: // unlinkAllDelete
		{
			try {
				Node n = NodeHelper.read(in);
				out = $rh.createReply();
				unlinkAllDelete(n);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			}
			break;
		}

		case 16: // ping
		{
			// ping has no arguments and no result and declares no exceptions, so the reply is
			// empty and there is no try block.
			out = $rh.createReply();
			ping();
			break;
		}

		case 17: // _get_id
		{
			String $result;
			out = $rh.createReply();
			$result = id();
			out.write_string($result);
			break;
		}

		case 18: // size
		{
			int __result;
			out = $rh.createReply();
			// Same marshalling as capacity: a 32-bit value written as a CORBA long.
			__result = size();
			out.write_long(__result);
			break;
		}

		case 19: // unlink
		{
			try {
				biz.eltatec.DTS.core.repositories.Node from = NodeHelper.read(in);
				// unlink reads the source node and then the label of the link to remove.
				String l = LabelHelper.read(in);
				out = $rh.createReply();
				unlink(from, l);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 20: // setProperties
		{
			try {
				Node n = NodeHelper.read(in);
				PropValuePair[] pvl = PropertyListHelper.read(in);
				out = $rh.createReply();
				setProperties(n, pvl);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		case 21: // unlinkDelete
		{
			try {
				Node from = NodeHelper.read(in);
				String l = LabelHelper.read(in);
				out = $rh.createReply();
				unlinkDelete(from, l);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			}
			break;
		}

		case 22: // print
		{
			// There is no try block because print declares no user exceptions. Anything it throws
			// goes straight to the ORB.
			String path = in.read_string();
			String fileName = in.read_string();
			out = $rh.createReply();
			print(path, fileName);
			break;
		}

		case 23: // clear
		{
			try {
				// clear reads no arguments. The reply is opened inside the try, so a
				// DataStoreException still swaps it for an exception reply.
				out = $rh.createReply();
				clear();
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			}
			break;
		}

		case 24: // findNode
		{
			try {
				String $p = PathHelper.read(in);
				Node __result;
				out = $rh.createReply();
				// Lookup by path. findNode declares neither DataStoreException nor RepositoryFull,
				// so neither is caught.
				__result = findNode($p);
				NodeHelper.write(out, __result);
			} catch (biz.eltatec.DTS.core.repositories.BadPath $ex) {
				out = $rh.createExceptionReply();
				BadPathHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			}
			break;
		}

		case 25: // link
		{
			try {
				Node from = NodeHelper.read(in);
				Node to = NodeHelper.read(in);
				// link reads the source node, the target node and then the label; the client must
				// write them in this order.
				String l = LabelHelper.read(in);
				out = $rh.createReply();
				link(from, to, l);
			} catch (biz.eltatec.DTS.core.repositories.DataStoreException $ex) {
				out = $rh.createExceptionReply();
				DataStoreExceptionHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.BadOperation $ex) {
				out = $rh.createExceptionReply();
				BadOperationHelper.write(out, $ex);
			}
			break;
		}

		case 26: // findNodeRel
		{
			try {
				Node start = NodeHelper.read(in);
				String $p = PathHelper.read(in);
				Node __result;
				out = $rh.createReply();
				// Takes a start node ahead of the path. Only BadPath and NotFound are declared, so
				// only they are caught.
				__result = findNodeRel(start, $p);
				NodeHelper.write(out, __result);
			} catch (biz.eltatec.DTS.core.repositories.BadPath $ex) {
				out = $rh.createExceptionReply();
				BadPathHelper.write(out, $ex);
			} catch (biz.eltatec.DTS.core.repositories.NotFound $ex) {
				out = $rh.createExceptionReply();
				NotFoundHelper.write(out, $ex);
			}
			break;
		}

		} // switch

		// Returns whichever reply stream the case assigned last. Every case assigns out before
		// break unless an exception propagates.
		return out;
	} // _invoke

	/**
	 * Reports the same fixed list whatever POA or object ID is passed in.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return ids;
	} // _all_interfaces

	/**
	 * Each abstract signature must match the catches in _invoke. _invoke only throws
	 * SystemException, so a checked exception declared here but not caught there would not
	 * compile.
	 */
	abstract public void clear() throws biz.eltatec.DTS.core.repositories.DataStoreException;

	abstract public int size();

	abstract public int capacity();

	abstract public void dumpDb(String dbFile) throws biz.eltatec.DTS.core.repositories.DataStoreException;

	abstract public void print(String path, String fileName);

	/**
	 * Implementations must set both holders, because _invoke writes their values into the reply
	 * after this returns.
	 */
	abstract public void getObject(biz.eltatec.DTS.core.repositories.Node n, org.omg.CORBA.StringHolder IOR, biz.eltatec.DTS.core.repositories.PropertyListHolder properties)
			throws biz.eltatec.DTS.core.repositories.NotFound;

	abstract public biz.eltatec.DTS.core.repositories.PropValuePair[] getProperties(biz.eltatec.DTS.core.repositories.Node n) throws biz.eltatec.DTS.core.repositories.NotFound;

	abstract public String getProperty(Node n, String p) throws biz.eltatec.DTS.core.repositories.NotFound;

	abstract public void setProperties(biz.eltatec.DTS.core.repositories.Node n, biz.eltatec.DTS.core.repositories.PropValuePair[] pvl)
			throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;

	abstract public void setProperty(biz.eltatec.DTS.core.repositories.Node n, String p, String v) throws biz.eltatec.DTS.core.repositories.DataStoreException,
			biz.eltatec.DTS.core.repositories.NotFound;

	/**
	 * The matching case in _invoke catches all five exceptions declared here, each with its own
	 * helper.
	 */
	abstract public void storeObject(String IOR, biz.eltatec.DTS.core.repositories.PropValuePair[] properties, String $p)
			throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.RepositoryFull;

	abstract public void storeObjectNode(String IOR, biz.eltatec.DTS.core.repositories.PropValuePair[] properties, Node n)
			throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;

	abstract public void unlinkAllDelete(Node n) throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadOperation;

	abstract public void unlinkAll(Node n) throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound;

	abstract public void unlinkDelete(biz.eltatec.DTS.core.repositories.Node from, String l) throws biz.eltatec.DTS.core.repositories.DataStoreException,
			biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation;

	abstract public void unlink(biz.eltatec.DTS.core.repositories.Node from, String l) throws biz.eltatec.DTS.core.repositories.DataStoreException,
			biz.eltatec.DTS.core.repositories.NotFound;

	abstract public void link(biz.eltatec.DTS.core.repositories.Node from, biz.eltatec.DTS.core.repositories.Node to, String l)
			throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation;

	abstract public void deleteNode(Node n) throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadOperation;

	abstract public biz.eltatec.DTS.core.repositories.Node createNodeRel(biz.eltatec.DTS.core.repositories.Node start, String $p)
			throws biz.eltatec.DTS.core.repositories.DataStoreException, biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadOperation, biz.eltatec.DTS.core.repositories.RepositoryFull;

	abstract public biz.eltatec.DTS.core.repositories.Node createNode(String $p) throws biz.eltatec.DTS.core.repositories.DataStoreException,
			biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound, biz.eltatec.DTS.core.repositories.BadOperation,
			biz.eltatec.DTS.core.repositories.RepositoryFull;

	abstract public Node findNodeRel(biz.eltatec.DTS.core.repositories.Node start, String $p) throws biz.eltatec.DTS.core.repositories.BadPath,
			biz.eltatec.DTS.core.repositories.NotFound;

	abstract public Node findNode(String $p) throws biz.eltatec.DTS.core.repositories.BadPath, biz.eltatec.DTS.core.repositories.NotFound,
			biz.eltatec.DTS.core.repositories.BadOperation;

	/**
	 * Reached through case 11 with no arguments; BadOperation is its only declared exception.
	 */
	abstract public biz.eltatec.DTS.core.repositories.Node rootNode() throws biz.eltatec.DTS.core.repositories.BadOperation;

	abstract public void shutdown(String reason, boolean force, boolean _wait) throws biz.eltatec.DTS.core.DTSException;

	abstract public void ping();

	/**
	 * Answers reads of the name attribute that arrive as _get_name.
	 */
	abstract public String name();

	/**
	 * Answers reads of the id attribute that arrive as _get_id.
	 */
	abstract public String id();

} // class RepositoryPOA
