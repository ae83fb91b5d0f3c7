/*
 * Checks two pieces of logic directly: how JobTableModel picks and orders jobs for the waiting and
 * started tables, and how DASModel numbers new folder names. Jobs and the queue are dynamic
 * proxies that answer only the methods listed in them, so no program or engine runs.
 */
package workspace;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import BO.DAS.DASDocTemplate;
import BO.DAS.DASModel;
import BO.JobQueue.IJob;
import BO.JobQueue.IQueueIterator;

import Gui.JobQueue.JobTableModel;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** The rules the workspace and queue jobs rest on, without starting the program. */
class RulesTest
{
    private static IJob job(String name, int status, long date)
    {
        // The proxy answers only these methods, and every other call, equals and hashCode
        // included, returns null. compareDateStamp orders by the given date numbers, so date 1
        // sorts before date 2.
        return (IJob) Proxy.newProxyInstance(RulesTest.class.getClassLoader(), new Class[] { IJob.class }, (p, m, a) -> {
            switch (m.getName())
            {
                case "getName": return name;
                case "getStatus": return status;
                case "getDateStamp": return new Date(date);
                case "compareDateStamp": return Long.compare(date, ((IJob) a[0]).getDateStamp().getTime());
                case "getPriority": return 1;
                case "toString": return name;
                default: return null;
            }
        });
    }

    private static IQueueIterator queue(IJob... jobs)
    {
        // The cursor is a one-element array so that the lambda can change it. reset rewinds it,
        // which lets both table models below read the same queue.
        int[] at = { 0 };
        return (IQueueIterator) Proxy.newProxyInstance(RulesTest.class.getClassLoader(), new Class[] { IQueueIterator.class },
            (p, m, a) -> {
                switch (m.getName())
                {
                    case "hasNext": return at[0] < jobs.length;
                    case "next": return jobs[at[0]++];
                    case "reset": at[0] = 0; return null;
                    case "size": return jobs.length;
                    default: return null;
                }
            });
    }

    @Test
    void aTableRowStandsForTheJobItShows()
    {
        IJob finished = job("finished", 0, 2), waiting1 = job("w1", 3, 0), running = job("running", 2, 1), waiting2 = job("w2", 3, 0);
        IQueueIterator queue = queue(finished, waiting1, running, waiting2);
        ResourceBundle bundle = ResourceBundle.getBundle("Gui.JobQueue.Resources");
        // The waiting model keeps only the status 3 jobs, in queue order: w1, then w2. Asked for
        // rows 1 and 0 in state 3, it returns them in the row order requested.
        JobTableModel waitingRows = new JobTableModel(5);
        waitingRows.setJobs(queue, bundle, true);
        assertEquals("w2", waitingRows.getValueAt(1, 0));
        assertArrayEquals(new IJob[] { waiting2, waiting1 }, waitingRows.getJobsInState(new int[] { 1, 0 }, 3));

        // started jobs by date: running (1), then finished (2)
        JobTableModel startedRows = new JobTableModel(5);
        startedRows.setJobs(queue, bundle, false);
        assertEquals(List.of("running", "finished"), List.of(startedRows.getValueAt(0, 0), startedRows.getValueAt(1, 0)));
        // Started rows are running (date 1), then finished (date 2). Row 1 holds finished, whose
        // status is not 2, so its place in the result is null.
        assertArrayEquals(new IJob[] { running, null }, startedRows.getJobsInState(new int[] { 0, 1 }, 2));
    }

    @Test
    void aNewFolderTakesTheFirstFreeNumberedName()
    {
        DASModel model = new DASModel();
        DASDocTemplate documents = new DASDocTemplate("Workspace Documents");
        model.addNode(documents, null);
        TreePath at = new TreePath(new Object[] { model.getRoot(), documents });
        assertEquals("New Folder", String.valueOf(model.createDASFolder(at, "New Folder", true).getLastPathComponent()));
        assertEquals("New Folder (2)", String.valueOf(model.createDASFolder(at, "New Folder", true).getLastPathComponent()));
        // Removing the first child, New Folder, frees that name, and the next folder takes it. The
        // folder after that skips to (3) because (2) is still taken. A name with no clash, Other,
        // stays as given.
        model.removeNodes(new TreePath[] { at.pathByAddingChild(documents.getChildAt(0)) }, false);
        assertEquals("New Folder", String.valueOf(model.createDASFolder(at, "New Folder", true).getLastPathComponent()));
        assertEquals("New Folder (3)", String.valueOf(model.createDASFolder(at, "New Folder", true).getLastPathComponent()));
        assertEquals("Other", String.valueOf(model.createDASFolder(at, "Other", true).getLastPathComponent()));
    }
}
