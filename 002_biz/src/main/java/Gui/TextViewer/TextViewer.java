package Gui.TextViewer;

import BO.DAS.CommandItemImpl;
import BO.DAS.IDASTreeItem;
import BO.DAS.SatelliteDescription;
import BO.HelperObjects.DocFileFilter;
import BO.HelperObjects.FileFormatIdentifier;
import BO.HelperObjects.HelperMethods;
import BO.MATTException;
import BO.ParamManager.ParamManager;

import Gui.DAS.IDAS;
import Gui.Frm.ComponentMenu;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;
import Gui.XEditorKit.XTextPane;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.border.EtchedBorder;

/**
 This viewer/editor component is a plugin to MATT.
 */

public class TextViewer extends JPanel implements IPageContext {
	
	/**
	 * Set only as the last step of the constructor; initialize checks it before loading menu
	 * strings and the default file-name label.
	 */
	private boolean m_constructed = false;
	private boolean extendedMode = false;
	/**
	 * Stays null until setContainer is called; onEditFile then skips activating this page.
	 */
	private IPageContainer m_container = null;
	
	
    /** The application's resources */
	ResourceBundle m_resources;

	/** The application's configuration file name */
	private String m_configFileName;

	/** DAS callback */
	IDAS m_DASCallback = null;

	/** the TextEditor menu */
	private JMenu m_menuTextEditor = new JMenu("IDS_MENU_TEXTEDITOR");

	/** the View Source Document menu item */
	private JMenuItem m_MenuItemViewSrcDoc = new JMenuItem("IDS_MENU_VIEW_SRCDOC");

	/** the View Target Document menu item */
	private JMenuItem m_MenuItemViewTgtDoc = new JMenuItem("IDS_MENU_VIEW_TGTDOC");

	/** the View Glossary menu item */
	private JMenuItem m_MenuItemViewGlossary = new JMenuItem("IDS_MENU_VIEW_GLOSSARY");
	
	/** the View Unknown word list menu item */
	private JMenuItem m_MenuItemViewUnknownWordList = new JMenuItem("IDS_MENU_VIEW_UNKWORDLIST");

	/** the popup View Source Document menu item */
	private JMenuItem m_popupMenuItemViewSrcDoc = new JMenuItem("IDS_MENU_VIEW_SRCDOC");

	/** the popup View Target Document menu item */
	private JMenuItem m_popupMenuItemViewTgtDoc = new JMenuItem("IDS_MENU_VIEW_TGTDOC");

	/** the popup View Glossary menu item */
	private JMenuItem m_popupMenuItemViewGlossary = new JMenuItem("IDS_MENU_VIEW_GLOSSARY");
	
	/** the popup View Unknown word list menu item */
	private JMenuItem m_popupMenuItemViewUnknownWordList = new JMenuItem("IDS_MENU_VIEW_UNKWORDLIST");

	/** flag to indicate whether default (no document) is displayed */
	private boolean m_bIsDefaultFileName = true;

	/** Toolbar*/
	private JToolBar toolbar = new JToolBar();

	/** Button to enlarge current font */
	JButton fontEnlargeButton = null;

	/** Button to reduce current font */
	JButton fontReduceButton = null;

	/** Button to save changes */
	JButton saveButton = null;

	/** Button to mark/unmark target */
	JButton markUnmarkButton = null;

	/** JLabel to display file name. */
	JLabel m_filename = new JLabel("IDS_DEFAULTFILENAME");

	/** Current active text pane */
	XTextPane curTextPane = null;

	/** Current file name */
	String curFileName = null;

	/** Current coding for this language*/
	String m_thisCoding = "";

	/** Current coding for other language*/
	String m_thatCoding = "";

	/** the View Source Document toolbar button */
	public static JButton m_toolBarButtonViewSource;

	/** the View Target Document toolbar button */
	public static JButton m_toolBarButtonViewTarget;

	/** Configurable font shift for ascii docs */
	private int fontShiftASCII = 0;

	/** Configurable font shift for html docs */
	private int fontShiftHTML = 0;

	/** Configurable font shift for rtf docs */
	private int fontShiftRTF = 0;
	
