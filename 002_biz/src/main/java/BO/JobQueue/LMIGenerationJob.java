/*
 * Sets up a document job for an engine, marking it queued with a timestamp and building the icon
 * shown for each status, where the running icon depends on whether the job is a pool job.
 */
package BO.JobQueue;

import BO.DAS.IDASTreeItem;

import java.util.Calendar;

import javax.swing.ImageIcon;

public class LMIGenerationJob extends TranslationJob
{

    public LMIGenerationJob(IDASTreeItem document,
                            String engine)
    {
        m_document = document;
        setStatus(3); // queued
        setMessage("IDS_JOB_QUEUED");
        m_engine = engine;
        dateStamp = Calendar.getInstance().getTime();

		// icons indexed by status: 0 finished, 1 cancelled, 2 running, 3 queued, 4 error, 5 wait
		statusIcon = new ImageIcon[6];
		statusIcon[3] = new ImageIcon("images/statusQueued.gif");
		statusIcon[1] = new ImageIcon("images/statusCancelled.gif");
		// The running icon is picked once, here in the constructor, so a later change of engine
		// does not switch it.
		statusIcon[2] = isPoolJob() ? new ImageIcon("images/statusDTSRunningLMIGeneration.gif") : new ImageIcon("images/statusRunningLMIGeneration.gif");
		statusIcon[0] = new ImageIcon("images/statusFinishedLMIGeneration.gif");
		statusIcon[4] = new ImageIcon("images/statusError.gif");
		// The wait status (5) reuses the cancelled image.
		statusIcon[5] = new ImageIcon("images/statusCancelled.gif");
    }
}
