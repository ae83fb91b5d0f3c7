package Gui;

/**
 *  This class implements an interface for accessing the container of a pages.
 */

public interface IPageContainer
{

    /*
     *  Adds a page to the list of pages.
     */

    public void addPage( IPageContext page );

    /*
     *  Removes a page.
     */

    public void removePage( IPageContext page );

    /*
     *  Activates a page.
     */

    public void activatePage( IPageContext page );

    /*
     *  Activates a page.
     */

    public void activatePage( int index );

	/*
	 *  Returns the first of the currently open pages.
	 */

	public IPageContext getFirstPage();

    /*
     *  Returns the next of the currently open pages.
     */

    public IPageContext getNextPage();
}
