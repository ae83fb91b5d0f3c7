/*
 * Client-side proxy for the Pool CORBA interface: each public method turns a call either into a
 * remote request or into a direct call on a servant in the same process. On the remote path a
 * method opens a request by operation name, writes its arguments in declaration order through the
 * Task, TaskId and TaskList helpers or the stream's primitive writers, invokes it and reads the
 * reply; a remarshal signal loops back and sends again. A declared user exception in the reply is
 * rebuilt from its repository id, and any other id becomes a RuntimeException. On the colocated
 * path the method borrows the servant with _servant_preinvoke, calls PoolOperations with the
 * original arguments and hands the servant back in a finally block. Every method ends in a
 * catch-all that rethrows the throwable unchanged, and the shared _opsClass names the operations
 * type for the colocated lookup.
 */
package biz.eltatec.DTS.core.pools;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObject;

/**
 * ObjectImpl supplies, through the ORB delegate attached to this object, every _request, _invoke,
 * _is_local, _releaseReply and servant pre/post call used below; the only fields are the fixed id
 * list and the static operations class, so calls share no mutable per-call state.
 */
public class _PoolStub extends org.omg.CORBA.portable.ObjectImpl
                      implements biz.eltatec.DTS.core.pools.Pool
{

  /**
   * Leaves the delegate unset; the ORB or a helper must attach one before any operation runs,
   * because every method body starts by asking the delegate whether the target is local.
   */
  public _PoolStub() {
  }

  /**
   * Returns the field array itself rather than a copy, so a caller that writes into it changes
   * what later callers see.
   */
  public String[] _ids() {
      return ids;
  }

  /**
   * Repository ids this reference answers to, most specific first: the Pool interface, then
   * DTSComponent, then the root CORBA Object id.
   */
  private String ids[] = {
      "IDL:biz/eltatec/DTS/core/pools/Pool:1.0",
      "IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
      "IDL:omg.org/CORBA/Object:1.0"
  };

  /**
   * Sends a task and a lease value to the pool and returns the Task the pool sends back. Like
   * every operation here it finishes on either the remote or the colocated path, and the choice is
   * made again on each loop pass.
   */
  public biz.eltatec.DTS.core.Task executeTask(final biz.eltatec.DTS.core.Task info, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // _is_local is tested again on each pass, so a retry after a RemarshalException may take the
    // local path if the reference has become colocated; the remote branch leaves the loop only by
    // return or throw.
    try {      while (!_is_local()) {
        // $in stays null until a reply or exception stream exists, and the finally block passes
        // whatever it holds at that point to _releaseReply.
        InputStream $in = null;

          OutputStream $out = null;
          try {
            // The true flag marks a two-way call, so _invoke below waits for the pool's reply
            // instead of returning at once.
            $out = _request ("executeTask", true);

            // Arguments go on the wire in IDL declaration order, the Task first and then lease as
            // a 32-bit IDL long; for executeTask(t, 30) the body is t's encoding followed by 30,
            // and the server reads them back in that same order.
            biz.eltatec.DTS.core.TaskHelper.write ($out, info);
            $out.write_long (lease);

            // _invoke returns the reply stream on success, reports a user exception as
            // ApplicationException and a request to resend as RemarshalException; system
            // exceptions pass out unhandled to the outer catch.
            $in =  _invoke ($out);
            // The reply body holds only the returned Task, decoded with the same helper that
            // encoded the argument.
            biz.eltatec.DTS.core.Task $result = biz.eltatec.DTS.core.TaskHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            // Starts the loop over with a freshly built request; the finally block has already
            // released the reply by the time the next pass begins.
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            // Keeps the exception's stream in $in so the finally block releases it like a normal
            // reply.
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            // Only an exact match on the PoolException repository id is turned back into that
            // checked exception, read from the reply; any other id, for example one for
            // DTSException, becomes a RuntimeException whose message carries the id.
            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            // Runs on return, on every throw and before continue, so each reply stream goes back
            // to the ORB before the method leaves or retries.
            _releaseReply($in);
          }

        }
        // Colocated path: the delegate looks up the servant for this operation name and checks it
        // against _opsClass before handing it over.
        ServantObject $so = _servant_preinvoke ("executeTask", _opsClass);
        // A null answer means the servant can't be called directly, and the call fails with
        // UNKNOWN instead of falling back to the remote path.
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        // No marshalling happens here: the servant receives the very Task reference and int the
        // caller passed, not decoded copies.
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.Task $result;
        try {
          // Any PoolException from the servant propagates as it is, through the finally block and
          // then the outer catch.
          $result = localServant.executeTask(info, lease);
        } finally {
          // Each successful _servant_preinvoke must be matched by _servant_postinvoke, so it sits
          // in finally and runs even when the servant throws.
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      // Every throwable, be it PoolException, UNKNOWN, a RuntimeException or an Error, reaches the
      // caller with its original type; rethrow hides the checked type from the compiler, so
      // nothing is wrapped.
      rethrow(thr);
      // Unreachable
    }
    // Present only because the compiler cannot see that rethrow never returns; without a final
    // statement the method would not compile.
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public biz.eltatec.DTS.core.Task[] takeTasks(final biz.eltatec.DTS.core.Task template, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Same flow as executeTask, but the Task sent is a template and the reply is a Task sequence
    // read through TaskListHelper, so the caller gets an array rather than a single Task.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("takeTasks", true);

            // Template first, then lease, the same order the server's decoder expects for this
            // operation name.
            biz.eltatec.DTS.core.TaskHelper.write ($out, template);
            $out.write_long (lease);

            $in =  _invoke ($out);
            biz.eltatec.DTS.core.Task $result[] = biz.eltatec.DTS.core.TaskListHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            // takeTasks declares only PoolException, so that id is the single one rebuilt;
            // everything else surfaces as a RuntimeException.
            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("takeTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.Task $result[];
        try {
          // The local servant returns its own array, and this method hands that same array object
          // to the caller.
          $result = localServant.takeTasks(template, lease);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public biz.eltatec.DTS.core.TaskState getTaskState(final String taskId) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Sends only a task id, encoded through TaskIdHelper, and decodes a TaskState; no lease
    // travels with this request.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("getTaskState", true);

            biz.eltatec.DTS.core.TaskIdHelper.write ($out, taskId);

            $in =  _invoke ($out);
            biz.eltatec.DTS.core.TaskState $result = biz.eltatec.DTS.core.TaskStateHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            // A PoolException for an unknown or invalid id, if the pool raises one, arrives here
            // as that checked exception rather than a RuntimeException.
            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("getTaskState", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.TaskState $result;
        try {
          $result = localServant.getTaskState(taskId);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public String name() {
  {
    // Reads the name attribute: CORBA names an attribute getter _get_ followed by the attribute,
    // so the wire operation is _get_name, not name.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("_get_name", true);

            $in =  _invoke ($out);
            // The reply body is a single IDL string, read directly from the stream with no helper.
            String $result = $in.read_string ();
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            // No user exception is declared for this attribute, so every ApplicationException id,
            // whatever it is, ends as a RuntimeException.
            throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        // The local lookup uses the same _get_name string as the remote request, while the servant
        // itself is called through name().
        ServantObject $so = _servant_preinvoke ("_get_name", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      String $result;
        try {
          $result = localServant.name();
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public void shutdown(final String reason, final boolean force, final boolean wait) throws biz.eltatec.DTS.core.DTSException {
  {
    // Sends reason, force and wait as one string and two booleans, in that order; the reply
    // carries no body, so a normal return from _invoke is the whole result.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("shutdown", true);

            $out.write_string (reason);
            $out.write_boolean (force);
            $out.write_boolean (wait);

            $in =  _invoke ($out);
            // Nothing is read from $in, but the finally block still releases it.
            return ;

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            // Unlike the pool operations, shutdown rebuilds DTSException from its repository id; a
            // PoolException id here would become a RuntimeException.
            if ($_id.equals ("IDL:biz/eltatec/DTS/core/DTSException:1.0"))
              throw biz.eltatec.DTS.core.DTSExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("shutdown", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;

        try {
          // The servant receives the same reason string and flag values; there is nothing to copy
          // back afterwards.
          localServant.shutdown(reason, force, wait);
        } finally {
          _servant_postinvoke ($so);

        }return ;
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public String writeTask(final biz.eltatec.DTS.core.Task info, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Sends one Task and a lease, and TaskIdHelper decodes the reply into the String task id that
    // writeTask returns.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("writeTask", true);

            biz.eltatec.DTS.core.TaskHelper.write ($out, info);
            $out.write_long (lease);

            $in =  _invoke ($out);
            // The result type is a plain String on the Java side, since TaskIdHelper maps the task
            // id to String.
            String $result = biz.eltatec.DTS.core.TaskIdHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("writeTask", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      String $result;
        try {
          $result = localServant.writeTask(info, lease);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public biz.eltatec.DTS.core.Task[] readTasks(final biz.eltatec.DTS.core.Task template, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Same wire shape as takeTasks, a template Task and a lease out and a Task sequence back; only
    // the operation name differs, so how reading differs from taking is decided on the server.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("readTasks", true);

            biz.eltatec.DTS.core.TaskHelper.write ($out, template);
            $out.write_long (lease);

            $in =  _invoke ($out);
            biz.eltatec.DTS.core.Task $result[] = biz.eltatec.DTS.core.TaskListHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("readTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.Task $result[];
        try {
          // The local call goes to the servant's readTasks with the same template and lease
          // objects.
          $result = localServant.readTasks(template, lease);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public biz.eltatec.DTS.core.Task runTask(final String taskId, final String executor) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Sends a task id through TaskIdHelper and then the executor as a plain IDL string, and gets a
    // full Task back.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("runTask", true);

            biz.eltatec.DTS.core.TaskIdHelper.write ($out, taskId);
            // executor is written with write_string, not TaskIdHelper, so the two String arguments
            // are encoded by different routines.
            $out.write_string (executor);

            $in =  _invoke ($out);
            biz.eltatec.DTS.core.Task $result = biz.eltatec.DTS.core.TaskHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("runTask", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.Task $result;
        try {
          // Locally both Strings are handed to the servant unchanged.
          $result = localServant.runTask(taskId, executor);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public biz.eltatec.DTS.core.Task[] executeTasks(final biz.eltatec.DTS.core.Task[] tasks, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Batch form of executeTask: the whole Task array goes out through TaskListHelper in one
    // request with a single lease value, and one Task array comes back.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("executeTasks", true);

            biz.eltatec.DTS.core.TaskListHelper.write ($out, tasks);
            $out.write_long (lease);

            $in =  _invoke ($out);
            biz.eltatec.DTS.core.Task $result[] = biz.eltatec.DTS.core.TaskListHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            // A remarshal resends the complete array, since the request is rebuilt from tasks on
            // the next pass.
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("executeTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.Task $result[];
        try {
          $result = localServant.executeTasks(tasks, lease);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public String[] writeTasks(final biz.eltatec.DTS.core.Task[] tasks, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Batch form of writeTask: a Task array and one lease go out, and a sequence of task ids comes
    // back through TaskIdListHelper as a String array.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("writeTasks", true);

            biz.eltatec.DTS.core.TaskListHelper.write ($out, tasks);
            $out.write_long (lease);

            $in =  _invoke ($out);
            String $result[] = biz.eltatec.DTS.core.TaskIdListHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("writeTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      String $result[];
        try {
          // The local servant gets the caller's array itself, so the stub adds no copy on this
          // path.
          $result = localServant.writeTasks(tasks, lease);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public int getNumRunningTasks() {
  {
    // Takes no arguments, so the request body is empty, and the reply is a single 32-bit IDL long
    // read into an int.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("getNumRunningTasks", true);

            $in =  _invoke ($out);
            int $result = $in.read_long ();
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            // No user exceptions are declared, so any ApplicationException becomes a
            // RuntimeException carrying its id.
            throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("getNumRunningTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      int $result;
        try {
          $result = localServant.getNumRunningTasks();
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public biz.eltatec.DTS.core.Task takeTask(final biz.eltatec.DTS.core.Task template, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Single-task counterpart of takeTasks: the same template and lease go out, but the reply is
    // read as one Task through TaskHelper.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("takeTask", true);

            biz.eltatec.DTS.core.TaskHelper.write ($out, template);
            $out.write_long (lease);

            $in =  _invoke ($out);
            biz.eltatec.DTS.core.Task $result = biz.eltatec.DTS.core.TaskHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("takeTask", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.Task $result;
        try {
          // The servant's Task is returned directly, with no encode and decode round trip.
          $result = localServant.takeTask(template, lease);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public void removeTask(final String taskId) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Sends one task id and expects an empty reply; a PoolException id is rebuilt, and any other
    // user exception id becomes a RuntimeException.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("removeTask", true);

            biz.eltatec.DTS.core.TaskIdHelper.write ($out, taskId);

            $in =  _invoke ($out);
            // Returns as soon as _invoke succeeds, because a void operation has no reply body to
            // read.
            return ;

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("removeTask", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;

        try {
          localServant.removeTask(taskId);
        } finally {
          _servant_postinvoke ($so);

        }return ;
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public int getMaxTasks() {
  {
    // Same shape as getNumRunningTasks, no arguments and one long back; only the operation name
    // differs.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("getMaxTasks", true);

            $in =  _invoke ($out);
            int $result = $in.read_long ();
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("getMaxTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      int $result;
        try {
          $result = localServant.getMaxTasks();
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public void removeTasks(final String[] taskIds) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Id-list form of removeTask: TaskIdListHelper writes every id into one request, so the whole
    // array reaches the pool in a single call.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("removeTasks", true);

            biz.eltatec.DTS.core.TaskIdListHelper.write ($out, taskIds);

            $in =  _invoke ($out);
            return ;

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("removeTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;

        try {
          // The servant receives the caller's array reference as it was passed.
          localServant.removeTasks(taskIds);
        } finally {
          _servant_postinvoke ($so);

        }return ;
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public void ping() {
  {
    // Carries no arguments and no result; a normal return means a reply arrived, while a transport
    // failure surfaces as the system exception raised by the ORB, passed on unchanged by the outer
    // catch.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("ping", true);

            $in =  _invoke ($out);
            return ;

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("ping", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;

        try {
          // Locally the check reduces to calling the servant's ping, and the call completes if
          // that returns.
          localServant.ping();
        } finally {
          _servant_postinvoke ($so);

        }return ;
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public int getNumTasks() {
  {
    // No arguments; the single long in the reply becomes the int result, decoded the same way as
    // in getMaxTasks and getNumRunningTasks.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("getNumTasks", true);

            $in =  _invoke ($out);
            int $result = $in.read_long ();
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("getNumTasks", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      int $result;
        try {
          $result = localServant.getNumTasks();
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public String id() {
  {
    // Getter for the id attribute, sent as _get_id; the String read from the reply is returned as
    // it is.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("_get_id", true);

            $in =  _invoke ($out);
            String $result = $in.read_string ();
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        // As with name, the local lookup uses the wire name _get_id while the servant is called
        // through id().
        ServantObject $so = _servant_preinvoke ("_get_id", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      String $result;
        try {
          $result = localServant.id();
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public biz.eltatec.DTS.core.Task readTask(final biz.eltatec.DTS.core.Task template, final int lease) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Single-task counterpart of readTasks, with a template Task and a lease out and one Task back
    // through TaskHelper.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("readTask", true);

            biz.eltatec.DTS.core.TaskHelper.write ($out, template);
            $out.write_long (lease);

            $in =  _invoke ($out);
            biz.eltatec.DTS.core.Task $result = biz.eltatec.DTS.core.TaskHelper.read (
        $in);
            return ($result);

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("readTask", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;
      biz.eltatec.DTS.core.Task $result;
        try {
          $result = localServant.readTask(template, lease);
        } finally {
          _servant_postinvoke ($so);

        }return ($result);
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Method implementation.
  public void writeResult(final biz.eltatec.DTS.core.Task info) throws biz.eltatec.DTS.core.pools.PoolException {
  {
    // Sends a Task with no lease and expects an empty reply; on the local path the same Task
    // object goes to the servant's writeResult.
    try {      while (!_is_local()) {
        InputStream $in = null;

          OutputStream $out = null;
          try {
            $out = _request ("writeResult", true);

            biz.eltatec.DTS.core.TaskHelper.write ($out, info);

            $in =  _invoke ($out);
            return ;

          } catch (final org.omg.CORBA.portable.RemarshalException $rrx){
            continue;
      } catch ( final org.omg.CORBA.portable.ApplicationException $ax) {
            $in = $ax.getInputStream();
            final String $_id = $ax.getId();


            // writeResult can raise only PoolException as a declared user exception; any other id
            // is reported as a RuntimeException.
            if ($_id.equals ("IDL:biz/eltatec/DTS/core/pools/PoolException:1.0"))
              throw biz.eltatec.DTS.core.pools.PoolExceptionHelper.read($ax.getInputStream());
            else
              throw new RuntimeException ("Unexpected exception " + $_id);
          } finally {
            _releaseReply($in);
          }

        }
        ServantObject $so = _servant_preinvoke ("writeResult", _opsClass);
        if ($so == null) {
          throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
        }
        final PoolOperations localServant = (PoolOperations)$so.servant;

        try {
          localServant.writeResult(info);
        } finally {
          _servant_postinvoke ($so);

        }return ;
    } catch (final Throwable thr) {
      rethrow(thr);
      // Unreachable
    }
    throw new RuntimeException("Unreachable exception");
  }

  }

  // Rethrows any throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(final Throwable thr) throws T {
    // At each call site T is inferred as RuntimeException, so the compiler asks for no handling,
    // and the erased cast is never checked at runtime, letting a checked PoolException or
    // DTSException pass through with its own type.
    throw (T) thr;
  }

  // Lazily resolved operations interface used for local servant calls.
  static java.lang.Class poolOperationsClass;
  /**
   * Wraps a missing class in NoClassDefFoundError, an Error; when this is raised while _opsClass
   * is being set up, class initialisation fails and the first use of this stub throws that error.
   */
  static java.lang.Class classForName(final String className) {
    try {
      return java.lang.Class.forName(className);
    } catch ( final java.lang.ClassNotFoundException e ) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * poolOperationsClass has no initialiser and is still null when this runs, so the ternary takes
   * the classForName branch, stores the class in that field and fixes it in _opsClass; every
   * _servant_preinvoke call above passes this value as the expected servant type.
   */
  public static final java.lang.Class _opsClass =
      (poolOperationsClass != null)
      ? poolOperationsClass
      : (poolOperationsClass = classForName ("biz.eltatec.DTS.core.pools.PoolOperations"));

}
