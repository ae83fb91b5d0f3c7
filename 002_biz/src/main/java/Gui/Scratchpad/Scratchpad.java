package Gui.Scratchpad;

import BO.DAS.CommandItemImpl;
import BO.DAS.DASDocument;
import BO.DAS.IDASTreeItem;
import BO.DAS.SatelliteDescription;
import BO.HelperObjects.FileFormatIdentifier;
import BO.HelperObjects.HelperMethods;
import BO.MATTException;
import BO.ParamManager.DOMParserSaveEncoding;
import BO.ParamManager.IParamDescription;
import BO.ParamManager.Param;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamValue;
import BO.Scratchpad.ScratchpadModel;

import Gui.DAS.IDAS;
import Gui.Frm.ComponentMenu;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;
import Gui.Tree2D.LTreeFrame;
import Gui.XEditorKit.XTextPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;

import org.apache.xerces.framework.XMLParser;
import org.apache.xerces.parsers.DOMParser;

/**
 *
 *  implementation of a scratchpad plugin.<P>
 *  The scratchpad provides the ability to enter text directly into a text editor
 *  pane where the text is translated and then displayed in a viewer pane.
 *  A GUI consists of a toolbar, from which the user can select font sizes, the
 *  translation direction, empty the viewer and editor panes, and start the
 *  translation. There is also a toolbar for the viewer pane with font size
 *  buttons, clear buttons and tree buttons.<P>
 *
 */
public class Scratchpad extends JPanel implements IPageContext
{

  private boolean      m_constructed = false;
  
  /**
   * Call back interface used by model to get info about GUI state
   */

  private class _IScratchpadGuiCallbackImpl implements ScratchpadModel.ISPGuiCallback
  {
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getTitle()
     */
    public String getTitle() { return Scratchpad.this.getTitle(); } // returns title of scratchpad

    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getEditor()
     */
    public XTextPane getEditor() { return m_editor; } // returns reference to the XTextPane of SP Editor
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getViewer()
     */
    public XTextPane getViewer() { return m_viewer; } // returns reference to the XTextPane of SP Viewer
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getViewerHist()
     */
    public XTextPane getViewerHist() { return m_viewerHist; }
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getDASDocument()
     */
    public IDASTreeItem getDASDocument() {return m_scratchpadDocument;} // returns the DAS document representing the scratchpad
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getViewerFileName()
     */
    public String getViewerFileName() {return m_scratchpadDocument.getSatelliteLink("OUTPUT");} // returns name of file of current viewer ("OUTPUT")
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getViewerHistFileName()
     */
    public String getViewerHistFileName() {return m_scratchpadDocument.getSatelliteLink("tgthist");} // returns name of file of viewer history ("tgthist")
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#getEditorFileName()
     */
    public String getEditorFileName() {return m_scratchpadDocument.getSatelliteLink("INPUT");} // returns the editor link file name ("INPUT")
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#setViewerWarning(java.lang.String)
     */
    public void setViewerWarning(String key) // displays particular message in the viewer
    { 
      // A null or empty key clears the viewer. Any other key must exist in the bundle, or
      // getString throws MissingResourceException.
      Scratchpad.this.setViewerText( key != null && !key.equals( "" ) // if param empty, no warning
                                   ? Scratchpad.this.m_resources.getString( key ) // else set resource string 
                                   : "" );
    }
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#revalidate()
     */
    public void revalidate() // update the GUI enabled states
    {
      Scratchpad.this.revalidate();
      // Undoes the disabling done when a translation starts, including both tree buttons.
      Scratchpad.this.translationComboBox.setEnabled( true );
      Scratchpad.this.translationButton.setEnabled( true );
      Scratchpad.this.analysisTree.setEnabled( true );
      Scratchpad.this.transferTree.setEnabled( true );
    }
    
    /* (non-Javadoc)
     * @see BO.Scratchpad.ScratchpadModel.ISPGuiCallback#revalidateOneOnly()
     */
    public void revalidateOneOnly() // update the GUI enabled states
    {
      // Like revalidate, but the tree buttons keep whatever state they already have.
      Scratchpad.this.revalidate();
      Scratchpad.this.translationComboBox.setEnabled( true );
      Scratchpad.this.translationButton.setEnabled( true );
    }
  }  

  /** reference to component container */
  private IPageContainer m_container = null;

  /** contains language specific constants */
  ResourceBundle m_resources;

  /** name of the configuration file holding the persistent scratchpad settings */
  private String                  m_configFileName;

  /** callback to the DAS */
  IDAS m_DASCallback                      = null;

  /** text edit.  The scratchpad source file can be edited here */
  XTextPane m_editor;

  /** scrollable version of this above text edit window */
  private JScrollPane m_editorScroller;

  /** non-editable area into which to write the translations */
  XTextPane m_viewer;
  XTextPane m_viewerHist;

  /** scrollable version of this above text view area */
  private JScrollPane m_viewerScroller;
  private JScrollPane  m_viewerHistScroller;
  
  /** one of the panes of a tabbed pane
   */
  private JTabbedPane m_sourceTabPane;

  /** one of the panes of another tabbed pane
   */
  private JTabbedPane m_targetTabPane;
  
  /** panel for the source portion of the window */
  private JPanel m_sourcePanel;
  
  /** panel for the target portion of the window */
  private JPanel m_targetPanel;
  
  private JToolBar m_sourceToolbar = new JToolBar();
  private JToolBar m_targetToolbar = new JToolBar();

  /**
   * Null until registerScratchpadWithDAS runs. The actions and callbacks that use it assume
   * registration has already happened.
   */
  IDASTreeItem m_scratchpadDocument = null;
  /**
   * Holds the parameters read in initialize until registration applies them and clears the field.
   */
  private Param[]             m_storedParameters      = null;
  
  /** The satellite filename of the editor file */
  private String editorFileName = null;
  
  /** The satellite filename of the viewer history file */
  private String viewerHistFileName = null;
  
  /** reference to the scratchpad model */
  ScratchpadModel m_model;
  
  /** combo box used for setting the language direction */
  JComboBox translationComboBox = null;

  /** start translation button */
  TranslationButton translationButton = null;

  /** icon shown on the translation button */
  private ImageIcon translationIcon;

