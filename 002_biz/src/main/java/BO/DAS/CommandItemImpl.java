package BO.DAS;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * Menu Item Object which determines the acceptable combinations of DAS tree
 * selections for which the command is applicable.
 *
 *
 */
public class CommandItemImpl implements ICommandItem
{

	private transient JMenuItem menuItem;
	private transient JButton toolBarButton;

	public JButton getToolBarButton()
	{
		return toolBarButton;
	}

	public JMenuItem getMenuItem()
	{
		return menuItem;
	}

	private transient JMenuItem popupMenuItem;
	private transient ArrayList m_satellites;
	private transient boolean exclusiveCommand;
	private transient boolean excludeScratchpad;
	private transient String[] excludedExtensions;
	private transient JButton buttonDependency;;

	/**
	 * Constructor for command item with a single satellite in the menu item
	 * table
	 *
	 * @param satellite    copy of Satellite object
	 * @param menuItem     menu item which will appear in the "File" menu
	 * @param popupMenuItem
	 * @param toolBarButton
	 * @param excludedExtensions
	 */
	public CommandItemImpl(SatelliteDescription satellite, JMenuItem menuItem,
			JMenuItem popupMenuItem, JButton toolBarButton, boolean exclusiveCommand,
			boolean excludeScratchpad, String[] excludedExtensions)
	{
		m_satellites = new ArrayList(1);
		m_satellites.add(satellite);
		this.menuItem = menuItem;
		this.popupMenuItem = popupMenuItem;
		this.exclusiveCommand = exclusiveCommand;
		this.excludeScratchpad = excludeScratchpad;
		this.toolBarButton = toolBarButton;
		this.excludedExtensions = excludedExtensions;
		this.buttonDependency = buttonDependency;
	}
	/**
	 * Constructor for command item with a single satellite in the menu item
	 * table
	 *
	 * @param satellite    copy of Satellite object
	 * @param menuItem     menu item which will appear in the "File" menu
	 * @param popupMenuItem
	 * @param toolBarButton
	 * @param excludedExtensions
	 * @param buttonDependency
	 */
	public CommandItemImpl(SatelliteDescription satellite, JMenuItem menuItem,
			JMenuItem popupMenuItem, JButton toolBarButton, boolean exclusiveCommand,
			boolean excludeScratchpad,String[] excludedExtensions,JButton buttonDependency)
	{
		this(satellite,menuItem,popupMenuItem,toolBarButton,exclusiveCommand,excludeScratchpad,excludedExtensions);
		this.buttonDependency=buttonDependency;
	}
	

	public boolean isScratchpadExcluded()
	{
		return excludeScratchpad;
	}

	public JMenuItem getPopupMenuItem()
	{
		return popupMenuItem;
	}

	/**
	 * Determines whether the command is valid for the selected satellites
	 *
	 * @param sel    Selected Tree Items
	 *
	 * @return true, if the menu item is valid for the selection
	 */
	public boolean isApplicable(IDASTreeItem[] sel)
	{
		// A null selection never applies. An empty array reaches the count checks, so it passes
		// only when every required satellite has a minimum of zero.
		if (sel == null)
			return false;

		IDASTreeItem[] selection = new IDASTreeItem[sel.length];
		String satelliteLink = null;
		// Any selected item whose INPUT link ends in "." plus an excluded extension rejects the
		// whole command. For example, "doc" rejects "a.doc" but not "adoc".
		if (excludedExtensions != null)
		{
			for (int i = 0; i < sel.length; i++)
			{
				for (int j = 0; j < excludedExtensions.length; j++)
				{
					satelliteLink = sel[i].getSatelliteLink("INPUT");
					if (satelliteLink != null
							&& satelliteLink.endsWith("."
									+ excludedExtensions[j]))
						return false;
				}
			}
		}

		// copy the selection, matched entries get cleared below
		System.arraycopy(sel, 0, selection, 0, sel.length);

		ArrayList requiredSatellites = new ArrayList(m_satellites);
		Iterator iterSatellite = requiredSatellites.iterator();
		IDASTreeItem selItem = null;
		SatelliteDescription satItem = null;
		boolean bEnabled = true;

		// go over each required satellite
		while (iterSatellite.hasNext())
		{
			// Satellites are checked in list order, so an earlier satellite takes every item it
			// matches before later ones see the selection.
			satItem = (SatelliteDescription)iterSatellite.next();
			int nSelected = 0;

			// go over each satellite in the selection
			for (int iSel = 0; iSel < selection.length; iSel++)
			{
				selItem = selection[iSel];

				if (exclusiveCommand && selItem.isWorkflowProcessing())
				{
					return false;
				}

				// the selected item is a Scratchpad
				if (selItem.getSubType() != null && selItem.getSubType().equals("Scratchpad") && isScratchpadExcluded())
				{
					return false;
				}

				if (selItem != null)
				{
					boolean[] bMatchEnabled = satItem.isMatch(selItem);

					//if this selected satellite matches
					if (bMatchEnabled[0])
					{
						nSelected++;
						// Clearing the slot consumes the item, so no later satellite counts it and
						// the final loop treats it as matched.
						selection[iSel] = null;
						// isMatch returns the pair (matches, enabled); the enabled flag of the
						// last matching item is the one kept.
						bEnabled = bMatchEnabled[1];
					}
				}
			}

			//not enough or too many
			if (satItem.getMinSelCount() > nSelected || (satItem.getMaxSelCount() > 0 && satItem.getMaxSelCount() < nSelected))
			{
				// Reached when fewer items than the minimum matched, or a positive maximum was
				// exceeded. A maximum of zero or less means no upper bound.
				return false;
			}
		}

		// An item left in place matched no required satellite, so a selection that mixes in
		// unrelated items is rejected.
		for (int i = 0; i < selection.length; i++)
		{
			if (selection[i] != null)
			{
				return false;
			}
		}

		// Side effect: the popup item's enabled state is updated here. A dependent toolbar button,
		// when set, overrides the match flag.
		if (buttonDependency == null)
		{
			popupMenuItem.setEnabled(bEnabled);
		}
		else
		{
			popupMenuItem.setEnabled(buttonDependency.isEnabled());
		}

		return true;
	}

	public boolean isMenuItemEnabled()
	{
		// Reflects the state last set by isApplicable.
		return popupMenuItem.isEnabled();
	}

	public void dump()
	{
		System.out.println("menuitem: " + popupMenuItem.getText());
		System.out.println(" satellites: ");

		for (int i = 0; i < m_satellites.size(); i++)
			System.out.println(m_satellites.get(i));
	}
}
