/*
 * Swing action that removes completed jobs from the shared queue, then has the page rebuild both
 * table models so they vanish from view.
 */
package Gui.JobQueue;

/**
 * <code>ActionListener</code> for the "Clear Completed" button.
 *
 */
class ClearCompletedAction extends javax.swing.AbstractAction
{
    ClearCompletedAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        owner.m_jobQueue.clearCompleted();
        owner.refresh();
    }
    private final JobQueue owner;

}
