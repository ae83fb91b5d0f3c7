/*
 * Deletes the selected documents through the panel's deleteSelection after the user answers yes to
 * a confirmation dialog titled with the panel's title.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;

import Gui.Frm.FrameworkBase;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class DeleteDocumentAction extends AbstractAction {
    private final DASPanelBase panel;

    DeleteDocumentAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        IDASTreeItem[] sel = panel.getSelection();
        // Appending "S" picks the plural message key when more than one item is selected; a null
        // or single selection uses the singular key.
        String pl = sel != null && sel.length > 1 ? "S" : "";

        if (JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(),
                panel.m_resources.getString("IDS_CONFIRM_DEL_DOCUMENT"+pl), panel.getTitle(), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
            panel.deleteSelection();
        }
    }
}
