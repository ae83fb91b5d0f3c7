/*
 * Client-side proxy for a remote CORBA Maintenance object, with operations for listing, importing,
 * exporting, merging, sorting, renaming, deleting and reading or writing sentence pairs of named
 * modules. Each operation first tries the remote path: it opens a request named after the
 * operation, writes the in-arguments in declaration order, invokes, then reads the apiErrorCode
 * result followed by any out or inout holders. If the ORB reports the target as colocated, the
 * call instead goes straight to the local servant through the MaintenanceOperations interface,
 * bracketed by preinvoke and postinvoke. The only shared state is the repository id list and the
 * cached operations class.
 */
package TM;

/**
 * Extends ObjectImpl so the ORB supplies the delegate behind _request, _invoke, _is_local and the
 * servant hooks; an instance is usable only once a delegate has been set on it, normally by
 * narrowing or by reading an object reference.
 */
public class _MaintenanceStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements TM.Maintenance
{
    /**
     * Repository ids this proxy reports, most derived first; ObjectImpl uses this list when
     * answering type checks such as _is_a without a round trip.
     */
    private String[] ids = {"IDL:TM/Maintenance:1.0", "IDL:omg.org/CORBA/Object:1.0"};
    /**
     * Resolved once, during class initialization: if the cache below is still null, the class is
     * loaded by name and stored in the cache as well. _servant_preinvoke receives this class so
     * the ORB can verify that a colocated servant implements the operations interface.
     */
    public static final Class _opsClass = _MaintenanceStub.maintenanceOperationsClass == null ? (maintenanceOperationsClass = class$("TM.MaintenanceOperations")) : _MaintenanceStub.maintenanceOperationsClass;
    /**
     * Has no initializer of its own, so the value assigned while initializing _opsClass is kept
     * rather than reset.
     */
    static Class maintenanceOperationsClass;

    /**
     * Hands back the field itself on every call.
     */
    public String[] _ids()
    {
      return ids;
    }

