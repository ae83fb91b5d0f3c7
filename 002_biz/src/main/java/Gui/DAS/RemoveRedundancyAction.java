/*
 * Removes redundancy in the single selected module through the TM admin service after the user
 * confirms. A false result or an exception shows the same failure message, and the wait cursor is
 * reset in the finally block on every exit.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.HelperMethods;

import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class RemoveRedundancyAction extends AbstractAction {
    private final DASPanelBase panel;

    RemoveRedundancyAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        IDASTreeItem[] sel = panel.getSelection();
        // Only a selection of exactly one item is processed; because of this check, pl below is
        // always empty.
        if (sel == null || sel.length != 1) {
            return;
        }

        String pl = sel.length > 1 ? "S" : "";
        if (JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(),
                panel.m_resources.getString("IDS_CONFIRM_REMOVE_REDUNDANCY_IN_MODULE"+pl),
                panel.m_resources.getString("IDS_DIALOG_TITLE"), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            HelperMethods.cursorWait();
            try {
                for (int i = 0; i < sel.length; i++) {
                    // The first module that reports failure shows the error and returns, and the
                    // finally block still restores the cursor.
                    if (!Framework.getTMAdminService().removeRedundancyInModule(sel[i])){
                        FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_REMOVE_REDUNDANCY_FAILED"));
                        return;
                    }
                }
            } catch (Exception e) {
                FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_REMOVE_REDUNDANCY_FAILED"));
            } finally {
                HelperMethods.cursorDefault();
            }
        }
    }
}
