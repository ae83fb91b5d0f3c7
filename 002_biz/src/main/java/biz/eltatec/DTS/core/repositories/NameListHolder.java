/*
 * Holds a String array so NameList values can be passed as CORBA out or inout parameters; all
 * encoding is handed to NameListHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class NameListHolder  implements org.omg.CORBA.portable.Streamable {


    public String[] value;

    public NameListHolder()
    {

    }

    public NameListHolder(String[] that)
    {
    	
    	this.value = that;
    }

    public org.omg.CORBA.TypeCode _type()
    {
		return biz.eltatec.DTS.core.repositories.NameListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
		 // Overwrites value with a new array decoded from the stream.
		 this.value = biz.eltatec.DTS.core.repositories.NameListHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
		
    	biz.eltatec.DTS.core.repositories.NameListHelper.write(output,value);
    }
}
