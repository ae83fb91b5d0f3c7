package Gui.MTSettings;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * <p>Title: MTTreeModel</p>
 * <p>Description: Das Modell für den Parameterbaum</p>
 */
public class MTTreeModel extends DefaultTreeModel {
    /**
     * Konstruktor
     * @param root die Wurzel
     */
    public MTTreeModel(TreeNode root) {
        // MTParameterTree.refresh casts its model to this type, so parameter trees must be built
        // on it.
        super(root);
    }

    /**
     * Konstruktor
     * @param root die Wurzel
     * @param askAllowsChildren ob Knoten nach getAllowsChildren gefragt werden
     */
    public MTTreeModel(TreeNode root, boolean askAllowsChildren) {
        super(root,askAllowsChildren);
    }
}
