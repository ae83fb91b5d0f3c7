/*
 * Toggles color marking of the current target document from the Mark/Unmark button under a wait
 * cursor, then sets the button's icon and tooltip from the pane's resulting marked state.
 */
package Gui.TextViewer;

import Gui.Frm.FrameworkBase;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 Handler for the Mark/Unmark Button.
 */
class MarkUnmarkAction extends AbstractAction {
	private final TextViewer viewer;

	MarkUnmarkAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		Cursor defCursor = viewer.getCursor();
		try {
			Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
			viewer.setCursor(waitCursor);
			viewer.curTextPane.markUnmarkDocument();
			viewer.setCursor(defCursor);
		} catch (Exception e) {
			viewer.setCursor(defCursor);
			// A pane that still reports color marking gets the unmark message, otherwise the mark
			// message.
			if ((viewer.curTextPane != null) && viewer.curTextPane.isColorMarked())
				FrameworkBase.getTheFramework().errorMessage("File " + viewer.curFileName + " cannot be unmarked");
			else
				FrameworkBase.getTheFramework().errorMessage("File " + viewer.curFileName + " cannot be marked");
			System.out.println("File can't be written: " + e.getMessage());
		}
		// Runs after success or failure, so the button follows the pane's actual state.
		if ((viewer.curTextPane != null) && viewer.curTextPane.isColorMarked()) {
			viewer.markUnmarkButton.setIcon(viewer.unmarkIcon);
			viewer.markUnmarkButton.setToolTipText("Unmark Target Document");
		}
		else {
			viewer.markUnmarkButton.setIcon(viewer.markIcon);
			viewer.markUnmarkButton.setToolTipText("Mark Target Document");
		}
	}
}
