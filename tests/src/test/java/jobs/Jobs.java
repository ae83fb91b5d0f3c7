/*
 * Supplies the UI test helpers that drive the framework window through the harness `Program`.
 * `choose` looks a menu item up with `item` and clicks it only once it is enabled.
 * `importDocument` relies on that order: it selects the "Workspace Documents" folder, sets the
 * chooser answer, runs "Import Documents" and then selects the new node. `waitForJob` and `text`
 * read private fields of Swing components through `field`, and `waitForJob` scans the job queue's
 * two tables on the event thread.
 */
package jobs;

import BO.DAS.IDASTreeItem;

import Gui.Frm.FrameworkBase;
import Gui.JobQueue.JobQueue;

import harness.Program;

import java.io.File;
import java.lang.reflect.Field;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTable;

/** Helpers of the job tests: menu items by text anywhere, workspace selection, queue rows, fields. */
final class Jobs
{
    private Jobs()
    {
    }

    /**
     * Searches the menus of the frame's menu bar in order and returns the first item whose text
     * equals the given text exactly; if no menu has one, the test fails with an AssertionError
     * naming the text.
     */
    static JMenuItem item(FrameworkBase frame, String text)
    {
        JMenuBar bar = frame.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++)
        {
            JMenuItem found = Program.find(bar.getMenu(i), JMenuItem.class, x -> text.equals(x.getText()));
            if (found != null)
            {
                return found;
            }
        }
        throw new AssertionError("no menu item " + text);
    }

    /** Clicks the menu item once it is enabled. */
    static void choose(FrameworkBase frame, String text) throws Exception
    {
        JMenuItem it = item(frame, text);
        // A click on a disabled item would do nothing, so the click waits until the item reports
        // enabled.
        Program.waitFor(it::isEnabled, 10);
        Program.click(it);
    }

    /** The tree path of a document in "Workspace Documents". */
    static String[] doc(String name)
    {
        return new String[] { "Workspace Documents", name };
    }

    /** Imports the file into "Workspace Documents" through File ▸ Workspace ▸ Import Documents and selects it. */
    static IDASTreeItem importDocument(FrameworkBase frame, File file) throws Exception
    {
        Program.select(Program.tree(frame, true), new String[] { "Workspace Documents" });
        // The chooser answer is set before the command runs, so the file chooser it opens gets the
        // file without user input.
        Program.chooserAnswer = new File[] { file.getAbsoluteFile() };
        choose(frame, "Import Documents");
        // The imported node is found under the same folder by the file's bare name, not its path.
        return (IDASTreeItem) Program.select(Program.tree(frame, true), doc(file.getName()));
    }

    /** Waits until a job-queue row shows the status and the job name. */
    static void waitForJob(FrameworkBase frame, String name, String status) throws Exception
    {
        JobQueue queue = Program.find(frame, JobQueue.class, q -> true);
        // A one-element array lets the lambda keep the last snapshot for the failure message,
        // since captured locals must be effectively final.
        String[] rows = new String[1];
        try
        {
            Program.waitFor(() -> Program.onEdt(() -> {
                StringBuilder all = new StringBuilder();
                for (JTable table : new JTable[] { (JTable) field(queue, "m_table"), (JTable) field(queue, "m_tableProcess") })
                {
                    for (int r = 0; r < table.getRowCount(); r++)
                    {
                        for (int c = 0; c < table.getColumnCount(); c++)
                        {
                            // Each cell gets a '|' prefix, so "|" + status matches only text that
                            // starts a cell; for example, status "Done" matches a cell "Done" but
                            // not a cell "Undone".
                            all.append('|').append(table.getValueAt(r, c));
                        }
                        all.append('\n');
                    }
                }
                rows[0] = all.toString();
                return rows[0].lines().anyMatch(row -> row.contains(name) && row.contains("|" + status));
            }), 60);
        }
        catch (AssertionError e)
        {
            // The rethrown error shows the last table snapshot, so a timeout shows what the queue
            // held.
            throw new AssertionError("no job " + name + " " + status + " in\n" + rows[0], e);
        }
    }

    /** The text of the viewer's current pane, "" without one. */
    static String text(Object viewer) throws Exception
    {
        javax.swing.text.JTextComponent pane = (javax.swing.text.JTextComponent) field(viewer, "curTextPane");
        // A viewer without a current pane yields the empty string instead of failing.
        return pane == null ? "" : pane.getDocument().getText(0, pane.getDocument().getLength());
    }

    /** Clicks the pane at the text and returns the modal dialog that opens. */
    static javax.swing.JDialog clickOpens(javax.swing.text.JTextComponent pane, String text) throws Exception
    {
        // The view offset is one character into the first match of the text; if the text is
        // absent, indexOf gives -1 and the offset is 0.
        java.awt.Rectangle r = Program.onEdt(() -> pane.modelToView(pane.getDocument().getText(0, pane.getDocument().getLength()).indexOf(text) + 1));
        // The click is posted with invokeLater, so the modal dialog it opens blocks the event
        // thread rather than this thread; the click lands just right of the character's left edge
        // at half its height.
        javax.swing.SwingUtilities.invokeLater(() -> pane.dispatchEvent(new java.awt.event.MouseEvent(pane, java.awt.event.MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, r.x + 1, r.y + r.height / 2, 1, false)));
        return Program.window(javax.swing.JDialog.class, javax.swing.JDialog::isModal);
    }

    /**
     * Walks from the runtime class up through each superclass, so a field declared by a subclass
     * shadows one of the same name above it; private fields are made accessible, and a name found
     * nowhere throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception
    {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
        {
            try
            {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            }
            catch (NoSuchFieldException e)
            {
                // next superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
