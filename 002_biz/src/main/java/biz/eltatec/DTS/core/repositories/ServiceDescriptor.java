/*
 * Holds a service name together with descriptors for its input and output parameters, and is
 * marked IDLEntity so CORBA helpers can marshal it.
 */
package biz.eltatec.DTS.core.repositories;

public final class ServiceDescriptor implements org.omg.CORBA.portable.IDLEntity {
	public ServiceDescriptor() {
	} // ctor

	/**
	 * With the no-argument constructor the name starts empty while both arrays stay null.
	 */
	public String serviceName = "";
	public ParameterDescriptor[] inputParameters;
	public ParameterDescriptor[] outputParameters;

	public ServiceDescriptor(String _serviceName, ParameterDescriptor[] _inputParameters, ParameterDescriptor[] _outputParameters) {
		serviceName = _serviceName;
		inputParameters = _inputParameters;
		outputParameters = _outputParameters;
	} // ctor

} // class ServiceDescriptor
