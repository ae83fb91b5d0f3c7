package biz.eltatec.DTS.core.queues;

/**
 * This is the interface for the main TaskEvent Filterded Queue <br>
 * All queues are Distributed and inherit all parent operations
 */
public interface FilteringQueue extends FilteringQueueOperations,
	org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity,
	biz.eltatec.DTS.core.DTSComponent
{
}
