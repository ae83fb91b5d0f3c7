/*
 * Marshals ParameterDescriptorList, an unbounded sequence of ParameterDescriptor structs, as a
 * 32-bit element count followed by each element encoded by ParameterDescriptorHelper. Insert and
 * extract wrap that same encoding in an Any. The alias TypeCode repeats the element struct and its
 * four-label enum inline.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ParameterDescriptorListHelper {

    /**
     * This inline struct has to stay identical to the TypeCode in ParameterDescriptorHelper.
     * Otherwise Any values built here would describe a different element layout from the one write
     * produces.
     */
    private static TypeCode _type = ORB.init().create_alias_tc(id(),"ParameterDescriptorList",ORB.init().create_sequence_tc(0,ORB.init().create_struct_tc(biz.eltatec.DTS.core.repositories.ParameterDescriptorHelper.id(),"ParameterDescriptor",new StructMember[] { new StructMember("name",ORB.init().create_alias_tc(biz.eltatec.DTS.core.ParameterNameHelper.id(),"ParameterName",ORB.init().create_string_tc(0)),null), 
          	new StructMember("type",ORB.init().create_enum_tc(biz.eltatec.DTS.core.ParameterTypeHelper.id(),"ParameterType",new String[] { "STRING_T",  
    		"WSTRING_T",  
    		"NUMBER_T",  
    		"FILE_T"}),null), 
          	new StructMember("description",ORB.init().create_string_tc(0),null)})));

    public static void insert(Any any,ParameterDescriptor[] s){
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	any.read_value(out.create_input_stream(), type());
    }

    public static ParameterDescriptor[] extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/ParameterDescriptorList:1.0" ;
    }

    public static biz.eltatec.DTS.core.repositories.ParameterDescriptor[] read(InputStream ins){
    	
    	// With a count of 2, the loop calls ParameterDescriptorHelper.read twice, and each call
    	// consumes a name, a type and a description. A count of 0 returns an empty array.
    	int _len0 = ins.read_long();
    	biz.eltatec.DTS.core.repositories.ParameterDescriptor[] result = new biz.eltatec.DTS.core.repositories.ParameterDescriptor[_len0];
    	for(int i=0;i<result.length;i++){
    		result[i] = biz.eltatec.DTS.core.repositories.ParameterDescriptorHelper.read(ins);
    	}

    	return result ;
    }

    public static void write(OutputStream outs,biz.eltatec.DTS.core.repositories.ParameterDescriptor[] s) {
    	// The length goes first so that read can allocate the array before decoding any element.
    	outs.write_long(s.length);
    	for(int i=0;i<s.length;i++){
    		biz.eltatec.DTS.core.repositories.ParameterDescriptorHelper.write(outs,s[i]);
    	}
    }
}
