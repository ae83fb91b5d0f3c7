/*
 * Copies one selected module's files out of the TM admin service's memory directory into a
 * directory the user picks. The starting directory comes from the file browser page's last
 * selected path when that page exists, and falls back to C:\ when the path does not exist. The
 * language pair is read from the parent tree node's text, and its first and second two-letter
 * halves name the subdirectories. Files are copied from the source side into matching
 * subdirectories under the chosen target.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.HelperMethods;

import Gui.FileBrowser.FileBrowser;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.OperationArea.OperationArea;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.tree.TreeNode;

// copy the module files from the memory dir to the selected dir
class DeployModuleAction extends AbstractAction {
   private final DASPanelBase panel;
   DeployModuleAction(DASPanelBase panel, String name) {
      super(name);
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = panel.getSelection();
      if (sel != null && sel.length == 1) {
         try {
            String dirName = "C:\\";
            FileBrowser fileBrowser = (FileBrowser)OperationArea.getTheOAPage("Gui.FileBrowser.FileBrowser");
            if (fileBrowser != null) {
               // When the file browser page is open, its path replaces the last deploy directory,
               // so the remembered path only carries over when that page is absent.
               panel.deployStartPath = fileBrowser.getLastSelectedPath();
            }

            File dir = new File(panel.deployStartPath);
            if (dir.exists()) {
               if (dir.isDirectory()) {
                  dirName = dir.getAbsolutePath();
               } else {
                  // A path that names a file starts the chooser in that file's parent directory.
                  dirName = dir.getAbsoluteFile().getParent();
               }
            }

            JFileChooser chooser = new JFileChooser(dirName);
            // Mode 1 is JFileChooser.DIRECTORIES_ONLY, because the target is a directory root.
            chooser.setFileSelectionMode(1);
            chooser.setDialogTitle("Deploy Module - " + sel[0].toString());
            if (chooser.showDialog(FrameworkBase.getTheFramework(), "Deploy") == JFileChooser.APPROVE_OPTION) {
               if (!chooser.getFileFilter().accept(chooser.getSelectedFile())) {
                  FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_CANNOT_DEPLOY_MODULE_THERE"));
                  return;
               }

               HelperMethods.cursorWait();
               // The chosen directory becomes both the target root and the start path for the next
               // deploy.
               panel.deployStartPath = chooser.getSelectedFile().getAbsolutePath();
               File memDir = Framework.getTMAdminService().getMemoryDir();
               if (memDir != null && memDir.exists()) {
                  String sep = System.getProperty("file.separator");
                  // The parent node's text must have at least four characters; a shorter name
                  // makes substring throw, and the catch below reports the deploy failure.
                  String langPair = ((TreeNode)sel[0]).getParent().toString();
                  File sDir = new File("" + memDir.getAbsolutePath() + sep + langPair);
                  File sDirA = new File("" + sDir.getAbsolutePath() + sep + langPair.substring(0, 2).toUpperCase());
                  // For a pair "ende" this gives <memDir>/ende/EN and <memDir>/ende/DE as source
                  // directories.
                  File sDirB = new File("" + sDir.getAbsolutePath() + sep + langPair.substring(2, 4).toUpperCase());
                  File tDirA = new File("" + panel.deployStartPath + sep + langPair.substring(0, 2).toUpperCase());
                  File tDirB = new File("" + panel.deployStartPath + sep + langPair.substring(2, 4).toUpperCase());
                  if (sDirA.exists() && sDirB.exists()) {
                     // The mkdir result is ignored, so a target subdirectory that already exists
                     // is simply reused.
                     tDirA.mkdir();
                     tDirB.mkdir();
                     // Only files accepted by a ModuleFilter built from the module's display name
                     // are copied from each side.
                     File[] modFilesA = sDirA.listFiles(panel.new ModuleFilter(sel[0].toString()));
                     File[] modFilesB = sDirB.listFiles(panel.new ModuleFilter(sel[0].toString()));
                     panel.copyFiles(modFilesA, tDirA);
                     panel.copyFiles(modFilesB, tDirB);
                  } else {
                     // A missing source directory, like an invalid memory directory, is only
                     // printed to the console and shows no message to the user.
                     System.out.println("src not existing");
                  }
               } else {
                  System.out.println("memDir not valid");
               }

               HelperMethods.cursorDefault();
            }
         } catch (Exception e) {
            HelperMethods.cursorDefault();
            FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_DEPLOY_MODULE_FAILED"));
         }
      }

   }
}
