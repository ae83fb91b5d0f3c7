package BO;

/**
 * Container for possible Java stand alone job states
 *
 *
 */
public class JobStatus
{
	public static final int status_finished = 0;
	public static final int status_suspended = 1;
	public static final int status_running = 2;
	public static final int status_queued = 3;
	public static final int status_error = 4;
	public static final int status_cancelled = 5;
	/**
	 * Count of the status codes above, which run 0 to 5; keep it in step when a status is added.
	 */
	public static final int number_of_statuses = 6;
}
