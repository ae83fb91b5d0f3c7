/*
 * Marshals TaskState values for CORBA. write sends value() as a long, and read turns that long
 * back into the shared constant through TaskState.from_int, so an unknown code raises BAD_PARAM.
 * insert fills an Any through its own output stream, using the enum TypeCode that is built once at
 * class load.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TaskStateHelper
{
    /**
     * Names are listed in code order: TS_NONE is member 0 and TS_TIMEOUT is member 5, matching the
     * constants in TaskState.
     */
    private static TypeCode _type = ORB.init().create_enum_tc(id(), "TaskState", new String[] {"TS_NONE", "TS_WAITING", "TS_RUNNING", "TS_DONE", "TS_ERROR", "TS_TIMEOUT"});
    
    public static void insert(Any any, TaskState s) {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }
    
    public static TaskState extract(Any any) {
        return read(any.create_input_stream());
    }
    
    public static TypeCode type() {
        return _type;
    }
    
    public static String id() {
        return "IDL:biz/eltatec/DTS/core/TaskState:1.0";
    }
    
    public static TaskState read(InputStream in) {
        return TaskState.from_int(in.read_long());
    }
    
    public static void write(OutputStream out, TaskState s) {
        out.write_long(s.value());
    }
}
