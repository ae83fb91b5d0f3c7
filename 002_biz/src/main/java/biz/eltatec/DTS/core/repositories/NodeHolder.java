/*
 * Lets a Node travel as a CORBA out or inout parameter; the type, read and write calls all go to
 * NodeHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class NodeHolder  implements org.omg.CORBA.portable.Streamable {


    public biz.eltatec.DTS.core.repositories.Node value;

    public NodeHolder()
    {

    }

    public NodeHolder(biz.eltatec.DTS.core.repositories.Node that)
    {
    	
    	this.value = that;
    }

    public org.omg.CORBA.TypeCode _type()
    {
		return biz.eltatec.DTS.core.repositories.NodeHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
		 // Decoding builds a new Node and replaces the reference held here.
		 this.value = biz.eltatec.DTS.core.repositories.NodeHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
		
    	biz.eltatec.DTS.core.repositories.NodeHelper.write(output,value);
    }
}
