/*
 * Server-side base for RemoteCallback. The ORB calls _invoke with an operation name, which is
 * mapped to an index. The one int argument is then decoded, and the abstract tick or startDocument
 * runs. Its boolean result is written into the reply. Subclasses or RemoteCallbackPOATie supply
 * both operations.
 */
package MTO;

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

/** <pre>
  * Servant base for the remote callback interface
  * used to report progress.
  * </pre>
*/
public abstract class RemoteCallbackPOA extends Servant
	implements InvokeHandler, RemoteCallbackOperations
{

	/**
	 * Shared by all instances and filled once in the static block; each index must match a case
	 * label in _invoke.
	 */
	private static final Hashtable m_opsHash = new Hashtable();

	static
	{
		m_opsHash.put("tick", new Integer(0));
		m_opsHash.put("startDocument", new Integer(1));
	}


	/**
	 * Repository ids reported by _all_interfaces, most specific first.
	 */
	private String[] ids = {"IDL:MTO/RemoteCallback:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	public RemoteCallback _this()
	{
		return RemoteCallbackHelper.narrow(_this_object());
	}

	public RemoteCallback _this(ORB orb)
	{
		return RemoteCallbackHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(final String method,
		final InputStream _input, final ResponseHandler handler) throws SystemException
	{
		OutputStream _out = null;
		final Integer opsIndex = (Integer)m_opsHash.get(method);
		// An unknown name is rejected before any argument is read, so "foo" yields BAD_OPERATION
		// with the message "foo not found".
		if (null == opsIndex) throw new BAD_OPERATION(String.valueOf(method).concat(" not found"));

		switch (opsIndex.intValue())
		{
			case 0: // RemoteCallback/tick
			{
				final int _sentNub = _input.read_long();
				// The reply stream exists before tick runs. If tick throws, the exception leaves
				// _invoke and no result is written.
				_out = handler.createReply();
				_out.write_boolean(tick(_sentNub));
				break;
			} // case

			case 1: // RemoteCallback/startDocument
			{
				final int _size = _input.read_long();
				_out = handler.createReply();
				_out.write_boolean(startDocument(_size));
				break;
			} // case

		} // switch
		return _out;
	} // _invoke

	public String[] _all_interfaces(final POA poa, final byte[] obj_id) {
		return ids;
	} // _all_interfaces

	public abstract boolean tick(int sentenceNumber);
	public abstract boolean startDocument(int sentenceNumber);

} // RemoteCallbackPOA
