/*
 * Four tests run in a fixed order against one program run and one module "ae" in the DEEN store.
 * With the per-class lifecycle the @BeforeAll and @AfterAll methods can be instance methods, and
 * the fields stay set from test to test. Each test reopens the module through Edit Module, and
 * rows() reads both lists by index as "left|right" strings. The second test saves a split row that
 * the third and fourth tests rely on, so the order cannot change. Button presses run later on the
 * event thread, which is why most steps wait for the rows or messages to change.
 */
package tm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Gui.AE.AE;
import Gui.AE.AlignmentEditor;
import Gui.AE.EditDialog;
import Gui.AE.FindDialog;
import Gui.Frm.FrameworkBase;

import harness.Program;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/** Edit Module opens a module in the alignment editor (German left, English right); OK saves it back. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AlignmentEditorTest
{
    /**
     * Set once by start() and closed by exit().
     */
    private FrameworkBase frame;
    private AE ae;
    /**
     * Set by each open() and valid only for the editor window it opened.
     */
    private JList<?> left;
    private JList<?> right;

    @BeforeAll
    void start() throws Exception
    {
        Program.seed();
        // An empty line leaves a gap, so "Der Hund" has no English partner and "The dog" no German
        // one, which gives the rows "Der Hund|" and "|The dog".
        Tm.write("engines/memory/DEEN/DE/ae.wrd", "Das Haus ist groß.", "Der Hund", "", "Guten Morgen", "Katzen schlafen");
        Tm.write("engines/memory/DEEN/EN/ae.wrd", "The house is big.", "", "The dog", "Good morning", "Cats sleep");
        Program.startDts();
        frame = Program.start(true);
    }

    @AfterAll
    void exit() throws Exception
    {
        Program.exit(frame);
    }

    private void open() throws Exception
    {
        Program.select(Program.tree(frame, true), new String[] {"Translation Memory", "DEEN", "ae"});
        // Menu index 1 is the Edit menu, after File.
        Program.click(Program.menuItem(frame, 1, "Edit Module"));
        ae = Program.window(AE.class, w -> true);
        AlignmentEditor editor = Program.find(ae, AlignmentEditor.class, e -> true);
        left = editor.getLeftList();
        right = editor.getRightList();
    }

    private List<String> rows() throws Exception
    {
        return Program.onEdt(() -> {
            List<String> l = new ArrayList<>();
            // Runs to the longer list's size, so both sides are read at every index.
            for (int i = 0; i < Math.max(left.getModel().getSize(), right.getModel().getSize()); i++)
            {
                l.add(left.getModel().getElementAt(i) + "|" + right.getModel().getElementAt(i));
            }
            return l;
        });
    }

    private void select(int[] l, int[] r) throws Exception
    {
        Program.onEdt(() -> {
            left.setSelectedIndices(l);
            right.setSelectedIndices(r);
            return null;
        });
    }

    private int selected() throws Exception
    {
        // Packs both selections into one number: left row 1 and right row 1 give 101, and no
        // selection on either side gives -101. This only works while indices stay below 100.
        return Program.onEdt(() -> left.getSelectedIndex() * 100 + right.getSelectedIndex());
    }

    /** Presses the button and waits until the rows differ from before. */
    private List<String> pressAndWait(String button) throws Exception
    {
        return pressAndWait(ae, button);
    }

    private List<String> pressAndWait(java.awt.Container root, String button) throws Exception
    {
        // Snapshots the rows first because the press runs later; a button that leaves the rows
        // unchanged would make this wait time out.
        List<String> before = rows();
        Tm.press(root, button);
        Program.waitFor(() -> !rows().equals(before), 10);
        return rows();
    }

    private void close(int answer) throws Exception
    {
        Program.answer = answer;
        Program.messages.clear();
        // WINDOW_CLOSING is sent later so the close question can block without holding up the test
        // thread; the sleep gives the answer time to take effect before callers check isShowing.
        SwingUtilities.invokeLater(() -> ae.dispatchEvent(new WindowEvent(ae, WindowEvent.WINDOW_CLOSING)));
        Program.waitFor(() -> !Program.messages.isEmpty(), 10);
        Thread.sleep(500);
    }

    @Test
    @Order(1)
    void cancelAndWindowCloseAskFirstAndKeepTheModule() throws Exception
    {
        open();
        assertEquals(List.of("Das Haus ist groß.|The house is big.", "Der Hund|", "|The dog", "Guten Morgen|Good morning",
            "Katzen schlafen|Cats sleep"), rows());
        select(new int[] {0}, new int[] {});
        // Inserting a row counts as a change, so Cancel and closing the window both ask before
        // closing.
        pressAndWait("Insert");

        Program.answer = JOptionPane.NO_OPTION;
        Tm.press(ae, "Cancel");
        Program.waitFor(() -> Program.messages.contains("Close the editor without saving the changes?"), 10);
        Thread.sleep(500);
        assertTrue(ae.isShowing());
        close(JOptionPane.NO_OPTION);
        assertTrue(ae.isShowing());
        close(JOptionPane.YES_OPTION);
        Program.waitFor(() -> !ae.isShowing(), 10);
        // The module still has its five lines, so nothing was saved.
        assertEquals(5, Tm.module("DE", "ae").size());
    }

    @Test
    @Order(2)
    void gapsLinkUnlinkInsertDeleteSplitAndOkSaves() throws Exception
    {
        open();
        Program.answer = JOptionPane.YES_OPTION;
        Tm.press(ae, "Next Gap");
        // Gaps are the rows missing one side: row 1 ("Der Hund|") gives 101 and row 2 ("|The dog")
        // gives 202.
        Program.waitFor(() -> selected() == 101, 10);
        Tm.press(ae, "Next Gap");
        Program.waitFor(() -> selected() == 202, 10);
        Tm.press(ae, "Previous Gap");
        Program.waitFor(() -> selected() == 101, 10);

        // Linking left row 1 with right row 2 fills both gaps, so five rows become four.
        select(new int[] {1}, new int[] {2});
        assertEquals(List.of("Das Haus ist groß.|The house is big.", "Der Hund|The dog", "Guten Morgen|Good morning",
            "Katzen schlafen|Cats sleep"), pressAndWait("Link"));

        // Unlinking rows 2 and 3 splits each pair into a left-only row and a right-only row, so
        // four rows become six.
        select(new int[] {2, 3}, new int[] {});
        assertEquals(List.of("Das Haus ist groß.|The house is big.", "Der Hund|The dog", "|Good morning", "Guten Morgen|",
            "|Cats sleep", "Katzen schlafen|"), pressAndWait("Unlink"));
        // Two rows per side are selected, and the pairs are still restored, with a message
        // containing "one by one".
        select(new int[] {3, 5}, new int[] {2, 4});
        Program.messages.clear();
        assertEquals(List.of("Das Haus ist groß.|The house is big.", "Der Hund|The dog", "Guten Morgen|Good morning",
            "Katzen schlafen|Cats sleep"), pressAndWait("Link"));
        assertTrue(Program.messages.get(0).contains("one by one"), Program.messages.toString());

        select(new int[] {0}, new int[] {});
        // The inserted empty row lands at index 1, below the selected row, and Delete then removes
        // it.
        assertEquals("|", pressAndWait("Insert").get(1));
        select(new int[] {1}, new int[] {});
        assertEquals(4, pressAndWait("Delete").size());

        select(new int[] {0}, new int[] {0});
        // A click count of 2 makes this a double click, which opens the edit dialog for the row.
        SwingUtilities.invokeLater(() -> left.dispatchEvent(new MouseEvent(left, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false)));
        EditDialog edit = Program.window(EditDialog.class, w -> true);
        Program.onEdt(() -> {
            // The caret is set at offset 8, the length of "Das Haus", so Split yields "Das Haus"
            // and "ist groß.", the new row having no English text.
            Program.find(edit, JTextPane.class, t -> true).setCaretPosition("Das Haus".length());
            return null;
        });
        List<String> split = pressAndWait(edit, "Split");
        assertEquals(List.of("Das Haus|The house is big.", "ist groß.|"), split.subList(0, 2));

        Tm.press(ae, "OK");
        Program.waitFor(() -> !ae.isShowing(), 10);
        // OK saves through the TM engine after the window closes: wait for the new content
        List<String> saved = List.of("Das Haus", "ist groß.", "Der Hund", "Guten Morgen", "Katzen schlafen");
        Program.waitFor(() -> saved.equals(Tm.module("DE", "ae")), 10);
        // The split row's missing English is saved as an empty line at index 1.
        Program.waitFor(() -> List.of("The house is big.", "", "The dog", "Good morning", "Cats sleep").equals(Tm.module("EN", "ae")), 10);
    }

    private FindDialog find(String text, boolean... caseWholeSourceTarget) throws Exception
    {
        Tm.press(ae, "Find");
        FindDialog fd = Program.window(FindDialog.class, w -> true);
        Program.onEdt(() -> {
            Program.find(fd, JTextField.class, t -> true).setText(text);
            String[] boxes = {"Match case", "Whole words only", "In source", "In target"};
            for (int i = 0; i < boxes.length; i++)
            {
                String box = boxes[i];
                Program.find(fd, JCheckBox.class, c -> box.equals(c.getText())).setSelected(caseWholeSourceTarget[i]);
            }
            return null;
        });
        return fd;
    }

    /** Presses Find and returns the selected row, or -1 after the end (or beginning) message. */
    private int next(FindDialog fd, String end) throws Exception
    {
        Program.messages.clear();
        Program.onEdt(() -> {
            // The selection is cleared so that a hit shows as a new selected index; the method
            // returns -1 when only the end message arrives.
            left.clearSelection();
            return null;
        });
        Tm.press(fd, "Find");
        Program.waitFor(() -> Program.messages.contains(end) || Program.onEdt(() -> left.getSelectedIndex()) >= 0, 10);
        return Program.onEdt(() -> left.getSelectedIndex());
    }

    @Test
    @Order(3)
    void findWithCaseWholeWordsSidesAndDirectionAndWrap() throws Exception
    {
        String end = "The end of the list was reached.";
        open();
        // "hund" without Match case finds "Der Hund", which is row 2 after the saved split.
        FindDialog fd = find("hund", false, false, true, true);
        assertEquals(2, next(fd, end));
        Program.onEdt(() -> {
            Program.find(fd, JCheckBox.class, c -> "Match case".equals(c.getText())).setSelected(true);
            return null;
        });
        assertEquals(-1, next(fd, end));
        fd.dispose();

        FindDialog whole = find("Hun", false, true, true, true);
        // "Hun" is only part of "Hund", so a whole-word search finds nothing.
        assertEquals(-1, next(whole, end));
        whole.dispose();

        // Searching the target only, "the" matches row 0 "The house is big." and row 2 "The dog";
        // row 1 has no English text.
        FindDialog target = find("the", false, false, false, true);
        assertEquals(0, next(target, end));
        assertEquals(2, next(target, end));
        Program.onEdt(() -> {
            Program.find(target, JRadioButton.class, r -> "Backward".equals(r.getText())).setSelected(true);
            return null;
        });
        // Searching backward from row 2 returns to row 0, and the next press reports the beginning
        // of the list.
        assertEquals(0, next(target, end));
        assertEquals(-1, next(target, "The beginning of the list was reached."));
        target.dispose();

        FindDialog source = find("good", false, false, true, false);
        // With the source side only, "Good morning" in the target does not count.
        assertEquals(-1, next(source, end));
        source.dispose();

        Tm.press(ae, "Wrap");
        // The renderer is checked by class simple name, because the renderer classes are not
        // imported here.
        Program.waitFor(() -> Program.onEdt(() -> left.getCellRenderer().getClass().getSimpleName().equals("MultiLineCellRenderer")), 10);
        Tm.press(ae, "Unwrap");
        Program.waitFor(() -> Program.onEdt(() -> left.getCellRenderer().getClass().getSimpleName().equals("SingleLineCellRenderer")), 10);
        close(JOptionPane.YES_OPTION);
        Program.waitFor(() -> !ae.isShowing(), 10);
        assertFalse(ae.isShowing());
    }

    @Test
    @Order(4)
    void linkWithRowsSelectedOnOneSideOnlyKeepsTheirText() throws Exception
    {
        open();
        List<String> before = rows();
        // This row comes from the split saved by the second test.
        assertEquals("ist groß.|", before.get(1));
        select(new int[] {1}, new int[] {});
        // pressAndWait is not used because no row change is expected here.
        Tm.press(ae, "Link");
        assertEquals(before, rows());
        close(JOptionPane.YES_OPTION);
        Program.waitFor(() -> !ae.isShowing(), 10);
    }
}
