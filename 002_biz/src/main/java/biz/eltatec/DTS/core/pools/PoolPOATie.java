/*
 * Servant that implements each Pool operation by forwarding it unchanged to a PoolOperations
 * delegate, so any PoolOperations implementation can be served without extending PoolPOA.
 * PoolPOA's _invoke unmarshals each request and calls these forwarders. The delegate can be
 * replaced while serving, and an optional POA decides where _this activates the servant.
 */
package biz.eltatec.DTS.core.pools;

import biz.eltatec.DTS.core.TaskState;

import org.omg.PortableServer.POA;

/**
 *	Generated from IDL interface "Pool"
 */

public class PoolPOATie
    extends PoolPOA
{
    /**
     * Every forwarding method calls through this field, so it must be set before the first request
     * arrives.
     */
    private PoolOperations _delegate;

    /**
     * Optional POA from the two-argument constructor; null means the inherited default is used.
     */
    private POA _poa;
    public PoolPOATie(PoolOperations delegate) {
        _delegate = delegate;
    }
    public PoolPOATie(PoolOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }
    /**
     * Returns the POA given at construction and falls back to the inherited default when none was
     * given; _this_object relies on it to activate the servant.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }
    /**
     * Narrows this tie's own reference, so clients reach the delegate only through this servant.
     */
    public biz.eltatec.DTS.core.pools.Pool _this() {
        return PoolHelper.narrow(_this_object());
    }
    public biz.eltatec.DTS.core.pools.Pool _this(org.omg.CORBA.ORB orb) {
        return PoolHelper.narrow(_this_object(orb));
    }
    public PoolOperations _delegate() {
        return _delegate;
    }
    /**
     * Replacing the delegate redirects later requests without reactivating the servant.
     */
    public void _delegate(PoolOperations delegate) {
        _delegate = delegate;
    }
    /**
     * Each forwarder passes arguments and the result through unchanged. A PoolException from the
     * delegate reaches _invoke, which turns it into an exception reply.
     */
    public biz.eltatec.DTS.core.Task executeTask(
        biz.eltatec.DTS.core.Task task,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.executeTask(
            task,
            lease);
    } 

    public biz.eltatec.DTS.core.Task[] takeTasks(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.takeTasks(
            template,
            lease);
    } 

    public TaskState getTaskState(
        String taskId) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.getTaskState(
            taskId);
    } 

    public String name() {
        return _delegate.name();
    } 

    /**
     * shutdown, like name, ping and id, comes from DTSComponentOperations but goes to the same
     * delegate. A DTSException it throws reaches the client through case 4 of _invoke.
     */
    public void shutdown(
        String reason,
        boolean force,
        boolean timeout) throws biz.eltatec.DTS.core.DTSException {
        _delegate.shutdown(
            reason,
            force,
            timeout);
    } 

    public String writeTask(
        biz.eltatec.DTS.core.Task task,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.writeTask(
            task,
            lease);
    } 

    public biz.eltatec.DTS.core.Task[] readTasks(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.readTasks(
            template,
            lease);
    } 

    public biz.eltatec.DTS.core.Task runTask(
        String taskId,
        String poolName) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.runTask(
            taskId,
            poolName);
    } 

    /**
     * The Task array is passed as received, so whatever the delegate does to its elements affects
     * the same array that _invoke unmarshalled.
     */
    public biz.eltatec.DTS.core.Task[] executeTasks(
        biz.eltatec.DTS.core.Task[] template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.executeTasks(
            template,
            lease);
    } 

    public String[] writeTasks(
        biz.eltatec.DTS.core.Task[] tasks,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.writeTasks(
            tasks,
            lease);
    } 

    public int getNumRunningTasks() {
        return _delegate.getNumRunningTasks();
    } 

    public biz.eltatec.DTS.core.Task takeTask(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.takeTask(
            template,
            lease);
    } 

    public void removeTask(
        String taskId) throws biz.eltatec.DTS.core.pools.PoolException {
        _delegate.removeTask(
            taskId);
    } 

    public int getMaxTasks() {
        return _delegate.getMaxTasks();
    } 

    public void removeTasks(
        String[] taskId) throws biz.eltatec.DTS.core.pools.PoolException {
        _delegate.removeTasks(
            taskId);
    } 

    public void ping() {
        _delegate.ping();
    } 

    public int getNumTasks() {
        return _delegate.getNumTasks();
    } 

    /**
     * Answers _get_id requests through the delegate's id.
     */
    public String id() {
        return _delegate.id();
    } 

    public biz.eltatec.DTS.core.Task readTask(
        biz.eltatec.DTS.core.Task template,
        int lease) throws biz.eltatec.DTS.core.pools.PoolException {
        return _delegate.readTask(
            template,
            lease);
    } 

    public void writeResult(
        biz.eltatec.DTS.core.Task result) throws biz.eltatec.DTS.core.pools.PoolException {
        _delegate.writeResult(
            result);
    } 

}
