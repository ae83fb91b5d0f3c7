/*
 * Swing action that has the owning page move the selected waiting jobs to the queue bottom, then
 * reselect them in order.
 */
package Gui.JobQueue;

/**
* <code>ActionListener</code> for the "Move Bottom" menu.
*
*/
class MoveBottomAction extends javax.swing.AbstractAction
{
    MoveBottomAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        owner.moveSelectedJobs(13);
    }
    private final JobQueue owner;
}
