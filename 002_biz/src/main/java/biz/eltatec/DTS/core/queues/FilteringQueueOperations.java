package biz.eltatec.DTS.core.queues;

/**
 * This is the interface for the main TaskEvent Filterded Queue <br>
 * All queues are Distributed and inherit all parent operations
 */
public interface FilteringQueueOperations extends
	biz.eltatec.DTS.core.DTSComponentOperations
{


	//	---- publisher functions -----

	/**
	 * Connect LocalPublisher to Channel
	 */
	void connectSupplier (QueueSupplier publisher)
		throws biz.eltatec.DTS.core.queues.QueueException;
	/**
	 * Disconnect LocalPublisher to Channel
	 */
	void disconnectSupplier (String supplierId)
		throws biz.eltatec.DTS.core.queues.QueueException;

	/**
	 * Post an Event with filter checking
	 */
	boolean push ( String supplierId, biz.eltatec.DTS.core.TaskEvent evt, boolean isBinary )
		throws biz.eltatec.DTS.core.queues.QueueException;


	//	---- consumer functions -----

	/**
	 * Register a Consumer for Events with Input and Output filters
	 */
	void registerConsumer (QueueConsumer consumer)
		throws biz.eltatec.DTS.core.queues.QueueException;
	/**
	 * UnRegister a Consumer
	 */
	void unregisterConsumer (String consumerServiceId,
																	boolean isAdmitPurge)
		throws biz.eltatec.DTS.core.queues.QueueException;

	/**
	 * Pull an Event with FIFO
	 */
	biz.eltatec.DTS.core.TaskEvent pull ( String consumerServiceId,
																		int timeout,
																		boolean isBinary )
		throws biz.eltatec.DTS.core.queues.QueueException;
	/**
	 * Pull all events with FIFO
	 */
	biz.eltatec.DTS.core.TaskEvent[] pullAll ( String consumerServiceId,
																									int timeout,
																									boolean isBinary )
		throws biz.eltatec.DTS.core.queues.QueueException;
	/**
	 * Remove specific Event
	 */
	boolean removeEvent (biz.eltatec.DTS.core.TaskEvent evt)
		throws biz.eltatec.DTS.core.queues.QueueException;

	//	---- Utility functions -----

	/**
	 * Get number of waiting TaskEvents
	 */
	int getNumWaitingTaskEvents();
	/**
	 * Get count of TaskEvents based on Status
	 */
	int getNumTaskEvents (biz.eltatec.DTS.core.EventType evtStatus);
	/**
	 * Get count of TaskEvents for a Consumer
	 */
	int getNumTaskEventsConsumer (String consumerServiceId)
		throws biz.eltatec.DTS.core.queues.QueueException;
	/**
	 * Get maximum number of TaskEvents
	 */
	int getMaxTaskEvents();
	/**
	 * Get count of Consumers
	 */
	int getNumConsumers();
	/**
	 * Get maximum number of Consumers
	 */
	int getMaxConsumers();
	/**
	 * Get count of Publishers
	 */
	int getNumSuppliers();
	/**
	 * Get maximum number of Publishers
	 */
	int getMaxSuppliers();
	/**
	 * Get maximum number of allowed TaskEvents for a Consumer
	 */
	int getMaxTaskEventsConsumer (String consumerServiceId)
		throws biz.eltatec.DTS.core.queues.QueueException;
	/**
	 * Check to see if a Publisher is connected
	 */
	boolean isConnected (String publisherId);
	/**
	 * Check to see if a Consumer is registered
	 */
	boolean isRegistered (String consumerClientId);
}
