/*
 * Marshals NameList, an unbounded sequence of strings, as a 32-bit element count followed by each
 * string. Insert and extract wrap that same encoding in an Any.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NameListHelper {

    private static TypeCode _type = ORB.init().create_alias_tc(id(),"NameList",ORB.init().create_sequence_tc(0,ORB.init().create_string_tc(0)));

    public static void insert(Any any,String[] s){
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	any.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/NameList:1.0" ;
    }

    public static String[] read(InputStream ins){
    	
    	// For instance, a count of 3 reads exactly three strings next, and zero gives an empty
    	// array.
    	int _len0 = ins.read_long();
    	String[] result = new String[_len0];
    	for(int i=0;i<result.length;i++){
    		result[i] = ins.read_string();
    	}

    	return result ;
    }

    public static void write(OutputStream outs,String[] s) {
    	// The count must come before the strings so read can size its array before the loop.
    	outs.write_long(s.length);
    	for(int i=0;i<s.length;i++){
    		outs.write_string(s[i]);
    	}
    }
}
