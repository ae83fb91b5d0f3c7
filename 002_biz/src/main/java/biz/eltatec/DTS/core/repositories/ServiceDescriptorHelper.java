/*
 * Marshals a ServiceDescriptor, a service name plus input and output parameter lists, to and from
 * CORBA streams and Any values, and publishes its TypeCode. The TypeCode is built once in a static
 * initializer that spells out the whole nested structure. Each parameter list is an alias of an
 * unbounded sequence of ParameterDescriptor structs, and each of those holds an aliased string
 * name, a four-value enum type and a string description. The stream carries no field tags, so read
 * and write must visit the fields in the order the TypeCode lists them. insert and extract go
 * through write and read.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.ParameterNameHelper;
import biz.eltatec.DTS.core.ParameterTypeHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ServiceDescriptorHelper
{
	/**
	 * ORB.init() with no arguments returns the singleton ORB, which serves here only as a TypeCode
	 * factory. A bound of 0 on the string and sequence TypeCodes means unbounded.
	 */
	private static TypeCode _type = 
		ORB
		.init()
		.create_struct_tc(
			id(),
			"ServiceDescriptor",
			new org.omg.CORBA.StructMember[]
			{
				new org.omg.CORBA.StructMember(
					"serviceName",
					ORB.init().create_string_tc(0),									
					null
				),
				new org.omg.CORBA.StructMember(
					"inputParameters",
					ORB
					.init()
					.create_alias_tc(
						ParameterDescriptorListHelper.id(),
						"ParameterDescriptorList",
						ORB
						.init()
						.create_sequence_tc(
							0,
							ORB
							.init()
							.create_struct_tc(
								ParameterDescriptorHelper.id(),
								"ParameterDescriptor",
								new org.omg.CORBA.StructMember[]
								{
									new org.omg.CORBA.StructMember(
										"name",		
										ORB
										.init()
										.create_alias_tc(
											ParameterNameHelper.id(),
											"ParameterName",
											ORB.init().create_string_tc(0)
										),		
										null
									),
									new org.omg.CORBA.StructMember(
										"type",	
										ORB
										.init()
										.create_enum_tc(
											ParameterTypeHelper.id(),
											"ParameterType",
											new String[]
											{
												"STRING_T",
												"WSTRING_T",
												"NUMBER_T",
												"FILE_T"
											}
										),
										null
									),
									new org.omg.CORBA.StructMember(
										"description",			
										ORB.init().create_string_tc(0),
										null
									)
								}
							)
						)
					),
					null
				),
				new org.omg.CORBA.StructMember(
					"outputParameters",
					ORB
					.init()
					.create_alias_tc(
						ParameterDescriptorListHelper.id(),
						"ParameterDescriptorList",
						ORB
						.init()
						.create_sequence_tc(
							0,
							ORB
							.init()
							.create_struct_tc(
								ParameterDescriptorHelper.id(),
								"ParameterDescriptor",
								new org.omg.CORBA.StructMember[]
								{
									new org.omg.CORBA.StructMember(
										"name",		
										ORB
										.init()
										.create_alias_tc(
											ParameterNameHelper.id(),
											"ParameterName",
											ORB.init().create_string_tc(0)
										),		
										null
									),
									new org.omg.CORBA.StructMember(
										"type",	
										ORB
										.init()
										.create_enum_tc(
											ParameterTypeHelper.id(),
											"ParameterType",
											new String[]
											{
												"STRING_T",
												"WSTRING_T",
												"NUMBER_T",
												"FILE_T"
											}
										),
										null
									),
									new org.omg.CORBA.StructMember(
										"description",			
										ORB.init().create_string_tc(0),
										null
									)
								}
							)
						)
					),
					null
				)
			}
		);
	public static void insert(org.omg.CORBA.Any a, ServiceDescriptor that)
	{
		// The type is set first, then the struct is written to a scratch stream and read back with
		// read_value, so the Any ends up holding its own marshalled form.
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}
	/**
	 * Reads straight from the Any's stream without comparing its TypeCode against type().
	 */
	public static ServiceDescriptor extract(org.omg.CORBA.Any a) { return read(a.create_input_stream()); }
	public static TypeCode type()
	{ 
		return _type; 
	}
	public static String id()
	{ 
		return "IDL:biz/eltatec/DTS/core/repositories/ServiceDescriptor:1.0"; 
	}
	public static ServiceDescriptor read(org.omg.CORBA.portable.InputStream istream)	
	{
		ServiceDescriptor result = new ServiceDescriptor();
		// Field order here must match write: serviceName, then inputParameters, then
		// outputParameters.
		result.serviceName = istream.read_string();
		result.inputParameters = ParameterDescriptorListHelper.read(istream);
		result.outputParameters = ParameterDescriptorListHelper.read(istream);
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream, ServiceDescriptor value)	
	{
		ostream.write_string(value.serviceName);
		ParameterDescriptorListHelper.write(ostream,value.inputParameters);
		ParameterDescriptorListHelper.write(ostream,value.outputParameters);
	}
}
