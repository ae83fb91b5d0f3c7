/*
 * Copies the checked state of the panel's allow-target-import menu item into the panel's
 * targetImportAllowed flag each time the action fires.
 */
package Gui.DAS;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AllowTargetImportAction extends AbstractAction {
    private final DASPanelBase panel;

    AllowTargetImportAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        panel.targetImportAllowed = panel.m_menuItemAllowTargetImport.getState();
    }
}
