/*
 * Swing action that has the owning page call cancelJob on each selected running job, stopping at
 * the first empty entry.
 */
package Gui.JobQueue;

/**
* <code>ActionListener</code> for the "Cancel Processes" menu.
*
*/
class CancelProcessAction extends javax.swing.AbstractAction
{
    CancelProcessAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        owner.changeSelectedProcessesState(
            5);
    }
    private final JobQueue owner;
}