	/**
	 * The mark/unmark button switches between these two icons, in onEditFile and after each toggle
	 * in MarkUnmarkAction.
	 */
	Icon unmarkIcon = new ImageIcon("images/teUnmarkTarget.gif");
	
	Icon markIcon = new ImageIcon("images/teMarkTarget.gif");

	/** 
	 This action is used by the View Source Document menu items and the View
	 Source Document toolbar button.
	 */
	private AbstractAction m_actionViewSrcDoc =
			new ViewSourceAction(this, "IDS_MENU_VIEW_SRCDOC");

	/** 
	 This action is used by the View Target Document menu items and the View
	 Target Document toolbar button.
	 */
	private AbstractAction m_actionViewTgtDoc =
			new ViewTargetAction(this, "IDS_MENU_VIEW_TGTDOC");

	/** this action is used by the View Glossary menu item */
	private AbstractAction m_actionViewGlossary =
			new ViewGlossaryAction(this, "IDS_MENU_VIEW_GLOSSARY");
	
	/** this action is used by the View New Words menu item */
	private AbstractAction m_actionViewUnknownWordList = 
			new ViewUnknownWordsAction(this, "IDS_MENU_VIEW_UNKWORDLIST");

	/** this action is used by the Enlarge/Reduce Font toolbar buttons */
	private AbstractAction m_actionChangeFontSize =
			new ChangeFontSizeAction(this, "IDS_CHANGE_FONT_SIZE");

	/** this action is used by Save Target toolbar button */
	private AbstractAction m_actionSaveTarget =
			new SaveTargetAction(this, "IDS_SAVE_TGTDOC");

	/** this action is used by Save New Words List toolbar button */
	private AbstractAction m_actionSaveUnknowns =
			new SaveUnknownsAction(this, "IDS_SAVE_UNKNOWNS");
	
	/** this action is used by Mark/Unmark Target toolbar button */
	private AbstractAction m_actionMarkUnmarkTarget =
			new MarkUnmarkAction(this, "IDS_MARKUNMARK_TGTDOC");				

	/** Constructor. */
	public TextViewer() {
	    // BorderLayout is required: the toolbar goes to NORTH and each document's scroller to
	    // CENTER.
	    super(new BorderLayout());

		// These fields are static, so each new TextViewer replaces the buttons for every instance;
		// getToolBarButtons and getPopupCommands hand out whatever was created last.
		m_toolBarButtonViewSource =
				new JButton(new ImageIcon("images/teViewSource.gif"));
		m_toolBarButtonViewTarget =
				new JButton(new ImageIcon("images/teViewTarget.gif"));

		// construct the toolbar
		toolbar.setFloatable(false);

		// the filename label with border
		m_filename.setBorder(new EtchedBorder());
		// The label stays at index 0; onEditFile inserts a separator at 1, mark/unmark at 2 and
		// save at 3, ahead of the font buttons.
		toolbar.add(m_filename);

		// a separator
		toolbar.addSeparator(new Dimension(5,0));

		// the reduce font button
		fontReduceButton = new JButton(new ImageIcon("images/te_fontReduce.gif"));
		fontReduceButton.setMargin(new Insets(1,2,1,2));
		fontReduceButton.setToolTipText("Reduce Font");
		fontReduceButton.addActionListener(m_actionChangeFontSize);
		// ChangeFontSizeAction tells the two font buttons apart only by this command string.
		fontReduceButton.setActionCommand("IDS_REDUCE_FONT");
		// Disabled until a document is loaded, because the handler calls curTextPane, which is
		// null before then.
		fontReduceButton.setEnabled(false);       
		toolbar.add(fontReduceButton);

		// the enlarge font button
		fontEnlargeButton = new JButton(new ImageIcon("images/te_fontEnlarge.gif"));
		fontEnlargeButton.setMargin(new Insets(1,2,1,2));
		fontEnlargeButton.setToolTipText("Enlarge Font");
		fontEnlargeButton.addActionListener(m_actionChangeFontSize);
		fontEnlargeButton.setActionCommand("IDS_ENLARGE_FONT");
		fontEnlargeButton.setEnabled(false);
		toolbar.add(fontEnlargeButton);

		add(toolbar, BorderLayout.NORTH);

		// let'em know we're done...
		m_constructed = true;
	}

