package workspace;

import BO.DAS.IDASTreeItem;

import Gui.Frm.FrameworkBase;

import harness.Program;

import java.awt.event.ActionEvent;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreeNode;

/** What the workspace tests do as a user: press keys, type names, choose menu items; the paths of documents. */
final class Ui
{
    private Ui()
    {
    }

    /** The tree path of "Workspace Documents", or of the node at the names below it. */
    static String[] documents(String... names)
    {
        String[] path = new String[names.length + 1];
        path[0] = "Workspace Documents";
        System.arraycopy(names, 0, path, 1, names.length);
        return path;
    }

    /** F2 as the tree binds it. */
    static void f2(JTree tree) throws Exception
    {
        Program.onEdt(() -> {
            Object name = tree.getInputMap().get(KeyStroke.getKeyStroke("F2"));
            tree.getActionMap().get(name).actionPerformed(new ActionEvent(tree, ActionEvent.ACTION_PERFORMED, "F2"));
            return null;
        });
    }

    /** Types the name into the open in-place editor and presses Enter; true if editing ended. */
    static boolean typeName(JTree tree, String name) throws Exception
    {
        Program.waitFor(() -> Program.onEdt(tree::isEditing), 10);
        return Program.onEdt(() -> {
            Program.find(tree, JTextField.class, f -> true).setText(name);
            return tree.getCellEditor().stopCellEditing();
        });
    }

    static void menu(FrameworkBase frame, int menu, String text) throws Exception
    {
        Program.messages.clear();
        Program.click(Program.menuItem(frame, menu, text));
        Program.onEdt(() -> null);
    }

    static String attribute(TreeNode node, String name)
    {
        return ((IDASTreeItem) node).getAttribute(name).getValues()[0];
    }
}
