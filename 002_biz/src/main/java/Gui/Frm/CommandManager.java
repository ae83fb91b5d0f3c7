/*
 * Collects component menus into a linked list sorted by preferred position, then installs them on
 * this menu bar in one pass. add may be called any number of times before commitMenuCreation.
 * Commit walks the list from the lowest position. It either merges a menu's items into a bar menu
 * with exactly the same text, or appends the menu as a new bar entry and records it in m_menus.
 */
package Gui.Frm;

import Gui.DAS.IDAS;
import Gui.IComponentMenu;

import java.awt.Component;
import java.awt.SystemColor;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

class CommandManager extends JMenuBar
{
    /**
     * Singly linked node; the chain from m_first is kept in ascending preferred position.
     */
    private class _MenuNode
    {
        public _MenuNode(IComponentMenu menu, _MenuNode next)
        {
            m_menu = menu;
            m_next = next;
        }

        public IComponentMenu m_menu;
        public _MenuNode m_next;
    }

    private _MenuNode m_first;
    private ArrayList m_menus;
    private IDAS m_das;

    public CommandManager()
    {
        m_menus = new ArrayList();
        m_das = null;

        m_first = null;

        setBackground(SystemColor.menu);
    }

    public void commitMenuCreation(IDAS das)
    {
        _MenuNode lastAdded = m_first;
        m_das = das;

        while (lastAdded != null)
        {
            boolean bInserted = false;

            int nMenus = getMenuCount();
            String menuText = lastAdded.m_menu.getMenu().getText();

            for (int i = 0; i < nMenus; i++)
            {
                JMenu menu = getMenu(i);
                // Matching is exact, case-sensitive text equality, so menus whose text differs
                // only in case become separate bar entries.
                if (menuText.compareTo(menu.getText()) == 0)
                {
                    // getMenuComponents returns an array, so moving each item into the existing
                    // menu (Swing removes a component from its old parent on add) does not disturb
                    // this loop.
                    Component ar[] = lastAdded.m_menu.getMenu().getMenuComponents();
                    for (int iItem = 0; iItem < ar.length; iItem++)
                    {
                        menu.add(ar[iItem]);
                    }
                    bInserted = true;
                    break;
                }
            }
            if (!bInserted)
            {
                add(lastAdded.m_menu.getMenu());
                m_menus.add(lastAdded.m_menu.getMenu());
            }

            lastAdded = lastAdded.m_next;
        }
    }

    public void add(IComponentMenu[] menus)
    {
        _MenuNode current = m_first;
        _MenuNode prev = null;
        if (menus == null)
            return;
        for (int i = 0; i < menus.length; i++)
        {
            if (m_first != null)
            {
                current = m_first;
                prev = null;
                while (current != null)
                {
                    // Strict less-than places a new menu after existing ones with an equal
                    // position, so ties keep their insertion order; with positions 10, 20, 20, a
                    // new 20 goes last and a new 15 goes between 10 and the first 20.
                    if (menus[i].getPreferredPosition() < current.m_menu.getPreferredPosition())
                    {
                        // insert before the first node with a higher position
                        if (prev == null)
                            m_first = new _MenuNode(menus[i], current);
                        else
                            prev.m_next = new _MenuNode(menus[i], current);
                        break;
                    }
                    prev = current;
                    current = current.m_next;
                }
                // current is null only when no larger position was found, and prev is then the
                // last node, because the list is non-empty in this branch.
                if (current == null)
                {
                    prev.m_next = new _MenuNode(menus[i], null);
                }
            }
            else
                m_first = new _MenuNode(menus[i], m_first);
        }
    }
}
