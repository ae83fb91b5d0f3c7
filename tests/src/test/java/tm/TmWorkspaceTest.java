/*
 * Drives the workspace module jobs on the Translation Memory folder with the default
 * configuration, after Program.startDts. One instance and one program serve all eight ordered
 * tests, and each test builds on the earlier ones. zeta, written in test 1, is renamed to omega in
 * test 3 and deleted in test 8. house.txt is translated before a module is made from it, and
 * merges and imports land on numbered names because the plain names already exist. Messages the
 * program shows collect in Program.messages, which the message helper waits on and then empties.
 */
package tm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Gui.Frm.FrameworkBase;

import harness.Program;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTree;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/** The module jobs of the workspace (Translation Memory folder), with the shipped configuration. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TmWorkspaceTest
{
    private FrameworkBase frame;
    private JTree tree;

    @BeforeAll
    void start() throws Exception
    {
        Program.seed();
        Tm.writeModules();
        Program.startDts();
        frame = Program.start(true);
        tree = Program.tree(frame, true);
    }

    @AfterAll
    void exit() throws Exception
    {
        Program.exit(frame);
    }

    /** Waits for the message (and clears the list). */
    private static void message(String text) throws Exception
    {
        // Clearing after the match stops a later wait for the same text, such as the second delete
        // question in the last test, from succeeding on the old entry.
        Program.waitFor(() -> Program.messages.contains(text), 60);
        Program.messages.clear();
    }

    @Test
    @Order(1)
    void treeShowsTheLicensedPairAndRefreshReadsTheStoreAgain() throws Exception
    {
        // At the start only the DEEN pair's modules alpha and beta are listed, in that order.
        assertEquals(List.of("alpha", "beta"), Program.names(tree.getModel(), Tm.DEEN));
        // A module is added outside the program by writing its DE and EN .wrd files into the
        // store. Only Refresh Workspace brings zeta into the tree.
        Tm.write("engines/memory/DEEN/DE/zeta.wrd", "Z");
        Tm.write("engines/memory/DEEN/EN/zeta.wrd", "Z");
        Program.click(Program.menuItem(frame, 2, "Refresh Workspace"));
        Program.waitFor(() -> Program.names(tree.getModel(), Tm.DEEN).contains("zeta"), 10);
    }

    @Test
    @Order(2)
    void createModuleFromATranslatedDocumentRefusesInvalidNames() throws Exception
    {
        Tm.write("docs/house.txt", "The house is big.", "The dog is small.");
        Program.select(tree, new String[] {"Workspace Documents"});
        Program.chooserAnswer = new File[] {new File("docs/house.txt").getAbsoluteFile()};
        Program.click(Program.menuItem(frame, 0, "Import Documents"));
        Program.select(tree, new String[] {"Workspace Documents", "house.txt"});
        Program.click(Program.menuItem(frame, 3, "Translate"));
        // Translation runs as a job, so the wait ends when the target file appears. The one-second
        // pause leaves time after that before Create Module reads the pair.
        Program.waitFor(() -> new File("docs/house_DE.txt").exists(), 60);
        Thread.sleep(1000);

        Program.click(Program.menuItem(frame, 3, "Create Module"));
        // The first name is refused and nothing is created, so Create Module has to be chosen
        // again for the valid name.
        Tm.answerName("h\u0101us");
        message("The module name is not valid.");
        Program.click(Program.menuItem(frame, 3, "Create Module"));
        Tm.answerName("house");
        message("house was created.");
        assertEquals("house", Tm.selected(tree));
        assertEquals(List.of("The house is big.", "The dog is small."), Tm.module("EN", "house"));
        // Only the number of German rows is checked, because they come from the translation and
        // not from fixed text.
        assertEquals(2, Tm.module("DE", "house").size());
    }

    @Test
    @Order(3)
    void renameModuleInPlaceReachesTheEngine() throws Exception
    {
        // The rename goes through the workspace menu at index 5 and the in-place editor. The
        // engine must drop zeta, and the tree must list omega.
        Tm.rename(tree, Program.menuItem(frame, 5, "Rename Module"), "zeta", "omega");
        assertEquals(null, Tm.module("EN", "zeta"));
        assertTrue(Program.names(tree.getModel(), Tm.DEEN).contains("omega"));
    }

    @Test
    @Order(4)
    void mergeModulesIntoANewModuleOfAUniqueName() throws Exception
    {
        Program.select(tree, Tm.modulePath("alpha"), Tm.modulePath("beta"));
        Program.click(Program.menuItem(frame, 5, "Merge Modules"));
        // Asking for the existing name alpha gives alpha (2). Its German side is alpha's rows
        // followed by beta's, with repeats kept.
        Tm.answerName("alpha");
        message("alpha, beta were merged.");
        assertEquals("alpha (2)", Tm.selected(tree));
        assertEquals(List.of("Das Haus", "Der Hund", "Das Haus", "Die Katze"), Tm.module("DE", "alpha (2)"));
    }

    @Test
    @Order(5)
    void exportAsTmxThenImportUnderAUniqueName() throws Exception
    {
        Program.select(tree, Tm.modulePath("beta"));
        File tmx = new File("out/beta.tmx").getAbsoluteFile();
        tmx.getParentFile().mkdirs();
        Program.chooserAnswer = new File[] {tmx};
        Program.click(Program.menuItem(frame, 5, "Export Module"));
        message("beta was exported.");
        String text = Files.readString(tmx.toPath());
        // The export must be a TMX file, checked by its root tag and by one German segment of
        // beta.
        assertTrue(text.contains("<tmx") && text.contains("<seg>Die Katze</seg>"), text);

        Program.select(tree, Tm.DEEN);
        // The chooser answer still points at beta.tmx. Importing it under DEEN, where beta already
        // exists, yields beta (2) with beta's single English pair.
        Program.click(Program.menuItem(frame, 5, "Import Module"));
        message("beta (2) was imported.");
        assertEquals("beta (2)", Tm.selected(tree));
        assertEquals(List.of("The cat"), Tm.module("EN", "beta (2)"));
    }

    @Test
    @Order(6)
    void deployCopiesTheModuleFilesToTheChosenFolder() throws Exception
    {
        Program.select(tree, Tm.modulePath("alpha"));
        File target = new File("deployed").getAbsoluteFile();
        target.mkdirs();
        Program.chooserAnswer = new File[] {target};
        Program.click(Program.menuItem(frame, 5, "Deploy Module"));
        // Deploy must write EN and DE copies of alpha.wrd into the chosen folder.
        Program.waitFor(() -> new File(target, "EN/alpha.wrd").isFile() && new File(target, "DE/alpha.wrd").isFile(), 10);
    }

    @Test
    @Order(7)
    void removeRedundancyDropsRepeatedPairs() throws Exception
    {
        Program.select(tree, Tm.modulePath("alpha"));
        Program.click(Program.menuItem(frame, 5, "Remove Redundancy"));
        // The confirmation question must be asked, and Program.answer decides it. After that, each
        // side of alpha must keep two rows.
        message("Remove repeated sentence pairs from the selected module?");
        Program.waitFor(() -> Tm.module("DE", "alpha").size() == 2 && Tm.module("EN", "alpha").size() == 2, 10);
        // alpha keeps its first two English rows, in order.
        assertEquals(List.of("The house", "The dog"), Tm.module("EN", "alpha"));
    }

    @Test
    @Order(8)
    void deleteModulesAfterConfirmation() throws Exception
    {
        Program.select(tree, Tm.modulePath("omega"));
        // A No answer must leave omega in the engine. The half-second pause gives any delete time
        // to take effect before the check.
        Program.answer = JOptionPane.NO_OPTION;
        Program.click(Program.menuItem(frame, 5, "Delete Modules"));
        message("Delete the selected module?");
        Thread.sleep(500);
        assertTrue(Tm.module("DE", "omega") != null);
        // A Yes answer removes omega from the tree and its German file from the store.
        Program.answer = JOptionPane.YES_OPTION;
        Program.click(Program.menuItem(frame, 5, "Delete Modules"));
        message("Delete the selected module?");
        Program.waitFor(() -> !Program.names(tree.getModel(), Tm.DEEN).contains("omega"), 10);
        assertFalse(new File("engines/memory/DEEN/DE/omega.wrd").exists());
    }
}
