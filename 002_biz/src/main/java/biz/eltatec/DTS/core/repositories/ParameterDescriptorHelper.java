/*
 * Marshals ParameterDescriptor structs: a parameter name, its type as an enumeration, and a
 * description string. Name and type are handed to ParameterNameHelper and ParameterTypeHelper,
 * while the description is a plain string. All three are written and read in the same order as the
 * TypeCode members.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ParameterDescriptorHelper {

    /**
     * The enum TypeCode lists four labels. Their order fixes the ordinals it describes, so it must
     * match the enumeration that ParameterTypeHelper handles.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),"ParameterDescriptor",new StructMember[] { new StructMember("name",ORB.init().create_alias_tc(biz.eltatec.DTS.core.ParameterNameHelper.id(),"ParameterName",ORB.init().create_string_tc(0)),null), 
          	new StructMember("type",ORB.init().create_enum_tc(biz.eltatec.DTS.core.ParameterTypeHelper.id(),"ParameterType",new String[] { "STRING_T",  
    		"WSTRING_T",  
    		"NUMBER_T",  
    		"FILE_T"}),null), 
          	new StructMember("description",ORB.init().create_string_tc(0),null)});

    public static void insert(Any any,ParameterDescriptor s){
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	// Reloads the encoded bytes into the Any under this TypeCode so that extract can later
    	// decode them with read.
    	any.read_value(out.create_input_stream(), type());
    }

    public static ParameterDescriptor extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/ParameterDescriptor:1.0" ;
    }

    public static biz.eltatec.DTS.core.repositories.ParameterDescriptor read(InputStream ins){
    	// Fields are filled in wire order: name, then type, then description.
    	biz.eltatec.DTS.core.repositories.ParameterDescriptor result = new ParameterDescriptor();
    	result.name = biz.eltatec.DTS.core.ParameterNameHelper.read(ins);
    	result.type = biz.eltatec.DTS.core.ParameterTypeHelper.read(ins);
    	result.description =  ins.read_string();
    	return result ;
    }

    public static void write(OutputStream outs,ParameterDescriptor s) {
    	biz.eltatec.DTS.core.ParameterNameHelper.write(outs,s.name);
    	biz.eltatec.DTS.core.ParameterTypeHelper.write(outs,s.type);
    	outs.write_string(s.description);
    }
}
