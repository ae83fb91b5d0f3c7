/*
 * Mutable holder that lets a ServiceDescriptor travel as an out or inout CORBA argument. _type,
 * _read and _write delegate to ServiceDescriptorHelper.
 */
package biz.eltatec.DTS.core.repositories;

public final class ServiceDescriptorHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Stays null after the no-argument constructor until _read assigns a freshly read descriptor.
	 */
	public ServiceDescriptor value;
	public ServiceDescriptorHolder() {}
	public ServiceDescriptorHolder(final ServiceDescriptor initial) { value = initial; }
	public org.omg.CORBA.TypeCode _type() { return ServiceDescriptorHelper.type(); }
	public void _read(final org.omg.CORBA.portable.InputStream istream) { value = ServiceDescriptorHelper.read(istream); }
	public void _write(final org.omg.CORBA.portable.OutputStream ostream) { ServiceDescriptorHelper.write(ostream,value); }
}