  /** increases font size in the editor */
  private JButton srcFontEnlargeButton = null;
  
  /** decreases font size in the editor */
  private JButton srcFontReduceButton = null;

  /** increases font size in the viewer */
  private JButton tgtFontEnlargeButton = null;
  
  /** decreases font size in the viewer */
  private JButton tgtFontReduceButton = null;
  
  /** empties the text inside the editor window */
  private JButton emptyEditorButton = null;
  
  /** empties the viewer window */  
  private JButton emptyViewerButton = null;
 
  /** empties the history viewer window */
  private JButton emptyViewerHistButton = null;
  
  /** edit the parameter of the SP document*/    
  private JButton editParameters = null;
  
  /** reset the parameter of the SP document*/    
  private JButton resetParameters = null;

  /** show best analysis tree*/    
  JButton analysisTree = null;
  
  /** show transfer tree*/    
  JButton transferTree = null;
  
  /** creates actual displayed string for language direction combobox */
  private _Renderer m_renderer = null;
  
  /** label for the scratchpad menu */
  private JMenu menuScratchpad1 = new JMenu("IDS_MENU_SCRATCHPAD");

  /** label for the load menu item within the scratchpad menu*/
  private JMenuItem menuItemLoadIntoScratchpad = new JMenuItem("IDS_MENU_LOADTOSCRATCHPAD");

  /** label for the load popup-item within the popup menu*/
  private JMenuItem popupMenuItemLoadIntoScratchpad = new JMenuItem("IDS_MENU_LOADTOSCRATCHPAD");

  /** label for the View menu */
  private JMenu menuScratchpad2 = new JMenu("IDS_MENU_VIEW_SCRATCHPAD");

  /** label for the View -> Scratchpad menu */
  private JCheckBoxMenuItem menuItemViewScratchpad
    = new JCheckBoxMenuItem("IDS_MENU_VIEW_SCRATCHPAD");

  /** Currently used font shift relative to the default (centrally managed) size */
  private int fontShiftASCII = 0;
  
  /**
   * Reports the menu check box state, which is not always the panel's actual visibility.
   */
  public boolean getViewScratchpadState() {
    return this.menuItemViewScratchpad.getState();
  }
  
  /** AbstractAction (for reuse) that handles MenuItem activities for loading
   * into the Scratchpad. The input of the selected DAS item is loaded into
   * the scratchpad editor.
   */
  private AbstractAction m_actionLoadIntoScratchpad =
     new AbstractAction("IDS_MENU_LOADTOSCRATCHPAD")
  {
    public void actionPerformed(ActionEvent evt)
    {
      if (m_DASCallback != null)
      {
        HelperMethods.cursorWait();
        // Only the first selected item is loaded. The selection must not be empty.
        IDASTreeItem selection[] = m_DASCallback.getSelection();
        m_model.loadFileToEditor( 
          selection[0].getSatelliteLink("INPUT") );
        m_model.saveEditor();
        HelperMethods.cursorDefault();
      }
    }
  };

  /** AbstractAction (for reuse) that handles ComboMenuItem button presses for
   *  setting the current translation direction
   */
  AbstractAction m_actionSetLanguageDirection =
     new AbstractAction( "IDS_SET_LANGUAGE_DIRECTION" )
  {
    public void actionPerformed( ActionEvent evt )
    {
      // at the beginning of the method, remove the listener, so that the
      // selection changes made here do not invoke it again
      //
      translationComboBox.removeActionListener( m_actionSetLanguageDirection );
      String [] selection = new String[ 1 ];
      try
      {
        ParamValue item = (ParamValue) translationComboBox.getSelectedItem();
        if ( item == null ) {
          // Re-added before returning. Without this the combo box would stop reacting to later
          // selections.
          translationComboBox.addActionListener( m_actionSetLanguageDirection );
          return;  // nothing selected
        }
        selection[0] = item.getInternalName();
        IParamDescription pd = null;
        MTPanel mtPanel = (MTPanel)OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
        if (mtPanel != null) {
          // The scratchpad is made the single DAS selection before the MT page is activated, so
          // that page shows and edits the scratchpad's own parameters.
          m_DASCallback.setSingleRootSelection( m_scratchpadDocument );
          OperationArea.getTheOA().activatePage( mtPanel );
          mtPanel.activateGeneralSettings();
          // tell DAS that the new value is selected
          //
          pd = mtPanel.getModel().getParameter("TRANSLATION_DIRECTION");
          pd.setCurrentValues( selection, true );
          // The chosen value is written both to the MT page's parameter and to the document
          // attributes, so both hold the same direction.
          m_scratchpadDocument.setAttributeValues(
            pd.getInternalName(), selection );
          if (m_scratchpadDocument instanceof DASDocument) {
            ((DASDocument)m_scratchpadDocument).setTargetFile();
          }
          mtPanel.setSelectedTargets();
          m_DASCallback.refresh( m_scratchpadDocument );
          // Brings the combo box back in line with the model. The listener is off at this point,
          // so this causes no re-entry.
          setTranslationDirectionDisplay();
        }
      }
      catch (ParamException pe) {
        System.out.println("could not set current value");
      }
      translationComboBox.addActionListener( m_actionSetLanguageDirection );
    }
  };


  /** AbstractAction that handles MenuItem button presses for translation
   * from the scratchpad editor to the viewer.
   */
  private AbstractAction m_actionTranslateScratchpad =
    new AbstractAction( "IDS_TRANSLATE_SCRATCHPAD" )
  {
    public void actionPerformed(ActionEvent evt)
    {
      // Blank or whitespace-only editor text starts nothing and leaves every button enabled.
      if ((m_editor.getText() != null) && (m_editor.getText().trim().length() > 0)) {
        // disable combo box & translation button so that translation direction is not
        // changed in the middle of a translation.
        // They are enabled again when the translation has terminated.
        translationComboBox.setEnabled( false );
        translationButton.setEnabled( false );
        
        analysisTree.setEnabled( false );
        transferTree.setEnabled( false );
        
        // empty old trees file
        try {
          String srcName = m_scratchpadDocument.getSatelliteLink("INPUT");
          String tgtName = m_scratchpadDocument.getSatelliteLink("OUTPUT");
          String filename = FileFormatIdentifier.generateFileName(srcName,tgtName,"TREES");
          // Opening and closing the stream truncates the trees file to zero bytes. The tree
          // buttons treat an empty file as "tree not created" until the new translation writes it.
          // Any failure here is ignored and the translation still starts.
          FileOutputStream file = new FileOutputStream(filename);
          file.close();
        }
        catch(Exception e){} // nothing to handle here

        m_model.translate();
      }
    }
  };
  
