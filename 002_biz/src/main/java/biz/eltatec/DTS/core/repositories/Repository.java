/*
 * Remote repository type: the repository operations plus the CORBA object and DTSComponent
 * contracts.
 */
package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.DTSComponent;

import org.omg.CORBA.portable.IDLEntity;

public interface Repository 
    extends RepositoryOperations, org.omg.CORBA.Object, IDLEntity, DTSComponent
{
}
