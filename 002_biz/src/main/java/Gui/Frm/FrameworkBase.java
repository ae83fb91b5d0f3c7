/*
 * Builds the application's main window in two phases: the constructor reads the configuration and
 * the resource bundle, and go() then starts the local engines, creates the pages, merges their
 * menus and tool bar buttons and lays out the window. The single instance is kept in a static
 * field, so other classes reach it through getTheFramework(), and the static tool bar and divider
 * helpers depend on it. The m_pages list is filled while pages are created, then walked to build
 * the menus and the tool bar, and walked in reverse on shutdown. Both the Exit item and closing
 * the window end in exitApplication().
 */
package Gui.Frm;

import BO.MATTException;
import BO.ParamManager.ParamValue;

import Gui.DAS.DASPanel;
import Gui.EditorManager.EditorManager;
import Gui.FileBrowser.FileBrowser;
import Gui.IComponentMenu;
import Gui.IPageContext;
import Gui.JobQueue.JobQueue;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;
import Gui.Scratchpad.Scratchpad;
import Gui.TMSettings.TMPanel;
import Gui.TextViewer.TextViewer;

import biz.eltatec.license.EltatecLicenseManager;
import biz.eltatec.license.LicenseManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The main window. It reads the feature flags of the [Components] section, starts the local
 * engines, builds the pages (the workspace on the left, the operation area with its tab pages and
 * the scratchpad below it on the right), merges their menus and tool bar buttons and saves the
 * state on exit. Framework implements the hooks.
 */
public abstract class FrameworkBase extends JFrame
{
    /**
     * Set by the constructor, so getTheFramework() returns null until a frame has been constructed
     * and the latest one afterwards.
     */
    private static FrameworkBase theFramework = null;

    protected String configFileName;
    protected Collection<IPageContext> m_pages = new ArrayList<IPageContext>();
    protected JSplitPane m_horzSplitPane;
    protected JSplitPane m_vertSplitPane;
    /**
     * Static so the store and restore helpers can keep the bottom divider position between calls;
     * layoutWindow() seeds it from the saved state.
     */
    protected static int vertSplitPaneDividerLocation = 300;
    protected Locale m_locale = Locale.getDefault();
    protected JCheckBoxMenuItem m_menuViewToolbar = new JCheckBoxMenuItem("Toolbar", true);
    protected JMenuItem m_menuHelpTopics = new JMenuItem("Help Topics");

    /** Parent menu keys, in menu bar order. */
    private static final String[] MENU_KEYS = { "IDS_MENU_FILE", "IDS_MENU_EDIT", "IDS_MENU_VIEW",
        "IDS_MENU_DOCUMENT", "IDS_MENU_OPTIONS", "IDS_MENU_TOOLS" };
    /**
     * Together with ENGINE_RETRY_INTERVAL in milliseconds, this bounds the wait for batch-started
     * engines to 15 × 2000 ms, about 30 seconds.
     */
    private static final int ENGINE_RETRIES = 15;
    private static final int ENGINE_RETRY_INTERVAL = 2000;

    /**
     * Static and null until go() creates it; getToolBar() hands out this shared instance.
     */
    private static JToolBar toolBar = null;
    private CommandManager m_commandManager;
    private DASPanel das;
    private OperationArea oa;
    /**
     * Becomes true only after the window is visible, so callers can tell whether the pages and
     * menus exist yet.
     */
    private boolean guiBuilt = false;
    /**
     * Guards exitApplication(), which both the Exit item and the window-closing listener call.
     */
    private boolean exiting = false;
    private String activeEngineName = null;
    private ParamValue[] allTranDirParams = null;
    /**
     * Feature flags from the [Components] section; each is false unless its entry reads "true",
     * ignoring case.
     */
    private boolean m_useMTE, m_useTMA, m_useDTS, m_useTM, m_usePPM, m_useNamer, m_usePdf2Html,
        m_useDocumentManager, m_isExtended;
    private Collection<String> jobFilter = new ArrayList<String>();
    private String licensePath = null;
    private String lookAndFeel = null;
    private String lastEngineError;
    private ResourceBundle m_resources;

