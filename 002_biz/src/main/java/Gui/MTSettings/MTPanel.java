/*
 * Presents the editable parameter settings page and keeps it in step with the items selected in
 * the DAS tree. initialize reads the configuration file and builds a ParamManager model. It fills
 * in engine and pool hosts, restores the saved state and turns the parameter tree into wizard
 * panes held in two card panels inside a tabbed pane. Selecting tree items calls
 * setSelectedTargets, which copies the items' attribute values into the model and shows
 * "indeterminate" where they differ. Reset and the DAS listener write model values back onto
 * items, and deinitialize serializes the current values for the next start. setLocale must run
 * before initialize, since most strings are read from m_resources without a null check.
 */
package Gui.MTSettings;

import BO.DAS.CommandItemImpl;
import BO.DAS.DASConstants;
import BO.DAS.DASDirectory;
import BO.DAS.DASDocTemplate;
import BO.DAS.DASDocument;
import BO.DAS.DASTMDirectory;
import BO.DAS.DASTMDocument;
import BO.DAS.IDASListener;
import BO.DAS.IDASTreeItem;
import BO.DAS.SatelliteDescription;
import BO.HelperObjects.FileFormatIdentifier;
import BO.HelperObjects.HelperMethods;
import BO.JobQueue.CORBAConnection;
import BO.MATTException;
import BO.ParamManager.IParamComparator;
import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamGuiCallback;
import BO.ParamManager.Param;
import BO.ParamManager.ParamBoolean;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamImpl;
import BO.ParamManager.ParamManager;
import BO.ParamManager.ParamMember;
import BO.ParamManager.ParamValue;

import Gui.DAS.IDAS;
import Gui.DAS.IDASChangeFeedback;
import Gui.Frm.ComponentMenu;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;
import Gui.ParamEditor.EditorBoolean;
import Gui.ParamEditor.EditorEnumeration;
import Gui.ParamEditor.EditorFile;
import Gui.ParamEditor.EditorMember;
import Gui.ParamEditor.EditorMultiMember;
import Gui.ParamEditor.EditorNumber;
import Gui.ParamEditor.EditorText;

import biz.eltatec.license.License;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeNode;

/**
 * Serves as the page shown by the framework, as the model's GUI callback, as the tab change
 * listener and as the receiver of DAS rename feedback.
 */
public class MTPanel extends JPanel  implements IPageContext, IParamGuiCallback, ChangeListener, IDASChangeFeedback
{

	/**
	 * Passed with every engine and pool value added to ENGINE_HOST, so the condition attached to
	 * those values always holds.
	 */
	private static class _ComparatorAlwaysTrue
		implements IParamComparator
	{
		public boolean evaluate()
		{
			return true;
		}
	}

	/**
	 * Set by setContainer; the edit action does nothing while it is still null.
	 */
	IPageContainer m_container;
	/**
	 * Null until setLocale; buildGui and getTitle fall back to fixed English text, but the other
	 * methods call getString on it directly.
	 */
	private ResourceBundle m_resources;

	// Property: configuration filename
	private String m_configFileName;

	// refrence to the DAS GUI
	IDAS m_DASCallback;

	private License m_license = null;
	/**
	 * Created in initialize; methods that use the model need initialize to have succeeded first.
	 */
	ParamManager m_model = null;
	/**
	 * Pane currently shown; visualizeData sets it to the first (root) pane, and stateChanged moves
	 * it between the root and its matching child.
	 */
	private MTWizardPanel m_current = null;
	/**
	 * Header line naming the items the settings apply to, the default text, or the not-applicable
	 * text.
	 */
	private JLabel m_label = new JLabel();

	// the sub parameter panel for visualization
	private JPanel m_genSettingsPanel;
	/**
	 * Card panel of the language pair tab; holds every nested group pane, keyed by its id.
	 */
	private JPanel m_lanSettingsPanel;
	/**
	 * Card layout of the general tab; holds only the root group pane.
	 */
	private CardLayout m_genSettingsLayout;
	private CardLayout m_lanSettingsLayout;
	/**
	 * Holds the tabbed pane, which is added BorderLayout.CENTER of this panel.
	 */
	private JPanel m_settingsPanel;

	// property: display language
	private String m_displayLanguage;

	/**
	 * Tab 0 holds the general settings and tab 1 the language pair settings; stateChanged depends
	 * on this order.
	 */
	private JTabbedPane m_tabbedPane;

	/**
	 * Static, so each constructed MTPanel replaces the buttons of any earlier one.
	 */
	public static JButton toolBarButtonEditParameters;
	public static JButton toolBarButtonResetParameters;

	/**
	 * The text here is a resource key; loadMenuStrings replaces it with the localized text.
	 */
	private JMenu m_menuMT1 = new JMenu("IDS_MENU_EDITPARAMTERS");
	private JMenu m_menuMT2 = new JMenu("IDS_MENU_RESETPARAMTERS");
	private JMenu m_menuMT3 = new JMenu("IDS_MENU_TM");
	private JMenu m_menuMT4 = new JMenu("IDS_MENU_TM");
	private JMenu m_menuMT5 = new JMenu("IDS_MENU_MEMORY");
	private JMenu m_menuMT6 = new JMenu("IDS_MENU_TM");
	/**
	 * Created with the resource key as text; loadMenuStrings sets the localized label and
	 * mnemonic.
	 */
	private JMenuItem m_MenuItemEditParameters = new JMenuItem("IDS_MENU_EDITPARAMTERS");
	private JMenuItem m_MenuItemResetParameters = new JMenuItem("IDS_MENU_RESETPARAMTERS");
	private JMenuItem m_popupMenuItemEditParameters= new JMenuItem("IDS_MENU_EDITPARAMTERS");
	private JMenuItem m_popupMenuItemResetParameters= new JMenuItem("IDS_MENU_RESETPARAMTERS");

