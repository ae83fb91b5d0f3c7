/*
 * Shows workspace items in a Swing tree whose renderer draws each IDASTreeItem with the icon that
 * the item returns for its expanded state, and gives leaves a tooltip. The renderer writes that
 * icon into the tree's shared icon field before it hands over to DefaultTreeCellRenderer, whose
 * icon getters are overridden to read the field back, so the field holds the icon of the cell
 * being rendered. Editing goes through a DASTreeCellEditor built in the constructor and is allowed
 * only for paths at least three levels deep; the editor's duplicate-folder error dialog is set up
 * through the tree.
 */
package Gui.DAS;

import BO.DAS.DASDocument;
import BO.DAS.IDASTreeItem;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class DASTree extends JTree {
    Icon icon; // must be accessible by the cell renderer
    DASTreeCellEditor dasTreeCellEditor;
    ResourceBundle m_resources;

    interface Marker {
    }

    private static class _Renderer extends DefaultTreeCellRenderer {
        private IDASTreeItem value;
        private boolean expanded;
        private final DASTree owner;

        private _Renderer(DASTree owner) {
            this.owner = owner;
        }

        public Icon getClosedIcon() {
            return owner.icon;
        }

        public Icon getLeafIcon() {
            return owner.icon;
        }

        public Icon getOpenIcon() {
            return owner.icon;
        }

        public Icon getDefaultClosedIcon() {
            return owner.icon;
        }

        public Icon getDefaultLeafIcon() {
            return owner.icon;
        }

        public Icon getDefaultOpenIcon() {
            return owner.icon;
        }

        private Icon iconifyValue() {
            return value != null ? value.getIcon(expanded) : null;
        }

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                boolean leaf, int row, boolean hasFocus) {
            // Cleared first so that a value which is not an IDASTreeItem renders with a null icon
            // rather than with the icon of the previous cell.
            this.value = null;
            this.expanded = expanded;
            if (value instanceof IDASTreeItem) {
                this.value = (IDASTreeItem) value;
            }
            owner.icon = iconifyValue(); // the icon getters above return this value for the current cell

            // The superclass fetches its icon through the overridden getters, so owner.icon has to
            // be set before this call or the cell would show a stale icon.
            Component renderer = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            if (leaf) {
                if (value instanceof DASDocument) {
                    // Document tooltips are built by getTip from two localized labels, the source
                    // file label and the direction label.
                    String srcFileStr = owner.m_resources.getString("IDS_SOURCE_FILE");
                    String dirStr = owner.m_resources.getString("IDS_DIRECTION");
                    setToolTipText(((DASDocument) value).getTip(srcFileStr, dirStr));
                } else {
                    setToolTipText(value.toString());
                }
            } else {
                setToolTipText(null);
            }
            renderer.setForeground(sel ? textSelectionColor : textNonSelectionColor);
            renderer.setBackground(sel ? backgroundSelectionColor : backgroundNonSelectionColor);
            return renderer;
        }
    }

    public DASTree(TreeModel model, boolean selectable, ResourceBundle res) {
        super(model);
        m_resources = res;
        if (!selectable) {
            // With a null model, Swing installs an empty selection model, so no row of the tree
            // can be selected.
            setSelectionModel(null);
        }
        setCellRenderer(new _Renderer(this));
        dasTreeCellEditor = new DASTreeCellEditor(this);
        setCellEditor(dasTreeCellEditor);
    }

    /**
     * Example: the root has a path count of 1 and its children 2, so only their children and
     * deeper items return true.
     */
    public boolean isPathEditable(TreePath path) {
        return path.getPathCount() >= 3; // only items from the third level down can be edited
    }

    public void setDuplicateFolderErrorDialog(Component parentComponent, String duplicateFolderErrorMessage,
            String errorDialogTitle) {
        dasTreeCellEditor.setDuplicateFolderErrorDialog(parentComponent, duplicateFolderErrorMessage,
                errorDialogTitle);
    }
}
