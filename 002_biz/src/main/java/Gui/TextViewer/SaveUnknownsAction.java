/*
 * Saves the unknown-words list of the current text pane as a CSV file. A chooser opens in the
 * shown file's directory with that file's name plus .csv preselected; the user then confirms any
 * overwrite, the name must pass the chooser's CSV filter, and the encoding comes from its radio
 * buttons. The write runs under a wait cursor, and any exception ends in one error message.
 */
package Gui.TextViewer;

import BO.ParamManager.ParamManager;

import Gui.Frm.FrameworkBase;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/** 
Handler for the Save Unknowns Button. The potentially expensive 
operation requiring disk I/O is initiated.
*/
class SaveUnknownsAction extends AbstractAction {
	private final TextViewer viewer;

	SaveUnknownsAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		try {
			String startPath = new File(viewer.curFileName).getParent();
			TextViewer.CsvFileChooser chooser = viewer.new CsvFileChooser(startPath);
			// The extension is appended, not replaced: /work/doc.txt becomes /work/doc.txt.csv.
			chooser.setSelectedFile(new File(
					startPath + System.getProperty("file.separator")
					+ new File(viewer.curFileName).getName() + ".csv"));
			if (! chooser.showDialog()) {
				return;
			}

			// do not overwrite an existing file unless the user agrees
			if (chooser.getSelectedFile().exists()
					&& JOptionPane.showConfirmDialog(
						FrameworkBase.getTheFramework(),
						chooser.getSelectedFile().getAbsolutePath() + " " + viewer.m_resources.getString("IDS_CONFIRM_OVERWRITE_FILE"),
						viewer.m_resources.getString("IDS_DIALOG_TITLE"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE)
					!= JOptionPane.YES_OPTION) {
				return;
			}
			// A selection the CSV filter rejects is reported and not written.
			if (! chooser.getFileFilter().accept(chooser.getSelectedFile())) {
				FrameworkBase.getTheFramework().errorMessage(viewer.curFileName + " " + viewer.m_resources.getString("IDS_CANNOT_SAVE"));
				return;
			}

			// Stays empty only if neither radio button is selected; UCS2 starts selected.
			String coding = "";
			if (chooser.isUCS2()) {
				coding = "UTF-16";
			}
			else if (chooser.isUTF8()) {
				coding = "UTF-8";
			}

			Cursor defCursor = viewer.getCursor();
			Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
			viewer.setCursor(waitCursor);
			try {
				ParamManager pm = ParamManager.getInstanceNoCreate();
				viewer.curTextPane.writeUnknowns(chooser.getSelectedFile()
							.getCanonicalPath(), pm, coding);
			}
			finally {
				// Restores the cursor even when the write throws, before the outer catch reports
				// it.
				viewer.setCursor(defCursor);
			}
		}
		catch(Exception e) {
			FrameworkBase.getTheFramework().errorMessage(viewer.curFileName + " " + viewer.m_resources.getString("IDS_CANNOT_SAVE"));
		}
	}
}