    /**
     * Reads the configuration; creates no page and starts no engine: go() does. Framework's
     * field initialisers run after this constructor, so the engines must not start here.
     */
    public FrameworkBase(String configFileName)
    {
        // Assigned first, so getTheFramework() already returns this frame while the rest of
        // construction runs.
        theFramework = this;
        this.configFileName = configFileName;
        readConfig();
        // Loaded after readConfig() because the locale can come from the configuration file.
        m_resources = ResourceBundle.getBundle("Gui.Frm.Resources", m_locale);
        setLocale(m_locale);
    }

    public static FrameworkBase getTheFramework()
    {
        return theFramework;
    }

    public static JToolBar getToolBar()
    {
        return toolBar;
    }

    /**
     * Needs go() to have created m_vertSplitPane; before that, this call and
     * restoreVertSplitPaneDividerLocation() would dereference null.
     */
    public static void storeVertSplitPaneDividerLocation()
    {
        vertSplitPaneDividerLocation = theFramework.m_vertSplitPane.getDividerLocation();
    }

    public static void restoreVertSplitPaneDividerLocation()
    {
        theFramework.m_vertSplitPane.setDividerLocation(vertSplitPaneDividerLocation);
    }

    protected abstract String[] getEngineName();

    protected abstract String[] getEngineBatchFileName();

    public abstract String[] getEnginePath();

    protected abstract boolean initLocalEngine(String configFileName) throws MATTException;

    protected abstract void stopLocalEngine();

    protected abstract void addScratchpad(IPageContext ctxScratchpad);

    public abstract void notifyScratchpadAboutSettings();

    protected abstract void setHelp(JMenuItem helpMenuItem);

    protected abstract void saveState();

    public boolean useMTE()
    {
        return m_useMTE;
    }

    public boolean useTMA()
    {
        return m_useTMA;
    }

    public boolean useDTS()
    {
        return m_useDTS;
    }

    public boolean useTM()
    {
        return m_useTM;
    }

    public boolean usePPM()
    {
        return m_usePPM;
    }

    public boolean useNamer()
    {
        return m_useNamer;
    }

    public boolean usePdf2Html()
    {
        return m_usePdf2Html;
    }

    public boolean useDocumentManager()
    {
        return m_useDocumentManager;
    }

    public boolean isExtended()
    {
        return m_isExtended;
    }

    /**
     * Returns the live list filled by readConfig(), not a copy, so changes by a caller affect
     * every later caller.
     */
    public Collection<String> useJobFilter()
    {
        return jobFilter;
    }

