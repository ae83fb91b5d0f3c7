/*
 * Holds a menu with its preferred position and preferred parent menu name, stored exactly as given
 * and exposed read-only through IComponentMenu; CommandManager uses the position to order menus on
 * the bar.
 */
package Gui.Frm;

import Gui.IComponentMenu;

import javax.swing.JMenu;

public class ComponentMenu implements IComponentMenu
{
    private JMenu menu;
    private int preferredPosition;
    private String preferredParentMenu;

    public ComponentMenu(JMenu menu, int preferredPosition, String preferredParentMenu)
    {
        this.menu = menu;
        this.preferredPosition = preferredPosition;
        this.preferredParentMenu = preferredParentMenu;
    }

    // inherited from IComponentMenu
    public JMenu getMenu()
    {
        return menu;
    }

    // inherited from IComponentMenu
    public int getPreferredPosition()
    {
        return preferredPosition;
    }

    // inherited from IComponentMenu
    public String getPreferredParentMenu()
    {
        return preferredParentMenu;
    }
}
