/*
 * Marshals Node structs for CORBA streams and Any values by composing the other helpers. The order
 * is the ior string, then the property list through PropertyListHelper, then the links through
 * LinksHelper, then the integer id. The static TypeCode spells out every nested struct and alias
 * inline. It therefore has to stay in step with the TypeCodes in PropValuePairHelper and
 * LinksHelper, and with the field order in read and write.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class NodeHelper {

    /**
     * Four members in wire order: ior, properties, lks, id. Each nested sequence is unbounded
     * because its bound is 0.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),"Node",new StructMember[] { new StructMember("ior",ORB.init().create_string_tc(0),null), 
          	new StructMember("properties",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.PropertyListHelper.id(),"PropertyList",ORB.init().create_sequence_tc(0,ORB.init().create_struct_tc(biz.eltatec.DTS.core.repositories.PropValuePairHelper.id(),"PropValuePair",new StructMember[] { new StructMember("name",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.PropertyHelper.id(),"Property",ORB.init().create_string_tc(0)),null), 
          	new StructMember("val",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.ValueHelper.id(),"Value",ORB.init().create_string_tc(0)),null)}))),null), 
          	new StructMember("lks",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.LinksHelper.id(),"Links",ORB.init().create_sequence_tc(0,ORB.init().create_struct_tc(biz.eltatec.DTS.core.repositories.LinkTargetHelper.id(),"LinkTarget",new StructMember[] { new StructMember("lbl",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.LabelHelper.id(),"Label",ORB.init().create_string_tc(0)),null), 
          	new StructMember("id",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.NodeIdHelper.id(),"NodeId",ORB.init().get_primitive_tc(TCKind.from_int(3))),null)}))),null), 
          	new StructMember("id",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.NodeIdHelper.id(),"NodeId",ORB.init().get_primitive_tc(TCKind.from_int(3))),null)});

    public static void insert(Any any,Node s){
    	// Same pattern as the other helpers: set the TypeCode, encode into a scratch stream, then
    	// load those bytes back into the Any.
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	any.read_value(out.create_input_stream(), type());
    }

    public static Node extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/Node:1.0" ;
    }

    public static biz.eltatec.DTS.core.repositories.Node read(InputStream ins){
    	// Starts from the no-argument constructor and then overwrites each field in stream order.
    	// The empty-string default for ior therefore never survives a successful read.
    	biz.eltatec.DTS.core.repositories.Node result = new Node();
    	result.ior =  ins.read_string();
    	result.properties = biz.eltatec.DTS.core.repositories.PropertyListHelper.read(ins);
    	result.lks = biz.eltatec.DTS.core.repositories.LinksHelper.read(ins);
    	result.id =  ins.read_long();
    	return result ;
    }

    public static void write(OutputStream outs,Node s) {
    	outs.write_string(s.ior);
    	biz.eltatec.DTS.core.repositories.PropertyListHelper.write(outs,s.properties);
    	biz.eltatec.DTS.core.repositories.LinksHelper.write(outs,s.lks);
    	// The id is written last, matching its position in the TypeCode and in read.
    	outs.write_long(s.id);
    }
}
