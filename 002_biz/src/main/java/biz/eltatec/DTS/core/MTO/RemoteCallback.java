/*
 * Remote callback reference type: its operations plus CORBA object behaviour.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.portable.IDLEntity;

public interface RemoteCallback extends RemoteCallbackOperations, org.omg.CORBA.Object, IDLEntity {
}