	/** 
	 * Shows one document in a new text pane, keeping the font shifts of the
	 * current one.
	 *
	 * @param docFile selected tree-item
	 * @param filename path name of selected file
	 * @param dirString translation direction, short form, or null
	 * @param markupActions passed on to the new text pane
	 */
	final void onViewFile(IDASTreeItem docFile,
			              String filename,
			              String dirString,
			              boolean markupActions) {
		// The wait cursor is set on the framework frame, not on this panel.
		FrameworkBase.getTheFramework().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// save font shifts
		if (curTextPane != null) {
			// Shift order is fixed: index 0 ASCII, 1 HTML, 2 RTF. They are copied so the new pane
			// opens at the sizes the user last chose.
			int[] fontShift = curTextPane.getFontShifts();
			fontShiftASCII = fontShift[0];
			fontShiftHTML  = fontShift[1];
			fontShiftRTF   = fontShift[2];
		}
		// curTextPane is replaced only after the new pane is built and loaded; all toolbar actions
		// work on it.
		curTextPane = onEditFile(docFile, filename, dirString, markupActions);
	}

	/**
	 * Loads one document into a new text pane and shows it.
	 *
	 * @param selection selected tree-item
	 * @param filename path name of selected file
	 * @param dirString translation direction, short form, or null
	 * @param markupActions passed on to the new text pane
	 */
	private XTextPane onEditFile(IDASTreeItem selection,
			                     String filename,
			                     String dirString,
			                     boolean markupActions) {
		// A fresh pane is built for every document; the old one leaves the panel at removeAll
		// below.
		XTextPane editor = new XTextPane(selection,
				                         fontShiftASCII,
				                         fontShiftHTML,
				                         fontShiftRTF,
				                         true,
				                         markupActions);
		
		// dirString has the short form "xx_yy": characters 0-1 are this language and 3-4 the
		// other, so "de_en" gives "de" and "en". A non-null string shorter than 5 throws here,
		// outside the try. Null gives an empty language on both sides.
		String lang = (dirString != null ? dirString.substring(0, 2) : "");
		m_thisCoding = HelperMethods.lang2Coding(lang);
		lang = (dirString != null ? dirString.substring(3, 5) : "");
		m_thatCoding = HelperMethods.lang2Coding(lang);
		
		// Both checks run before reading. If both are true, UTF-8 wins in the read order below.
		boolean isUtf16Encoded = editor.isUTF16Encoded(filename);
		boolean isUtf8Encoded = editor.isUTF8Encoded(filename);

		try {
			// identify file extension
			String ext = FileFormatIdentifier.getFileExtension(filename);
			// The scan reads line by line and stops at the first line containing the RTF
			// hidden-text group "{{\v "; an unmarked file is read to the end.
			boolean rtfMarked = false;
			// RTF files may be marked and thus need other treatment:
			if ("rtf".equals(ext)) {
				// attention: this does not test whether RTF is marked correctly!
				LineNumberReader inStream = new LineNumberReader(new FileReader(filename));
				String line = inStream.readLine();
				while (line != null) {
					if (line.indexOf("{{\\v ") >= 0) {
						rtfMarked = true;
						break;
					}
					line = inStream.readLine();
				}
				inStream.close();
			}
			// do not try to load marked RTF files, or XML, TMX or PDF files
			if (rtfMarked || ("xml".equals(ext)) || ("tmx".equals(ext)) || ("pdf".equals(ext))) {
				// The error text is rendered as red HTML, so the kit is switched to HTML whatever
				// the file type.
				Object[] testArgs = {filename};
				MessageFormat form = new MessageFormat(m_resources.getString("IDS_CANNOT_LOAD_DOC"));
				editor.setEditorKit(editor.getEditorKitForContentType("text/html"));
				editor.setText("<html><body><font color=red>" + 
				form.format(testArgs) + "</font></body></html>");
			}
			else if ((FileFormatIdentifier.getFileCategory(filename) == "GLOSSARY") ||
					(FileFormatIdentifier.getFileCategory(filename) == "NEW_WORDS_LIST")){
				// Glossaries and new-word lists are read as UTF-8 XML together with the
				// ParamManager instance.
				ParamManager pm = ParamManager.getInstanceNoCreate();
				editor.readXMLUTF8(filename, pm);
			}
			else {
				// Read order is UTF-8, then UTF-16, then a coded read. The last argument is true
				// only for a Cp1251 coding with file type 3.
				if (isUtf8Encoded)			
					editor.readUTF8(filename);
				else if (isUtf16Encoded)
					editor.readUTF16(filename);
				else 
					editor.read(filename,
							    m_thisCoding, 
							    m_thatCoding,
							    ("Cp1251".equalsIgnoreCase(m_thisCoding) && 
									(FileFormatIdentifier.getFileType(filename) == 3)
							    ));
			}
		} catch (Exception e) {
			// Load failures are only logged; the pane is still shown with whatever it holds.
			System.out.println(e.getMessage());
			e.printStackTrace();
		}

		// If resolving fails, canPath stays null and the label shows the text "null".
		String canPath = null;
		try {
			canPath = new File(filename).getCanonicalPath();
		} catch (IOException e) {
			System.err.println("File name error: " + filename);
		} catch (Exception e) {
		}
		// make this page active in its container
		if (m_container != null)
			m_container.activatePage(this);
		// removeAll also drops the toolbar, so it is added again right after the scroller.
		removeAll();

		// add text pane to scrollpane
		JScrollPane scroller = new JScrollPane(editor);
		// SIMPLE_SCROLL_MODE repaints the whole viewport on every scroll instead of blitting.
		scroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		add(scroller, BorderLayout.CENTER);
		add(toolbar, BorderLayout.NORTH);

		// set dimensions
		Dimension dim = getSize();
		// The preferred size is the panel size minus insets: 800x600 with 2-pixel insets on every
		// side gives 796x596.
		Insets insets = getInsets();
		dim.width -= (insets.left + insets.right);
		dim.height-= (insets.top  + insets.bottom);
		scroller.setPreferredSize(dim);

		// set relative status of enlarge and reduce buttons
		fontReduceButton.setEnabled(editor.isReduceFontStillPossible());
		fontEnlargeButton.setEnabled(editor.isEnlargeFontStillPossible());

		// set the file name and save button
		if ((FileFormatIdentifier.getFileCategory(filename) == "srctgtdoc" ||
			FileFormatIdentifier.getFileCategory(filename) == "OUTPUT") &&
			editor.containsMarkups()) {
			// a separator
			toolbar.add(new JToolBar.Separator(new Dimension(5,0)), 1);
			// the mark/unmark button
			if (toolbar.getComponentIndex(markUnmarkButton) == -1) {
				if (editor.isColorMarked()) {
					markUnmarkButton = new JButton(unmarkIcon);
					markUnmarkButton.setToolTipText(m_resources.getString("IDS_UNMARK_DOC"));
				}
				else {
					markUnmarkButton = new JButton(markIcon);
					markUnmarkButton.setToolTipText(m_resources.getString("IDS_MARK_DOC"));
				}
				markUnmarkButton.setMargin(new Insets(1,2,1,2));
				markUnmarkButton.addActionListener(m_actionMarkUnmarkTarget);
				markUnmarkButton.setActionCommand("IDS_MARKUNMARK_TGTDOC");
				markUnmarkButton.setEnabled(false);
				toolbar.add(markUnmarkButton, 2);
				markUnmarkButton.setEnabled(true);
			}
			else {
				if (editor.isColorMarked()) {
					markUnmarkButton.setIcon(unmarkIcon);
					markUnmarkButton.setToolTipText(
							m_resources.getString("IDS_UNMARK_DOC"));
				}
				else {
					markUnmarkButton.setIcon(markIcon);
					markUnmarkButton.setToolTipText(
							m_resources.getString("IDS_MARK_DOC"));
				}
			}
			// the save changes button; the save button another view left is replaced
			if (toolbar.getComponentIndex(saveButton) == -1 || !"IDS_SAVE_TGTDOC".equals(saveButton.getActionCommand())) {
				if (saveButton != null)
					toolbar.remove(saveButton);
				saveButton = new JButton(new ImageIcon("images/teSaveTarget.gif"));
				saveButton.setMargin(new Insets(1,2,1,2));
				saveButton.setToolTipText(m_resources.getString("IDS_SAVE_CHANGES"));
				saveButton.addActionListener(m_actionSaveTarget);
				saveButton.setActionCommand("IDS_SAVE_TGTDOC");
				saveButton.setEnabled(false);
				toolbar.add(saveButton, 3);
				saveButton.setEnabled(true);
			}
		}
		else if (FileFormatIdentifier.getFileCategory(filename) == "NEW_WORDS_LIST") {
			// a separator
			toolbar.add(new JToolBar.Separator(new Dimension(5,0)), 1);
			// the save changes button; the save button another view left is replaced
			if (toolbar.getComponentIndex(saveButton) == -1 || !"IDS_SAVE_UNKNOWNS".equals(saveButton.getActionCommand())) {
				if (saveButton != null)
					toolbar.remove(saveButton);
				saveButton = new JButton(new ImageIcon("images/teSaveTarget.gif"));
				saveButton.setMargin(new Insets(1,2,1,2));
				saveButton.setToolTipText(m_resources.getString("IDS_SAVE_AS_CSV"));
				saveButton.addActionListener(m_actionSaveUnknowns);
				saveButton.setActionCommand("IDS_SAVE_UNKNOWNS");
				saveButton.setEnabled(false);
				toolbar.add(saveButton, 3);
				saveButton.setEnabled(true);
			}
		}
		else {
			// remove the buttons, if present
			int idx = toolbar.getComponentIndex(markUnmarkButton);
			if (idx != -1) {
				toolbar.remove(idx);
			}
			idx = toolbar.getComponentIndex(saveButton);
			if (idx != -1) {
				toolbar.remove(idx);
			}
		}
		// The save actions read curFileName and m_thisCoding to write the document back.
		curFileName = new String(filename);
		m_bIsDefaultFileName = false;
		m_filename.setText("<html><body><b><font color=blue> " + canPath + "</font></b></body></html>");

		// display top of document
		editor.setEditable(false);
		editor.setCaretPosition(0);
		// validate is needed after adding and removing components so the layout is recomputed.
		validate();
		repaint();
		return editor;
	}

