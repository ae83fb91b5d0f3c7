/*
 * Swing action that suspends the queue by setting the shared flag, disabling job execution, and
 * swapping which of the Suspend and Resume buttons and actions are enabled.
 */
package Gui.JobQueue;

/**
* <code>ActionListener</code> for the "Suspend" button.
*
*/
class SuspendAction extends javax.swing.AbstractAction
{
    SuspendAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        // Only while this static flag is true does the waiting-table popup enable Cancel and Move
        // for selections without empty rows.
        JobQueue.m_isQueueSuspended = true;
        owner.m_jobQueue.enableJobExecution(false);
        owner.m_suspend.setEnabled(false);
        owner.m_resume.setEnabled(true);
        owner.m_actionSuspend.setEnabled(false);
        owner.m_actionResume.setEnabled(true);
    }

    private final JobQueue owner;
}
