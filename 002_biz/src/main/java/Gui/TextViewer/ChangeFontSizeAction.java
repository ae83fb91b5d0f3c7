/*
 * Changes the font size of the viewer's current text pane for the Reduce and Enlarge toolbar
 * buttons, which share one instance and are told apart by action command.
 */
package Gui.TextViewer;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 Handler called when either Enlarge or Reduce Font buttons are clicked.
 */
class ChangeFontSizeAction extends AbstractAction {
	private final TextViewer viewer;

	ChangeFontSizeAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		if (evt.getActionCommand().equals("IDS_ENLARGE_FONT")) {
			viewer.curTextPane.enlargeFontSize();
			// Both buttons are refreshed, since one step can reach the limit on one side and lift
			// it on the other.
			viewer.fontReduceButton.setEnabled(viewer.curTextPane.isReduceFontStillPossible());
			viewer.fontEnlargeButton.setEnabled(viewer.curTextPane.isEnlargeFontStillPossible());
		}
		else if (evt.getActionCommand().equals("IDS_REDUCE_FONT")) {
			viewer.curTextPane.reduceFontSize();
			viewer.fontReduceButton.setEnabled(viewer.curTextPane.isReduceFontStillPossible());
			viewer.fontEnlargeButton.setEnabled(viewer.curTextPane.isEnlargeFontStillPossible());
		}
	}
}
