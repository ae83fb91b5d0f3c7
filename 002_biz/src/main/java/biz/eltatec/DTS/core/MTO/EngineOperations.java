/*
 * Engine operations shared by the reference type and the servant base. processDocument returns an
 * apiErrorCode status and passes its other results back through the two holders.
 */
package biz.eltatec.DTS.core.MTO;

public interface EngineOperations {
    apiErrorCode processDocument(
        String[] inputParameters,
        biz.eltatec.DTS.core.MTO.TFO[] inputFiles,
        ParameterListHolder outputParameters,
        FileListHolder outputFiles);
    void shutdown(String reason, boolean force, boolean wait);
    void abort();
    void ping();
    void registerLocalCallback(LocalCallback cbref);
    void registerRemoteCallback(RemoteCallback cbref);
}
