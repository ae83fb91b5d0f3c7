package BO.JobQueue;

import BO.MATTException;

import java.util.LinkedList;

/**
 * Process-wide job queue ordered by ascending priority number. A polling observer thread starts
 * waiting jobs, and every change is reported to the registered listeners.
 */
public class BOJobQueue {

    private class _JobExecutionThread extends Thread {

	public _JobExecutionThread(IJob job, _IFireJobChanges listener) {
	    m_job = job;
	    m_listener = listener;
	    // associate this thread object with the job so the job can reach its execution thread
	    m_job.setExecutionThread(this);
	}

	private IJob m_job;
	private _IFireJobChanges m_listener;

	/**
	 * On success a status-changed event is fired. On an exception the job gets status 4 and the
	 * exception message, and no event is fired from this thread.
	 */
	public void run() {
	    try {
		m_job.executeJob();
		// also fire an event
		m_listener.fireJobChanged(m_job, IJobQueueListener.hint_status_changed);
	    }
	    catch (Exception e) {
		m_job.setStatus(4);
		m_job.setMessage(e.getMessage());
		System.out.println("exception while executing job: " + e.getMessage());
	    }
	}
    }

    public interface IJobQueueListener {
	public final static int hint_status_changed = 0;
	public final static int hint_priority_changed = 1;

	public final static int job_moved_backward = 10;
	public final static int job_moved_forward = 11;
	public final static int job_moved_first = 12;
	public final static int job_moved_last = 13;

	public void jobAdded(IJob job);

	public void jobDeleted(IJob job);

	public void jobMoved(IJob job, int hint);

	public void jobChanged(IJob job, int hint);

    }

    private interface _IFireJobChanges {
	public void fireJobAdded(IJob job);

	public void fireJobDeleted(IJob job);

	public void fireJobMoved(IJob job, int hint);

	public void fireJobChanged(IJob job, int hint);
    }

    /**
     * Doubly linked node. The queue keeps m_first.prev and m_last.next null, and the move and
     * delete code relies on that to detect the ends.
     */
    public class _Node {

	private _Node m_prev = null;
	private _Node m_next;
	private IJob m_job;

	public _Node (IJob job, _Node next) {
	    m_job = job;
	    m_next = next;
	}

	public IJob getJob() {
	    return m_job;
	}

	public _Node next() {
	    return m_next;
	}

	public _Node prev() {
	    return m_prev;
	}

	public void prev(_Node node) {
	    m_prev = node;
	}

	public void next(_Node node) {
	    m_next = node;
	}

    }

    private class _Queue {

	private _Node m_first = null;
	private _Node m_last = null;
	private int m_size = 0;

	// search for this job and return the node or null if not found
	private _Node lookup(IJob job) {

	    // search linear in the list
	    _Node current = m_first;
	    while (current != null) {
		if (current.getJob() == job) {
		    break;
		}
		current = current.next();
	    }
	    return current;
	}

	// queue size...
	public synchronized int size() {
	    return m_size;
	}

	// add a job to the queue and notify the listeners (thread safe)
	public synchronized void add(IJob job) throws MATTException {
	    _internal_add(job);
	    m_FireJobChangesImpl.fireJobAdded(job);
	}

	// insert a job into the queue ordered by priority (thread safe)
	private synchronized void _internal_add(IJob job) throws MATTException {

	    // loop through the job list and skip all records whose priority is not higher than the current job's
	    _Node current = m_first;
	    int priority = job.getPriority();
	    while (current != null && current.getJob().getPriority() <= priority) {
		current = current.next();
	    }

	    if (current == null) {
		// append at the end of the list
		_Node node = new _Node(job, null);
		node.prev(m_last);
		if (m_last != null) {
		    //m_last is NULL when the list is empty
		    m_last.next(node);
		}
		m_last = node;
		if (m_first == null) {
		    // for the first event in the list, first and last element both point to the same object
		    m_first = node;
		}
		m_size++;
		return;
	    }
	    // insert before the current object
	    _Node node = new _Node(job, current);
	    if (current.prev() == null) {
		m_first = node;
	    }
	    else {
		current.prev().next(node);
		node.prev(current.prev());
	    }
	    current.prev(node);
	    m_size++;
	}

