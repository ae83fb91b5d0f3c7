/*
 * Server-side skeleton that turns incoming CORBA requests into calls on the
 * FilteringQueueOperations methods a subclass implements. The ORB calls _invoke with an operation
 * name, and a static table maps that name to a case number. Each case reads its arguments from the
 * request stream in declared order, calls the abstract method and writes the result into a reply
 * stream. Methods that declare QueueException or DTSException have that exception caught and
 * marshalled as an exception reply instead. _this and _all_interfaces let the servant be turned
 * into a typed reference and report the repository ids it supports.
 */
package biz.eltatec.DTS.core.queues;

import biz.eltatec.DTS.core.EventTypeHelper;
import biz.eltatec.DTS.core.TaskEventHelper;
import biz.eltatec.DTS.core.TaskEventListHelper;

public abstract class FilteringQueuePOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
							FilteringQueueOperations
{
	/**
	 * Maps each wire operation name to its case number in _invoke. The names include the _get_name
	 * and _get_id attribute getters and the shutdown and ping operations declared on DTSComponent.
	 * An operation missing from this table never reaches any case.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "_get_name", new java.lang.Integer(0) );
		m_opsHash.put ( "getMaxTaskEvents", new java.lang.Integer(1) );
		m_opsHash.put ( "shutdown", new java.lang.Integer(2) );
		m_opsHash.put ( "getNumWaitingTaskEvents", new java.lang.Integer(3) );
		m_opsHash.put ( "getNumTaskEventsConsumer", new java.lang.Integer(4) );
		m_opsHash.put ( "removeEvent", new java.lang.Integer(5) );
		m_opsHash.put ( "pullAll", new java.lang.Integer(6) );
		m_opsHash.put ( "registerConsumer", new java.lang.Integer(7) );
		m_opsHash.put ( "getMaxConsumers", new java.lang.Integer(8) );
		m_opsHash.put ( "connectSupplier", new java.lang.Integer(9) );
		m_opsHash.put ( "getNumTaskEvents", new java.lang.Integer(10) );
		m_opsHash.put ( "getNumSuppliers", new java.lang.Integer(11) );
		m_opsHash.put ( "getMaxTaskEventsConsumer", new java.lang.Integer(12) );
		m_opsHash.put ( "ping", new java.lang.Integer(13) );
		m_opsHash.put ( "isConnected", new java.lang.Integer(14) );
		m_opsHash.put ( "isRegistered", new java.lang.Integer(15) );
		m_opsHash.put ( "_get_id", new java.lang.Integer(16) );
		m_opsHash.put ( "getNumConsumers", new java.lang.Integer(17) );
		m_opsHash.put ( "disconnectSupplier", new java.lang.Integer(18) );
		m_opsHash.put ( "pull", new java.lang.Integer(19) );
		m_opsHash.put ( "unregisterConsumer", new java.lang.Integer(20) );
		m_opsHash.put ( "getMaxSuppliers", new java.lang.Integer(21) );
		m_opsHash.put ( "push", new java.lang.Integer(22) );
	}
	/**
	 * Repository ids reported for this servant: the queue interface, its DTSComponent parent, then
	 * the base CORBA Object.
	 */
	private String[] ids = {"IDL:biz/eltatec/DTS/core/queues/FilteringQueue:1.0", "IDL:biz/eltatec/DTS/core/DTSComponent:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	/**
	 * Returns a typed reference by narrowing the object reference for this servant. The second
	 * form passes the given ORB to _this_object.
	 */
	public FilteringQueue _this()
	{
		return FilteringQueueHelper.narrow(_this_object());
	}
	public FilteringQueue _this(org.omg.CORBA.ORB orb)
	{
		return FilteringQueueHelper.narrow(_this_object(orb));
	}
	/**
	 * Handles one request: looks up the operation, unmarshals arguments, calls the implementation
	 * and returns the stream holding the reply. Argument reads must follow the exact order and
	 * types the caller writes; otherwise later fields are decoded from the wrong bytes.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer) m_opsHash.get ( method );
		// An unknown operation name ends the request with a BAD_OPERATION system exception
		// carrying the name, before any argument is read.
		if ( __method == null )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch ( __method.intValue() )
		{
			//	attribute getter name
			case 0: // biz/eltatec/DTS/core/DTSComponent/_get_name
			{
				// Attribute getters take no arguments, so the reply is created at once and the
				// value written into it.
				out = handler.createReply();
				out.write_string( name() );
				break;
			}

			// getMaxTaskEvents
			case 1: // biz/eltatec/DTS/core/queues/FilteringQueue/getMaxTaskEvents
			{
				out = handler.createReply();
				int __result;
				__result = getMaxTaskEvents();
				// Integer results go out as IDL long, which is 32 bits and matches a Java int.
				out.write_long(__result);
				break;
			}

			// shutdown
			case 2: // biz/eltatec/DTS/core/DTSComponent/shutdown
			{
				// Arguments are read before the reply is created. If shutdown then throws
				// DTSException, the normal reply stream is dropped and an exception reply is
				// created in its place, so the caller receives the exception rather than a partial
				// result.
				try
				{
					String _reason = _input.read_string();
					boolean _useHttp = _input.read_boolean();
					boolean _waitForDone = _input.read_boolean();
					out = handler.createReply();
					shutdown(_reason, _useHttp, _waitForDone);
				}
				catch (biz.eltatec.DTS.core.DTSException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.DTSExceptionHelper.write(out, ex);
				}
				break;
			}

			// getNumWaitingTaskEvents
			case 3: // biz/eltatec/DTS/core/queues/FilteringQueue/getNumWaitingTaskEvents
			{
				out = handler.createReply();
				int __result;
				__result = getNumWaitingTaskEvents();
				out.write_long(__result);
				break;
			}

			// getNumTaskEventsConsumer
			case 4: // biz/eltatec/DTS/core/queues/FilteringQueue/getNumTaskEventsConsumer
			{
				// Same pattern as shutdown, with QueueException marshalled through
				// QueueExceptionHelper into the exception reply.
				try
				{
					String _consumerServiceId = _input.read_string();
					out = handler.createReply();
					int __result;
					__result = getNumTaskEventsConsumer(_consumerServiceId);
					out.write_long(__result);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// removeEvent
			case 5: // biz/eltatec/DTS/core/queues/FilteringQueue/removeEvent
			{
				try
				{
					// The TaskEvent argument is unmarshalled through TaskEventHelper, so its wire
					// layout is whatever that helper reads and writes.
					biz.eltatec.DTS.core.TaskEvent _event = TaskEventHelper.read(_input);
					out = handler.createReply();
					boolean __result;
					__result = removeEvent(_event);
					out.write_boolean(__result);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// pullAll
			case 6: // biz/eltatec/DTS/core/queues/FilteringQueue/pullAll
			{
				try
				{
					String _consumerServiceId = _input.read_string();
					// The timeout arrives as a 32-bit long and is passed unchanged to pullAll; its
					// unit is decided by the implementation.
					int _wait = _input.read_long();
					boolean _isBinary = _input.read_boolean();
					out = handler.createReply();
					biz.eltatec.DTS.core.TaskEvent __result[] = null;
					__result = pullAll(_consumerServiceId, _wait, _isBinary);
					// The array result goes out as a TaskEventList sequence, which the caller
					// reads back with the same helper.
					TaskEventListHelper.write(out, __result);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// registerConsumer
			case 7: // biz/eltatec/DTS/core/queues/FilteringQueue/registerConsumer
			{
				try
				{
					// The consumer descriptor, with its id, sorted flag and three filter lists, is
					// rebuilt by QueueConsumerHelper.read.
					QueueConsumer _consumer = QueueConsumerHelper.read(_input);
					out = handler.createReply();
					registerConsumer(_consumer);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// getMaxConsumers
			case 8: // biz/eltatec/DTS/core/queues/FilteringQueue/getMaxConsumers
			{
				out = handler.createReply();
				int __result;
				__result = getMaxConsumers();
				out.write_long(__result);
				break;
			}

			// connectSupplier
			case 9: // biz/eltatec/DTS/core/queues/FilteringQueue/connectSupplier
			{
				try
				{
					// The supplier descriptor is unmarshalled by QueueSupplierHelper before
					// connectSupplier runs.
					QueueSupplier _publisher = QueueSupplierHelper.read(_input);
					out = handler.createReply();
					connectSupplier(_publisher);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// getNumTaskEvents
			case 10: // biz/eltatec/DTS/core/queues/FilteringQueue/getNumTaskEvents
			{
				// getNumTaskEvents declares no user exception, so nothing is caught here. Any
				// runtime failure propagates out of _invoke to the ORB.
				biz.eltatec.DTS.core.EventType _evtStatus = EventTypeHelper.read(_input);
				out = handler.createReply();
				int __result;
				__result = getNumTaskEvents(_evtStatus);
				out.write_long(__result);
				break;
			}

			// getNumSuppliers
			case 11: // biz/eltatec/DTS/core/queues/FilteringQueue/getNumSuppliers
			{
				out = handler.createReply();
				int __result;
				__result = getNumSuppliers();
				out.write_long(__result);
				break;
			}

			// getMaxTaskEventsConsumer
			case 12: // biz/eltatec/DTS/core/queues/FilteringQueue/getMaxTaskEventsConsumer
			{
				try
				{
					String _consumerServiceId = _input.read_string();
					out = handler.createReply();
					int __result;
					__result = getMaxTaskEventsConsumer(_consumerServiceId);
					out.write_long(__result);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// ping
			case 13: // biz/eltatec/DTS/core/DTSComponent/ping
			{
				out = handler.createReply();
				// ping has no arguments and no result; the empty reply alone tells the caller the
				// servant answered.
				ping();
				break;
			}

			// isConnected
			case 14: // biz/eltatec/DTS/core/queues/FilteringQueue/isConnected
			{
				// isConnected declares no user exception, so its only outcomes are a boolean reply
				// or a failure passed up to the ORB.
				String _publisherId = _input.read_string();
				out = handler.createReply();
				boolean __result;
				__result = isConnected(_publisherId);
				out.write_boolean(__result);
				break;
			}

			// isRegistered
			case 15: // biz/eltatec/DTS/core/queues/FilteringQueue/isRegistered
			{
				String _consumerClientId = _input.read_string();
				out = handler.createReply();
				boolean __result;
				__result = isRegistered(_consumerClientId);
				out.write_boolean(__result);
				break;
			}

			//	attribute getter id
			case 16: // biz/eltatec/DTS/core/DTSComponent/_get_id
			{
				out = handler.createReply();
				out.write_string( id() );
				break;
			}

			// getNumConsumers
			case 17: // biz/eltatec/DTS/core/queues/FilteringQueue/getNumConsumers
			{
				out = handler.createReply();
				int __result;
				__result = getNumConsumers();
				out.write_long(__result);
				break;
			}

			// disconnectSupplier
			case 18: // biz/eltatec/DTS/core/queues/FilteringQueue/disconnectSupplier
			{
				try
				{
					// The value read here as publisherId is passed as the supplierId parameter of
					// disconnectSupplier.
					String _publisherId = _input.read_string();
					out = handler.createReply();
					disconnectSupplier(_publisherId);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// pull
			case 19: // biz/eltatec/DTS/core/queues/FilteringQueue/pull
			{
				try
				{
					String _consumerServiceId = _input.read_string();
					int _wait = _input.read_long();
					boolean _isBinary = _input.read_boolean();
					out = handler.createReply();
					biz.eltatec.DTS.core.TaskEvent __result;
					__result = pull(_consumerServiceId, _wait, _isBinary);
					TaskEventHelper.write(out, __result);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// unregisterConsumer
			case 20: // biz/eltatec/DTS/core/queues/FilteringQueue/unregisterConsumer
			{
				try
				{
					String _consumerServiceId = _input.read_string();
					// The purge flag follows the consumer id on the wire; both go to
					// unregisterConsumer unchanged.
					boolean _isAdmitPurge = _input.read_boolean();
					out = handler.createReply();
					unregisterConsumer(_consumerServiceId, _isAdmitPurge);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// getMaxSuppliers
			case 21: // biz/eltatec/DTS/core/queues/FilteringQueue/getMaxSuppliers
			{
				out = handler.createReply();
				int __result;
				__result = getMaxSuppliers();
				out.write_long(__result);
				break;
			}

			// push
			case 22: // biz/eltatec/DTS/core/queues/FilteringQueue/push
			{
				try
				{
					// push reads the publisher id, then the event, then the binary flag; the
					// boolean push returns is sent back to the caller.
					String _publisherId = _input.read_string();
					biz.eltatec.DTS.core.TaskEvent _evt = TaskEventHelper.read(_input);
					boolean _isBinary = _input.read_boolean();
					out = handler.createReply();
					boolean __result;
					__result = push(_publisherId, _evt, _isBinary);
					out.write_boolean(__result);
				}
				catch (biz.eltatec.DTS.core.queues.QueueException ex)
				{
					out = handler.createExceptionReply();
					biz.eltatec.DTS.core.queues.QueueExceptionHelper.write(out, ex);
				}
				break;
			}

			// Every number in the operation table has a case above. An entry added to the table
			// without a matching case would land here and produce no reply stream.
			default:
			{
				break;
			}
		}

		// The reply or exception reply built by the chosen case is handed back to the ORB to send.
		return out;
	}

	/**
	 * Ignores the POA and object id arguments and returns the same id list for every object this
	 * servant incarnates.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] oid)
	{
		return ids;
	}
/**
 * Get maximum number of allowed TaskEvents for a Consumer
 */
	public abstract int getMaxTaskEventsConsumer (String consumerServiceId)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Get count of TaskEvents for a Consumer
 */
	public abstract int getNumTaskEventsConsumer (String consumerServiceId)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Get maximum number of TaskEvents
 */
	public abstract int getMaxTaskEvents();
/**
 * Get count of TaskEvents based on Status
 */
	public abstract int getNumTaskEvents (biz.eltatec.DTS.core.EventType evtStatus);
/**
 * Get number of waiting TaskEvents
 */
	public abstract int getNumWaitingTaskEvents();
/**
 * Get maximum number of Consumers
 */
	public abstract int getMaxConsumers();
/**
 * Get count of Consumers
 */
	public abstract int getNumConsumers();
/**
 * Get maximum number of Publishers
 */
	public abstract int getMaxSuppliers();
/**
 * Get count of Publishers
 */
	public abstract int getNumSuppliers();
/**
 * Check to see if a Consumer is registered
 */
	public abstract boolean isRegistered (String consumerClientId);
/**
 * Check to see if a Publisher is connected
 */
	public abstract boolean isConnected (String publisherId);
/**
 * Remove specific Event
 */
	public abstract boolean removeEvent (biz.eltatec.DTS.core.TaskEvent evt)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Pull all events with FIFO
 */
	public abstract biz.eltatec.DTS.core.TaskEvent[] pullAll (String consumerServiceId, int timeout, boolean isBinary)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Pull an Event with FIFO
 */
	public abstract biz.eltatec.DTS.core.TaskEvent pull (String consumerServiceId, int timeout, boolean isBinary)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Post an Event with filter checking
 */
	public abstract boolean push (String supplierId, biz.eltatec.DTS.core.TaskEvent evt, boolean isBinary)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * UnRegister a Consumer
 */
	public abstract void unregisterConsumer (String consumerServiceId, boolean isAdmitPurge)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Disconnect LocalPublisher to Channel
 */
	public abstract void disconnectSupplier (String supplierId)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Register a Consumer for Events with Input and Output filters
 */
	public abstract void registerConsumer (QueueConsumer consumer)
		throws biz.eltatec.DTS.core.queues.QueueException;
/**
 * Connect LocalPublisher to Channel
 */
	public abstract void connectSupplier (QueueSupplier publisher)
		throws biz.eltatec.DTS.core.queues.QueueException;
	/**
	 * Operations declared on DTSComponent; name and id supply the _get_name and _get_id attribute
	 * cases in _invoke.
	 */
	public abstract void shutdown(String reason, boolean useHttp, boolean waitForDone)
		throws biz.eltatec.DTS.core.DTSException;
	public abstract void ping();
	public abstract String name();
	public abstract String id();
}
