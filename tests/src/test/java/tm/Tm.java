package tm;

import Gui.Frm.FrameworkBase;

import harness.Program;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.JTree;

/** Test helpers of the translation-memory jobs: module paths, the store, the name dialog. */
final class Tm
{
    private Tm()
    {
    }

    /** Waits for the module name dialog, types the name and presses Ok. */
    static void answerName(String name) throws Exception
    {
        JDialog dlg = Program.window(JDialog.class, d -> Program.find(d, JTextField.class, f -> true) != null);
        Program.onEdt(() -> {
            Program.find(dlg, JTextField.class, f -> true).setText(name);
            Program.find(dlg, JButton.class, b -> "Ok".equals(b.getText())).doClick();
            return null;
        });
    }

    /** Selects the DEEN module, renames it in place through the menu item and waits until the store holds the new name. */
    static void rename(JTree tree, javax.swing.JMenuItem item, String from, String to) throws Exception
    {
        Program.select(tree, modulePath(from));
        Program.click(item);
        Program.waitFor(() -> Program.onEdt(() -> tree.isEditing()), 10);
        Program.onEdt(() -> {
            Program.find(tree, JTextField.class, f -> true).setText(to);
            return tree.stopEditing();
        });
        Program.waitFor(() -> module("EN", to) != null, 10);
    }

    /** The tree path of the DEEN folder of the Translation Memory root. */
    static final String[] DEEN = {"Translation Memory", "DEEN"};

    /** The tree path of a module in the DEEN folder. */
    static String[] modulePath(String name)
    {
        return new String[] {DEEN[0], DEEN[1], name};
    }

    /** The name of the selected tree node. */
    static String selected(JTree tree) throws Exception
    {
        return Program.onEdt(() -> String.valueOf(tree.getSelectionPath().getLastPathComponent()));
    }

    /** Writes the modules alpha (with a repeated pair) and beta into the store. */
    static void writeModules() throws Exception
    {
        write("engines/memory/DEEN/DE/alpha.wrd", "Das Haus", "Der Hund", "Das Haus");
        write("engines/memory/DEEN/EN/alpha.wrd", "The house", "The dog", "The house");
        write("engines/memory/DEEN/DE/beta.wrd", "Die Katze");
        write("engines/memory/DEEN/EN/beta.wrd", "The cat");
    }

    /** The lines of a module's file of the store in the working folder. */
    static List<String> module(String lang, String name) throws Exception
    {
        File f = new File("engines/memory/DEEN/" + lang + "/" + name + ".wrd");
        return f.isFile() ? Files.readAllLines(f.toPath(), StandardCharsets.UTF_8) : null;
    }

    static void write(String path, String... lines) throws Exception
    {
        File f = new File(path);
        f.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(f.toPath(), String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Clicks the button with the text below the root, later on the event thread (it may open a modal dialog). */
    static void press(java.awt.Container root, String text)
    {
        JButton b = Program.find(root, JButton.class, x -> text.equals(x.getText()));
        javax.swing.SwingUtilities.invokeLater(b::doClick);
    }

    /** The menu item of the TM settings page with the text (the workspace has items of the same names). */
    static javax.swing.JMenuItem tmItem(FrameworkBase frame, int menu, String text)
    {
        return Program.find(frame.getJMenuBar().getMenu(menu), javax.swing.JMenuItem.class, i -> text.equals(i.getText())
            && i.getActionListeners().length > 0 && i.getActionListeners()[0].getClass().getName().startsWith("Gui.TMSettings."));
    }
}
