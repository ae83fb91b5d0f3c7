/*
 * Wraps a mutable TaskPrio so it can travel as a CORBA out or inout parameter. Reading, writing
 * and the TypeCode are all delegated to TaskPrioHelper, and each _read replaces value.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TaskPrioHolder implements Streamable
{
    public TaskPrio value;
    
    public TaskPrioHolder() {
    }
    
    public TaskPrioHolder(TaskPrio initial) {
        value = initial;
    }
    
    public TypeCode _type() {
        return TaskPrioHelper.type();
    }
    
    public void _read(InputStream in) {
        value = TaskPrioHelper.read(in);
    }
    
    public void _write(OutputStream out) {
        TaskPrioHelper.write(out, value);
    }
}
