/*
 * Handles Path, an alias of an unbounded string, by reading and writing one string and using the
 * Any's plain string accessors.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class PathHelper {

    private static TypeCode _type = ORB.init().create_alias_tc(id(),"Path",ORB.init().create_string_tc(0));

    public static void insert(Any any,String s){
    	// The Any ends up typed as a plain string rather than with the Path alias TypeCode that
    	// type() returns.
    	any.insert_string(s);
    }

    public static String extract(Any any){
    	return any.extract_string();
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/Path:1.0" ;
    }

    public static String read(InputStream ins){
    	String result = ins.read_string();
    	return result ;
    }

    public static void write(OutputStream outs,String s) {
    	outs.write_string(s);
    }
}
