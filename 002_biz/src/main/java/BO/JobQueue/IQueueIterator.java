package BO.JobQueue;

/**
 * A cursor over a queue's jobs. After reset, the same iterator walks the jobs again from the
 * start.
 */
public interface IQueueIterator
{
    /**
     * Returns whether there are more jobs to iterate.
     * @return boolean
     */
    public boolean hasNext();

    /**
     * Returns the next job in the queue and steps.
     * @return IJob
     */
    public IJob next();

    /**
     * Resets the iterator to the beginning of the list.
     */
    public void reset();

    /**
     * Returns the size of the IQueueIterator.
     */
    public int size();
}
