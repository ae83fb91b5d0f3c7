/*
 * Marshals the NotFound exception as its repository id string followed by the description string.
 * It also exposes an exception TypeCode with the single description member.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NotFoundHelper {

     private static TypeCode _type = ORB.init().create_exception_tc(id(),"NotFound",new StructMember[] { new StructMember("description",ORB.init().create_string_tc(0),null)});

    public static void insert(Any any,NotFound s){
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	any.read_value(out.create_input_stream(), type());
    }

    public static NotFound extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/NotFound:1.0" ;
    }

    public static biz.eltatec.DTS.core.repositories.NotFound read(InputStream ins){
    	biz.eltatec.DTS.core.repositories.NotFound result = new NotFound();
    	        // Reading consumes the id first and compares it with this helper's id. Any other
    	        // string aborts with a MARSHAL exception before the description is read.
    	        if(!ins.read_string().equals(id())) { 
    	        	throw new MARSHAL("wrong id");
                } 
    	result.description =  ins.read_string();
    	return(result);
    }

    public static void write(OutputStream outs,NotFound s) {
    	// The id goes out first so read can check it, and the description follows.
    	outs.write_string(id());
    	outs.write_string( s.description);
    }
}
