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
  * Servant base for the local callback interface.
  * tick reports progress, startDocument signals that
  * a new document has started.
  * </pre>
*/
public abstract class LocalCallbackPOA extends Servant
	implements InvokeHandler, LocalCallbackOperations
{

	// Maps operation names to dispatch indices
	private static final Hashtable m_opsHash = new Hashtable();

	/**
	 * Filled once at class load. The indices must match the case labels in _invoke: tick is 0 and
	 * startDocument is 1.
	 */
	static
	{
		m_opsHash.put("tick", new Integer(0));
		m_opsHash.put("startDocument", new Integer(1));
	}


	/**
	 * The most derived repository id comes first. _all_interfaces returns this array unchanged.
	 */
	private String[] ids = {"IDL:MTO/LocalCallback:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	public LocalCallback _this()
	{
		return LocalCallbackHelper.narrow(_this_object());
	}

	public LocalCallback _this(ORB orb)
	{
		return LocalCallbackHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(final String method,
		final InputStream _input, final ResponseHandler handler) throws SystemException
	{
		OutputStream _out = null;
		Integer opsIndex = (Integer)m_opsHash.get(method);
		// String.valueOf lets the message be built even when method is null. Unknown names are
		// rejected before any argument is read.
		if (null == opsIndex) throw new BAD_OPERATION(String.valueOf(method).concat(" not found"));

		switch (opsIndex.intValue())
		{
			case 0: // MTO/LocalCallback/tick
			{
				// Arguments must be read in IDL order, source before target.
				final String src = _input.read_string();
				final String tgt = _input.read_string();
				// The reply is created only after every argument has been consumed from the input.
				_out = handler.createReply();
				_out.write_boolean(tick(src, tgt));
				break;
			} // case

			case 1: // MTO/LocalCallback/startDocument
			{
				final int _size = _input.read_long();
				_out = handler.createReply();
				_out.write_boolean(startDocument(_size));
				break;
			} // case
 
		}
        // This stays null only if an index has no case, and the table above never yields one.
        return _out;
	}

	public String[] _all_interfaces(final POA poa, final byte[] obj_id) {
		return ids;
	} // _all_interfaces

	// Support for IDL operations

	/*
	 * Parameters:
	 * source - the source string.
	 * target - the target string.
	 */
	public abstract boolean tick(String source, String target);

	/*
	 * Called when a new document starts; the argument is its size.
	 */
	public abstract boolean startDocument(int sentenceNumber);

} // LocalCallbackPOA
