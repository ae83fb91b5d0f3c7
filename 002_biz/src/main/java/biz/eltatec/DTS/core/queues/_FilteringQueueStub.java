/*
 * Client-side CORBA stub that forwards each FilteringQueue operation either to a remote object
 * over the ORB or straight to a servant in the same process. Every method follows the same path:
 * while the reference is not local, it opens a request, marshals the arguments in IDL order,
 * invokes, unmarshals the reply and returns it. A RemarshalException restarts that loop, and an
 * ApplicationException is turned into the declared user exception or a RuntimeException. Once
 * _is_local() is true, the call goes through _servant_preinvoke/_servant_postinvoke with the
 * shared _opsClass. The only state is the repository id list and the cached operations class.
 */
package biz.eltatec.DTS.core.queues;

import biz.eltatec.DTS.core.DTSException;
import biz.eltatec.DTS.core.DTSExceptionHelper;
import biz.eltatec.DTS.core.EventType;
import biz.eltatec.DTS.core.EventTypeHelper;
import biz.eltatec.DTS.core.TaskEvent;
import biz.eltatec.DTS.core.TaskEventHelper;
import biz.eltatec.DTS.core.TaskEventListHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _FilteringQueueStub extends ObjectImpl implements FilteringQueue {
  /**
   * Repository ids this stub claims, most derived interface first, ending with the base CORBA
   * Object id; ObjectImpl type checks such as _is_a rely on this list.
   */
  private String[] ids =
      { "IDL:biz/eltatec/DTS/core/queues/FilteringQueue:1.0",
        "IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
        "IDL:omg.org/CORBA/Object:1.0" };
  
  /**
   * Returns the stored array itself rather than a copy.
   */
  public String[] _ids() {
    return this.ids;
  }
  
  /**
   * Reads the IDL attribute "name"; the operation string "_get_name" is the IDL getter name the
   * server expects for attribute reads.
   */
  public String name() {
    // The locality test is repeated on every pass, so if a RemarshalException causes a retry and
    // the reference has become colocated, the loop exits and the local path below handles the
    // call.
    while (!_is_local()) {
      InputStream _in = null;
      try {
        // The second argument (true) asks for a response, so _invoke blocks until the reply or an
        // exception arrives.
        OutputStream _out = _request("_get_name", true);
        _in = _invoke(_out);
        String _result = _in.read_string();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        // Assigning the exception's stream to _in lets the finally block release that reply too,
        // not only a normal one.
        _in = ae.getInputStream();
        String _id = ae.getId();
        // This attribute declares no user exceptions, so any repository id arriving here is
        // reported as an unchecked error that carries the id text.
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        // Runs on success, retry and failure alike; on a retry _in may still be null, and the
        // reply is handed back to the ORB before the next attempt.
        _releaseReply(_in);
      } 
    } 
    // Local path: asks the ORB for the colocated servant, and _opsClass tells it which operations
    // interface the servant must implement.
    ServantObject so = _servant_preinvoke("_get_name", _opsClass);
    // A null ServantObject means the ORB refused local dispatch, so the call fails instead of
    // falling back to remote.
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    // The servant is cast to the operations interface rather than to the stub interface, so the
    // call runs directly on the implementation without marshalling.
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      String _result = _localServant.name();
      return _result;
    } finally {
      // Must always pair with the preinvoke above, even when the servant throws, so the ORB can
      // end its bookkeeping for the local call.
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Same shape as name(), reading the "id" attribute through "_get_id"; a null or failed reply
   * surfaces as a RuntimeException, as in name().
   */
  public String id() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("_get_id", true);
        _in = _invoke(_out);
        String _result = _in.read_string();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("_get_id", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      String _result = _localServant.id();
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Sends the supplier string and expects a single boolean back; the marshalled order must match
   * what the server skeleton reads.
   */
  public boolean isConnected(String supplier) {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("isConnected", true);
        _out.write_string(supplier);
        _in = _invoke(_out);
        // The reply carries only the boolean, so nothing else is read before the stream is
        // released.
        boolean _result = _in.read_boolean();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("isConnected", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      boolean _result = _localServant.isConnected(supplier);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Result is an IDL long, which is 32 bits and maps to Java int; read_long is therefore the
   * matching reader, not a 64-bit read.
   */
  public int getNumWaitingTaskEvents() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getNumWaitingTaskEvents", true);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getNumWaitingTaskEvents", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getNumWaitingTaskEvents();
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * The event type is marshalled by its generated helper, which keeps the wire encoding the same
   * as on the server.
   */
  public int getNumTaskEvents(EventType eventType) {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getNumTaskEvents", true);
        EventTypeHelper.write(_out, eventType);
        _in = _invoke(_out);
        // The count comes back as a 32-bit IDL long.
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getNumTaskEvents", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getNumTaskEvents(eventType);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Unlike the plain counters, this operation declares QueueException, so the
   * application-exception branch checks for that id first.
   */
  public int getNumTaskEventsConsumer(String consumer) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getNumTaskEventsConsumer", true);
        _out.write_string(consumer);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        // Only this exact repository id is decoded into a typed QueueException; the helper reads
        // its fields from a fresh view of the exception stream obtained from ae.
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        // Any other user-exception id is unknown to this stub and becomes an unchecked
        // RuntimeException.
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getNumTaskEventsConsumer", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getNumTaskEventsConsumer(consumer);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Takes no arguments; the request body is empty and the reply holds one 32-bit int.
   */
  public int getMaxTaskEvents() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getMaxTaskEvents", true);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getMaxTaskEvents", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getMaxTaskEvents();
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Per-consumer variant: the consumer string is the sole argument, and a QueueException raised by
   * the server is rethrown here with its type kept.
   */
  public int getMaxTaskEventsConsumer(String consumer) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getMaxTaskEventsConsumer", true);
        _out.write_string(consumer);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getMaxTaskEventsConsumer", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getMaxTaskEventsConsumer(consumer);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Consumer count, fetched with the same retry loop and an argument-free request.
   */
  public int getNumConsumers() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getNumConsumers", true);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getNumConsumers", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getNumConsumers();
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Supplier count; identical wire shape to getNumConsumers apart from the operation name.
   */
  public int getNumSuppliers() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getNumSuppliers", true);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getNumSuppliers", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getNumSuppliers();
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Returns the consumer limit as a 32-bit int; it declares no user exceptions, so server errors
   * other than system exceptions become RuntimeException.
   */
  public int getMaxConsumers() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getMaxConsumers", true);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getMaxConsumers", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getMaxConsumers();
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Supplier limit, same pattern as getMaxConsumers.
   */
  public int getMaxSuppliers() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("getMaxSuppliers", true);
        _in = _invoke(_out);
        int _result = _in.read_long();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("getMaxSuppliers", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      int _result = _localServant.getMaxSuppliers();
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Registers a consumer object; the helper writes it as an object reference, so the server
   * receives a reference to it rather than a copy of its state.
   */
  public void registerConsumer(QueueConsumer consumer) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("registerConsumer", true);
        QueueConsumerHelper.write(_out, consumer);
        _in = _invoke(_out);
        // A void operation has no result to read; returning here still runs the finally block that
        // releases the empty reply.
        return;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("registerConsumer", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      _localServant.registerConsumer(consumer);
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Both arguments go on the wire in declaration order, the consumer name and then the keepEvents
   * flag, matching the operation's parameter list.
   */
  public void unregisterConsumer(String consumer, boolean keepEvents) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("unregisterConsumer", true);
        _out.write_string(consumer);
        _out.write_boolean(keepEvents);
        _in = _invoke(_out);
        return;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("unregisterConsumer", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      // In the local path the boolean is passed through unchanged to the servant implementation.
      _localServant.unregisterConsumer(consumer, keepEvents);
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Name-based check with no declared exceptions, so even a server-side refusal can only surface
   * as a RuntimeException or CORBA system exception.
   */
  public boolean isRegistered(String consumer) {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("isRegistered", true);
        _out.write_string(consumer);
        _in = _invoke(_out);
        boolean _result = _in.read_boolean();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("isRegistered", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      boolean _result = _localServant.isRegistered(consumer);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Mirrors registerConsumer for suppliers, sending the supplier as an object reference via its
   * helper.
   */
  public void connectSupplier(QueueSupplier supplier) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("connectSupplier", true);
        QueueSupplierHelper.write(_out, supplier);
        _in = _invoke(_out);
        return;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("connectSupplier", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      _localServant.connectSupplier(supplier);
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Disconnects by name string rather than by reference, unlike connectSupplier, which takes the
   * object itself.
   */
  public void disconnectSupplier(String supplier) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("disconnectSupplier", true);
        _out.write_string(supplier);
        _in = _invoke(_out);
        return;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("disconnectSupplier", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      _localServant.disconnectSupplier(supplier);
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Argument order on the wire is supplier, event, overflow; swapping any of these writes would
   * make the server decode the wrong values.
   */
  public boolean push(String supplier, TaskEvent event, boolean overflow) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("push", true);
        _out.write_string(supplier);
        // The whole TaskEvent structure is marshalled by its helper after the supplier string.
        TaskEventHelper.write(_out, event);
        _out.write_boolean(overflow);
        _in = _invoke(_out);
        // The boolean reply is the operation's result, decoded from the reply stream before it is
        // released.
        boolean _result = _in.read_boolean();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("push", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      boolean _result = _localServant.push(supplier, event, overflow);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Lease goes out as a 32-bit IDL long and removeEvent as a boolean; the server's reply is
   * decoded into a single TaskEvent.
   */
  public TaskEvent pull(String consumer, int lease, boolean removeEvent) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("pull", true);
        _out.write_string(consumer);
        _out.write_long(lease);
        _out.write_boolean(removeEvent);
        _in = _invoke(_out);
        // The helper builds a new TaskEvent from the reply bytes, so in the remote case the caller
        // gets its own unmarshalled instance.
        TaskEvent _result = TaskEventHelper.read(_in);
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("pull", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      // Locally the servant's return value is passed back as is, with no marshalling step in
      // between.
      TaskEvent _result = _localServant.pull(consumer, lease, removeEvent);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Same argument layout as pull, but the reply is a sequence of events.
   */
  public TaskEvent[] pullAll(String consumer, int lease, boolean removeEvents) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("pullAll", true);
        _out.write_string(consumer);
        _out.write_long(lease);
        _out.write_boolean(removeEvents);
        _in = _invoke(_out);
        // The list helper reads the sequence length and then each element, giving a Java array
        // whose length matches the sent count (zero for an empty sequence).
        TaskEvent[] _result = TaskEventListHelper.read(_in);
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("pullAll", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      TaskEvent[] _result = _localServant.pullAll(consumer, lease, removeEvents);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Sends a full TaskEvent structure and receives a boolean result, decoded from the reply just
   * like push.
   */
  public boolean removeEvent(TaskEvent event) throws QueueException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("removeEvent", true);
        TaskEventHelper.write(_out, event);
        _in = _invoke(_out);
        boolean _result = _in.read_boolean();
        return _result;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        if (_id.equals("IDL:biz/eltatec/DTS/core/queues/QueueException:1.0"))
          throw QueueExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("removeEvent", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      boolean _result = _localServant.removeEvent(event);
      return _result;
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Shutdown declares DTSException instead of QueueException, so its exception branch matches a
   * different repository id.
   */
  public void shutdown(String reason, boolean force, boolean _wait) throws DTSException {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("shutdown", true);
        _out.write_string(reason);
        _out.write_boolean(force);
        // The third argument is named _wait in Java; the order reason, force, _wait must match the
        // server's reading order.
        _out.write_boolean(_wait);
        _in = _invoke(_out);
        return;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        // Only a DTSException id is decoded into a typed exception here; a QueueException id would
        // fall through to the RuntimeException below.
        if (_id.equals("IDL:biz/eltatec/DTS/core/DTSException:1.0"))
          throw DTSExceptionHelper.read(ae.getInputStream()); 
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("shutdown", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      _localServant.shutdown(reason, force, _wait);
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  /**
   * Round trip with no arguments and no result; reaching the return shows the server answered, and
   * a failure surfaces as an exception.
   */
  public void ping() {
    while (!_is_local()) {
      InputStream _in = null;
      try {
        OutputStream _out = _request("ping", true);
        // The reply is empty but _invoke still waits for it because the request was created with a
        // response expected.
        _in = _invoke(_out);
        return;
      } catch (RemarshalException re) {
        continue;
      } catch (ApplicationException ae) {
        _in = ae.getInputStream();
        String _id = ae.getId();
        throw new RuntimeException("Unexpected exception " + String.valueOf(_id));
      } finally {
        _releaseReply(_in);
      } 
    } 
    ServantObject so = _servant_preinvoke("ping", _opsClass);
    if (so == null)
      throw new UNKNOWN("local invocations not supported!"); 
    FilteringQueueOperations _localServant = (FilteringQueueOperations)so.servant;
    try {
      _localServant.ping();
    } finally {
      _servant_postinvoke(so);
    } 
  }
  
  // Operations interface handed to the ORB for colocated (local) invocations
  public static final Class _opsClass = (_FilteringQueueStub.opsClassCache == null) ? (_FilteringQueueStub.opsClassCache = classForName("biz.eltatec.DTS.core.queues.FilteringQueueOperations")) : _FilteringQueueStub.opsClassCache;
  /**
   * Holds the operations class once loaded; it has no initializer, so it is null when the
   * _opsClass initializer runs, which triggers the single class load.
   */
  static Class opsClassCache;
  
  /**
   * Resolves a class by name for use in static initialization, where checked exceptions cannot
   * escape.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      // Rewraps the checked ClassNotFoundException as NoClassDefFoundError, an Error, so a missing
      // operations interface fails class initialization instead of leaving _opsClass null.
      throw new NoClassDefFoundError(ex.getMessage());
    } 
  }
}
