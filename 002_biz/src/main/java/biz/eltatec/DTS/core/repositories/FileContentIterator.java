package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.portable.IDLEntity;

/**
 * See the FileContentIteratorOperations.java for the complete description of the FileContentIterator object.
 */
public interface FileContentIterator extends FileContentIteratorOperations, org.omg.CORBA.Object, IDLEntity {}