	// delete a node from the list; true if it was deleted
	public boolean delete(IJob job) {
	    if (_internal_delete(job)) {
		// fire an event only in case of real deletion...
		m_FireJobChangesImpl.fireJobDeleted(job);
		return true;
	    }
	    return false;
	}

	// delete a node from the list and tell upstairs if something was delete
	private synchronized boolean _internal_delete(IJob job) {

	    // search linear through the list
	    _Node node = lookup(job);

	    // Status 2 is the value checkQueue sets when it starts a job, so started jobs are never
	    // unlinked here.
	    if (node == null || node.getJob().getStatus() == 2) {
		// either the record (job) does not exist or there is an attempt to delete a running job
		// in either case there is not much to do: return false
		return false;
	    }

	    // unlink the node from the list
	    if (node.next() == null) {
		m_last = node.prev();
	    }
	    if (node.prev() == null) {
		m_first = node.next();
	    }
	    if (node.prev() != null) {
		node.prev().next(node.next());
	    }
	    if (node.next() != null) {
		node.next().prev(node.prev());
	    }
	    m_size--;
	    return true;
	}

	// move a node in the list by one step or to the top or bottom of its group
	public boolean move(IJob job, int direction) {

	    boolean ret = false;
	    // search for the node in the list
	    switch (direction) {
		case IJobQueueListener.job_moved_first:
		    // keep pulling a single step up as long as that succeeds
		    while (_internal_move(job, IJobQueueListener.job_moved_forward)) {
			ret = true;
		    }
		    break;

		case IJobQueueListener.job_moved_last:
		    // keep pulling a single step down as long as that succeeds
		    while (_internal_move(job, IJobQueueListener.job_moved_backward)) {
			ret = true;
		    }
		    break;

		case IJobQueueListener.job_moved_forward:
		case IJobQueueListener.job_moved_backward:
		    // just pull a single step (up or down)
		    ret = _internal_move(job, direction);
		    break;

		default:
		    ret = false;
	    }
	    if (ret) {
		// give the observer a chance to react
		m_FireJobChangesImpl.fireJobMoved(job, direction);
	    }
	    return ret;
	}

	// test a move of the object
	public synchronized boolean testMove(IJob job, int direction) {

	    boolean ret = false;
	    _Node node = lookup(job);
	    if (node == null) {
		return false;
	    }

	    switch (direction) {

		case IJobQueueListener.job_moved_backward:
		    // move backward (down) test only: false if the object is last already
		    if (node.next() != null) {
			// test if it is really possible
			int statusComp = node.getJob().compareStatus(node.next().getJob().getStatus());
			// Moving down past the next job needs a status that compares lower, or an equal status
			// and a priority number not lower than the neighbour's.
			ret = statusComp <= 0 && (statusComp < 0 || job.getPriority() >= node.next().getJob().getPriority());
		    }
		    break;

		case IJobQueueListener.job_moved_forward:
		    // move forward (up) test only: false if the object is first already
		    if (node.prev() != null) {
			// test if it is really possible
			int statusComp = node.getJob().compareStatus(node.prev().getJob().getStatus());
			ret = statusComp >= 0 && (statusComp > 0 || job.getPriority() <= node.prev().getJob().getPriority());
		    }
		    break;

		case IJobQueueListener.job_moved_first:
		    // object must move up to the top of the group (same priority)
		    _Node top = m_first;
		    while (top != null) {
			int statusComp = node.getJob().compareStatus(top.getJob().getStatus());
			if (statusComp >= 0 && node.getJob().getPriority() <= top.getJob().getPriority()) {
			    // node found
			    break;
			}
			top = top.next();
		    }
		    // Only repeats the loop's match condition, and excludes the case where the job is
		    // already that top node.
		    ret = top != null && node != top && node.getJob().compareStatus(top.getJob().getStatus()) >= 0 && node.getJob().getPriority() <= top.getJob().getPriority();
		    break;
		case IJobQueueListener.job_moved_last:
		    // object must move down to the end of the group (same priority)
		    _Node bottom = m_last;
		    while (bottom != null) {
			int statusComp = node.getJob().compareStatus(bottom.getJob().getStatus());
			if (statusComp <= 0 && node.getJob().getPriority() >= bottom.getJob().getPriority()) {
			    // node found
			    break;
			}
			bottom = bottom.prev();
		    }
		    ret = bottom != null && node != bottom && node.getJob().compareStatus(bottom.getJob().getStatus()) <= 0 && node.getJob().getPriority() >= bottom.getJob().getPriority();
		    break;
	    }
	    return ret;
	}