	/** 
	 * Initializes component, private variables are set.
	 *
	 * @param name name of config file
	 * @param dasCallback DAS callback
	 *
	 * @return always <code>true</code>
	 */
	public boolean initialize(String name, IDAS dasCallback) {
		// Values from the config file override the field defaults of 0. A missing key keeps the
		// current value.
		m_configFileName = name;
		m_DASCallback = dasCallback;
		extendedMode = FrameworkBase.getTheFramework().isExtended();
		// connect the menu items to their actions
		m_MenuItemViewSrcDoc.addActionListener(m_actionViewSrcDoc);
		m_MenuItemViewTgtDoc.addActionListener(m_actionViewTgtDoc);
		m_MenuItemViewGlossary.addActionListener(m_actionViewGlossary);
		m_MenuItemViewUnknownWordList.addActionListener(m_actionViewUnknownWordList);
		// connect the popup menu items to their actions
		m_popupMenuItemViewSrcDoc.addActionListener(m_actionViewSrcDoc);
		m_popupMenuItemViewTgtDoc.addActionListener(m_actionViewTgtDoc);
		m_popupMenuItemViewGlossary.addActionListener(m_actionViewGlossary);
		m_popupMenuItemViewUnknownWordList.addActionListener(m_actionViewUnknownWordList);
		// read configurable font shifts
		try {
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			String strValue = configFile.getFirstValue("settings", "TextViewer_ASCII_Size_Shift");
			if (strValue != null) {
				// A non-numeric value throws NumberFormatException. None of the catches below
				// handle it, so it leaves initialize.
				fontShiftASCII = (new Integer(strValue)).intValue();
			}
			strValue = configFile.getFirstValue("settings", "TextViewer_HTML_Size_Shift");
			if (strValue != null) {
				fontShiftHTML = (new Integer(strValue)).intValue();
			}
			strValue = configFile.getFirstValue("settings", "TextViewer_RTF_Size_Shift");
			if (strValue != null) {
				fontShiftRTF = (new Integer(strValue)).intValue();
			}
		} catch (FileNotFoundException fnfe) {
			System.out.println("caught FileNotFoundException: "+fnfe.getMessage());
			fnfe.printStackTrace();
		} catch (IOException ioe) {
			System.out.println("caught IOException: "+ioe.getMessage());
			ioe.printStackTrace();
		} catch (ParseException e) {
            System.out.println("caught ParseException: " + e.getMessage());
            e.printStackTrace();
		}
		// only once the components have been constructed
		if (m_constructed) {
			loadMenuStrings();
			// The default label text is shown only while no document has been opened.
			if (m_bIsDefaultFileName == true)
				m_filename.setText("<html><body><b><font color=blue> " + m_resources.getString("IDS_DEFAULTFILENAME") + "</font></body></b></html>");
		}
		return true;
	}

