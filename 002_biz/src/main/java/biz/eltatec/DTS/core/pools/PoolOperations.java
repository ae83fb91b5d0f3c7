package biz.eltatec.DTS.core.pools;

import biz.eltatec.DTS.core.DTSComponentOperations;
import biz.eltatec.DTS.core.Task;
import biz.eltatec.DTS.core.TaskState;

/**
 *	Generated from IDL interface "Pool"
 */
public interface PoolOperations
    extends DTSComponentOperations {
    /**
     * Executes task locally
     * @param task task to execute locally
     * @param lease lease requested on task
     *
     * @return result of execution
     */
    Task executeTask(Task task, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Takes a number of tasks from the pool
     * @param template Task used to describe the type of task that is to be retrieved
     * @param lease Original lease requested on each task
     *
     * @return list of tasks matching the template in the form of a list
     */
    biz.eltatec.DTS.core.Task[] takeTasks(biz.eltatec.DTS.core.Task template, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Retrieves state of task for Pool
     *
     * @param taskId id of task to retrieve state for
     *
     * @return task state
     */
    TaskState getTaskState(String taskId) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Stores a task in the pool
     * @param task task
     * @param lease lease requested on task
     *
     * @return Unique id of written task
     */
    String writeTask(Task task, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Reads a number of tasks from the pool
     * @param template Task used to describe the type of tasks that are to be retrieved
     * @param lease Original lease requested on each task
     *
     * @return list of tasks matching the template in the form of a list
     */
    biz.eltatec.DTS.core.Task[] readTasks(biz.eltatec.DTS.core.Task template, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Executes a task on a remote pool
     * @param taskId id of task to run
     * @param poolName Name of pool to run task on
     *
     * @return Task result
     */
    biz.eltatec.DTS.core.Task runTask(String taskId, String poolName) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Writes result to pool.
     * @param result result to write
     */
    void writeResult(Task result) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Retrieves max number of tasks pool can manage
     *
     * @return number of tasks
     */
    int getMaxTasks();
    /**
     * Retrieves number of total tasks in Pool
     *
     * @return number of tasks in Pool
     */
    int getNumTasks();
    /**
     * Removes a number of tasks from the pool
     * @param taskId list of taskIds to remove
     */
    void removeTasks(String[] taskId) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Removes a task from the pool
     * @param taskId taskId of task to remove
     */
    void removeTask(String taskId) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Executes a number of tasks and retrieves them
     * @param template tasks to execute
     * @param lease Original lease requested on each task
     *
     * @return executed tasks in the form of a list
     */
    biz.eltatec.DTS.core.Task[] executeTasks(biz.eltatec.DTS.core.Task[] template, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Writes numerous tasks to the pool
     * @param tasks list of tasks
     * @param lease lease requested on each task
     *
     * @return Unique ids of each written task in the form of a list
     */
    String[] writeTasks(biz.eltatec.DTS.core.Task[] tasks, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Reads a task from the pool
     * @param template Task used to describe the type of task that is to be retrieved
     * @param lease Original lease requested on task
     *
     * @return task matching the template
     */
    biz.eltatec.DTS.core.Task readTask(biz.eltatec.DTS.core.Task template, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
    /**
     * Retrieves the number of actively running tasks within the Pool
     *
     * @return number of running tasks
     */
    int getNumRunningTasks();
    /**
     * Takes a single task from the pool
     * @param template Task used to describe the type of task that is to be retrieved
     * @param lease Original lease requested on task
     *
     * @return task matching the template
     */
    biz.eltatec.DTS.core.Task takeTask(biz.eltatec.DTS.core.Task template, int lease) throws biz.eltatec.DTS.core.pools.PoolException;
}
