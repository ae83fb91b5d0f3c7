/*
 * Wraps a single LinkTarget so it can be passed as a CORBA out or inout parameter, handing type,
 * read and write to LinkTargetHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class LinkTargetHolder  implements org.omg.CORBA.portable.Streamable {


    public biz.eltatec.DTS.core.repositories.LinkTarget value;

    public LinkTargetHolder()
    {

    }

    public LinkTargetHolder(biz.eltatec.DTS.core.repositories.LinkTarget that)
    {
    	
    	this.value = that;
    }

    public org.omg.CORBA.TypeCode _type()
    {
		return biz.eltatec.DTS.core.repositories.LinkTargetHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
		 // Replaces the held value with a freshly decoded object rather than filling in the
		 // existing one.
		 this.value = biz.eltatec.DTS.core.repositories.LinkTargetHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
		
    	biz.eltatec.DTS.core.repositories.LinkTargetHelper.write(output,value);
    }
}
