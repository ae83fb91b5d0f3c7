/*
 * Operations shared by the Engine interface and its servant base class. processDocument returns
 * results through the two holder arguments and an error code.
 */
package MTO;

public interface EngineOperations {
   apiErrorCode processDocument(String[] inputParameters, TFO[] inputFiles, ParameterListHolder outputParameters, FileListHolder outputFiles);
   void abort();
   void ping();
   void shutdown(String reason, boolean force, boolean wait);
   void registerLocalCallback(LocalCallback cbref);
   void registerRemoteCallback(RemoteCallback cbref);
} // interface EngineOperations
