/*
 * Shows or hides the lower pane of the panel's splitter to follow the split-view menu item, and
 * remembers the divider position in the panel between toggles.
 */
package Gui.DAS;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SplitViewAction extends AbstractAction {
    private final DASPanelBase panel;

    SplitViewAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        if (panel.m_menuItemSplitView.getState()) {
            // Show the lower splitter pane
            panel.lowerPane.setVisible(true);
            // A stored location of 0 means no position has been saved yet; example: a maximum
            // divider location of 500 gives (int) (0.60 * 500) = 300.
            if (panel.splitterLocation == 0) {
                // Set the location as 60%
                panel.splitterLocation = (int) ((0.60) * panel.m_splitter.getMaximumDividerLocation());
            }
            panel.m_splitter.setDividerLocation(panel.splitterLocation);
        } else {
            // Hide the lower splitter pane
            panel.lowerPane.setVisible(false);
            // The position is saved before hiding, so the next show puts the divider back where
            // the user left it.
            panel.splitterLocation = panel.m_splitter.getDividerLocation();
            // A proportional location of 1.0 moves the divider to the far end, giving the whole
            // area to the upper pane.
            panel.m_splitter.setDividerLocation(1.0d);
        }
    }
}
