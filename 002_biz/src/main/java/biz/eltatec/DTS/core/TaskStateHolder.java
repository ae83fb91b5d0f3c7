/*
 * Wraps a mutable TaskState so it can be passed as a CORBA out or inout parameter. Each _read
 * replaces value through TaskStateHelper, and _write and _type delegate to the same helper.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TaskStateHolder implements Streamable
{
    public TaskState value;
    
    public TaskStateHolder() {
    }
    
    public TaskStateHolder(TaskState initial) {
        value = initial;
    }
    
    public TypeCode _type() {
        return TaskStateHelper.type();
    }
    
    public void _read(InputStream in) {
        value = TaskStateHelper.read(in);
    }
    
    public void _write(OutputStream out) {
        TaskStateHelper.write(out, value);
    }
}
