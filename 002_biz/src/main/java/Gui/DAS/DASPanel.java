package Gui.DAS;

import BO.DAS.DASTMDocument;
import BO.TMService.ITMAdminService;

import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The DASPanel contains the Document Attribute Scheme module, part of the
 * Hierarchical Data Module which is based on a typical document manager
 * tree/folder format whereby documents contain properties and properties
 * contain combinations of properties associated with the document (such as
 * Originator, Identifier, and Document Type).
 */
public class DASPanel extends DASPanelBase implements javax.swing.event.TreeModelListener {


	public DASPanel() {
		super();
	}

	/**
	 * The tree listener is attached only after a successful load. On failure an error is shown and
	 * the panel stays unsubscribed.
	 */
	public boolean complementTree() {

		boolean success = refresh();

		if (success) {
		    
		    m_model.addTreeModelListener(this);
		} else {
		    FrameworkBase.getTheFramework().errorMessage("Failed to get TM tree!!!");
		}

		return success;
	}

	/**
	 *  Renaming nodes in the tm.das hierarchy is not supported; always returns false.
	 */
	public boolean renameSelection(String nodeName) {

		return false;
	}

	/**
	 * Reloads the TM tree, expands the top-level folders and selects the first one.
	 */
	public boolean refresh() {

	    boolean success = true;

	   // Exceptions are caught here and reported as failure. With no admin service, the method returns true without
	   // loading anything.
	   try {

            ITMAdminService tm = Framework.getTMAdminService();

            if (tm != null) {

		 success = tm.getTMTree(m_model);  // this is from base class!!!
		 m_model.reload();

		 if (success) {

		     boolean firstFolder = true;

		     // Select first folder	
		     Object root = m_model.getRoot();

		     // Every top-level folder is expanded, but only the first one is selected.
		     for (int i = 0; i < m_model.getChildCount(root); i++) {
			  DefaultMutableTreeNode firstFolderNode = (DefaultMutableTreeNode)m_model.getChild(root, i);
			  TreePath docPath = new TreePath(firstFolderNode.getPath());

			  m_upperTree.expandPath(docPath);
			  if (firstFolder) {

			    m_upperTree.setSelectionPath(docPath);
			    firstFolder = false;
			  }
		     }
		 }
            }
	   }catch(Exception e) {
	       success = false;
	   }

           return success;
	}

	public void deinitialize() {

	  m_model.removeTreeModelListener(this);	
          super.deinitialize();
	}

	public void insertDocument(MutableTreeNode parent, String documentName)
	{
	    MutableTreeNode newNode = new DASTMDocument(documentName, true);
	    int pos = 0;

	    if (parent.getChildCount() > 0) {

		 // The new node goes after every sibling whose name compares less than or equal, ignoring
		 // case. With "a" and "C", inserting "b" gives position 1, and an equal name lands after
		 // the existing one.
		 while (pos < parent.getChildCount() && 
		        parent.getChildAt(pos).toString().compareToIgnoreCase(documentName) <= 0) {
		   pos++;
		 }
	    } 
	    parent.insert(newNode, pos);

	    m_model.nodeStructureChanged(parent);
	    m_model.nodeStructureChanged(newNode);
	}

	public void renameDocument(TreeNode node, String newName)
	{
	    TreeNode parent = node.getParent();
	    // The replacement node takes the old position and is not re-sorted by its new name.
	    int pos = parent.getIndex(node);
	    ((MutableTreeNode)parent).remove(pos);
	    ((MutableTreeNode)parent).insert(new DASTMDocument(newName, true), pos);
	}

	// THESE METHODS Are used to ensure that the TM tree changes when the
	// Module tree is adjusted / modified.
	public void treeNodesChanged(TreeModelEvent e) {

            if (feedback != null && oldModuleName != null) {
	        // What nodes changed?  If document, change required!
	        Object[] children = e.getChildren();

		// Only a single changed DASTMDocument triggers the rename feedback.
		if (children != null && children.length == 1 && children[0] instanceof DASTMDocument) {
                    	feedback.renameSelectionFeedback(oldModuleName);
		}
	    }
	}

	/**
	 * Writes the DAS state, except on Windows 95/98/Me or before the GUI is built.
	 */
	public void writeState() {

	    String s = System.getProperty("os.name");

	    // These are exact matches on os.name. On those systems nothing is written.
	    if (s.equals("Windows 95") || s.equals("Windows 98") ||
		s.equals("Windows Me")) {
		return; 
	    }

            if (FrameworkBase.getTheFramework().guiIsBuilt()) {
	      // The listener is detached during the write so that model events raised meanwhile do not
	      // call writeState again.
	      m_model.removeTreeModelListener(this);
	      super.writeDasState();
	      m_model.addTreeModelListener(this);
	    }
	}

	// THESE METHODS Are used to ensure that the TM tree changes when the
	// Module tree is adjusted / modified.
	public void treeNodesInserted(TreeModelEvent e) {
		// Only insertions and removals save state. Node changes trigger rename feedback instead,
		// and structure changes are ignored.
		writeState();
	}
	public void treeNodesRemoved(TreeModelEvent e) {
	       writeState();
	}

	public void treeStructureChanged(TreeModelEvent e) {
	}
}
