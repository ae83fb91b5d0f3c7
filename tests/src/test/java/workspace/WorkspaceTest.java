/*
 * Drives the document workspace tree and the file browser through one program run against the DTS
 * pool, over files written to docs and its sub folder. Eight ordered tests share that run and
 * build on each other. Beta, made in test 1, receives the docs folder in test 3. The target-import
 * switch turned on in test 4 lets a_de.txt show in test 7, and c.TXT, deleted in test 6, is absent
 * from the filter result in test 7. Test 8 exits and reads back the saved model and settings.
 * Shown messages collect in Program.messages and are asserted as exact lists.
 */
package workspace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.DAS.DASModel;
import BO.ParamManager.ParamManager;

import Gui.DAS.DASPanel;
import Gui.DAS.DASTree;
import Gui.FileBrowser.DirectoryTree;
import Gui.FileBrowser.FileBrowser;
import Gui.FileBrowser.FileList;
import Gui.FileBrowser.TransferList;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;
import Gui.OperationArea.OperationArea;

import harness.Program;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The workspace and file browser jobs, behind the licence (granted by test code) so that the MT
 * settings page hands its parameters to imported documents. Menu indexes: 0 File, 2 View, 4 Options.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorkspaceTest
{
    private FrameworkBase frame;
    private DASTree upper;
    private Path docs;

    @BeforeAll
    void start() throws Exception
    {
        Program.seed();
        docs = Paths.get("docs").toAbsolutePath();
        Files.createDirectories(docs.resolve("sub"));
        // Each file holds one sentence. Import refuses x.zzz, a_de.txt counts as a target file,
        // and c.TXT and d.html bring other extensions into the folder import.
        for (String name : new String[] { "a.txt", "a_de.txt", "x.zzz", "sub/b.txt", "sub/c.TXT", "sub/d.html" })
        {
            Files.writeString(docs.resolve(name), "The house is big.\n");
        }
        Program.startDts();
        frame = Program.start(true);
        upper = Program.tree(frame, true);
    }

    @Test
    @Order(1)
    void foldersAreCreatedUniquelyRenamedAndRemoved() throws Exception
    {
        Program.select(upper, Ui.documents());
        Ui.menu(frame, 0, "Create Folder");
        // The in-place editor opens on the new folder, and typing the proposed name followed by
        // Enter must end editing.
        assertTrue(Ui.typeName(upper, "New Folder"));
        Program.select(upper, Ui.documents());
        Ui.menu(frame, 0, "Create Folder");
        // The second folder takes New Folder (2), and both names are listed in creation order.
        assertTrue(Ui.typeName(upper, "New Folder (2)"));
        assertEquals(List.of("New Folder", "New Folder (2)"), Program.names(upper.getModel(), Ui.documents()));

        // F2: a sibling's name is refused with its message and the editor stays open.
        Program.select(upper, Ui.documents("New Folder (2)"));
        Ui.f2(upper);
        // stopCellEditing returns false for the clashing name and the editor stays open, so the
        // next typeName goes into the same editor.
        assertFalse(Ui.typeName(upper, "New Folder"));
        assertEquals(List.of("A folder with this name already exists here."), Program.messages);
        assertTrue(Ui.typeName(upper, "Alpha"));
        Program.select(upper, Ui.documents("Alpha"));
        // Rename from the File menu opens the same editor on Alpha, which becomes Beta in the same
        // position.
        Ui.menu(frame, 0, "Rename");
        assertTrue(Ui.typeName(upper, "Beta"));
        assertEquals(List.of("New Folder", "Beta"), Program.names(upper.getModel(), Ui.documents()));

        Program.select(upper, Ui.documents("New Folder"));
        // A No answer keeps the folder. The answer is set back to yes before the second Remove
        // Folder, which then removes it.
        Program.answer = javax.swing.JOptionPane.NO_OPTION;
        Ui.menu(frame, 0, "Remove Folder");
        Program.waitFor(() -> Program.messages.size() == 1, 10);
        Program.answer = javax.swing.JOptionPane.YES_OPTION;
        assertTrue(Program.messages.get(0).startsWith("Remove the selected folder from"), Program.messages.toString());
        assertEquals(List.of("New Folder", "Beta"), Program.names(upper.getModel(), Ui.documents()));
        Ui.menu(frame, 0, "Remove Folder");
        Program.waitFor(() -> Program.names(upper.getModel(), Ui.documents()).equals(List.of("Beta")), 10);
    }

    @Test
    @Order(2)
    void deleteKeyRefusesTopLevelItemsAndConfirmsInThePlural() throws Exception
    {
        Program.select(upper, Ui.documents());
        Program.messages.clear();
        Program.key(upper, KeyEvent.VK_DELETE, (char) KeyEvent.VK_DELETE);
        // The Delete key must refuse the top node with this message.
        assertEquals(List.of("The top-level items cannot be removed."), Program.messages);

        for (String name : new String[] { "x1", "x2" })
        {
            Program.select(upper, Ui.documents());
            Ui.menu(frame, 0, "Create Folder");
            Ui.typeName(upper, name);
        }
        // Selecting both new folders together gives the plural question. The yes answer left from
        // the first test removes them, so only Beta remains.
        Program.select(upper, Ui.documents("x1"), Ui.documents("x2"));
        Program.messages.clear();
        Program.key(upper, KeyEvent.VK_DELETE, (char) KeyEvent.VK_DELETE);
        assertEquals(List.of("Remove the selected folders from the workspace? The files stay on disk."), Program.messages);
        assertEquals(List.of("Beta"), Program.names(upper.getModel(), Ui.documents()));
    }

    @Test
    @Order(3)
    void importByChooserTakesTheMtSettingsAndReportsClashesAndRefusals() throws Exception
    {
        Program.select(upper, Ui.documents());
        // Two files are chosen at once: a.txt is imported and x.zzz is refused, with one message
        // in all.
        Program.chooserAnswer = new File[] { docs.resolve("a.txt").toFile(), docs.resolve("x.zzz").toFile() };
        Ui.menu(frame, 0, "Import Documents");
        Program.waitFor(() -> Program.node(upper.getModel(), Ui.documents("a.txt")) != null && !Program.messages.isEmpty(), 20);
        assertEquals(List.of("This item could not be imported (x.zzz)"), Program.messages);
        TreeNode a = Program.node(upper.getModel(), Ui.documents("a.txt"));
        String direction = null;
        // The loop keeps the value of the last TRANSLATION_DIRECTION parameter among the current
        // parameters, to compare with the value a.txt received.
        for (BO.ParamManager.Param p : ParamManager.getInstanceNoCreate().getCurrentParameters())
        {
            direction = p.getName().equals("TRANSLATION_DIRECTION") ? p.getValues()[0] : direction;
        }
        assertEquals(direction, Ui.attribute(a, "TRANSLATION_DIRECTION"));
        // The target path is built from the source: a.txt in docs gets a_DE.txt beside it.
        assertEquals(docs.resolve("a_DE.txt").toString(), Ui.attribute(a, "TARGET_FILE"));

        // a clash is asked about (answered by closing: skip), then reported as not imported
        Program.chooserAnswer = new File[] { docs.resolve("a.txt").toFile() };
        Ui.menu(frame, 0, "Import Documents");
        // Two messages are awaited: the clash question, answered by closing, and the not-imported
        // report.
        Program.waitFor(() -> Program.messages.size() == 2, 20);
        assertTrue(Program.messages.get(0).contains("already contains \"a.txt\""), Program.messages.toString());

        // a directory: its importable files, the target file and the unknown one refused
        Program.select(upper, Ui.documents("Beta"));
        // Importing the docs folder into Beta brings its sub folder along.
        Program.chooserAnswer = new File[] { docs.toFile() };
        Ui.menu(frame, 0, "Import Documents");
        Program.waitFor(() -> !Program.messages.isEmpty(), 20);
        // The refusal message can list the two names in either order, so sortedRefusals rewrites
        // the reversed form before the comparison.
        assertEquals(List.of("These items could not be imported (a_de.txt ,x.zzz)"), sortedRefusals());
        TreeNode imported = Program.node(upper.getModel(), Ui.documents("Beta", "docs"));
        // The leaves of the imported folder, sub included and sorted, are the four importable
        // documents.
        assertEquals(List.of("a.txt", "b.txt", "c.TXT", "d.html"), allNames(imported));
        Program.chooserAnswer = null;
    }

    private List<String> sortedRefusals()
    {
        String m = Program.messages.get(0);
        // Only the first message is used, and any text other than the reversed list passes through
        // unchanged.
        return List.of(m.contains("(x.zzz ,a_de.txt)") ? m.replace("(x.zzz ,a_de.txt)", "(a_de.txt ,x.zzz)") : m);
    }

    private static List<String> allNames(TreeNode node)
    {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++)
        {
            TreeNode c = node.getChildAt(i);
            // A node with children is descended into and only childless nodes are named, so an
            // empty folder would also count as a name. The list is sorted so that tree order does
            // not matter.
            if (c.getChildCount() > 0)
            {
                names.addAll(allNames(c));
            }
            else
            {
                names.add(String.valueOf(c));
            }
        }
        names.sort(null);
        return names;
    }

    @Test
    @Order(4)
    void targetImportFollowsTheCheckBoxAndDocumentsAreRemoved() throws Exception
    {
        FileList list = fileList();
        browse(docs.toString());
        // Before the option is on, the browser leaves out the target file a_de.txt. Turning the
        // option on and refreshing the browser makes it appear.
        assertFalse(listed(list).contains("a_de.txt"));
        Ui.menu(frame, 4, "Allow Import of Target Files");
        Ui.menu(frame, 2, "Refresh File Browser");
        Program.waitFor(() -> listed(list).contains("a_de.txt"), 10);

        Program.select(upper, Ui.documents());
        Program.chooserAnswer = new File[] { docs.resolve("a_de.txt").toFile() };
        Ui.menu(frame, 0, "Import Documents");
        // With the option on, the target file imports as a document under Workspace Documents.
        Program.waitFor(() -> Program.node(upper.getModel(), Ui.documents("a_de.txt")) != null, 20);
        Program.chooserAnswer = null;

        Program.select(upper, Ui.documents("a_de.txt"));
        Ui.menu(frame, 0, "Remove Documents");
        Program.waitFor(() -> Program.node(upper.getModel(), Ui.documents("a_de.txt")) == null, 10);
        // Remove Documents asks once, and removing the node leaves the file on disk.
        assertEquals(List.of("Remove the selected document from the workspace? The files stay on disk."), Program.messages);
        assertTrue(Files.exists(docs.resolve("a_de.txt")));
    }

    @Test
    @Order(5)
    void dropFromTheFileBrowserOntoADocumentOfTheLowerTreeImportsBesideIt() throws Exception
    {
        Ui.menu(frame, 2, "Split View");
        DASTree lower = Program.tree(frame, false);
        // The lower tree must be showing before its row bounds are read.
        Program.waitFor(() -> Program.onEdt(lower::isShowing), 10);
        // Beta is open in the upper tree only, so a.txt's row differs between the trees.
        DefaultMutableTreeNode a = Program.node(upper.getModel(), Ui.documents("a.txt"));
        // The drop point is taken from a.txt's row in the lower tree, a few pixels in and at mid
        // height, because that row differs from the upper tree's.
        Point at = Program.onEdt(() -> {
            lower.makeVisible(new javax.swing.tree.TreePath(a.getPath()));
            java.awt.Rectangle r = lower.getPathBounds(new javax.swing.tree.TreePath(a.getPath()));
            return new Point(r.x + 5, r.y + r.height / 2);
        });
        Transferable files = new TransferList(new String[] { docs.resolve("sub/d.html").toString() });
        Program.onEdt(() -> {
            DASPanel das = Program.find(frame, DASPanel.class, d -> true);
            // The drop goes straight to the panel's handler, with an event whose transferable is
            // the file list. acceptDrop is empty because no real drag session exists.
            das.drop(new DropTargetDropEvent(lower.getDropTarget().getDropTargetContext(), at, DnDConstants.ACTION_MOVE,
                DnDConstants.ACTION_MOVE)
            {
                public Transferable getTransferable()
                {
                    return files;
                }

                public DataFlavor[] getCurrentDataFlavors()
                {
                    return files.getTransferDataFlavors();
                }

                public void acceptDrop(int action)
                {
                }
            });
            return null;
        });
        // d.html must land in Workspace Documents, the folder of the a.txt it was dropped on. On
        // failure the folder's names are shown.
        assertNotNull(Program.node(upper.getModel(), Ui.documents("d.html")), Program.names(upper.getModel(), Ui.documents()).toString());
    }

    @Test
    @Order(6)
    void memoryFoldersAreNotRemovedAndTheBackgroundRefreshDropsVanishedDocuments() throws Exception
    {
        // The memory folder fills later, so its first child is taken only once it has one.
        Program.waitFor(() -> !Program.names(upper.getModel(), "Translation Memory").isEmpty(), 10);
        Program.select(upper, new String[] { "Translation Memory", Program.names(upper.getModel(), "Translation Memory").get(0) });
        Program.messages.clear();
        Program.key(upper, KeyEvent.VK_DELETE, (char) KeyEvent.VK_DELETE);
        assertEquals(List.of("Translation memory folders cannot be removed."), Program.messages);

        // The file is deleted on disk only. The background refresh must drop its node within ten
        // seconds, while its sibling b.txt stays.
        Files.delete(docs.resolve("sub/c.TXT"));
        Program.waitFor(() -> Program.node(upper.getModel(), Ui.documents("Beta", "docs", "sub", "c.TXT")) == null, 10);
        assertNotNull(Program.node(upper.getModel(), Ui.documents("Beta", "docs", "sub", "b.txt")));
    }

    @Test
    @Order(7)
    void fileBrowserFiltersByWildcardAndTypedSubPath() throws Exception
    {
        FileList list = fileList();
        JEditorPane filter = Program.find(Program.find(frame, FileBrowser.class, f -> true), JEditorPane.class, f -> true);
        browse(docs.toString());
        enter(filter, "*.TXT");
        // The wildcard matches regardless of case. a_de.txt shows because target import was
        // allowed in test 4, and x.zzz does not match.
        assertEquals(List.of("a.txt", "a_de.txt"), listed(list));
        // A filter with a folder part moves the browser into that folder and leaves only the
        // pattern in the field. c.TXT was deleted in test 6, so b.txt alone matches.
        enter(filter, "sub/*.txt");
        assertEquals("*.txt", filter.getText());
        assertEquals(List.of("b.txt"), listed(list));
        assertEquals(docs.resolve("sub").toString(), Program.find(frame, DirectoryTree.class, t -> true).getDirectory());

        Files.writeString(docs.resolve("sub/e.txt"), "new\n");
        // A file written after the listing appears only after Refresh File Browser.
        Ui.menu(frame, 2, "Refresh File Browser");
        Program.waitFor(() -> listed(list).contains("e.txt"), 10);

        Program.messages.clear();
        // An unknown folder gives this message, and the filter stays as typed, which the last test
        // finds saved.
        enter(filter, "nosuch/*.txt");
        assertEquals(List.of("The folder or filter is not valid."), Program.messages);
    }

    private void enter(JEditorPane filter, String text) throws Exception
    {
        Program.messages.clear();
        Program.onEdt(() -> {
            // The text is set on the event thread, and then Enter is sent to apply the filter.
            filter.setText(text);
            return null;
        });
        Program.key(filter, KeyEvent.VK_ENTER, '\n');
    }

    private FileList fileList() throws Exception
    {
        OperationArea oa = Program.find(frame, OperationArea.class, o -> true);
        Program.onEdt(() -> {
            // The File Browser tab is brought to the front before the list is looked up.
            oa.setSelectedIndex(oa.indexOfTab("File Browser"));
            return null;
        });
        return Program.find(frame, FileList.class, l -> true);
    }

    private void browse(String dir) throws Exception
    {
        Program.onEdt(() -> {
            // Sets the folder of the browser's directory tree directly, without a chooser.
            Program.find(frame, DirectoryTree.class, t -> true).setDirectory(dir);
            return null;
        });
    }

    private static List<String> listed(JList<?> list) throws Exception
    {
        return Program.onEdt(() -> {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.getModel().getSize(); i++)
            {
                names.add(String.valueOf(list.getModel().getElementAt(i)));
            }
            // Sorted so that comparisons ignore the list's own order.
            names.sort(null);
            return names;
        });
    }

    @Test
    @Order(8)
    void stateSurvivesTheExit() throws Exception
    {
        OperationArea oa = Program.find(frame, OperationArea.class, o -> true);
        // The Job Queue tab is selected so that its index is the saved OA_selection checked below.
        int queueTab = Program.onEdt(() -> {
            oa.setSelectedIndex(oa.indexOfTab("Job Queue"));
            return oa.getSelectedIndex();
        });
        Program.exit(frame);
        // The exit must end with status 0 before the saved files are read.
        assertEquals(0, Program.exitStatus);

        TaggedFileWrapper config = new TaggedFileWrapper(Program.CONFIG);
        DASModel model;
        // The Files section names the file that holds the serialized workspace model, which is
        // read back whole.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(config.getFirstValue("Files", "DAS_state"))))
        {
            model = (DASModel) in.readObject();
        }
        TreeNode restored = Program.node(model, Ui.documents());
        // flat lists every node below Workspace Documents depth first, so nested names such as
        // b.txt and d.html count. x1, removed in test 2, must be absent.
        assertTrue(flat(restored).containsAll(List.of("Beta", "docs", "sub", "b.txt", "d.html", "a.txt")),
            flat(restored).toString());
        assertNull(Program.node(model, Ui.documents("x1")));
        assertEquals("true", config.getFirstValue("settings", "Workspace_Split_View"));
        assertEquals("true", config.getFirstValue("settings", "Allow_Import_Targets"));
        assertNotNull(config.getFirstValue("settings", "DAS_state"));
        // These values were saved from the earlier tests: split view and target import on, sub as
        // the browser's last folder with a trailing separator, the invalid filter as typed, and
        // the queue tab.
        assertEquals(docs.resolve("sub").toString() + File.separator, config.getFirstValue("settings", "initial_directory"));
        assertEquals("nosuch/*.txt", config.getFirstValue("settings", "FileBrowser_Filter"));
        assertEquals(String.valueOf(queueTab), config.getFirstValue("settings", "OA_selection"));
    }

    private static List<String> flat(TreeNode node)
    {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < node.getChildCount(); i++)
        {
            names.add(String.valueOf(node.getChildAt(i)));
            names.addAll(flat(node.getChildAt(i)));
        }
        return names;
    }
}
