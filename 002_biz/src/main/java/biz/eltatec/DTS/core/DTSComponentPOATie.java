/*
 * Lets an existing DTSComponentOperations implementation be served without subclassing the
 * skeleton. Each operation is forwarded unchanged to the held delegate, and the delegate's
 * exceptions pass straight through. An optional POA given at construction overrides the default
 * one.
 */
package biz.eltatec.DTS.core;

// * DTSComponent
// * =============
// *  This is the common component interface on the top hierarchy for the common
// * DTS services.

public class DTSComponentPOATie extends biz.eltatec.DTS.core.DTSComponentPOA
{

  // Constructors
  
  private biz.eltatec.DTS.core.DTSComponentOperations _delegate;

  private org.omg.PortableServer.POA _poa;
  /**
   * The single-argument form leaves _poa null.
   */
  public DTSComponentPOATie (biz.eltatec.DTS.core.DTSComponentOperations delegate)
  {
    _delegate = delegate;
  }
  public DTSComponentPOATie (biz.eltatec.DTS.core.DTSComponentOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public org.omg.PortableServer.POA _default_POA()
  {
    // Without a POA from the two-argument constructor, this falls back to the servant's usual
    // default.
    if (_poa != null)
    {
      return _poa;
    }
    return super._default_POA();
  }
  public biz.eltatec.DTS.core.DTSComponent _this()
  {
    return biz.eltatec.DTS.core.DTSComponentHelper.narrow(
    super._this_object());
  }
  public biz.eltatec.DTS.core.DTSComponent _this(org.omg.CORBA.ORB orb)
  {
    return biz.eltatec.DTS.core.DTSComponentHelper.narrow(
    super._this_object(orb));
  }
  public biz.eltatec.DTS.core.DTSComponentOperations _delegate()
  {
    return _delegate;
  }
  /**
   * Replaces the target for later calls; with no delegate set, forwarded calls fail with
   * NullPointerException.
   */
  public void _delegate (biz.eltatec.DTS.core.DTSComponentOperations delegate)
  {
    _delegate = delegate;
  }
  public String name ()
  {
    return _delegate.name ();
  }

  public void ping ()
  {
    _delegate.ping ();
  }

  public String id ()
  {
    return _delegate.id ();
  }

  public void shutdown (String msg, boolean asrequested, boolean force) throws biz.eltatec.DTS.core.DTSException
  {
    _delegate.shutdown (msg, asrequested, force);
  }

}
