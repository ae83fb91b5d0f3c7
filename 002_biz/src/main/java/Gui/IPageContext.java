package Gui;

import Gui.DAS.IDAS;

import java.util.Collection;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * A page hosted by an IPageContainer. initialize must return true before the page is used, and
 * deinitialize must run before the page is destroyed.
 */
public interface IPageContext
{
    /*
     *  Returns true if the component can be initialized for the given document access strategy.
     */

    public boolean initialize( String title, IDAS das );

	/*
	 *	Must be called before the component is destroyed.
	 */

	public void deinitialize();

    /*
     *  Returns this components display.
     */

    public JComponent getComponent();

    /*
     *  Returns this components title.
     */

    public String getTitle();

    /*
     *  Returns this components icon.
     */

    public Icon getIcon();

    /*
     *  Returns a list of component menus.
     */

    public IComponentMenu[] getMenus();

	/*
	 *	Returns a list of tool bar buttons, or null if no toolbar buttons are used.
	 */

	public JButton[] getToolBarButtons();

    /*
     *  Sets the page container of this page.
     */

    public void setContainer( IPageContainer pageContainer );

    /*
     *  Returns true if the page is visible, false if not.
     */

    public boolean isPageVisible();

	/*
	 *	Returns the document types of this component.
	 */

	public Collection getDocumentTypes();

    /**
     * Returns an untyped collection, like getDocumentTypes; its element type is left to the
     * implementing class.
     */
    public Collection getPopupCommands();


    /*
     *  Sets language
     */

    public void setLocale( Locale locale );
}