  /** an xml parser used to read the trees file */
  DOMParserSaveEncoding m_parser = new DOMParserSaveEncoding();
  
  
  
  /** AbstractAction (for reuse) that handles MenuItem button presses for open the
   *  Analysis Tree
   */
  private AbstractAction m_actionShowAnaTree =
    new AbstractAction( "IDS_SHOW_ANALYSIS_TREE" )
  {
    public void actionPerformed( ActionEvent evt )
    {
      try {
        String filename = m_scratchpadDocument.getSatelliteLink("TREES");
        java.io.File file = new File(filename);
        // A missing or empty trees file, such as the one truncated before each translation, shows
        // a warning instead of a tree.
        if (file.exists()&&file.length()>0){
          ((XMLParser)m_parser).parse(filename.toString());
          new LTreeFrame("mir",((DOMParser)m_parser).getDocument(),
                         m_resources.getString("IDS_ANALYSIS_TREE"));
        }
        else {
          JOptionPane.showMessageDialog(null,
            m_resources.getString("IDS_TREE_NOT_CREATED"),
            m_resources.getString("IDS_ERROR"),JOptionPane.WARNING_MESSAGE);
        }
      } catch (ParamException pe) {
        System.out.println("caught an ParamException: ".concat(
          String.valueOf(String.valueOf(pe.getMessage()))));
      }
      catch (Exception e) {
        System.err.println(
          "Error while parsing Scratchpad - Analysis Tree XML document: ");
        e.printStackTrace(System.err);
      }
    }
  };
 
  /** AbstractAction (for reuse) that handles MenuItem button presses for open the
   *  transfer Tree
   */
  private AbstractAction m_actionShowXfrTree =
    new AbstractAction( "IDS_SHOW_TRANSFER_TREE" )
  {
    public void actionPerformed( ActionEvent evt )
    {
      try {
        // show the transfer tree in a separate frame
        String filename = m_scratchpadDocument.getSatelliteLink("TREES");
        java.io.File file = new File(filename);
        if (file.exists()&&file.length()>0){
          ((XMLParser)m_parser).parse(filename.toString());
          new LTreeFrame("generation",((DOMParser)m_parser).getDocument(),
                         m_resources.getString("IDS_TRANSFER_TREE"));
        }
        else {
          JOptionPane.showMessageDialog(null,
            m_resources.getString("IDS_TREE_NOT_CREATED"),
            m_resources.getString("IDS_ERROR"),JOptionPane.WARNING_MESSAGE);
        }
      } catch (ParamException pe) {
        System.out.println("caught an ParamException: ".concat(
          String.valueOf(String.valueOf(pe.getMessage()))));
      }
      catch (Exception e) {
        System.err.println(
          "Error while parsing Scratchpad - Transfer Tree XML document: ");
        e.printStackTrace(System.err);
      }
    }
  };

  /** AbstractAction (for reuse) that handles button presses for
   *  emptying the editor, viewer or history window
   */
  private AbstractAction m_actionEmptySP =
    new AbstractAction( "IDS_EMPTY_SCRATCHPAD" )
  {
    public void actionPerformed( ActionEvent evt )
    {
      // These commands must match the setActionCommand strings given in buildGui. An unknown
      // command does nothing.
      if (evt.getActionCommand().equals("EMPTY_EDITOR") )
      {
        m_editor.setText( "" );
        m_model.saveEditor();
      }
      else if (evt.getActionCommand().equals("EMPTY_VIEWER") )
      {
        m_viewer.setText( "" );
        m_model.saveViewer();
        // A cleared viewer has no tree to show, so the tree buttons are disabled. Clearing the
        // history leaves them alone.
        analysisTree.setEnabled( false );
        transferTree.setEnabled( false );
      }
      else if (evt.getActionCommand().equals("EMPTY_VIEWER_HIST") )
      {
        m_viewerHist.setText( "" ); 
        m_model.saveViewerHist();
      }
    }
  };
  
  /**
   * Handles events for editing and resetting the Translation Parameters
   */
  private AbstractAction m_actionParameters =
  new AbstractAction( "IDS_EDIT_SCRATCHPAD_PARAMETERS" )
  {
    public void actionPerformed( ActionEvent evt )
    {
      if (evt.getActionCommand().equals( "EDIT_PARAMETERS" ))
      {
        IPageContext mtPage = OperationArea.getTheOAPage( "Gui.MTSettings.MTPanel" );
        if (mtPage != null) {
          m_DASCallback.setSingleRootSelection( m_scratchpadDocument );
          OperationArea.getTheOA().activatePage( mtPage );
        }
      }
      else if (evt.getActionCommand().equals( "RESET_PARAMETERS" ))
      {
        MTPanel mtPanel = (MTPanel) OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
        if (mtPanel != null)
          mtPanel.resetParameterSettings(
            new IDASTreeItem[] { m_scratchpadDocument });
      }
    }
  };

  
  /***
   * Handles events related to changing the font size in the scratchpad
   * editor and viewer
   */
  private AbstractAction m_actionChangeFontSize =
     new AbstractAction( "IDS_CHANGE_FONT_SIZE" )
  {
    public void actionPerformed(ActionEvent evt)
    {
      HelperMethods.cursorWait();
      if ( evt.getActionCommand().equals("ENLARGE_FONT_EDITOR") )
      {
        m_editor.enlargeFontSize();
      }
      else if ( evt.getActionCommand().equals("ENLARGE_FONT_VIEWER") )
      {
        // Viewer and history are always resized together, so refreshFontButtons can check the
        // viewer alone.
        m_viewer.enlargeFontSize();
        m_viewerHist.enlargeFontSize();
      }
      else if ( evt.getActionCommand().equals("REDUCE_FONT_EDITOR") )
      {
        m_editor.reduceFontSize();
      }
      else if ( evt.getActionCommand().equals("REDUCE_FONT_VIEWER") )
      {
        m_viewer.reduceFontSize();
        m_viewerHist.reduceFontSize();
      }
      refreshFontButtons();
      HelperMethods.cursorDefault();
    }
  };


