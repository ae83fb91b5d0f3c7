/*
 * Runs the text viewer end to end on one document translated with a one-pair memory module. The
 * test seeds the working folder, writes module "m" in both languages, starts the program and
 * translates an English document with glossary, coding list and memory use switched on. It then
 * edits the target through the word and sentence choice dialogs opened by clicking in the pane,
 * saves the unknown-word list as CSV, and saves and re-reads the edited target. The font size is
 * checked in the config file written at exit, so the exit has to come last.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.DAS.IDASTreeItem;

import Gui.Frm.FrameworkBase;
import Gui.TextViewer.TextViewer;

import harness.Program;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The text viewer on a target translated with a memory module (behind the granted licence). */
class ViewerJobsTest
{
    @Test
    void viewEditAndSaveTheOutputs() throws Exception
    {
        Program.seed();
        // Each entry is a language folder and its single line; the line positions of the DE and EN
        // files make the pair, so "The street is long." maps to "Die Straße ist lang.".
        for (String[] m : new String[][] { { "EN", "The street is long." }, { "DE", "Die Straße ist lang." } })
        {
            Path module = Paths.get("engines/memory/DEEN", m[0], "m.wrd");
            // Files.write does not create folders, so the module's language folder has to exist
            // first.
            Files.createDirectories(module.getParent());
            Files.write(module, (m[1] + "\n").getBytes(StandardCharsets.UTF_8));
        }
        Program.startDts();
        FrameworkBase frame = Program.start(true);
        File input = new File("en.txt");
        // "zorbix" is meant to end up in the unknown-word list, and the second sentence matches
        // the memory's English line word for word.
        Files.write(input.toPath(), "The house is zorbix. The street is long.\n".getBytes(StandardCharsets.UTF_8));
        IDASTreeItem doc = Jobs.importDocument(frame, input);
        for (String name : new String[] { "CREATE_GLOSSARY", "CREATE_CODING_LIST", "TM_USE" })
        {
            doc.setAttributeValues(name, new String[] { "true" });
        }
        // The module is named without its .wrd ending, as the file was written as m.wrd.
        doc.setAttributeValues("MEMORY_MODULES", new String[] { "m" });
        Jobs.choose(frame, "Translate");
        Jobs.waitForJob(frame, "en.txt", "Finished");

        Jobs.choose(frame, "View Target Document");
        TextViewer viewer = Program.find(frame, TextViewer.class, v -> true);
        // "Der Haus" is the engine's own article choice, which the dialog below corrects; the
        // second sentence comes from the memory.
        Program.waitFor(() -> Program.onEdt(() -> Jobs.text(viewer).startsWith("Der Haus ist zorbix. Die Straße ist lang.")), 20);
        JTextComponent pane = (JTextComponent) Jobs.field(viewer, "curTextPane");

        // Select word on the alternatives "Der|Die|Das".
        JDialog words = Jobs.clickOpens(pane, "Der");
        // In the order Der, Die, Das, index 2 picks "Das".
        Program.onEdt(() -> { ((JList<?>) Jobs.field(words, "jlist")).setSelectedIndex(2); ((JButton) Jobs.field(words, "jButtonOk")).doClick(); return null; });
        assertTrue(Program.onEdt(() -> Jobs.text(viewer)).startsWith("Das Haus ist zorbix."));

        // Select sentence on the memory sentence: machine translation first, then the memory's.
        JDialog sentences = Jobs.clickOpens(pane, "Straße");
        JList<?> list = (JList<?>) Jobs.field(sentences, "jlist");
        // Two entries: index 0 is the engine's translation and index 1 the memory's sentence.
        assertEquals(2, Program.onEdt(() -> list.getModel().getSize()));
        assertTrue(Program.onEdt(() -> list.getModel().getElementAt(1).toString()).contains("Die Straße ist lang."));
        // Picking index 0 puts the engine's "Der Straße" in place of the memory's "Die Straße".
        Program.onEdt(() -> { list.setSelectedIndex(0); ((JButton) Jobs.field(sentences, "jButtonOk")).doClick(); return null; });
        assertTrue(Program.onEdt(() -> Jobs.text(viewer)).startsWith("Das Haus ist zorbix. Der Straße ist lang."));

        // Unmark; enlarge the font (written at exit).
        Program.onEdt(() -> { ((JButton) Jobs.field(viewer, "markUnmarkButton")).doClick(); return null; });
        assertFalse(Program.onEdt(() -> ((Gui.XEditorKit.XTextPane) pane).isColorMarked()));
        // One click; the config check at the end expects a TextViewer shift of 2.
        Program.onEdt(() -> { ((JButton) Jobs.field(viewer, "fontEnlargeButton")).doClick(); return null; });

        // Unknown words as CSV: UCS-2 by default; a second save asks before overwriting; not .csv is refused.
        Jobs.choose(frame, "View Unknown Words");
        Program.waitFor(() -> Program.onEdt(() -> Jobs.text(viewer).contains("zorbix")), 20);
        // The path is made absolute so that it matches csv.getPath() in the overwrite question
        // below.
        File csv = new File("unknown.csv").getAbsoluteFile();
        Program.chooserAnswer = new File[] { csv };
        Program.onEdt(() -> { ((JButton) Jobs.field(viewer, "saveButton")).doClick(); return null; });
        // UTF_16 decoding honours the byte order mark, and the file is expected to hold header
        // lines, blank lines, the CAN;CAT heading and one row for zorbix, all with CRLF endings.
        assertEquals("LANGUAGE;en\r\nFORMAT;CSV\r\n\r\n\r\nCAN;CAT\r\n\r\nzorbix;NST\r\n", new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_16));
        Program.messages.clear();
        // NO keeps the existing file, so the only message expected is the overwrite question.
        Program.answer = javax.swing.JOptionPane.NO_OPTION;
        Program.onEdt(() -> { ((JButton) Jobs.field(viewer, "saveButton")).doClick(); return null; });
        assertEquals(List.of(csv.getPath() + " already exists. Replace it?"), Program.messages);
        Program.answer = javax.swing.JOptionPane.YES_OPTION;
        Program.chooserAnswer = new File[] { new File("unknown.txt").getAbsoluteFile() };
        Program.onEdt(() -> { ((JButton) Jobs.field(viewer, "saveButton")).doClick(); return null; });
        // Messages are not cleared before this save, so index 0 is still the overwrite question
        // and the refusal naming en_DE.unk comes second.
        assertTrue(Program.messages.get(1).endsWith("en_DE.unk cannot be saved. Please give a file name ending in .csv."), Program.messages.toString());
        assertFalse(new File("unknown.txt").exists());

