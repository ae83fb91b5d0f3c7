/*
 * CORBA object interface joining the Engine operations with the CORBA object markers.
 */
package MTO;

import org.omg.CORBA.portable.IDLEntity;

public interface Engine extends MTO.EngineOperations, org.omg.CORBA.Object, IDLEntity { 
} // interface Engine
