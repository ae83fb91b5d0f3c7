package Gui.TMSettings;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

//-----------------------------------------------------------------------------
/**
    This class is the model of the TM parameter tree.
    */
public class TMTreeModel extends DefaultTreeModel
{
    /**
     * TMParameterTree.refresh() casts the tree's model to this type.
     */
    public TMTreeModel(TreeNode root)
    {
        super(root);
    }

    public TMTreeModel(TreeNode root, boolean asksAllowsChildren)
    {
        super(root, asksAllowsChildren);
    }
}
