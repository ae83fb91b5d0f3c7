/*
 * Drives the job queue page through translation jobs. Four one-line documents and one large one
 * are written to jq, imported as a folder and translated from the Document menu. The waiting and
 * started tables are found by their first column headers and read back as lists of cell text. The
 * popup, button and until helpers act on those tables on the event thread. The tests share one
 * program and run in order, so the finished d0 job from test 1 stays first in the queue and in the
 * started table until Clear Completed removes it in test 2.
 */
package workspace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.DAS.IDASTreeItem;

import Gui.DAS.DASTree;
import Gui.Frm.FrameworkBase;
import Gui.JobQueue.JobQueue;
import Gui.OperationArea.OperationArea;

import harness.Program;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The job queue page with translation jobs on the engine stand-ins (local MT engine and the DTS
 * pool), behind the licence granted by test code. Menu indexes: 0 File, 3 Document.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class JobQueueTest
{
    private FrameworkBase frame;
    private DASTree tree;
    private JobQueue queue;
    private JTable waiting;
    private JTable started;
    private Path docs;

    @BeforeAll
    void start() throws Exception
    {
        Program.seed();
        docs = Paths.get("jq").toAbsolutePath();
        Files.createDirectories(docs);
        for (String name : new String[] { "d0.txt", "d1.txt", "d2.txt", "d3.txt" })
        {
            Files.writeString(docs.resolve(name), "The house is big.\n");
        }
        // 40000 lines of two sentences each make a document long enough that its job can be caught
        // while running and cancelled.
        Files.writeString(docs.resolve("big.txt"), "The house is big. The man is old.\n".repeat(40000));
        Program.startDts();
        frame = Program.start(true);
        tree = Program.tree(frame, true);
        queue = Program.find(frame, JobQueue.class, q -> true);
        // Both tables have the same class, so the header text of column 0 tells them apart.
        waiting = Program.find(queue, JTable.class, t -> "Waiting Job".equals(t.getColumnModel().getColumn(0).getHeaderValue()));
        started = Program.find(queue, JTable.class, t -> "Started Job".equals(t.getColumnModel().getColumn(0).getHeaderValue()));
        Program.select(tree, Ui.documents());
        // The whole jq folder is imported, and the wait ends when the tree has the jq node. The
        // chooser answer is then reset so that no later chooser gets this folder.
        Program.chooserAnswer = new File[] { docs.toFile() };
        Ui.menu(frame, 0, "Import Documents");
        Program.waitFor(() -> Program.node(tree.getModel(), Ui.documents("jq")) != null, 20);
        Program.chooserAnswer = null;
    }

    @AfterAll
    void exit() throws Exception
    {
        Program.exit(frame);
    }

    private static String[] doc(String name)
    {
        return Ui.documents("jq", name);
    }

    private void translate(String... names) throws Exception
    {
        // One tree path per name, all selected together, so that a single Translate queues one job
        // for each.
        String[][] paths = new String[names.length][];
        for (int i = 0; i < names.length; i++)
        {
            paths[i] = doc(names[i]);
        }
        Program.select(tree, paths);
        Ui.menu(frame, 3, "Translate");
    }

    private static List<String> rows(JTable table, int column) throws Exception
    {
        return Program.onEdt(() -> {
            List<String> rows = new ArrayList<>();
            // rows past the jobs of the table stay empty
            for (int i = 0; i < table.getRowCount() && table.getValueAt(i, 0) != null; i++)
            {
                rows.add(String.valueOf(table.getValueAt(i, column)));
            }
            return rows;
        });
    }

    /** Waits for the condition; a timeout names the rows of both tables. */
    private void until(java.util.concurrent.Callable<Boolean> condition, int seconds) throws Exception
    {
        try
        {
            Program.waitFor(condition, seconds);
        }
        catch (AssertionError e)
        {
            // On timeout the error carries both tables' contents: the started names and their
            // state column (such as Finished) side by side, then the waiting names, with the
            // original failure as cause.
            throw new AssertionError("started " + rows(started, 0) + rows(started, 4) + ", waiting " + rows(waiting, 0), e);
        }
    }

    private void button(String text) throws Exception
    {
        Program.onEdt(() -> {
            // The button is found by its caption and clicked on the event thread.
            Program.find(queue, JButton.class, b -> text.equals(b.getText())).doClick();
            return null;
        });
    }

    /** Selects the row, right-clicks it and chooses the popup item; false if it is disabled. */
    private static boolean popup(JTable table, int row, String item) throws Exception
    {
        JMenuItem chosen = Program.onEdt(() -> {
            // Selecting the row first makes the popup act on it. The synthetic release uses the
            // right button, is flagged as a popup trigger and lands two pixels inside the cell's
            // corner.
            table.setRowSelectionInterval(row, row);
            Rectangle r = table.getCellRect(row, 0, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3));
            // The popup can sit in a window of its own, so every window is searched for the item
            // by its text.
            for (Window w : Window.getWindows())
            {
                JMenuItem found = Program.find(w, JMenuItem.class, i -> item.equals(i.getText()));
                if (found != null)
                {
                    return found;
                }
            }
            return null;
        });
        // The enabled state is read before the click because callers assert on it. Clearing the
        // selected path afterwards closes the menu, so the next popup opens fresh.
        boolean enabled = chosen.isEnabled();
        Program.onEdt(() -> {
            chosen.doClick();
            javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            return null;
        });
        return enabled;
    }

    @Test
    @Order(1)
    void newJobBringsTheQueueToFrontAndDeleteGeneratedFilesRemovesItsOutput() throws Exception
    {
        OperationArea oa = Program.find(frame, OperationArea.class, o -> true);
        Program.onEdt(() -> {
            // Another tab is shown first so that the queue coming to the front after Translate is
            // an observable change.
            oa.setSelectedIndex(0);
            return null;
        });
        translate("d0.txt");
        Program.waitFor(() -> Program.onEdt(() -> oa.getSelectedComponent() == queue), 10);
        Path out = docs.resolve("d0_DE.txt");
        // Done when d0_DE.txt exists and the only started row reads Finished.
        until(() -> Files.exists(out) && rows(started, 4).equals(List.of("Finished")), 60);

        Program.select(tree, doc("d0.txt"));
        Ui.menu(frame, 3, "Delete Generated Files");
        // Delete Generated Files removes the target from disk without showing any message.
        Program.waitFor(() -> !Files.exists(out), 10);
        assertEquals(List.of(), Program.messages);
    }

    @Test
    @Order(2)
    void waitingJobsAreMovedAndCancelledWhileSuspendedAndRunAfterResume() throws Exception
    {
        // While the queue is suspended, the three new jobs stay in the waiting table in selection
        // order for the moves below. The 2.5 s pause checks that none of them starts.
        button("Suspend");
        translate("d1.txt", "d2.txt", "d3.txt");
        until(() -> rows(waiting, 0).size() == 3, 10);
        Thread.sleep(2500);
        assertEquals(List.of("d1.txt", "d2.txt", "d3.txt"), rows(waiting, 0));

        // The finished job of the first test comes first in the queue: rows must still be jobs.
        assertTrue(popup(waiting, 2, "Move to Top"));
        // Traced: d1,d2,d3 with d3 moved to top gives d3,d1,d2. Move Up on row 0 is disabled. d3
        // moved down gives d1,d3,d2. d1 moved to bottom gives d3,d2,d1. d1 moved up gives
        // d3,d1,d2.
        until(() -> rows(waiting, 0).equals(List.of("d3.txt", "d1.txt", "d2.txt")), 10);
        assertFalse(popup(waiting, 0, "Move Up"));
        assertTrue(popup(waiting, 0, "Move Down"));
        until(() -> rows(waiting, 0).equals(List.of("d1.txt", "d3.txt", "d2.txt")), 10);
        assertTrue(popup(waiting, 0, "Move to Bottom"));
        until(() -> rows(waiting, 0).equals(List.of("d3.txt", "d2.txt", "d1.txt")), 10);
        assertTrue(popup(waiting, 2, "Move Up"));
        until(() -> rows(waiting, 0).equals(List.of("d3.txt", "d1.txt", "d2.txt")), 10);

        // an item whose job waits cannot be removed with the Delete key
        Program.select(tree, doc("d2.txt"));
        // Cleared so that the check below holds only the refusal caused by the key.
        Program.messages.clear();
        Program.key(tree, KeyEvent.VK_DELETE, (char) KeyEvent.VK_DELETE);
        assertEquals(List.of("Items that are being translated cannot be removed."), Program.messages);

        // Cancelling row 1 takes d1 out of the waiting table and adds a Cancelled row to the
        // started table.
        assertTrue(popup(waiting, 1, "Cancel Job"));
        until(() -> rows(waiting, 0).equals(List.of("d3.txt", "d2.txt")), 10);
        assertTrue(rows(started, 4).contains("Cancelled"), rows(started, 4).toString());

        button("Resume");
        until(() -> rows(waiting, 0).isEmpty() && !rows(started, 4).contains("Running"), 60);
        // After resume the started rows are d0 Finished, d1 Cancelled, then the two resumed jobs
        // Finished.
        assertEquals(List.of("Finished", "Cancelled", "Finished", "Finished"), rows(started, 4));
        button("Clear Completed");
        until(() -> rows(started, 0).isEmpty(), 10);
    }

    @Test
    @Order(3)
    void runningJobsAreCancelledOnTheLocalEngineAndOnThePool() throws Exception
    {
        for (String engine : new String[] { "IDS_LOCAL_ENGINE", "Pool:main" })
        {
            ((IDASTreeItem) Program.node(tree.getModel(), doc("big.txt"))).setAttributeValues("ENGINE_HOST", new String[] { engine });
            // The ENGINE_HOST attribute set on big.txt just above picks the engine for this pass:
            // the local engine first, then the pool.
            translate("big.txt");
            until(() -> rows(started, 4).contains("Running"), 60);
            // The row index is kept so that the wait below checks the same row turning Cancelled.
            int row = rows(started, 4).indexOf("Running");
            assertTrue(popup(started, row, "Cancel Job"));
            until(() -> rows(started, 4).get(row).equals("Cancelled"), 30);
            // A cancelled job must leave no target file on either engine. The engine name labels
            // the failure.
            assertFalse(Files.exists(docs.resolve("big_DE.txt")), engine);
            // Clear Completed empties the started table so that the second pass finds Running only
            // in its own row.
            button("Clear Completed");
            until(() -> rows(started, 0).isEmpty(), 10);
        }
    }

    @Test
    @Order(4)
    void closingTheDeleteTargetsQuestionKeepsTheTargetAndQueuesNothing() throws Exception
    {
        Path out = docs.resolve("d0_DE.txt");
        translate("d0.txt");
        // A first run makes the target exist, so the next Translate has to ask before deleting it.
        until(() -> Files.exists(out) && rows(started, 4).equals(List.of("Finished")), 60);

        Program.messages.clear();
        // Closing the question counts as a refusal. The answer is set back to yes in finally so
        // that later dialogs are not left on closing.
        Program.answer = javax.swing.JOptionPane.CLOSED_OPTION;
        try
        {
            translate("d0.txt");
            Program.waitFor(() -> !Program.messages.isEmpty(), 10);
            // The pause gives any queued job time to show in the tables before they are checked.
            Thread.sleep(2500);
        }
        finally
        {
            Program.answer = javax.swing.JOptionPane.YES_OPTION;
        }
        assertEquals(List.of("The existing target files will be deleted. Continue?"), Program.messages);
        assertTrue(Files.exists(out));
        // Only the first run's Finished row remains, and nothing is waiting.
        assertEquals(List.of("Finished"), rows(started, 4));
        assertEquals(List.of(), rows(waiting, 0));
    }
}
