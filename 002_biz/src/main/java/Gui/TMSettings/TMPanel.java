/*
 * Provides a settings page that shows translation-parameter wizard panels for the items selected
 * in the workspace tree. It also offers menu, popup and toolbar commands to create, merge, rename,
 * delete, export, import, edit, deploy and clean up modules. setLocale must run before initialize,
 * because initialize reads strings from the resource bundle and the language from the locale that
 * setLocale stores. initialize wires each command action to its menu items, builds the
 * ParamManager model from the parameter file named in the configuration file, restores the saved
 * parameter state and builds one card per category. Each command action asks the workspace
 * callback for the current selection, calls the admin service obtained from Framework, and reports
 * failures through errorMessage; deinitialize writes the current parameters back to the state file
 * named in the same configuration file.
 */
package Gui.TMSettings;

import BO.DAS.CommandItemImpl;
import BO.DAS.DASDocTemplate;
import BO.DAS.DASTMDirectory;
import BO.DAS.DASTMDocument;
import BO.DAS.IDASListener;
import BO.DAS.IDASTreeItem;
import BO.DAS.SatelliteDescription;
import BO.HelperObjects.HelperMethods;
import BO.MATTException;
import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamGuiCallback;
import BO.ParamManager.Param;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamImpl;
import BO.ParamManager.ParamManager;
import BO.TMService.ITMAdminService;

import Gui.AE.AE;
import Gui.DAS.IDAS;
import Gui.DAS.IDASChangeFeedback;
import Gui.Frm.ComponentMenu;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;
import Gui.ParamEditor.EditorBoolean;
import Gui.ParamEditor.EditorEnumeration;
import Gui.ParamEditor.EditorFile;
import Gui.ParamEditor.EditorMember;
import Gui.ParamEditor.EditorMultiMember;
import Gui.ParamEditor.EditorNumber;
import Gui.ParamEditor.EditorText;
import Gui.Utilities.JDirectoryChooser;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Page component plugged into the framework through IPageContext. It is passed to ParamManager as
 * its IParamGuiCallback. As IDASChangeFeedback it receives renameSelectionFeedback after the
 * workspace tree finishes an in-place rename.
 */
public class TMPanel extends javax.swing.JPanel implements IPageContext, IParamGuiCallback, IDASChangeFeedback  {

  private IPageContainer container;

  /**
   * Set by setLocale and null until then; getTitle tolerates null, while the menu, label and
   * message code assumes setLocale has already run.
   */
  ResourceBundle resources;

  /**
   * Tagged configuration file passed to initialize; restoreSystemParameterSettings, deinitialize
   * and dumpParameters read it again to find file names under its "Files" section.
   */
  private String configFileName;

  /**
   * Workspace tree callback, null until initialize assigns it, which is why every action and
   * refreshWorkspace check it before use.
   */
  IDAS DASCallback;
  /**
   * Parameter model built in initialize; it holds the current values that are copied onto newly
   * added tree items, saved by deinitialize and reloaded from the selection in setSelectedTargets.
   */
  ParamManager m_model;

  /**
   * The first category pane built by visualizeData; refresh, stopEditing, activation and
   * dumpParameters all start from it.
   */
  private TMWizardPanel current;
  private javax.swing.JTextField label = new javax.swing.JTextField(); // needed for the page header
  /**
   * CardLayout container holding one TMWizardPanel per category, each added under its own pane id.
   */
  private javax.swing.JPanel wizardPanel;
  private String displayLanguage;
  /**
   * Shown in place of the header field and the wizard cards when setSelectedTargets finds that the
   * page does not apply to the selection.
   */
  private javax.swing.JLabel labelNA = new javax.swing.JLabel();
  private javax.swing.JPanel paneNA = new javax.swing.JPanel();

  // for menus and toolbars
  private javax.swing.JMenu menuMT[] = new javax.swing.JMenu[4];

  /**
   * The constructor labels are only resource keys; loadMenuStrings replaces them with localized
   * text and mnemonics.
   */
  private javax.swing.JMenuItem menuItemEditModule = new JMenuItem("IDS_MENU_EDITMODULE");
  private javax.swing.JMenuItem menuItemCreateModule  = new JMenuItem("IDS_MENU_CREATEMODULE");
  private javax.swing.JMenuItem menuItemMergeModule  = new JMenuItem("IDS_MENU_MERGEMODULE");
  private javax.swing.JMenuItem menuItemDeleteModule  = new JMenuItem("IDS_MENU_DELETEMODULE");
  private javax.swing.JMenuItem menuItemRenameModule  = new JMenuItem("IDS_MENU_RENAMEMODULE");
  private javax.swing.JMenuItem menuItemExportModule  = new JMenuItem("IDS_MENU_EXPORTMODULE");
  private javax.swing.JMenuItem menuItemImportModule  = new JMenuItem("IDS_MENU_IMPORTMODULE");
  private javax.swing.JMenuItem menuItemRemoveRedundancy  = new JMenuItem("IDS_MENU_REMOVEREDUNDANCY");
  private javax.swing.JMenuItem menuItemRefreshWorkspace  = new JMenuItem("IDS_MENU_REFRESHWORKSPACE");
  private javax.swing.JMenuItem menuItemDeployModule  = new JMenuItem("IDS_MENU_DEPLOYMODULE");

  /**
   * Popup twins of the main-menu items, each wired to the same action object; refresh workspace
   * has no popup twin.
   */
  private javax.swing.JMenuItem popupMenuItemEditModule = new JMenuItem("IDS_MENU_EDITMODULE");
  private javax.swing.JMenuItem popupMenuItemCreateModule  = new JMenuItem("IDS_MENU_CREATEMODULE");
  private javax.swing.JMenuItem popupMenuItemMergeModule  = new JMenuItem("IDS_MENU_MERGEMODULE");
  private javax.swing.JMenuItem popupMenuItemDeleteModule  = new JMenuItem("IDS_MENU_DELETEMODULE");
  private javax.swing.JMenuItem popupMenuItemRenameModule  = new JMenuItem("IDS_MENU_RENAMEMODULE");
  private javax.swing.JMenuItem popupMenuItemExportModule  = new JMenuItem("IDS_MENU_EXPORTMODULE");
  private javax.swing.JMenuItem popupMenuItemImportModule  = new JMenuItem("IDS_MENU_IMPORTMODULE");
  private javax.swing.JMenuItem popupMenuItemRemoveRedundancy  = new JMenuItem("IDS_MENU_REMOVEREDUNDANCY");
  private javax.swing.JMenuItem popupMenuItemDeployModule  = new JMenuItem("IDS_MENU_DEPLOYMODULE");

  /**
   * Created with icons in the constructor; getToolBarButtons adds tooltips and listeners and
   * returns them in the order create, delete, import, edit.
   */
  protected javax.swing.JButton m_toolBarButtonCreateModule;
  protected javax.swing.JButton m_toolBarButtonDeleteModule;
  protected javax.swing.JButton m_toolBarButtonImportModule;
  protected javax.swing.JButton m_toolBarButtonEditModule;

  // for add and load module
  private String homeDir = "C:\\";
  /**
   * Remembered start locations for the three choosers, initialised to homeDir and overwritten with
   * the last chosen path after each successful choice.
   */
  String importStartPath;
  String exportStartPath;
  String deployStartPath;

  /**
   * Set by setLocale; initialize takes its language in upper case as displayLanguage.
   */
  private java.util.Locale m_locale;

  /**
   * Registered in initialize and removed in deinitialize. When the tree adds an item, the item
   * receives every current model parameter's values as attributes, so a new item starts with the
   * settings the page currently shows.
   */
  private IDASListener DASListener = new IDASListener() {
    public void itemAdded(IDASTreeItem item) {
      Param[] parameters = m_model.getCurrentParameters();
      for (int i = 0; i < parameters.length; i++) {
        item.setAttributeValues(parameters[i].getName(), parameters[i].getValues());
      }
    }
  };


