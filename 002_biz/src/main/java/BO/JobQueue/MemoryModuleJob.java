package BO.JobQueue;

import BO.DAS.IDASTreeItem;
import BO.ParamManager.Param;

import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;

/**
 * Base job for a document on an engine. executeJob here does nothing and reports false, so
 * subclasses supply the work.
 */
public class MemoryModuleJob implements IJob

{
	protected IDASTreeItem m_document;

	protected Date dateStamp = null;

	protected ImageIcon[] statusIcon;



	private Thread m_executionThread = null;


	/**
	 * Sets the execution thread of the object.
	 * @param executionThread Thread
	 */
	public void setExecutionThread(Thread executionThread)
	{
		m_executionThread = executionThread;
	}

	/**
	 * Returns the executionThread.
	 * @return Thread
	 */
	public Thread getExecutionThread()
	{
		return m_executionThread;
	}

	protected int status;

	protected String message;

	protected String m_engine;

	protected int m_prio;



    public Date getDateStamp()
       {return dateStamp;}

    public void updateDateStamp() {
		dateStamp = Calendar.getInstance().getTime();
	}

	public int compareDateStamp(IJob other)
	{
		int comp;
		// Both stamps must be non-null, because Date.before and Date.after throw on null.
		if (dateStamp.before(other.getDateStamp()))
		{
			comp = -1;
		}
		else if (dateStamp.after(other.getDateStamp()))
		{
			comp = 1;
		}
		else
		{
			comp = 0;
		}
		return comp;
	}

    /**
	 * MemoryModuleJob constructor comment.
	 */
	protected MemoryModuleJob()
	{
		// nothing
	}

	public MemoryModuleJob(IDASTreeItem document, String engine)
	{
		m_document = document;

		m_engine = engine;

		// m_document is assigned first because setStatus writes the status to it.
		setStatus(3); // queued

		setMessage("IDS_JOB_QUEUED");

		dateStamp = Calendar.getInstance().getTime();

		// icons indexed by status: 0 finished, 1 cancelled, 2 running, 3 queued, 4 error, 5 wait
		statusIcon = new ImageIcon[6];
		statusIcon[3] = new ImageIcon("images/statusQueued.gif");
		statusIcon[1] = new ImageIcon("images/statusCancelled.gif");
		statusIcon[2] = isPoolJob() ? new ImageIcon("images/statusDTSRunning.gif") : new ImageIcon("images/statusRunning.gif");
		statusIcon[0] = new ImageIcon("images/statusFinished.gif");
		statusIcon[4] = new ImageIcon("images/statusError.gif");
		statusIcon[5] = new ImageIcon("images/statusCancelled.gif");
	}

	/**
	 * @return boolean
	 */
	protected boolean isPoolJob()
	{
		// A null engine (no ENGINE_HOST value) is never a pool job.
		return (m_engine != null) && m_engine.startsWith("Pool:");
	}


	/**
	 * Is this job aware that it receives job updates while being run?
	 * @return true if this job uses a pool
	 */
	public boolean hasMultiTaskingEngine() {
		return isPoolJob();
	}




	public boolean executeJob()
	{
        return false;
	}





	public IDASTreeItem getDocument()
	{
		return m_document;
	}



	/**
	 * @see IJob#getName()
	 */
	public String getName()
	{
		return m_document.toString();
	}



	/**
	 * @see IJob#getStatus()
	 */
	public int getStatus()
	{
		return status;
	}



	/**
	 * @see IJob#getMessage()
	 */
	public String getMessage()
	{
		return message;
	}



	/**
	 * @see IJob#getPriority()
	 */
	public int getPriority()
	{
		// Zero means no local priority. The document must then carry a numeric PRIORITY attribute,
		// or the null from getAttribute or the parse throws.
		if (m_prio == 0)
		{
			return Integer.parseInt(getAttribute("PRIORITY")[0]);
		}else
			return m_prio;
	}

	public String[] getAttribute(String name)
	{
		Param[] mtParameters = m_document.getAttributes();
		for (int i=0;i<mtParameters.length;i++)
		{
			if (name.compareTo(mtParameters[i].getName()) == 0)
			{
				return mtParameters[i].getValues();

			}

		}
		return null;
	}



	/**
	 * @see IJob#getEngineHost()
	 */
	public String getEngineHost()
	{
		if (m_engine == null)
		{
			return "IDS_UNKNOWN_ENGINE";
		}
		return m_engine;
	}

	
	public void setStatus(int status)
	{
		this.status = status;

		// update the datestamp unless the status is finished, wait or error
		if(status!=0&&status!=5&&status!=4)
		{
		 updateDateStamp();
		}
	    m_document.setWorkflowStatus(status );
	}



	/**
	 * @see IJob#setMessage(String)
	 */
	public void setMessage(String msg)
	{
		message = msg;
	}



	/**
	 * @see IJob#setPriority(int)
	 */
	public void setPriority(int priority)
	{
		String values[] = new String[1];

		values[0] = Integer.toString(priority);

		// Stored both on the document and locally; a nonzero m_prio then wins in getPriority.
		m_document.setAttributeValues("PRIORITY", values);
		m_prio = priority;
	}



	public void cancelJob()
	{
 	}

     /**
	 * Compares this job's status with the given one; queued jobs come first.
	 * @param otherStatus
	 * @return int
	 */
    public int compareStatus(int otherStatus)
   {
	int result;
	// Only queued versus not queued matters: 3 vs 2 gives -1, 2 vs 3 gives 1, 0 vs 4 gives 0.
	if(getStatus() == 3)
	{
	 result = (otherStatus == 3) ? 0: -1;
	}
	else
	{
	result = (otherStatus == 3) ? 1 : 0;
	}
	return result;
   }


	public boolean equals(IJob other)
	{
		boolean equal = false;
		try
		{
			// Takes IJob, so it overloads Object.equals rather than overriding it. Any exception
			// while comparing, such as from getPriority, yields false.
			equal = other instanceof MemoryModuleJob
				&& getName().equals(other.getName())
				&& getStatus() == other.getStatus()
				&& getPriority() == other.getPriority()
				&& getEngineHost().equals(other.getEngineHost());
		}
		catch (Exception e)
		{
		}
		return equal;
	}

	/**
	 * Returns the icon shown for the current status of this job.
	 */
	public ImageIcon getStatusIcon() {
			ImageIcon ret = null;
			// Statuses 6 and above have no icon and give null.
			if (status < 6)
			ret = statusIcon[status];
			return ret;
	 }

}
