/*
 * Converts TaskPrio values to and from CORBA streams and Any containers. write sends the int code
 * from value(), and read passes the code it reads to TaskPrio.from_int. insert stores the enum
 * TypeCode in the Any, writes into a fresh output stream and loads that stream back into the Any.
 */
package biz.eltatec.DTS.core;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TaskPrioHelper
{
    /**
     * An enum TypeCode identifies members by position, so the codes written by write are read on
     * the other side as indexes into this list.
     */
    private static TypeCode _type = ORB.init().create_enum_tc(id(), "TaskPrio", new String[] {"NONE", "LOW", "MEDIUM", "HIGH"});
    
    public static void insert(Any any, TaskPrio s) {
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }
    
    public static TaskPrio extract(Any any) {
        return read(any.create_input_stream());
    }
    
    public static TypeCode type() {
        return _type;
    }
    
    public static String id() {
        return "IDL:biz/eltatec/DTS/core/TaskPrio:1.0";
    }
    
    public static TaskPrio read(InputStream in) {
        return TaskPrio.from_int(in.read_long());
    }
    
    public static void write(OutputStream out, TaskPrio s) {
        out.write_long(s.value());
    }
}
