package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.DAS.IDASTreeItem;
import BO.ParamManager.IParamDescription;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;
import BO.ParamManager.ParamValue;

import Gui.Frm.FrameworkBase;
import Gui.MTSettings.MTPanel;
import Gui.MTSettings.MTParameterTree;
import Gui.OperationArea.OperationArea;
import Gui.ParamEditor.EditorEnumeration;
import Gui.ParamEditor.EditorNumber;
import Gui.ParamEditor.EditorText;

import harness.Program;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** The MT settings page on a workspace document (behind the granted licence). */
class MtSettingsTest
{
    @Test
    void editResetAndPersistParameters() throws Exception
    {
        Program.seed();
        for (String lang : new String[] { "DE", "EN" })
        {
            Files.createDirectories(new File("engines/memory/DEEN/" + lang).toPath());
            Files.write(new File("engines/memory/DEEN/" + lang + "/m.wrd").toPath(), "house\n".getBytes());
        }
        Program.startDts();
        FrameworkBase frame = Program.start(true);
        // The memory modules of the store are listed from the start.
        List<String> modules = new ArrayList<>();
        for (ParamValue v : ParamManager.getInstanceNoCreate().getParameter("MEMORY_MODULES").getPossibleValues())
        {
            if (v != null) // the folder's own place
            {
                modules.add(v.getInternalName());
            }
        }
        assertEquals(List.of("m"), modules);
        File input = new File("en.txt");
        Files.write(input.toPath(), "The house is old.\n".getBytes());
        IDASTreeItem doc = Jobs.importDocument(frame, input);
        Jobs.choose(frame, "Edit Parameters");
        OperationArea oa = Program.find(frame, OperationArea.class, o -> true);
        Program.waitFor(() -> Program.onEdt(() -> oa.getSelectedComponent() instanceof MTPanel), 10);

        // Choice lists carry the names of the display language.
        List<String> areas = new ArrayList<>();
        for (ParamValue v : ParamManager.getInstanceNoCreate().getParameter("SUBJECT_AREAS").getPossibleValues())
        {
            areas.add(v.getResourceId());
        }
        assertTrue(areas.contains("Economy"), areas.toString());

        // The number editor reports its limit and passes an allowed value to the document.
        EditorNumber._NumberField priority = editor(frame, "PRIORITY");
        Program.onEdt(() -> { priority.setText("9"); return null; });
        assertTrue(Program.messages.contains("The maximum value is 3."), Program.messages.toString());
        Program.onEdt(() -> { priority.setText("3"); return null; });
        assertEquals("3", doc.getAttribute("PRIORITY").getValues()[0]);
        // A digit deleted with backspace reaches the document too.
        Program.key(priority, java.awt.event.KeyEvent.VK_ENTER, '\n');
        EditorNumber._NumberField timeout = editor(frame, "DTS_TIMEOUT");
        Program.onEdt(() -> { timeout.setText("50"); return null; });
        Program.key(timeout, java.awt.event.KeyEvent.VK_BACK_SPACE, '\b');
        assertEquals("5", Program.onEdt(timeout::getText));
        assertEquals("5", doc.getAttribute("DTS_TIMEOUT").getValues()[0]);
        Program.key(timeout, java.awt.event.KeyEvent.VK_ENTER, '\n');

        editor(frame, "CREATE_GLOSSARY");
        assertEquals("true", doc.getAttribute("CREATE_GLOSSARY").getValues()[0]);

        // The member editor's choice list passes the chosen direction to the document.
        MTPanel mt = Program.find(frame, MTPanel.class, p -> true);
        open(mt, "TRANSLATION_DIRECTION");
        javax.swing.JComboBox<?> combo = Program.onEdt(() -> Program.find(mt, javax.swing.JComboBox.class, JComboBox::isShowing));
        Program.onEdt(() -> { combo.setSelectedIndex(1); return null; });
        assertEquals("GERMAN-ENGLISH", doc.getAttribute("TRANSLATION_DIRECTION").getValues()[0]);
        Program.onEdt(() -> { combo.setSelectedIndex(0); return null; });
        assertEquals("ENGLISH-GERMAN", doc.getAttribute("TRANSLATION_DIRECTION").getValues()[0]);
        Program.key(combo, java.awt.event.KeyEvent.VK_ENTER, '\n'); // Enter ends the edit

        // The text editor drops file-name characters and passes the text to the document.
        open(mt, "OUTPUT_TREES");
        JTextField trees = Program.onEdt(() -> Program.find(mt, EditorText.ModuleNameTextField.class, JTextField::isShowing));
        Program.onEdt(() -> { trees.setText("(MIR)"); trees.replaceSelection("|"); return null; });
        assertEquals("(MIR)", doc.getAttribute("OUTPUT_TREES").getValues()[0]);
        Program.key(trees, java.awt.event.KeyEvent.VK_ENTER, '\n');

        // The file editor's chooser passes the chosen target to the document.
        File target = new File("chosen.txt").getCanonicalFile();
        Program.chooserAnswer = new File[] { target };
        open(mt, "TARGET_FILE");
        Program.waitFor(() -> target.getPath().equals(doc.getAttribute("TARGET_FILE").getValues()[0]), 10);
        Program.chooserAnswer = null;

        // The multimember dialog on the language pair tab passes the chosen subject area to the document.
        Program.onEdt(() -> { Program.find(mt, javax.swing.JTabbedPane.class, t -> true).setSelectedIndex(1); return null; });
        open(mt, "SUBJECT_AREAS");
        javax.swing.JDialog dialog = Program.window(javax.swing.JDialog.class, javax.swing.JDialog::isModal);
        String area = Program.onEdt(() -> {
            JTree areaTree = Program.find(dialog, JTree.class, t -> true);
            areaTree.setSelectionRow(areaTree.getRowCount() - 1);
            Program.find(dialog, javax.swing.JButton.class, b -> "Ok".equals(b.getText())).doClick();
            return ((BO.ParamManager.IParamMultiMemberParser._Item) areaTree.getSelectionPath().getLastPathComponent()).getInternalName();
        });
        assertEquals(area, doc.getAttribute("SUBJECT_AREAS").getValues()[0]);

        // The enumeration editor's choice list passes the chosen value to the document.
        open(mt, "TEXT_IN_SECOND_PERSON");
        JComboBox<?> person = Program.onEdt(() -> Program.find(mt, JComboBox.class, c -> c.isShowing() && SwingUtilities.getAncestorOfClass(EditorEnumeration.class, c) != null));
        Program.onEdt(() -> { person.setSelectedIndex(1); return null; });
        assertEquals("SG", doc.getAttribute("TEXT_IN_SECOND_PERSON").getValues()[0]);
        Program.onEdt(() -> { Program.find(mt, javax.swing.JTabbedPane.class, t -> true).setSelectedIndex(0); return null; });

        // Reset brings back the default.
        Jobs.choose(frame, "Reset Parameters");
        Program.waitFor(() -> "2".equals(doc.getAttribute("PRIORITY").getValues()[0]), 10);
        assertEquals("false", doc.getAttribute("CREATE_GLOSSARY").getValues()[0]);

        EditorNumber._NumberField again = editor(frame, "PRIORITY");
        Program.onEdt(() -> { again.setText("1"); return null; });
        Program.exit(frame);
        String saved = null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("mt.state")))
        {
            for (Param p : (Param[]) in.readObject())
            {
                saved = p.getName().equals("PRIORITY") ? p.getValues()[0] : saved;
            }
        }
        assertEquals("1", saved);
    }

    /** Double-clicks the parameter in the MT page's tree (a boolean toggles) and returns the number field. */
    private static EditorNumber._NumberField editor(FrameworkBase frame, String name) throws Exception
    {
        MTPanel mt = Program.find(frame, MTPanel.class, p -> true);
        JTree tree = open(mt, name);
        return Program.onEdt(() -> Program.find(tree, EditorNumber._NumberField.class, f -> true));
    }

    /** Double-clicks the parameter in the shown tree of the MT page, later on the event thread (an editor may open a modal dialog). */
    private static JTree open(MTPanel mt, String name) throws Exception
    {
        JTree shown = Program.onEdt(() -> {
            JTree tree = Program.find(mt, MTParameterTree.class, t -> t.isShowing());
            for (int r = 0; r < tree.getRowCount(); r++)
            {
                tree.expandRow(r);
                TreePath path = tree.getPathForRow(r);
                Object o = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
                if (o instanceof IParamDescription && name.equals(((IParamDescription) o).getInternalName()))
                {
                    java.awt.Rectangle b = tree.getPathBounds(path);
                    javax.swing.SwingUtilities.invokeLater(() -> {
                        for (int id : new int[] { java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED })
                        {
                            tree.dispatchEvent(new java.awt.event.MouseEvent(tree, id, System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON1_DOWN_MASK,
                                b.x + b.width / 2, b.y + b.height / 2, 2, false, java.awt.event.MouseEvent.BUTTON1));
                        }
                    });
                    return tree;
                }
            }
            throw new AssertionError("no parameter " + name);
        });
        Program.onEdt(() -> null); // the clicks have run, or their modal dialog is up
        return shown;
    }
}
