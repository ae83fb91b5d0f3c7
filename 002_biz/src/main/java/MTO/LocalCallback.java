/*
 * CORBA object interface joining the LocalCallback operations with the CORBA object markers.
 */
package MTO;

import org.omg.CORBA.portable.IDLEntity;

public interface LocalCallback extends MTO.LocalCallbackOperations, org.omg.CORBA.Object, IDLEntity { 
} // interface LocalCallback
