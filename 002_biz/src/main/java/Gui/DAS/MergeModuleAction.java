/*
 * Merges two or more selected modules into one new module, but only when every selected module
 * shares the same parent. It proposes a name by joining the type names of the selected items with
 * underscores. It asks for a name, checks it, and passes the selection and the name to the TM
 * admin service. On success, the new node is inserted under the common parent and selected, and
 * the MT settings page, if open, is refreshed.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.HelperMethods;

import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

class MergeModuleAction extends AbstractAction {
   private final DASPanelBase panel;
   MergeModuleAction(DASPanelBase panel, String name) {
      super(name);
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = panel.getSelection();
      // A single selection does nothing here, because a merge needs at least two modules.
      if (sel != null && sel.length > 1) {
         if (!panel.isSameParent(sel)) {
            FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_MERGE_NON_SIBLING_MODULE"));
            return;
         }

         String predefinedName = "";
         String allNames = "";

         // For items A, B and C this builds predefinedName "A_B_C" and allNames "A, B, C"; the
         // separator is skipped after the last item.
         for(int i = 0; i < sel.length; ++i) {
            predefinedName = "" + predefinedName + sel[i].getTypeName();
            allNames = "" + allNames + sel[i].getTypeName();
            if (i != sel.length - 1) {
               predefinedName = "" + predefinedName + "_";
               allNames = "" + allNames + ", ";
            }
         }

         if (!panel.isModuleNameCorrect(predefinedName)) {
            // A joined name that fails the module-name rule is replaced by a fixed default before
            // the prompt.
            predefinedName = "New Module";
         }

         DASPanelBase.AskModuleName amn = panel.new AskModuleName(predefinedName);
         // The merge goes ahead only when getAcceptance returns 1.
         if (amn.getAcceptance() == 1) {
            HelperMethods.cursorWait();

            try {
               if (!panel.isModuleNameCorrect(amn.getModuleName())) {
                  HelperMethods.cursorDefault();
                  FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_NAME_ERROR"));
                  return;
               }

               // The service returns the merged module's name, or null on failure; an exception
               // takes the same error path as null.
               String newModuleName = Framework.getTMAdminService().mergeModule(sel, amn.getModuleName());
               if (newModuleName != null) {
                  // Taking the parent from the first item is valid because the sibling check above
                  // guarantees they all share it.
                  IDASTreeItem parent = (IDASTreeItem)((MutableTreeNode)sel[0]).getParent();
                  panel.insertDocument((MutableTreeNode)parent, newModuleName);
                  MutableTreeNode newModule = panel.getChild((MutableTreeNode)parent, newModuleName);
                  panel.selectDocument(newModule != null ? (DefaultMutableTreeNode)newModule : (DefaultMutableTreeNode)parent);
                  MTPanel mtPanel = (MTPanel)OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
                  if (mtPanel != null) {
                     mtPanel.refreshLangDirDependentSettings();
                  }

                  HelperMethods.cursorDefault();
                  FrameworkBase.getTheFramework().infoMessage("" + allNames + " " + panel.m_resources.getString("IDS_MERGE_MODULE_SUCCESS"));
               } else {
                  HelperMethods.cursorDefault();
                  FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_MERGE_MODULE"));
               }
            } catch (Exception e) {
               HelperMethods.cursorDefault();
               FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_MERGE_MODULE"));
            }
         }
      }

   }
}