	/**
	 * Gives each item added to the DAS tree the current value of every model parameter as an
	 * attribute, so new items start with the settings shown.
	 */
	private IDASListener m_DASListener =
		new IDASListener()
		{
			public void itemAdded(IDASTreeItem item)
			{
				Param[] parameters = m_model.getCurrentParameters();
				for (int i=0; i<parameters.length; i++)
					item.setAttributeValues(parameters[i].getName(), parameters[i].getValues());
			}
		};


	/**
	 * Brings this page to the front, but only once both the DAS callback and the container have
	 * been set.
	 */
	private AbstractAction m_actionEditParameters=
		new AbstractAction("IDS_MENU_EDITPARAMTERS")
		{
			public void actionPerformed(ActionEvent evt)
			{
				if (m_DASCallback!=null && m_container!=null)
					m_container.activatePage(MTPanel.this);
			}
		};

	/**
	 * Resets the parameters of the current DAS selection; see resetParameterSettings.
	 */
	private AbstractAction m_actionResetParameters=
		new AbstractAction("IDS_MENU_RESETPARAMTERS")
		{
			public void actionPerformed(ActionEvent evt)
			{
				if (m_DASCallback != null)
					resetParameterSettings(m_DASCallback.getSelection());
			}
		};

/******************************************************************************/

	//IDASChangeFeedback interface

	public void renameSelectionFeedback(String oldName)
	{
		// Acts only when exactly one item is selected and its name really changed; the matching
		// module is then renamed through the TM admin service.
		IDASTreeItem[] sel = m_DASCallback.getSelection();

		// give new name to the tm modules
		if (sel != null && sel.length==1 && ! sel[0].toString().equals(oldName))
		{
			HelperMethods.cursorWait();
			boolean success = false;
			try
			{
				// An exception leaves success false, so it is handled the same way as a refused
				// rename.
				success = Framework.getTMAdminService().renameModule(sel[0], oldName);
			}
			catch(Exception e)
			{
				System.err.println("rename module exception: "+e.getMessage());
				e.printStackTrace(System.err);
			}
			HelperMethods.cursorDefault();
			if (!success)
			{
				// Rolls the tree item back to oldName so the document and the module keep the same
				// name.
				m_DASCallback.renameDocument((TreeNode)sel[0], oldName);
				FrameworkBase.getTheFramework().errorMessage(m_resources.getString("IDS_CANNOT_RENAME_MODULE"));
			}
		}
	}

	// Invoked when the target of the listener has changed its state.
	public void stateChanged(ChangeEvent e)
	{
		// an activation of the page means an activation of the tabbed pane's current open tab
		// therefore we have to call onActivatePanel() for the open tab...
		int selIdx = ((JTabbedPane)e.getSource()).getSelectedIndex();
		// Tab 1 moves to the next matching child only if the current pane has children; tab 0
		// always returns to the root pane.
		MTWizardPanel current = null;
		if (selIdx == 1 && m_current.hasChildren())
			current = m_current.getNextMatchingPanel();
		if (selIdx == 0)
			current = m_current.getRootPanel();
		// For example, switching to tab 1 from a pane without children finds no panel, so
		// m_current and the visible cards stay as they were.
		if (current == null)
		{
			System.out.println("can't find next panel");
			return;
		}
		// The new pane is activated before its card is shown.
		m_current = current;
		m_current.onActivatePanel();
		// ... and tab switching
		if (selIdx == 0)
		{
			// The current pane is hidden first; CardLayout.show then makes the card with its id
			// the visible one in the general panel.
			m_lanSettingsPanel.setVisible(false);
			m_current.setVisible(false);
			m_genSettingsLayout.show(m_genSettingsPanel, m_current.getId());
		}
		if (selIdx == 1)
		{
			// Same as above for the language pair panel; the general panel is hidden instead.
			m_genSettingsPanel.setVisible(false);
			m_current.setVisible(false);
			m_lanSettingsLayout.show(m_lanSettingsPanel, m_current.getId());
		}
	}

	/**
	 * Only the toolbar buttons are created here, from image files relative to the working
	 * directory; the rest of the setup happens in initialize.
	 */
	public MTPanel() throws ParamException
	{
		toolBarButtonEditParameters = new JButton(new ImageIcon("images/mtEditParameters.gif"));
		toolBarButtonResetParameters = new JButton(new ImageIcon("images/mtResetParameters.gif"));
	}

	/**
	 * Null until initialize has built the model.
	 */
	public ParamManager getModel() { return m_model; }
	public ResourceBundle getResourceBundle() { return m_resources; }
	/**
	 * Must run before visualizeData, which adds panes to the two card panels created here.
	 */
	private void buildGui()
	{

		this.setLayout(new BorderLayout());

		m_settingsPanel = new JPanel(new BorderLayout());
		this.add(m_settingsPanel, BorderLayout.CENTER);
		m_genSettingsLayout = new CardLayout();
		m_lanSettingsLayout = new CardLayout();
		m_genSettingsPanel = new JPanel(m_genSettingsLayout);
		m_lanSettingsPanel = new JPanel(m_lanSettingsLayout);
		// add the two sub panels to the tab control
		m_tabbedPane = new JTabbedPane(SwingConstants.TOP);
		// Without setLocale the tab titles fall back to fixed English text.
		String genSett = m_resources != null
			? m_resources.getString("IDS_GENERAL_MT_SETTINGS_PAGE")
			: "General Settings";
		m_tabbedPane.addTab(genSett, m_genSettingsPanel);
		String langSett = m_resources != null
			? m_resources.getString("IDS_LANG_PAIR_PARAMS_PAGE")
			: "Language Pair Parameters";
		m_tabbedPane.addTab(langSett, m_lanSettingsPanel);
		// Registered after both tabs exist, so adding the tabs does not reach stateChanged.
		m_tabbedPane.addChangeListener(this);
		m_settingsPanel.add(m_tabbedPane, BorderLayout.CENTER);

		m_label.setBorder(new EtchedBorder());
		this.add(m_label, BorderLayout.NORTH);

	}

