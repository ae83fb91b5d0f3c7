/*
 * Adds the engine's own calls to the component operations: run a Task and get a Task back.
 */
package biz.eltatec.DTS.core.engines;

import biz.eltatec.DTS.core.DTSComponentOperations;
import biz.eltatec.DTS.core.Task;

/**
 *Engine interface operations.
 */
public interface EngineOperations extends DTSComponentOperations
{
    /**
     *Engine operations.
     */
    Task execute(Task _task) throws EngineException;
    /**
     * Aborts the task named by the string.
     */
    void abortExecution(String _task) throws EngineException;
} // interface EngineOperations
