/*
 * Client-side proxy for the LocalCallback interface. Each call either marshals its arguments into
 * a CORBA request and reads back a boolean reply, or hands the call straight to the servant when
 * the reference is colocated. Both methods follow the same shape. A loop covers the remote path
 * and retries on remarshal. After it, a local path runs between servant preinvoke and postinvoke.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _LocalCallbackStub extends ObjectImpl implements LocalCallback
{
  /**
   * The most derived interface comes first, then the base CORBA Object id; the ORB uses this list
   * to answer type queries on the reference.
   */
  private String[] ids = { "IDL:biz/eltatec/DTS/core/MTO/LocalCallback:1.0", "IDL:omg.org/CORBA/Object:1.0" };
  public static final Class _opsClass = LocalCallbackOperations.class;

  public String[] _ids()
  {
    return this.ids;
  }

  public boolean tick(String source, String target) {
    // Locality is checked again on every pass, so a retried request can fall through to the local
    // path below.
    while (!_is_local()) {
      InputStream _is = null;
      try {
        // Passing true asks for a reply, which carries the boolean result; the two strings go out
        // in the operation's parameter order.
        OutputStream _os = _request("tick", true);
        _os.write_string(source);
        _os.write_string(target);
        _is = _invoke(_os);
        boolean _result = _is.read_boolean();
        boolean returnValue = _result;
        return returnValue;
      }
      catch (RemarshalException _rx)
      {
        // retry the request
      }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        // No user exception is mapped for tick, so any one that arrives is wrapped with its
        // repository id.
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        // This runs on every exit, including the retry path, where _is may still be null.
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tick", _opsClass);
    // A null here means the ORB offers no local servant for this operation and class.
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    LocalCallbackOperations _localServant = (LocalCallbackOperations)_so.servant;
    try
    {
      return _localServant.tick(source, target);
    }
    finally
    {
      // This is always paired with the preinvoke above, even when the servant throws.
      _servant_postinvoke(_so);
    }
  }

  public boolean startDocument(int size) {
    while (!_is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("startDocument", true);
        _os.write_long(size);
        _is = _invoke(_os);
        boolean _result = _is.read_boolean();
        boolean returnValue = _result;
        return returnValue;
      }
      catch (RemarshalException _rx)
      {
        // retry the request
      }
      catch (ApplicationException _ax)
      {
        _is = _ax.getInputStream();
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("startDocument", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    LocalCallbackOperations _localServant = (LocalCallbackOperations)_so.servant;
    try
    {
      return _localServant.startDocument(size);
    }
    finally
    {
      _servant_postinvoke(_so);
    }
  }
}
