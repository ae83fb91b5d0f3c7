/*
 * Swing action that has the owning page move the selected waiting jobs down one row, unless the
 * last is already at the bottom.
 */
package Gui.JobQueue;

/**
* <code>ActionListener</code> for the "Move Down" menu.
*
*/
class MoveDownAction extends javax.swing.AbstractAction
{
    MoveDownAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        owner.moveSelectedJobs(10);
    }
    private final JobQueue owner;
}
