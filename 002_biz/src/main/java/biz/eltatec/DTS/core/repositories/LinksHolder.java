/*
 * Carries a LinkTarget array as a CORBA out or inout parameter; TypeCode and stream work are
 * handed to LinksHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class LinksHolder  implements org.omg.CORBA.portable.Streamable {


    public biz.eltatec.DTS.core.repositories.LinkTarget[] value;

    public LinksHolder()
    {

    }

    public LinksHolder(biz.eltatec.DTS.core.repositories.LinkTarget[] that)
    {
    	
    	this.value = that;
    }

    public org.omg.CORBA.TypeCode _type()
    {
		return biz.eltatec.DTS.core.repositories.LinksHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
		 // Assigns a newly read array, replacing whatever array the holder pointed to before.
		 this.value = biz.eltatec.DTS.core.repositories.LinksHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
		
    	biz.eltatec.DTS.core.repositories.LinksHelper.write(output,value);
    }
}
