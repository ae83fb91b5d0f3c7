/*
 * Client-side proxy for the CORBA LocalCallback interface. tick sends a source and a target
 * string, and startDocument sends an int size; each returns the boolean produced by the callback
 * implementation. A call either goes over the ORB, writing the arguments and reading one boolean
 * back, or reaches a colocated servant between _servant_preinvoke and _servant_postinvoke. The
 * operations class needed for that colocated path is loaded once during class initialization.
 */
package MTO;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _LocalCallbackStub extends org.omg.CORBA.portable.ObjectImpl implements MTO.LocalCallback {
  private String[] ids = {"IDL:MTO/LocalCallback:1.0", "IDL:omg.org/CORBA/Object:1.0"};

  public String[] _ids() {
    return ids;
  }

  /**
   * The cache field is still null when this runs, so the class is loaded here; the cache field's
   * later declaration has no initializer and so does not clear it.
   */
  public static final java.lang.Class _opsClass =
      _LocalCallbackStub.cachedLocalCallbackOpsClass == null ?
          (cachedLocalCallbackOpsClass = loadClass("MTO.LocalCallbackOperations")) : _LocalCallbackStub.cachedLocalCallbackOpsClass;

  static java.lang.Class cachedLocalCallbackOpsClass;

  public boolean tick(String src, String tgt) {
    // Declared outside both branches so the local path can assign it inside try and return it
    // after the finally block has called postinvoke.
    boolean _result;
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("tick", true);
        _os.write_string(src);
        _os.write_string(tgt);
        _is = _invoke(_os);
        // The reply holds only this boolean, so nothing more is read before the finally block
        // releases the stream.
        _result = _is.read_boolean();
        return _result;
      } catch (RemarshalException _rx) {
        // Repeats the whole call, rewriting both strings, and returns that attempt's value.
        return tick(src, tgt);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("tick", _opsClass);
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.LocalCallbackOperations _localServant = (MTO.LocalCallbackOperations) _so.servant;

      try {
        _result = _localServant.tick(src, tgt);
      } finally {
        _servant_postinvoke(_so);
      }
      return _result;
    }
  }

  public boolean startDocument(int size) {
    boolean _result;
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("startDocument", true);
        // write_long writes a 32-bit CORBA long, which matches the Java int parameter.
        _os.write_long(size);
        _is = _invoke(_os);
        _result = _is.read_boolean();
        return _result;
      } catch (RemarshalException _rx) {
        return startDocument(size);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("startDocument", _opsClass);
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.LocalCallbackOperations _localServant = (MTO.LocalCallbackOperations) _so.servant;

      try {
        _result = _localServant.startDocument(size);
      } finally {
        _servant_postinvoke(_so);
      }
      return _result;
    }
  }

  /**
   * ClassNotFoundException is rethrown as NoClassDefFoundError, so a missing operations class
   * fails class initialization directly.
   */
  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
