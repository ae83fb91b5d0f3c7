/*
 * Marshals LinkTarget records, a label string plus an integer node id, to and from CORBA streams
 * and Any values, and publishes the matching struct TypeCode. The write and read methods handle
 * the two fields in the order the TypeCode lists them, and insert and extract route through them.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LinkTargetHelper {

    /**
     * Built once when the class loads. The member names and their order here must match read and
     * write, or an Any built with this TypeCode decodes wrongly.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),"LinkTarget",new StructMember[] { new StructMember("lbl",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.LabelHelper.id(),"Label",ORB.init().create_string_tc(0)),null), 
          	new StructMember("id",ORB.init().create_alias_tc(biz.eltatec.DTS.core.repositories.NodeIdHelper.id(),"NodeId",ORB.init().get_primitive_tc(TCKind.from_int(3))),null)});

    public static void insert(Any any,LinkTarget s){
    	any.type(type());
    	OutputStream out = any.create_output_stream();
    	write(out,s);
    	// Copies the just-written bytes back into the Any together with the TypeCode, so the Any
    	// holds the encoded struct.
    	any.read_value(out.create_input_stream(), type());
    }

    public static LinkTarget extract(Any any){
    	return read(any.create_input_stream()); 
    }

    public static TypeCode type(){
    	return _type;
    }

    public static String id(){
    	return "IDL:biz/eltatec/DTS/core/repositories/LinkTarget:1.0" ;
    }

    public static biz.eltatec.DTS.core.repositories.LinkTarget read(InputStream ins){
    	biz.eltatec.DTS.core.repositories.LinkTarget result = new LinkTarget();
    	result.lbl = biz.eltatec.DTS.core.repositories.LabelHelper.read(ins);
    	result.id =  ins.read_long();
    	return result ;
    }

    public static void write(OutputStream outs,LinkTarget s) {
    	biz.eltatec.DTS.core.repositories.LabelHelper.write(outs,s.lbl);
    	outs.write_long(s.id);
    }
}
