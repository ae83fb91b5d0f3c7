package Gui.DAS;

import BO.DAS.DASDirectory;
import BO.DAS.DASTMDocument;
import BO.DAS.IDASTreeItem;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;

/**
 * An editor available on DAS Documents and DAS Folders.
 */
class DASTreeCellEditor extends DefaultCellEditor implements TreeCellEditor
{
    DASTree m_tree; 
    IDASTreeItem item = null;
    JTextField editField;
    Component parentComponent;
    String duplicateFolderErrorMessage = "";
    String errorDialogTitle = "";

    public DASTreeCellEditor (DASTree tree)
    {
        // The editor component is always a text field, so the cast to JTextField on the editor
        // component below holds.
        super (new AdjustingTextField ());

        m_tree = tree;
        editField  = (JTextField)(super.editorComponent);
        // Mouse events with fewer than two clicks never start editing; see isCellEditable.
        setClickCountToStart (2);
    }

    /**
     * Sets the duplicate Folder error dialog.
     * @param parent Makes the dialog modal
     * @param duplicateFolderErrorMessage The error message for 
     *         dialog.
     * @param errorDialogTitle The error dialog title.
     */
    public void setDuplicateFolderErrorDialog ( Component parent, 
                                                String duplicateFolderErrorMessage, 
                                                String errorDialogTitle )
    {
        parentComponent = parent;
        this.duplicateFolderErrorMessage = duplicateFolderErrorMessage;
        this.errorDialogTitle = errorDialogTitle;
    }

    /**
     * Returns the value currently in the editor.
     * @return The inline IDASTreeItem.
     */
    public Object getCellEditorValue () 
    {
        // Returns the edited tree item rather than the typed text; stopCellEditing has already
        // applied the new name to it.
        return item;
    }

    
  /**
   * Checks if the event is appropriate to start editing.
   * @param anEvent The mouse event.
   * @return true if editable.
   */
    public boolean isCellEditable (EventObject anEvent) 
    {
        boolean editable = false;

        // Requires 2 slow mouse clicks or F2 to edit a cell
        // 1st click: select the row; 2nd click: put focus in editable cell
        if ((anEvent instanceof MouseEvent) && 
            (((MouseEvent)anEvent).getClickCount() < getClickCountToStart())) 
            editable = false;
        else if (item != null && !( anEvent instanceof MouseEvent ) &&
                 (( item instanceof DASDirectory ) ||
                  ( item instanceof DASTMDocument && 
                    !( anEvent instanceof MouseEvent ))))
            editable = true;
        else 
        {
            // Falls back to the current selection when the cached item does not qualify. The
            // selected node must implement IDASTreeItem.
            item = ( IDASTreeItem ) 
                m_tree.getSelectionPath().getLastPathComponent();
            // Folders can be edited by mouse or otherwise, but documents only through non-mouse
            // events.
            if ( item != null &&
                 (   ( item instanceof DASDirectory ) || 
                     ( item instanceof DASTMDocument && 
                       !( anEvent instanceof MouseEvent )))) 
                editable = true;
        }

        return editable;
    }


    /**
     * The path is not selected during editing.
     * @param anEvent
     * @return true if cell is selected
     */
    public boolean shouldSelectCell (EventObject anEvent)
    {
        // Selecting all the text lets the first keystroke replace the whole old name.
        editField.requestFocus();
        editField.selectAll();
        editField.revalidate();
        return true;
    }


    /**
     * Stops the editing.
     * @return false if duplicate name.
     */
    public boolean stopCellEditing () 
    {
        // Check to see if the folder name is already used
        TreeNode parent = ( ( DefaultMutableTreeNode )  item ).getParent(); 

        // Sibling names are compared case-sensitively through toString. The edited item itself is
        // skipped, so keeping the same name is not a duplicate. The item must be a
        // DefaultMutableTreeNode that has a parent.
        for ( int i = 0; i < parent.getChildCount(); i++ )
        {
            TreeNode child = parent.getChildAt ( i );

            if ( child != item && child.toString().equals (editField.getText()))
            {
                // Do not allow duplicate folder names in a given folder
                javax.swing.JOptionPane.showMessageDialog (
                    parentComponent, duplicateFolderErrorMessage, errorDialogTitle, 
                    javax.swing.JOptionPane.ERROR_MESSAGE );
                // Returning false keeps the editor open with the rejected text, so the user can
                // correct it.
                return false; // allow data to remain in editing state
            }
        }

        // Empty text leaves the old name in place, but editing still ends.
        if ( editField.getText().length () > 0 )
            item.setName ( editField.getText() );

        fireEditingStopped ();

        return true;
    }


  /**
   * @param tree
   * @param value
   * @param isSelected
   * @param expanded
   * @param leaf
   * @param row
   * @return The tree cell editor component
   */
    public Component getTreeCellEditorComponent (JTree tree, Object value, 
                                                 boolean isSelected, 
                                                 boolean expanded, 
                                                 boolean leaf, int row) 
    {
        // Records the node being edited; stopCellEditing and getCellEditorValue both work on this
        // item.
        item = ( IDASTreeItem ) value;

        return super.getTreeCellEditorComponent (
            tree, value, isSelected, expanded, leaf, row);
    }

}