  /**
   *  class used to render the text entries within the language direction
   *  combobox (so that language names can be used, rather than the unintelligible
   *  language capable id)
   */
  class _Renderer extends JLabel implements ListCellRenderer 
  {
    /**
     * This is a separate bundle from the outer m_resources and is filled from the constructor
     * argument.
     */
    private ResourceBundle m_resources;
    public _Renderer( ResourceBundle resources ) {
      setOpaque( true );
      setHorizontalAlignment( LEFT );
      setVerticalAlignment( CENTER );
      m_resources = resources;
    }

    public Component getListCellRendererComponent( JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus )
    {
      setFont(list.getFont());
      if ( isSelected )
      {
        setBackground(list.getSelectionBackground());
        setForeground(list.getSelectionForeground());
      }
      else
      {
        setBackground(list.getBackground());
        setForeground(list.getForeground());
      }
      ParamValue mtValue = (ParamValue)value;
      if ( mtValue == null ) {
        setText( "" );
        return this;
      }
      // The value must be a ParamValue. If the bundle has no entry for its resource id, the id
      // itself is shown.
      String id = mtValue.getResourceId();
      try{
        setText( m_resources.getString(id) );
      }
      catch (MissingResourceException mre)
      {
        setText( id);
      }
      return this;
    }
  }

  /** The AbstractAction handling MenuItem check boxes for view present/absent
   *  of the scratchpad, enableing actions on these check boxes
   */
  private AbstractAction m_actionViewScratchpad =
    new AbstractAction( "IDS_VIEW_SCRATCHPAD" )
  {
    public void actionPerformed( ActionEvent evt )
    { 
      toggleViewScratchpad();
    }
  };

  /**
   * The divider location is saved while the panel is still shown and restored only after it is
   * shown again.
   */
  final void toggleViewScratchpad() {
    if (this.isVisible()) {
      FrameworkBase.storeVertSplitPaneDividerLocation();
      this.setVisible(false);
    } else {
      this.setVisible(true);
      FrameworkBase.restoreVertSplitPaneDividerLocation();
    }
  }

  /**
   * View contructor
   */
  public Scratchpad()
  {
    m_model = new ScratchpadModel( new _IScratchpadGuiCallbackImpl() );
    // Set only after the model exists. initialize checks it before updating the title.
    m_constructed = true;
  }

  /**
   * initializes the scratchpad's part of the GUI from the configuration file
   */
  public boolean initialize( String configFileName, IDAS dasCallback )
  {
    // set members before buildGui is called
    //
    m_configFileName = configFileName;
    m_DASCallback = dasCallback;
    this.menuItemLoadIntoScratchpad.addActionListener(m_actionLoadIntoScratchpad);
    this.popupMenuItemLoadIntoScratchpad.addActionListener(m_actionLoadIntoScratchpad);
    menuItemViewScratchpad.setState(true);
    menuItemViewScratchpad.addActionListener(m_actionViewScratchpad);
    // setLocale must already have been called, because buildGui and getTitle read m_resources.
    try {
      TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
      String stateFile = configFile.getFirstValue("Files", "SP_state");
      // retrieve SP parameters
      ObjectInputStream stream = null;
      try {
        stream = new ObjectInputStream(
          new FileInputStream(stateFile));
        m_storedParameters = (Param[]) stream.readObject();
      }
      catch (FileNotFoundException fnf) {
        System.out.println("SP: cannot restore scratchpad parameters" );
      }
      finally {
        if (stream != null) {
          try { stream.close(); } catch (IOException ioe) {}
        }
      }

      // get filename of scratchpad file
      this.editorFileName = configFile.getFirstValue("Files", "Scratchpad" );
      // Returning false here means buildGui never runs, so the panes and buttons stay null.
      if (editorFileName == null) {
        System.out.println("cannot retrieve name for scratchpad file from configuration file");
        return false;
      }

      this.viewerHistFileName = configFile.getFirstValue("Files", "ScratchPadHistory" );
      if (viewerHistFileName == null) {
        System.out.println("cannot retrieve name for scratchpad history file from configuration file");
        return false;
      }

      // Settings
      String strValue = configFile.getFirstValue("settings", "Scratchpad_ASCII_Size_Shift");
      if (strValue != null) {
        // The value must parse as an integer, otherwise initialize returns false before the GUI is
        // built. With "2", all three text panes start with a font shift of 2.
        fontShiftASCII = new Integer(strValue).intValue();
      }

      buildGui(fontShiftASCII);
      
      String showScratchpad = configFile.getFirstValue( "settings", "View_Scratchpad");
      if( showScratchpad != null ) {
        // Only the menu check box is unticked here; the panel's own visibility is not changed.
        if( !(new Boolean(showScratchpad)).booleanValue() ) { // if scratchpad not visible
          menuItemViewScratchpad.setSelected(false);
        }
      }
      // Loaded after buildGui, so the translation button has no icon until
      // setTranslationDirectionDisplay runs.
      translationIcon =
      new ImageIcon("images" + System.getProperty("file.separator") + 
                    "SP_translate.gif");
    } catch (Exception e) {
      System.out.println("cannot initialize scratchpad: ".concat(String.valueOf(String.valueOf(e.getMessage()))));
      return false;
    }
    // On a later initialize with the document already registered, the DAS entry picks up the title
    // from the current bundle.
    if (m_constructed && m_resources != null) {
      popupMenuItemLoadIntoScratchpad.setText(m_resources.getString("IDS_MENU_LOADTOSCRATCHPAD"));
      if (m_scratchpadDocument != null) {
        m_scratchpadDocument.setName( getTitle() );
        m_DASCallback.refresh( m_scratchpadDocument );
      }
    }
    return true;
  }

