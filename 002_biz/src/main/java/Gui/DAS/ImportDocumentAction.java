/*
 * Imports files picked in a multi-selection file chooser into the node selected in the focused
 * tree. The chooser opens at the panel's remembered import path, or at "C:\" if that path no
 * longer exists. If every chosen file exists, the files are passed to importFiles under a wait
 * cursor, the start path is updated, and focus returns to the tree.
 */
package Gui.DAS;

import BO.HelperObjects.HelperMethods;

import Gui.Frm.FrameworkBase;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.tree.TreePath;

class ImportDocumentAction extends AbstractAction {
    private final DASPanelBase panel;

    ImportDocumentAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        TreePath sel = panel.getFocusedTree().getSelectionPath();
        // Without a selected path in the focused tree, nothing happens and no chooser is shown.
        if (sel != null) {
            if (!new File(panel.importStartPath).exists()) {
                panel.importStartPath = "C:\\";
            }

            final JFileChooser chooser = new JFileChooser(panel.importStartPath);
            chooser.setMultiSelectionEnabled(true);

            // The English title is used only when the panel has no resource bundle.
            String impTitle = "Import Document";
            if(panel.m_resources != null)
                impTitle = panel.m_resources.getString("IDS_MENU_IMPORTDOCUMENT");

            if (chooser.showDialog(FrameworkBase.getTheFramework(), impTitle) == JFileChooser.APPROVE_OPTION) {
                File[] files = chooser.getSelectedFiles();
                // A single missing file reports an error and cancels the whole import, so none of
                // the chosen files are imported.
                for (int i = 0; i < files.length; i++)
                    if (!files[i].exists()) {
                        FrameworkBase.getTheFramework().errorMessage(
                                "" + files[i].getName() + " " + panel.m_resources.getString("IDS_DOCUMENT_NOT_FOUND"));
                        return;
                    }
                HelperMethods.cursorWait();
                // The chooser's selected file path becomes the start path of the next import
                // dialog.
                panel.importStartPath = chooser.getSelectedFile().getAbsolutePath();
                panel.importFiles(sel, chooser.getSelectedFiles());
                HelperMethods.cursorDefault();
                panel.m_focusedTree.requestFocusInWindow();
            }
        }
    }
}
