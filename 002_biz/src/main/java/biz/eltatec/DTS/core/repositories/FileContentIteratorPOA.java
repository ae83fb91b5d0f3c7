/*
 * Serves remote getNextChunk requests for a FileContentIterator. _invoke looks the operation name
 * up in a static table, calls the abstract getNextChunk that a subclass supplies, and then
 * marshals either the boolean result followed by the filled chunk or a BadOperation exception
 * reply.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.ByteArrayHolder;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class FileContentIteratorPOA extends Servant implements InvokeHandler, FileContentIteratorOperations {
	/**
	 * Shared by all instances; maps each operation name to its case in _invoke's switch, with
	 * "getNextChunk" at index 0.
	 */
	private static final Hashtable m_opsHash = new Hashtable();

	static {
		m_opsHash.put("getNextChunk", new Integer(0));
	}

	private String[] ids = { "IDL:biz/eltatec/DTS/core/repositories/FileContentIterator:1.0", "IDL:omg.org/CORBA/Object:1.0" };

	public FileContentIterator _this() {
		return FileContentIteratorHelper.narrow(_this_object());
	}

	public FileContentIterator _this(ORB orb) {
		return FileContentIteratorHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) throws SystemException {
		OutputStream _out = null;
		// quick lookup of operation
		Integer opsIndex = (Integer) m_opsHash.get(method);
		// Any name that is not in the table gets a BAD_OPERATION system exception instead of a
		// reply.
		if (opsIndex == null) {
			throw new BAD_OPERATION(method + " not found");
		}

		switch (opsIndex.intValue()) {

		case 0: // getNextChunk
		{
			try {
				// read and prepare the parameters

				ByteArrayHolder chunk = new ByteArrayHolder();

				// create a reply, then call the method and write out the return value and out/inout parameters

				_out = handler.createReply();

				// The normal reply already exists here; if getNextChunk throws BadOperation, _out
				// is replaced by an exception reply, so nothing from the first stream is returned.
				boolean _result = getNextChunk(chunk);

				_out.write_boolean(_result);

				// Written after the boolean, so the reply carries the result first and the chunk
				// contents second.
				chunk._write(_out);
			} catch (BadOperation _ex) {
				_out = handler.createExceptionReply();
				BadOperationHelper.write(_out, _ex);
			}
			break;
		}

		// Only index 0 is registered, so this branch is reached only if a table entry is added
		// without a matching case; _out then stays null.
		default:
			break;
		}

		return _out;
	} // _invoke

	// Type-specific CORBA::Object operations
	public String[] _all_interfaces(POA poa, byte[] obj_id) {
		return ids;
	}

	public abstract boolean getNextChunk(ByteArrayHolder chunk) throws BadOperation;

}
