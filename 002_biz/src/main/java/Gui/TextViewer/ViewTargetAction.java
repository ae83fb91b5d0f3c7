/*
 * Shows the output file linked to the first selected tree item with markup actions on; the
 * direction is reversed, so the target language comes first and sets the reading and saving
 * coding.
 */
package Gui.TextViewer;

import BO.DAS.IDASTreeItem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 View Target Action opens the target file for the selected item.
 */
class ViewTargetAction extends AbstractAction {
	private final TextViewer viewer;

	ViewTargetAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		if (viewer.m_DASCallback != null) {
			IDASTreeItem selection = viewer.m_DASCallback.getSelection()[0];
			viewer.onViewFile(selection, selection.getSatelliteLink("OUTPUT"),
						viewer.getSelectionLangDirection(selection, true), true);
		}
	}
}
