/*
 * Combines the component operations with CORBA object behaviour, giving the remote reference type.
 */
package biz.eltatec.DTS.core;

public interface DTSComponent extends DTSComponentOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface DTSComponent
