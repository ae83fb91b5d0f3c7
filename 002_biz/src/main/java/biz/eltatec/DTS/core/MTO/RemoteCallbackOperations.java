package biz.eltatec.DTS.core.MTO;

public interface RemoteCallbackOperations 
{

  /***
	**
	** Remote callback. The client implements this interface and registers
	** it on an Engine instance by calling Engine::registerRemoteCallback,
	** so that the Engine can call the remote callback functions.
	**
	*/
  boolean tick (int sentenceNumber);
  /**
   * Both callbacks return a boolean that is sent back to the caller in the reply.
   */
  boolean startDocument (int size);
} // interface RemoteCallbackOperations
