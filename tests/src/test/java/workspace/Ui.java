package workspace;

import BO.DAS.IDASTreeItem;

import Gui.DAS.DASPanel;
import Gui.DAS.DASTree;
import Gui.Frm.FrameworkBase;

import harness.Program;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/** What the workspace tests do as a user: select, press keys, choose menu items. */
final class Ui
{
    private Ui()
    {
    }

    static DASTree tree(FrameworkBase frame, boolean upper)
    {
        DASPanel das = Program.find(frame, DASPanel.class, d -> true);
        List<DASTree> trees = new ArrayList<>();
        Program.find(das, DASTree.class, t -> !trees.add(t));
        return trees.get(upper ? 0 : 1);
    }

    /** The child of the node with the name, or null. */
    static DefaultMutableTreeNode child(TreeNode parent, String name)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            if (name.equals(String.valueOf(parent.getChildAt(i))))
            {
                return (DefaultMutableTreeNode) parent.getChildAt(i);
            }
        }
        return null;
    }

    static List<String> names(TreeNode parent)
    {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            names.add(String.valueOf(parent.getChildAt(i)));
        }
        return names;
    }

    static DefaultMutableTreeNode documents(JTree tree)
    {
        return child((TreeNode) tree.getModel().getRoot(), "Workspace Documents");
    }

    /** Selects the nodes as clicks (the others with Ctrl) would. */
    static void select(JTree tree, DefaultMutableTreeNode... nodes) throws Exception
    {
        Program.onEdt(() -> {
            TreePath[] paths = new TreePath[nodes.length];
            for (int i = 0; i < nodes.length; i++)
            {
                paths[i] = new TreePath(nodes[i].getPath());
            }
            tree.setSelectionPaths(paths);
            return null;
        });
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
