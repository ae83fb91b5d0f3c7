/*
 * Turns any LocalCallbackOperations object into a servant without making it extend
 * LocalCallbackPOA. The inherited _invoke decodes each request and calls tick or startDocument
 * here. Each of these forwards to the current delegate and returns its answer unchanged.
 */
package MTO;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/** <pre>
  * Tie for the local callback interface; forwards
  * every operation to a delegate.
  * </pre>
*/
public class LocalCallbackPOATie extends LocalCallbackPOA
{


	// Constructors
	public LocalCallbackPOATie(LocalCallbackOperations delegate)
	{
		_delegate = delegate;
	}

	public LocalCallbackPOATie(LocalCallbackOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	/**
	 * The POA given to the constructor wins; without one, the Servant's default POA is used.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}

	public LocalCallback _this()
	{
		return LocalCallbackHelper.narrow(_this_object());
	}

	public LocalCallback _this(ORB orb)
	{
		return LocalCallbackHelper.narrow(_this_object(orb));
	}

	public LocalCallbackOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * A new delegate serves requests dispatched after this call; a null delegate makes later calls
	 * throw NullPointerException.
	 */
	public void _delegate(LocalCallbackOperations delegate)
	{
		_delegate = delegate;
	}

	// Support for IDL operations
	public boolean tick(String source, String target)
	{
		return _delegate.tick(source, target);
	}
	public boolean startDocument(int sentenceNumber)
	{
		return _delegate.startDocument(sentenceNumber);
	}

	private LocalCallbackOperations _delegate;
	private POA _poa;
}