  public void deinitialize()
  {
    try {
      TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);
      String stateFile = configFile.getFirstValue("Files", "SP_state");  
      Param[] spParameters = null;
      if (m_scratchpadDocument != null) {
        spParameters = m_scratchpadDocument.getAttributes();
      }
      // Parameters and editor text are saved only once the document has been registered.
      if (m_scratchpadDocument != null) {
        ObjectOutputStream stream = null;
        try {
          stream = new ObjectOutputStream(
          new FileOutputStream(stateFile));
          stream.writeObject(spParameters);
          stream.flush();
          stream.close();
        }
        catch (NullPointerException npe) {
          System.out.println("SP.state not written");
        }
        catch (Exception e) {
          System.out.println(e.getMessage());
          e.printStackTrace();
        }
        finally {
          if (stream != null) {
            try { stream.close(); } catch (IOException ioe) {}
          }
        }
        m_model.saveEditor();
      }
      // Only the editor's first font shift is stored. At the next start the same shift is given to
      // the editor, the viewer and the history.
      configFile.writeValue("settings", "Scratchpad_ASCII_Size_Shift", String.valueOf(
    			m_editor.getFontShifts()[0]) );
      configFile.writeValue("settings", "View_Scratchpad", String.valueOf(
          this.menuItemViewScratchpad.getState()));
      configFile.flush();
    }
    catch (FileNotFoundException fnf) {
      System.out.println("caught FileNotFoundException: ".concat(String.valueOf(String.valueOf(fnf.getMessage()))));
      fnf.printStackTrace();
    }
    catch (IOException ioe) {
      System.out.println("caught IOException: ".concat(String.valueOf(String.valueOf(ioe.getMessage()))));
      ioe.printStackTrace();
    }
    catch (ParseException pe) {
      System.out.println("caught ParseException: ".concat(String.valueOf(String.valueOf(pe.getMessage()))));
      pe.printStackTrace();
    }
  }

  /**
   * Returns the contained component. Implemented only for IPage compliance.
   * Implementation returns a reference to 'this' because Scratchpad is a JPanel.
   */
  public JComponent getComponent()
  {
    return this;
  }
  
  /**
   * Returns the contained DAS document. Implemented only for IPageContext compliance.
   * Implementation returns a reference to the Scratchpad DAS tree item value, 
   * since Scratchpad is an atomic type.
   */
  public IDASTreeItem getDASDocument()
  {
    return m_scratchpadDocument;
  }

  /**
   * Sets the reference to the container.
   */
  public void setContainer(IPageContainer container)
  {
    m_container = container;
  }

  public String getTitle()
  {
    // returns title of the scratchpad
    return m_resources.getString("IDS_TITLE");
  }

  /**
   * Shows the given text in red in the viewer window
   * @param text The new viewer display text
   */
  public void setViewerText( String text )
  {
    // Text is placed inside the HTML without escaping, so any markup it contains is rendered as
    // markup. text must not be null.
    m_viewer.setEditorKit( m_viewer.getEditorKitForContentType( "text/html" ) );
    m_viewer.setText( "<html><body><font color=red>" + text + "</font></body></html>" );
    if (!text.equals("")) {
      translationComboBox.setEnabled( true );
      translationButton.setEnabled( true );
    // don't activate tree buttons if the translation was canceled or failed
      if (text.equals(m_resources.getString("IDS_TRANSLATION_CANCELED")) ||
          text.equals(m_resources.getString("IDS_TRANSLATION_FAILED") ) ){
        
      } else {
        analysisTree.setEnabled( true );
        transferTree.setEnabled( true );
      }
    }
    else
    {
      // An empty text resets the viewer and leaves every button's enabled state as it is.
      m_viewer.reset();
    }
  }
  
  /***
   * Called by framework to set active locale
   * @param locale Active locale for L10N
   */
  public void setLocale( Locale locale) 
  {
    // called when locale information has been changed
    m_resources = ResourceBundle.getBundle("Gui.Scratchpad.Resources", locale);
  }

  /** loads the internationalized menu strings for scratchpad menu */
  private void loadMenuStrings()
  {
    if (menuScratchpad1 != null &&
        menuItemViewScratchpad != null && menuItemLoadIntoScratchpad != null)
    {
      // set the main menu tag appropriate to the locale
      menuScratchpad1.setText( m_resources.getString( "IDS_MENU_SCRATCHPAD" ) );
      // Each mnemonic resource must be a non-empty string, because only its first character is
      // used.
      menuScratchpad1.setMnemonic(
          m_resources.getString( "IDMN_SCRATCHPAD" ).charAt(0) );
      menuItemLoadIntoScratchpad.setText(m_resources.getString(
          "IDS_MENU_LOADTOSCRATCHPAD"));
      menuItemLoadIntoScratchpad.setMnemonic(
          m_resources.getString( "IDMN_LOADTOSCRATCHPAD" ).charAt(0) );
      menuScratchpad2.setText("_" +
          m_resources.getString("IDS_MENU_VIEW_SCRATCHPAD"));
      menuItemViewScratchpad.setText(m_resources.getString(
          "IDS_MENU_VIEW_SCRATCHPAD"));
      menuItemViewScratchpad.setMnemonic(
          m_resources.getString( "IDMN_VIEW_SCRATCHPAD" ).charAt(0) );
    }
  }

  public IComponentMenu[] getMenus()
  {
    this.menuScratchpad1.add(menuItemLoadIntoScratchpad);
    this.menuScratchpad2.add(menuItemViewScratchpad);
    loadMenuStrings();

    // returns the menus of the scratchpad; the document menu only
    // when the document manager is used
    boolean useDM = FrameworkBase.getTheFramework().useDocumentManager();
    // The View menu is always at index 0; the document menu is added only when the document
    // manager is in use.
    IComponentMenu[] menus = new ComponentMenu[ useDM ? 2 : 1 ];
    menus[0] = new ComponentMenu(this.menuScratchpad2, 0, "IDS_MENU_VIEW");
    if (useDM) {
      menus[1] = new ComponentMenu(this.menuScratchpad1, 0, "IDS_MENU_DOCUMENT");
    }
    return menus;
  }

  public JButton[] getToolBarButtons()
  {
    // the scratchpad has no framework toolbar buttons
    //
    return null; 
  }

  public Collection getPopupCommands()
  {
    // Each call registers the scratchpad document again through addDASItem. Building the popup
    // commands therefore also creates the DAS item and resets the viewer and history.
    registerScratchpadWithDAS();
    try {
      ArrayList dbPopupCommandList = new ArrayList();
      dbPopupCommandList.add( new CommandItemImpl(
         new SatelliteDescription( "INPUT", 1, 1 ),
         this.menuItemLoadIntoScratchpad,
         this.popupMenuItemLoadIntoScratchpad,
         null,
         false,
         true,
         null, 
         this.translationButton) );
      return dbPopupCommandList;
    } catch (MATTException e) {
      System.out.println("MATTException caught in DASPanel.getPopupCommands(): ".concat(String.valueOf(String.valueOf(e.getMessage()))));
      return null;
    }
  }
  
  /* (non-Javadoc)
   * @see Gui.IComponent#getDocumentTypes()
   */
  public java.util.Collection getDocumentTypes() {
    return null;
  }

  /**
   * Creates a new Scratchpad document in the DAS tree
   */
  private void registerScratchpadWithDAS() {
    // construct scratchpad file
    String path = "images" + System.getProperty("file.separator");
    Icon icon = new ImageIcon( path + "DAS_scratchpad.gif");
    m_scratchpadDocument = m_DASCallback.addDASItem("Scratchpad",
                           getTitle(), icon, false);
    // Stored parameters are applied before the fixed attributes below, so SCRATCHPAD, PRIORITY,
    // XML_TREE and OUTPUT_TREES always override restored values. Stored parameters are applied
    // only once, because the array is cleared afterwards.
    if (m_storedParameters != null) {
      for (int i = 0; i < m_storedParameters.length; i++) {
        Param param = m_storedParameters[i];
        m_scratchpadDocument.setAttributeValues(param.getName(), param.getValues());
      }
      m_storedParameters = null;
    }
    m_scratchpadDocument.setAttributeValues("SCRATCHPAD", new String[] {"true"});
    m_scratchpadDocument.setAttributeValues("PRIORITY", new String[] {"1"});
    m_scratchpadDocument.setAttributeValues("XML_TREE", new String[] {"1"});
    m_scratchpadDocument.setAttributeValues("OUTPUT_TREES", 
      new String[] {"((MIR CAT ALO) (GEN CAT ALO))"});
    try {
      m_scratchpadDocument.setSatelliteLink("INPUT", editorFileName);
      m_scratchpadDocument.setSatelliteLink("tgthist", viewerHistFileName);
      m_scratchpadDocument.setName( getTitle() );
      Param tfParam = m_scratchpadDocument.getAttribute("TARGET_FILE");
      // A target file is created only when TARGET_FILE is absent, has no values, or has an empty
      // first value. An existing target file is kept.
      if ( 
          (tfParam==null||tfParam.getValues()==null
          ||tfParam.getValues().length==0
          ||tfParam.getValues()[0].length()==0)
          && m_scratchpadDocument instanceof DASDocument) {
        // no target file yet
        ((DASDocument)m_scratchpadDocument).setTargetFile();
      }
    }
    catch (MATTException me) {
      System.out.println("cannot attach scratchpad file to DAS scratchpad document");
      me.printStackTrace();
    }
    // Loads the editor only after the INPUT link is set, so the model reads the configured
    // scratchpad file.
    m_model.loadEditor();
    m_editor.setDASDocument(m_scratchpadDocument);
    m_viewer.setDASDocument(m_scratchpadDocument);
    setViewerText( "" );
    m_viewer.setDASDocument(m_scratchpadDocument);
    m_viewerHist.setDASDocument(m_scratchpadDocument);
    // The translation history is emptied and saved on every registration.
    m_viewerHist.setText("");
    m_model.saveViewerHist();
    refreshFontButtons();
    // This is left as the selected DAS item after registration.
    m_DASCallback.setSingleRootSelection( m_scratchpadDocument );
  }

  /***
   * Build the GUI tool bars and panes;
   * set GUI object states.
   */
  private void buildGui(int fontShiftASCII)
  {
    // Initial GUI handling
    //
    setLayout( new GridLayout( 1, 2 ) );
    m_sourceToolbar.addSeparator( new Dimension( 5, 0 ) );

    // source buttons
    //
    // Reduce font size
    //
    srcFontReduceButton = new JButton(new ImageIcon( "images/SP_fontReduce.gif" ));
    srcFontReduceButton.setMargin( new Insets( 2, 2, 2, 2 ) );
    srcFontReduceButton.setToolTipText( m_resources.getString( "IDS_REDUCE_FONT" ) );
    srcFontReduceButton.addActionListener( m_actionChangeFontSize );
    srcFontReduceButton.setActionCommand( "REDUCE_FONT_EDITOR" );
    m_sourceToolbar.add( srcFontReduceButton );
    
    // Enlarge font size 
    //
    srcFontEnlargeButton = new JButton( new ImageIcon( "images/SP_fontEnlarge.gif" ));
    srcFontEnlargeButton.setMargin( new Insets( 2, 2, 2, 2 ) );
    srcFontEnlargeButton.setToolTipText( m_resources.getString( "IDS_ENLARGE_FONT" ) );
    srcFontEnlargeButton.addActionListener( m_actionChangeFontSize );
    srcFontEnlargeButton.setActionCommand( "ENLARGE_FONT_EDITOR" );
    m_sourceToolbar.add( srcFontEnlargeButton );
    
    // edit parameters 
    //
    editParameters = new JButton(new ImageIcon("images/SP_editParameters.gif"));
    editParameters.setMargin(new Insets(2, 5, 2, 5));
    editParameters.setToolTipText(m_resources.getString("IDS_EDIT_SCRATCHPAD_PARAMETERS"));
    editParameters.addActionListener(m_actionParameters);
    editParameters.setActionCommand("EDIT_PARAMETERS");
    m_sourceToolbar.add(editParameters);
  
    m_sourceToolbar.addSeparator( new Dimension( 5, 0 ) );
    
    // Empty the source window
    //
    emptyEditorButton = new JButton(new ImageIcon("images/SP_emptyEditor.gif"));
    emptyEditorButton.setMargin(new Insets(2, 6, 2, 6));
    emptyEditorButton.setToolTipText(m_resources.getString("IDS_CLEAR_SCRATCHPAD_SRC_TXT"));
    emptyEditorButton.addActionListener(m_actionEmptySP);
    emptyEditorButton.setActionCommand("EMPTY_EDITOR");
    m_sourceToolbar.add(emptyEditorButton);

    m_sourceToolbar.addSeparator( new Dimension( 5, 0 ) );
   
    // Combo box to set translation direction
    //
    
    // construct translation combo box
    this.translationComboBox = new JComboBox();
    translationComboBox.setToolTipText(m_resources.getString("IDS_SET_LANG_DIR"));
  
    // set a list of all translation directions
    IParamDescription pd = null;
    MTPanel mtPanel = (MTPanel)OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
    if (mtPanel != null){
      pd = mtPanel.getModel().getParameter("TRANSLATION_DIRECTION");
      if (pd != null) {
        for (int j = 0; j < pd.getPossibleValues().length; j++) {
          translationComboBox.addItem(pd.getPossibleValues()[j]);
        }
        // The combo box listener is added further down, so this initial selection does not trigger
        // m_actionSetLanguageDirection.
        translationComboBox.setSelectedIndex(
          pd.getCurrentValueIndices()[0]);
      }
    }
    // The renderer uses the MT settings page's bundle, because the items are that page's parameter
    // values.
    m_renderer = new _Renderer(mtPanel.getResourceBundle());
    this.translationComboBox.setRenderer(m_renderer);
    translationComboBox.setPreferredSize(new Dimension(120, 20));
    translationComboBox.addActionListener(m_actionSetLanguageDirection);
    m_sourceToolbar.add( translationComboBox );

    // "Start Translation" button
    //
    translationButton = new TranslationButton();
    translationButton.setMargin(new Insets(2, 5, 2, 5));
    translationButton.setToolTipText(m_resources.getString("IDS_TRANSLATE_SCRATCHPAD"));
    translationButton.addActionListener(m_actionTranslateScratchpad);
    m_sourceToolbar.add(translationButton);

    m_sourceToolbar.addSeparator( new Dimension( 5, 0 ) );

    // Prevent the tool bar from moving with the panes...
    //
    m_sourceToolbar.setFloatable(false);

    // target buttons
    //
    m_targetToolbar.addSeparator( new Dimension( 5, 0 ) );
 
    // Reduce font size
    //
    tgtFontReduceButton = new JButton(new ImageIcon( "images/SP_fontReduce.gif" ));
    tgtFontReduceButton.setMargin( new Insets( 2, 2, 2, 2 ) );
    tgtFontReduceButton.setToolTipText( m_resources.getString( "IDS_REDUCE_FONT" ) );
    tgtFontReduceButton.addActionListener( m_actionChangeFontSize );
    tgtFontReduceButton.setActionCommand( "REDUCE_FONT_VIEWER" );
    m_targetToolbar.add( tgtFontReduceButton );
    
    // Enlarge font size 
    //
    tgtFontEnlargeButton = new JButton( new ImageIcon( "images/SP_fontEnlarge.gif" ));
    tgtFontEnlargeButton.setMargin( new Insets( 2, 2, 2, 2 ) );
    tgtFontEnlargeButton.setToolTipText( m_resources.getString( "IDS_ENLARGE_FONT" ) );
    tgtFontEnlargeButton.addActionListener( m_actionChangeFontSize );
    tgtFontEnlargeButton.setActionCommand( "ENLARGE_FONT_VIEWER" );
    m_targetToolbar.add( tgtFontEnlargeButton );
    
    m_targetToolbar.addSeparator(new Dimension(5, 0));
  
    // Empty the viewer window
    //
    emptyViewerButton = new JButton(new ImageIcon("images/SP_emptyViewer.gif"));
    emptyViewerButton.setMargin(new Insets(2, 5, 2, 5));
    emptyViewerButton.setToolTipText(m_resources.getString("IDS_CLEAR_CURRENT_TRANSLATION"));
    emptyViewerButton.addActionListener(m_actionEmptySP);
    emptyViewerButton.setActionCommand("EMPTY_VIEWER");
    m_targetToolbar.add(emptyViewerButton);
    
    // Empty the history window
    //
    emptyViewerHistButton = new JButton(new ImageIcon("images/SP_emptyViewerHist.gif"));
    emptyViewerHistButton.setMargin(new Insets(2, 5, 2, 5));
    emptyViewerHistButton.setToolTipText(m_resources.getString("IDS_CLEAR_TRAN_HISTORY"));
    emptyViewerHistButton.addActionListener(m_actionEmptySP);
    emptyViewerHistButton.setActionCommand("EMPTY_VIEWER_HIST");
    m_targetToolbar.add(emptyViewerHistButton);
    
    m_targetToolbar.addSeparator( new Dimension( 5, 0 ) );

    // "Show Analysis Tree" button
    //
    analysisTree = new JButton(new ImageIcon("images/SP_anaTree.gif"));
    analysisTree.setMargin(new Insets(2, 5, 2, 5));
    // The tree buttons stay disabled until a translation result has been shown.
    analysisTree.setEnabled(false);
    analysisTree.setToolTipText(m_resources.getString("IDS_SHOW_ANALYSIS_TREE"));
    analysisTree.addActionListener(m_actionShowAnaTree);
    m_targetToolbar.add(analysisTree);

    // Transfer Tree button
    //
    transferTree = new JButton(new ImageIcon("images/SP_xfrTree.gif"));
    transferTree.setMargin(new Insets(2, 5, 2, 5));
    transferTree.setEnabled(false);
    transferTree.setToolTipText(m_resources.getString("IDS_SHOW_TRANSFER_TREE"));
    transferTree.addActionListener(m_actionShowXfrTree);
    m_targetToolbar.add(transferTree);
    
    // Separators
    //
    m_targetToolbar.addSeparator( new Dimension( 5, 0 ) );

    // Prevent the tool bar from moving with the panes...
    //
    m_targetToolbar.setFloatable(false);

    // Create CurrentPane and HistoryPane
    //
    m_editor = new XTextPane(m_scratchpadDocument, fontShiftASCII, 0, 0, false, false);
    m_editorScroller = new JScrollPane( m_editor );
    // SIMPLE_SCROLL_MODE repaints the whole viewport on every scroll instead of copying pixels.
    this.m_editorScroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
    
    m_viewer = new XTextPane(m_scratchpadDocument, fontShiftASCII, 0, 0, true, true);

    m_viewerScroller = new JScrollPane( m_viewer );
    this.m_viewerScroller.getViewport().setScrollMode( JViewport.SIMPLE_SCROLL_MODE );

    m_viewerHist = new XTextPane(m_scratchpadDocument, fontShiftASCII, 0, 0, true, false);
    m_viewerHistScroller = new JScrollPane(m_viewerHist);
    m_viewerHistScroller.getViewport().setScrollMode( JViewport.SIMPLE_SCROLL_MODE );
    
    m_viewer.setEditable(false);
    m_viewerHist.setEditable(false);

    // build tabbed pane for source
    //
    m_sourceTabPane = new JTabbedPane(JTabbedPane.TOP); 
    m_sourceTabPane.addTab(m_resources.getString("IDS_SCRATCHPAD_SRC_TXT"), m_editorScroller);

    // build tabbed pane for target
    m_targetTabPane = new JTabbedPane(JTabbedPane.TOP);
    m_targetTabPane.addTab(m_resources.getString("IDS_CURRENT_TRANSLATION"), m_viewerScroller);
    m_targetTabPane.addTab(m_resources.getString("IDS_TRAN_HISTORY"), m_viewerHistScroller);
        
    m_sourcePanel = new JPanel();
    m_sourcePanel.setLayout( new BorderLayout() );
    m_sourcePanel.add( m_sourceTabPane,  BorderLayout.CENTER );
    m_sourcePanel.add( m_sourceToolbar,  BorderLayout.SOUTH );
        
    m_targetPanel = new JPanel();
    m_targetPanel.setLayout( new BorderLayout() );
    m_targetPanel.add( m_targetTabPane,  BorderLayout.CENTER );
    m_targetPanel.add( m_targetToolbar,  BorderLayout.SOUTH );
    
    // GridLayout(1, 2) gives two equal halves, and the add order decides which half is left.
    add( m_sourcePanel ); // source is left
    add( m_targetPanel ); // target is right

  }

  public Icon getIcon() {
    return null;
  }

  final void refreshFontButtons() {
    // The target buttons follow m_viewer only, which relies on the viewer and the history changing
    // font size together.
    srcFontReduceButton.setEnabled(m_editor.isReduceFontStillPossible());
    srcFontEnlargeButton.setEnabled(m_editor.isEnlargeFontStillPossible());
    tgtFontReduceButton.setEnabled(m_viewer.isReduceFontStillPossible());
    tgtFontEnlargeButton.setEnabled(m_viewer.isEnlargeFontStillPossible());    
  }

  public boolean isPageVisible()
  {
    return true;
  }

  /**
   * This method updates the JComboBox and JButton styles to be consistent
   * with the shared state.
   */
  public void setTranslationDirectionDisplay()
  {
    // Without removing the listener, setSelectedIndex below would fire
    // m_actionSetLanguageDirection. That would push the direction back into the MT settings page
    // and refresh the DAS. The listener must be re-added on every path out of this method.
    translationComboBox.removeActionListener( m_actionSetLanguageDirection );
    String ldir = m_model.getLangDirection();
    // The three-argument setIcon draws the codes beside the icon; it needs a displayable button
    // and a loaded icon (null until initialize has finished), else the inherited one is used.
    if ( ldir != null && ldir.length() == 5 && translationButton.isDisplayable() && translationIcon != null && translationIcon.getIconWidth() > 0 )
      translationButton.setIcon( ldir.substring(0, 2), this.translationIcon, ldir.substring(3, 5) );
    else
      translationButton.setIcon( this.translationIcon );
    // Only a direction string exactly five characters long moves the combo box selection. A null
    // or other-length value leaves the selection alone, but the button icon is still reset above.
    if ( ldir != null && ldir.length() == 5 )
    {
      IParamDescription pd = null;
      MTPanel mtPanel = (MTPanel)OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
      if (mtPanel != null){
        pd = mtPanel.getModel().getParameter("TRANSLATION_DIRECTION");
        if (pd != null) {
          translationComboBox.setSelectedIndex(
            pd.getCurrentValueIndices()[0]);
        }
      }
    }
    translationComboBox.addActionListener( m_actionSetLanguageDirection );
  }
  
  class TranslationButton extends JButton {
    public void setIcon(String textL, ImageIcon icon, String textR) {
      // Lays out one image three icon-widths wide plus a 4 px gap and a 1 px left offset: left
      // text, icon, gap, then right text. With a 16 x 16 icon the image is 3*16+4+1 = 53 px wide;
      // the left text starts at x=1, the icon at x=17 and the right text at x=37.
      int w = icon.getIconWidth();
      int h = icon.getIconHeight();
      int m = 4;
      int i = 1;
      // Component.createImage returns null while the button is not displayable, so this has to run
      // after the button is realized on screen. Each text image is only w pixels wide, so longer
      // text is cut off.
      Image imageL = createImage(w, h);
      Graphics gcL = imageL.getGraphics();
      gcL.setFont(new Font(null, Font.PLAIN, 11));
      // The baseline is at h-1, so text sits on the bottom edge and descenders below one pixel are
      // clipped.
      gcL.drawString(textL, 0, h - 1);
      Image imageR = createImage(w, h);
      Graphics gcR = imageR.getGraphics();
      gcR.setFont(new Font(null, Font.PLAIN, 11));
      gcR.drawString(textR, 0, h - 1);
      Image image = createImage(3 * w + m + i, h);
      Graphics gc = image.getGraphics();
      gc.drawImage(imageL, i + 0, 0, w, h, getBackground(), null);
      gc.drawImage(icon.getImage(), i + w, 0, w, h, getBackground(), null);
      gc.drawImage(imageR, i + 2 * w + m, 0, w, h, getBackground(), null);
      // With no disabled icon set, Swing derives a grayed one from the current icon. Clearing it
      // keeps the disabled look in step with the new composite image.
      super.setDisabledIcon(null);
      // This is the one-argument JButton.setIcon, not a recursive call to this three-argument
      // overload.
      setIcon(new ImageIcon(image));
    }
  }
}
