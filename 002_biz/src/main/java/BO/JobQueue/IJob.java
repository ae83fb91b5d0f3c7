package BO.JobQueue;

import java.util.Date;

import javax.swing.ImageIcon;

/**
 * A unit of work held by an IJobQueue. The implementations shown use status codes 0 finished, 1
 * cancelled, 2 running, 3 queued, 4 error and 5 wait.
 */
public interface IJob
{
     /**
     * Compares the status of this job with the given status.
     * @param jobstatus
     * @return int
     */
    public int compareStatus(int jobstatus);
    /**
     * Is another job t equal to this one?
     * @param t
     * @return boolean
     */
    public boolean equals(IJob t);
    /**
     * Executes the job within the executing thread.
     * @return boolean
     */
    public boolean executeJob();

    /**
     * Cancels a running or queued job
     */
    public void cancelJob();
    /**
     * Returns the name of the object to be translated.
     * @return String
     */
    public String getName();

    public int getStatus();
    public String getMessage();
    public int getPriority();



    public String getEngineHost();

	/**
	 * Sets the execution thread of the object.
	 * @param executionThread Thread
	 */
	public void setExecutionThread(Thread executionThread);

	/**
	 * Returns the executionThread.
	 * @return Thread
	 */
	public Thread getExecutionThread();

    /**
     * @param status
     */
    public void setStatus(int status);
    /**
     * @param message
     */
    public void setMessage(String message);
    /**
     * @param priority
     */
    public void setPriority(int priority);

    /**
     * Is this job aware that it receives job updates while being run?
     * @return boolean
     */
    public boolean hasMultiTaskingEngine();

    public Date getDateStamp();
    public void updateDateStamp();
    /**
     * In MemoryModuleJob this returns -1, 0 or 1 as this job's stamp is before, equal to or after
     * that of j2.
     */
    public int compareDateStamp(IJob j2);
	/**
	 * Returns the icon shown for the current status of this job.
	 */
    public ImageIcon getStatusIcon();


}