	/** Deinitializes component. */
	public void deinitialize() {
		// update configurable font shifts
		if (curTextPane != null) {
			// The shifts are taken from the open pane so the user's last font changes are saved.
			int[] fontShift = curTextPane.getFontShifts();
			fontShiftASCII = fontShift[0];
			fontShiftHTML  = fontShift[1];
			fontShiftRTF   = fontShift[2];
		}
		try {
			// All three keys are written under "settings" and flushed on every call, even when
			// nothing changed.
			TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
			configFile.writeValue("settings",
                                "TextViewer_ASCII_Size_Shift", String.valueOf(fontShiftASCII));
			configFile.writeValue("settings",
                                "TextViewer_HTML_Size_Shift", String.valueOf(fontShiftHTML));
			configFile.writeValue("settings",
                                "TextViewer_RTF_Size_Shift", String.valueOf(fontShiftRTF));
			configFile.flush();
		} catch (FileNotFoundException fnfe) {
			System.out.println("caught FileNotFoundException: "+fnfe.getMessage());
			fnfe.printStackTrace();
		} catch (IOException ioe) {
			System.out.println("caught IOException: "+ioe.getMessage());
			ioe.printStackTrace();
		} catch (ParseException e) {
            System.out.println("caught ParseException: " + e.getMessage());
            e.printStackTrace();
		}
	}

