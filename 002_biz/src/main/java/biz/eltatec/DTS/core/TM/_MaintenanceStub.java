/*
 * Client-side CORBA stub for the Maintenance interface: each operation either sends a remote
 * request or calls a servant in the same process. On the remote path it writes the arguments into
 * a request in a fixed order, invokes it, then reads the apiErrorCode result followed by any
 * holder values the server sends back. On the local path it obtains the servant from the delegate
 * with _servant_preinvoke, calls it through MaintenanceOperations and releases it with
 * _servant_postinvoke. The static _opsClass, resolved once when the class loads, tells the ORB
 * which operations interface a local servant must implement.
 */
package biz.eltatec.DTS.core.TM;

import biz.eltatec.DTS.core.TM.MaintenancePackage.QueryHelper;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extending ObjectImpl supplies the delegate-backed helpers used below (_request, _invoke,
 * _releaseReply, _is_local, _servant_preinvoke), so the stub only needs a delegate set by the ORB
 * before any operation is called.
 */
public class _MaintenanceStub  extends ObjectImpl
  implements Maintenance
{
  /**
   * Repository IDs returned by _ids, most derived interface first and the CORBA Object base last,
   * so the ORB can match this reference against either type.
   */
  private String[] ids = {"IDL:biz/eltatec/DTS/core/TM/Maintenance:1.0", "IDL:omg.org/CORBA/Object:1.0"};
  // Operations interface used to look up a local servant
  public static final Class _opsClass = _MaintenanceStub.maintenanceOperationsClass == null ? (maintenanceOperationsClass = _MaintenanceStub.classForName("biz.eltatec.DTS.core.TM.MaintenanceOperations")) : _MaintenanceStub.maintenanceOperationsClass;
  /**
   * Cache for the operations interface; it has no initialiser of its own, so the _opsClass
   * expression above is what fills it.
   */
  static Class maintenanceOperationsClass;

  /**
   * Returns the shared array itself, not a copy, so callers that modify it change the IDs this
   * stub reports.
   */
  public String[] _ids()
  {
    return this.ids;
  }

  /**
   * Sends xfr through TransferHelper and root as a plain IDL string, in that order; outmods is
   * out-only, so its current value is never sent and is overwritten from the reply.
   */
  public apiErrorCode tmList(String xfr, String root, MemModuleListHolder outmods)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    // Chooses the path per call, so the same stub object can serve a remote reference or one
    // colocated with its servant.
    if (!_is_local()) {
      try {
        // The true flag asks for a reply; without it _invoke would not return a stream to read the
        // result and outmods from.
        OutputStream _os = _request("tmList", true);
        TransferHelper.write(_os, xfr);
        _os.write_string(root);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);
        // Reply values must be read in declaration order: the return value first, then each out
        // parameter, or the stream would be decoded wrongly.
        outmods._read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        // The ORB signals that the request must be sent again, for instance after a location
        // forward, so the whole call is repeated recursively with the same arguments and no retry
        // limit.
        return tmList(xfr, root, outmods); }
      catch (ApplicationException _ax)
      {
        // The interface declares no user exceptions for this operation, so any application
        // exception is reported only by its repository ID inside a RuntimeException; the stream is
        // kept so the finally block can release it.
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        // Releases the reply stream on success and on exception; _is is still null if _invoke
        // never returned, which the ORB accepts.
        _releaseReply(_is);
      }
    }
    // Colocated call: the ORB checks that the servant implements the operations interface named by
    // _opsClass before handing it over.
    ServantObject _so = _servant_preinvoke("tmList", _opsClass);
    if (_so == null) {
      // A null ServantObject means the ORB cannot dispatch locally, and there is no fallback to
      // the remote path here.
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmList(xfr, root, outmods);

      return _result;
    } finally {
      // Each successful _servant_preinvoke must be paired with this call, even when the servant
      // throws, so the ORB can release the servant.
      _servant_postinvoke(_so);
    }
  }

  /**
   * t is an out parameter: nothing from it is sent, and after the result its value is replaced
   * with the integer from the reply.
   */
  public apiErrorCode tmTime(String mod, String xfr, IntHolder t) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmTime", true);
        // The module name goes before the transfer value, matching the order in which the server
        // reads them.
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);
        t._read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmTime(mod, xfr, t); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmTime", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmTime(mod, xfr, t);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Only in parameters, so the reply carries just the error code; inmods is sent as a ModNameList
   * sequence after the output module name and transfer value.
   */
  public apiErrorCode tmMerge(String outmod, String xfr, String[] inmods) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmMerge", true);
        ModNameHelper.write(_os, outmod);
        TransferHelper.write(_os, xfr);
        ModNameListHelper.write(_os, inmods);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmMerge(outmod, xfr, inmods); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmMerge", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmMerge(outmod, xfr, inmods);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Sends a request with no arguments and reads nothing from the reply, but still waits for it
   * because the response flag is true.
   */
  public void Shutdown() {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("Shutdown", true);
        _is = _invoke(_os);
        return;
      }
      catch (RemarshalException _rx)
      {
        // After the recursive retry returns, control leaves the catch, runs the finally block and
        // reaches the return after it.
        Shutdown(); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }return;
    }
    ServantObject _so = _servant_preinvoke("Shutdown", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    try
    {
      // No result to pass back; exceptions from the servant propagate after _servant_postinvoke
      // runs.
      _localServant.Shutdown();

      return;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * src and dest are both out parameters filled from the reply in that order, each decoded as a
   * SentenceList.
   */
  public apiErrorCode tmGet(String mod, String xfr, SentenceListHolder src, SentenceListHolder dest) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmGet", true);
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        // Reading dest before src would swap the two lists, since both have the same wire type.
        src._read(_is);
        dest._read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmGet(mod, xfr, src, dest); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmGet", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmGet(mod, xfr, src, dest);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public apiErrorCode tmDelete(String mod, String xfr) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmDelete", true);
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmDelete(mod, xfr); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmDelete", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmDelete(mod, xfr);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * stats is an inout parameter: stats.value is sent with the request, so it must be set before
   * the call, and it is replaced from the reply.
   */
  public apiErrorCode tmStats(String mod, String xfr, StatisticsListHolder stats) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmStats", true);
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        StatisticsListHelper.write(_os, stats.value);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        stats._read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmStats(mod, xfr, stats); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmStats", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmStats(mod, xfr, stats);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The two flags are written as IDL booleans after module and transfer value, sort first and
   * unique second.
   */
  public apiErrorCode tmSort(String mod, String xfr, boolean sort, boolean unique) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmSort", true);
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        _os.write_boolean(sort);
        _os.write_boolean(unique);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmSort(mod, xfr, sort, unique); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmSort", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmSort(mod, xfr, sort, unique);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The query is marshalled with QueryHelper from the MaintenancePackage, and maxnum is written
   * with write_long, which in IDL is a 32-bit integer matching Java int.
   */
  public apiErrorCode tmConc(String q, String xfr, boolean lemmatize, boolean all, int maxnum, String[] mods, StringHolder res)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmConc", true);
        QueryHelper.write(_os, q);
        TransferHelper.write(_os, xfr);
        _os.write_boolean(lemmatize);
        _os.write_boolean(all);
        // Written between the two flags and the module list; the order lemmatize, all, maxnum,
        // mods must match what the server reads.
        _os.write_long(maxnum);
        ModNameListHelper.write(_os, mods);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        // res is out-only; its value is set to the string decoded from the reply after the error
        // code.
        res._read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmConc(q, xfr, lemmatize, all, maxnum, mods, res); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmConc", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmConc(q, xfr, lemmatize, all, maxnum, mods, res);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Both sentence lists are in parameters, sent in the order src then dest.
   */
  public apiErrorCode tmPut(String mod, String xfr, String[] src, String[] dest) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmPut", true);
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        SentenceListHelper.write(_os, src);
        SentenceListHelper.write(_os, dest);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmPut(mod, xfr, src, dest); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmPut", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmPut(mod, xfr, src, dest);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  public apiErrorCode tmFreq(String mod, String xfr) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmFreq", true);
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmFreq(mod, xfr); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmFreq", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmFreq(mod, xfr);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Unlike the other operations, the tmx flag is written between the module name and the transfer
   * value, so the argument order here cannot be copied from the neighbouring methods.
   */
  public apiErrorCode tmExport(String mod, boolean tmx, String xfr, String path) {
    InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmExport", true);
        ModNameHelper.write(_os, mod);
        _os.write_boolean(tmx);
        TransferHelper.write(_os, xfr);
        // The path is marshalled through PathnameHelper after the transfer value.
        PathnameHelper.write(_os, path);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmExport(mod, tmx, xfr, path); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmExport", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmExport(mod, tmx, xfr, path);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Two module names are written before the transfer value, the old name first and then the new
   * one.
   */
  public apiErrorCode tmRename(String oldmod, String newmod, String xfr)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmRename", true);
        ModNameHelper.write(_os, oldmod);
        ModNameHelper.write(_os, newmod);
        TransferHelper.write(_os, xfr);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmRename(oldmod, newmod, xfr); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmRename", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmRename(oldmod, newmod, xfr);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Same order as tmExport minus the flag: module name, transfer value, then path.
   */
  public apiErrorCode tmImport(String mod, String xfr, String path)
  {
    org.omg.CORBA.portable.InputStream _is = null;
    if (!_is_local()) {
      try {
        OutputStream _os = _request("tmImport", true);
        ModNameHelper.write(_os, mod);
        TransferHelper.write(_os, xfr);
        PathnameHelper.write(_os, path);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);

        return _result;
      }
      catch (RemarshalException _rx)
      {
        return tmImport(mod, xfr, path); }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id); } finally {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tmImport", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    MaintenanceOperations _localServant = (MaintenanceOperations)_so.servant;
    apiErrorCode _result;
    try
    {
      _result = _localServant.tmImport(mod, xfr, path);

      return _result;
    } finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Lets the static initialiser of _opsClass resolve a class inside a single expression, which
   * cannot handle a checked exception directly.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing operations interface becomes an Error, so loading this stub fails instead of
      // leaving _opsClass null.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