        // Back on the target: its own save button writes the edited target, which reads the same when viewed again.
        Jobs.choose(frame, "View Target Document");
        // The target shows "Der Haus" again because the earlier choices were never saved; only the
        // unknown-word view was written.
        Program.waitFor(() -> Program.onEdt(() -> Jobs.text(viewer).startsWith("Der Haus")), 20);
        JTextComponent target = (JTextComponent) Jobs.field(viewer, "curTextPane");
        JDialog again = Jobs.clickOpens(target, "Der");
        Program.onEdt(() -> { ((JList<?>) Jobs.field(again, "jlist")).setSelectedIndex(2); ((JButton) Jobs.field(again, "jButtonOk")).doClick(); return null; });
        Program.onEdt(() -> { ((JButton) Jobs.field(viewer, "saveButton")).doClick(); return null; });
        Jobs.choose(frame, "View Glossary");
        Program.waitFor(() -> Program.onEdt(() -> Jobs.text(viewer).contains("house (N)")), 20);
        Jobs.choose(frame, "View Target Document");
        // Switching to the glossary and back makes the viewer read the target again, so "Das Haus"
        // proves the save persisted, while the second sentence keeps the memory's "Die Straße".
        Program.waitFor(() -> Program.onEdt(() -> Jobs.text(viewer).startsWith("Das Haus ist zorbix. Die Straße ist lang.")), 20);

        Program.exit(frame);
        // (?s) lets .* span lines, and the trailing \s keeps 2 from matching the start of a longer
        // number such as 20.
        assertTrue(new String(Files.readAllBytes(Paths.get(Program.CONFIG))).matches("(?s).*TextViewer_ASCII_Size_Shift *= *2\\s.*"));
    }
}
