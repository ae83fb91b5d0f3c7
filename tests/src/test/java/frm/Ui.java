package frm;

import harness.Program;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/** Dialogs, popups and a recording stand-in editor for the tests of this package. */
final class Ui
{
    private Ui()
    {
    }

    /** A script in the working folder that appends its name and arguments to launched.txt. */
    static File recorder(String name) throws Exception
    {
        File script = new File(name).getAbsoluteFile();
        Files.writeString(script.toPath(), "#!/bin/sh\necho \"$(basename \"$0\") $*\" >> '" + new File("launched.txt").getAbsolutePath() + "'\n");
        script.setExecutable(true);
        return script;
    }

    /** Waits until a recorder wrote the line. */
    static void launched(String line) throws Exception
    {
        File log = new File("launched.txt");
        Program.waitFor(() -> log.exists() && Files.readAllLines(log.toPath()).contains(line), 20);
    }

    /** Waits for a message box, closes it and returns its text. */
    static String message() throws Exception
    {
        JDialog box = Program.window(JDialog.class, d -> Program.find(d, JOptionPane.class, p -> true) != null);
        JOptionPane pane = Program.find(box, JOptionPane.class, p -> true);
        Program.onEdt(() -> { pane.setValue(JOptionPane.OK_OPTION); return null; });
        return String.valueOf(pane.getMessage());
    }

    /** Presses the dialog's button and waits until the dialog is hidden. */
    static void press(JDialog dialog, String button) throws Exception
    {
        JButton b = Program.find(dialog, JButton.class, x -> button.equals(x.getText()));
        Program.onEdt(() -> { b.doClick(); return null; });
        Program.waitFor(() -> !dialog.isShowing(), 20);
    }

    /** The components of the type below root, depth first. */
    static <T> List<T> all(Container root, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents())
        {
            if (type.isInstance(c))
            {
                found.add(type.cast(c));
            }
            if (c instanceof Container)
            {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    /** The item with the text of a showing popup menu, or null. */
    static JMenuItem popupItem(String text)
    {
        for (Window w : Window.getWindows())
        {
            JPopupMenu popup = Program.find(w, JPopupMenu.class, JPopupMenu::isShowing);
            if (popup != null)
            {
                return Program.find(popup, JMenuItem.class, i -> text.equals(i.getText()));
            }
        }
        return null;
    }
}
