package BO.DAS;

import BO.HelperObjects.FileFormatIdentifier;
import BO.MATTException;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;

import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;
import Gui.TextViewer.TextViewer;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The DASModel is a specialization of the javax.swing.tree.DefaultTreeModel
 * adapted to represent data items that implement the
 * BO.DAS.IDASTreeItem interface.
 *
 * DASModel adds the following functionality to DefaultTreeModel: - handling of
 * item change events - creation of popup menus on items selection - addition of
 * new types of items (documents, document templates, ...) - insertion of new
 * items inside the tree - access to all the elements of the tree
 */
public class DASModel extends DefaultTreeModel {
  /**
   * exception for internal control
   */
	
  public class _CancelImportException extends Throwable {
  }

  /**
   * Filter for file importing algorithms.
   */
  private class _FilenameFilterAcceptAll implements FilenameFilter {
    public boolean accept(File dir, String name) {
      return true;
    }
  }

  /**
   * the root node of the displayed tree.
   */
  private DefaultMutableTreeNode m_root;

  /**
   * the set of commands applicable to the items selected in the tree.
   */
  private transient ArrayList m_popupCommands;
  private transient HashSet m_DASListeners;

  /**
   * feedback callback interface definition.
   */
  public interface IGuiFeedback {
    /**
     * let the user choose what to do when a file that he's trying to import is
     * already found in the DAS.
     * @param name
     *          name of the file found in the DAS.
     * @return true if the file needs to be imported skipping it or replacing it
     *         (i.e the program can proceed), false if the import needs to be
     *         canceled.
     */
    boolean askFileAlreadyFound_Proceed(String name);

    /**
     * displays a warning about some items that could not be imported and
     * optionally cancels the whole operation.
     * @param brProceed
     *          indicates wether the whole operation can be proceeded (even
     *          though some items are missing) or it needs to be canceled
     *          immediately.
     * @param notImported
     *          collection of the names of the files that could not be imported
     *          or that were skipped.
     */
    void tellCannotImport(boolean brProceed, ArrayList notImported);
  }

  /**
   * Constructs a DefaultTreeModel with a created root node.
   */
  public DASModel() {
    // The root is a plain DefaultMutableTreeNode rather than an IDASTreeItem, so
    // removeTransientNodes never removes it.
    super(new DefaultMutableTreeNode("(Root)"));
    m_root = (DefaultMutableTreeNode) getRoot();
  }

  /**
   * Fills the popup menu with the menu items of the commands applicable to the
   * current selection.
   * @param selection
   *          currently selected elements in the tree.
   * @param popupMenu
   *          returned, the popup menu filled with the items for the command
   *          applicable to the selection.
   */
  public void createPopupMenuDynamic(IDASTreeItem[] selection,
      JPopupMenu popupMenu) {
    // if there is any Popup command in the list
    if (m_popupCommands == null) {
      // With no registered commands the popup menu is left as it was.
      return;
    }
    // iterate across the registered commands
    for (Iterator iter = m_popupCommands.iterator(); iter.hasNext();) {
      ICommandItem command = (ICommandItem) iter.next();
      // check if the command is applicable to the selected item
      if (command.isApplicable(selection)) {
        // add a menu item for the command
        popupMenu.add(command.getPopupMenuItem());
      }
    }
  }

  /**
   * Refresh the state of the updatable items(menu, toolbar, popup) when one
   * item is selected in the Document Area.
   * @param selection
   *          currently selected elements in the tree.
   */
  public void refreshMenuAndToolBar(IDASTreeItem[] selection) {
    // check if any popup command is stored
    if (m_popupCommands == null) {
      return;
    }
    // iterate across the updatable commands
    Iterator iter = m_popupCommands.iterator();
    JButton cmdButton = null;
    JMenuItem cmdMenuItem = null;
    while (iter
        .hasNext()) {
      // Every registered command must be a CommandItemImpl here, while createPopupMenuDynamic only
      // needs ICommandItem.
      CommandItemImpl command = (CommandItemImpl) iter.next();
      // get tool bar button associated with the command
      cmdButton = command.getToolBarButton();
      // get menu item associated with the command
      cmdMenuItem = command.getMenuItem();
      // set the button and menu state based on the command applicability
      boolean applicable = command.isApplicable(selection)
          && command.isMenuItemEnabled();
      if (cmdButton != null) {
        cmdButton.setEnabled(applicable);
      }
      if (cmdMenuItem != null) {
        cmdMenuItem.setEnabled(applicable);
      }
      // These are reference comparisons against shared buttons. The matching page of the operation
      // area follows the same enabled state, but only once the operation area exists.
      if (cmdButton == MTPanel.toolBarButtonEditParameters) {
        if (OperationArea.getTheOA() != null) {
          OperationArea.getTheOA().enablePage("Gui.MTSettings.MTPanel", applicable);
        }
      }
      if (cmdButton == TextViewer.m_toolBarButtonViewSource
          || cmdButton == TextViewer.m_toolBarButtonViewTarget) {
        if (OperationArea.getTheOA() != null) {
          OperationArea.getTheOA().enablePage("Gui.TextViewer.TextViewer", applicable);
        }
      }
    }
  }

