/*
 * Swing action that has the owning page move the selected waiting jobs up one row, unless the
 * first is already at the top.
 */
package Gui.JobQueue;

/**
 * <code>ActionListener</code> for the "Move Up" menu.
 *
 */
class MoveUpAction extends javax.swing.AbstractAction
{
    MoveUpAction(JobQueue owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        owner.moveSelectedJobs(11);
    }
    private final JobQueue owner;
}
