package BO.TMService;

/**
 * Engine connection state and shutdown, separate from the module administration operations.
 */
public interface ITMCtrlService {

	/**
	 * Test whether the communication with another component was successfully established.
	 * @return true, when the ORB connections was set up succesfully, false otherwise
	 */
	public abstract boolean isInitialized();

	/**
	 * Shuts down the engines.
	 * @return true on success, false otherwise
	 */
	public abstract boolean shutDown();

}