  /**
   * add commands that can be applied to selected elements of the DAS.
   * @param commands
   *          collection of available commands that can be applied to DAS items.
   */
  public void addPopupCommands(Collection commands) {
    // A null collection is ignored. Commands are appended in order and duplicates are kept.
    if (commands != null) {
      if (m_popupCommands == null) {
        m_popupCommands = new ArrayList();
      }
      m_popupCommands.addAll(commands);
    }
  }

  /**
   * add a listener for DAS events.
   * @param listener
   *          object to be warned
   */
  public void addDASListener(IDASListener listener) {
    if (m_DASListeners == null) {
      // Because this is a HashSet, a listener added twice is notified once, and the order of
      // notification is unspecified.
      m_DASListeners = new HashSet();
    }
    m_DASListeners.add(listener);
  }

  /**
   * removes a listener for DAS events.
   * @param listener
   *          object to be removed
   */
  public void removeDASListener(IDASListener listener) {
    if (m_DASListeners != null) {
      m_DASListeners.remove(listener);
    }
  }

  /**
   * warns the listeners when an element is added.
   * @param item
   *          added node.
   */
  protected void fireDASItemAdded(IDASTreeItem item) {
    if (m_DASListeners != null) {
      Iterator iter = m_DASListeners.iterator();
      while (iter.hasNext()) {
        ((IDASListener) iter.next()).itemAdded(item);
      }
    }
  }

  /**
   * add a node to the tree and fire an item Added event.
   * @param node
   *          node to be added to the DAS.
   * @param parent
   *          parent node for the added file.
   */
  public void addNode(IDASTreeItem node, DefaultMutableTreeNode parent) {
    // A null parent means the root. The node is appended after the last existing child.
    DefaultMutableTreeNode parenttmp = parent != null ? parent
        : (DefaultMutableTreeNode) getRoot();
    // Tree model listeners are notified by insertNodeInto before the DAS listeners are.
    super.insertNodeInto((DefaultMutableTreeNode) node, parenttmp, parenttmp
        .getChildCount());
    fireDASItemAdded(node);
  }

  /**
   * add a node to the first position of the tree and fire an item Added event.
   * @param node
   *          node to be added to the DAS.
   * @param parent
   *          parent node for the added file.
   */
  public void addNodeFirst(IDASTreeItem node, DefaultMutableTreeNode parent) {
    DefaultMutableTreeNode parenttmp = parent != null ? parent
        : (DefaultMutableTreeNode) getRoot();
    super.insertNodeInto((DefaultMutableTreeNode) node, parenttmp, 0);
    fireDASItemAdded(node);
  }

