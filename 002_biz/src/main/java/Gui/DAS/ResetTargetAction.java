/*
 * After the user confirms deleting the target, resets the selection in the panel's focused tree
 * through onResetSelection; answering no leaves everything untouched.
 */
package Gui.DAS;

import Gui.Frm.FrameworkBase;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class ResetTargetAction extends AbstractAction {
    private final DASPanelBase panel;

    ResetTargetAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        if (JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(),
                panel.m_resources.getString("IDS_CONFIRM_DEL_TARGET"), panel.getTitle(), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            panel.onResetSelection(panel.getFocusedTree());
        }
    }

}
