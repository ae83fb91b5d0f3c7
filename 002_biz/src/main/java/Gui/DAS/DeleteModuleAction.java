/*
 * Deletes the selected modules through the TM admin service after confirmation, under a wait
 * cursor. It counts the successful deletions, and only when every selected module was deleted does
 * it remove the selection from the panel. Otherwise it shows one of four error messages, chosen by
 * whether no module or only some modules were deleted, and by whether one or several were
 * selected.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.HelperMethods;

import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class DeleteModuleAction extends AbstractAction {
    private final DASPanelBase panel;

    DeleteModuleAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        IDASTreeItem[] sel = panel.getSelection();
        // A null or empty selection does nothing and shows no dialog.
        if (sel == null || sel.length <= 0) {
            return;
        }

        String pl = sel.length > 1 ? "S" : "";
        if (JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(),
                panel.m_resources.getString("IDS_CONFIRM_DEL_MODULE"+pl),
                panel.m_resources.getString("IDS_DIALOG_TITLE"), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            // delMod counts the modules the service reports as deleted; delModExpected is the
            // number selected.
            int delMod = 0, delModExpected = 0;
            delModExpected = sel.length;
            HelperMethods.cursorWait();
            try {
                // An exception is printed and ends the loop, and the modules deleted before it
                // still count, so the outcome falls into the partial or none branch.
                for (int i = 0; i < sel.length; i++) {
                    if (Framework.getTMAdminService().deleteModule(sel[i]))
                        ++delMod;
                }
            } catch (Exception e) {
                System.err.println("delete module exception: " + e.getMessage());
                e.printStackTrace(System.err);
            }
            HelperMethods.cursorDefault();
            // Example: with 3 selected and 3 deleted, the tree items are removed; with 1 of 3
            // deleted, the "some modules" message is shown and the tree is left unchanged.
            if (delMod == delModExpected) {
                panel.deleteSelection();
            } else {
                if (delMod == 0) {
                    if (delModExpected > 1) {
                        FrameworkBase.getTheFramework().errorMessage(
                                panel.m_resources.getString("IDS_CANNOT_DELETE_ANY_MODULE"));
                    } else {
                        FrameworkBase.getTheFramework().errorMessage(
                                panel.m_resources.getString("IDS_CANNOT_DELETE_THE_MODULE"));
                    }
                } else {
                    if (delModExpected > 1) {
                        FrameworkBase.getTheFramework().errorMessage(
                                panel.m_resources.getString("IDS_CANNOT_DELETE_SOME_MODULES"));
                    } else {
                        FrameworkBase.getTheFramework().errorMessage(
                                panel.m_resources.getString("IDS_CANNOT_DELETE_ONE_MODULE"));
                    }
                }
            }
        }
    }
}