    /**
     * The first value of the entry, read from the file as it is now; null when it is missing or
     * the file cannot be read.
     */
    public String getSetting(String section, String entry)
    {
        try
        {
            // Opens the file again on each call, so values written since start-up are seen, and
            // the cost is a file read every time.
            return new TaggedFileWrapper(configFileName).getFirstValue(section, entry);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public String getConfigFileName()
    {
        return configFileName;
    }

    public LicenseManager getLicenseManager()
    {
        return EltatecLicenseManager.getLicenseManager();
    }

    public String getLicensePath()
    {
        return licensePath;
    }

    public void setActiveEngineName(String engineName)
    {
        activeEngineName = engineName;
    }

    public String getActiveEngineName()
    {
        return activeEngineName;
    }

    public void setAllTranDirParams(ParamValue[] params)
    {
        allTranDirParams = params;
    }

    public ParamValue[] getAllTranDirParams()
    {
        return allTranDirParams;
    }

    public void errorMessage(String message)
    {
        JOptionPane.showMessageDialog(this, message, getTitle(), JOptionPane.ERROR_MESSAGE);
    }

    public void errorMessageId(String resourceId)
    {
        errorMessage(text(resourceId));
    }

    public void warningMessage(String message)
    {
        JOptionPane.showMessageDialog(this, message, getTitle(), JOptionPane.WARNING_MESSAGE);
    }

    public void infoMessage(String message)
    {
        JOptionPane.showMessageDialog(this, message, getTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    public boolean guiIsBuilt()
    {
        return guiBuilt;
    }

    /**
     * Starts the engines, builds the pages, menus and tool bar, shows the window and returns.
     */
    public void go()
    {
        // Applied before any page is built, so the pages are created with the chosen look and
        // feel; a failure is only printed.
        if (lookAndFeel != null)
        {
            try
            {
                UIManager.setLookAndFeel(lookAndFeel);
                SwingUtilities.updateComponentTreeUI(this);
            }
            catch (Exception e)
            {
                System.out.println("cannot set look and feel " + lookAndFeel + ": " + e);
            }
        }
        ThreadedProgressBar splash = new ThreadedProgressBar(10);
        splash.start();

        // The engines start before any page is created, and the splash stays visible while
        // startEngines() waits.
        startEngines(splash);
        splash.tuneProgress(50);

        // The operation area, the vertical split and the tool bar must exist before createPages(),
        // because startPage() adds pages to oa and puts the scratchpad into the bottom of
        // m_vertSplitPane.
        oa = new OperationArea();
        m_vertSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, oa, null);
        toolBar = new JToolBar();

        createPages();
        splash.tuneProgress(80);

        buildMenus();
        buildToolBar();
        // Called after the menus are built, with the finished page list.
        das.initMenus(m_pages.iterator());
        setJMenuBar(m_commandManager);
        setHelp(m_menuHelpTopics);
        das.complementTree();
        // The MT page read its memory modules before the workspace's TM folder was loaded.
        MTPanel mtPanel = (MTPanel) OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
        if (mtPanel != null)
        {
            mtPanel.refreshMemoryModules();
        }
        // Automatic refreshing starts only after the tree has been completed and the MT page
        // updated.
        das.startAutomaticRefreshing();

        layoutWindow();
        // guiBuilt becomes true only once the window is visible, and the scratchpad is told about
        // the settings last.
        setVisible(true);
        guiBuilt = true;
        splash.finish();
        splash.dispose();
        notifyScratchpadAboutSettings();
    }

    private void readConfig()
    {
        try
        {
            TaggedFileWrapper config = new TaggedFileWrapper(configFileName);
            m_useMTE = flag(config, "MTE");
            m_useTMA = flag(config, "TMA");
            m_useDTS = flag(config, "DTS");
            m_useTM = flag(config, "TM");
            m_usePPM = flag(config, "PPM");
            m_useNamer = flag(config, "Namer");
            m_usePdf2Html = flag(config, "Pdf2Html");
            m_useDocumentManager = flag(config, "DocumentManager");
            m_isExtended = flag(config, "Extended");
            // Collects each value of the JobFilter entry, trimmed, until the wrapper returns null.
            for (String name = config.getFirstValue("Components", "JobFilter"); name != null; name = config.getNextValue())
            {
                jobFilter.add(name.trim());
            }
            licensePath = config.getFirstValue("Components", "LicensePath");
            lookAndFeel = config.getFirstValue("settings", "look_and_feel");
            String locale = config.getFirstValue("settings", "locale");
            if (locale != null)
            {
                // Two commas are appended so three parts always exist; "de,DE" becomes "de,DE,,",
                // which splits into "de", "DE" and "" and gives Locale("de", "DE", "").
                String[] parts = (locale + ",,").split(",", -1);
                m_locale = new Locale(parts[0].trim(), parts[1].trim(), parts[2].trim());
            }
        }
        catch (Exception e)
        {
            // Any failure keeps the fields set so far; the flags not yet read stay false and the
            // locale stays the default.
            System.out.println("cannot read configuration " + configFileName + ": " + e);
        }
    }

    private static boolean flag(TaggedFileWrapper config, String key)
    {
        // A missing entry becomes the string "null" through String.valueOf, which Boolean.valueOf
        // reads as false; " TRUE " is trimmed and reads as true.
        return Boolean.valueOf(String.valueOf(config.getFirstValue("Components", key)).trim()).booleanValue();
    }

    /** The text of the key in the frame's bundle, or the key itself. */
    private String text(String key)
    {
        try
        {
            // A missing key yields the key itself, so "IDS_MENU_FILE" would appear as the menu
            // title rather than causing a failure.
            return m_resources.getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    /**
     * Starts the local engines; when they do not answer, runs their batch files from the engine
     * folders and tries again for a while. A failure is reported and the start goes on.
     */
    private void startEngines(ThreadedProgressBar splash)
    {
        if (tryInitLocalEngine())
        {
            return;
        }
        String reason = lastEngineError;
        String[] batchFiles = getEngineBatchFileName();
        String[] paths = getEnginePath();
        boolean started = false;
        if (batchFiles != null && paths != null)
        {
            // Bounded by the shorter of the two arrays, and an entry is used only when its batch
            // file exists in its folder.
            for (int i = 0; i < batchFiles.length && i < paths.length; i++)
            {
                if (paths[i] != null && new File(paths[i], batchFiles[i]).isFile())
                {
                    try
                    {
                        // Windows runs the batch file through cmd /c; other systems run it through
                        // sh in the engine folder.
                        boolean windows = System.getProperty("os.name").startsWith("Windows");
                        ProcessBuilder pb = windows ? new ProcessBuilder("cmd", "/c", batchFiles[i])
                            : new ProcessBuilder("sh", batchFiles[i]);
                        pb.directory(new File(paths[i]));
                        // Output is discarded, so the started process never waits on a pipe that
                        // nobody reads.
                        pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
                        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
                        pb.start();
                        started = true;
                    }
                    catch (Exception e)
                    {
                        reason = e.getMessage();
                    }
                }
            }
        }
        // Runs only if at least one batch file was started. The splash moves from 10 up to 38 over
        // the 15 tries, before go() sets it to 50.
        for (int retry = 0; started && retry < ENGINE_RETRIES; retry++)
        {
            splash.tuneProgress(10 + 2 * retry);
            try
            {
                Thread.sleep(ENGINE_RETRY_INTERVAL);
            }
            catch (InterruptedException e)
            {
                break;
            }
            // Once more when it succeeds: CORBAConnection records the local engine only if its IOR
            // file was there when the try began, and the engine may have written it during the try.
            if (tryInitLocalEngine() && tryInitLocalEngine())
            {
                return;
            }
            reason = lastEngineError;
        }
        // Reports the last known reason and returns, so the pages are still built without a local
        // engine.
        warningMessage(MessageFormat.format(text("IDS_ENGINE_NOT_STARTED"), new Object[] { reason }));
    }

    private boolean tryInitLocalEngine()
    {
        try
        {
            // Set before the call, so a plain false return without an exception is reported as no
            // answer.
            lastEngineError = "no answer from the engines";
            return initLocalEngine(configFileName);
        }
        catch (MATTException e)
        {
            lastEngineError = e.getMessage();
            return false;
        }
    }

    /**
     * Builds the pages in their required order. The workspace is needed by every other page, so
     * its failure ends the start.
     */
    private void createPages()
    {
        try
        {
            das = new DASPanel();
            das.setLocale(m_locale);
            das.initialize(configFileName, das);
            m_pages.add(das);
        }
        catch (Exception e)
        {
            // Engines already started are stopped before the process ends with status 1, because
            // no other page can run without the workspace.
            pageFailed("DAS", e);
            stopLocalEngine();
            System.exit(1);
        }
        try
        {
            oa.setLocale(m_locale);
        }
        catch (Exception e)
        {
            pageFailed("OperationArea", e);
        }
        // Initialised and added even when setLocale failed; that failure is only reported.
        oa.initialize(configFileName, das);
        m_pages.add(oa);

        // Only one settings page is created: the MT page when MTE or DTS is on, otherwise the TM
        // page when TMA is on.
        if (useMTE() || useDTS())
        {
            startPage("MTPanel", MTPanel::new, oa);
        }
        else if (useTMA())
        {
            startPage("TMPanel", TMPanel::new, oa);
        }
        startPage("TextViewer", TextViewer::new, oa);
        startPage("FileBrowser", FileBrowser::new, oa);
        startPage("JobQueue", JobQueue::new, oa);
        // Pages without a container are not tabs. The scratchpad goes to the bottom of the
        // vertical split, and the editor manager is only added to m_pages so its menus and buttons
        // are merged.
        startPage("Scratchpad", Scratchpad::new, null);
        startPage("EditorManager", EditorManager::new, null);
    }

    /**
     * Constructs, localises, initialises and places one page. A page that throws or does not
     * initialise is reported and left out.
     */
    private void startPage(String name, Callable<IPageContext> factory, OperationArea container)
    {
        try
        {
            IPageContext page = factory.call();
            page.setLocale(m_locale);
            if (!page.initialize(configFileName, das))
            {
                pageFailed(name, null);
                return;
            }
            if (container != null)
            {
                container.addPage(page);
            }
            else if (page instanceof Scratchpad)
            {
                m_vertSplitPane.setBottomComponent(page.getComponent());
                addScratchpad(page);
            }
            m_pages.add(page);
        }
        catch (Exception | LinkageError e)
        {
            pageFailed(name, e);
        }
    }

    private void pageFailed(String name, Throwable cause)
    {
        if (cause != null)
        {
            cause.printStackTrace();
        }
        // The page name and the cause, or an empty string when initialize() only returned false,
        // fill the two placeholders of the message.
        errorMessage(MessageFormat.format(text("IDS_PAGE_NOT_STARTED"), new Object[] { name, cause == null ? "" : String.valueOf(cause) }));
    }

    /**
     * Each page menu goes under the parent menu it names: one whose text starts with "_" gives
     * its items to the parent, any other becomes a submenu of it.
     */
    private void buildMenus()
    {
        // The six parent menus are added in MENU_KEYS order, so index 0 is File and index 2 is
        // View, as used below.
        m_commandManager = new CommandManager();
        for (int i = 0; i < MENU_KEYS.length; i++)
        {
            m_commandManager.add(new JMenu(text(MENU_KEYS[i])));
        }
        for (IPageContext page : m_pages)
        {
            try
            {
                IComponentMenu[] menus = page.getMenus();
                for (int i = 0; menus != null && i < menus.length; i++)
                {
                    if (menus[i] == null || menus[i].getMenu() == null)
                    {
                        continue;
                    }
                    String parentKey = menus[i].getPreferredParentMenu();
                    // Each page menu is wrapped in a new menu titled by its parent key and handed
                    // to the command manager with its preferred position and parent key.
                    JMenu wrapper = new JMenu(text(parentKey));
                    JMenu menu = menus[i].getMenu();
                    if (menu.getText() != null && menu.getText().startsWith("_"))
                    {
                        // The component array is taken first because adding an item to the wrapper
                        // removes it from the page's menu. A page menu "_Edit" with Cut and Copy
                        // puts those two items straight under the parent.
                        Component[] items = menu.getMenuComponents();
                        for (int j = 0; j < items.length; j++)
                        {
                            wrapper.add(items[j]);
                        }
                    }
                    else
                    {
                        wrapper.add(menu);
                    }
                    m_commandManager.add(new IComponentMenu[] { new ComponentMenu(wrapper, menus[i].getPreferredPosition(), parentKey) });
                }
            }
            catch (Exception e)
            {
                pageFailed(page.getClass().getName(), e);
            }
        }
        // Called once, after every page's menus have been added.
        m_commandManager.commitMenuCreation(das);

        m_menuViewToolbar.setText(text("IDS_MENU_VIEW_TOOLBAR"));
        // The tool bar is shown unless the saved setting is exactly "false", ignoring case; a
        // missing setting keeps it shown.
        m_menuViewToolbar.setState(!"false".equalsIgnoreCase(getSetting("settings", "View_Main_ToolBar")));
        m_menuViewToolbar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                toolBar.setVisible(m_menuViewToolbar.getState());
            }
        });
        m_commandManager.getMenu(2).add(m_menuViewToolbar);

        JMenuItem exit = new JMenuItem(text("IDS_MENU_EXIT"));
        exit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                exitApplication();
            }
        });
        JMenu file = m_commandManager.getMenu(0);
        // The Exit item gets a separator only when the File menu already holds page items.
        if (file.getMenuComponentCount() > 0)
        {
            file.addSeparator();
        }
        file.add(exit);