	/* ***************************************************************************/
	/** IPageContext implementation                                                    */
	/* ***************************************************************************/

	/** Returns component as JComponent. */
	public JComponent getComponent() {
		return this;
	}
	
	public void setContainer(IPageContainer container) {
		m_container = container;
	}

	/** Returns the component's display name. */
	public String getTitle() {
		// Falls back to a fixed name before setLocale has loaded a bundle.
		return m_resources == null ? "TextViewer" : m_resources.getString("IDS_TITLE");
	}

	/**
	 * Loads the resource bundle for the given locale.
	 *
	 * @param locale the locale to load
	 */
	public void setLocale(Locale locale) {
        // ResourceBundle.getBundle throws MissingResourceException when no bundle matches.
        m_resources =
            ResourceBundle.getBundle("Gui.TextViewer.Resources",
                                     locale);
	}

	/** private method to load and set menu strings (see also: setLocale) */
	private void loadMenuStrings() {
		m_MenuItemViewSrcDoc.setText(m_resources.getString("IDS_MENU_VIEW_SRCDOC"));
		// The mnemonic is the first character of the resource string; an empty string throws.
		m_MenuItemViewSrcDoc.setMnemonic(m_resources.getString("IDMN_MENU_VIEW_SRCDOC").charAt(0));
		m_MenuItemViewTgtDoc.setText(m_resources.getString("IDS_MENU_VIEW_TGTDOC"));
		m_MenuItemViewTgtDoc.setMnemonic(m_resources.getString("IDMN_MENU_VIEW_TGTDOC").charAt(0));
		m_MenuItemViewGlossary.setText(m_resources.getString("IDS_MENU_VIEW_GLOSSARY"));
		m_MenuItemViewGlossary.setMnemonic(m_resources.getString("IDMN_MENU_VIEW_GLOSSARY").charAt(0));
		m_MenuItemViewUnknownWordList.setText(m_resources.getString("IDS_MENU_VIEW_UNKWORDLIST"));
		m_MenuItemViewUnknownWordList.setMnemonic(m_resources.getString("IDMN_MENU_VIEW_UNKWORDLIST").charAt(0));
		m_popupMenuItemViewSrcDoc.setText(m_resources.getString("IDS_MENU_VIEW_SRCDOC"));
		m_popupMenuItemViewTgtDoc.setText(m_resources.getString("IDS_MENU_VIEW_TGTDOC"));
		m_popupMenuItemViewGlossary.setText(m_resources.getString("IDS_MENU_VIEW_GLOSSARY"));
		m_popupMenuItemViewUnknownWordList.setText(m_resources.getString("IDS_MENU_VIEW_UNKWORDLIST"));
		m_menuTextEditor.setText(m_resources.getString("IDS_MENU_TEXTEDITOR"));
		m_menuTextEditor.setMnemonic(m_resources.getString("IDMN_MENU_TEXTEDITOR").charAt(0));
	}

