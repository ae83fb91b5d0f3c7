/*
 * Handles NodeId, an alias of a primitive integer, by reading and writing a single 32-bit long.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NodeIdHelper {

    private static TypeCode _type = ORB.init().create_alias_tc(id(),"NodeId",ORB.init().get_primitive_tc(TCKind.from_int(3)));

    public static void insert(Any any,int s){
    	// Stores the value with the Any's plain long inserter. The Any therefore carries the
    	// primitive TypeCode rather than the NodeId alias that type() returns.
    	any.insert_long(s);
    }

    public static int extract(Any any){
    	return any.extract_long();
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/NodeId:1.0" ;
    }

    public static int read(InputStream ins){
    	int result = ins.read_long();
    	return result ;
    }

    public static void write(OutputStream outs,int s) {
    	outs.write_long(s);
    }
}
