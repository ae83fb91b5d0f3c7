/*
 * Shows the input file linked to the first selected tree item with markup actions off, passing its
 * translation direction unreversed, so the first language picks the coding the file is read in.
 */
package Gui.TextViewer;

import BO.DAS.IDASTreeItem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 View Source Action opens the source file for the selected item.
 */
class ViewSourceAction extends AbstractAction {
	private final TextViewer viewer;

	ViewSourceAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		if (viewer.m_DASCallback != null) {
			IDASTreeItem selection = viewer.m_DASCallback.getSelection()[0];
			viewer.onViewFile(selection, selection.getSatelliteLink("INPUT"),
						viewer.getSelectionLangDirection(selection, false),false);
		}
	}
}
