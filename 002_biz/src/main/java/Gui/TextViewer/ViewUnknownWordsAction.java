package Gui.TextViewer;

import BO.DAS.IDASTreeItem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 View Unknown Words Action opens the Unknown words file for the selected item.
 */
class ViewUnknownWordsAction extends AbstractAction {
	private final TextViewer viewer;

	ViewUnknownWordsAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		if (viewer.m_DASCallback != null) {
			IDASTreeItem selection = viewer.m_DASCallback.getSelection()[0];
			// No direction is passed, so both codings are looked up from an empty language string.
			viewer.onViewFile(selection,
							  selection.getSatelliteLink("NEW_WORDS_LIST"),
							  null,
							  false);
		}
	}
}