	/** Returns array of IComponentMenu's. */
	public IComponentMenu[] getMenus() {
		m_menuTextEditor.add(m_MenuItemViewSrcDoc);
		m_menuTextEditor.add(m_MenuItemViewTgtDoc);
		m_menuTextEditor.add(m_MenuItemViewGlossary);
		m_menuTextEditor.add(m_MenuItemViewUnknownWordList);
		loadMenuStrings();
		IComponentMenu[] menus = new ComponentMenu[1];
		menus[0] = new ComponentMenu(m_menuTextEditor, 0, "IDS_MENU_EDIT");
		return menus;
	}

	/**
	 Returns array of JButton's used for toolbar.
	 */
	public JButton[] getToolBarButtons() {
		int i = 0;
		// Each call adds one more listener to the same static buttons. Both buttons start
		// disabled.
		JButton[] toolBarButtons = new JButton[2];

		m_toolBarButtonViewSource.setToolTipText(m_resources.getString("IDS_MENU_VIEW_SRCDOC"));
		m_toolBarButtonViewSource.addActionListener(m_actionViewSrcDoc);
		m_toolBarButtonViewSource.setEnabled(false);
		toolBarButtons[i++] = m_toolBarButtonViewSource;

		m_toolBarButtonViewTarget.setToolTipText(m_resources.getString("IDS_MENU_VIEW_TGTDOC"));
		m_toolBarButtonViewTarget.addActionListener(m_actionViewTgtDoc);
		m_toolBarButtonViewTarget.setEnabled(false);
		toolBarButtons[i++] = m_toolBarButtonViewTarget;

		return toolBarButtons;
	}

	/** Returns a list of the popup commands. */
	public Collection getPopupCommands() {
		ArrayList list = new ArrayList();
		try {
			// A MATTException stops the list at the items added so far. Glossary and new-word
			// entries have no toolbar button.
			list.add(new CommandItemImpl(new SatelliteDescription("INPUT", 1, 1),
				  m_MenuItemViewSrcDoc, m_popupMenuItemViewSrcDoc, m_toolBarButtonViewSource,
				  false, true, null));
			list.add(new CommandItemImpl(new SatelliteDescription("OUTPUT", 1, 1),
				  m_MenuItemViewTgtDoc, m_popupMenuItemViewTgtDoc, m_toolBarButtonViewTarget,
				  true, true, null));
			list.add(new CommandItemImpl(new SatelliteDescription("GLOSSARY", 1, 1),
				  m_MenuItemViewGlossary, m_popupMenuItemViewGlossary, null,
				  false, true, null));
			list.add(new CommandItemImpl(new SatelliteDescription("NEW_WORDS_LIST", 1, 1),
				  m_MenuItemViewUnknownWordList, m_popupMenuItemViewUnknownWordList, null,
				  false, true, null));
		}
		catch(MATTException mattEx) {
			System.out.println("MATTException caught in TextViewer.getPopupCommands(): " + mattEx.getMessage());
		}
		return list;
	}

	/** Returns no document types. */
	public Collection getDocumentTypes() {
		// Returns null rather than an empty collection; callers must handle null.
		return null;
	}


	/** Returns icon to be displayed on page-tab. */
	public Icon getIcon() {
		// A new icon is loaded from the images folder on every call.
		return new ImageIcon("images/te.gif");
	}

