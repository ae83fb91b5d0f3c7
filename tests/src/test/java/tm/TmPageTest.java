/*
 * Runs the program on translator-tm.ini with the engine started separately, then drives module
 * jobs through the TM settings page and the workspace menu in a fixed order. One class instance
 * and one running program serve every test, so each test starts from the modules, documents and
 * selection the earlier ones left behind. Test 3 renames beta to gamma, test 4 merges alpha with
 * gamma, and test 5 deletes alpha. The frame and the upper tree are found once in start and shared
 * by all five tests.
 */
package tm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.ParamManager.IParamDescription;

import Gui.AE.AE;
import Gui.AE.AlignmentEditor;
import Gui.Frm.FrameworkBase;
import Gui.OperationArea.OperationArea;
import Gui.TMSettings.TMPanel;
import Gui.TMSettings.TMParameterTree;

import harness.Program;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The second sample configuration, translator-tm.ini (no MT engine in use): the TM settings page
 * is built instead of the MT settings page and its own module commands work. Its Create Module asks
 * the MT engine of [External Components] MTE, which this set-up does not start: the test starts it
 * as an outside engine.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TmPageTest
{
    private FrameworkBase frame;
    private JTree tree;

    @BeforeAll
    void start() throws Exception
    {
        Program.seed();
        Tm.writeModules();
        // The engine is launched from the engines folder with its output on this console. Nothing
        // waits on the process itself, only on the file checked next.
        new ProcessBuilder("sh", "mtestart.bat").directory(new File("engines")).inheritIO().start();
        // The engine counts as ready once engines/mte.ior has content. If that takes more than 60
        // seconds, the wait fails the set-up before the program is started.
        Program.waitFor(() -> new File("engines/mte.ior").length() > 0, 60);
        // Set ahead of start so that this run uses the TM configuration.
        Program.config = "translator-tm.ini";
        frame = Program.start(true);
        tree = Program.tree(frame, true);
    }

    @AfterAll
    void exit() throws Exception
    {
        Program.exit(frame);
    }

    @Test
    @Order(1)
    void tmPageCreatesAModuleFromATranslatedDocument() throws Exception
    {
        // The first tab of the operation area must be the TM panel, which shows the MT page was
        // not built in its place.
        assertTrue(Program.find(frame, OperationArea.class, o -> true).getComponentAt(0) instanceof TMPanel);
        // The parameter tree is read on the event thread. Tags are stripped from the display
        // string so that only its plain text is compared.
        String shown = Program.onEdt(() -> {
            TMParameterTree params = Program.find(frame, TMParameterTree.class, t -> true);
            Object row = ((DefaultMutableTreeNode) params.getPathForRow(0).getLastPathComponent()).getUserObject();
            return params.getDisplayString((IParamDescription) row).replaceAll("<[^>]*>", "");
        });
        assertEquals("Translation direction [ English to German ]", shown);
        // No MT engine translates here, so the target document is written by hand beside the
        // source; Create Module then takes its German side from house_DE.txt.
        Tm.write("docs/house.txt", "The house is big.", "The dog is small.");
        Tm.write("docs/house_DE.txt", "Das Haus ist groß.", "Der Hund ist klein.");
        Program.select(tree, new String[] {"Workspace Documents"});
        // The file chooser is answered in advance, before the import item opens it.
        Program.chooserAnswer = new File[] {new File("docs/house.txt").getAbsoluteFile()};
        Program.click(Program.menuItem(frame, 0, "Import Documents"));
        Program.select(tree, new String[] {"Workspace Documents", "house.txt"});
        Program.click(Tm.tmItem(frame, 3, "Create Module"));
        Tm.answerName("house");
        // Creation counts as done once the new module house is the selected tree node. Both
        // language sides must then hold the two sentences in file order.
        Program.waitFor(() -> "house".equals(Tm.selected(tree)), 30);
        assertEquals(List.of("Das Haus ist groß.", "Der Hund ist klein."), Tm.module("DE", "house"));
        assertEquals(List.of("The house is big.", "The dog is small."), Tm.module("EN", "house"));
    }

    @Test
    @Order(2)
    void workspaceCreatesAModuleFromTheDocumentPair() throws Exception
    {
        Program.select(tree, new String[] {"Workspace Documents", "house.txt"});
        // Cleared so that the wait below sees only the creation message from this run.
        Program.messages.clear();
        // The same document pair goes through the workspace Document menu this time, under the
        // name home.
        Program.click(Program.menuItem(frame, 3, "Create Module"));
        Tm.answerName("home");
        Program.waitFor(() -> Program.messages.contains("home was created."), 60);
        assertEquals("home", Tm.selected(tree));
        assertEquals(List.of("Das Haus ist groß.", "Der Hund ist klein."), Tm.module("DE", "home"));
        assertEquals(List.of("The house is big.", "The dog is small."), Tm.module("EN", "home"));
    }

    @Test
    @Order(3)
    void tmPageRenameReachesTheEngine() throws Exception
    {
        // After the rename the engine must no longer have an English beta. The new name gamma is
        // then merged in the next test.
        Tm.rename(tree, Tm.tmItem(frame, 5, "Rename Module"), "beta", "gamma");
        assertEquals(null, Tm.module("EN", "beta"));
    }

    @Test
    @Order(4)
    void tmPageMergesExportsAsTextAndImports() throws Exception
    {
        Program.select(tree, Tm.modulePath("alpha"), Tm.modulePath("gamma"));
        Program.click(Tm.tmItem(frame, 5, "Merge Modules"));
        Tm.answerName("both");
        Program.waitFor(() -> "both".equals(Tm.selected(tree)), 10);
        // The merged English side is alpha's pairs followed by gamma's, with repeats kept.
        assertEquals(List.of("The house", "The dog", "The house", "The cat"), Tm.module("EN", "both"));

        File txt = new File("out/both.txt").getAbsoluteFile();
        txt.getParentFile().mkdirs();
        // The chooser answer is not reset after the export, so the Import Module chooser below
        // gets the same out/both.txt.
        Program.chooserAnswer = new File[] {txt};
        Program.click(Tm.tmItem(frame, 5, "Export Module"));
        Program.waitFor(() -> txt.length() > 0, 30);

        Program.select(tree, Tm.DEEN);
        Program.click(Tm.tmItem(frame, 5, "Import Module"));
        // Importing while both already exists yields the numbered name both (2), which holds the
        // four merged pairs.
        Program.waitFor(() -> Program.names(tree.getModel(), Tm.DEEN).contains("both (2)"), 30);
        assertEquals(4, Tm.module("DE", "both (2)").size());
    }

    @Test
    @Order(5)
    void tmPageDeploysEditsAndDeletes() throws Exception
    {
        Program.select(tree, Tm.modulePath("alpha"));
        // The engines folder is offered first and must be refused with its message. The second
        // attempt uses a fresh folder and leaves DE and EN copies of alpha.wrd there.
        Program.chooserAnswer = new File[] {new File("engines").getAbsoluteFile()};
        Program.click(Tm.tmItem(frame, 5, "Deploy Module"));
        Program.waitFor(() -> Program.messages.contains("The module cannot be deployed to this folder."), 10);
        File target = new File("deployed").getAbsoluteFile();
        target.mkdirs();
        Program.chooserAnswer = new File[] {target};
        Program.click(Tm.tmItem(frame, 5, "Deploy Module"));
        Program.waitFor(() -> new File(target, "DE/alpha.wrd").isFile() && new File(target, "EN/alpha.wrd").isFile(), 30);

        Program.click(Tm.tmItem(frame, 1, "Edit Module"));
        AE ae = Program.window(AE.class, w -> true);
        assertEquals(3, Program.find(ae, AlignmentEditor.class, e -> true).getLeftList().getModel().getSize());
        // Yes is set before OK so that the save question asked on closing is answered yes. The
        // wait needs both that question and the editor window gone.
        Program.answer = JOptionPane.YES_OPTION;
        Tm.press(ae, "OK");
        Program.waitFor(() -> Program.messages.contains("Save the changes to the module?") && !ae.isShowing(), 10);

        // Deletes alpha, which is still selected, and requires it to leave both the DEEN node and
        // the engine.
        Program.click(Tm.tmItem(frame, 5, "Delete Modules"));
        Program.waitFor(() -> !Program.names(tree.getModel(), Tm.DEEN).contains("alpha"), 10);
        assertEquals(null, Tm.module("DE", "alpha"));
    }
}
