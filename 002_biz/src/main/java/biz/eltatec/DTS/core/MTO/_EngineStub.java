/*
 * Client-side proxy for the Engine: each method either sends a request to a remote engine or calls
 * the servant directly when the object is local. For a remote object it writes the arguments in
 * order, invokes, reads any result and out parameters, and sends the whole request again when the
 * ORB signals a remarshal. For a local object it gets the servant through _servant_preinvoke,
 * casts it to EngineOperations, calls it and releases it with _servant_postinvoke in a finally
 * block. Any application exception that reaches the stub becomes a RuntimeException carrying its
 * repository id.
 */
package biz.eltatec.DTS.core.MTO;

/***
** Client stub for the Engine interface
*/
public class _EngineStub extends org.omg.CORBA.portable.ObjectImpl implements biz.eltatec.DTS.core.MTO.Engine
{
  /**
   * Handed to _servant_preinvoke so the ORB can check that a local servant implements the Engine
   * operations before it is cast.
   */
  public static final java.lang.Class _opsClass = biz.eltatec.DTS.core.MTO.EngineOperations.class;

  /***
  ** Pings the engine to check that it is alive
  *
  */
  public void ping ()
  {
            // The loop exits only through return or throw; a RemarshalException skips both and
            // sends the request again, and if the object has become local the loop ends and the
            // local path below runs.
            while (!_is_local ()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // The true argument asks for a response, so _invoke waits for the reply even
                    // though ping returns nothing.
                    org.omg.CORBA.portable.OutputStream $out = _request ("ping", true);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // Loop and try again!
                } catch (org.omg.CORBA.portable.ApplicationException $ax) {
                    // The exception's reply stream is kept in $in so the finally block can release
                    // it before the RuntimeException propagates.
                    $in = $ax.getInputStream();
                    String $id = $ax.getId ();

                    throw new RuntimeException ("Unexpected exception " + $id);
                } finally {
                    // Runs on every exit, retries included; $in is still null when _request or
                    // _invoke fails before a reply arrives.
                    _releaseReply ($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("ping", _opsClass);

            // A null ServantObject means the ORB declined the colocated call, so the stub reports
            // UNKNOWN and does not fall back to a remote request.
            if ($so == null)
                throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");

            biz.eltatec.DTS.core.MTO.EngineOperations $self = (biz.eltatec.DTS.core.MTO.EngineOperations) $so.servant;

            try {
                // Postinvoke sits in finally so the ORB's per-call state is cleared even when the
                // servant throws.
                $self.ping();
            } finally {
                _servant_postinvoke ($so);
            }
  }

  /***
  ** Registers a remote callback object with the engine
  *
  */
  public void registerRemoteCallback (biz.eltatec.DTS.core.MTO.RemoteCallback cbref)
  {
            while (!_is_local ()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("registerRemoteCallback", true);
                    // The callback is written as an object reference, so the engine gets a
                    // reference it can call back on.
                    biz.eltatec.DTS.core.MTO.RemoteCallbackHelper.write ($out, cbref);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // Loop and try again!
                } catch (org.omg.CORBA.portable.ApplicationException $ax) {
                    $in = $ax.getInputStream();
                    String $id = $ax.getId ();

                    throw new RuntimeException ("Unexpected exception " + $id);
                } finally {
                    _releaseReply ($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("registerRemoteCallback", _opsClass);

            if ($so == null)
                throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");

            biz.eltatec.DTS.core.MTO.EngineOperations $self = (biz.eltatec.DTS.core.MTO.EngineOperations) $so.servant;

            try {
                $self.registerRemoteCallback(cbref);
            } finally {
                _servant_postinvoke ($so);
            }
  }

  /***
  ** Takes input parameters and file objects, processes them and
  *** returns the resulting parameters and files
  *
  */
  public biz.eltatec.DTS.core.MTO.apiErrorCode processDocument (String[] inputParameters, biz.eltatec.DTS.core.MTO.TFO[] inputFiles, biz.eltatec.DTS.core.MTO.ParameterListHolder outputParameters, biz.eltatec.DTS.core.MTO.FileListHolder outputFiles)
  {
            while (!_is_local ()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("processDocument", true);
                    // Only the in arguments are sent, in declaration order, parameter list first
                    // and then file list; the two holders are filled from the reply.
                    biz.eltatec.DTS.core.MTO.ParameterListHelper.write ($out, inputParameters);
                    biz.eltatec.DTS.core.MTO.FileListHelper.write ($out, inputFiles);
                    $in = _invoke ($out);
                    // The reply is read in a fixed order, result first and then the two out
                    // parameters, matching how the server writes it; the holders' previous values
                    // are overwritten.
                    biz.eltatec.DTS.core.MTO.apiErrorCode $result = biz.eltatec.DTS.core.MTO.apiErrorCodeHelper.read ($in);
                    outputParameters._read ($in);
                    outputFiles._read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // Loop and try again!
                } catch (org.omg.CORBA.portable.ApplicationException $ax) {
                    $in = $ax.getInputStream();
                    String $id = $ax.getId ();

                    throw new RuntimeException ("Unexpected exception " + $id);
                } finally {
                    _releaseReply ($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("processDocument", _opsClass);

            if ($so == null)
                throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");

            biz.eltatec.DTS.core.MTO.EngineOperations $self = (biz.eltatec.DTS.core.MTO.EngineOperations) $so.servant;

            try {
                // Locally the same holder objects reach the servant, so whatever it stores in them
                // is what the caller sees.
                return $self.processDocument(inputParameters, inputFiles, outputParameters, outputFiles);
            } finally {
                _servant_postinvoke ($so);
            }
  }

  /***
  ** Registers a local callback object with the engine
  *
  */
  public void registerLocalCallback (biz.eltatec.DTS.core.MTO.LocalCallback cbref)
  {
            while (!_is_local ()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("registerLocalCallback", true);
                    // Written through LocalCallbackHelper, in the same way the remote callback
                    // registration writes its reference.
                    biz.eltatec.DTS.core.MTO.LocalCallbackHelper.write ($out, cbref);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // Loop and try again!
                } catch (org.omg.CORBA.portable.ApplicationException $ax) {
                    $in = $ax.getInputStream();
                    String $id = $ax.getId ();

                    throw new RuntimeException ("Unexpected exception " + $id);
                } finally {
                    _releaseReply ($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("registerLocalCallback", _opsClass);

            if ($so == null)
                throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");

            biz.eltatec.DTS.core.MTO.EngineOperations $self = (biz.eltatec.DTS.core.MTO.EngineOperations) $so.servant;

            try {
                $self.registerLocalCallback(cbref);
            } finally {
                _servant_postinvoke ($so);
            }
  }

  /***
  ** Aborts current document processing
  *
  */
  public void abort ()
  {
            while (!_is_local ()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // abort carries no arguments, so the request holds only the operation name; it
                    // still waits for the reply like the other operations.
                    org.omg.CORBA.portable.OutputStream $out = _request ("abort", true);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // Loop and try again!
                } catch (org.omg.CORBA.portable.ApplicationException $ax) {
                    $in = $ax.getInputStream();
                    String $id = $ax.getId ();

                    throw new RuntimeException ("Unexpected exception " + $id);
                } finally {
                    _releaseReply ($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("abort", _opsClass);

            if ($so == null)
                throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");

            biz.eltatec.DTS.core.MTO.EngineOperations $self = (biz.eltatec.DTS.core.MTO.EngineOperations) $so.servant;

            try {
                $self.abort();
            } finally {
                _servant_postinvoke ($so);
            }
  }

  /***
  ** Shuts down this running instance
  *** 1) parameter is the reason to shutdown
  *** 2) parameter tells whether to force the shutdown
  *** 3) parameter tells whether to wait
  *
  */
  public void shutdown (String reason, boolean force, boolean _wait)
  {
            while (!_is_local ()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("shutdown", true);
                    // The three arguments are written as string, boolean, boolean in parameter
                    // order; swapping the two boolean writes would swap force and _wait on the
                    // receiving side.
                    $out.write_string (reason);
                    $out.write_boolean (force);
                    $out.write_boolean (_wait);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // Loop and try again!
                } catch (org.omg.CORBA.portable.ApplicationException $ax) {
                    $in = $ax.getInputStream();
                    String $id = $ax.getId ();

                    throw new RuntimeException ("Unexpected exception " + $id);
                } finally {
                    _releaseReply ($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("shutdown", _opsClass);

            if ($so == null)
                throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");

            biz.eltatec.DTS.core.MTO.EngineOperations $self = (biz.eltatec.DTS.core.MTO.EngineOperations) $so.servant;

            try {
                $self.shutdown(reason, force, _wait);
            } finally {
                _servant_postinvoke ($so);
            }
  }

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:biz/eltatec/DTS/core/MTO/Engine:1.0", 
    "IDL:omg.org/CORBA/Object:1.0"};

  /**
   * Repository ids this reference claims to support, most specific first: the Engine id and then
   * the base CORBA Object id.
   */
  public String[] _ids ()
  {
    return __ids;
  }
} // class _EngineStub