	/**
	 * Returns the short language direction of the selected node.
	 *
	 * @param selection selected node
	 * @param targetSrcReversed true to swap source and target language
	 *
	 * @return the language direction
	 */
	final String getSelectionLangDirection(IDASTreeItem selection,
										   boolean targetSrcReversed) {
		
		String langDirection = null;
		// The attribute must exist with at least one value, or this line throws.
		String langPair = selection.getAttribute("TRANSLATION_DIRECTION").getValues()[0];
		// Values shorter than 2 characters give null.
		if(langPair !=null && langPair.length()>1){
			langDirection = ParamManager.longTranDir2shortTranDir(langPair);
			// Only the 5-character form is swapped: "de_en" becomes "en_de". Any other result is
			// returned unswapped.
			if (targetSrcReversed && (langDirection != null) && (langDirection.length() == 5))
				langDirection = langDirection.substring(3, 5) + "_" + langDirection.substring(0, 2);
		} 
		return langDirection;
	}

	/**
	 * Determines visibility of panel.
	 *
	 * @return always <code>true</code>
	 */
	public boolean isPageVisible()
	{
		return true;
	}


	/** 
	This extended JFileChooser is used for saving 'new words' as CSV-file.
	*/
	class CFileChooser extends JFileChooser {
		private String approveButtonText;
		
		CFileChooser(String currentDirectoryPath, String approveButtonText) {
			super(currentDirectoryPath);
			DocFileFilter filter = new DocFileFilter();
			filter.addExtension("csv");
			filter.setDescription("CSV files");
			// Sets a filter that offers only .csv files.
			super.setFileFilter(filter);
			this.approveButtonText = approveButtonText;
		}

		protected boolean showDialog() {
			// True only when the user confirms. The dialog is owned by the framework frame.
			return showDialog(FrameworkBase.getTheFramework(), approveButtonText) == JFileChooser.APPROVE_OPTION;
			}
	}

	/** 
	This extended JFileChooser is used for saving 'new words' as CSV-file.
	It enables the user to choose UTF-8 or UTF-16 as the file encoding.
	*/
	class CsvFileChooser extends CFileChooser implements ActionListener {
		private String approveButtonText;
		final String asUCS2Str = "save as UCS2";
		final String asUTF8Str = "save as UTF8";
		JRadioButton optAsUCS2 = new JRadioButton(asUCS2Str);
		JRadioButton optAsUTF8 = new JRadioButton(asUTF8Str);
		
		CsvFileChooser(String currentDirectoryPath) {
			super(currentDirectoryPath, m_resources.getString("IDS_SAVE_AS_CSV"));
			JPanel pane = new JPanel();
			// UCS2 is preselected, and the ButtonGroup keeps exactly one selected, so isUCS2 and
			// isUTF8 are never both true.
			optAsUCS2.setSelected(true);
			ButtonGroup bg = new ButtonGroup();
			bg.add(optAsUCS2);
			bg.add(optAsUTF8);
			pane.add(optAsUCS2);
			pane.add(optAsUTF8);
			add(pane, BorderLayout.SOUTH);
			setFileSelectionMode(FILES_ONLY);
			optAsUCS2.addActionListener(this);
			optAsUTF8.addActionListener(this);
		}

		public void setSelectedFile(File file) {
			// A directory never replaces the current selection, so the preset file name survives.
			if (! file.isDirectory()) {
				super.setSelectedFile(file);
			}
		}

		/** 
		Returns the similar named getter property.
		@return True if UCS2-values are chosen.
		*/
		public boolean isUCS2() {
			return optAsUCS2.isSelected();
		}

		/** 
		Returns the similar named getter property.
		@return True if UTF-8-values are chosen.
		*/
		public boolean isUTF8() {
			return optAsUTF8.isSelected();
		}

		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals(asUCS2Str)) {
			}
			else if (e.getActionCommand().equals(asUTF8Str)) {
			}
		}
		
		private File changeExtension(String fname, String newExt) throws IOException {
			// "a.txt" with "csv" gives "a.csv". "notes" has no dot and gives "notes.csv". A
			// leading dot at index 0 counts as no extension.
			int cut = fname.lastIndexOf(".");
			if (cut > 0) {
				fname = fname.substring(0, cut) + "." + newExt;
			}
			else {
				fname += "." + newExt;
			}
			return new File(fname);
		}
	}
}
