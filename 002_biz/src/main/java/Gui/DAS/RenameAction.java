/*
 * Starts renaming the selection in the panel's focused tree by calling onRenameSelection.
 */
package Gui.DAS;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RenameAction extends AbstractAction {
    private final DASPanelBase panel;

    RenameAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        panel.onRenameSelection(panel.getFocusedTree());
    }
}
