package biz.eltatec.DTS.core;

// * DTSComponent
// * =============
// *  This is the common component interface on the top hierarchy for the common
// * DTS services.
public interface DTSComponentOperations 
{

  // * Is the name for this component instance
  String name ();

  // * Ping in this component
  void ping ();

  // * Is the identification for this component instance
  String id ();

  // * Request Shutdown from this component
  // * @param msg             Message for shutdown
  void shutdown (String msg, boolean asrequested, boolean force) throws biz.eltatec.DTS.core.DTSException;
} // interface DTSComponentOperations
