/*
 * Marshals the Links sequence, an array of LinkTarget records, for CORBA streams and Any values.
 * On the wire it is a 32-bit count followed by each element encoded by LinkTargetHelper. The alias
 * TypeCode restates the LinkTarget struct inline so that it matches.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LinksHelper {

    /**
     * A sequence bound of 0 means unbounded. The inline struct must stay identical to the one in
     * LinkTargetHelper.
     */
    private static TypeCode _type = ORB.init().create_alias_tc(id(),"Links",ORB.init().create_sequence_tc(0,ORB.init().create_struct_tc(biz.eltatec.DTS.core.repositories.LinkTargetHelper.id(),"LinkTarget",new StructMember[] { new StructMember("lbl",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.LabelHelper.id(),"Label",ORB.init().create_string_tc(0)),null), 
          	new StructMember("id",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.NodeIdHelper.id(),"NodeId",ORB.init().get_primitive_tc(TCKind.from_int(3))),null)})));

    public static void insert(Any any,biz.eltatec.DTS.core.repositories.LinkTarget[] s){
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	any.read_value(out.create_input_stream(), type());
    }

    public static biz.eltatec.DTS.core.repositories.LinkTarget[] extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/Links:1.0" ;
    }

    public static biz.eltatec.DTS.core.repositories.LinkTarget[] read(InputStream ins){
    	
    	// The count comes from the stream. For example, 2 allocates a two-slot array and then
    	// reads two records, and 0 yields an empty array. A negative value makes the allocation
    	// throw NegativeArraySizeException.
    	int _len0 = ins.read_long();
    	biz.eltatec.DTS.core.repositories.LinkTarget[] result = new biz.eltatec.DTS.core.repositories.LinkTarget[_len0];
    	for(int i=0;i<result.length;i++){
    		result[i] = biz.eltatec.DTS.core.repositories.LinkTargetHelper.read(ins);
    	}

    	return result ;
    }

    public static void write(OutputStream outs,biz.eltatec.DTS.core.repositories.LinkTarget[] s) {
    	// Writing the length first is what lets read size its array. A null array throws
    	// NullPointerException here.
    	outs.write_long(s.length);
    	for(int i=0;i<s.length;i++){
    		biz.eltatec.DTS.core.repositories.LinkTargetHelper.write(outs,s[i]);
    	}
    }
}
