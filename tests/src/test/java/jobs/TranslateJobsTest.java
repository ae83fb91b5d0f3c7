package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.DAS.IDASTreeItem;

import Gui.DAS.DASTree;
import Gui.Frm.FrameworkBase;
import Gui.Scratchpad.Scratchpad;
import Gui.TextViewer.TextViewer;
import Gui.XEditorKit.XTextPane;

import harness.Program;

import Gui.Tree2D.LTreeFrame;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/** Translation jobs behind the licence (granted by test code) with the engine stand-ins. */
class TranslateJobsTest
{
    @Test
    void translateViewLmiAndScratchpad() throws Exception
    {
        Program.seed();
        Program.startDts();
        FrameworkBase frame = Program.start(true);
        DASTree tree = Program.tree(frame, true);
        File input = new File("en.txt");
        Files.write(input.toPath(), "The house is old. The cat sleeps.\n".getBytes(StandardCharsets.UTF_8));

        // Translate through the local engine, with glossary and unknown words.
        IDASTreeItem doc = Jobs.importDocument(frame, input);
        doc.setAttributeValues("CREATE_GLOSSARY", new String[] { "true" });
        doc.setAttributeValues("CREATE_CODING_LIST", new String[] { "true" });
        Jobs.choose(frame, "Translate");
        Jobs.waitForJob(frame, "en.txt", "Finished");
        for (String out : new String[] { "en_DE.txt", "en_DE.glo", "en_DE.unk", "en_DE.xml" })
        {
            assertTrue(new File(out).length() > 0, out);
        }

        // View the target: markup removed from the text, coloured.
        Jobs.choose(frame, "View Target Document");
        TextViewer viewer = Program.find(frame, TextViewer.class, v -> true);
        Program.waitFor(() -> Program.onEdt(() -> Jobs.text(viewer).contains("Haus")), 20);
        assertFalse(Program.onEdt(() -> Jobs.text(viewer)).contains("<A["));

        // Again through the pool: the old targets are deleted after a question.
        doc.setAttributeValues("ENGINE_HOST", new String[] { "Pool:main" });
        Program.messages.clear();
        assertTrue(new File("en_DE.sel").delete());
        Program.select(tree, Jobs.doc("en.txt"));
        Jobs.choose(frame, "Translate");
        Program.waitFor(() -> !Program.messages.isEmpty(), 20);
        Jobs.waitForJob(frame, "Pool:main", "Finished");
        assertTrue(new File("en_DE.sel").length() > 0);

        // Generate LMI for a document on the pool and one on the local engine at once: each .lmi appears as a sibling document.
        File two = new File("two.txt");
        Files.write(two.toPath(), "The cat is old.\n".getBytes(StandardCharsets.UTF_8));
        Jobs.importDocument(frame, two);
        Program.select(tree, Jobs.doc("en.txt"), Jobs.doc("two.txt"));
        Jobs.choose(frame, "Generate LMI File");
        Program.select(tree, Jobs.doc("en.lmi"));
        Program.select(tree, Jobs.doc("two.lmi"));

        // A document the engine cannot read (the stand-in reads no PDF): the job shows the engine's error.
        File pdf = new File("doc.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        Jobs.importDocument(frame, pdf);
        Jobs.choose(frame, "Translate");
        Jobs.waitForJob(frame, "doc.pdf", "Translation failed");

        // Scratchpad: translate typed text, history, analysis tree.
        Scratchpad sp = Program.find(frame, Scratchpad.class, s -> true);
        XTextPane editor = (XTextPane) Jobs.field(sp, "m_editor");
        XTextPane result = (XTextPane) Jobs.field(sp, "m_viewer");
        XTextPane history = (XTextPane) Jobs.field(sp, "m_viewerHist");
        Program.onEdt(() -> { editor.setText("The cat is old."); return null; });
        Program.onEdt(() -> { ((JButton) Jobs.field(sp, "translationButton")).doClick(); return null; });
        Program.waitFor(() -> Program.onEdt(() -> result.getText().contains("Katze")), 30);
        assertTrue(Program.onEdt(() -> history.getText().contains("Katze")));

        // The trees of the result, each in its own window.
        JButton analysis = (JButton) Jobs.field(sp, "analysisTree");
        Program.waitFor(() -> Program.onEdt(analysis::isEnabled), 10);
        Program.onEdt(() -> { analysis.doClick(); ((JButton) Jobs.field(sp, "transferTree")).doClick(); return null; });
        assertEquals(2, (long) Program.onEdt(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof LTreeFrame && w.isShowing()).count()));

        // Load a workspace document into the scratchpad; clear the history; hide it (View menu, kept at exit).
        Program.select(tree, Jobs.doc("en.txt"));
        Jobs.choose(frame, "Load into Scratchpad");
        Program.waitFor(() -> Program.onEdt(() -> editor.getText().contains("The house is old.")), 10);
        Program.onEdt(() -> { ((JButton) Jobs.field(sp, "emptyViewerHistButton")).doClick(); return null; });
        assertFalse(Program.onEdt(() -> history.getText()).contains("Katze"));

        // The other direction from the scratchpad's combo box.
        Program.onEdt(() -> { ((javax.swing.JComboBox<?>) Jobs.field(sp, "translationComboBox")).setSelectedIndex(1); return null; });
        Program.onEdt(() -> { editor.setText("Die Katze ist alt."); ((JButton) Jobs.field(sp, "translationButton")).doClick(); return null; });
        Program.waitFor(() -> Program.onEdt(() -> result.getText().contains("cat")), 30);

        // Font buttons: the editor's font grows (kept at exit), the viewer's and the history's shrink.
        Program.onEdt(() -> { ((JButton) Jobs.field(sp, "srcFontEnlargeButton")).doClick(); ((JButton) Jobs.field(sp, "tgtFontReduceButton")).doClick(); return null; });
        int grown = editor.getFontShifts()[0];
        assertTrue(grown > 0 && result.getFontShifts()[0] < 0, grown + " " + result.getFontShifts()[0]);
        assertEquals(result.getFontShifts()[0], history.getFontShifts()[0]);

        // Clear the current translation (its tree buttons go off), then the editor.
        Program.onEdt(() -> { ((JButton) Jobs.field(sp, "emptyViewerButton")).doClick(); ((JButton) Jobs.field(sp, "emptyEditorButton")).doClick(); return null; });
        assertFalse(Program.onEdt(() -> result.getText()).contains("cat"));
        assertFalse(Program.onEdt(analysis::isEnabled));
        assertEquals("", Program.onEdt(() -> editor.getDocument().getText(0, editor.getDocument().getLength())).trim());
        Jobs.choose(frame, "Scratchpad");
        Program.waitFor(() -> Program.onEdt(() -> !sp.isVisible()), 10);
        Program.exit(frame);
        assertTrue(new String(Files.readAllBytes(new File(Program.CONFIG).toPath())).matches("(?s).*View_Scratchpad *= *false\\s.*"));
        assertTrue(new String(Files.readAllBytes(new File(Program.CONFIG).toPath())).matches("(?s).*Scratchpad_ASCII_Size_Shift *= *" + grown + "\\s.*"));
    }
}
