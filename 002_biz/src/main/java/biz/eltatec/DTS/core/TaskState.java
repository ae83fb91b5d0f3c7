/*
 * Represents the six task states as CORBA-style enum objects, with one shared instance for each
 * int code from 0 to 5. from_int maps a code back to its instance and throws BAD_PARAM for any
 * other code. readResolve sends Java deserialization through from_int, so a deserialized state is
 * the shared constant again and can be compared by identity.
 */
package biz.eltatec.DTS.core;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class TaskState implements IDLEntity
{
    /**
     * The -1 initializer is always overwritten, because the only constructor assigns the code it
     * is given.
     */
    private int            value  = -1;
    public static final int _TS_NONE = 0;
    public static final TaskState TS_NONE = new TaskState(_TS_NONE);
    public static final int _TS_WAITING = 1;
    public static final TaskState TS_WAITING = new TaskState(_TS_WAITING);
    public static final int _TS_RUNNING = 2;
    public static final TaskState TS_RUNNING = new TaskState(_TS_RUNNING);
    public static final int _TS_DONE = 3;
    public static final TaskState TS_DONE = new TaskState(_TS_DONE);
    public static final int _TS_ERROR = 4;
    public static final TaskState TS_ERROR = new TaskState(_TS_ERROR);
    public static final int _TS_TIMEOUT = 5;
    public static final TaskState TS_TIMEOUT = new TaskState(_TS_TIMEOUT);
    
    public int value() {
        return value;
    }
    
    public static TaskState from_int(int value) {
        switch (value) {
            case _TS_NONE: return TS_NONE;
            case _TS_WAITING: return TS_WAITING;
            case _TS_RUNNING: return TS_RUNNING;
            case _TS_DONE: return TS_DONE;
            case _TS_ERROR: return TS_ERROR;
            case _TS_TIMEOUT: return TS_TIMEOUT;
            // Codes outside 0..5, such as -1 or 6, are rejected instead of producing a new
            // instance.
            default: throw new BAD_PARAM();
        }
    }
    
    protected TaskState(int i) {
        value = i;
    }
    
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
