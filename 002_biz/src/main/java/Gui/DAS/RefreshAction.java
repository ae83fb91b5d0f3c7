/*
 * Reloads the panel's workspace through refreshWorkspace each time the action fires.
 */
package Gui.DAS;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RefreshAction extends AbstractAction {
    private final DASPanelBase panel;

    RefreshAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        panel.refreshWorkspace();
    }
}
