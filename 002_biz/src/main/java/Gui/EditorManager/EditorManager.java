/*
 * Keeps the paths of external editor programs for text, HTML, RTF and, when the framework enables
 * PDF, PDF documents, and starts the matching editor on files linked to the selected item.
 * initialize reads the paths from the tagged config file into the text fields and their buffers,
 * wires every action, and localizes labels if setLocale ran first. The host framework takes the
 * controls through getMenus, getToolBarButtons and getPopupCommands. The settings dialog is built
 * anew on each menu selection; OK writes the fields to the config file and refreshes the buffers,
 * while Cancel restores the fields from the buffers. The edit actions take a satellite link from
 * the first selected item, and onEditFile picks the editor field by file type and runs it.
 */
package Gui.EditorManager;

import BO.DAS.CommandItemImpl;
import BO.DAS.SatelliteDescription;
import BO.HelperObjects.FileFormatIdentifier;
import BO.MATTException;

import Gui.DAS.IDAS;
import Gui.Frm.ComponentMenu;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * Page component for the host framework. getComponent hands out this panel, but the editor
 * controls live in pane, which is shown only inside the settings dialog.
 */
public class EditorManager
    extends JPanel
    implements IPageContext {

  //construction
  private boolean m_constructed = false;

  //the current page window container
  private IPageContainer container = null;

  /**
   * Source of the current selection; the four edit actions do nothing while it is null.
   */
  IDAS dasCallback;

  /**
   * Null until setLocale runs; getTitle falls back to a fixed title while it is null.
   */
  ResourceBundle resources;

  /**
   * Path of the tagged config file, read once in initialize and opened again on every OK.
   */
  String configFileName;

  /**
   * Paths of the editor programs. Each can be typed by hand or filled by its browse button, and
   * onEditFile reads the one that matches the file type. Because Cancel restores them from the
   * buffers, outside the dialog they hold the last loaded or saved paths.
   */
  JTextField editorPathText = new JTextField();
  JTextField editorPathHTML = new JTextField();
  JTextField editorPathRTF = new JTextField();
  JTextField editorPathPDF = new JTextField();

  private JLabel editorPathTextLabel = new JLabel();
  private JLabel editorPathHTMLLabel = new JLabel();
  private JLabel editorPathRTFLabel = new JLabel();
  private JLabel editorPathPDFLabel = new JLabel();

  /**
   * Grid of labels, fields and buttons built once in initialize; drawPanel moves it into each new
   * dialog.
   */
  private JPanel pane = new JPanel();

  private JButton editorPathTextBtn = new JButton("...");
  private JButton editorPathHTMLBtn = new JButton("...");
  private JButton editorPathRTFBtn = new JButton("...");
  private JButton editorPathPDFBtn = new JButton("...");

  private JButton okBtn = new JButton();
  private JButton cancelBtn = new JButton();

  /**
   * Menu items start with their resource keys as text, which initialize replaces only when
   * resources is set.
   */
  private JMenuItem menuItemExternalEditors = new JMenuItem(
      "IDS_EXTERNAL_EDITORS");

  private JMenuItem menuItemEditSrc = new JMenuItem(
      "IDS_MENU_EDIT_SRCDOC");
  private JMenuItem menuItemEditTgt = new JMenuItem(
      "IDS_MENU_EDIT_TGTDOC");
  private JMenuItem menuItemEditGlossary = new JMenuItem(
      "IDS_MENU_EDIT_GLOSSARY");
  private JMenuItem menuItemEditNwl = new JMenuItem(
      "IDS_MENU_EDIT_UNKWORDLIST");

  /**
   * Popup items are separate instances from the menu-bar items, since a Swing component sits in
   * only one container at a time; both sets share the same actions.
   */
  private JMenuItem menuItemPopupEditSrc = new JMenuItem(
      "IDS_MENU_EDIT_SRCDOC");
  private JMenuItem menuItemPopupEditTgt = new JMenuItem(
      "IDS_MENU_EDIT_TGTDOC");
  private JMenuItem menuItemPopupEditGlossary = new JMenuItem(
      "IDS_MENU_EDIT_GLOSSARY");
  private JMenuItem menuItemPopupEditNwl = new JMenuItem(
      "IDS_MENU_EDIT_UNKWORDLIST");

  /**
   * The first menu holds the settings command and the second the four edit commands; getMenus
   * fills them.
   */
  private JMenu menuExternalEditors1 = new JMenu("IDS_EXTERNAL_EDITORS");
  private JMenu menuExternalEditors2 = new JMenu("IDS_EXTERNAL_EDITORS");

  /**
   * Replaced on each External Editors selection; OK and Cancel act only when it is non-null.
   */
  JDialog editorMngDlg;
  /**
   * Last values loaded from or saved to the config file; Cancel copies them back into the fields.
   */
  String editorPathBufferText, editorPathBufferHTML, editorPathBufferRTF;
  private String editorPathBufferPDF;

  /**
   * Icons are loaded from relative file paths, so they resolve against the working directory.
   */
  private JButton editSrcToolBarBtn = new JButton(new ImageIcon(
      "images/emEditSrc.gif"));
  private JButton editTgtToolBarBtn = new JButton(new ImageIcon(
      "images/emEditTgt.gif"));

  public EditorManager() {
    m_constructed = true;
  }

  /**
   *
   * @param configFileName String
   * @param dasCallback IDAS
   * @return boolean
   */
  public boolean initialize(String configFileName, IDAS dasCallback) {
    this.configFileName = configFileName;
    this.dasCallback = dasCallback;

    pane.setLayout(new GridBagLayout());
    // One constraints object is reused for every cell, so each row sets gridy, insets and
    // gridwidth again before adding.
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;

    //text editor path
    editorPathTextBtn.addActionListener(editorPathTextBtnAction);
    editorPathText.setEditable(true);
    editorPathText.setPreferredSize(new Dimension(400, 25));

    // Each editor takes a label row and a field-plus-button row: gridy 0/1, 3/4, 6/7, 9/10, with
    // OK/Cancel at 11. The skipped rows hold no component and take no height; the 10-pixel top
    // inset gives the gap.
    c.weightx = 0.0;
    c.gridy = 0;
    c.insets = new Insets(10, 0, 0, 0);
    // RELATIVE makes the label next to last in its row.
    c.gridwidth = GridBagConstraints.RELATIVE;
    pane.add(editorPathTextLabel, c);

    c.gridy = 1;
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.insets = new Insets(0, 0, 0, 0);
    pane.add(editorPathText, c);

    // REMAINDER ends the row, so the browse button sits right of the field.
    c.gridwidth = GridBagConstraints.REMAINDER;
    pane.add(editorPathTextBtn, c);

    //HTML editor path
    editorPathHTMLBtn.addActionListener(editorPathHTMLBtnAction);
    editorPathHTML.setEditable(true);
    editorPathHTML.setPreferredSize(new Dimension(400, 25));

    c.weightx = 0.0;
    c.gridy = 3;
    c.insets = new Insets(10, 0, 0, 0);
    c.gridwidth = GridBagConstraints.RELATIVE;
    pane.add(editorPathHTMLLabel, c);

    c.gridy = 4;
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.insets = new Insets(0, 0, 0, 0);
    pane.add(editorPathHTML, c);

    c.gridwidth = GridBagConstraints.REMAINDER;
    pane.add(editorPathHTMLBtn, c);

    //RTF editor path
    editorPathRTFBtn.addActionListener(editorPathRTFBtnAction);
    editorPathRTF.setEditable(true);
    editorPathRTF.setPreferredSize(new Dimension(400, 25));

    c.weightx = 0.0;
    c.gridy = 6;
    c.insets = new Insets(10, 0, 0, 0);
    c.gridwidth = GridBagConstraints.RELATIVE;
    pane.add(editorPathRTFLabel, c);

    c.gridy = 7;
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.insets = new Insets(0, 0, 0, 0);
    pane.add(editorPathRTF, c);

    c.gridwidth = GridBagConstraints.REMAINDER;
    pane.add(editorPathRTFBtn, c);

    //PDF editor path
    if (FrameworkBase.getTheFramework().usePdf2Html()) {
      editorPathPDFBtn.addActionListener(editorPathPDFBtnAction);
      editorPathPDF.setEditable(true);
      editorPathPDF.setPreferredSize(new Dimension(400, 25));

      c.weightx = 0.0;
      c.gridy = 9;
      c.insets = new Insets(10, 0, 0, 0);
      c.gridwidth = GridBagConstraints.RELATIVE;
      pane.add(editorPathPDFLabel, c);

      c.gridy = 10;
      c.gridwidth = GridBagConstraints.RELATIVE;
      c.insets = new Insets(0, 0, 0, 0);
      pane.add(editorPathPDF, c);

      c.gridwidth = GridBagConstraints.REMAINDER;
      pane.add(editorPathPDFBtn, c);
    }

    JPanel okCancelPane = new JPanel();
    okCancelPane.setAlignmentX(RIGHT_ALIGNMENT);
    okCancelPane.add(okBtn);
    okCancelPane.add(cancelBtn);

    okBtn.addActionListener(okBtnAction);
    cancelBtn.addActionListener(cancelBtnAction);

    c.weightx = 0.0;
    c.gridy = 11;
    c.insets = new Insets(10, 0, 0, 0);
    c.gridwidth = GridBagConstraints.REMAINDER;
    // The OK/Cancel panel spans the whole last row.
    pane.add(okCancelPane, c);

    menuItemExternalEditors.addActionListener(menuExternalEditorsAction);


    // Each key is read from the settings section; a key that comes back null leaves its field
    // empty and its buffer null.
    try {

      TaggedFileWrapper configFile = new TaggedFileWrapper(
          configFileName);

      String strValue = configFile.getFirstValue("settings",
                                                 "External_Text_Editor");

      if (strValue != null) {
        editorPathText.setText(strValue);
        editorPathBufferText = strValue;
      }

      strValue = configFile.getFirstValue("settings",
                                          "External_HTML_Editor");
      if (strValue != null) {
        editorPathHTML.setText(strValue);
        editorPathBufferHTML = strValue;
      }

      strValue = configFile.getFirstValue("settings",
                                          "External_RTF_Editor");
      if (strValue != null) {
        editorPathRTF.setText(strValue);
        editorPathBufferRTF = strValue;
      }

      // The PDF key is read only when the PDF row exists.
      if (FrameworkBase.getTheFramework().usePdf2Html()) {
        strValue = configFile.getFirstValue("settings",
                                            "External_PDF_Editor");
        if (strValue != null) {
          editorPathPDF.setText(strValue);
          editorPathBufferPDF = strValue;
        }
      }

    }
    catch (FileNotFoundException e) {
      System.out.println("caught FileNotFoundException: " +
                         e.getMessage());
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

    // One action instance is shared by a menu item, its popup twin and, for source and target, a
    // toolbar button.
    menuItemEditSrc.addActionListener(editSrcAction);
    menuItemEditTgt.addActionListener(editTgtAction);
    menuItemPopupEditSrc.addActionListener(editSrcAction);
    menuItemPopupEditTgt.addActionListener(editTgtAction);
    menuItemEditGlossary.addActionListener(editGlossaryAction);
    menuItemEditNwl.addActionListener(editNwlAction);
    menuItemPopupEditGlossary.addActionListener(editGlossaryAction);
    menuItemPopupEditNwl.addActionListener(editNwlAction);

    editSrcToolBarBtn.addActionListener(editSrcAction);
    editTgtToolBarBtn.addActionListener(editTgtAction);
    // Both toolbar buttons start disabled.
    editSrcToolBarBtn.setEnabled(false);
    editTgtToolBarBtn.setEnabled(false);

    // Texts are localized only when setLocale ran before initialize; otherwise OK and Cancel stay
    // blank and the browse buttons keep "...".
    if (m_constructed && resources != null) {
      okBtn.setText(resources.getString("IDS_OK"));
      cancelBtn.setText(resources.getString("IDS_CANCEL"));

      editorPathTextLabel.setText(resources.
                                  getString("IDS_EDIT_TEXT_PATH") +
                                  " :");
      editorPathTextBtn.setToolTipText(resources.getString(
          "IDS_BROWSE_TEXT_EDITOR"));
      editorPathTextBtn.setText(resources.getString("IDS_BROWSE"));

      editorPathHTMLLabel.setText(resources.
                                  getString("IDS_EDIT_HTML_PATH") +
                                  " :");
      editorPathHTMLBtn.setToolTipText(resources.getString(
          "IDS_BROWSE_HTML_EDITOR"));
      editorPathHTMLBtn.setText(resources.getString("IDS_BROWSE"));

      editorPathRTFLabel.setText(resources.
                                 getString("IDS_EDIT_RTF_PATH") +
                                 " :");
      editorPathRTFBtn.setToolTipText(resources.getString(
          "IDS_BROWSE_RTF_EDITOR"));
      editorPathRTFBtn.setText(resources.getString("IDS_BROWSE"));

      if (FrameworkBase.getTheFramework().usePdf2Html()) {
        editorPathPDFLabel.setText(resources.
                                   getString("IDS_EDIT_PDF_PATH") +
                                   " :");
        editorPathPDFBtn.setToolTipText(resources.getString(
            "IDS_BROWSE_PDF_EDITOR"));
        editorPathPDFBtn.setText(resources.getString("IDS_BROWSE"));
      }

      menuExternalEditors1.setText(
          "_" + resources.getString("IDS_EXTERNAL_EDITORS"));
      menuExternalEditors2.setText(
          "_" + resources.getString("IDS_EXTERNAL_EDITORS"));
      menuItemExternalEditors.setText(resources.getString(
          "IDS_EXTERNAL_EDITORS"));
      // Each IDMN_ resource must be non-empty, since its first character is taken as the mnemonic.
      menuItemExternalEditors.setMnemonic(resources.getString(
          "IDMN_EXTERNAL_EDITORS").charAt(0));
      menuItemEditSrc.setText(resources.getString("IDS_MENU_EDIT_SRCDOC"));
      menuItemEditSrc.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_SRCDOC").charAt(0));
      menuItemEditTgt.setText(resources.getString("IDS_MENU_EDIT_TGTDOC"));
      menuItemEditTgt.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_TGTDOC").charAt(0));
      menuItemEditGlossary.setText(resources.getString(
          "IDS_MENU_EDIT_GLOSSARY"));
      menuItemEditGlossary.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_GLOSSARY").charAt(0));
      menuItemEditNwl.setText(resources.getString(
          "IDS_MENU_EDIT_UNKWORDLIST"));
      menuItemEditNwl.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_UNKWORDLIST").charAt(0));
      menuItemPopupEditSrc.setText(resources.getString(
          "IDS_MENU_EDIT_SRCDOC"));
      menuItemPopupEditSrc.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_SRCDOC").charAt(0));
      menuItemPopupEditTgt.setText(resources.getString(
          "IDS_MENU_EDIT_TGTDOC"));
      menuItemPopupEditTgt.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_TGTDOC").charAt(0));
      menuItemPopupEditGlossary.setText(resources.getString(
          "IDS_MENU_EDIT_GLOSSARY"));
      menuItemPopupEditGlossary.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_GLOSSARY").charAt(0));
      menuItemPopupEditNwl.setText(resources.getString(
          "IDS_MENU_EDIT_UNKWORDLIST"));
      menuItemPopupEditNwl.setMnemonic(resources.getString(
          "IDMN_MENU_EDIT_UNKWORDLIST").charAt(0));

      editSrcToolBarBtn.setToolTipText(resources.getString(
          "IDS_MENU_EDIT_SRCDOC"));
      editTgtToolBarBtn.setToolTipText(resources.getString(
          "IDS_MENU_EDIT_TGTDOC"));
    }

    return true;
  }

  /* pane initialization */
  /**
   *
   * @param panel Container
   */
  final void drawPanel(Container panel) {
    panel.setLayout(new BorderLayout());
    panel.add(pane, BorderLayout.CENTER);
  }

  public void deinitialize() {

  }

  /**
   *
   * @return JComponent
   */
  public JComponent getComponent() {
    // Returns this panel itself, to which the shown code adds no children.
    return this;
  }

  /**
   *
   * @return boolean
   */
  public boolean isPageVisible() {return false;}

  /**
   *
   * @param container IPageContainer
   */
  public void setContainer(IPageContainer container) {
    this.container = container;

  }

  /**
   *
   * @return String
   */
  public String getTitle() {
    return (resources == null) ? "Editor Manager" : resources.getString(
        "IDS_TITLE");
  }

  /**
   *
   * @param locale Locale
   */
  public void setLocale(Locale locale) {
    // Loads the Gui.EditorManager.Resources bundle for the locale. It must run before initialize
    // for the labels to be localized. It does not call the superclass, so the component's own
    // locale is not changed.
    resources = ResourceBundle.getBundle(
        "Gui.EditorManager.Resources",
        locale);
  }

  /**
   *
   * @return IComponentMenu[]
   */
  public IComponentMenu[] getMenus() {

    menuExternalEditors1.add(menuItemExternalEditors);

    menuExternalEditors2.add(menuItemEditSrc);
    menuExternalEditors2.add(menuItemEditTgt);
    menuExternalEditors2.add(menuItemEditGlossary);
    menuExternalEditors2.add(menuItemEditNwl);

    IComponentMenu[] menus = new ComponentMenu[5];

    // The first menu goes under the menu keyed IDS_MENU_OPTIONS and the second under
    // IDS_MENU_EDIT.
    menus[0] = new ComponentMenu(menuExternalEditors1, 0,
                                 "IDS_MENU_OPTIONS");
    menus[1] = new ComponentMenu(menuExternalEditors2, 1, "IDS_MENU_EDIT");

    return menus;
  }

  /**
   *
   * @return JButton[]
   */
  public JButton[] getToolBarButtons() {
    // Returns the same two button instances on every call.
    JButton[] toolBarButtons = new JButton[2];

    toolBarButtons[0] = editSrcToolBarBtn;
    toolBarButtons[1] = editTgtToolBarBtn;

    return toolBarButtons;
  }

  /**
   *
   * @return Collection
   */
  public Collection getPopupCommands() {
    // Each command binds a satellite name to its menu item, popup item and toolbar button;
    // glossary and new words list have no button. If a constructor throws MATTException, the
    // remaining commands are skipped and the list holds those built so far.
    ArrayList list = new ArrayList();

    try {
      list.add(new CommandItemImpl(
          new SatelliteDescription("INPUT", 1, 1),
          menuItemEditSrc, menuItemPopupEditSrc, editSrcToolBarBtn, true,
          true, null));
      list.add(new CommandItemImpl(
          new SatelliteDescription("OUTPUT", 1, 1),
          menuItemEditTgt, menuItemPopupEditTgt, editTgtToolBarBtn, true,
          true, null));
      list.add(new CommandItemImpl(
          new SatelliteDescription("GLOSSARY", 1, 1),
          menuItemEditGlossary, menuItemPopupEditGlossary, null, true,
          true, null));
      list.add(new CommandItemImpl(
          new SatelliteDescription("NEW_WORDS_LIST", 1, 1),
          menuItemEditNwl, menuItemPopupEditNwl, null, true, true, null));

    }
    catch (MATTException e) {
      System.out.println("MATTException caught in EditorManager.getPopupCommands(): " +
                         e.getMessage());
    }

    return list;
  }

  /**
   *
   * @return Collection
   */
  public Collection getDocumentTypes() {
    // Returns null rather than an empty collection.
    return null;
  }

  /**
   *
   * @return Icon
   */
  public Icon getIcon() {
    return null;
  }

  /* MENU ACTIONS */

  private AbstractAction editSrcAction = new AbstractAction(
      "IDS_MENU_EDIT_SRCDOC") {
    public void actionPerformed(ActionEvent evt) {
      //call onEditFile with details of input file

      if (dasCallback != null) {
        // Only element 0 of the selection is used, however many items are selected.
        onEditFile(dasCallback.getSelection()[0].getSatelliteLink(
            "INPUT"));
      }
    }
  };

  /**
   * Opens the OUTPUT satellite file of the first selected item.
   */
  private AbstractAction editTgtAction = new AbstractAction(
      "IDS_MENU_EDIT_TGTDOC") {
    public void actionPerformed(ActionEvent evt) {
      //call onEditFile with details of output file

      if (dasCallback != null) {

        onEditFile(dasCallback.getSelection()[0].getSatelliteLink(
            "OUTPUT"));
      }

    }
  };

  /**
   * Opens the GLOSSARY satellite file of the first selected item.
   */
  private AbstractAction editGlossaryAction = new AbstractAction(
      "IDS_MENU_EDIT_GLOSSARY") {
    public void actionPerformed(ActionEvent evt) {
      //call onEditFile with details of glossary file

      if (dasCallback != null) {

        onEditFile(dasCallback.getSelection()[0].getSatelliteLink(
            "GLOSSARY"));

      }

    }
  };

  /**
   * Opens the NEW_WORDS_LIST satellite file of the first selected item.
   */
  private AbstractAction editNwlAction = new AbstractAction(
      "IDS_MENU_EDIT_UNKWORDLIST") {
    public void actionPerformed(ActionEvent evt) {
      //call onEditFile with details of new words list file

      if (dasCallback != null) {

        onEditFile(dasCallback.getSelection()[0].getSatelliteLink(
            "NEW_WORDS_LIST"));

      }

    }
  };

  /**
   *
   * @param fileName String
   */
  final void onEditFile(String fileName) {
    if (fileName == null) {
      JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
                                    resources.getString("IDS_EMPTY_FILE_NAME"),
                                    getTitle(), JOptionPane.WARNING_MESSAGE);
      return;
    }

    File fileToEdit = new File(fileName);
    if (!fileToEdit.exists()) {
      JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
                                    resources.getString("IDS_FILE_NOT_FOUND"),
                                    getTitle(), JOptionPane.WARNING_MESSAGE);
      return;
    }

    JTextField textField = null;
    String ext = null;
    // Type 1 selects the text field, 3 the RTF field, 2 and 5 the HTML field, and 4 the PDF field.
    // For example, a file of type 5 opens with the HTML editor path; any other code leaves
    // textField null.
    int ft = FileFormatIdentifier.getFileType(fileName);
    switch (ft) {
      case 1:
        textField = editorPathText;
        break;
      case 3:
        textField = editorPathRTF;
        break;
      case 2:
      case 5:
        textField = editorPathHTML;
        break;

      case 4:
        textField = editorPathPDF;
        break;
      default:
        break;
    }

    if (textField == null) {
      JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
                                    resources.getString(
          "IDS_UNKNOWN_FILE_FORMAT"),
                                    getTitle(), JOptionPane.WARNING_MESSAGE);
      return;
    }

    try {
      // The editor path and the file name are passed as two arguments, so spaces in either stay
      // inside it. For example, C:\ed\ed.exe and C:\docs\a b.txt give: C:\ed\ed.exe "C:\docs\a b.txt".
      String[] cmd = { textField.getText(), fileName };

      // exec returns once the process has started; this method does not wait for the editor to
      // exit.
      Runtime.getRuntime().exec(cmd);
    }
    catch (IOException ioe) {
      JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
                                    resources.getString(
          "IDS_EDITOR_LAUNCH_ERROR"),
                                    getTitle(), JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Hiding the modal dialog lets setVisible return in menuExternalEditorsAction, which then
   * disposes it.
   */
  private AbstractAction cancelBtnAction = new AbstractAction("IDS_CANCEL") {
    public void actionPerformed(ActionEvent evt) {
      if (editorMngDlg != null) {
        editorMngDlg.setVisible(false);

        // The buffers hold the values read in initialize or saved by OK. A key that was
        // missing there leaves its buffer null, which empties the field here.
        editorPathText.setText(editorPathBufferText);
        editorPathHTML.setText(editorPathBufferHTML);
        editorPathRTF.setText(editorPathBufferRTF);
        editorPathPDF.setText(editorPathBufferPDF);
      }

    }
  };

  private AbstractAction okBtnAction = new AbstractAction("IDS_OK") {
    public void actionPerformed(ActionEvent evt) {
      if (editorMngDlg != null) {
        try {

          // The config file is reopened and all four editor keys are written before one flush. On
          // any exception the error is shown and the dialog stays open.
          TaggedFileWrapper configFile = new TaggedFileWrapper(
              configFileName);
          configFile.writeValue("settings", "External_Text_Editor",
                                editorPathText.getText());
          configFile.writeValue("settings", "External_HTML_Editor",
                                editorPathHTML.getText());
          configFile.writeValue("settings", "External_RTF_Editor",
                                editorPathRTF.getText());
          configFile.writeValue("settings", "External_PDF_Editor",
                                editorPathPDF.getText());
          // The buffers are updated only after flush succeeds, so after a failed save Cancel still
          // restores the previous paths.
          configFile.flush();
          editorPathBufferText = editorPathText.getText();
          editorPathBufferHTML = editorPathHTML.getText();
          editorPathBufferRTF = editorPathRTF.getText();
          editorPathBufferPDF = editorPathPDF.getText();

        }
        catch (FileNotFoundException e) {
          System.out.println("caught FileNotFoundException: " +
                             e.getMessage());
          e.printStackTrace();
          showSaveError(e);
          return;
        }
        catch (IOException e) {
          System.out.println("caught IOException: " + e.getMessage());
          e.printStackTrace();
          showSaveError(e);
          return;
        }
        catch (ParseException e) {
          System.out.println("caught ParseException: " + e.getMessage());
          e.printStackTrace();
          showSaveError(e);
          return;
        }

        editorMngDlg.setVisible(false);
      }
    }
  };

  /**
   * The message is the exception's toString, that is its class name followed by its message, with
   * the settings dialog as parent.
   */
  private void showSaveError(Exception e) {
    JOptionPane.showMessageDialog(editorMngDlg, e.toString(), getTitle(),
                                  JOptionPane.ERROR_MESSAGE);
  }

  private AbstractAction menuExternalEditorsAction = new AbstractAction(
      "IDS_EXTERNAL_EDITORS") {
    public void actionPerformed(ActionEvent evt) {
      // A new modal dialog is built on each menu selection, and drawPanel moves the shared pane
      // into it. Because the dialog is modal, setVisible(true) returns only after OK or Cancel
      // hides it, and the dialog is then disposed.
      editorMngDlg = new JDialog(FrameworkBase.getTheFramework(),
                                 resources.getString("IDS_EXTERNAL_EDITORS"),
                                 true);

      drawPanel(editorMngDlg.getContentPane());
      editorMngDlg.pack();

      // Centers the dialog on the screen. For example, on a 1920x1080 screen a 600x400 dialog goes
      // to (660, 340).
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      editorMngDlg.setLocation(
          (screen.width - editorMngDlg.getWidth()) / 2,
          (screen.height - editorMngDlg.getHeight()) / 2);

      editorMngDlg.setVisible(true);
      editorMngDlg.dispose();
    }
  };

  /**
   * The chooser title comes from resources, so setLocale must have run; the PDF, HTML and RTF
   * browse actions work the same way.
   */
  private AbstractAction editorPathTextBtnAction = new AbstractAction(
      "IDS_EDIT_TEXT_PATH") {
    public void actionPerformed(ActionEvent evt) {
      chooseEditorPath(resources.getString("IDS_EDIT_TEXT_PATH"),
                       editorPathText);
    }
  };

  private AbstractAction editorPathHTMLBtnAction = new AbstractAction(
      "IDS_EDIT_HTML_PATH") {
    public void actionPerformed(ActionEvent evt) {
      chooseEditorPath(resources.getString("IDS_EDIT_HTML_PATH"),
                       editorPathHTML);
    }
  };

  private AbstractAction editorPathRTFBtnAction = new AbstractAction(
      "IDS_EDIT_RTF_PATH") {
    public void actionPerformed(ActionEvent evt) {
      chooseEditorPath(resources.getString("IDS_EDIT_RTF_PATH"),
                       editorPathRTF);
    }
  };

  private AbstractAction editorPathPDFBtnAction = new AbstractAction(
      "IDS_EDIT_PDF_PATH") {
    public void actionPerformed(ActionEvent evt) {
      chooseEditorPath(resources.getString("IDS_EDIT_PDF_PATH"),
                       editorPathPDF);
    }
  };

  /**
   * Starts at the working directory and becomes the folder of each chosen file; it is the
   * chooser's start folder when the field's path does not exist.
   */
  private String curDir = System.getProperty("user.dir");

  /**
   *
   * @param title String
   * @param pathField JTextField
   */
  final void chooseEditorPath(String title, JTextField pathField) {

    JFileChooser chooser;
    File file = new File(pathField.getText());
    if (file.exists() && file.getParent() != null) {
      chooser = new JFileChooser(file.getParent());
    }
    else {
      chooser = new JFileChooser(curDir);
    }

    chooser.setDialogTitle(title);
    chooser.setFileFilter(new EditorFilter());

    int returnVal = chooser.showOpenDialog(this);
    if (returnVal == JFileChooser.APPROVE_OPTION) {
      try {
        pathField.setText(chooser.getSelectedFile().getCanonicalPath());
        curDir = chooser.getSelectedFile().getParent();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * File filter accepting directories and .exe files
   */
  class EditorFilter
      extends FileFilter {

    /**
     * @param  f File
     * @return boolean
     */
    public boolean accept(File f) {
      if (f.isDirectory()) {
        return true;
      }
      String extension = getExtension(f);
      if (extension != null &&
          (extension.equals("exe"))) {
        return true;
      }
      else {
        return false;
      }
    }

    /**
     * Gets the description attribute of the EditorFilter object
     *
     * @return The description value
     */
    public String getDescription() {
      // Fixed English text, not taken from resources.
      return "Executables";
    }

    /**
     * Gets the extension attribute of the EditorFilter object
     *
     * @param  f File
     * @return The extension value
     */
    private String getExtension(File f) {
      String ext = null;
      String s = f.getName();
      int i = s.lastIndexOf('.');

      // Needs a dot that is neither first nor last. For example, "Ed.EXE" gives "exe", while
      // ".exe", "ed." and "ed" give null and are rejected.
      if (i > 0 && i < s.length() - 1) {
        ext = s.substring(i + 1).toLowerCase();
      }
      return ext;
    }
  }

}
