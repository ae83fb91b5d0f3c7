/*
 * Imports a module file into the DAS tree. The target folder is the selected item, or that item's
 * parent when the selection is a DASTMDocument. The chosen file's path is checked with the panel's
 * module-name rule before it goes to the TM admin service. When the service returns the new
 * module's name, the panel inserts and selects the new node, and the MT settings page, if open,
 * refreshes its settings that depend on the language direction.
 */
package Gui.DAS;

import BO.DAS.DASTMDocument;
import BO.DAS.IDASTreeItem;
import BO.HelperObjects.HelperMethods;

import Gui.FileBrowser.FileBrowser;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

// import module: select a module file, create a module and insert it into the
// selected folder.
class ImportModuleAction extends AbstractAction {
   private final DASPanelBase panel;
   ImportModuleAction(DASPanelBase panel, String name) {
      super(name);
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = panel.getSelection();
      if (sel != null && sel.length == 1) {
         FileBrowser fileBrowser = (FileBrowser)OperationArea.getTheOAPage("Gui.FileBrowser.FileBrowser");
         if (fileBrowser != null) {
            // The file browser's last path replaces the remembered import path whenever that page
            // is open.
            panel.importStartPath = fileBrowser.getLastSelectedPath();
         }

         if (!(new File(panel.importStartPath)).exists()) {
            panel.importStartPath = "C:\\";
         }

         JFileChooser chooser = new JFileChooser(panel.importStartPath);
         if (chooser.showDialog(FrameworkBase.getTheFramework(), "Import Module") == JFileChooser.APPROVE_OPTION) {
            if (!chooser.getSelectedFile().exists()) {
               FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_FILE_NOT_FOUND"));
            } else {
               HelperMethods.cursorWait();
               panel.importStartPath = chooser.getSelectedFile().getAbsolutePath();
               IDASTreeItem parent = null;
               // A selected module is not a valid target, so its containing folder is used
               // instead.
               if (sel[0] instanceof DASTMDocument) {
                  parent = (IDASTreeItem)((MutableTreeNode)sel[0]).getParent();
               } else {
                  parent = sel[0];
               }

               String newMod = null;

               try {
                  // The rule is applied to the full absolute path of the chosen file; an invalid
                  // path returns with the cursor already reset.
                  if (!panel.isModuleNameCorrect(chooser.getSelectedFile().getAbsolutePath())) {
                     HelperMethods.cursorDefault();
                     FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_NAME_ERROR"));
                     return;
                  }

                  // The service returns the new module's name, or null when it could not import.
                  newMod = Framework.getTMAdminService().importModule(parent, chooser.getSelectedFile().getAbsolutePath());
               } catch (Exception e) {
                  // Exceptions are only logged to stderr; newMod stays null, so the user sees the
                  // generic import error below.
                  System.err.println("import module exception: " + e.getMessage());
                  e.printStackTrace(System.err);
               }

               if (newMod != null) {
                  panel.insertDocument((MutableTreeNode)parent, newMod);
                  // The node is looked up again after insertion, and the parent is selected
                  // instead if the lookup returns null.
                  MutableTreeNode newModule = panel.getChild((MutableTreeNode)parent, newMod);
                  panel.selectDocument(newModule != null ? (DefaultMutableTreeNode)newModule : (DefaultMutableTreeNode)parent);
                  MTPanel mtPanel = (MTPanel)OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
                  if (mtPanel != null) {
                     mtPanel.refreshLangDirDependentSettings();
                  }

                  HelperMethods.cursorDefault();
                  FrameworkBase.getTheFramework().infoMessage("" + newMod + " " + panel.m_resources.getString("IDS_IMPORT_MODULE_SUCCESS"));
               } else {
                  HelperMethods.cursorDefault();
                  FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_IMPORT_MODULE"));
               }
            }
         }
      }

   }
}
