/*
 * Drives the whole program: it configures two recorder scripts through Options ▸ External Editors,
 * imports a document, and checks that the toolbar, the Edit menu and the workspace popup each
 * launch the right script on the right file. File choosers are answered by the harness's dialog
 * watcher from Program.chooserAnswer, which must be set before the click that opens the chooser.
 * Each launch is checked through the line the recorder appends to launched.txt; the config file is
 * read back to check what OK stored.
 */
package frm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;

import harness.Program;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * Options ▸ External Editors, then editing a workspace document's files with the configured
 * programs from the toolbar, the Edit menu and the workspace popup.
 */
class ExternalEditorsTest
{
    @Test
    void configuredEditorsOpenTheDocumentsFiles() throws Exception
    {
        Program.seed();
        File text = Ui.recorder("text.sh");
        File html = Ui.recorder("html.sh");
        // the scratchpad file of an earlier session
        Files.writeString(new File("scratchpad.txt").toPath(), "");
        Program.startDts();
        FrameworkBase frame = Program.start(true);

        // Options ▸ External Editors: browse for the text editor, type the HTML editor, OK
        Program.click(Program.menuItem(frame, 4, "External Editors"));
        JDialog dialog = Program.window(JDialog.class, d -> "External Editors".equals(d.getTitle()));
        // The seeded config is expected to give no PDF row, unlike EditorRulesTest, which turns
        // the Pdf2Html component on.
        assertNull(Program.find(dialog, JLabel.class, l -> l.getText().startsWith("PDF")));
        Program.chooserAnswer = new File[] { text };
        Program.click(Program.find(dialog, JButton.class, b -> "Choose the text editor".equals(b.getToolTipText())));
        List<JTextField> fields = Ui.all(dialog, JTextField.class);
        // The chooser is answered asynchronously, one watcher poll after it shows, hence the wait;
        // the field then holds the canonical path, whereas the typed HTML path below is stored
        // exactly as typed.
        Program.waitFor(() -> text.getCanonicalPath().equals(fields.get(0).getText()), 20);
        Program.onEdt(() -> { fields.get(1).setText(html.getPath()); return null; });
        Ui.press(dialog, "OK");
        TaggedFileWrapper config = new TaggedFileWrapper(Program.CONFIG);
        assertEquals(text.getCanonicalPath(), config.getFirstValue("settings", "External_Text_Editor"));
        assertEquals(html.getPath(), config.getFirstValue("settings", "External_HTML_Editor"));

        // Cancel brings back what OK saved
        Program.click(Program.menuItem(frame, 4, "External Editors"));
        JDialog again = Program.window(JDialog.class, d -> "External Editors".equals(d.getTitle()));
        // Uses the fields of the first opening, so this relies on the dialog showing the same text
        // fields again.
        Program.onEdt(() -> { fields.get(0).setText("other"); return null; });
        Ui.press(again, "Cancel");
        assertEquals(text.getCanonicalPath(), fields.get(0).getText());

        // a document in the workspace, selected
        File doc = new File("doc.txt").getAbsoluteFile();
        Files.writeString(doc.toPath(), "The house is red.\n");
        JTree tree = Program.tree(frame, true);
        Program.select(tree, new String[] { "Workspace Documents" });
        Program.chooserAnswer = new File[] { doc };
        Program.click(Program.menuItem(frame, 0, "Import Documents"));
        // select waits until the import has added the node; its path is kept to locate the row for
        // the popup click.
        TreePath path = new TreePath(Program.select(tree, new String[] { "Workspace Documents", "doc.txt" }).getPath());

        // source from the toolbar
        JButton source = Program.find(FrameworkBase.getToolBar(), JButton.class, b -> "Edit Source Document".equals(b.getToolTipText()));
        // The button is enabled only after the selection reaches it, so the test waits rather than
        // clicking at once.
        Program.waitFor(source::isEnabled, 20);
        Program.onEdt(() -> { source.doClick(); return null; });
        Ui.launched("text.sh " + doc);

        // target from the Edit menu, enabled once the file is there
        File target = new File("doc_DE.txt").getAbsoluteFile();
        Files.writeString(target.toPath(), "Das Haus ist rot.\n");
        JMenuItem edit = Program.menuItem(frame, 1, "Edit Target Document");
        Program.waitFor(edit::isEnabled, 20);
        Program.click(edit);
        Ui.launched("text.sh " + target);

        // glossary from the workspace popup, in the HTML editor
        File glossary = new File("doc_DE.glo").getAbsoluteFile();
        Files.writeString(glossary.toPath(), "<glossary/>\n");
        Program.onEdt(() -> {
            Rectangle row = tree.getPathBounds(path);
            // A release of the right button 5 pixels inside the row, flagged as popup trigger; the
            // tree opens its popup on this event.
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, row.x + 5, row.y + 5, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        Program.waitFor(() -> Ui.popupItem("Edit Glossary") != null, 20);
        Program.onEdt(() -> { Ui.popupItem("Edit Glossary").doClick(); return null; });
        // A .glo file opens in the HTML editor, not in the text editor that handled both .txt
        // files.
        Ui.launched("html.sh " + glossary);

        // Ends the run through File ▸ Exit, with System.exit caught by the harness.
        Program.exit(frame);
    }
}
