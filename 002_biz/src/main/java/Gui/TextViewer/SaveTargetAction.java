package Gui.TextViewer;

import Gui.Frm.FrameworkBase;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 Handler for the Save Target Button. The potentially expensive operation
 requiring disk I/O is initiated.
 */
class SaveTargetAction extends AbstractAction {
	private final TextViewer viewer;

	SaveTargetAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		Cursor defCursor = viewer.getCursor();
		try {
			Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
			viewer.setCursor(waitCursor);
			// Written back in this language's coding, the one the viewer reads a file without a
			// byte-order mark in.
			viewer.curTextPane.write(viewer.curFileName, viewer.m_thisCoding);
			viewer.setCursor(defCursor);
		}
		catch(Exception e) {
			viewer.setCursor(defCursor);
			// Any failure, including a missing pane or file name, ends in this error dialog plus a
			// log line.
			FrameworkBase.getTheFramework().errorMessage("File " + viewer.curFileName + " cannot be saved");
			System.out.println("File can't be written: " + e.getMessage());
		}
	}
}
