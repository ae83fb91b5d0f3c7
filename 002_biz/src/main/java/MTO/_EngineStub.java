/*
 * Client-side proxy for the CORBA Engine interface, offering six operations. Each operation checks
 * _is_local() and takes one of two paths. On the remote path it marshals arguments into a request
 * through the ORB, invokes it, reads any result and out values, and releases the reply stream in a
 * finally block. On the colocated path it calls the servant directly, between _servant_preinvoke
 * and _servant_postinvoke, using the operations class that is loaded once into _opsClass when the
 * class initializes.
 */
package MTO;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _EngineStub extends org.omg.CORBA.portable.ObjectImpl implements MTO.Engine {
  /**
   * Repository IDs this reference answers to, with the most specific interface first; _ids()
   * returns them to the ORB for its type checks.
   */
  private String[] ids = {"IDL:MTO/Engine:1.0", "IDL:omg.org/CORBA/Object:1.0"};

  public String[] _ids() {
    return ids;
  }

  /**
   * Evaluated during class initialization, while the cache field below is still null, so the
   * operations class is loaded here and stored in both fields. Because cachedEngineOpsClass has no
   * initializer, its later declaration does not reset the value assigned here.
   */
  public static final java.lang.Class _opsClass =
      _EngineStub.cachedEngineOpsClass == null ?
          (cachedEngineOpsClass = loadClass("MTO.EngineOperations")) : _EngineStub.cachedEngineOpsClass;

  static java.lang.Class cachedEngineOpsClass;

  public void ping() {
    // Remote path: the request expects a reply (the true flag), but it carries no arguments and no
    // result is read.
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("ping", true);
        _is = _invoke(_os);
      } catch (RemarshalException _rm) {
        // A RemarshalException means the ORB wants the request sent again, for example after a
        // location forward. The method calls itself, so a fresh request is built from scratch.
        ping();
      } catch (ApplicationException _ax) {
        // Storing the exception's stream in _is lets the finally block release it. This operation
        // declares no user exceptions, so any that arrives surfaces only as a RuntimeException
        // naming its repository id.
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("ping", _opsClass);
      // A null ServantObject means the ORB refused the colocated call, so no servant method runs
      // and postinvoke is skipped.
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.EngineOperations _localServant = (MTO.EngineOperations) _so.servant;

      try {
        _localServant.ping();
      } finally {
        // Postinvoke is paired with the successful preinvoke even when the servant throws, so the
        // ORB's per-call state is always released.
        _servant_postinvoke(_so);
      }
    }
  }

  public void registerRemoteCallback(RemoteCallback cbref) {
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("registerRemoteCallback", true);
        // The callback is written through its helper as an object reference, which lets the engine
        // call back into the caller's object.
        RemoteCallbackHelper.write(_os, cbref);
        _is = _invoke(_os);
      } catch (RemarshalException _rm) {
        registerRemoteCallback(cbref);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("registerRemoteCallback", _opsClass);
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.EngineOperations _localServant = (MTO.EngineOperations) _so.servant;

      try {
        _localServant.registerRemoteCallback(cbref);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Returns the engine's status code and fills both holders. Remotely, the reply is read as
   * result, then outputParameters, then outputFiles, which must match the order the server writes
   * them. Locally, the servant receives the same holder objects and sets their values itself.
   */
  public apiErrorCode processDocument(String[] inputParameters, TFO[] inputFiles, ParameterListHolder outputParameters, FileListHolder outputFiles) {
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("processDocument", true);
        MTO.ParameterListHelper.write(_os, inputParameters);
        MTO.FileListHelper.write(_os, inputFiles);
        _is = _invoke(_os);
        apiErrorCode _result = apiErrorCodeHelper.read(_is);
        outputParameters._read(_is);
        outputFiles._read(_is);
        return _result;
      } catch (RemarshalException _rm) {
        // The holders are filled only after _invoke returns, so a remarshalled attempt leaves them
        // untouched until the retry succeeds.
        return processDocument(inputParameters, inputFiles, outputParameters, outputFiles);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("processDocument", _opsClass);
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.EngineOperations _localServant = (MTO.EngineOperations) _so.servant;

      try {
        return _localServant.processDocument(inputParameters, inputFiles, outputParameters, outputFiles);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public void registerLocalCallback(LocalCallback cbref) {
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("registerLocalCallback", true);
        LocalCallbackHelper.write(_os, cbref);
        _is = _invoke(_os);
      } catch (RemarshalException _rm) {
        registerLocalCallback(cbref);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("registerLocalCallback", _opsClass);
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.EngineOperations _localServant = (MTO.EngineOperations) _so.servant;

      try {
        _localServant.registerLocalCallback(cbref);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public void abort() {
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("abort", true);
        _is = _invoke(_os);
      } catch (RemarshalException _rm) {
        abort();
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("abort", _opsClass);
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.EngineOperations _localServant = (MTO.EngineOperations) _so.servant;

      try {
        _localServant.abort();
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public void shutdown(String reason, boolean force, boolean _wait) {
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("shutdown", true);
        // The sequence reason, force, _wait is the wire layout; swapping the two boolean writes
        // would silently exchange their meanings on the server.
        _os.write_string(reason);
        _os.write_boolean(force);
        _os.write_boolean(_wait);
        _is = _invoke(_os);
      } catch (RemarshalException _rm) {
        shutdown(reason, force, _wait);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("shutdown", _opsClass);
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.EngineOperations _localServant = (MTO.EngineOperations) _so.servant;

      try {
        _localServant.shutdown(reason, force, _wait);
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  /**
   * Turns a missing class into NoClassDefFoundError. Because that is an Error, a failure while
   * initializing _opsClass propagates unwrapped on first use of this class.
   */
  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
