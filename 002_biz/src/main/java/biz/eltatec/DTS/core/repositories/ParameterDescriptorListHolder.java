/*
 * Carries a ParameterDescriptor array as a CORBA out or inout parameter; the TypeCode, read and
 * write all come from ParameterDescriptorListHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class ParameterDescriptorListHolder  implements org.omg.CORBA.portable.Streamable {


    public biz.eltatec.DTS.core.repositories.ParameterDescriptor[] value;

    public ParameterDescriptorListHolder()
    {

    }

    public ParameterDescriptorListHolder(biz.eltatec.DTS.core.repositories.ParameterDescriptor[] that)
    {
    	
    	this.value = that;
    }

    public org.omg.CORBA.TypeCode _type()
    {
		return biz.eltatec.DTS.core.repositories.ParameterDescriptorListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
		 // Replaces the held array with a newly decoded one whose length comes from the stream's
		 // leading count.
		 this.value = biz.eltatec.DTS.core.repositories.ParameterDescriptorListHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
		
    	biz.eltatec.DTS.core.repositories.ParameterDescriptorListHelper.write(output,value);
    }
}
