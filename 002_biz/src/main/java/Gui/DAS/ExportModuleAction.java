/*
 * Exports the single selected module to a .txt or .tmx file that the user chooses. The chooser
 * starts at the file browser's last selected path, or at C:\ if that path does not exist. It
 * preselects "<module>.txt" and asks for confirmation before overwriting an existing file. The
 * file extension decides the format. The full target path is then checked with the panel's
 * module-name rule before the TM admin service writes the export.
 */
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
class ExportModuleAction extends AbstractAction {
   private final DASPanelBase panel;
   ExportModuleAction(DASPanelBase panel, String name) {
      super(name);
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = panel.getSelection();
      if (sel != null && sel.length == 1) {
         FileBrowser fileBrowser = (FileBrowser)OperationArea.getTheOAPage("Gui.FileBrowser.FileBrowser");
         if (fileBrowser != null) {
            panel.exportStartPath = fileBrowser.getLastSelectedPath();
         }

         if (!(new File(panel.exportStartPath)).exists()) {
            // The start path is kept across exports but is replaced when it no longer exists on
            // disk.
            panel.exportStartPath = "C:\\";
         }

         JFileChooser chooser = new JFileChooser(panel.exportStartPath);
         // The title falls back to a literal when no resource bundle is loaded.
         String expTitle = panel.m_resources != null ? panel.m_resources.getString("IDS_MENU_EXPORTMODULE") : "Export Module";
         expTitle = "" + expTitle + " - " + sel[0].toString();
         chooser.setDialogTitle(expTitle);
         DocFileFilter filter = new DocFileFilter();
         filter.addExtension("txt");
         filter.addExtension("tmx");
         filter.setDescription("TXT or TMX export files");
         chooser.setFileFilter(filter);
         // Mode 0 is JFileChooser.FILES_ONLY, because the export target is a single file.
         chooser.setFileSelectionMode(0);
         chooser.setSelectedFile(new File("" + panel.exportStartPath + System.getProperty("file.separator") + sel[0].toString() + ".txt"));
         // Because of short-circuit evaluation, the overwrite question appears only when the
         // chosen file already exists, and answering No cancels silently.
         if (chooser.showDialog(FrameworkBase.getTheFramework(), "Export") == JFileChooser.APPROVE_OPTION && (!chooser.getSelectedFile().exists() || JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(), "" + chooser.getSelectedFile().getAbsolutePath() + " " + panel.m_resources.getString("IDS_CONFIRM_OVERWRITE_FILE"), panel.m_resources.getString("IDS_DIALOG_TITLE"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)) {
            // A name typed without a txt or tmx extension can fail the filter and is rejected
            // here.
            if (!chooser.getFileFilter().accept(chooser.getSelectedFile())) {
               FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_EXPORT_MODULE_THERE"));
            } else {
               HelperMethods.cursorWait();
               panel.exportStartPath = chooser.getSelectedFile().getAbsolutePath();
               // The comparison ignores case, so "OUT.TMX" exports as TMX; any other accepted
               // extension exports as plain text.
               boolean isTmx = ((DocFileFilter)chooser.getFileFilter()).getExtension(chooser.getSelectedFile()).equalsIgnoreCase("tmx");

               try {
                  // The name rule is applied to the whole absolute target path, not only to the
                  // module name.
                  if (!panel.isModuleNameCorrect(panel.exportStartPath)) {
                     HelperMethods.cursorDefault();
                     FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_NAME_ERROR"));
                     return;
                  }

                  // A false return from the service counts as a failure, just as a thrown
                  // exception does.
                  if (!Framework.getTMAdminService().exportModule(sel[0], panel.exportStartPath, isTmx)) {
                     HelperMethods.cursorDefault();
                     FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_EXPORT_MODULE"));
                  } else {
                     HelperMethods.cursorDefault();
                     FrameworkBase.getTheFramework().infoMessage(sel[0].toString() + " " + panel.m_resources.getString("IDS_EXPORT_MODULE_SUCCESS"));
                  }
               } catch (Exception e) {
                  HelperMethods.cursorDefault();
                  FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_EXPORT_MODULE"));
               } finally {
                  // The finally block resets the cursor on every path, including the early return;
                  // the earlier resets only make sure the cursor is normal while a message is
                  // open.
                  HelperMethods.cursorDefault();
               }
            }
         }
      }

   }
}
