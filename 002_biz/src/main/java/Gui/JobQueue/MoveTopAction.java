/*
 * Swing action that has the owning page move the selected waiting jobs to the queue top, then
 * reselect them in order.
 */
package Gui.JobQueue;

/**
* <code>ActionListener</code> for the "Move Top" menu.
*
*/
class MoveTopAction extends javax.swing.AbstractAction
{
    MoveTopAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        owner.moveSelectedJobs(12);
    }
    private final JobQueue owner;
}
