package biz.eltatec.DTS.core.MTO;

import org.omg.PortableServer.POA;

/***
** Remote callback. The client implements this interface and registers
** it on an Engine instance by calling Engine::registerRemoteCallback,
** so that the Engine can call the remote callback functions.
**
*/
public class RemoteCallbackPOATie
  extends RemoteCallbackPOA
{
  /**
   * Every operation forwards here, so a null delegate makes tick and startDocument throw
   * NullPointerException.
   */
  private RemoteCallbackOperations _delegate;

  /**
   * Only the two-argument constructor sets this, and _default_POA returns it when set.
   */
  private POA _poa;
  public RemoteCallbackPOATie(RemoteCallbackOperations delegate)
  {
    this._delegate = delegate;
  }
  public RemoteCallbackPOATie(RemoteCallbackOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    return super._default_POA();
  }
  public biz.eltatec.DTS.core.MTO.RemoteCallback _this()
  {
    return biz.eltatec.DTS.core.MTO.RemoteCallbackHelper.narrow(_this_object());
  }
  public biz.eltatec.DTS.core.MTO.RemoteCallback _this(org.omg.CORBA.ORB orb)
  {
    return biz.eltatec.DTS.core.MTO.RemoteCallbackHelper.narrow(_this_object(orb));
  }
  public RemoteCallbackOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Swapping the delegate redirects later calls while the tie servant itself stays the same.
   */
  public void _delegate(RemoteCallbackOperations delegate)
  {
    this._delegate = delegate;
  }
  public boolean tick (int sentenceNumber)
  {
    return this._delegate.tick (sentenceNumber);
  } // tick

  public boolean startDocument (int size)
  {
    return this._delegate.startDocument (size);
  } // startDocument

} // class RemoteCallbackPOATie
