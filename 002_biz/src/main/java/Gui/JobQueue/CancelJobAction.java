/*
 * Swing action that passes status 5 to the owning page, which marks each selected waiting job
 * canceled and reports the change to the queue.
 */
package Gui.JobQueue;

/**
* <code>ActionListener</code> for the "Cancel Jobs" menu.
*
*/
class CancelJobAction extends javax.swing.AbstractAction
{
    CancelJobAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        owner.changeSelectedJobsState(5);
    }
    private final JobQueue owner;
}
