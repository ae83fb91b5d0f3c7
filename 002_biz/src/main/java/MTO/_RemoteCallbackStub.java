/*
 * Client-side proxy for the CORBA RemoteCallback interface. tick sends an int sentence number and
 * startDocument an int size; each returns the boolean chosen by the callback implementation. When
 * the target lives in another process, the argument is written as a CORBA long and one boolean is
 * read from the reply. When it is colocated, the servant is called directly between
 * _servant_preinvoke and _servant_postinvoke. Its operations class is loaded once when this class
 * initializes.
 */
package MTO;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _RemoteCallbackStub extends org.omg.CORBA.portable.ObjectImpl implements MTO.RemoteCallback {
  private String[] ids = {"IDL:MTO/RemoteCallback:1.0", "IDL:omg.org/CORBA/Object:1.0"};

  public String[] _ids() {
    return ids;
  }

  /**
   * Runs at class initialization while the cache is null, so it loads the class and stores it in
   * both fields.
   */
  public static final java.lang.Class _opsClass = _RemoteCallbackStub.cachedRemoteCallbackOpsClass == null ?
          (cachedRemoteCallbackOpsClass = loadClass("MTO.RemoteCallbackOperations")) : _RemoteCallbackStub.cachedRemoteCallbackOpsClass;

  static java.lang.Class cachedRemoteCallbackOpsClass;

  public boolean tick(int sentenceNumber) {
    // Shared by both branches; the local branch returns it only after postinvoke has run.
    boolean _result;
    if (!this._is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("tick", true);
        // The sentence number travels as a 32-bit CORBA long, so the full int range is kept.
        _os.write_long(sentenceNumber);
        _is = _invoke(_os);
        _result = _is.read_boolean();
        return _result;
      } catch (RemarshalException _rx) {
        // The request is rebuilt and sent again, and the retried call's boolean is returned.
        return tick(sentenceNumber);
      } catch (ApplicationException _ax) {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      } finally {
        _releaseReply(_is);
      }
    } else {
      ServantObject _so = _servant_preinvoke("tick", _opsClass);
      // Null means the ORB does not allow this colocated call, so UNKNOWN is thrown before any
      // servant code runs.
      if (_so == null) {
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      }
      MTO.RemoteCallbackOperations _localServant = (MTO.RemoteCallbackOperations) _so.servant;

      try {
        _result = _localServant.tick(sentenceNumber);
      } finally {
        // Runs even if the servant throws, balancing the preinvoke above.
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
      MTO.RemoteCallbackOperations _localServant = (MTO.RemoteCallbackOperations) _so.servant;

      try {
        _result = _localServant.startDocument(size);
      } finally {
        _servant_postinvoke(_so);
      }
      return _result;
    }
  }

  /**
   * Failure here surfaces as NoClassDefFoundError during initialization of _opsClass.
   */
  static java.lang.Class loadClass(String className) {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
