/*
 * Wraps a NotFound exception so it can pass through CORBA Streamable plumbing; encoding is handed
 * to NotFoundHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class NotFoundHolder  implements org.omg.CORBA.portable.Streamable {


    public biz.eltatec.DTS.core.repositories.NotFound value;

    public NotFoundHolder()
    {

    }

    public NotFoundHolder(biz.eltatec.DTS.core.repositories.NotFound that)
    {
    	
    	this.value = that;
    }

    public org.omg.CORBA.TypeCode _type()
    {
		return biz.eltatec.DTS.core.repositories.NotFoundHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
		 // If the stream's leading id differs, NotFoundHelper.read throws MARSHAL before the
		 // assignment, so value is left unchanged.
		 this.value = biz.eltatec.DTS.core.repositories.NotFoundHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
		
    	biz.eltatec.DTS.core.repositories.NotFoundHelper.write(output,value);
    }
}
