package Gui;

import javax.swing.JMenu;

/*
 *	Interface for Component = Plug-In communication
 */

public interface IComponentMenu
{
	/*
	 *	Returns the menu of this component.
	 */
	
	public JMenu getMenu() ;
	
	/*
	 * returns the number the menu should appear in the main menu
	 */
	public int getPreferredPosition();
	
	/*
	 * returns the preferred parent menu where we should seat the sub menu
	 */
	public String getPreferredParentMenu();
	
}
