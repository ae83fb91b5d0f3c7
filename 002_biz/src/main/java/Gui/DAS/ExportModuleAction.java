package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.DocFileFilter;
import BO.HelperObjects.HelperMethods;

import Gui.FileBrowser.FileBrowser;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.OperationArea.OperationArea;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

// export: write the selected module to a TXT or TMX file.
class DASPanelBase$13 extends AbstractAction {
   private final DASPanelBase this$0;
   DASPanelBase$13(DASPanelBase outer, String name) {
      super(name);
      this.this$0 = outer;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = this.this$0.getSelection();
      if (sel != null && sel.length == 1) {
         // Starts from the file browser's last path if that page exists. A path that no longer
         // exists falls back to the C: root.
         FileBrowser fileBrowser = (FileBrowser)OperationArea.getTheOAPage("Gui.FileBrowser.FileBrowser");
         if (fileBrowser != null) {
            this.this$0.exportStartPath = fileBrowser.getLastSelectedPath();
         }

         if (!(new File(this.this$0.exportStartPath)).exists()) {
            this.this$0.exportStartPath = "C:\\";
         }

         JFileChooser chooser = new JFileChooser(this.this$0.exportStartPath);
         // Uses "Export Module" when no resource bundle is set.
         String expTitle = this.this$0.m_resources != null ? this.this$0.m_resources.getString("IDS_MENU_EXPORTMODULE") : "Export Module";
         expTitle = "" + expTitle + " - " + sel[0].toString();
         chooser.setDialogTitle(expTitle);
         DocFileFilter filter = new DocFileFilter();
         filter.addExtension("txt");
         filter.addExtension("tmx");
         filter.setDescription("TXT or TMX export files");
         chooser.setFileFilter(filter);
         chooser.setFileSelectionMode(0);
         // Proposes a TXT file named after the module in the start folder.
         chooser.setSelectedFile(new File("" + this.this$0.exportStartPath + System.getProperty("file.separator") + sel[0].toString() + ".txt"));
         // Continues only when the dialog is approved. An existing file also needs a Yes in the
         // overwrite confirmation.
         if (chooser.showDialog(FrameworkBase.getTheFramework(), "Export") == 0 && (!chooser.getSelectedFile().exists() || JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(), "" + chooser.getSelectedFile().getAbsolutePath() + " " + this.this$0.m_resources.getString("IDS_CONFIRM_OVERWRITE_FILE"), this.this$0.m_resources.getString("IDS_DIALOG_TITLE"), 0, 3) == 0)) {
            // A typed name can have any extension, so it is checked against the txt/tmx filter and
            // rejected otherwise.
            if (!chooser.getFileFilter().accept(chooser.getSelectedFile())) {
               FrameworkBase.getTheFramework().errorMessage(this.this$0.m_resources.getString("IDS_CANNOT_EXPORT_MODULE_THERE"));
            } else {
               HelperMethods.cursorWait();
               // The chosen file becomes the next start path, unless the file browser page
               // supplies one first.
               this.this$0.exportStartPath = chooser.getSelectedFile().getAbsolutePath();
               // The format follows the extension: "tmx" in any case gives TMX, anything else
               // gives TXT.
               boolean isTmx = ((DocFileFilter)chooser.getFileFilter()).getExtension(chooser.getSelectedFile()).equalsIgnoreCase("tmx");

               try {
                  // The full target path must pass the module-name rule before anything is
                  // exported.
                  if (!this.this$0.isModuleNameCorrect(this.this$0.exportStartPath)) {
                     HelperMethods.cursorDefault();
                     FrameworkBase.getTheFramework().errorMessage(this.this$0.m_resources.getString("IDS_MODULE_NAME_ERROR"));
                     return;
                  }

                  if (!Framework.getTMAdminService().exportModule(sel[0], this.this$0.exportStartPath, isTmx)) {
                     HelperMethods.cursorDefault();
                     FrameworkBase.getTheFramework().errorMessage(this.this$0.m_resources.getString("IDS_CANNOT_EXPORT_MODULE"));
                  } else {
                     HelperMethods.cursorDefault();
                     FrameworkBase.getTheFramework().infoMessage(sel[0].toString() + " " + this.this$0.m_resources.getString("IDS_EXPORT_MODULE_SUCCESS"));
                  }
               } catch (Exception e) {
                  HelperMethods.cursorDefault();
                  FrameworkBase.getTheFramework().errorMessage(this.this$0.m_resources.getString("IDS_CANNOT_EXPORT_MODULE"));
               } finally {
                  // Resets the cursor on every path, including the early return above.
                  HelperMethods.cursorDefault();
               }
            }
         }
      }

   }
}
