/*
 * Marshals PropValuePair structs as two consecutive strings, the name through PropertyHelper and
 * the value through ValueHelper, and wraps that encoding in Any values. The struct TypeCode lists
 * the two members as aliases in the same order, and NodeHelper restates this struct inline inside
 * its property list.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class PropValuePairHelper {

    /**
     * Member order here, name then val, must match read and write.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),"PropValuePair",new StructMember[] { new StructMember("name",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.PropertyHelper.id(),"Property",ORB.init().create_string_tc(0)),null), 
          	new StructMember("val",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.ValueHelper.id(),"Value",ORB.init().create_string_tc(0)),null)});

    public static void insert(Any any,PropValuePair s){
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	any.read_value(out.create_input_stream(), type());
    }

    public static PropValuePair extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/PropValuePair:1.0" ;
    }

    public static biz.eltatec.DTS.core.repositories.PropValuePair read(InputStream ins){
    	// A fresh pair is filled field by field. The name must be read before the value because
    	// both are strings and the stream carries no field tags.
    	biz.eltatec.DTS.core.repositories.PropValuePair result = new PropValuePair();
    	result.name = biz.eltatec.DTS.core.repositories.PropertyHelper.read(ins);
    	result.val = biz.eltatec.DTS.core.repositories.ValueHelper.read(ins);
    	return result ;
    }

    public static void write(OutputStream outs,PropValuePair s) {
    	biz.eltatec.DTS.core.repositories.PropertyHelper.write(outs,s.name);
    	biz.eltatec.DTS.core.repositories.ValueHelper.write(outs,s.val);
    }
}
