/*
 * Client-side proxy for the RemoteCallback interface. Each method either sends a CORBA request and
 * reads a boolean reply, or calls the colocated servant directly. The remote path loops and
 * re-sends after a RemarshalException. The local path is bracketed by _servant_preinvoke and
 * _servant_postinvoke. The _ids list tells the ORB which interfaces this reference supports.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _RemoteCallbackStub extends ObjectImpl implements RemoteCallback
{
  private String[] ids = { "IDL:biz/eltatec/DTS/core/MTO/RemoteCallback:1.0", "IDL:omg.org/CORBA/Object:1.0" };
  public static final Class _opsClass = RemoteCallbackOperations.class;

  public String[] _ids()
  {
    return this.ids;
  }

  public boolean tick(int sentenceNumber) {
    // Locality is rechecked each iteration, so after a remarshal the call may switch to the local
    // servant.
    while (!_is_local()) {
      InputStream _is = null;
      try {
        OutputStream _os = _request("tick", true);
        // The Java int is written as a CORBA long, which is also 32 bits, so no value is narrowed.
        _os.write_long(sentenceNumber);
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
        // Any application exception is unexpected here and becomes a RuntimeException naming its
        // repository id.
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally
      {
        // The reply is released on success, on retry and on error alike; _is is null if the
        // invocation never returned.
        _releaseReply(_is);
      }
    }
    ServantObject _so = _servant_preinvoke("tick", _opsClass);
    if (_so == null) {
      // This is thrown when the ORB supplies no servant for the local call.
      throw new UNKNOWN("local invocations not supported!");
    }
    RemoteCallbackOperations _localServant = (RemoteCallbackOperations)_so.servant;
    try
    {
      return _localServant.tick(sentenceNumber);
    }
    finally
    {
      // Postinvoke must follow every successful preinvoke, even if the servant throws.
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
    RemoteCallbackOperations _localServant = (RemoteCallbackOperations)_so.servant;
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
