package Gui.TextViewer;

import BO.HelperObjects.FileFormatIdentifier;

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
		try {
			Cursor defCursor = viewer.getCursor();
			Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
			viewer.setCursor(waitCursor);
			// Files of type 2 are written back in this language's coding; all other files are
			// written as UTF-8.
			if (FileFormatIdentifier.getFileType(viewer.curFileName) == 2) {
				viewer.curTextPane.write(viewer.curFileName, viewer.m_thisCoding);
			}
			else {
				viewer.curTextPane.write(viewer.curFileName, "UTF-8");
			}
			viewer.setCursor(defCursor);
		}
		catch(Exception e) {
			// Any failure, including a missing pane or file name, ends in this error dialog plus a
			// log line.
			FrameworkBase.getTheFramework().errorMessage("File " + viewer.curFileName + " cannot be saved");
			System.out.println("File can't be written: " + e.getMessage());
		}
	}
}
