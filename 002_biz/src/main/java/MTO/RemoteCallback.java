package MTO;

/** <pre>
  * Callback interface used to report progress.
  * </pre>
*/
public interface RemoteCallback
	extends RemoteCallbackOperations, org.omg.CORBA.Object,
	org.omg.CORBA.portable.IDLEntity
{
} // RemoteCallback