	// move the job one step in the queue
	public synchronized boolean _internal_move(IJob job, int direction) {

	    // search for the node in the list
	    _Node node = lookup(job);
	    if (node == null) {
		// record does not exist in the list...
		return false;
	    }

	    // perform operations depending on the direction
	    if (direction == IJobQueueListener.job_moved_backward) {

		// move backward (down): false if the object is last already
		if (node.next() == null) {
		    return false;
		}

		// test if it is really possible
		int statusComp = node.getJob().compareStatus(node.next().getJob().getStatus());
		if (statusComp > 0) {
		    return false;
		}
		// EQ
		if (statusComp == 0 && job.getPriority() < node.next().getJob().getPriority()) {
		    return false;
		}

		// perform the "move"
		if (node.prev() == null) {
		    m_first = node.next();
		}

		_Node first = node.prev();
		_Node next = node.next();
		_Node last = next.next();

		// Swaps node with its successor: first <-> next <-> node <-> last.
		node.prev(next);
		node.next(last);
		next.prev(first);
		next.next(node);
		if (first != null) {
		    first.next(next);
		}
		if (last != null) {
		    last.prev(node);
		}
		if (node.next() == null) {
		    m_last = node;
		}
		return true;
	    }
	    else if (direction == IJobQueueListener.job_moved_forward) {

		// move forward (up): false if the object is first already
		if (node.prev() == null) {
		    return false;
		}

		// test if it is really possible
		int statusComp = node.getJob().compareStatus(node.prev().getJob().getStatus());
		if (statusComp < 0) {
		    return false;
		}
		// EQ
		if (statusComp == 0 && job.getPriority() > node.prev().getJob().getPriority()) {
		    return false;
		}

		// perform the "move"
		if (node.next() == null) {
		    m_last = node.prev();
		}

		_Node prev = node.prev();
		_Node first = prev.prev();
		_Node last = node.next();

		// Swaps node with its predecessor: first <-> node <-> prev <-> last.
		node.prev(first);
		node.next(prev);
		prev.prev(node);
		prev.next(last);
		if (first != null) {
		    first.next(node);
		}
		if (last != null) {
		    last.prev(prev);
		}
		if (node.prev() == null) {
		    m_first = node;
		}
		return true;
	    }
	    else {
		throw new IllegalArgumentException();
	    }
	}

	// just return a list of all jobs...
	public synchronized IQueueIterator list() {

	    // create a copy of the list starting at m_first
	    IQueueIterator it = new QueueIterator(m_size, m_first);
	    return it;
	}

	// helper function that tests whether a running job already uses the engine host of this job
	public synchronized boolean isCurrentlyUsingSameEngine(IJob job) {

	    // loop through all jobs until a running one on the same engine host is found
	    boolean result = false;
	    IQueueIterator iter = list();

	    try {
		IJob qJob = null;
		while (iter.hasNext() && !result) {
		    qJob = iter.next();
		    result = qJob.getStatus() == 2 && qJob.getEngineHost().equals(job.getEngineHost());
		}
	    }
	    catch (Exception e) {
		// on exceptions just stop the process
		result = false;
	    }
	    return result;
	}

    }

    private _Queue m_queue = new _Queue();
    private java.util.LinkedList m_listeners = null;
    private _QueueObserverThread m_queueObserverThread = new _QueueObserverThread(this);
    private static BOJobQueue m_instance = null;

