package BO.JobQueue;

import BO.DAS.IDASTreeItem;

import Gui.Frm.Framework;

import java.util.Calendar;

import javax.swing.ImageIcon;

/**
 * This job triggers a memory module creation.
 */
public class CreateMemoryModuleJob extends MemoryModuleJob {

    /*
     * Arguments passed to the TM admin service's createModule:
     * the folder where the memory module will be created, the translation
     * direction, the module name, the source and target documents and
     * the namer setting.
     */
    IDASTreeItem m_moduleFolder;
    String 		 m_tranDir;
    StringBuffer        m_moduleName;
    String		 m_srcDoc;
    String		 m_tgtDoc;
    String		 m_useNamer;


	/**
	 * @return IDASTreeItem
	 */
	public IDASTreeItem getModuleFolder() {
		return m_moduleFolder;
	}

	/**
	 * @return String
	 */
	public String getTranDir() {
		return m_tranDir;
	}

	/**
	 * @return StringBuffer
	 */
	public StringBuffer getModuleName() {
		return m_moduleName;
	}

	/**
	 * @return String
	 */
	public String getSrcDoc() {
		return m_srcDoc;
	}

	/**
	 * @return String
	 */
	public String getTgtDoc() {
		return m_tgtDoc;
	}

	/**
	 * @return String
	 */
	public String getUseNamer() {
		return m_useNamer;
	}

	/**
     * CreateMemoryModuleJob constructor.
     * @param document
     * @param engine
     * @param moduleFolder
     * @param tranDir
     * @param moduleName
     * @param srcDoc
     * @param tgtDoc
     * @param useNamer
     */
    public CreateMemoryModuleJob(IDASTreeItem document, String engine,
                                 IDASTreeItem moduleFolder, String tranDir, StringBuffer moduleName,
                                 String srcDoc, String tgtDoc, String useNamer)
    {
        super(document, engine);
        m_moduleFolder = moduleFolder;
        m_tranDir = tranDir;
        m_moduleName = moduleName;
        m_srcDoc = srcDoc;
        m_tgtDoc = tgtDoc;
        m_useNamer = useNamer;
        // setStatus also records the status on the document and refreshes dateStamp, which is then
        // set again just below.
        setStatus(3); // queued
        setMessage("IDS_JOB_QUEUED");
        dateStamp = Calendar.getInstance().getTime();
		// icons indexed by status: 0 finished, 1 cancelled, 2 running, 3 queued, 4 error, 5 wait
		statusIcon = new ImageIcon[6];
		statusIcon[3] = new ImageIcon("images/statusQueued.gif");
		statusIcon[1] = new ImageIcon("images/statusCancelled.gif");
		statusIcon[2] = new ImageIcon("images/statusRunningCreateMM.gif");
		statusIcon[0] = new ImageIcon("images/statusFinishedCreateMM.gif");
		statusIcon[4] = new ImageIcon("images/statusError.gif");
		statusIcon[5] = new ImageIcon("images/statusCancelled.gif");
    }


    /**
     * Creates the memory module.
     * See IJob.executeJob.
     * @return boolean
     */
    public boolean executeJob()
    {
        boolean ret_ok;
        try {
            // this creates the memory module for this document
            ret_ok = Framework.getTMAdminService().createModule(
                                                        m_moduleFolder,
                                                        m_tranDir,
                                                        m_moduleName,
                                                        m_srcDoc,
                                                        m_tgtDoc,
                                                        m_useNamer);
							// A status of 5 (wait) set while createModule ran takes precedence.
							// The job returns true and leaves status and message untouched,
							// whatever ret_ok is.
							if (getStatus() == 5)
			{
				return true;
			}
            if (ret_ok)
            {
                // Status 0 keeps dateStamp at its last value, since setStatus does not stamp
                // finished jobs.
                setStatus(0); // finished
                setMessage("IDS_JOB_FINISHED");
                return true; 	// if everything goes fine
			}
			else
			{
				{
					// This branch continues to the shared exit below, which sets status 4 again
					// and returns false.
					setStatus(4); // error
					setMessage("IDS_JOB_CREATE_MEMMOD_FAILED");
					System.out.println("memory module creation failed.");
				}
			}
        }
        catch(Exception e)
        {
            // The exception text replaces the message key; getMessage may return null here.
            setMessage(e.getMessage());
            System.out.println(("caught an exception: " + e.getMessage()));
            e.printStackTrace();
        }
        // Reached after a failed create or any exception. As an error status it does not refresh
        // dateStamp.
        setStatus(4); // error
        return false;
    }
}
