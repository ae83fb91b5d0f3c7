/*
 * Servant that implements the skeleton's methods by forwarding each call unchanged to a separate
 * FilteringQueueOperations object, so queue logic can live in a class that does not extend the
 * skeleton. The tie holds no queue state of its own, and results and exceptions from the delegate
 * pass straight back to _invoke. An optional POA given at construction replaces the default POA.
 */
package biz.eltatec.DTS.core.queues;

import org.omg.PortableServer.POA;

public class FilteringQueuePOATie extends FilteringQueuePOA
{
	/**
	 * Target of every forwarded call. It must be non-null before the first request arrives, and it
	 * can be replaced through _delegate(FilteringQueueOperations).
	 */
	private FilteringQueueOperations _delegate;
	/**
	 * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
	 * the inherited choice.
	 */
	private POA _poa;
	public FilteringQueuePOATie(FilteringQueueOperations delegate)
	{
		_delegate = delegate;
	}
	public FilteringQueuePOATie(FilteringQueueOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	/**
	 * Returns the POA supplied at construction when there is one, otherwise the POA the base
	 * Servant chooses.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}
	public biz.eltatec.DTS.core.queues.FilteringQueue _this()
	{
		return biz.eltatec.DTS.core.queues.FilteringQueueHelper.narrow(_this_object());
	}
	public biz.eltatec.DTS.core.queues.FilteringQueue _this(org.omg.CORBA.ORB orb)
	{
		return biz.eltatec.DTS.core.queues.FilteringQueueHelper.narrow(_this_object(orb));
	}
	public FilteringQueueOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * Replacing the delegate redirects every later call on this tie; a call already running inside
	 * the old delegate finishes there.
	 */
	public void _delegate(FilteringQueueOperations delegate)
	{
		_delegate = delegate;
	}
	public String name()
	{
		return _delegate.name();
	}

	public int getMaxTaskEvents()
	{
		return _delegate.getMaxTaskEvents();
	}

	/**
	 * The forwarders add no checks of their own, so argument validation and any DTSException or
	 * QueueException come entirely from the delegate.
	 */
	public void shutdown(String reason, boolean useHttp, boolean waitForDone) 	throws biz.eltatec.DTS.core.DTSException
	{
		_delegate.shutdown(reason, useHttp, waitForDone);
	}

	public int getNumWaitingTaskEvents()
	{
		return _delegate.getNumWaitingTaskEvents();
	}

	public int getNumTaskEventsConsumer (String consumerServiceId)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		return _delegate.getNumTaskEventsConsumer(consumerServiceId);
	}

	public boolean removeEvent (biz.eltatec.DTS.core.TaskEvent evt)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		return _delegate.removeEvent(evt);
	}

	public biz.eltatec.DTS.core.TaskEvent[] pullAll (String consumerServiceId, int timeout, boolean isBinary)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		return _delegate.pullAll(consumerServiceId, timeout, isBinary);
	}

	public void registerConsumer (QueueConsumer consumer)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		_delegate.registerConsumer(consumer);
	}

	public int getMaxConsumers()
	{
		return _delegate.getMaxConsumers();
	}

	public void connectSupplier (QueueSupplier publisher)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		_delegate.connectSupplier(publisher);
	}

	public int getNumTaskEvents (biz.eltatec.DTS.core.EventType evtStatus)
	{
		return _delegate.getNumTaskEvents(evtStatus);
	}

	public int getNumSuppliers()
	{
		return _delegate.getNumSuppliers();
	}

	public int getMaxTaskEventsConsumer (String consumerServiceId)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		return _delegate.getMaxTaskEventsConsumer(consumerServiceId);
	}

	public void ping()
	{
		_delegate.ping();
	}

	public boolean isConnected (String publisherId)
	{
		return _delegate.isConnected(publisherId);
	}

	public boolean isRegistered (String consumerClientId)
	{
		return _delegate.isRegistered(consumerClientId);
	}

	public String id()
	{
		return _delegate.id();
	}

	public int getNumConsumers()
	{
		return _delegate.getNumConsumers();
	}

	public void disconnectSupplier (String publisherId)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		_delegate.disconnectSupplier(publisherId);
	}

	public biz.eltatec.DTS.core.TaskEvent pull (String consumerServiceId, int timeout, boolean isBinary)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		return _delegate.pull(consumerServiceId, timeout, isBinary);
	}

	public void unregisterConsumer (String consumerServiceId, boolean isAdmitPurge)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		_delegate.unregisterConsumer(consumerServiceId, isAdmitPurge);
	}

	public int getMaxSuppliers()
	{
		return _delegate.getMaxSuppliers();
	}

	public boolean push (String supplierId, biz.eltatec.DTS.core.TaskEvent evt, boolean isBinary)
		throws biz.eltatec.DTS.core.queues.QueueException
	{
		return _delegate.push(supplierId, evt, isBinary);
	}

}