        JMenu help = new JMenu(text("IDS_MENU_HELP"));
        m_menuHelpTopics.setText(text("IDS_MENU_HELP_TOPICS"));
        help.add(m_menuHelpTopics);
        JMenuItem about = new JMenuItem(text("IDS_MENU_ABOUT"));
        about.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                showAbout();
            }
        });
        help.add(about);
        m_commandManager.add(help);
    }

    private void buildToolBar()
    {
        for (IPageContext page : m_pages)
        {
            try
            {
                JButton[] buttons = page.getToolBarButtons();
                boolean first = true;
                for (int i = 0; buttons != null && i < buttons.length; i++)
                {
                    if (buttons[i] != null)
                    {
                        // One separator goes before each page's buttons, except when the tool bar
                        // is still empty, so there is no leading separator.
                        if (first && toolBar.getComponentCount() > 0)
                        {
                            toolBar.addSeparator();
                        }
                        first = false;
                        toolBar.add(buttons[i]);
                    }
                }
            }
            catch (Exception e)
            {
                pageFailed(page.getClass().getName(), e);
            }
        }
        toolBar.setVisible(m_menuViewToolbar.getState());
    }

    /**
     * Places the panes and restores the saved bounds, dividers and tab selection.
     */
    private void layoutWindow()
    {
        m_horzSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, das, m_vertSplitPane);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(m_horzSplitPane, BorderLayout.CENTER);

        // Holds x, y, width, height, the horizontal divider and the vertical divider. A saved
        // "10,20,1200,800,250,400" fills all six; a null setting, a bad number or fewer than six
        // values falls back to every default.
        int[] state = { 0, 0, 1000, 720, 300, 450 };
        try
        {
            String[] saved = getSetting("settings", "MainWindow_state").split(",");
            for (int i = 0; i < state.length; i++)
            {
                state[i] = Integer.parseInt(saved[i].trim());
            }
        }
        catch (Exception e)
        {
            state = new int[] { 0, 0, 1000, 720, 300, 450 };
        }
        // Width and height are raised to at least 800 and 600, so a saved width of 640 opens at
        // 800.
        setBounds(state[0], state[1], Math.max(800, state[2]), Math.max(600, state[3]));
        // Laid out before the divider positions are set, so the split panes already have their
        // sizes.
        validate();
        m_horzSplitPane.setDividerLocation(state[4]);
        m_vertSplitPane.setDividerLocation(state[5]);
        vertSplitPaneDividerLocation = state[5];
        try
        {
            // The saved tab index is applied only when it is within the operation area's tab
            // count; a missing or bad value keeps the current tab.
            int selection = Integer.parseInt(getSetting("settings", "OA_selection").trim());
            if (selection >= 0 && selection < oa.getTabCount())
            {
                oa.activatePage(selection);
            }
        }
        catch (Exception e)
        {
            // no saved selection
        }

        // Closing does nothing by itself, so shutdown always goes through exitApplication() and
        // its saving and engine stop.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                exitApplication();
            }
        });
    }

    /**
     * Deinitialises the pages in reverse order, saves the state, stops the engines and ends the
     * process. Runs once.
     */
    private void exitApplication()
    {
        if (exiting)
        {
            return;
        }
        exiting = true;
        // Pages are deinitialised in reverse creation order, so the workspace, created first, goes
        // last; a failing page is printed and the rest continue.
        ArrayList<IPageContext> pages = new ArrayList<IPageContext>(m_pages);
        for (int i = pages.size() - 1; i >= 0; i--)
        {
            try
            {
                pages.get(i).deinitialize();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // State is saved after all pages are deinitialised; the engines are stopped only then,
        // just before the process exits with 0.
        saveState();
        stopLocalEngine();
        dispose();
        System.exit(0);
    }

    private void showAbout()
    {
        AboutBox about = new AboutBox(this, m_resources);
        about.setLocationRelativeTo(this);
        about.setVisible(true);
    }
}
