package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Describes the DtsRepository object. See DtsRepositoryOperations.java for a full description of the DtsRepository object.
 */
public interface DtsRepository extends DtsRepositoryOperations, org.omg.CORBA.Object, IDLEntity, Repository {}
