/*
 * Callback reference type: local callback operations plus CORBA object behaviour.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.portable.IDLEntity;

public interface LocalCallback extends LocalCallbackOperations, org.omg.CORBA.Object, IDLEntity {
}
