/*
 * Shows pages as tabs in a Swing tabbed pane, acting both as the container that holds the pages
 * and as a page that can sit in another container. Each constructor call stores the new instance
 * in a static field, and the static lookup and the enable helper walk that instance's tabs through
 * the getFirstPage/getNextPage cursor, matching pages by the fully qualified class name of the
 * page object. Call initialize first so the config file name is set; deinitialize later saves the
 * selected tab index into that file. setLocale loads the resource bundle, and getTitle needs that
 * bundle.
 */
package Gui.OperationArea;

import Gui.DAS.IDAS;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;

import java.awt.Component;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.Collection;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * OperationArea is just a container for pages arranged like in tabs.
 */
public class OperationArea extends JTabbedPane implements IPageContext, IPageContainer {
    private IPageContainer m_container = null;
    private ResourceBundle m_resources;
    private String m_configFileName;

    /**
     * Holds the most recently constructed instance and stays null until the first one is built.
     */
    private static OperationArea theOA = null;

    public static OperationArea getTheOA(){
    	return theOA;
    }
    
    /**
     * Returns the first tab whose page class name equals pageName exactly, such as
     * "Gui.Foo.BarPage", or null if none matches or no instance exists. It moves the shared tab
     * cursor, so it must not run inside another getFirstPage/getNextPage loop.
     */
    public static IPageContext getTheOAPage(String pageName){
    	IPageContext page;

    	if(null != theOA){
	    	for(page = theOA.getFirstPage(); null != page; page = theOA.getNextPage()){
		    	String clsName = page.getClass().getName();
		    	if(clsName.equals(pageName)){
		    		return(page);
		    	}
	    	}
    	} 
	    	
    	return(null);
    }

    /**
     * idx counts the pages visited, and it matches the tab index because the cursor also steps
     * through tabs by index. An unknown name changes nothing.
     */
    public void enablePage(String pageName, boolean enable){
    	IPageContext page;
    	int idx = 0;

    	if(null != theOA){
    		for(page = theOA.getFirstPage(); null != page; page = theOA.getNextPage()){
    			if(page.getClass().getName().equals(pageName)){
    				setEnabledAt(idx, enable);
    				return;
    			}else{
    				idx++;
    			}
    		}
    	} 
    }

    public OperationArea(){
    	super();
    	// Publishes this instance for getTheOA and the static page lookup.
    	theOA = this;
    }

    /**
     * dasCallback is ignored and the method always reports success.
     */
    public boolean initialize(String configFileName, IDAS dasCallback) {
        m_configFileName = configFileName;

        return(true);
    }

    /**
     * Saves the selected tab as text under section "settings", key "OA_selection". When no tab is
     * selected, getSelectedIndex gives -1 and "-1" is written. Failures are printed and not passed
     * on.
     */
    public void deinitialize() {
        try {
            TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);

            int index = getSelectedIndex();

            configFile.writeValue("settings", "OA_selection", "" + index);

            configFile.flush();
        } 
        catch (FileNotFoundException e) {
            System.out.println("caught FileNotFoundException: " + e.getMessage());
            e.printStackTrace();
        } 
        catch (IOException e) {
            System.out.println("caught IOException: " + e.getMessage());
            e.printStackTrace();
        } 
        catch (ParseException e) {
            System.out.println("caught ParseException: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void setContainer(IPageContainer container) {
        m_container = container;
    }

    public JComponent getComponent() {
        return(this);
    }

    /**
     * Throws a NullPointerException until setLocale has loaded m_resources.
     */
    public String getTitle() {
        return(m_resources.getString("IDS_TITLE"));
    }

    /**
     * Loads the bundle before anything else so getTitle works even when the method returns early.
     * Every tab must hold an IPageContext, because of the cast below. Each page is relocalized
     * before its tab title is read from it.
     */
    public void setLocale(Locale locale) {
    	
        m_resources = ResourceBundle.getBundle("Gui.OperationArea.Resources", locale);
        if(null == theOA){
        	return;
        }
        
        for (int i = 0; i < getTabCount(); i++) {
            IPageContext page = (IPageContext)getComponentAt(i);
            page.setLocale(locale);
            setTitleAt(i, page.getTitle());
        }
    }

    public IComponentMenu[] getMenus() {
        return ((IComponentMenu[])null);
    }

    public JButton[] getToolBarButtons() {
        return((JButton[])null);
    }

    public Collection getPopupCommands() {
        return((Collection)null);
    }

    public void finishInitialization() {
    }

    public Collection getDocumentTypes() {
        return((Collection)null);
    }

    /**
     * A null page, or a page without a component, is ignored. The tab keeps the title and icon the
     * page had when it was added.
     */
    public void addPage(IPageContext page) {
        if (page != null) {
            Component component = page.getComponent();

            if (component != null) {
                addTab(page.getTitle(), page.getIcon(), component);

                page.setContainer(this);
            }
        }
    }

    public void removePage(IPageContext page) {
        Component component = page.getComponent();

        if (component != null) {
            remove(component);
        }
    }

    public void activatePage(IPageContext page) {
        setSelectedComponent(page.getComponent());
    }

    /**
     * An out-of-range index falls back to the first tab. For example, index 5 with three tabs
     * prints "page no. 6" and selects tab 0. If index 0 also fails because there are no tabs, the
     * index != 0 check stops the recursion.
     */
    public void activatePage(int index) {
        try {
            setSelectedIndex(index);
        } 
        catch (IndexOutOfBoundsException e) {
            System.out.println("failed to activate page no. " + (index + 1));

            if (index != 0) {
                activatePage(0);
            }
        }
    }

    /**
     * Cursor shared by getFirstPage and getNextPage, and so by every loop over the pages.
     */
    private int curTabIndex = 0;

    public IPageContext getFirstPage() {
        curTabIndex = 0;

        return((getTabCount() > 0) ? (IPageContext)getComponentAt(curTabIndex) : (IPageContext)null);
    }

    /**
     * Past the last tab it keeps counting up and returns null.
     */
    public IPageContext getNextPage() {
        curTabIndex++;

        return((getTabCount() > curTabIndex) ? (IPageContext)getComponentAt(curTabIndex) : (IPageContext)null);
    }

    public Icon getIcon() {
        return((Icon)null);
    }

    public boolean isPageVisible() {
        return(true);
    }
}
