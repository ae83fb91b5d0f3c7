/*
 * Shows the glossary file linked to the first selected tree item, with no translation direction
 * and markup actions off; nothing happens before a DAS callback is set.
 */
package Gui.TextViewer;

import BO.DAS.IDASTreeItem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 View Glossary Action opens the glossary file for the selected item.
 */
class ViewGlossaryAction extends AbstractAction {
	private final TextViewer viewer;

	ViewGlossaryAction(TextViewer tv, String name) {
		super(name);
		viewer = tv;
	}

	public void actionPerformed(ActionEvent evt) {
		if (viewer.m_DASCallback != null) {
			IDASTreeItem selection = viewer.m_DASCallback.getSelection()[0];
			viewer.onViewFile(selection, 
							  selection.getSatelliteLink("GLOSSARY"),
							  null,
							  false);
		}
	}
}
