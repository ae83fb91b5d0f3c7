/*
 * Lets any RemoteCallbackOperations implementation act as a servant. The inherited _invoke calls
 * tick and startDocument here, and each forwards to the current delegate and returns its result. A
 * POA passed at construction overrides the default one.
 */
package MTO;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class RemoteCallbackPOATie extends RemoteCallbackPOA
{

	public RemoteCallbackPOATie(RemoteCallbackOperations delegate)
	{
		_delegate = delegate;
	}

	public RemoteCallbackPOATie(RemoteCallbackOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}

	public RemoteCallback _this()
	{
		return RemoteCallbackHelper.narrow(_this_object());
	}

	public RemoteCallback _this(ORB orb)
	{
		return RemoteCallbackHelper.narrow(_this_object(orb));
	}

	public RemoteCallbackOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Requests dispatched after this call go to the new delegate.
	 */
	public void _delegate(RemoteCallbackOperations delegate)
	{
		_delegate = delegate;
	}

	public boolean tick(int sentenceNumber)
	{
		return _delegate.tick(sentenceNumber);
	}
	public boolean startDocument(int sentenceNumber)
	{
		return _delegate.startDocument(sentenceNumber);
	}

	private RemoteCallbackOperations _delegate;
	private POA _poa;
}
