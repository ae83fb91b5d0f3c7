/*
 * Server-side dispatch for Pool. The ORB hands _invoke an operation name and an argument stream,
 * and a static name-to-number table picks a switch case. That case unmarshals the arguments in
 * order, calls the matching abstract method and marshals its result into a reply. Implementations
 * extend this class directly or go through PoolPOATie, which forwards each abstract method to a
 * delegate. A declared PoolException, or DTSException for shutdown, becomes an exception reply;
 * any other exception leaves _invoke for the ORB to handle.
 */
package biz.eltatec.DTS.core.pools;

import biz.eltatec.DTS.core.TaskState;

import org.omg.CORBA.SystemException;

/**
 *	Generated from IDL interface "Pool"
 */

public abstract class PoolPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler,
               biz.eltatec.DTS.core.pools.PoolOperations {
    /**
     * Maps every operation name the ORB may pass to _invoke onto a case number; the name and id
     * attribute reads arrive as _get_name and _get_id. It is filled once in the static block and
     * only read afterwards, so each entry needs a matching case below.
     */
    private static final java.util.Hashtable m_opsHash =
        new java.util.Hashtable();
    static {
        m_opsHash.put("executeTask", new java.lang.Integer(0));
        m_opsHash.put("takeTasks", new java.lang.Integer(1));
        m_opsHash.put("getTaskState", new java.lang.Integer(2));
        m_opsHash.put("_get_name", new java.lang.Integer(3));
        m_opsHash.put("shutdown", new java.lang.Integer(4));
        m_opsHash.put("writeTask", new java.lang.Integer(5));
        m_opsHash.put("readTasks", new java.lang.Integer(6));
        m_opsHash.put("runTask", new java.lang.Integer(7));
        m_opsHash.put("executeTasks", new java.lang.Integer(8));
        m_opsHash.put("writeTasks", new java.lang.Integer(9));
        m_opsHash.put("getNumRunningTasks", new java.lang.Integer(10));
        m_opsHash.put("takeTask", new java.lang.Integer(11));
        m_opsHash.put("removeTask", new java.lang.Integer(12));
        m_opsHash.put("getMaxTasks", new java.lang.Integer(13));
        m_opsHash.put("removeTasks", new java.lang.Integer(14));
        m_opsHash.put("ping", new java.lang.Integer(15));
        m_opsHash.put("getNumTasks", new java.lang.Integer(16));
        m_opsHash.put("_get_id", new java.lang.Integer(17));
        m_opsHash.put("readTask", new java.lang.Integer(18));
        m_opsHash.put("writeResult", new java.lang.Integer(19));
    }
    /**
     * Repository ids returned by _all_interfaces, most derived first. Listing the DTSComponent and
     * Object ids lets is_a checks against those base types succeed for this servant.
     */
    private String[] ids = {
        "IDL:biz/eltatec/DTS/core/pools/Pool:1.0",
        "IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
        "IDL:omg.org/CORBA/Object:1.0"
    };
    /**
     * Returns a Pool-typed reference to this servant by narrowing what _this_object yields; the
     * ORB overload does the same against the given ORB.
     */
    public biz.eltatec.DTS.core.pools.Pool _this() {
        return PoolHelper.narrow(_this_object());
    }
    public biz.eltatec.DTS.core.pools.Pool _this(org.omg.CORBA.ORB orb) {
        return PoolHelper.narrow(_this_object(orb));
    }
    public org.omg.CORBA.portable.OutputStream _invoke(
        String opName,
        org.omg.CORBA.portable.InputStream in,
        org.omg.CORBA.portable.ResponseHandler rh) throws SystemException {
        // Each case assigns either a normal reply or an exception reply, so the table lookup keeps
        // this from staying null on a known operation.
        org.omg.CORBA.portable.OutputStream out = null;
        // The lookup uses the exact name from the request. For example, "takeTask" gives 11, so
        // case 11 reads a template Task and then a lease int. An unknown name ends in
        // BAD_OPERATION before any argument is read.
        java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(opName);
        if (null == opsIndex)
            throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
        switch (opsIndex.intValue()) {
        // Arguments are read in the order the client wrote them: the Task first, then the lease as
        // a CORBA long. Reading them in another order would misparse the stream.
        case 0: // executeTask
            {
            try {
                biz.eltatec.DTS.core.Task task =
                    biz.eltatec.DTS.core.TaskHelper.read(in);
                int lease = in.read_long();
                // The normal reply stream is created before the call. If executeTask throws
                // PoolException, out is replaced by an exception reply and the result is never
                // written.
                out = rh.createReply();
                biz.eltatec.DTS.core.Task _result =
                    this.executeTask(
                        task,
                        lease);
                biz.eltatec.DTS.core.TaskHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Same shape as executeTask, but the result is a Task array written with TaskListHelper.
        case 1: // takeTasks
            {
            try {
                biz.eltatec.DTS.core.Task template =
                    biz.eltatec.DTS.core.TaskHelper.read(in);
                int lease = in.read_long();
                out = rh.createReply();
                biz.eltatec.DTS.core.Task[] _result =
                    this.takeTasks(
                        template,
                        lease);
                biz.eltatec.DTS.core.TaskListHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // The task id arrives through TaskIdHelper, and the state goes back through
        // TaskStateHelper.
        case 2: // getTaskState
            {
            try {
                String taskId =
                biz.eltatec.DTS.core.TaskIdHelper.read(in);
                out = rh.createReply();
                TaskState _result =
                    this.getTaskState(
                        taskId);
                biz.eltatec.DTS.core.TaskStateHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Attribute read with no arguments and no declared exception, so it needs no try block;
        // name() is sent as a plain string.
        case 3: // _get_name
            {
                out = rh.createReply();
                String _result = this.name();
                out.write_string(_result);
                break;
            }

        // shutdown reads the reason string and then two booleans, force and timeout. Its declared
        // DTSException is written with DTSExceptionHelper, not the pool helper, and nothing is
        // written after a normal return.
        case 4: // shutdown
            {
            try {
                String reason = in.read_string();
                boolean force = in.read_boolean();
                boolean timeout = in.read_boolean();
                out = rh.createReply();
                this.shutdown(reason,force,timeout);
            } catch (biz.eltatec.DTS.core.DTSException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.DTSExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Sends back the id that writeTask assigned, through TaskIdHelper.
        case 5: // writeTask
            {
            try {
                biz.eltatec.DTS.core.Task task =
                    biz.eltatec.DTS.core.TaskHelper.read(in);
                int lease = in.read_long();
                out = rh.createReply();
                String _result =
                    this.writeTask(
                        task,
                        lease);
                biz.eltatec.DTS.core.TaskIdHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Same marshalling as takeTasks: one template and a lease in, a Task array out.
        case 6: // readTasks
            {
            try {
                biz.eltatec.DTS.core.Task template =
                    biz.eltatec.DTS.core.TaskHelper.read(in);
                int lease = in.read_long();
                out = rh.createReply();
                biz.eltatec.DTS.core.Task[] _result =
                    this.readTasks(
                        template,
                        lease);
                biz.eltatec.DTS.core.TaskListHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // The task id comes through TaskIdHelper and the pool name as a bare string, in that
        // order, matching runTask(taskId, poolName).
        case 7: // runTask
            {
            try {
                String task =
                biz.eltatec.DTS.core.TaskIdHelper.read(in);
                String poolName = in.read_string();
                out = rh.createReply();
                biz.eltatec.DTS.core.Task _result =
                    this.runTask(
                        task,
                        poolName);
                biz.eltatec.DTS.core.TaskHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Both the argument and the result are Task arrays marshalled by TaskListHelper, and one
        // lease int covers the whole call.
        case 8: // executeTasks
            {
            try {
                biz.eltatec.DTS.core.Task[] template =
                    biz.eltatec.DTS.core.TaskListHelper.read(in);
                int lease = in.read_long();
                out = rh.createReply();
                biz.eltatec.DTS.core.Task[] _result =
                    this.executeTasks(
                        template,
                        lease);
                biz.eltatec.DTS.core.TaskListHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Returns one id per written task, as a sequence written by TaskIdListHelper.
        case 9: // writeTasks
            {
            try {
                biz.eltatec.DTS.core.Task[] tasks =
                    biz.eltatec.DTS.core.TaskListHelper.read(in);
                int lease = in.read_long();
                out = rh.createReply();
                String[] _result =
                    this.writeTasks(
                        tasks,
                        lease);
                biz.eltatec.DTS.core.TaskIdListHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Counter reads such as this one, getMaxTasks and getNumTasks take no arguments and write
        // a single CORBA long.
        case 10: // getNumRunningTasks
            {
                out = rh.createReply();
                int _result = this.getNumRunningTasks();
                out.write_long(_result);
                break;
            }

        // Single-task counterpart of takeTasks, returning one Task through TaskHelper.
        case 11: // takeTask
            {
            try {
                biz.eltatec.DTS.core.Task template =
                    biz.eltatec.DTS.core.TaskHelper.read(in);
                int lease = in.read_long();
                out = rh.createReply();
                biz.eltatec.DTS.core.Task _result =
                    this.takeTask(
                        template,
                        lease);
                biz.eltatec.DTS.core.TaskHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // removeTask returns nothing, so after a normal return the reply carries only the empty
        // body from createReply.
        case 12: // removeTask
            {
            try {
                String taskId =
                biz.eltatec.DTS.core.TaskIdHelper.read(in);
                out = rh.createReply();
                this.removeTask(
                    taskId);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        case 13: // getMaxTasks
            {
                out = rh.createReply();
                int _result = this.getMaxTasks();
                out.write_long(_result);
                break;
            }

        // Reads the whole id sequence first, then calls removeTasks once with all of it.
        case 14: // removeTasks
            {
            try {
                String[] taskId =
                    biz.eltatec.DTS.core.TaskIdListHelper.read(in);
                out = rh.createReply();
                this.removeTasks(
                    taskId);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // ping is void and declares no exception, so a normal return sends the client an empty
        // reply.
        case 15: // ping
            {
                out = rh.createReply();
                this.ping();
                break;
            }

        case 16: // getNumTasks
            {
                out = rh.createReply();
                int _result = this.getNumTasks();
                out.write_long(_result);
                break;
            }

        // Attribute read for id, sent as a plain string.
        case 17: // _get_id
            {
                out = rh.createReply();
                String _result = this.id();
                out.write_string(_result);
                break;
            }

        // Same marshalling as takeTask: a template Task and lease in, one Task out.
        case 18: // readTask
            {
            try {
                biz.eltatec.DTS.core.Task template =
                    biz.eltatec.DTS.core.TaskHelper.read(in);
                int lease = in.read_long();
                out = rh.createReply();
                biz.eltatec.DTS.core.Task _result =
                    this.readTask(
                        template,
                        lease);
                biz.eltatec.DTS.core.TaskHelper.write(out, _result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        

        // Reads only the result Task; unlike the task-writing operations, there is no lease
        // argument.
        case 19: // writeResult
            {
            try {
                biz.eltatec.DTS.core.Task result =
                    biz.eltatec.DTS.core.TaskHelper.read(in);
                out = rh.createReply();
                this.writeResult(
                    result);
            } catch (biz.eltatec.DTS.core.pools.PoolException ex) {
                out = rh.createExceptionReply();
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.write(out, ex);
            }
            break;
        }
        
    }

        // Hands either the normal or the exception reply stream back to the ORB to send.
        return out;
    }
    /**
     * Ignores the POA and object id and returns the same fixed list for every servant.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        return ids;
    }

    /**
     * Operations called from _invoke; subclasses implement them, or PoolPOATie forwards them to
     * its delegate.
     */
    public abstract biz.eltatec.DTS.core.Task executeTask(
        biz.eltatec.DTS.core.Task task,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract biz.eltatec.DTS.core.Task[] takeTasks(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract TaskState getTaskState(
        String taskId) throws biz.eltatec.DTS.core.pools.PoolException;

    /**
     * Backs the name attribute and answers _get_name requests.
     */
    public abstract String name();

    /**
     * Called from case 4; DTSException is the only exception turned into a reply there.
     */
    public abstract void shutdown(
        String reason,
        boolean force,
        boolean timeout) throws biz.eltatec.DTS.core.DTSException;

    public abstract String writeTask(
        biz.eltatec.DTS.core.Task task,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract biz.eltatec.DTS.core.Task[] readTasks(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract biz.eltatec.DTS.core.Task runTask(
        String taskId,
        String poolName) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract biz.eltatec.DTS.core.Task[] executeTasks(
        biz.eltatec.DTS.core.Task[] template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract String[] writeTasks(
        biz.eltatec.DTS.core.Task[] tasks,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract int getNumRunningTasks();

    public abstract biz.eltatec.DTS.core.Task takeTask(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract void removeTask(
        String taskId) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract int getMaxTasks();

    public abstract void removeTasks(
        String[] taskId) throws biz.eltatec.DTS.core.pools.PoolException;

    /**
     * Called from case 15; its return carries no data.
     */
    public abstract void ping();

    public abstract int getNumTasks();

    /**
     * Backs the id attribute and answers _get_id requests.
     */
    public abstract String id();

    public abstract biz.eltatec.DTS.core.Task readTask(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException;

    public abstract void writeResult(
        biz.eltatec.DTS.core.Task result) throws biz.eltatec.DTS.core.pools.PoolException;

}