    /**
     * Constructing the queue starts the observer thread, and its first poll comes 2000 ms later.
     */
    protected BOJobQueue() {
	m_queueObserverThread.start();
    }

    public static synchronized BOJobQueue getInstance() {
	if (m_instance == null) {
	    m_instance = new BOJobQueue();
	}
	return m_instance;
    }

    public void quit() {
	// tell the observer thread to stop
	m_queueObserverThread.setState(_QueueObserverThread.thread_stop);
    }

    /**
     * Iterates a snapshot, so deleting during the loop is allowed. Jobs with status 2 are refused
     * by delete anyway.
     */
    public void clearCompleted() {
		IQueueIterator iter = m_queue.list();
		while (iter.hasNext()) {
		    IJob job = iter.next();
		    if (job.getStatus() == 0 || job.getStatus() == 4 || job.getStatus() == 5) {
			m_queue.delete(job);
		    }
		}
    }

    public void insert(IJob job) throws MATTException {
	m_queue.add(job);
    }

    public void delete(IJob job) {
	m_queue.delete(job);
    }

    public boolean move (IJob job, int direction) {
	return m_queue.move(job, direction);
    }

    public boolean testMove (IJob job, int direction) {
	return m_queue.testMove(job, direction);
    }

    public IQueueIterator list() {
	return m_queue.list();
    }

    /**
     * Returns whether execution was enabled before this call.
     */
    public boolean enableJobExecution(boolean bEnable) {

	// synchronous call to global job processing routine
	int state = m_queueObserverThread.getThreadState();
	m_queueObserverThread.setState(bEnable ? _QueueObserverThread.thread_run : _QueueObserverThread.thread_suspend);
	return state == _QueueObserverThread.thread_run;
    }

    public void modify (IJob job, int hint) throws MATTException {

	// just refire a change event
	if (hint == IJobQueueListener.hint_status_changed) {
	    m_FireJobChangesImpl.fireJobChanged(job, IJobQueueListener.hint_status_changed);
	}

	// remove and re-add job so it is placed according to its new priority
	else if (hint == IJobQueueListener.hint_priority_changed) {
	    // Re-insertion is what reorders the job. Listeners see a delete event followed by an add
	    // event.
	    if (m_queue.delete(job)) {
		m_queue.add(job);
	    }
	}

    }

    public synchronized void addJobQueueListener(IJobQueueListener listener) {
	if (m_listeners == null) {
	    m_listeners = new java.util.LinkedList();
	}
	m_listeners.add(listener);
    }

    public synchronized void removeJobQueueListener(IJobQueueListener listener) {
	m_listeners.remove(listener);
    }

    // copy of the registered listeners, taken under the same lock as add and remove
    private synchronized Object[] listenerSnapshot() {
	return m_listeners == null ? new Object[0] : m_listeners.toArray();
    }

    private class _IFireJobChangesImpl implements _IFireJobChanges {

	public void fireJobAdded(IJob job) {
	    Object[] listeners = listenerSnapshot();
	    for (int i = 0; i < listeners.length; i++) {
		((IJobQueueListener)listeners[i]).jobAdded(job);
	    }
	}

	public void fireJobDeleted(IJob job) {
	    Object[] listeners = listenerSnapshot();
	    for (int i = 0; i < listeners.length; i++) {
		((IJobQueueListener)listeners[i]).jobDeleted(job);
	    }
	}

	public void fireJobMoved(IJob job, int hint) {
	    Object[] listeners = listenerSnapshot();
	    for (int i = 0; i < listeners.length; i++) {
		((IJobQueueListener)listeners[i]).jobMoved(job, hint);
	    }
	}

	public void fireJobChanged(IJob job, int hint) {
	    Object[] listeners = listenerSnapshot();
	    for (int i = 0; i < listeners.length; i++) {
		((IJobQueueListener)listeners[i]).jobChanged(job, hint);
	    }
	}
    }

    protected _IFireJobChangesImpl m_FireJobChangesImpl = new _IFireJobChangesImpl();