  /**
   * creates a DAS folder using the document template of the selected path.
   * @param parent
   *          currently selected folder, folder where to insert the new one.
   * @param title
   *          name of the new folder; a number is appended if the name is
   *          already used.
   * @param persistent
   *          whether the folder is persistent.
   * @return newly created folder. The folder is physically inserted into the
   *         DAS.
   */
  public TreePath createDASFolder(TreePath parent, String title,
      boolean persistent) {
    // Path component 1 is the document template under the root, so the path needs at least two
    // components.
    IDASTreeItem docTemplate = (IDASTreeItem) parent.getPathComponent(1);
    IDASTreeItem directory = docTemplate.createDirectory(persistent);
    DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) parent
        .getLastPathComponent();
    String actualTitle = title;
    int index = 2;
    boolean duplicate = true;
    // checks if a folder with that name already exists
    while (duplicate) {
      // After a rename the scan restarts from the first child, because the new title may match a
      // child already passed. For example, with children "New" and "New (2)", "New" becomes "New
      // (2)", then "New (3)". Numbering starts at 2, and the suffix always goes on the original
      // title.
      duplicate = false;
      for (int i = 0; i < parentNode.getChildCount() && !duplicate; i++) {
        if (((DefaultMutableTreeNode) parentNode.getChildAt(i)).toString()
            .equals(actualTitle)) {
          actualTitle = title + " (" + index + ")";
          index++;
          duplicate = true;
        }
      }
    }
    directory.setName(actualTitle);
    addNode(directory, parentNode);
    return parent.pathByAddingChild(directory);
  }

  /**
   * remove array of node.
   * @param items
   *          items to be removed from the tree.
   * @param updateLMIOrigDoc
   *          if true, the LMI link of sibling documents pointing to a removed
   *          LMI input is cleared.
   */
  public void removeNodes(TreePath[] items, boolean updateLMIOrigDoc) {
    // A null array removes nothing.
    for (int i = 0; items != null && i < items.length; i++) {
      removeNode((DefaultMutableTreeNode) items[i].getLastPathComponent(),
          updateLMIOrigDoc);
    }
  }

  /**
   * remove node.
   * @param node
   *          node to be removed from the tree.
   * @param updateLMIOrigDoc
   *          if true, the LMI link of sibling documents pointing to the
   *          removed LMI input is cleared.
   */
  private void removeNode(DefaultMutableTreeNode node, boolean updateLMIOrigDoc) {
    // Non-persistent nodes are never removed by this method.
    if (((IDASTreeItem) node).isPersistent()) {
      if (updateLMIOrigDoc) {
        String src = ((IDASTreeItem) node).getSatelliteLink("INPUT");
        // Only an INPUT link ending in ".lmi" (case-sensitive) clears sibling LMI links. The node
        // itself is among the siblings scanned.
        if (src!=null && src.endsWith(".lmi")){
	        TreeNode parent = node.getParent();
	        IDASTreeItem child = null;
	        for (int j = 0; j < parent.getChildCount(); j++) {
	          child = (IDASTreeItem) parent.getChildAt(j);
	          // Check if a document has the removed node as its LMI file
	          if (child.getSatelliteLink("LMI") != null && child.getSatelliteLink("LMI").equals(src)){
	            try {
	              // If clearing one sibling fails, the error is printed and the remaining siblings
	              // are still checked.
	              child.setSatelliteLink("LMI", null);
	            } catch (Exception e) {
	              e.printStackTrace();
	            }
	          }
	        }
        }
      }
      // Removal comes last, because getParent is read above and a detached node has no parent.
      removeNodeFromParent(node);
    }
  }

  /**
   * merge an inserted item with the one already displayed.
   * @param root
   */
  public boolean mergeRootItems(IDASTreeItem root) {
    // Every root child is cast to DASDocTemplate. The first child whose type name matches absorbs
    // the satellites, and no further child is checked.
    DASDocTemplate node = ((DefaultMutableTreeNode) getRoot()).getChildCount() == 0 ? (DASDocTemplate) null
        : (DASDocTemplate) ((DefaultMutableTreeNode) getRoot()).getFirstChild();
    while (node != null) {
      if (node.getTypeName().equals(root.getTypeName())) {
        node.mergeSatellites((DASDocTemplate) root);
        // Icon paths are relative to the working directory.
        String path = "images" + System.getProperty("file.separator");
        // propagate the changes to the icon and name
        if(node.getTypeName().equals("Workspace Documents")) {
          node.setName(DASConstants.DocumentsRootTitle);
          node.setIcon(new ImageIcon(path + "DAS_transdoc.gif"));
        }
        else if(node.getTypeName().equals("Translation Memory")) {
          node.setName(DASConstants.TMRootTitle);
          node.setIcon(new ImageIcon(path + "DAS_memmod.gif"));
        } 
        else if (node.getTypeName().equals("lexicon")) {
        	node.setIcon(new ImageIcon(path + "DAS_lexicon.gif"));
        } 
        else if (node.getTypeName().equals("Lexicons")) {
        	node.setIcon(new ImageIcon(path + "DAS_lex_input.gif"));
        }
        return true;
      }
      node = (DASDocTemplate) node.getNextSibling();
    }
    return false;
  }

  /**
   * insert a new DAS item into the tree.
   * @param doctype
   *          type of the item as identified by managers.
   * @param title
   *          the name that needs to be assigned to the created item.
   * @param icon
   *          the displayed icon associated to the item
   * @param persistent
   *          true if the item has to be persistent, false otherwise
   * @return item created.
   */
  public IDASTreeItem insertDASItem(String doctype, String title, Icon icon,
      boolean persistent) {
    DASDocTemplate docTemplate = null;
    if (((DefaultMutableTreeNode) getRoot()).getChildCount() > 0) {
      docTemplate = (DASDocTemplate) ((DefaultMutableTreeNode) getRoot())
          .getFirstChild();
      while (docTemplate != null) {
        if ((docTemplate.getTypeName().equals("DASDocTemplate")
            && docTemplate.toString().equals(doctype))
            || (docTemplate.getTypeName().equals("Workspace Documents")
            && doctype.equals("Scratchpad"))) {
          break;
        }
        docTemplate = (DASDocTemplate) docTemplate.getNextSibling();
      }
    }
    // When no template matched, a new "Workspace Documents" template is built with a fixed
    // satellite list. The template itself is not inserted into the tree.
    if (docTemplate == null) {
        docTemplate = new DASDocTemplate("Workspace Documents");
        docTemplate.createSatellite("INPUT", true);
        docTemplate.createSatellite("OUTPUT", false);
        docTemplate.createSatellite("tgthist", false);
        docTemplate.createSatellite("LMI", false); 
        docTemplate.createSatellite("SELECTION_LIST", false);
        docTemplate.createSatellite("GLOSSARY", false);
        docTemplate.createSatellite("NEW_WORDS_LIST", false);
        docTemplate.createSatellite("TREES", false);
        docTemplate.setName(title);
        docTemplate.setIcon(icon);        
    } 
    IDASTreeItem item = docTemplate.createDocumentFromTemplate(title, icon,
        persistent);
    if (doctype.equals("Scratchpad")) {
      item.setSubType(doctype);
    }
    // The item is put first under the root only if no root child already has this title. Otherwise
    // it is returned without being inserted.
    if (findDirectChild((DefaultMutableTreeNode) getRoot(), title) == null) {
      addNodeFirst(item, (DefaultMutableTreeNode) getRoot());
    }
    return item;
  }

  /**
   * refresh the node in the DAS.
   * @param item
   *          item node to be inspected.
   */
  public void refresh(IDASTreeItem item) {
    try {
      if (item == null) {
        // A null item refreshes only the direct children of the root. getFirstChild throws
        // NoSuchElementException on an empty root, which is caught below.
        for (DefaultMutableTreeNode node = getRoot() == null ? (DefaultMutableTreeNode) null
            : (DefaultMutableTreeNode) ((DefaultMutableTreeNode) getRoot())
                .getFirstChild(); node != null; node = node.getNextSibling()) {
          nodeChanged(node);
        }
      } else {
        nodeChanged((TreeNode) item);
      }
    } catch (NoSuchElementException e) {
      System.out.println("NoSuchElementException : DAS is empty");
    }
  }

  /**
   * imports the LMI file of the item as a document next to it, replacing an
   * existing document with the same name.
   * @param item
   *          the item that introduces a lmi that has to be handled.
   */
  public void insertOutput(IDASTreeItem item, IGuiFeedback guiCallback) {
    // Nothing happens unless LMI generation applies and the LMI file exists on disk.
    if (ParamManager.isLMIGeneration(item)) {
      String satPath = item.getSatelliteLink("LMI");
      if (satPath != null) {
        File sat = new File(satPath);
        if (sat.exists()) {
          String satName = sat.getName();
          TreeNode parent = ((DASDocTemplate) item).getParent();
          try {
            // Overwrite is true, so importFile never asks the user and never throws the cancel
            // exception. An existing document with the same name is replaced.
            importFile(new TreePath(getPathToRoot(parent)), satPath, satName,
                "srctgtdoc", guiCallback, true);
          } catch (_CancelImportException e) {
          }
        }
      }
    }
  }

  /**
   * reset array of node.
   * @param items
   *          items to be reseted from the tree.
   */
  public void resetNodes(TreePath[] items) {
    for (int i = 0; items != null && i < items.length; i++) {
      ((IDASTreeItem) items[i].getLastPathComponent()).reset();
      // nodeChanged lets tree listeners redraw the node after its reset.
      nodeChanged((TreeNode) items[i].getLastPathComponent());
    }
  }

  /**
   * Removes all transient Nodes from the DAS.
   */
  public void deinitialize() {
    removeTransientNodes(m_root);
  }

  /**
   * remove all transient nodes of the subtree
   * @param node
   * @return false if the node was removed, true otherwise
   */
  private boolean removeTransientNodes(MutableTreeNode node) {
    // Children are processed first, so a node is removed only if none of its descendants were
    // kept.
    Enumeration enumeration = Collections.enumeration(Collections.list(node.children()));
    boolean bPersistFound = false;
    while (enumeration.hasMoreElements()) {
      // The recursive call comes before the || so that it runs for every child. Putting
      // bPersistFound first would short-circuit and skip the remaining children.
      bPersistFound = removeTransientNodes((MutableTreeNode) enumeration
          .nextElement())
          || bPersistFound;
    }
    // A kept node reports true even when it is transient but has persistent descendants.
    if (!bPersistFound && node instanceof IDASTreeItem
        && !((IDASTreeItem) node).isPersistent()) {
      removeNodeFromParent(node);
      return false;
    } else {
      return true;
    }
  }

  /**
   * find the node matching with the Item
   * @param item to find in the subtree
   * @param root node
   * 
   */
  private DefaultMutableTreeNode findNode(IDASTreeItem item, DefaultMutableTreeNode root) {
    if (item == null){
      return null;
    }
    // go through all the children of the root node
    for (Enumeration enumeration = root.children(); enumeration
        .hasMoreElements();) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
      // found the node for the item passed as parameter
      if (node == item) {   
        return node;
      }
      // if the node has children, find recursively.
      if(node.children() != null) {
        DefaultMutableTreeNode result = findNode(item, node);
        if(result != null) {
          return result;
        }
      }
    }
    return null;
  }  
  
  /**
   * finds the direct child of the parent with the given name.
   * @param parent
   * @param name
   * @return the matching child or null if none is found
   */
  private DefaultMutableTreeNode findDirectChild(
      DefaultMutableTreeNode parent, String name) {
    Enumeration e = parent.children();
    while (e.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
      String nodeName = node.toString();
      // The comparison is exact and case-sensitive, and the first matching child is returned.
      if (nodeName.compareTo(name) == 0) {
        return node;
      }
    }
    return null;
  }

  /**
   * tries to import the file with name, title and format provided.
   * @param targetPath
   *          tree path where to insert into tree.
   * @param link
   *          the rpelative or absolute path of the file.
   * @param name
   *          the name of the document that has to be add to the tree.
   * @param format
   *          the internal format of the document that has to be add to the
   *          tree.
   * @param guiCallback
   *          callback from the GUI
   * @param overwrite
   *          if true overwrites any existing document with newly added one.
   * @return true if a file was successfully imported.
   * @throws _CancelImportException
   *           exception thrown upon user cancel.
   */
  private boolean importFile(TreePath targetPath, String link, String name,
      String format, IGuiFeedback guiCallback, boolean overwrite)
      throws _CancelImportException {
    // The target path needs at least two components, and component 1 must be an IDASTreeItem.
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) targetPath
        .getPathComponent(1); // level 1 is first Doc Node
    IDASTreeItem docTemplate = (IDASTreeItem) root;
    DefaultMutableTreeNode parent = (DefaultMutableTreeNode) targetPath
        .getLastPathComponent();
    DefaultMutableTreeNode newNode = findDirectChild(parent, name);
    // Without overwrite an existing name is never replaced. The user either skips it (return
    // false) or cancels the whole import (exception).
    if (!overwrite && newNode != null) {
      // if the file is in the DAS, ask if he wants to proceed (skip the
      // file) or to cancel the whole import
      if (!guiCallback.askFileAlreadyFound_Proceed(name)) {
        throw new _CancelImportException();
      }
      return false;
    }
    // if there is already a node with the same name then remove it
    if (overwrite && newNode != null) {
      TreePath[] treePath = new TreePath[1];
      treePath[0] = new TreePath(getPathToRoot((DASDocTemplate) newNode));
      // The old node is removed with updateLMIOrigDoc false, so sibling LMI links are kept. It is
      // removed only if it is persistent.
      removeNodes(treePath, false);
    }
    IDASTreeItem treeItem = docTemplate.createDocumentFromTemplate(name, null,
        true);
    try {
      // An unexpected format is only reported, and the import continues.
      if (format.compareTo("srctgtdoc") != 0) {
        System.out.println("----> invalid format: " + format);
      }
      treeItem.setSatelliteLink("INPUT", link);
      treeItem.setName(name);
    } catch (MATTException e) {
      System.out.println("internal error: " + e.getMessage());
      return false;
    }
    addNode(treeItem, parent);
    // Propagate the last set parameters to the new file
    if (parent.getChildCount() > 1) {
      IDASTreeItem brother = null;
      for (int x = parent.getChildCount() - 2; x >= 0; x--)
        if (parent.getChildAt(x) instanceof DASDocument) {
          brother = (IDASTreeItem) parent.getChildAt(x);
          break;
        }
      if (brother == null)
        brother = (IDASTreeItem) parent.getChildAt(parent.getChildCount() - 2);
      Param[] param = brother.getAttributes();
      if (param != null)
        for (int p = 0; p < param.length; p++) {
          treeItem.setAttributeValues(param[p].getName(),
              param[p].getValues());
        }
    }
    // Set the target file field for the file
    Param tdir = treeItem.getAttribute("TRANSLATION_DIRECTION");
    // A target file name is derived only when exactly one translation direction is set. Any
    // failure leaves TARGET_FILE as copied from the sibling.
    if (tdir != null && tdir.getValues() != null && tdir.getValues().length == 1) {
      try {
        String langDir = ParamManager.longTranDir2shortTranDir(tdir.getValues()[0]);
        treeItem.setAttributeValues("TARGET_FILE",
            new String[] { FileFormatIdentifier.generateTargetFileName(link, langDir) });
      } catch (Exception e) {
      }
    }
    return true;
  }

  /**
   * import an item (either a file or a directory) and all its content in the
   * DAS. The names of the files that could not be imported are added to
   * notImported.
   * @param targetPath
   *          tree path where to insert into tree.
   * @param file
   *          file or directory to be imported.
   * @param recursion
   *          passed on when importing the children of a directory.
   * @param guiCallback
   *          callback from the GUI
   * @param allowTargetImport
   *          target file are imported if this is turned to true
   * @param notImported
   *          receives the names of the files that were not imported.
   * @return true if some data was importedInTree.
   * @throws _CancelImportException
   *           exception thrown upon user cancel.
   */
  public boolean importItem(TreePath targetPath, File file, boolean recursion,
      IGuiFeedback guiCallback, boolean allowTargetImport, ArrayList notImported)
      throws _CancelImportException {
    boolean importedAny = false;
    String name = file.getName();
    if (name.lastIndexOf(System.getProperty("file.separator")) != -1) {
      name = name.substring(0, name.lastIndexOf(System
          .getProperty("file.separator")));
    }
    boolean bIsDirectory = file.isDirectory();
    IDASTreeItem docTemplate = (IDASTreeItem) targetPath
        .getPathComponent(1);
    // The checks short-circuit, so importFile runs only when the template accepts the category and
    // target files are allowed. Rejected and skipped files are recorded by name.
    if (!bIsDirectory) {
      // we are dealing with a filename (ends with "." + format)
      String category = FileFormatIdentifier
          .getFileCategory(file.getAbsolutePath());
      // if it cannot import the document
      if (!docTemplate.canImport(category)
          || (!allowTargetImport && FileFormatIdentifier.isTargetFile(file))
          || !importFile(targetPath, file.getAbsolutePath(), name, category,
              guiCallback, false)) {
        notImported.add(file.getName());
      } else {
        importedAny = true;
      }
    } else {
      IDASTreeItem treeItem = null;
      DefaultMutableTreeNode parent = (DefaultMutableTreeNode) targetPath
          .getLastPathComponent();
      // An existing child with the same name is reused as the folder, so re-importing a directory
      // merges into it.
      treeItem = (IDASTreeItem) findDirectChild(parent, name); // check if the folder to be
                                                // imported is already in the
                                                // DAS and reuse that path!
      if (treeItem == null) {
        treeItem = docTemplate.createDirectory(true);
        treeItem.setName(name);
        addNode(treeItem, parent);
      }
      TreePath newPath = targetPath.pathByAddingChild(treeItem);
      // listFiles returns null on an I/O error, which the loop guard treats as an empty directory.
      File[] children = file.listFiles(new _FilenameFilterAcceptAll());
      for (int i = 0; children != null && i < children.length; i++) {
        // Hidden entries are tested first and never imported.
        if (!children[i].isHidden()
            && importItem(newPath, children[i], true, guiCallback,
                allowTargetImport, notImported)) { // recursion
          importedAny = true;
        }
      }
      // check if any imported data in the folder
      if (((DefaultMutableTreeNode) treeItem).getChildCount() == 0) {
        removeNodeFromParent((DefaultMutableTreeNode) treeItem);
      }
    }
    return importedAny;
  }

  /**
   * Refreshes the DAS model.
   */
  public void refreshDASModel() {
    refreshDASModel((TreeNode) getRoot());
  }

  /**
   * refreshes the DAS nodes
   * @param parent
   */
  private void refreshDASModel(TreeNode parent) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      TreeNode child = parent.getChildAt(i);
      if (child.isLeaf()) {
        if (child instanceof DASDocument) {
          // Check the different satellites
          if (refreshSatellite(child, "INPUT")) {
            // Input file doesn't exist. So we remove the document node
            removeNode((DefaultMutableTreeNode) child, true);
            // Stepping back re-examines this index. If the node was removed, the next sibling has
            // moved into it. If the node was kept because it is transient, its INPUT link is now
            // null, so the else branch handles it on the second pass.
            i--;
          } else {
            refreshSatellite(child, "OUTPUT");
            refreshSatellite(child, "tgthist");
            refreshSatellite(child, "SELECTION_LIST");
            refreshSatellite(child, "GLOSSARY");
            refreshSatellite(child, "NEW_WORDS_LIST");
            refreshSatellite(child, "freqlist");
            refreshSatellite(child, "memmod");
            refreshSatellite(child, "importlist");
            refreshSatellite(child, "TREES");
          }
        }
      } else {
        refreshDASModel(child);
      }
    }
  }

  /**
   * refresh the state of a satellite: if the file does not exist anymore then
   * the satellite is removed from the parent.
   * @param node
   *          to be tested and refreshed.
   * @param satelliteType
   *          the tested satellite that has to be removed if the file does not
   *          exist anymore.
   * @return true if the file was removed, false otherwise.
   */
  private boolean refreshSatellite(TreeNode node, String satelliteType) {
    boolean removed = false;
    String satelliteName = ((DASDocument) node)
        .getSatelliteLink(satelliteType);
    // Only a link that is set and points to a missing file is cleared.
    if (satelliteName != null && !(new File(satelliteName)).exists()) {
      removed = setSatellite(node, satelliteType, null);
    }
    return removed;
  }

  /**
   * set a new value to a satellite for this node.
   * @param node
   *          to be tested and refreshed.
   * @param type
   *          of the satellite to refresh in the node.
   * @param link
   *          link to the data in the file system that needs to be associated
   *          with the node.
   * @return true if the node has been actually changed.
   */
  private boolean setSatellite(TreeNode node, String type, String link) {
    boolean changed = false;
    try {
      ((DASDocument) node).setSatelliteLink(type, link);
      // Reached only when setSatelliteLink did not throw.
      changed = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return changed;
  }

  /**
   * method to print the current DAS tree of the GUI.
   */
  public void debug() {
    debug((TreeNode) getRoot(), "");
  }

  /**
   * prints the subtree.
   * @param node
   *          root of the subtree.
   * @param margin
   *          the space that has to be printed for the node.
   */
  private void debug(TreeNode node, String margin) {
    // Each level is indented by three more spaces.
    System.out.println(margin + node.toString());
    for (int i = 0; i < node.getChildCount(); i++) {
      debug(node.getChildAt(i), margin + "   ");
    }
  }

  /**
   * returns the number of documents in the DAS.
   */
  public int countDoc() {
    return countDoc((MutableTreeNode) getRoot());
  }

  /**
   * return the number of documents that are inserted in the subtree.
   * @param node
   * @return the number of documents
   */
  private int countDoc(MutableTreeNode node) {
    int count = 0;
    for (int i = 0; i < node.getChildCount(); i++) {
      MutableTreeNode cur = (MutableTreeNode) node.getChildAt(i);
      // Document nodes are counted and not descended into. Other nodes are searched recursively,
      // and the root itself is never counted.
      if (cur instanceof DASDocument || cur instanceof DASTMDocument)
        count++;
      else
        count += countDoc(cur);
    }
    return count;
  }
}