	/** PRE: the MATT Mvc Registry must be established and the configuration file
	//  must be set for the STI client bridge
	//  POST: the current model encapsulates all candidates for the parameter
	//  list for the list component
	*/
	private void complementParameters() throws MATTException
	{
		// PRE: establish the DTS object and infrastructure
		// POST: the engine list is initialized

		IParamDescription param = m_model.getParameter("ENGINE_HOST");
		// ENGINE_HOST must be a member parameter. Only the lookup above lies outside the try; any
		// exception inside is printed and swallowed, so initialize goes on with whatever host
		// values were added.
		ParamMember host = (ParamMember)param;
		try
		{
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			String repositoryEnginePath = configFile.getFirstValue("Engines", "RepositoryEnginePath");
			String repositoryPoolPath = configFile.getFirstValue("Engines", "RepositoryPoolPath");
			String engineNames[] = null, poolNames[] = null;

			// A failed repository connection only warns; the engine lookup below is still tried.
			if (!CORBAConnection.openRepository())
				FrameworkBase.getTheFramework().warningMessage("DTS connection cannot be initialized");

			if (repositoryEnginePath != null)
			{
				try
				{
					System.out.print("engines found: ");
					// The second argument is false for engines and true for pools. On an exception
					// engineNames stays null and no engines are added.
					engineNames = CORBAConnection.getEngineNames(repositoryEnginePath, false);
					for (int nEngine=0; nEngine<engineNames.length; nEngine++)
					{
						if (nEngine>0)
							System.out.print(" + ");
						System.out.print(engineNames[nEngine]);
					}
					System.out.println();
				}
				catch(Exception e)
				{
					System.out.println("(none)");
				}
			}
			else
				System.out.println("RepositoryEnginePath not found in configuration file");

			// Pools are read only when the repository exists and the pool path is configured;
			// otherwise the same not-found message is printed in both cases.
			if (CORBAConnection.existsRepository() && repositoryPoolPath!=null)
			{
				try
				{
					System.out.print("pools found: ");
					poolNames = CORBAConnection.getEngineNames(repositoryPoolPath, true);
					for (int nPool=0; nPool<poolNames.length; nPool++)
					{
						if (nPool>0)
							System.out.print(" + ");
						System.out.print(poolNames[nPool]);
					}
					System.out.println();
				}
				catch(Exception e)
				{
					System.out.println("none");
				}
			}
			else
				System.out.println("RepositoryPoolPath not found in configuration file");

			// if connected to an engine, take this as engine as default
			String currentHost = null;

			// add possible values
			int i;
			// The first engine becomes the current host; pools are used for that only when no
			// engine exists. With engines {"A","B"} and pools {"P"} the values are A, B and
			// Pool:P, and the current host is A; with no engines it is Pool:P.
			for (i=0; engineNames!=null && i<engineNames.length; i++)
			{
				// remember the first entry (index 0) since that entry is set as current
				if (currentHost == null)
					currentHost = engineNames[i];
				host.addConditionalPossibleValue(
					new ParamValue(
						engineNames[i], 
						engineNames[i], 
						null
					),
					new _ComparatorAlwaysTrue()
					);
			}
			for (i=0; poolNames!=null && i<poolNames.length; i++)
			{
				// Pools are shown in italics and stored under a "Pool:" prefix, which keeps their
				// internal names apart from engine names.
				String poolReadableName = new String("<html><body><I>"+poolNames[i]+"</I></body></html>");
				String poolInternalName = new String("Pool:"+poolNames[i]);
				host.addConditionalPossibleValue(
					new ParamValue(
						poolInternalName, 
						poolReadableName, 
						null
					),
					new _ComparatorAlwaysTrue()
				);
				// remember the first entry (index 0) since that entry is set as current
				if (currentHost == null)
					currentHost = poolInternalName;
			}
			// set current value
			if (currentHost != null)
			{
				// The chosen host becomes the current value, and index 0 the default, and the
				// framework is told the active engine name.
				host.setCurrentValues(new String[] {currentHost}, true);
				int defaultVals[] = {0};
				host.setDefaultValues(defaultVals);
				FrameworkBase.getTheFramework().setActiveEngineName(currentHost);
			}

			// Namer categories are parsed only when the framework uses the namer; a parse error
			// only warns.
			if (FrameworkBase.getTheFramework().useNamer())
			{
				try
				{
					m_model.parseNamerCategories(m_displayLanguage);
				}
				catch(MATTException e)
				{
					FrameworkBase.getTheFramework().warningMessage(e.getMessage());
				}
			}


			// set the memory modules according the current direction
			refreshLangDirDependentSettings();
		}
		catch(Exception e)
		{
			// Any other failure in this method is printed and ignored rather than stopping
			// startup.
			System.out.println("caught an Exception: "+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Reads back the Param array that deinitialize serialized to the file named by the "MT_state"
	 * entry in the "Files" section.
	 */
	private void restoreSystemParameterSettings()
	{
		Param[] storedParameters=null;
		FileInputStream fileStream = null;
		try
		{
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			String persistenyFileName = configFile.getFirstValue("Files", "MT_state");
			fileStream = new FileInputStream(persistenyFileName);
			ObjectInputStream stream = new ObjectInputStream(fileStream);
			// Any failure (missing file, bad content, a stored name the model lacks) ends the
			// whole restore with one console message; parameters already applied keep their
			// restored values.
			storedParameters =(Param[])stream.readObject();

			Param parameter= null;
			for (int iParam=0; iParam < storedParameters.length; iParam++)
			{
				String paramAsString= null;
				// Each stored value is put on the model parameter of the same name and shown as
				// determinate.
				ParamImpl realParam = (ParamImpl)m_model.getParameter(storedParameters[iParam].getName());
				realParam.setDisplayIndeterminate(false);
				realParam.setCurrentValues(storedParameters[iParam].getValues(), true);
			}
		}
		catch (Exception e)
		{
			System.out.println("MT: cannot restore saved state");
		}
		finally
		{
			// The stream is closed even when reading fails; a close error is ignored.
			try { if (fileStream != null) fileStream.close(); } catch (IOException e) {}
		}

	}

	/** PRE: parentPane has been set according to the panel layout that have already been built
	//  up, dataModel is the part of the data model to present
	//  POST: a corresponding  panel for the parent is created with all required sub element
	//  and its sub children are process corresponding
	*/
	public void visualizeData(MTWizardPanel parentPane, IParamDescription data) throws ParamException
	{
		// type 1 is a parameter group
		if (data.getType() == 1)
		{
			// Type 1 marks a parameter group, and each group gets its own pane. For a root group G
			// holding leaf L and group H, G goes into the general tab with L, and H becomes G's
			// child in the language pair tab. When data is not a group, parentPane must be
			// non-null.
			MTWizardPanel pane = new MTWizardPanel(data, parentPane, this);
			// hide the page initally
			pane.setVisible(false);
			if (parentPane!=null)
			{
				// Every nested group, however deep, is added to the language pair card panel; only
				// the root group goes to the general tab.
				parentPane.addChildPane(pane);
				// add the panels to its layout manager
				m_lanSettingsPanel.add(pane, pane.getId());
			}
			else
				// add the panels to its layout manager
				m_genSettingsPanel.add(pane, pane.getId());

			// the first pane created becomes the current one
			if (m_current == null)
				m_current = pane;
			
			// complements view on the parent subtree
			Iterator iter = data.getSubParameters();
			// Leaves go onto this pane, and subgroups recurse with this pane as their parent, so
			// the tree's order is kept.
			while (iter.hasNext())
			{
				IParamDescription subparam = (IParamDescription)iter.next();
				if (subparam.getType() != 1)
					pane.addParameter(subparam);
				else
					visualizeData(pane, subparam);
			} // while
		} // if
		else
			// add the parameter directly to the pane
			parentPane.addParameter(data);
	} // visualizeData

	/** the MT Panel will initilize the complet GUI and DAS connection
	//  PRE: configFileName is a valid file name that points to a configuration file specifying, 
	//  where in the file system the configuration files for the model can be found, dasCallback is the iface 
	//  that defines the standard interface methods defined for all DAS client UI component
	*/
	
	public boolean initialize(String configFileName, IDAS dasCallback)
	{
		// Order matters here: GUI, then configuration, then model, then hosts, then saved state,
		// then panes. It returns false and leaves the page partly set up if a step fails.
		m_configFileName = configFileName;
		m_DASCallback = dasCallback;

		// Creates the card panels that visualizeData fills below.
		buildGui();

		// From here on, items added to the DAS tree receive the current parameter values.
		m_DASCallback.addDASListener(m_DASListener);
		// Listeners for MenuItems and Popup Menus
		m_MenuItemEditParameters.addActionListener(m_actionEditParameters);
		m_popupMenuItemEditParameters.addActionListener(m_actionEditParameters);
		m_MenuItemResetParameters.addActionListener(m_actionResetParameters);
		m_popupMenuItemResetParameters.addActionListener(m_actionResetParameters);

		String fileNameTranslationParameters = null, fileNameNmCatDefinition = null,
			fileNamesubjectAreaDefinition = null, fileNameCustomerAndProductSettingsDefinition = null;
		try
		{
			// Only the TranslationParameters entry is required. The three other files may be
			// missing, and they are then passed to ParamManager as null.
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			fileNameTranslationParameters = configFile.getFirstValue("Files", "TranslationParameters");
			if (fileNameTranslationParameters == null)
				throw new ParseException("the translation parameter configuration file is not specified in the configuration file", -1);
			
			fileNameNmCatDefinition = configFile.getFirstValue("Files", "NamerCategories");
			if (fileNameNmCatDefinition == null)
				// this is not an error, so just write to console
				System.out.println("cannot read file name for namer categories definitions from configuration file");
			
			fileNamesubjectAreaDefinition = configFile.getFirstValue("Files", "SubjectAreas");
			if (fileNamesubjectAreaDefinition == null)
				// this is not an error, so just write to console
				System.out.println("cannot read file name for subject area definitions from configuration file");
			
			fileNameCustomerAndProductSettingsDefinition = configFile.getFirstValue("Files", "CustomersAndProductSettings");
			if (fileNameCustomerAndProductSettingsDefinition == null)
				// this is not an error, so just write to console
				System.out.println("cannot read file name for customer and product settings definitions from configuration file");
		} // try
		catch (FileNotFoundException e)
		{
			System.out.println("caught FileNotFoundException: "+e.getMessage());
			e.printStackTrace();
			return false;
		}
		catch (IOException e)
		{
			System.out.println("caught IOException: "+e.getMessage());
			e.printStackTrace();
			return false;
		}
		catch (ParseException e)
		{
			System.out.println("caught ParseException: "+e.getMessage());
			e.printStackTrace();
			return false;
		}

		// The model gets one editor per parameter kind; the file editor needs the DAS callback,
		// and this panel is passed as the GUI callback.
		try
		{
			// initialize system model and create the parameter gui tree defined by the m_model meta model
			m_model = new ParamManager(
				new EditorBoolean(),
				new EditorNumber(),
				new EditorText(),
				new EditorMember(),
				new EditorMultiMember(),
				new EditorEnumeration(),
				new EditorFile(dasCallback),
				fileNameTranslationParameters,
				fileNameNmCatDefinition,
				fileNamesubjectAreaDefinition,
				fileNameCustomerAndProductSettingsDefinition,
				FrameworkBase.getTheFramework().isExtended(),
				this
			);

			try
			{
				// A MATTException here, in practice from the ENGINE_HOST lookup, stops startup
				// with an error dialog.
				complementParameters();
			}
			catch (MATTException e)
			{
				e.printStackTrace(System.out);
				FrameworkBase.getTheFramework().errorMessage("Application cannot be started: "+e.getMessage());
				return false;
			}
			
			// Saved values are applied after the engine and pool hosts have been added to
			// ENGINE_HOST.
			restoreSystemParameterSettings();

			// POST: every parameter data elements will get its own wizard panel
			visualizeData(null, m_model.getParameterTree());

			// quick hack to properly initialize the tab page settings
			m_tabbedPane.setSelectedIndex(1);
			// Ends on the general tab with m_current set to the root pane.
			m_tabbedPane.setSelectedIndex(0);
		}
		catch (ParamException e)
		{
			e.printStackTrace();
			System.out.println("caught a ParamException: "+e.getMessage());
			return false;
		}


		// This block reads resource strings directly, so setLocale must have been called.
		if (toolBarButtonEditParameters !=null)
		{
			loadMenuStrings();
			// When the model has no parameter changed listeners, the header shows the
			// default-settings text.
			if (!m_model.hasParameterChangedListeners())
				m_label.setText("<html><body><b><font color=blue> "+m_resources.getString("IDS_LABELPREFIX")+m_resources.getString("IDS_DEFAULT")+"</font></body></b></html>");
			m_model.modifyParameterChangedListeners(null, null);
			// Both card panels contain only the wizard panes added by visualizeData, so the casts
			// hold, and each pane takes the current resource bundle.
			for (int i=0;i<m_genSettingsPanel.getComponentCount();i++)
				((MTWizardPanel)m_genSettingsPanel.getComponent(i)).localeChanged(m_resources);
			for (int i=0;i<m_lanSettingsPanel.getComponentCount();i++)
				((MTWizardPanel)m_lanSettingsPanel.getComponent(i)).localeChanged(m_resources);
		}

		return true;

	}

	/**
	 * The change event, and so stateChanged, fires only if another tab was selected before.
	 */
	public void activateGeneralSettings()
	{
		m_tabbedPane.setSelectedIndex(0);
	}

	/**
	 * Writes the state that restoreSystemParameterSettings reads at the next start; all errors are
	 * only printed.
	 */
	public void deinitialize()
	{
		// remoeve listener, since it should not be used if closed already
		m_DASCallback.removeDASListener(m_DASListener);

		try
		{
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			String persistenyFileName = configFile.getFirstValue("Files", "MT_state");
			Param[] systemParameters = m_model.getCurrentParameters();
			FileOutputStream fileStream = null;
			try
			{
				// The current model values are written with Java serialization to the file named
				// by the "MT_state" entry.
				fileStream = new FileOutputStream(persistenyFileName);
				ObjectOutputStream stream = new ObjectOutputStream(fileStream);
				stream.writeObject(systemParameters);
				stream.flush();
			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
			finally
			{
				// The stream is closed even when writing fails; a close error is ignored.
				try { if (fileStream != null) fileStream.close(); } catch (IOException e) {}
			}
		}
		catch (FileNotFoundException e)
		{
			System.out.println("caught FileNotFoundException: "+e.getMessage());
			e.printStackTrace();
		}
		catch (IOException e)
		{
			System.out.println("caught IOException: "+e.getMessage());
			e.printStackTrace();
		}
		catch (ParseException e)
		{
			System.out.println("caught ParseException: "+e.getMessage());
			e.printStackTrace();
		}
	}

	// IPage interface
	public JComponent getComponent()
	{
		
		// The panel itself is the page component.
		return this;
	}

	public void setContainer(IPageContainer container)
	{
		// Needed before the edit action can activate this page.
		m_container = container;
	}

	public String getTitle()
	{
		// Falls back to "MT" when setLocale has not been called.
		return m_resources != null
			? m_resources.getString("IDS_TITLE")
			: "MT";
	}

	// IPagecontext interface
	public void refreshParameter(IParamDescription paramDesc)
	{
		// Only the pane currently shown is refreshed.
		m_current.refresh(paramDesc);
	}

	/**
	 * Parses the memory modules again for the display language from setLocale; a failure only
	 * warns.
	 */
	public void refreshMemoryModules()
	{
		try
		{
			m_model.parseMemoryModules(m_displayLanguage, m_DASCallback);
		}
		catch(MATTException e)
		{
			FrameworkBase.getTheFramework().warningMessage(e.getMessage());
		}
	}

	public void refreshLangDirDependentSettings()
	{
		try
		{
			// All three parses share one try, so if an earlier one fails, the later ones are
			// skipped for this call.
			m_model.parseSubjectAreas(m_displayLanguage);
			m_model.parseCustomersAndProductSettings(m_displayLanguage);
			m_model.parseMemoryModules(m_displayLanguage, m_DASCallback);
		}
		catch(MATTException e)
		{
			FrameworkBase.getTheFramework().warningMessage(e.getMessage());
		}
	}

	/**
	 * Copies the internal names of desc's current values into the MEMORY_MODULES attribute of each
	 * selected item. Values with internal names "a" and "b" give {"a","b"}, and null values write
	 * a null array.
	 */
	public void setMemoryModules(IParamDescription desc)
	{
		// get the currently selected item from the tree
		IDASTreeItem dasDoc=null;
		// save the currentSelection in DAS
		if (m_DASCallback != null && m_DASCallback.getSelection() != null)
			for (int i=0; i<m_DASCallback.getSelection().length;i++)
			{
				dasDoc =(m_DASCallback.getSelection()[i]);
				ParamValue[] mmvalues = desc.getCurrentValues();
				String[] mmstrings = 
					mmvalues != null
						? new String[mmvalues.length]
						: null;
				for (int j=0; mmvalues!=null && j<mmvalues.length; j++)
					mmstrings[j] = mmvalues[j].getInternalName();
				dasDoc.setAttributeValues("MEMORY_MODULES", mmstrings);
			}
	}

	
	
	// explores the sub tree and sets a target document for every child that correspond to 
	// a document (i.e., not folder)
	private void setATargetFile(IDASTreeItem dasItem)
	{
		// Folders are searched recursively; each document with both a TRANSLATION_DIRECTION
		// attribute and an INPUT link gets a TARGET_FILE attribute.
		if (dasItem==null)
			return;
		if (dasItem instanceof DASDirectory)
		{
			Enumeration enumeration = ((DASDirectory)dasItem).children();
			while (enumeration.hasMoreElements())
			{
				IDASTreeItem subItem = (IDASTreeItem)enumeration.nextElement();
				setATargetFile(subItem);
			}
		}
		else if (dasItem instanceof DASDocument)
		{
			DASDocument dasDoc =(DASDocument)dasItem;
			Param param =dasDoc.getAttribute("TRANSLATION_DIRECTION");
			String origName = dasDoc.getSatelliteLink("INPUT");
			if (param!=null && origName!=null)
			{
				try
				{
					// Only the first direction value is used, turned into its short form to build
					// the target file name from the input name.
					String langDir = ParamManager.longTranDir2shortTranDir(param.getValues()[0]);
					String tgtName = FileFormatIdentifier.generateTargetFileName(origName, langDir);

					dasDoc.setAttributeValues("TARGET_FILE",  new String[] {tgtName});
				}
				catch(Exception e)
				{
					// A failure for one document is printed, and the walk goes on with the other
					// items.
					System.err.println("get short lang dir exception: "+e.getMessage());
					e.printStackTrace(System.err);
				}
			}
		}
	}


	public void setLocale(Locale locale)
	{
		// For example, Locale.GERMAN gives the display language "DE"; that code is passed to the
		// model's parse methods.
		m_resources = ResourceBundle.getBundle("Gui.MTSettings.Resources", locale);
		m_displayLanguage = locale.getLanguage().toUpperCase();
	}

	private void loadMenuStrings()
	{
		m_MenuItemEditParameters.setText(m_resources.getString("IDS_MENU_EDITPARAMTERS"));
		// Each IDMN_ resource must be non-empty, because its first character becomes the mnemonic.
		m_MenuItemEditParameters.setMnemonic(m_resources.getString("IDMN_MENU_EDITPARAMTERS").charAt(0));  
		m_popupMenuItemEditParameters.setText(m_resources.getString("IDS_MENU_EDITPARAMTERS"));
		m_MenuItemResetParameters.setText(m_resources.getString("IDS_MENU_RESETPARAMTERS"));
		m_MenuItemResetParameters.setMnemonic(m_resources.getString("IDMN_MENU_RESETPARAMTERS").charAt(0));  
		m_popupMenuItemResetParameters.setText(m_resources.getString("IDS_MENU_RESETPARAMTERS"));
		
		m_menuMT1.setText("_"+m_resources.getString("IDS_MENU_MT"));
		m_menuMT2.setText("_"+m_resources.getString("IDS_MENU_MT"));
	}

	public IComponentMenu[] getMenus()
	{
		// The menu items are added again on every call.
		m_menuMT1.add(m_MenuItemEditParameters);
		m_menuMT2.add(m_MenuItemResetParameters);

		loadMenuStrings();

		// Only the first two entries are filled, and the other four stay null. Both menus are
		// registered under IDS_MENU_DOCUMENT at position 0.
		IComponentMenu menus[] = new ComponentMenu[6];
		menus[0] = new ComponentMenu(m_menuMT1, 0, "IDS_MENU_DOCUMENT");
		menus[1] = new ComponentMenu(m_menuMT2, 0, "IDS_MENU_DOCUMENT");

		return menus;
	}

	public JButton[] getToolBarButtons()
	{
		// Each call registers the edit and reset actions on the static buttons again. Because it
		// reads tooltips from m_resources, it needs setLocale first.
		JButton[] toolBarButtons = new JButton[2];
		toolBarButtons[0] = toolBarButtonEditParameters;
		toolBarButtons[1] = toolBarButtonResetParameters;
		// Listeners for ToolBar Buttons
		toolBarButtonEditParameters.setToolTipText(m_resources.getString("IDS_MENU_EDITPARAMTERS"));
		toolBarButtonEditParameters.addActionListener(m_actionEditParameters);
		toolBarButtonResetParameters.setToolTipText(m_resources.getString("IDS_MENU_RESETPARAMTERS"));
		toolBarButtonResetParameters.addActionListener(m_actionResetParameters);
		return toolBarButtons;
	}

	public Collection getPopupCommands()
	{
		// Offers both edit and reset for any folder and any document, linking each command to its
		// menu item, popup item and toolbar button.
		ArrayList list = new ArrayList();
		try
		{
			// Add popupmenu-entries for general Editing-Parameter-Handling
			list.add(new CommandItemImpl(
					new SatelliteDescription(
							new String[] {
									"anyFolder", 
									"anyDocument"
							},
							0, -1),
						m_MenuItemEditParameters,
						m_popupMenuItemEditParameters,
						toolBarButtonEditParameters,
						true,
						false,
						null
					)
				);
			list.add(new CommandItemImpl(
					new SatelliteDescription(
							new String[] {
									"anyFolder", 
									"anyDocument"
							}, 
							0, -1),
						m_MenuItemResetParameters,
						m_popupMenuItemResetParameters,
						toolBarButtonResetParameters,
						true,
						false,
						null
					)
				);
		}
		catch (MATTException e)
		{
			// On a MATTException the list is returned with whatever commands were added before it.
			System.out.println("MATTException caught in DASPanel.getPopupCommands(): "+e.getMessage());
		}
		return list;
	}

	public Collection getDocumentTypes()
	{
		// This page adds no document types.
		return null;
	}

	private void dumpParameters()
	{
		// Writes the parameters of the root pane, not just the current one, to the file named by
		// the TranslationParametersDump entry. A missing entry is reported as a ParseException and
		// nothing is written.
		MTWizardPanel panel = m_current.getRootPanel();
		try
		{
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			String dumpFile = configFile.getFirstValue("Files", "TranslationParametersDump");
			if (dumpFile == null)
				throw new ParseException("the translation parameter dump file (entry: 'TranslationParametersDump') is not specified in the configuration file", -1);
			FileWriter out = new FileWriter(dumpFile);
			panel.dumpParameters(out);
			out.flush();
			out.close();
		}
		catch (FileNotFoundException e)
		{
			System.out.println("caught FileNotFoundException: "+e.getMessage());
			e.printStackTrace();
		}
		catch (IOException e)
		{
			System.out.println("caught IOException: "+e.getMessage());
			e.printStackTrace();
		}
		catch (ParseException e)
		{
			System.out.println("caught ParseException: "+e.getMessage());
			e.printStackTrace();
		}
	}

	public void stopEditing()
	{
		// Only the current pane is told to stop editing.
		m_current.stopEditing();
	}

	/**
	 * Resets the attributes of the selected items, and of everything below selected folders, to
	 * the model defaults. It then refreshes the panel for the selected names.
	 */
	public void resetParameterSettings(IDASTreeItem[] selection)
	{
		if (selection != null)
		{
			String[] selNames = new String[selection.length];
			for (int i=0; i<selection.length; i++)
			{
				// Directory
				if (selection[i] instanceof DASDirectory)
				{
					// The folder's children are reset by a recursive call, which also refreshes
					// the panel once for them; the outer call refreshes again afterwards.
					Enumeration enumeration = ((DASDirectory)selection[i]).children();
					ArrayList children = new ArrayList();
					while (enumeration.hasMoreElements())
						children.add(enumeration.nextElement());
					if (children.size()>0)
					{
						IDASTreeItem[] subsel=new IDASTreeItem[children.size()];
						for (int j=0;j<children.size();j++)
							subsel[j] =(IDASTreeItem)children.get(j);
						resetParameterSettings(subsel); //RECORUSION!!!
					}
				}
				// Doc
				else if (selection[i] instanceof DASDocument)
				{
					DASDocument dasDoc = (DASDocument)selection[i];
					try
					{
						// The translation direction is never changed, and TARGET_FILE is worked
						// out again from the document. PRIORITY becomes "1" for the Scratchpad
						// subtype; any other parameter gets its default internal names.
						Param param[]=selection[i].getAttributes();
						for (int j=0; j<param.length; j++)
						{
							// the translation direction is kept
							if (! param[j].getName().equals("TRANSLATION_DIRECTION"))
								// target file
								if (param[j].getName().equals("TARGET_FILE"))
									dasDoc.setTargetFile();
								// scratchpad gets priority 1
								else if (param[j].getName().equals("PRIORITY") && selection[i].getSubType()!=null && selection[i].getSubType().equalsIgnoreCase("Scratchpad"))
									selection[i].setAttributeValues(param[j].getName(), new String[] {"1"});
								// everything else gets its default values
								else
								{
									// An unknown name or a parameter without defaults leads to a
									// null defVal, and the attribute keeps its value.
									IParamDescription paramDesc = m_model.getParameter(param[j].getName());
									ParamValue[] defVal;
									try
									{
										defVal = paramDesc.getDefaultValues();
									}
									// parameters without default settings are skipped
									catch (Exception e)
									{
										defVal = null;
									}
									if (defVal != null && defVal.length>0)
									{
										String[] value = new String[defVal.length];
										for (int ii=0; ii<defVal.length; ii++)
											value[ii] = defVal[ii].getInternalName();
										selection[i].setAttributeValues(param[j].getName(), value);
									}
								}
						}

					}
					catch(NullPointerException e)
					{}

					// Templates
					if (selection[i].toString().equals(DASConstants.DocumentsRootTitle))
					{
						// The document carrying the documents-root title is treated as the
						// template root, and its children are reset recursively.
						Enumeration enumeration = ((DASDocTemplate)selection[i]).children();
						ArrayList children = new ArrayList();
						while (enumeration.hasMoreElements())
							children.add(enumeration.nextElement());
						if (children.size()>0)
						{
							IDASTreeItem[] subsel=new IDASTreeItem[children.size()];
							for (int j=0;j<children.size();j++)
								subsel[j] =(IDASTreeItem)children.get(j);
							resetParameterSettings(subsel); //RECORUSION!!!
						}
					}
				}
				// The names passed on decide the header text.
				selNames[i] = new String(selection[i].toString());
			}
			setSelectedTargets(selNames);
		}
	}

	public void setSelectedTargets()
	{
		// With a null or empty selection nothing is refreshed.
		IDASTreeItem[] sel = m_DASCallback.getSelection();

		if (sel!=null && sel.length>0)
		{
			String[] names= new String[sel.length];
			for (int i=0; i<sel.length; i++)
				names[i] = sel[i].toString();
			setSelectedTargets(names);
		}
	}

	public void setSelectedTargets(String[] names)
	{
		// Selecting any document root, TM root or TM item disables the parameter panel.
		boolean applicable = ! isSomeNASelected();
		// enable parameters pane only, if no non-applicable item is selected
		setApplicable(applicable);

		// deselect the scratchpad parameter
		try
		{
			// SCRATCHPAD is first set to false and turned on again below only when the Scratchpad
			// item is selected; a failure is ignored.
			IParamDescription paramSP = m_model.getParameter("SCRATCHPAD");
			ParamBoolean formatSP = (ParamBoolean)paramSP;
			formatSP.setCurrentValues(new String[] {"false"}, true);
		}
		catch(Exception e)
		{
		}


		// With names {"a.txt", null, "b"} the header shows the prefix followed by "a.txt b "; null
		// entries are skipped.
		if (applicable)
			if (names == null)
				m_label.setText("<html><body><b><font color=blue> "+
					m_resources.getString("IDS_LABELPREFIX")+ " "+
					m_resources.getString("IDS_DEFAULT")+"</font></body></b></html>");
			else
			{
				StringBuffer buffer = new StringBuffer(m_resources.getString("IDS_LABELPREFIX")+" ");
				for (int iName = 0; iName < names.length; iName++)
					if (names[iName] !=null)
						buffer.append(names[iName]+" ");
				m_label.setText("<html><body><b><font color=blue> "+
					buffer.toString()+"</font></body></b></html>");
			}
		else
			m_label.setText("<html><body><b><font color=blue> "+
				m_resources.getString("IDS_NA")+
				"</font></body></b></html>");


		// get current settings of currently selected subitems
		if (m_DASCallback != null)
		{
			// For each model parameter, the string forms of the selected items' attributes are
			// compared. Items without the attribute are ignored in the comparison, and the first
			// mismatch makes the parameter indeterminate.
			IDASTreeItem[] selection = m_DASCallback.getSelection();
			Param[] systemParam = m_model.getCurrentParameters();
			Param parameter= null;
			// retrieve parameter values from DAS item
			for (int iParam=0; iParam < systemParam.length; iParam++)
			{
				String paramAsString= null;
				ParamImpl realParam = (ParamImpl)m_model.getParameter(systemParam[iParam].getName());
				realParam.setDisplayIndeterminate(false);
				// set given value, as long as all parameter values are identical
				for (int iSelection=0; selection!=null && iSelection < selection.length; iSelection++)
				{
					// PRIORITY values "2", "2", "3" give an indeterminate display, while "2", "2",
					// "2" let the value below be shown.
					parameter = selection[iSelection].getAttribute(realParam.getInternalName());
					if (parameter!=null)
						if (paramAsString == null)
							paramAsString = parameter.toString();
						else if (paramAsString.compareTo(parameter.toString()) != 0)
						{
							realParam.setDisplayIndeterminate(true);
							break;
						}
				}
				// if parameter nemes and values equal, set the first param's value as current
				if (!realParam.isDisplayIndeterminate() && selection!=null && selection.length>0)
				{
					// The first item's value is used; if the first item lacks the attribute, the
					// parameter is shown as indeterminate even when other items have it.
					parameter = selection[0].getAttribute(realParam.getInternalName());
					if (parameter!=null)
					{
						try
						{
							realParam.setCurrentValues(parameter.getValues(), false);
						}
						catch (ParamException e) {}
					}
					else
						realParam.setDisplayIndeterminate(true);
				}
				// display settings
				m_current.refresh(realParam);
			}
		}


		// check which selected item is a document and what format it has
		IDASTreeItem[] sel = m_DASCallback.getSelection();
		// Collects which source formats occur among the selected items' INPUT files.
		boolean someAscii = false, someHtml = false, someRtf =false, somePdf = false, someFolder = false, theSP=false;
		for (int i=0; sel!=null && i<sel.length; i++)
		{
			String srcdoc = sel[i].getSatelliteLink("INPUT");
			if (srcdoc!=null)
			{
				// The format id comes from the input file; other ids set no flag.
				byte formatId = FileFormatIdentifier.getFileType(srcdoc);
				// 1: ASCII, 2: HTML, 3: RTF, 4: PDF
				if (formatId==1)
					someAscii = true;
				else if (formatId==2)
					someHtml=true;
				else if (formatId==3)
					someRtf=true;
				else if (formatId==4)
					somePdf=true;

				// The Scratchpad is recognized by its name and only when it has an INPUT link.
				if (sel[i].toString().equals("Scratchpad"))
					theSP = true;
			}
			else
				someFolder=true;
		}

		// get format parameter
		IParamDescription param = m_model.getParameter("FORMAT");
		// FORMAT must be a member parameter and SCRATCHPAD a boolean one.
		ParamMember format = (ParamMember)param;
		IParamDescription paramSP = m_model.getParameter("SCRATCHPAD");
		ParamBoolean formatSP = (ParamBoolean)paramSP;

		// The first matching format in the order ASCII, HTML, RTF, PDF wins: a selection of HTML
		// and PDF files gives HTML. MIX is used only when none is found, for example with only
		// folders selected.
		try
		{
			// 1st: case some ascii
			if (someAscii)
				format.setCurrentValues(new String[] {"ASCII"}, true);
			// 2nd: case some HTML
			else if (someHtml)
				format.setCurrentValues(new String[] {"HTML"}, true);
				// 3rd: case some RTF
			else if (someRtf)
				format.setCurrentValues(new String[] {"RTF"}, true);
				// 4th: case some PDF
			else if (somePdf)
				format.setCurrentValues(new String[] {"PDF"}, true);
			// otherwise mixed
			else
				format.setCurrentValues(new String[] {"MIX"}, true);
			// set scratchpad
			formatSP.setCurrentValues(new String[] {theSP? "true": "false"}, true);
		}
		catch(Exception e)
		{
			// Any failure while setting FORMAT or SCRATCHPAD is only printed.
			System.out.println(e.getMessage());
		}
		// Each selection change ends on the general tab.
		activateGeneralSettings();
	}

	private void setApplicable(boolean applicable)
	{
		// Enables or disables the header, the current pane's components, each tab page and the
		// tabbed pane, then lays out and repaints them.
		m_label.setEnabled(applicable);
		// enable/disable and visualize settings panel
		m_label.validate();
		m_label.repaint();

		m_current.setComponentsVisible(applicable);
		m_current.validate();
		m_current.repaint();

		Component []comps=m_tabbedPane.getComponents();
		for (int i=0;i<comps.length;i++)
		{
			m_tabbedPane.getComponentAt(i).setEnabled(applicable);
			m_tabbedPane.getComponentAt(i).validate();
			m_tabbedPane.getComponentAt(i).repaint();
		}
		m_tabbedPane.setEnabled(applicable);
		m_tabbedPane.validate();
		m_tabbedPane.repaint();
			
		m_settingsPanel.validate();
		m_settingsPanel.repaint();
		this.validate();
		this.repaint();
		
	}

	public void showMessage(String resourceId)
	{
		// The dialog has no parent, and both its text and title come from the resource bundle.
		JOptionPane.showMessageDialog(
			null,
			m_resources.getString(resourceId),
			m_resources.getString("IDS_TITLE"),
			JOptionPane.INFORMATION_MESSAGE);
	}

	public Icon getIcon()
	{
		// Uses the same image as the edit toolbar button.
		return new ImageIcon("images/mtEditParameters.gif");
	}
	
	public boolean isPageVisible()
	{
		return true;
	}



	private boolean isSomeNASelected()
	{
		// True as soon as any selected item is the documents root, the TM root, or a TM folder or
		// document; a null selection gives false.
		boolean result = false;

		IDASTreeItem[] sel = m_DASCallback.getSelection();
		if (sel!=null)
			for (int i=0; i<sel.length; i++)
			if (sel[i].toString().equals(DASConstants.DocumentsRootTitle)
				|| sel[i].toString().equals(DASConstants.TMRootTitle)
				|| sel[i] instanceof DASTMDirectory
				|| sel[i] instanceof DASTMDocument)
				{
				result = true;
				break;
				}

		return result;
	}

}