    /**
     * Iterates its own copy of the nodes. size is taken from the caller and is not recounted from
     * the copy.
     */
    class QueueIterator implements IQueueIterator {

	private int m_size = 0;
	private _Node m_current;
	private _Node m_first;

	public QueueIterator(int size, _Node first) {

	    // copy the job list to ensure that we have no real interaction with the
	    // live queue
	    _Node original = first;
	    _Node current = original == null ? null : new _Node(original.getJob(), null);
		m_current = current;
		m_first = current;

	    // copy the remaining nodes...
	    while (original != null && original.next() != null) {
		original = original.next();
		_Node latest = current;
		current = new _Node(original.getJob(), null);
		current.prev(latest);
		latest.next(current);
	    }
	    m_size = size;
	}

	public boolean hasNext() {
	    return m_current != null;
	}

	public IJob next() {
	    _Node node = m_current;
	    m_current = m_current.next();
	    return node.getJob();
	}

	public void reset() {
	    m_current = m_first;
	}

	public int size() {
	    return m_size;
	}
    }

    // implement global job queue processing routine
    private void checkQueue() {

	IQueueIterator iter = m_queue.list();

	// query status of each job and execute jobs that are waiting and have not yet been started
	int nRunning = 0;
	while (iter.hasNext()) {
	    IJob job = iter.next();
	    if (job.getStatus() == 2) {
		++nRunning;
	    }
	}

	iter.reset();
	while (iter.hasNext()) {

	    // get the next job
	    IJob job = iter.next();

	    // test for a job waiting to be started
	    if (job.getStatus() == 3 && (job.hasMultiTaskingEngine() || ! m_queue.isCurrentlyUsingSameEngine(job))) {

		// initiate job execution thread
		job.setStatus(2);
		job.setMessage("IDS_JOB_RUNNING");
		m_FireJobChangesImpl.fireJobChanged(job, IJobQueueListener.hint_status_changed);
		_JobExecutionThread jobThread = new _JobExecutionThread(job, m_FireJobChangesImpl);
		jobThread.start();
		++nRunning;
	    }
	}

    }

    /**
     * Poll loop that calls checkQueue every 2000 ms until it is stopped. The listener callbacks
     * are deliberately empty, and registering also creates the owner's listener list.
     */
    private static class _QueueObserverThread extends Thread implements BO.JobQueue.BOJobQueue.IJobQueueListener {

	// constructor for the observer of the given queue
	private _QueueObserverThread(BOJobQueue owner) {
	    this.owner = owner;
	    m_state = thread_run;
	}

	public final static int thread_run = 0, thread_suspend = 1, thread_stop = 2;

	private int m_state;
	private final BOJobQueue owner;

	public synchronized void setState(int state) {
	    m_state = state;
	    // wake up a suspended thread when it is resumed or stopped
	    if (state == thread_run || state == thread_stop) {
		notify();
	    }
	}

	public synchronized int getThreadState() {
	    return m_state;
	}

	private boolean checkState() {

	    // sleep for a defined time to ease CPU consumption
	    try {
		Thread.sleep(2000L);
	    }
	    catch (InterruptedException e) {
	    }

	    // check for internal state
	    while (getThreadState() == thread_suspend) {
		try {
		    synchronized (this) {
			if (m_state == thread_suspend) {
			    wait();
			}
		    }
		}
		catch (InterruptedException e) {
		}
	    }
	    // check for stop request
	    if (getThreadState() == thread_stop) {
		return false;
	    }
	    return true;
	}

	public void run() {

	    // register for queue changes
	    owner.addJobQueueListener(this);

	    // continue polling for jobs
	    while (checkState()) {
		owner.checkQueue();
	    }

	    // done with the loop: stop listening to queue changes
	    owner.removeJobQueueListener(this);
	}

	public void jobAdded(IJob job) {
	}

	public void jobDeleted(IJob job) {
	}

	public void jobMoved(IJob job, int hint) {
	}

	public void jobChanged(IJob job, int hint) {
	}
    }

}
