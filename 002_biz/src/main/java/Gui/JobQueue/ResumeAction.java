/*
 * Swing action that ends a suspension by clearing the shared flag, re-enabling job execution, and
 * swapping which of the Suspend and Resume buttons and actions are enabled.
 */
package Gui.JobQueue;

/**
* <code>ActionListener</code> for the "Resume" button.
*
*/
class ResumeAction extends javax.swing.AbstractAction
{
    ResumeAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        // The flag is static, so with it false the waiting-table popup disables Cancel and every
        // Move item.
        JobQueue.m_isQueueSuspended = false;
        owner.m_jobQueue.enableJobExecution(true);
        owner.m_suspend.setEnabled(true);
        owner.m_resume.setEnabled(false);

        owner.m_actionSuspend.setEnabled(true);
        owner.m_actionResume.setEnabled(false);

    }
    private final JobQueue owner;
}
