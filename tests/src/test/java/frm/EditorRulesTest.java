/*
 * Checks EditorManager on its own, without a main window or engines: each file type launches its
 * recorder script, three bad selections give their messages, and dialog edits saved by OK are read
 * by a freshly built manager. The document the manager sees is a proxy that answers
 * getSatelliteLink with the static link field, so each step sets link, clicks a menu item on the
 * event thread, then waits either for the recorder's line in launched.txt or for a message box.
 * The cases run in order on one working folder, and the later steps depend on the files and config
 * written by the earlier ones.
 */
package frm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import BO.DAS.IDASTreeItem;

import Gui.DAS.IDAS;
import Gui.EditorManager.EditorManager;
import Gui.Frm.Framework;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;

import harness.Program;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The editor manager's rules, without the engines: the editor is chosen by the file's type, the
 * failures give their messages, and what OK saves is read back at the next start.
 */
class EditorRulesTest
{
    /**
     * Read by the proxy's handler when a clicked item runs on the event thread, and set by the
     * test thread between clicks; null stands for a document with no file.
     */
    private static volatile String link;

    @Test
    void editorByTypeMessagesAndConfigRoundTrip() throws Exception
    {
        Program.seed();
        new File("editors dir").mkdir();
        TaggedFileWrapper config = new TaggedFileWrapper(Program.CONFIG);
        // With this component on, the dialog below is expected to show a PDF editor row;
        // ExternalEditorsTest, which does not set it, expects no PDF row.
        config.writeValue("Components", "Pdf2Html", "true");
        for (String type : List.of("Text", "HTML", "RTF", "PDF"))
        {
            config.writeValue("settings", "External_" + type + "_Editor", Ui.recorder("editors dir/" + type + ".sh").getPath());
        }
        // Written before any manager is built, since initialize reads the editors from this file.
        config.flush();
        new Framework(Program.CONFIG);
        EditorManager first = editorManager();

        // one file of each type code the editor is chosen by: 1 text, 2 HTML, 5 XML (HTML editor), 3 RTF, 4 PDF
        String[][] cases = { { "a.txt", "Text" }, { "a.htm", "HTML" }, { "a.glo", "HTML" }, { "a.rtf", "RTF" }, { "a.pdf", "PDF" } };
        for (String[] c : cases)
        {
            // The file must exist: a link to a missing file gives "The file was not found."
            // instead of a launch.
            File file = new File("docs", c[0]).getAbsoluteFile();
            file.getParentFile().mkdir();
            file.createNewFile();
            link = file.getPath();
            Program.click(item(first, 1, "Edit Source Document"));
            // Waits for, e.g., "HTML.sh /…/docs/a.glo"; earlier lines stay in the log, but each
            // case expects a different line.
            Ui.launched(c[1] + ".sh " + file);
        }

        link = null;
        Program.click(item(first, 1, "Edit Target Document"));
        assertEquals("The document has no such file yet.", Ui.message());
        link = new File("missing.txt").getAbsolutePath();
        Program.click(item(first, 1, "Edit Glossary"));
        assertEquals("The file was not found.", Ui.message());
        // An existing file whose type has no editor setting, unlike the missing file just before.
        link = new File("docs", "a.sel").getAbsolutePath();
        new File(link).createNewFile();
        Program.click(item(first, 1, "Edit Unknown Words"));
        assertEquals("No external editor is set for this file format.", Ui.message());

        // the PDF row is there; OK saves a text editor that cannot start, Cancel restores the PDF path
        Program.click(item(first, 0, "External Editors"));
        JDialog dialog = Program.window(JDialog.class, d -> "External Editors".equals(d.getTitle()));
        assertNotNull(Program.find(dialog, JLabel.class, l -> "PDF editor :".equals(l.getText())));
        List<JTextField> fields = Ui.all(dialog, JTextField.class);
        // Field 3 is taken as the PDF path, the value Cancel must restore below.
        String pdf = fields.get(3).getText();
        // OK saves a path that exists nowhere; the new manager below must then report that the
        // editor could not start.
        Program.onEdt(() -> { fields.get(0).setText("/no/such/editor"); return null; });
        Ui.press(dialog, "OK");
        Program.click(item(first, 0, "External Editors"));
        JDialog again = Program.window(JDialog.class, d -> "External Editors".equals(d.getTitle()));
        // Edits a field found in the first opening, so this relies on the second opening showing
        // the same text fields.
        Program.onEdt(() -> { fields.get(3).setText("other"); return null; });
        Ui.press(again, "Cancel");
        assertEquals(pdf, fields.get(3).getText());

        // read back by the next start
        EditorManager next = editorManager();
        link = new File("docs", "a.txt").getAbsolutePath();
        Program.click(item(next, 1, "Edit Source Document"));
        assertEquals("The external editor could not be started. Check its path under External Editors.", Ui.message());
        link = new File("docs", "a.pdf").getAbsolutePath();
        // Removes the log so the "PDF.sh" line from the first loop cannot satisfy the wait below.
        new File("launched.txt").delete();
        Program.click(item(next, 1, "Edit Source Document"));
        Ui.launched("PDF.sh " + link);
    }

    /** An editor manager started as the main window starts it, on a workspace selecting the link. */
    private static EditorManager editorManager()
    {
        // Only getSatelliteLink gets an answer; every other method of the proxy returns null.
        IDASTreeItem document = (IDASTreeItem) Proxy.newProxyInstance(EditorRulesTest.class.getClassLoader(),
            new Class[] { IDASTreeItem.class }, (p, m, a) -> m.getName().equals("getSatelliteLink") ? link : null);
        IDAS das = (IDAS) Proxy.newProxyInstance(EditorRulesTest.class.getClassLoader(), new Class[] { IDAS.class },
            (p, m, a) -> m.getName().equals("getSelection") ? new IDASTreeItem[] { document } : null);
        EditorManager manager = new EditorManager();
        // English, so the messages match the texts asserted above.
        manager.setLocale(Locale.ENGLISH);
        manager.initialize(Program.CONFIG, das);
        return manager;
    }

    /**
     * Menu 0 holds External Editors and menu 1 the Edit items, as the calls above use them.
     */
    private static JMenuItem item(EditorManager manager, int menu, String text)
    {
        IComponentMenu[] menus = manager.getMenus();
        return Program.find(menus[menu].getMenu(), JMenuItem.class, i -> text.equals(i.getText()));
    }
}
