/*
 * Combines a directory tree on the left with a filtered file list on the right, and acts as one
 * page inside a page container. Selecting a directory in the tree pushes its path into the file
 * list and refreshes it. Pressing Enter in the filter pane splits the text at the file separator,
 * moves the tree into any sub-path and passes the remaining pattern to the list. initialize
 * restores the start directory, filter and divider position from a tagged config file, and
 * deinitialize writes the same three settings back. Menu, title and toolbar texts come from the
 * resource bundle that setLocale loads.
 */
package Gui.FileBrowser;

import Gui.DAS.IDAS;
import Gui.Frm.ComponentMenu;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class FileBrowser extends javax.swing.JSplitPane implements IPageContext
{
	/**
	 * Set true at the end of the constructor; initialize checks it before loading the menu
	 * strings.
	 */
	private boolean m_constructed = false;
	
	IPageContainer m_container;
	
/*****************************************************************************/
// local data structures
	private java.util.ResourceBundle m_resources; // current resources used

	DirectoryTree m_directories;
	FileList m_files;
	JEditorPane m_filter;
	private JPanel m_filterFilePanel;
	private JMenu   m_menuFileBrowser;
	private JMenuItem m_menuitemFileBrowserRefresh;
	/**
	 * Holds the directory last chosen in the tree, or the one restored from config; deinitialize
	 * saves it as initial_directory.
	 */
	String m_lastSelectedPath;
	
	private IDAS dasCallback;
	
	/**
	 * Used to split the filter text into directory parts and a trailing pattern.
	 */
	static String pathSeparator = System.getProperty("file.separator");

/*****************************************************************************/
// Action
	private AbstractAction m_actionFileBrowserRefresh = new AbstractAction("IDS_FILEBROWSER_REFRESH") {
		// Brings this page to the front when it is hosted in a container, then reloads both the
		// tree and the list so they show current filesystem contents.
		public void actionPerformed(ActionEvent e)
		{
			if (m_container!=null)
				m_container.activatePage(FileBrowser.this);
			m_directories.refresh();
			m_files.refresh();
		}
	};

/*****************************************************************************/
// constructor

	public FileBrowser() {
		super(JSplitPane.HORIZONTAL_SPLIT);
		
		m_filter = new JEditorPane();
		m_filterFilePanel = new JPanel();
		m_files = new FileList(this);
		m_directories = new DirectoryTree();
		m_menuFileBrowser = new JMenu("IDS_FILEBROWSER");
		m_menuitemFileBrowserRefresh = new JMenuItem("IDS_FILEBROWSER_REFRESH");
		m_lastSelectedPath = null;
	
	/*****************************************************************************/
	// the layout for the component

		int height = 2 * m_filter.getFont().getSize();

		// The minimum sizes keep both sides of the split pane visible when the divider is dragged.
		m_directories.setMinimumSize(new Dimension(50, 100));
		m_files.setMinimumSize(new Dimension(75, 80));
		// Minimum and maximum height are both twice the font size, so the vertical BoxLayout keeps
		// the filter pane fixed and gives the remaining height to the file list.
		m_filter.setMinimumSize(new Dimension(75, height));
		m_filter.setMaximumSize(new Dimension(10000, height));

		m_filter.setBackground(java.awt.SystemColor.window);

		m_filterFilePanel.setLayout(new BoxLayout(m_filterFilePanel,
		BoxLayout.Y_AXIS));
		m_filterFilePanel.add(m_filter);
		// Leaves a one-pixel gap between the filter pane and the list.
		m_filterFilePanel.add(Box.createRigidArea(new Dimension(0, 1)));

		JScrollPane scroller = new JScrollPane(m_files);
		// Simple scroll mode repaints the whole viewport on each scroll instead of copying pixels.
		scroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		m_filterFilePanel.add(scroller);

		JScrollPane dirScroller = new JScrollPane(m_directories);
		dirScroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		// The tree becomes the left component and the filter plus list the right one; deinitialize
		// measures the left one to save the divider.
		add(dirScroller);
		add(m_filterFilePanel);

		// add a listener to the filter text field
		m_filter.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Only Enter is handled, and consuming it keeps the newline out of the filter
				// pane.
				if (e.getKeyChar()=='\n') {
			// get filter and directory from editpad
					e.consume();
			
					String token = m_filter.getText();
					StringTokenizer path = new StringTokenizer(token != null ? token : "", pathSeparator);
					String directory = m_directories.getDirectory();
			
					while (path.hasMoreTokens())
					{
						token = path.nextToken();
						if (path.hasMoreTokens()) // token is not the filter ! --> add it to the path
						{
							directory += pathSeparator+token;
						}
					}
					// The directory changes only when the text held separators; if the tree ends
					// up at the requested path (ignoring case), the filter pane is cut down to the
					// bare pattern.
					if (directory.compareTo(m_directories.getDirectory())!=0)
					{
						m_directories.setDirectory(directory);
						// A sub-path that is not found stays in the filter, so the list reports it.
						if (directory.compareToIgnoreCase(m_directories.getDirectory())!=0)
							token = m_filter.getText();
						else
						m_filter.setText(token);
					}

					// Only the list's pattern changes here; its directory comes from the tree
					// selection listener below.
					m_files.setFilter(token);
					m_files.refresh();
				}
			}
		});
		m_directories.addTreeSelectionListener(new TreeSelectionListener()
		{
		   public void valueChanged(TreeSelectionEvent evt)
		   {
			evt.getNewLeadSelectionPath();
		// set the path to the selected directory and refresh the path
			m_lastSelectedPath = m_directories.getPathFromSelection();
			m_files.setDirectory(m_lastSelectedPath);
			m_files.refresh();
		   }
		});
		
		m_constructed = true;
	}

	/**
	 * Needs m_resources from setLocale. Each mnemonic is the first character of its IDMN_ string,
	 * and the action's name is updated too, so anything built from the action shows the localized
	 * text.
	 */
	private void loadMenuStrings()
	{
	// load menu strings
		m_menuFileBrowser.setText("_".concat(String.valueOf(m_resources.getString("IDS_FILEBROWSER"))));
		m_menuFileBrowser.setMnemonic(m_resources.getString("IDMN_FILEBROWSER").charAt(0));
		m_actionFileBrowserRefresh.putValue(AbstractAction.NAME, m_resources.getString("IDS_FILEBROWSER_REFRESH"));
		m_menuitemFileBrowserRefresh.setText(m_resources.getString("IDS_FILEBROWSER_REFRESH"));
		m_menuitemFileBrowserRefresh.setMnemonic(m_resources.getString("IDMN_FILEBROWSER_REFRESH").charAt(0));
	}

	public java.util.ResourceBundle getResources() {
		return m_resources;
	}

