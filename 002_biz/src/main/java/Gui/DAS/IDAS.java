package Gui.DAS;

import BO.DAS.IDASListener;
import BO.DAS.IDASTreeItem;

import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/** 
 * Interface to the DAS module.
 */
public interface IDAS
{
    /**
     * This method make the MT menus available for 
     * the DAS module, and marked them by separators
     * @param menus The MT menus
     */
    public void initMenus ( Iterator menus );

    /**
     * Returns an array of selected DAS Tree items.
     * @return An array of selected tree items.
     */
    public IDASTreeItem[] getSelection(); 

    /**
     * Add a new DAS functionality item.
     * @param imageName The image.
     * @param toolTip description of this DAS item, which appears when the 
     * cursor hovers over this item for a while.
     * @param imageIcon The icon.
     * @param isDocumentItem Indicates whether the item is a document item
     * @return The inserted IDASTreeItem
     */
    public IDASTreeItem addDASItem ( String imageName, String toolTip,
                                     Icon imageIcon, boolean isDocumentItem );
    

    /**
     * Add a DAS tree root items
     * @param items
     */
    public void addDASRootItems ( Iterator items );

    /**
     *  Refreshes the current DAS functionality item.
     *  @param item The DAS functionality item.
     */
    public void refresh ( IDASTreeItem item );

    /**
     *  Refreshes the current DAS functionality item.
     *  @return true if refresh succeeded.
     */
    public boolean refresh (); 

    /**
     * Adds a DAS listener to the DAS.
     * @param listener The listener to add.
     */
    public void addDASListener ( IDASListener listener );

    /**
     * Removes a DAS listener
     * @param listener The listener to remove.
     */
    public void removeDASListener ( IDASListener listener ); 

    /**
     * Indicates whether it is appropriate to import
     * into the current DAS target.
     * @return True if import is allowed.
     */
    public boolean isTargetImportAllowed ();

    /**
     * Sets the selected tree item for output.
     * @param item the tree item to render for output.
     */
    public void insertOutput ( IDASTreeItem item );

    /** 
     * Sets the single root selection to the given item.
     * @param item The DAS item.
     */
    public boolean setSingleRootSelection ( IDASTreeItem item );

    /**
     * Delete the selected node, after a confirm has been presented. 
     */
    public void deleteSelection (); 
    
    
    /**
     * Rename the inline selected item.
     * @param strNewName - new name of node to be renamed.
     * @param fb The feedback on succesful rename.
     */
    public void renameSelection (String strNewName, IDASChangeFeedback fb); 


    /**
     * Insert the specified document into the directly 
     * hanging under the folder represented by parentNode.
     * No check is made to validate index is a valid child index.
     * @param node The Mutable Tree Node.
     * @param fileFullName  The full filename of the document.
     */
    public void insertDocument (MutableTreeNode node, String fileFullName);
    
    /**
     * Rename the current DAS module item on the DAS Tree.
     * @param node the DAS Tree Node.
     * @param text the text to be added.
     */
    public void renameDocument ( TreeNode node, String text );

    /**
     * Select the current DAS module item on the DAS Tree.
     * @param node the Tree Node.
     */
    public void selectDocument ( final DefaultMutableTreeNode node );

    /**
     * Find the designated Memory Module folder.
     * @param name The folder name.
     * @return The IDASItem.
     */
     
    public IDASTreeItem getMemoryModuleFolder ( String name );

    /**
     * Expands the row represented by index to the required state.
     * @param index The row represented by index.
     */
    public void expandRow ( int index );

    /**
     * Returns the row index of the IDAS item.
     * @param item The IDAS item.
     * @return the row index.
     */
    public int getDASItemRow ( IDASTreeItem item );

}
