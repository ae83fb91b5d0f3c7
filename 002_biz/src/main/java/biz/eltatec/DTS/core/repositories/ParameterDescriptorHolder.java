/*
 * Holds one ParameterDescriptor for use as a CORBA out or inout parameter, forwarding TypeCode,
 * decoding and encoding to ParameterDescriptorHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class ParameterDescriptorHolder  implements org.omg.CORBA.portable.Streamable {


    public biz.eltatec.DTS.core.repositories.ParameterDescriptor value;

    public ParameterDescriptorHolder()
    {

    }

    public ParameterDescriptorHolder(biz.eltatec.DTS.core.repositories.ParameterDescriptor that)
    {
    	
    	this.value = that;
    }

    public org.omg.CORBA.TypeCode _type()
    {
		return biz.eltatec.DTS.core.repositories.ParameterDescriptorHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
		 // Decoding assigns a new descriptor object rather than updating the fields of the old
		 // one.
		 this.value = biz.eltatec.DTS.core.repositories.ParameterDescriptorHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
		
    	// Encoding uses whatever value currently holds, so it has to be set before _write is
    	// called.
    	biz.eltatec.DTS.core.repositories.ParameterDescriptorHelper.write(output,value);
    }
}