/*****************************************************************************/
// instance methods
	private String m_configFileName;

	// Gui.IPageContext
	public boolean initialize(String configFileName, Gui.DAS.IDAS das)
	{
/*****************************************************************************/
// read attributes from configuration file
		m_configFileName = configFileName;
		// Kept for isTargetImportAllowed, which the file list queries while filtering.
		dasCallback = das;
		m_menuitemFileBrowserRefresh.addActionListener(m_actionFileBrowserRefresh);

// set default parameters
		String filter = "*";
		// These defaults apply when the config file is missing, unreadable or lacks a key: list
		// every file ("*") and place the divider 250 pixels from the left.
		int div = 250;
		// Read failures are only printed, and initialization continues with the defaults.
		try {
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			m_lastSelectedPath = configFile.getFirstValue("settings", "initial_directory");
			String _state = configFile.getFirstValue("settings", "FileBrowser_State");
			if (_state!=null)
				div = new Integer(_state).intValue();
			_state = configFile.getFirstValue("settings", "FileBrowser_Filter");
			if (_state!=null)
				filter = _state;
		} catch (FileNotFoundException e) {
			System.out.println("caught FileNotFoundException: "+e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("caught IOException: "+e.getMessage());
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			System.out.println("caught ParseException: "+e.getMessage());
			e.printStackTrace();
		}
		setDividerLocation(div);
		m_directories.refresh();
	
		// An empty or absent initial_directory falls back to the JVM's working directory.
		if (m_lastSelectedPath==null || m_lastSelectedPath.length()==0)
		{
			m_lastSelectedPath = System.getProperty("user.dir");
			System.out.println("switching to user.dir: "+m_lastSelectedPath);
		}
		m_directories.setDirectory(m_lastSelectedPath);
		// The filter pane and the list get the same pattern, so the text on screen matches what is
		// listed.
		m_filter.setText(filter);
		m_files.setFilter(filter);
		m_files.refresh();
	
		if (m_constructed)
			loadMenuStrings();
		// Reports success even when the config could not be read.
		return true;
	}
	public void deinitialize()
	{
		// The saved divider location is the tree width plus one. A zero width gives 1, which skips
		// writing so the stored settings stay as they were.
		int div = getLeftComponent().getWidth() + 1;
		try {
			if (div>1)
			{
				TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
				// These three keys are the ones initialize reads back.
				configFile.writeValue("settings", "initial_directory", m_lastSelectedPath);
				configFile.writeValue("settings", "FileBrowser_Filter", m_filter.getText());
				configFile.writeValue("settings", "FileBrowser_State", String.valueOf(div));
				configFile.flush();
			}
		} catch (FileNotFoundException e) {
			System.out.println("caught FileNotFoundException: "+e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("caught IOException: "+e.getMessage());
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			System.out.println("caught ParseException: "+e.getMessage());
			e.printStackTrace();
		}
	}
	public javax.swing.JComponent getComponent()
	{
		return this;
	}
	public void setContainer(IPageContainer container)
	{
		m_container = container;
	}
	public String getTitle()
	{
		// Before setLocale there is no bundle, so a fixed text is returned.
		if (m_resources==null)
			return "default title FileBrowser";
		return m_resources.getString("IDS_TITLE");
	}
	public void setLocale(java.util.Locale locale)
	{
		// The bundle loaded here is read later by loadMenuStrings, getTitle and getToolBarButtons.
		m_resources = java.util.ResourceBundle.getBundle("Gui.FileBrowser.Resources", locale);
	}
	public boolean isPageVisible()
	{
		return true;
	}

// Gui.FileBrowser specific methodes

	public String getLastSelectedPath()
	{
		return m_lastSelectedPath;
	}
	public IComponentMenu[] getMenus()
	{
		// Each call adds the refresh item to the menu and reloads the localized texts.
		m_menuFileBrowser.add(m_menuitemFileBrowserRefresh);
		loadMenuStrings();
		IComponentMenu menus[] = new ComponentMenu[6];
		// Only the file-browser menu is offered, wrapped with the arguments 1 and "IDS_MENU_VIEW".
		menus[0] = new ComponentMenu(m_menuFileBrowser, 1, "IDS_MENU_VIEW");
		return menus;
	}
	
	public JButton[] getToolBarButtons()
	{
		// A single refresh button that uses the same action as the menu item; the icon path is
		// resolved against the working directory.
		JButton toolBarButtons[] = {
			new JButton(new ImageIcon("images/fbRefresh.gif"))
		};
		toolBarButtons[0].setToolTipText(m_resources.getString("IDS_FILEBROWSER_REFRESH"));
		toolBarButtons[0].addActionListener(m_actionFileBrowserRefresh);
		return toolBarButtons;
	}
	
	public Collection getPopupCommands()
	{
		return null;
	}
	
	public Collection getDocumentTypes()
	{
		return null;
	}

	public javax.swing.Icon getIcon()
	{
		return new javax.swing.ImageIcon("images/fb.gif");
	}
	
	public boolean isTargetImportAllowed()
	{
		// Delegates to the IDAS given in initialize; FileList uses the answer to decide whether
		// target files are listed.
		return dasCallback.isTargetImportAllowed();
	}
	
}
