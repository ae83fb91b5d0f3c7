package BO.JobQueue;

public interface IJobQueue
{
    /**
     * These are the accepted values of move's downUpHome argument. FORWARD and BACKWARD shift by
     * one place; FIRST and LAST jump to an end.
     */
    public static final int MOVE_FORWARD = 0;
    public static final int MOVE_BACKWARD = 1;
    public static final int MOVE_FIRST = 2;
    public static final int MOVE_LAST = 3;

    /**
     * Add the job to the end of the queue.
     * @param t
     */
    public void add(IJob t);

    /**
     * Delete the job from the queue.
     * @param t
     */
    public void delete(IJob t);

    /**
     * Move the specified job either MOVE_FORWARD 1, MOVE_BACKWARD 1, or to the
     * MOVE_FIRST or MOVE_LAST place.
     * @param t
     * @return boolean
     */
    public boolean move(IJob t, int downUpHome);

    /**
     * Return an IQueueIterator on the queue to allow to traverse the IJobQueue.
     * @return IQueueIterator
     */
    public IQueueIterator list();
}