  /**
   * Deletes every selected module through the admin service after a single confirmation and counts
   * the successes. The tree selection is removed only when all deletions succeed; otherwise one of
   * four messages is chosen, based on whether none or only some failed and whether one or several
   * items were selected.
   */
  private javax.swing.AbstractAction actionDeleteModule = new javax.swing.AbstractAction("IDS_MENU_DELETEMODULE") {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {

        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length > 0) {

          // The suffix picks the plural confirmation text: two selected modules read
          // IDS_CONFIRM_DEL_MODULES, one reads IDS_CONFIRM_DEL_MODULE.
          String pl = (sel.length > 1) ? "S" : "";
          if( javax.swing.JOptionPane.showConfirmDialog(
            FrameworkBase.getTheFramework(),
            resources.getString("IDS_CONFIRM_DEL_MODULE"+pl),
            resources.getString("IDS_DIALOG_TITLE"),
            javax.swing.JOptionPane.YES_NO_OPTION,
            javax.swing.JOptionPane.QUESTION_MESSAGE
          ) == javax.swing.JOptionPane.YES_OPTION) {
            int delMod = 0;
            int delModExpected = sel.length;

            HelperMethods.cursorWait();
            // An exception ends the loop, so delMod counts only the deletions that finished before
            // it, and the outcome falls into the "none" or "some" branch below.
            try {
              for(int i = 0; i < sel.length; i++) {
                if (Framework.getTMAdminService().deleteModule(sel[i])) {
                  ++delMod;
                }
              }
            } catch (Exception e) {}
            HelperMethods.cursorDefault();

            // Example: three selected and two deleted gives delMod 2 and delModExpected 3, so
            // IDS_CANNOT_DELETE_SOME_MODULES is shown and the tree keeps all three nodes.
            if (delMod == delModExpected) {
              DASCallback.deleteSelection();
            } else if (delMod == 0) {
              if (delModExpected > 1) {
                errorMessage("IDS_CANNOT_DELETE_ANY_MODULE");
              } else {
                errorMessage("IDS_CANNOT_DELETE_THE_MODULE");
              }
            } else {
              if (delModExpected > 1) {
                errorMessage("IDS_CANNOT_DELETE_SOME_MODULES");
              } else {
                errorMessage("IDS_CANNOT_DELETE_ONE_MODULE");
              }
            }
          }
        } // if we have a selection
      } // if we're attached to DAS
    } // actionPerformed()
  }; // actionDeleteModule


  /**
   * Only starts an in-place edit of the first selected item; the stored module is renamed later,
   * when the tree calls renameSelectionFeedback with the old name.
   */
  private javax.swing.AbstractAction actionRenameModule  = new javax.swing.AbstractAction("IDS_MENU_RENAMEMODULE") {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length > 0) { // if we have a selection
          DASCallback.renameSelection(sel[0].toString(), TMPanel.this); // triggers edit process before 'renameSelectionFeedback()'
        }
      }
    }
  }; // actionRenameModule


  /**
   * Applies a finished tree rename to the stored module. Nothing happens unless exactly one item
   * is selected and its name differs from oldName. If the service returns false or throws, the
   * tree node is given oldName again so that the tree still matches storage, and then an error is
   * shown.
   */
  public void renameSelectionFeedback(String oldName) {
    IDASTreeItem[] sel = DASCallback.getSelection();
    if (sel != null && sel.length == 1 && !sel[0].toString().equals(oldName)) {
      HelperMethods.cursorWait();
      boolean success = false;
      try {
        success = Framework.getTMAdminService().renameModule(sel[0], oldName);
      } catch (Exception e) {}
      HelperMethods.cursorDefault();
      if (!success) {
        DASCallback.renameDocument((javax.swing.tree.TreeNode) sel[0], oldName);
        errorMessage("IDS_CANNOT_RENAME_MODULE");
      }
    }
  } // renameSelectionFeedback()


  /**
   * Merges two or more modules under one parent into a new module whose name the user types. The
   * new module is inserted under that parent and selected; if the node cannot be found by name,
   * the parent is selected instead.
   */
  private javax.swing.AbstractAction actionMergeModule  = new javax.swing.AbstractAction("IDS_MENU_MERGEMODULE") {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        // Fewer than two selected items make the action do nothing at all, without a message.
        if (sel != null && sel.length > 1) { // if we have a selection
          // Siblings are required because the merged module is inserted under the first item's
          // parent.
          if (isSameParent(sel)) {
            AskModuleName amn = new AskModuleName();
            if (amn.getAcceptance() == AskModuleName.ok) {
              HelperMethods.cursorWait();
              try {
                // A null result means the service produced no module; this is reported with the
                // same message as an exception.
                String newModuleName = Framework.getTMAdminService().mergeModule(sel, amn.getModuleName());
                if (newModuleName != null) {
                  IDASTreeItem parent = (IDASTreeItem) ((javax.swing.tree.MutableTreeNode) sel[0]).getParent();
                  DASCallback.insertDocument((javax.swing.tree.MutableTreeNode) parent, newModuleName);

                  // Looked up by display name after the insertion, so the freshly inserted node
                  // can be selected.
                  javax.swing.tree.MutableTreeNode newModule = getChild((javax.swing.tree.MutableTreeNode) parent, newModuleName);

                  DASCallback.selectDocument(
                    (newModule != null)
                    ? (javax.swing.tree.DefaultMutableTreeNode) newModule
                    : (javax.swing.tree.DefaultMutableTreeNode) parent
                  );
                  HelperMethods.cursorDefault();
                } else {
                  HelperMethods.cursorDefault();
                  errorMessage("IDS_CANNOT_MERGE_MODULE");
                }
              } catch (Exception e) {
                HelperMethods.cursorDefault();
                errorMessage("IDS_CANNOT_MERGE_MODULE");
              }
            }
          } else {
            errorMessage("IDS_CANNOT_MERGE_NON_SIBLING_MODULE");
          }
        } // if we have a selection
      } // if we're attached to DAS
    }
  }; // actionMergeModule


  // creates a Module from a source/target document pair
  private javax.swing.AbstractAction actionCreateModule  = new javax.swing.AbstractAction("IDS_MENU_CREATEMODULE") {
    // Creates a module from the selected document's INPUT and OUTPUT satellite files inside the
    // module folder for its language pair. The TRANSLATION_DIRECTION attribute must hold exactly
    // one value that longTranDir2LangPair maps to a pair; if the direction or either link is
    // missing, one message is shown before any file is checked.
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length == 1) { // if we have a selection

          // -------- check source and target document ------------------------------------------------------------

          String srcDoc = sel[0].getSatelliteLink("INPUT");
          String tgtDoc = sel[0].getSatelliteLink("OUTPUT");

          Param paramTransDir = sel[0].getAttribute("TRANSLATION_DIRECTION");
          // A direction attribute with zero values or several values is treated as missing.
          String transDir = (paramTransDir != null && paramTransDir.getValues().length == 1) ? paramTransDir.getValues()[0] : null;

          String langPair = ParamManager.longTranDir2LangPair(transDir);

          if (srcDoc == null || tgtDoc == null || langPair == null) {
            errorMessage("IDS_MODULE_CREATE_FAILED_MISSING_PARAM");
          } else {
            File srcFile = new File(srcDoc);
            File tgtFile = new File(tgtDoc);
            // A null folder means the workspace has no module folder for this language pair; that
            // case is checked before the files, so it takes precedence over missing files.
            IDASTreeItem moduleFolder = DASCallback.getMemoryModuleFolder(langPair);

            if (moduleFolder == null) {
              errorMessage("IDS_LANGUAGE_PAIR_NOT_AVAILABLE");
            } else if (!srcFile.exists()) {
              errorMessage("IDS_SOURCE_DOCUMENT_NOT_FOUND");
            } else if (!tgtFile.exists()) {
              errorMessage("IDS_TARGET_DOCUMENT_NOT_FOUND");
            } else {
              AskModuleName amn = new AskModuleName();
              if (amn.getAcceptance() == AskModuleName.ok) {
                HelperMethods.cursorWait();
                // The name is passed as a StringBuffer, and the child lookup below reads it after
                // the call, so the lookup uses the name as the service left it.
                StringBuffer modName = new StringBuffer(amn.getModuleName());
                boolean created = false;
                try {
                  created = Framework.getTMAdminService().createModule(
                    moduleFolder,
                    transDir,
                    modName,
                    srcDoc,
                    tgtDoc,
                    "false"
                  );
                } catch (Exception e) {}
                if (created) {
                  // The folder's row is taken before the refresh so that same row can be expanded
                  // again afterwards; the folder reference itself is looked up again after the
                  // refresh.
                  int row = DASCallback.getDASItemRow(moduleFolder);
                  refreshWorkspace();
                  DASCallback.expandRow(row);

                  moduleFolder = DASCallback.getMemoryModuleFolder(langPair); // reallocate after the refresh
                  if (moduleFolder != null) {
                    javax.swing.tree.TreeNode f = (javax.swing.tree.TreeNode) moduleFolder;
                    javax.swing.tree.DefaultMutableTreeNode newMod = null;
                    // Finds the new module among the folder's children by name. If it is absent,
                    // the creation is reported as failed even though the service returned true.
                    for(int i = 0; i < f.getChildCount(); i++) {
                      if (f.getChildAt(i).toString().equals(modName.toString())) {
                        newMod = (javax.swing.tree.DefaultMutableTreeNode) f.getChildAt(i);
                        break;
                      }
                    }
                    if (newMod != null) {
                      DASCallback.selectDocument(newMod);
                    } else {
                      HelperMethods.cursorDefault();
                      errorMessage("IDS_MODULE_CREATE_FAILED");
                    }
                  }
                  HelperMethods.cursorDefault();
                } else {
                  HelperMethods.cursorDefault();
                  errorMessage("IDS_MODULE_CREATE_FAILED");
                }
              } // if 'ok' was pressed in the module name dialog
            } // if the source and target documents exist
          } // if all parameters are present
        } // if we have a selection
      } // if we're attached to DAS
    }
  }; // actionCreateModule


  // writes out a module (tmx and text format)
  private javax.swing.AbstractAction actionExportModule  = new javax.swing.AbstractAction("IDS_MENU_EXPORTMODULE") {
    // Exports the one selected module to a file chosen in TMExportChooser, as text or TMX
    // depending on the chosen radio button. The suggested name is the module name with a .txt
    // ending under the remembered export path.
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length == 1) { // if we have a selection
          // A remembered path that no longer exists falls back to the root of drive C.
          if (!(new File(exportStartPath)).exists()) {
            exportStartPath = "C:\\";
          }
          TMExportChooser chooser = new TMExportChooser(exportStartPath);
          chooser.setSelectedFile(new File(exportStartPath + System.getProperty("file.separator") + sel[0].toString() + ".txt"));
          if (chooser.showDialog()) {
            // An existing file is overwritten only after the user confirms; a new file needs no
            // confirmation.
            if (!chooser.getSelectedFile().exists() || javax.swing.JOptionPane.showConfirmDialog(
              FrameworkBase.getTheFramework(),
              chooser.getSelectedFile().getAbsolutePath() + " " + resources.getString("IDS_CONFIRM_OVERWRITE_FILE"),
              resources.getString("IDS_DIALOG_TITLE"),
              javax.swing.JOptionPane.YES_NO_OPTION,
              javax.swing.JOptionPane.QUESTION_MESSAGE
            ) == javax.swing.JOptionPane.YES_OPTION) {
              // The chooser's filter decides whether the chosen target is allowed; a rejected file
              // gets its own message and nothing is written.
              if (!chooser.getFileFilter().accept(chooser.getSelectedFile())) {
                errorMessage("IDS_CANNOT_EXPORT_MODULE_THERE");
              } else {
                HelperMethods.cursorWait();
                // The path is remembered before the export runs, so the next export starts from it
                // even if this one fails.
                exportStartPath = chooser.getSelectedFile().getAbsolutePath();
                try {
                  if (!Framework.getTMAdminService().exportModule(sel[0], chooser.getSelectedFile().getAbsolutePath(), chooser.isFormatTMX())) {
                    HelperMethods.cursorDefault();
                    errorMessage("IDS_CANNOT_EXPORT_MODULE");
                  }
                } catch (Exception e) {
                  HelperMethods.cursorDefault();
                  errorMessage("IDS_CANNOT_EXPORT_MODULE");
                } finally {
                  // The finally resets the cursor on every path, including the success path, which
                  // has no reset of its own.
                  HelperMethods.cursorDefault();
                }
              }
            }
          }
        }
      }
    }
  }; // actionExportModule


  /**
   * Accepts plain files whose name contains the module name followed by a dot anywhere in it; for
   * module "abc" this includes "abc.idx" and "abc.data.bak", while a directory named "abc.d" is
   * rejected.
   */
  class ModuleFilter implements java.io.FileFilter {
    String moduleName;
    ModuleFilter(String moduleName) {
      this.moduleName = moduleName;
    }
    public boolean accept(File f) {
      return !f.isDirectory() && (f.getName().indexOf(moduleName+".") >= 0);
    }
  } // class ModuleFilter

  /**
   * Copies each file byte by byte into targetDir under the same name. The input stream is opened
   * before the try, so a failure to open it leaves nothing open; the nested finally closes the
   * input and then the output even if the copy or the first close throws. Any IOException stops
   * the whole copy and goes to the caller, and files already copied stay in place.
   */
  final void copyFiles(File[] files, File targetDir) throws java.io.IOException, java.io.FileNotFoundException {
    for(int i = 0; i < files.length; i++) {
      File targetFile =
        new File(targetDir.getAbsolutePath() + System.getProperty("file.separator") + files[i].getName());

      // The result of delete is not checked; the FileOutputStream below truncates an existing file
      // anyway.
      targetFile.delete();

      java.io.FileInputStream fis = new java.io.FileInputStream(files[i]);
      java.io.FileOutputStream fos = null;
      try {
        fos = new java.io.FileOutputStream(targetFile);

        java.io.DataInputStream dis = new java.io.DataInputStream(fis);
        java.io.DataOutputStream dos = new java.io.DataOutputStream(fos);

        // read returns -1 at the end of the file and otherwise one byte as a value from 0 to 255.
        for(int b = dis.read(); b != -1; b = dis.read()) {
          dos.write(b);
        }
        dis.close();
        dos.close();
      } finally {
        try {
          fis.close();
        } finally {
          if (fos != null) {
            fos.close();
          }
        }
      }
    }


  } // copyFiles()


  // copies the module files to a given target directory
  private javax.swing.AbstractAction actionDeployModule  = new javax.swing.AbstractAction("IDS_MENU_DEPLOYMODULE") {
    // Copies the selected module's files from the admin service's memory directory into a chosen
    // directory. The source layout is the memory directory, then a folder named after the module's
    // parent node, then two subfolders named from that name's first and second letter pairs.
    // Matching files from each subfolder go into a subfolder with the same name under the target.
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length == 1) { // if we have a selection

          try {
            // Start directory: the remembered deploy path if it is a directory, its parent if it
            // is a file, and the root of drive C if it no longer exists.
            String dirName = "C:\\";
            File dir = new File(deployStartPath);
            if (dir.exists()) {
              if (dir.isDirectory()) {
                dirName = dir.getAbsolutePath();
              } else {
                dirName = dir.getAbsoluteFile().getParent();
              }
            }
            TMDeployChooser chooser = new TMDeployChooser(dirName, sel[0].toString());

            if (chooser.showDialog()) {
              if (!chooser.getFileFilter().accept(chooser.getSelectedFile())) {
                errorMessage("IDS_CANNOT_DEPLOY_MODULE_THERE");
              } else {
                HelperMethods.cursorWait();
                deployStartPath = chooser.getSelectedFile().getAbsolutePath();

                java.io.File memDir = Framework.getTMAdminService().getMemoryDir();
                if (memDir != null && memDir.exists()) {
                  String sep = System.getProperty("file.separator");
                  // The parent node's name is split into two-letter halves: a parent named "abcd"
                  // gives subfolders AB and CD. A name shorter than four characters throws, and
                  // the catch below reports a failed deploy.
                  String langPair = ((javax.swing.tree.TreeNode) sel[0]).getParent().toString();
                  File sDir  = new File(memDir.getAbsolutePath() + sep + langPair);
                  File sDirA = new File(sDir.getAbsolutePath() + sep + langPair.substring(0,2).toUpperCase());
                  File sDirB = new File(sDir.getAbsolutePath() + sep + langPair.substring(2,4).toUpperCase());
                  File tDirA = new File(deployStartPath + sep + langPair.substring(0,2).toUpperCase());
                  File tDirB = new File(deployStartPath + sep + langPair.substring(2,4).toUpperCase());
                  // Both source subfolders must exist; otherwise only a console line is written
                  // and no dialog appears.
                  if (sDirA.exists() && sDirB.exists()) {

                    // The results of mkdir are not checked; an existing target folder is reused,
                    // and copyFiles replaces any files in it that have the same names.
                    tDirA.mkdir();
                    tDirB.mkdir();

                    // listFiles returns null when a folder cannot be listed; copyFiles then
                    // throws, and the catch reports a failed deploy.
                    File[] modFilesA = sDirA.listFiles(new ModuleFilter(sel[0].toString()));
                    File[] modFilesB = sDirB.listFiles(new ModuleFilter(sel[0].toString()));

                    copyFiles(modFilesA, tDirA);
                    copyFiles(modFilesB, tDirB);
                  } else {
                    System.out.println("src not existing");
                  }
                } else {
                  System.out.println("memDir not valid");
                }
                HelperMethods.cursorDefault();
              }
            }
          } catch (Exception e) {
            HelperMethods.cursorDefault();
            errorMessage("IDS_DEPLOY_MODULE_FAILED");
          }


        } // if we have one selection
      } // if we're attached to DAS
    }
  }; // actionDeployModule



  /**
   * Imports a module file into a folder. When a module document is selected, its parent folder is
   * the destination; otherwise the selected item itself is. On success the service returns the new
   * module's name, which is inserted into the tree; a null result or an exception shows one error.
   */
  private javax.swing.AbstractAction actionImportModule  = new javax.swing.AbstractAction("IDS_MENU_IMPORTMODULE") {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length == 1) { // if we have a selection
          // Same fallback as export: a remembered path that no longer exists is replaced by the
          // root of drive C.
          if (!(new File(importStartPath)).exists()) {
            importStartPath = "C:\\";
          }
          javax.swing.JFileChooser chooser = new  javax.swing.JFileChooser(importStartPath);
          chooser.setFileFilter(new TMFileFilter());
          // The approve button text is fixed here rather than read from the resource bundle.
          if (chooser.showDialog(FrameworkBase.getTheFramework(), "Import Module") == javax.swing.JFileChooser.APPROVE_OPTION) {
            if (chooser.getSelectedFile().exists()) {
              HelperMethods.cursorWait();
              importStartPath = chooser.getSelectedFile().getAbsolutePath();

              IDASTreeItem parent = null;
              if (sel[0] instanceof DASTMDocument) {
                parent = (IDASTreeItem) ((javax.swing.tree.MutableTreeNode) sel[0]).getParent();
              } else {
                parent = sel[0];
              }

              String newMod = null;
              try {
                newMod = Framework.getTMAdminService().importModule(parent, chooser.getSelectedFile().getAbsolutePath());
              } catch (Exception e) {}

              if (newMod != null) {
                DASCallback.insertDocument((javax.swing.tree.MutableTreeNode) parent, newMod);
                HelperMethods.cursorDefault();
              } else {
                HelperMethods.cursorDefault();
                errorMessage("IDS_CANNOT_IMPORT_MODULE");
              }
            } else {
              errorMessage("IDS_MODULE_FILE_NOT_FOUND");
            }
          }
        } // if we have a selection
      } // if we're attached to DAS
    }
  }; // actionImportModule


  /**
   * Loads the selected module's source and target sentences into the modal AE editor and writes
   * the edited sentences back with putModule only if the user accepts.
   */
  private javax.swing.AbstractAction actionEditModule  = new javax.swing.AbstractAction("IDS_MENU_EDITMODULE") {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length == 1) { // if we have a selection
          // Filled in place by getModule, then reused to carry the edited sentences to putModule.
          ITMAdminService.ModuleString sentences = new ITMAdminService.ModuleString();
          HelperMethods.cursorWait();
          try {
            if (!Framework.getTMAdminService().getModule(sel[0], sentences)) {
              errorMessage("IDS_MODULE_GET_FAILED");
            } else {
              AE ae = new AE(FrameworkBase.getTheFramework(), sentences.srcSentences, Framework.getTMAdminService().getSrcLang(sel[0]), sentences.tgtSentences, Framework.getTMAdminService().getTgtLang(sel[0]));
              ae.setModal(true);
              ae.pack();
              java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
              ae.setLocation((screen.width - ae.getWidth()) / 2, (screen.height - ae.getHeight()) / 2);
              // The wait cursor is cleared before the modal editor opens so the user edits with a
              // normal cursor; it is set again only for the save.
              HelperMethods.cursorDefault();
              ae.setVisible(true); // blocks!
              if (ae.getAcceptance() == 1) { // accepted by the user
                HelperMethods.cursorWait();
                sentences.srcSentences = ae.getResultSrc();
                sentences.tgtSentences = ae.getResultTgt();
                if (!Framework.getTMAdminService().putModule(sel[0], sentences)) {
                  errorMessage("IDS_MODULE_PUT_FAILED");
                }
              }
            }
          } catch (Exception e) {
            errorMessage("IDS_MODULE_EDIT_FAILED");
          } finally {
            HelperMethods.cursorDefault();
          }
        } // if we have one selection
      } // if we're attached to DAS
    }
  }; // actionEditModule


  /**
   * After confirmation, runs removeRedundancyInModule on each selected item; the loop stops at the
   * first false result, so at most one error dialog appears.
   */
  private javax.swing.AbstractAction actionRemoveRedundancyInModule  = new javax.swing.AbstractAction("IDS_MENU_REMOVEREDUNDANCY") {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (DASCallback != null) {
        IDASTreeItem[] sel = DASCallback.getSelection();
        if (sel != null && sel.length == 1) { // if we have a selection

          // The guard above allows only a single selection, so the suffix is always empty here and
          // the singular confirmation key is read.
          String pl = (sel.length > 1) ? "S" : "";
          if( javax.swing.JOptionPane.showConfirmDialog(
            FrameworkBase.getTheFramework(),
            resources.getString("IDS_CONFIRM_REMOVE_REDUNDANCY_IN_MODULE"+pl),
            resources.getString("IDS_DIALOG_TITLE"),
            javax.swing.JOptionPane.YES_NO_OPTION,
            javax.swing.JOptionPane.QUESTION_MESSAGE
          ) == javax.swing.JOptionPane.YES_OPTION) {
            HelperMethods.cursorWait();
            try {
              for(int i = 0; i < sel.length; i++) {
                if (!Framework.getTMAdminService().removeRedundancyInModule(sel[i])) {
                  errorMessage("IDS_MODULE_REMOVE_REDUNDANCY_FAILED");
                  break;
                }
              }
            } catch (Exception e) {
              errorMessage("IDS_MODULE_REMOVE_REDUNDANCY_FAILED");
            } finally {
              HelperMethods.cursorDefault();
            }
          }
        } // if we have a selection
      } // if we're attached to DAS
    }
  }; // actionRemoveRedundancyInModule


  /**
   * Asks the tree to reload, showing an error when it returns false. Callers that hold tree items
   * from before the call look them up again afterwards, as actionCreateModule does.
   */
  final void refreshWorkspace() {
    if (DASCallback != null) {
      HelperMethods.cursorWait();
      if (!DASCallback.refresh()) {
        HelperMethods.cursorDefault();
        errorMessage("IDS_MODULE_REFRESH_WORKSPACE_FAILED");
      } else {
        HelperMethods.cursorDefault();
      }
    }
  }


  private javax.swing.AbstractAction actionRefreshWorkspace  = new javax.swing.AbstractAction("IDS_MENU_REFRESHWORKSPACE") {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
      refreshWorkspace();
    }
  }; // actionRefreshWorkspace






  /**
   * Only prepares start paths, menus and toolbar buttons; the GUI, model and listeners are built
   * in initialize. The user's home directory becomes the start path for all three choosers when it
   * exists and is a readable and writable directory; otherwise the initial value of homeDir is
   * kept.
   */
  public TMPanel() throws ParamException {
    super();
    try {
      File home = new File(System.getProperty("user.home"));
      if (home.exists() && home.isDirectory() && home.canRead() && home.canWrite()) {
        homeDir = home.getAbsolutePath();
      }
    } catch (Exception e) {}
    importStartPath = homeDir;
    exportStartPath = homeDir;
    deployStartPath = homeDir;

    for (int i = 0; i < menuMT.length; i++) {
      menuMT[i] = new javax.swing.JMenu();
    }
    // The icon paths are relative, so they resolve against the process working directory.
    m_toolBarButtonCreateModule = new javax.swing.JButton(new javax.swing.ImageIcon("images/DAS_tmModuleCreate.gif"));
    m_toolBarButtonDeleteModule = new javax.swing.JButton(new javax.swing.ImageIcon("images/DAS_tmModuleDelete.gif"));
    m_toolBarButtonImportModule = new javax.swing.JButton(new javax.swing.ImageIcon("images/DAS_tmModuleImport.gif"));
    m_toolBarButtonEditModule = new javax.swing.JButton(new javax.swing.ImageIcon("images/DAS_tmModuleEdit.gif"));
  }

  /**
   * Needs the bundle set by setLocale for the tooltips. Each call adds the action listeners again
   * to the same four button objects.
   */
  public javax.swing.JButton[] getToolBarButtons()
  {
    javax.swing.JButton[] m_toolBarButtons;

    m_toolBarButtons     = new javax.swing.JButton[4];

    m_toolBarButtonCreateModule.setToolTipText( resources.getString("IDS_MENU_CREATEMODULE") );
    m_toolBarButtonCreateModule.addActionListener( actionCreateModule );

    m_toolBarButtonDeleteModule.setToolTipText( resources.getString("IDS_MENU_DELETEMODULE") );
    m_toolBarButtonDeleteModule.addActionListener( actionDeleteModule );

    m_toolBarButtonImportModule.setToolTipText( resources.getString("IDS_MENU_IMPORTMODULE") );
    m_toolBarButtonImportModule.addActionListener( actionImportModule );

    m_toolBarButtonEditModule.setToolTipText( resources.getString("IDS_MENU_EDITMODULE") );
    m_toolBarButtonEditModule.addActionListener( actionEditModule );

    m_toolBarButtons[0] = m_toolBarButtonCreateModule;
    m_toolBarButtons[1] = m_toolBarButtonDeleteModule;
    m_toolBarButtons[2] = m_toolBarButtonImportModule;
    m_toolBarButtons[3] = m_toolBarButtonEditModule;

    return m_toolBarButtons;
  }


  public ResourceBundle getResourceBundle()
  {
            return resources;
  }

  /**
   * Lays out the page with the read-only header field above the not-applicable label in the NORTH
   * area and the card panel of wizard panes in CENTER.
   */
  private void buildGui() {
    setLayout(new java.awt.BorderLayout());
    wizardPanel = new javax.swing.JPanel(new java.awt.CardLayout());
    add(wizardPanel,java.awt.BorderLayout.CENTER);


    label.setEditable(false); // makes the text field look like a label

    labelNA.setVisible(false);
    paneNA.setLayout(new java.awt.BorderLayout());
    paneNA.add(label, java.awt.BorderLayout.NORTH);
    paneNA.add(labelNA, java.awt.BorderLayout.SOUTH);
    add(paneNA, java.awt.BorderLayout.NORTH);

    add(wizardPanel,java.awt.BorderLayout.CENTER);
  }

  /**
   * restores the value previously saved for system parameters in the corresponding attributes of the parameter manager <code>m_model</code>
   *
   */
  private void restoreSystemParameterSettings() {
    Param[] storedParameters = null;
    TaggedFileWrapper configFile;
    String persistenyFileName;

    // Reads the state file named by the MT_state entry as one serialized Param array and copies
    // each stored value into the model parameter with the same name, clearing that parameter's
    // indeterminate flag. Any exception prints a single console line; parameters handled before
    // the failure keep their restored values, and the rest keep the values the model loaded.
    try {
      configFile = new TaggedFileWrapper(configFileName);
      persistenyFileName = configFile.getFirstValue("Files", "MT_state");
      java.io.FileInputStream fileStream = new java.io.FileInputStream(persistenyFileName);
      try {
        java.io.ObjectInputStream stream = new java.io.ObjectInputStream(fileStream);
        storedParameters = (Param[]) stream.readObject();
      } finally {
        fileStream.close();
      }

      Param parameter = null;
      for (int iParam = 0; iParam < storedParameters.length; iParam++) {
        String paramAsString = null;
        ParamImpl realParam = (ParamImpl) m_model.getParameter(storedParameters[iParam].getName());
        realParam.setDisplayIndeterminate(false);
        realParam.setCurrentValues(storedParameters[iParam].getValues(), true);
      }

    } catch (Exception e) {
      System.out.println("MT: cannot restore saved state");
    }
  }

  // we must add a number of wizard panels to the wizardPanel, depending on the
  // parameter model, hence we must visualize it

  public void visualizeData(TMWizardPanel parentPane, IParamDescription data) throws ParamException {
    if (data.getType() == 1) { // category

      // if the parameter is a category, we must create the panel

      TMWizardPanel pane = new TMWizardPanel(data, parentPane, this);
      if (parentPane != null) {
        parentPane.addChildPane(pane);
      }
            wizardPanel.add(pane, pane.getId());
      if (current == null) { // first creation is current
        current = pane;
      }

      Iterator iter = data.getSubParameters();
      while (iter.hasNext()) {
        IParamDescription subparam = (IParamDescription) iter.next();
        if (subparam.getType() != 1) {
          pane.addParameter(subparam);
        } else {
          visualizeData(pane, subparam);
        }
      }

    } else {

      // if the parameter is not a category, add it (be it a subparameter or dependent parameter)
      parentPane.addParameter(data);
    }
  } // visualizeData()

  /**
   * Returns false when the configuration file cannot be read, lacks the TMAdminParameters entry,
   * or the parameter model cannot be built; true once the page is fully set up. setLocale must
   * have run first, because the menu strings, the labels and displayLanguage read resources and
   * m_locale.
   */
  public boolean initialize(String configFileName, IDAS dasCallback) {

    this.configFileName = configFileName;
    DASCallback = dasCallback;

    buildGui();

    // Each main-menu item and its popup twin get the same action object, so both behave
    // identically.
    DASCallback.addDASListener(DASListener);
    menuItemDeleteModule.addActionListener(actionDeleteModule);
    popupMenuItemDeleteModule.addActionListener(actionDeleteModule);
    menuItemRenameModule.addActionListener(actionRenameModule);
    popupMenuItemRenameModule.addActionListener(actionRenameModule);
    menuItemExportModule.addActionListener(actionExportModule);
    popupMenuItemExportModule.addActionListener(actionExportModule);
    menuItemImportModule.addActionListener(actionImportModule);
    popupMenuItemImportModule.addActionListener(actionImportModule);
    menuItemMergeModule.addActionListener(actionMergeModule);
    popupMenuItemMergeModule.addActionListener(actionMergeModule);
    menuItemEditModule.addActionListener(actionEditModule);
    popupMenuItemEditModule.addActionListener(actionEditModule);
    menuItemCreateModule.addActionListener(actionCreateModule);
    popupMenuItemCreateModule.addActionListener(actionCreateModule);
    menuItemRefreshWorkspace.addActionListener(actionRefreshWorkspace);
    menuItemRemoveRedundancy.addActionListener(actionRemoveRedundancyInModule);
    popupMenuItemRemoveRedundancy.addActionListener(actionRemoveRedundancyInModule);
    menuItemDeployModule.addActionListener(actionDeployModule);
    popupMenuItemDeployModule.addActionListener(actionDeployModule);

    String fileNameTranslationParameters = null;

    try {
      TaggedFileWrapper configFile = new TaggedFileWrapper(configFileName);
      fileNameTranslationParameters = configFile.getFirstValue("Files", "TMAdminParameters");
      if (fileNameTranslationParameters == null) {
        // Thrown here only to reach the shared ParseException handler below, which logs and
        // returns false.
        throw new ParseException("the translation parameter configuration file is not specified in the configuration file", -1);
      }
    } catch (FileNotFoundException e) {
      System.out.println("caught FileNotFoundException: " + e.getMessage());
      e.printStackTrace();
            return false;
    } catch (IOException e) {
      System.out.println("caught IOException: " + e.getMessage());
      e.printStackTrace();
            return false;
    } catch (ParseException e) {
      System.out.println("caught ParseException: " + e.getMessage());
      e.printStackTrace();
            return false;
    }

    try {
      m_model = new ParamManager(
        new EditorBoolean(),
        new EditorNumber(),
        new EditorText(),
        new EditorMember(),
        new EditorMultiMember(),
        new EditorEnumeration(),
        new EditorFile(dasCallback),
        fileNameTranslationParameters,
        null,
        null,
        null,
        FrameworkBase.getTheFramework().isExtended(),
        this // the callback
      );

      // Order matters: stored state is applied to the model before the panes are built, then the
      // first card is shown and current, set by visualizeData, is activated.
      restoreSystemParameterSettings();
      visualizeData(null, m_model.getParameterTree());
      ((java.awt.CardLayout) wizardPanel.getLayout()).first(wizardPanel);
      current.onActivatePanel(); // builds the parameter tree of the first page
    } catch (ParamException e) {
      e.printStackTrace();
      System.out.println("caught a ParamException: " + e.getMessage());
            return false;
    }

    loadMenuStrings();
    displayLanguage = m_locale.getLanguage().toUpperCase();

    // The default header is set only when the model reports no parameter-changed listeners.
    if (!m_model.hasParameterChangedListeners()) {
      label.setText(resources.getString("IDS_LABELPREFIX") + resources.getString("IDS_DEFAULT"));
    }
    labelNA.setText(resources.getString("IDS_NA"));

    m_model.modifyParameterChangedListeners(null, null); // removes any listeners (shouldn't be any)

    // Each pane rereads its display strings from the bundle that is current now.
    for (int i = 0; i < wizardPanel.getComponentCount(); i++) {
      ((TMWizardPanel) wizardPanel.getComponent(i)).localeChanged(resources);
    }

    return true;
  } // initialize()


  /**
   * Unregisters the tree listener, then serializes the model's current parameters to the MT_state
   * file that restoreSystemParameterSettings reads on the next initialize. Failures while reading
   * the configuration or writing the file are printed to the console instead of being thrown.
   */
  public void deinitialize() {

    DASCallback.removeDASListener(DASListener);

    TaggedFileWrapper configFile;
    String persistenyFileName;
    Param[] systemParameters;

    try {
      configFile = new TaggedFileWrapper(configFileName);
      persistenyFileName = configFile.getFirstValue("Files", "MT_state");
      systemParameters = m_model.getCurrentParameters();
      try {
        java.io.FileOutputStream fileStream = new java.io.FileOutputStream(persistenyFileName);
        try {
          java.io.ObjectOutputStream stream = new java.io.ObjectOutputStream(fileStream);
          stream.writeObject(systemParameters);
          stream.flush();
        } finally {
          fileStream.close();
        }
      } catch (Exception e) {
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
    } catch (FileNotFoundException e) {
      System.out.println("caught FileNotFoundException: " + e.getMessage());
      e.printStackTrace();
    } catch (IOException e) {
      System.out.println("caught IOException: " + e.getMessage());
      e.printStackTrace();
    } catch (ParseException e) {
      System.out.println("caught ParseException: " + e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   *  Gets the component which contains the actual page.
   *  This is the component which the IPageContainer panel
   *  will insert as the page.
   * @return the component which will be inserted in the container as page
   * @see IPageContainer
   */
  public JComponent getComponent() {
    return this;
  }

  /**
   *  Sets a reference to the {@link IPageContainer} object
   *  which manages the page.
   * @param container the container of the page
   */
  public void setContainer(IPageContainer container) {
    this.container = container;
  }

  /**
   *  Gets the title used to display the page in the Treebar
   * @return the display name
   */
  public String getTitle() {
    // Falls back to a fixed title while setLocale has not yet supplied a bundle.
    return (resources != null) ? resources.getString("IDS_TITLE") : "MT";
  }


  /**
   *  Informs the page, that the locale has changed.
   *  Every page having locale dependant data has to
   *  reread display strings here.
   * @param locale the new locale
   */
  public void setLocale(java.util.Locale locale) {
    // Only swaps the locale and the bundle; menu texts and pane strings are reapplied later, by
    // initialize and getMenus.
    m_locale = locale;
    resources = java.util.ResourceBundle.getBundle("Gui.TMSettings.Resources",
        locale);
  }

  /**
   * Sets the text from IDS_MENU_<tag> and the mnemonic from the first character of
   * IDMN_MENU_<tag>; for example, the tag EDITMODULE reads IDS_MENU_EDITMODULE and
   * IDMN_MENU_EDITMODULE. A popup twin receives only the text.
   */
  private void loadMenuStrings(javax.swing.JMenuItem menuItem, javax.swing.JMenuItem menuItemPopup, String tag) {
    menuItem.setText(resources.getString("IDS_MENU_"+tag));
    menuItem.setMnemonic(resources.getString("IDMN_MENU_"+ tag).charAt(0));
    if (menuItemPopup != null) {
      menuItemPopup.setText(resources.getString("IDS_MENU_"+tag));
    }
  }

  private void loadMenuStrings() {
    // call the real thing
    loadMenuStrings(menuItemEditModule, popupMenuItemEditModule, "EDITMODULE");
    loadMenuStrings(menuItemCreateModule, popupMenuItemCreateModule, "CREATEMODULE");
    loadMenuStrings(menuItemMergeModule, popupMenuItemMergeModule, "MERGEMODULE");
    loadMenuStrings(menuItemDeleteModule, popupMenuItemDeleteModule, "DELETEMODULE");
    loadMenuStrings(menuItemRenameModule, popupMenuItemRenameModule, "RENAMEMODULE");
    loadMenuStrings(menuItemExportModule, popupMenuItemExportModule, "EXPORTMODULE");
    loadMenuStrings(menuItemImportModule, popupMenuItemImportModule, "IMPORTMODULE");
    loadMenuStrings(menuItemRemoveRedundancy, popupMenuItemRemoveRedundancy, "REMOVEREDUNDANCY");
    loadMenuStrings(menuItemRefreshWorkspace, null, "REFRESHWORKSPACE");
    loadMenuStrings(menuItemDeployModule, popupMenuItemDeployModule, "DEPLOYMODULE");

    // Menus 1 and 3 carry the menu 0 text with a leading underscore; getMenus attaches each of the
    // four to a different framework menu.
    menuMT[0].setText(resources.getString("IDS_MENU_TM"));
    menuMT[1].setText("_"+resources.getString("IDS_MENU_TM"));
    menuMT[2].setText(resources.getString("IDS_MENU_MEMORY"));
    menuMT[3].setText("_"+resources.getString("IDS_MENU_TM"));
  }


  /**
   *  Every page can offer some menus which will be attached
   *  to the main framework menu bar. This is the callback
   *  for a page to offer its menus.
   * @return an array of page specific menus
   */
  public IComponentMenu[] getMenus() {

    // Fills the four menus, relabels them, and wraps them under the framework menu keys for edit,
    // document, tools and view, in the same order as menuMT.
    menuMT[0].add(menuItemEditModule);
    menuMT[1].add(menuItemCreateModule);
    menuMT[2].add(menuItemMergeModule);
    menuMT[2].add(menuItemRenameModule);
    menuMT[2].add(menuItemDeleteModule);
    menuMT[2].add(menuItemExportModule);
    menuMT[2].add(menuItemImportModule);
    menuMT[2].add(menuItemRemoveRedundancy);
    menuMT[2].add(menuItemDeployModule);
    menuMT[3].add(menuItemRefreshWorkspace);

    loadMenuStrings();

    IComponentMenu[] menus = new ComponentMenu[menuMT.length];
    menus[0] = new ComponentMenu(menuMT[0], 0, "IDS_MENU_EDIT");
    menus[1] = new ComponentMenu(menuMT[1], 0, "IDS_MENU_DOCUMENT");
    menus[2] = new ComponentMenu(menuMT[2], 0, "IDS_MENU_TOOLS");
    menus[3] = new ComponentMenu(menuMT[3], 0, "IDS_MENU_VIEW");
    return menus;
  }


  /**
   *  Callback for the manager to ask for pages commands which should be added to the
   *  context popup menu of the DAS.
   * @return the command items of this page
   */
  public java.util.Collection getPopupCommands() {

    // Each entry links a main item, its popup twin and an optional toolbar button to the kind of
    // tree item it acts on: modules, documents or folders. The numeric arguments go to
    // SatelliteDescription unchanged. If one constructor throws MATTException, the entries added
    // before it are still returned.
    ArrayList list = new ArrayList();

    try {
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyTMModule", 1, 1),
        menuItemEditModule, popupMenuItemEditModule, m_toolBarButtonEditModule, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyDocument", 1, 1),
        menuItemCreateModule, popupMenuItemCreateModule, m_toolBarButtonCreateModule, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyTMModule", 2, -1),
        menuItemMergeModule, popupMenuItemMergeModule, null, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyTMModule", 1, 1),
        menuItemRenameModule, popupMenuItemRenameModule, null, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyTMModule", 1, -1),
        menuItemDeleteModule, popupMenuItemDeleteModule, m_toolBarButtonDeleteModule, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyTMModule", 1, 1),
        menuItemExportModule, popupMenuItemExportModule, null, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyTMFolder", 1, 1),
        menuItemImportModule, popupMenuItemImportModule, m_toolBarButtonImportModule, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription(new String[] {"anyTMModule", "dummy"}, 1, 1, true),
        menuItemRemoveRedundancy, popupMenuItemRemoveRedundancy, null, true, true, null
      ));
      list.add(new CommandItemImpl(
        new SatelliteDescription("anyTMModule", 1, 1),
        menuItemDeployModule, popupMenuItemDeployModule, null, true, true, null
      ));
    } catch(MATTException e) {
      System.out.println("MATTException caught in DASPanel.getPopupCommands(): " + e.getMessage());
    }

    return list;
  }

  /**
   *  Callback to ask the page for the document type names
   *  a page wants to operate on. The corresponding document
   *  types MUST be declared in the description file of the
   *  document obtainer.
   * @return a collection of {@link DASDocTemplate}s
   */
  public java.util.Collection getDocumentTypes() {

    // Declares up to two root document types, depending on framework switches: workspace documents
    // with INPUT and further satellites, and translation memory with a freqlist satellite. An
    // empty list is returned when neither switch is on.
    DASDocTemplate docTemplate;
    java.util.ArrayList roots = new ArrayList(1);

    if (FrameworkBase.getTheFramework().useDocumentManager()) {
      docTemplate = new DASDocTemplate("Workspace Documents");
      docTemplate.createSatellite("INPUT", true);
      docTemplate.createSatellite("OUTPUT", false);
      docTemplate.createSatellite("LMI", false);
      docTemplate.createSatellite("SELECTION_LIST", false);
      docTemplate.createSatellite("GLOSSARY", false);
      docTemplate.createSatellite("NEW_WORDS_LIST", false);
            roots.add(docTemplate);
    }

    if (FrameworkBase.getTheFramework().useTMA()) {
      docTemplate = new DASDocTemplate("Translation Memory");
      docTemplate.createSatellite("freqlist", false);
      roots.add(docTemplate);
    }

    return roots;
  }

  /**
   * The empty-bodied loop follows getNextMatchingPanel(false) from current to the last pane in
   * that chain. That pane then writes the parameters to the file named by the
   * TranslationParametersDump entry, and any problem is only printed.
   */
  private void dumpParameters() {
    TMWizardPanel panel;
    for (panel = current; panel.getNextMatchingPanel(false) != null; panel = panel.getNextMatchingPanel(false));

        TaggedFileWrapper configFile;
        String dumpFile = null;

        try {
            configFile = new TaggedFileWrapper(configFileName);
            dumpFile = configFile.getFirstValue("Files", "TranslationParametersDump");
            if (dumpFile == null) {
                throw new ParseException("the translation parameter dump file (entry: 'TranslationParametersDump') is not specified in the configuration file", -1);
            }
      FileWriter out = new FileWriter(dumpFile);
      panel.dumpParameters(out);
      out.flush();
      out.close();
        } catch (FileNotFoundException e) {
            System.out.println("caught FileNotFoundException: " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("caught IOException: " + e.getMessage());
            e.printStackTrace();
        } catch (ParseException e) {
            System.out.println("caught ParseException: " + e.getMessage());
            e.printStackTrace();
        }
    }

  /**
   * This is for propagating this call from TMWizardPanel to TMPanel
   */
  public void stopEditing() {
    // Delegates to current only, so an edit open on any other pane is not stopped here.
    current.stopEditing();
  }

  // this method is called when the selection in the workspace changes

  public void setSelectedTargets(String[] names) {
    // Called when the workspace selection changes. Any selected translation memory item or
    // workspace documents item hides the wizard and header and shows the not-applicable label
    // instead; the parameter values below are still reloaded either way.
    boolean applicable = !isSomeTMItemSelected() && !isDocumentsFolderSelected();
    wizardPanel.setVisible(applicable);
    label.setVisible(applicable);
    labelNA.setVisible(!applicable);

    // With names null only the default header is set, and the parameter editors keep their current
    // values.
    if (names == null) {
      label.setText(resources.getString("IDS_LABELPREFIX") + " " + resources.getString("IDS_DEFAULT"));
      return;
    }

    // use names[] to set header label
     StringBuffer buffer = new StringBuffer(resources.getString("IDS_LABELPREFIX"));
     // Example: names {"a", null, "b"} produce the prefix, a space, then "a b " with a trailing
     // space; null entries are skipped.
     buffer.append(' ');
     for (int iName = 0; iName < names.length; iName++) {
             if (names[iName] != null) {
                 buffer.append(names[iName] + ' ');
             }
     }
    label.setText(buffer.toString());

    if (DASCallback != null) {

      // ask the DAS for the selection,
      IDASTreeItem[] selection = DASCallback.getSelection();

      // gather current system parameters
      // check for equality among the values for each parameter,
      // if we have a difference, display the parameter as 'indeterminate'

      Param[] systemParam = m_model.getCurrentParameters();
      Param parameter = null;
      for (int iParam = 0; iParam < systemParam.length; iParam++) {
        String paramAsString = null;
        ParamImpl realParam = (ParamImpl) m_model.getParameter(systemParam[iParam].getName());
        realParam.setDisplayIndeterminate(false);

                // Values are compared by their toString text across the selected items, and items
                // without the attribute are skipped. The first difference marks the parameter
                // indeterminate and stops the scan for that parameter.
                for (int iSelection = 0; iSelection < selection.length; iSelection++) {
                    parameter = selection[iSelection].getAttribute(realParam.getInternalName());
                    if (parameter != null) { // the parameter might or might not be set
                        if (paramAsString == null) {
                            paramAsString = parameter.toString();
                        } else if (paramAsString.compareTo(parameter.toString()) != 0) {
              realParam.setDisplayIndeterminate(true);
              break;
            }
          }
        }

        // Example: attributes "x", "x" and missing on three items pass the scan, and the value
        // from the first item, "x", is loaded. If the first item is the one lacking the attribute,
        // the parameter is marked indeterminate instead.
        if (!realParam.isDisplayIndeterminate()) {
          parameter = selection[0].getAttribute(realParam.getInternalName());
          if (parameter != null) {
            try {
              realParam.setCurrentValues(parameter.getValues(), true);
            } catch (ParamException e) {
            }
          } else {
            realParam.setDisplayIndeterminate(true); // the parameter might not yet be set on the tree item
          }
        }

        // update actual GUI element (editor) which might be shown in the UI
        current.refresh(realParam);
      }
    }

  }

  /**
   * True as soon as one selected item is a TM directory, a TM document, or has the type name
   * "Translation Memory", the root type declared in getDocumentTypes.
   */
  private boolean isSomeTMItemSelected() {
    boolean result = false;
    IDASTreeItem[] sel = DASCallback.getSelection();
    if (sel != null) {
      for(int i = 0; i < sel.length; i++) {
        if (sel[i] instanceof DASTMDirectory || sel[i] instanceof DASTMDocument || sel[i].getTypeName().equals("Translation Memory")) {
          result = true;
          break;
        }
      }
    }
    return result;
  }

  /**
   * True as soon as one selected item has the type name "Workspace Documents", the other root type
   * declared in getDocumentTypes.
   */
  private boolean isDocumentsFolderSelected() {
    boolean result = false;
    IDASTreeItem[] sel = DASCallback.getSelection();
    if (sel != null) {
      for(int i = 0; i < sel.length; i++) {
        if (sel[i].getTypeName().equals("Workspace Documents")) {
          result = true;
          break;
        }
      }
    }
    return result;
  }


  /**
   * Pops up a dialog box displaying the message
   * @param resourceId string link in the resource bundle
   */
    public void showMessage(String resourceId) {
    // Unlike errorMessage, this dialog has no parent window and uses IDS_TITLE as its title.
    JOptionPane.showMessageDialog(null,resources.getString(resourceId),resources.getString("IDS_TITLE"),JOptionPane.INFORMATION_MESSAGE);
    }

  /**
   *  Gets an icon for the page to display
   *  in the DeckOfCards treebar list and headers.
   * @return an icon to display for the page
   */
  public javax.swing.Icon getIcon() {
    // Builds a new icon on every call from a path relative to the working directory.
    return new javax.swing.ImageIcon("images/mtEditParameters.gif");
  }

  public boolean isPageVisible() {
    return true;
  }

  /**
   * Every failure in the actions ends here. The argument is a resource key, not display text, and
   * the dialog blocks until it is dismissed.
   */
  final void errorMessage(String resourceString) {
    javax.swing.JOptionPane.showMessageDialog(
      FrameworkBase.getTheFramework(),
      resources.getString(resourceString),
      resources.getString("IDS_DIALOG_TITLE"),
      javax.swing.JOptionPane.ERROR_MESSAGE
    );
  }

  /**
   * Returns the first child whose display text equals childName, or null when the parent is null
   * or nothing matches; later children with the same name are never reached.
   */
  final javax.swing.tree.MutableTreeNode getChild(javax.swing.tree.MutableTreeNode parent, String childName) {
    javax.swing.tree.MutableTreeNode child = null;
    if (parent != null) {
      for(int i = 0; i < parent.getChildCount(); i++) {
        if (parent.getChildAt(i).toString().equals(childName)) {
          child = (javax.swing.tree.MutableTreeNode) parent.getChildAt(i);
          break;
        }
      }
    }
    return child;
  }

  /**
   * True for null or single selections; otherwise every item's parent must be the same object as
   * the first item's parent, compared by reference.
   */
  final boolean isSameParent(IDASTreeItem[] sel) {
    boolean same = true;
    if (sel != null && sel.length > 1) {
      javax.swing.tree.TreeNode parent = ((javax.swing.tree.TreeNode) sel[0]).getParent();
      for(int i = 0; i < sel.length; i++) {
        if (((javax.swing.tree.TreeNode) sel[i]).getParent() != parent) {
          same = false;
          break;
        }
      }
    }
    return same;
  }



  /**
   * Modal name prompt that does all its work in the constructor: show() blocks until OK, Cancel,
   * Enter or Escape hides the dialog, after which the caller reads getAcceptance and
   * getModuleName. Closing the window any other way leaves the result at cancel.
   */
  class AskModuleName implements ActionListener, KeyListener, DocumentListener {

    public final static int cancel = 0;
    public final static int ok     = 1;

    private JDialog dlg;
    private int result = cancel;
    private JButton btnOk;
    private JButton btnCancel;
    private JTextField name;

    public AskModuleName() {
      dlg = new JDialog(FrameworkBase.getTheFramework(), resources.getString("IDS_DIALOG_TITLE"), true);

      name = new JTextField();

      name.setPreferredSize(new Dimension(100, 25));
      name.addKeyListener(this);
      name.getDocument().addDocumentListener(this);

      btnOk = new JButton("Ok");
      // OK starts disabled; the document listener enables it only while the trimmed text is
      // non-empty.
      btnOk.setEnabled(false);
      btnCancel = new JButton("Cancel");
      btnOk.addActionListener(this);
      btnCancel.addActionListener(this);

      JPanel pane = new JPanel();
      pane.add(new JLabel(resources.getString("IDS_NEW_MODULE_NAME")));
      pane.add(name);

      JPanel paneOC = new JPanel();
      paneOC.setAlignmentX(1);
      paneOC.add(btnOk);
      paneOC.add(btnCancel);

      Container ctr = dlg.getContentPane();
      ctr.setLayout(new BorderLayout());
      ctr.add(pane, BorderLayout.CENTER);
      ctr.add(paneOC, BorderLayout.SOUTH);

      dlg.pack();

      Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
      dlg.setLocation((screen.width - dlg.getWidth()) / 2, (screen.height - dlg.getHeight()) / 2);

      dlg.show(); // blocks
    }

    public void actionPerformed(ActionEvent e) {
      if (e.getSource() == btnOk) {
        result = ok;
        dlg.setVisible(false);
      } else if (e.getSource() == btnCancel) {
        result = cancel;
        dlg.setVisible(false);
      }
    }

    public String getModuleName() {
      return name.getText().trim();
    }

    public int getAcceptance() {
      return result;
    }


    /**
     * Enter accepts only when the name passes the same check as the OK button, and the Escape
     * character cancels. The listed characters are consumed so that typing never puts them in the
     * field, which keeps out path separators and other characters that file names on Windows
     * reject.
     */
    public void keyTyped(java.awt.event.KeyEvent e) {
      if (e.getKeyChar() == '\n') {
        e.consume();
        if (isNameOk()) {
          result = ok;
          dlg.setVisible(false);
        }
      } else if (e.getKeyChar() == '\u001B') {
        e.consume();
        result = cancel;
        dlg.setVisible(false);
      } else if (
        e.getKeyChar() == '\\' ||
        e.getKeyChar() == '/'  ||
        e.getKeyChar() == ':'  ||
        e.getKeyChar() == '*'  ||
        e.getKeyChar() == '?'  ||
        e.getKeyChar() == '"'  ||
        e.getKeyChar() == '<'  ||
        e.getKeyChar() == '>'  ||
        e.getKeyChar() == '|'
      ) {
        e.consume();
      }
    }

    public void keyPressed(java.awt.event.KeyEvent e) {
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
    }

    /**
     * Attribute changes do not alter the text, so the OK button state needs no update here.
     */
    public void changedUpdate(DocumentEvent e) {
    }

    public void insertUpdate(DocumentEvent e) {
      btnOk.setEnabled(isNameOk());
    }

    public void removeUpdate(DocumentEvent e) {
      btnOk.setEnabled(isNameOk());
    }

    /**
     * Example: "  " trims to length 0 and is refused, while " a " is accepted, and getModuleName
     * returns it as "a".
     */
    private boolean isNameOk() {
      return name.getText().trim().length() > 0;
    }

  } // class AskModuleName



  /**
   * File chooser preset with TMFileFilter; showDialog uses the given approve text and the
   * framework window as parent, and returns true only when the user approves.
   */
  class TMFileChooser extends JFileChooser {

    private String approveButtonText;

    TMFileChooser(String currentDirectoryPath, String approveButtonText) {
      super(currentDirectoryPath);
      super.setFileFilter(new TMFileFilter());
      this.approveButtonText = approveButtonText;
    }

    protected boolean showDialog() {
      return super.showDialog(FrameworkBase.getTheFramework(), approveButtonText) == JFileChooser.APPROVE_OPTION;
    }

  }


  /**
   * Directory chooser titled with the module name and a Deploy button; showDialog returns true
   * only when the user approves.
   */
  class TMDeployChooser extends JDirectoryChooser {

    TMDeployChooser(String currentDirectoryPath, String moduleName) {
      super(currentDirectoryPath);
      super.setFileFilter(new TMFileFilter());
      super.setFileSelectionMode(1); // directories only
      super.setPreferredSize(new Dimension(500, 400));
      super.setDialogTitle("Deploy Module - " + moduleName);
      super.setSelectionButtonText("Deploy");
    }

    protected boolean showDialog() {
      return super.showDialog(FrameworkBase.getTheFramework()) == JFileChooser.APPROVE_OPTION;
    }

  }



  /**
   * Export chooser that adds a Text/TMX radio pair below the file list, with Text preselected;
   * switching the format rewrites the selected file's extension to match.
   */
  class TMExportChooser extends TMFileChooser implements ActionListener {
    final String modeText = "Text";
    final String modeTMX = "TMX";
    final String extText = "txt";
    final String extTMX = "tmx";

    JRadioButton optText = new JRadioButton(modeText);
    JRadioButton optTMX = new JRadioButton(modeTMX);

    TMExportChooser(String currentDirectoryPath) {
      super(currentDirectoryPath, "Export Module");

      JPanel pane = new JPanel();
      optText.setSelected(true);
      ButtonGroup bg = new ButtonGroup();
      bg.add(optText);
      bg.add(optTMX);
      pane.add(new JLabel("Export format: "));
      pane.add(optText);
      pane.add(optTMX);
      this.add(pane);
      this.setPreferredSize(new Dimension(500, 300));

      setFileSelectionMode(FILES_ONLY);

      optText.addActionListener(this);
      optTMX.addActionListener(this);

    }

    /**
     * Directory arguments are ignored, leaving the previous selection in place, so only a file can
     * become the export target through this call.
     */
    public void setSelectedFile(File file) {
      if (!file.isDirectory()) {
        super.setSelectedFile(file);
      }
    }


    public boolean isFormatTMX() {
      return optTMX.isSelected();
    }

    /**
     * Rebuilds the selected name inside the current directory with the new extension: "x.txt"
     * becomes "x.tmx" when TMX is chosen. With no file selected, the resulting exception is
     * ignored and only the format changes.
     */
    public void actionPerformed(ActionEvent e) {
      try {
        if (e.getActionCommand().equals(modeText)) {
          String fname = getCurrentDirectory().getAbsolutePath() + System.getProperty("file.separator") + getSelectedFile().getName();
          setSelectedFile(changeExtension(fname, extText));
        } else if (e.getActionCommand().equals(modeTMX)) {
          String fname = getCurrentDirectory().getAbsolutePath() + System.getProperty("file.separator") + getSelectedFile().getName();
          setSelectedFile(changeExtension(fname, extTMX));
        }
      } catch (Exception e2) {
      }
    }

    /**
     * Replaces the text after the last dot, or appends a dot and the extension when there is none:
     * "a.b.txt" with "tmx" gives "a.b.tmx", and "notes" gives "notes.tmx".
     */
    private File changeExtension(String fname, String newExt) throws java.io.IOException {
      int cut = fname.lastIndexOf(".");
      if (cut > 0) {
        fname = fname.substring(0, cut) + "." + newExt;
      } else {
        fname = fname + "." + newExt;
      }
      return new File(fname);
    }

  }

}