    /**
     * Sends mod and xfr, then fills the out holder t from the reply. For example, a reply holding
     * the error code followed by 42 leaves t.value at 42 and returns the decoded code.
     */
    public TM.apiErrorCode tmTime(String mod, String xfr, org.omg.CORBA.IntHolder t)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            // _is_local is checked again on every pass, so a retry after a remarshal can switch
            // from the remote path to the local servant path.
            while(!_is_local()) {
                try{
                    // The true flag asks for a reply; without it _invoke would not return a stream
                    // to read the result and out values from.
                    org.omg.CORBA.portable.OutputStream _os = _request("tmTime", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    // Sends the request and blocks until the reply arrives; the returned stream is
                    // positioned at the return value.
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    // Out values follow the return value in the reply, so the holder must be read
                    // only after the result, in the same order the server wrote them.
                    t._read(_is );
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    // A remarshal request, such as a location forward, means the same call must be
                    // built and sent again from scratch; the loop rebuilds the output stream and
                    // re-marshals every argument.
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    // The reply stream is kept so the finally block can release it, while the
                    // caller receives only an unchecked exception carrying the repository id of
                    // the reported exception.
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    // Runs on every exit from an attempt, including returns, retries and thrown
                    // exceptions, so each reply stream is given back to the ORB.
                    _releaseReply(_is);
                }
            }
            // Asks the ORB for the colocated servant, checked against the operations class; the
            // arguments are then handed over as Java references rather than being marshalled.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmTime", _opsClass);
            // A null ServantObject means the ORB refused direct dispatch; the call ends with a
            // system exception instead of falling back to the remote loop.
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            // The cast depends on the servant implementing MaintenanceOperations, which is what
            // the class passed to preinvoke asks the ORB to confirm.
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmTime(mod, xfr, t);
            }
            finally {
                // Paired with the preinvoke above and run even if the servant throws, so the ORB
                // can finish any bookkeeping it began for this direct call.
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Writes the target module, then xfr, then the input module list last, e.g. outmod "m", xfr
     * "x", inmods {"a","b"}; the reply carries only the error code.
     */
    public TM.apiErrorCode tmMerge(java.lang.String outmod, java.lang.String xfr, java.lang.String[] inmods)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmMerge", true);
                    TM.ModNameHelper.write(_os, outmod);
                    TM.TransferHelper.write(_os, xfr);
                    // The list helper writes the array as a sequence, a length followed by each
                    // element, so the element count travels with the data.
                    TM.ModNameListHelper.write(_os, inmods);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmMerge", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmMerge(outmod, xfr, inmods);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Takes no arguments and returns nothing, yet still waits for a reply, so a normal return
     * means the server finished handling the request.
     */
    public void Shutdown()
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    // Only the operation name goes into the request body because there is nothing
                    // else to marshal.
                    org.omg.CORBA.portable.OutputStream _os = _request("Shutdown", true);
                    _is = _invoke(_os);
                    // The reply holds no data, but assigning _is still lets the finally block
                    // release it.
                    return ;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Shutdown", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                // On the local path the servant is called directly and the method returns as soon
                // as the finally block has run.
                _localServant.Shutdown();
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Both holders are out-only: nothing is written for them, and the reply is read as the error
     * code, then the src sentence list, then the dest list.
     */
    public TM.apiErrorCode tmGet(String mod, String xfr, TM.SentenceListHolder src, TM.SentenceListHolder dest)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmGet", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    // src must be filled before dest because the two lists follow each other in
                    // the reply stream with no tag to tell them apart.
                    src._read(_is );
                    dest._read(_is );
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmGet", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                // The caller's own holders are passed to the local servant, which sets their
                // values itself.
                return _localServant.tmGet(mod, xfr, src, dest);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Sends mod and xfr and reads back only the error code.
     */
    public TM.apiErrorCode tmDelete(java.lang.String mod, java.lang.String xfr)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmDelete", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmDelete", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmDelete(mod, xfr);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Two boolean flags follow the module and transfer strings on the wire, sort first and then
     * unique, matching the parameter order.
     */
    public TM.apiErrorCode tmSort(java.lang.String mod, java.lang.String xfr, boolean sort, boolean unique)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmSort", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    // Booleans are written as raw CDR values with no helper, each taking one
                    // octet.
                    _os.write_boolean(sort);
                    _os.write_boolean(unique);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmSort", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmSort(mod, xfr, sort, unique);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Sends xfr before root, which is the reverse of the usual module-then-transfer order, and
     * fills outmods from the reply after the error code.
     */
    public TM.apiErrorCode tmList(java.lang.String xfr, java.lang.String root, TM.MemModuleListHolder outmods)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmList", true);
                    TM.TransferHelper.write(_os, xfr);
                    // root is written as a plain CDR string instead of through a typedef helper;
                    // the server must read it the same way.
                    _os.write_string(root);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    outmods._read(_is );
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmList", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmList(xfr, root, outmods);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Both sentence lists are in-arguments: src is written before dest, and only the error code
     * comes back.
     */
    public TM.apiErrorCode tmPut(java.lang.String mod, java.lang.String xfr, java.lang.String[] src, java.lang.String[] dest)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmPut", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    // Each sentence list is written as a length followed by its strings, so the
                    // server can split src from dest even when either one is empty.
                    TM.SentenceListHelper.write(_os, src);
                    TM.SentenceListHelper.write(_os, dest);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmPut", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmPut(mod, xfr, src, dest);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * stats is an inout holder: its current value is sent in the request and then replaced by the
     * list the server returns.
     */
    public TM.apiErrorCode tmStats(String mod, String xfr, TM.StatisticsListHolder stats)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmStats", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    // The holder's current value is marshalled directly, so it must be set before
                    // the call for the request to be written.
                    TM.StatisticsListHelper.write(_os, stats.value);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    // Overwrites the holder with the server's list, which is read after the error
                    // code.
                    stats._read(_is );
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmStats", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmStats(mod, xfr, stats);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Sends mod and xfr and reads back only the error code.
     */
    public TM.apiErrorCode tmFreq(String mod, String xfr)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmFreq", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmFreq", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmFreq(mod, xfr);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * The tmx flag is written second, between mod and xfr, so the write order follows the
     * parameter list and not the argument types.
     */
    public TM.apiErrorCode tmExport(java.lang.String mod, boolean tmx, java.lang.String xfr, java.lang.String path)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmExport", true);
                    TM.ModNameHelper.write(_os, mod);
                    // The flag's position in the request is fixed; reordering these writes would
                    // shift every later field the server reads.
                    _os.write_boolean(tmx);
                    TM.TransferHelper.write(_os, xfr);
                    TM.PathnameHelper.write(_os, path);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmExport", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmExport(mod, tmx, xfr, path);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Sends the old module name, then the new one, then xfr; swapping the first two writes would
     * swap their meaning on the server.
     */
    public TM.apiErrorCode tmRename(String oldmod, String newmod, String xfr)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmRename", true);
                    // Both names go through the same module-name helper, so only their position
                    // tells them apart.
                    TM.ModNameHelper.write(_os, oldmod);
                    TM.ModNameHelper.write(_os, newmod);
                    TM.TransferHelper.write(_os, xfr);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmRename", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmRename(oldmod, newmod, xfr);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Sends mod, xfr and the path, in that order, and reads back only the error code.
     */
    public TM.apiErrorCode tmImport(java.lang.String mod, java.lang.String xfr, java.lang.String path)
    {
        org.omg.CORBA.portable.InputStream _is = null;
        try {
            while(!_is_local()) {
                try{
                    org.omg.CORBA.portable.OutputStream _os = _request("tmImport", true);
                    TM.ModNameHelper.write(_os, mod);
                    TM.TransferHelper.write(_os, xfr);
                    // The path is written through its own typedef helper, just like the path in
                    // tmExport.
                    TM.PathnameHelper.write(_os, path);
                    _is = _invoke(_os);
                    TM.apiErrorCode _result = TM.apiErrorCodeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException err) {
                    continue;
                }
                catch(org.omg.CORBA.portable.ApplicationException err) {
                    _is = err.getInputStream();
                    String _id = err.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                }
                finally {
                    _releaseReply(_is);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tmImport", _opsClass);
            if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            MaintenanceOperations _localServant = (MaintenanceOperations) _so.servant;
            try {
                return _localServant.tmImport(mod, xfr, path);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
        finally {
        }
    }

    /**
     * Loads a class by its fully qualified name; used only while initializing _opsClass.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an Error that keeps the original message, so a
            // missing operations interface fails class initialization instead of having to be
            // declared by callers.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
