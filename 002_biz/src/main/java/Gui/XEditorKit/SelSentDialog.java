/*
 * Shows a modal dialog that lists the stored candidate sentences for one sentence of a
 * SelSentenceModel and lets the user pick one and a replacement range. The constructor fetches the
 * entry list for the markup tree's index and turns each entry into a wrapped HTML string. Engine
 * translations and entries with module, number and quality are formatted differently. The model's
 * chosen entry is preselected, and four radio buttons are kept mutually exclusive by their own
 * actions. OK passes the sentence index, the selected list index and a range code to the text
 * pane's replaceSelectionSentence, then disposes the dialog; Cancel only disposes it.
 */
package Gui.XEditorKit;

import Gui.Frm.FrameworkBase;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ToolTipManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class SelSentDialog extends JDialog {

    /**
     * Range codes handed to replaceSelectionSentence; the OK action maps exactly one selected
     * radio button to one of these four values.
     */
    public final static int OCC_CURRENT = 0;
    public final static int OCC_ALL = 1;
    public final static int OCC_FROM = 2;
    public final static int OCC_TO = 3;

    SelSentenceModel m_selSentenceModel = null;
    /**
     * Stays -1 until the constructor copies markTree.tmIndex; the OK action passes it back
     * unchanged to identify the sentence being replaced.
     */
    int m_sentenceIdx = -1;

    JLabel header = new JLabel();
    JRadioButton jCurr = new JRadioButton();
    JRadioButton jAll = new JRadioButton();
    JRadioButton jFrom = new JRadioButton();
    JRadioButton jTo = new JRadioButton();
    JButton jButtonOk = new JButton();
    JButton jButtonCancel = new JButton();
    /**
     * Entries are added in entry-list order, so list row j shows entry j and the selected row
     * index can be handed back directly as the new entry index.
     */
    DefaultListModel listmodel = new DefaultListModel();
    JSelList jlist = new JSelList(listmodel);
    LineCellRenderer singleRend = new LineCellRenderer();
    XTextPane m_textPane = null;
    
    Locale m_locale;
    ResourceBundle m_resources;
  
    public SelSentDialog(XTextPane textPane, SelSentenceModel selModel, MarkupTree markTree, Point point) {
        // The framework's main frame owns the dialog, so the modal dialog blocks that window while
        // shown.
        super(FrameworkBase.getTheFramework());

        //get locale
        m_locale = FrameworkBase.getTheFramework().getLocale();

        //get appropriate language resources
        m_resources = ResourceBundle.getBundle("Gui.XEditorKit.Resources", m_locale);

        // get text pane
        m_textPane = textPane;

        // get selection sentence model
        m_selSentenceModel = selModel;

        // get the sentence anchor of the markup tree
        m_sentenceIdx = markTree.tmIndex;

        // get information from selection model
        SelectionEntryList selectionEntryList = selModel.getSelectionEntryList(markTree.tmIndex);

        JScrollPane sp;

        setTitle(m_resources.getString("IDS_SEL_SENT_DLG"));
        setModal(true);

        // The source sentence is appended after the bold label; when no entry list exists the
        // header shows the label alone.
        header.setText("<HTML>"
                + "<B><font color=blue>"
                + m_resources.getString("IDS_SRC_SENT")
                + "</font></B> "
                + (selectionEntryList != null ? selectionEntryList.getSourceSentence() : ""));

        header.setBorder(new EtchedBorder());

        // With no entry list the list stays empty and nothing is selected, so OK would pass -1 as
        // the new index.
        if (selectionEntryList != null) {

            int selIdx = selectionEntryList.getSelEntryIdx();

            for (int j = 0; j < selectionEntryList.getLength(); j++) {
                String listString = new String("<HTML>");
                SelectionEntry selEntry = selectionEntryList.getSelectionEntry(j);
                if (selEntry.isMachineTranslation()) {
                    listString += "<B>" + m_resources.getString("IDS_ENGINE_TRANS") + "</B><BR>";

                    // wrap the sentence into lines of at most 80 characters
                    String[] strArr = selEntry.getSentence().split(" ");
                    // Counts characters on the current output line; every word, including the
                    // first, is prefixed with a space or a line break.
                    int len = 0;
                    for (int i = 0; i < strArr.length; i++) {
                        int strlen = strArr[i].length();
                        // Example: with len 75 a 6-letter word gives 81 > 80, so it starts a new
                        // line and len becomes 6. A single word longer than 80 is never split and
                        // sits on its own line.
                        if (len + strlen > 80) {
                            listString += "<BR>" + strArr[i];
                            len = strlen;
                        } else {
                            listString += " " + strArr[i];
                            len += strlen + 1;
                        }
                    }

                } else {
                    listString += "<B>" + m_resources.getString("IDS_MODULE") + "</B> " + selEntry.getModuleName();
                    listString += ", <B>" + m_resources.getString("IDS_NUMBER") + "</B> " + selEntry.getSentenceIdx();
                    listString += ", <B>" + m_resources.getString("IDS_QUALITY") + "</B> " + selEntry.getQuality() + "%";
                    listString += ",<BR><B>" + m_resources.getString("IDS_SENT") + "</B> ";
                    // wrap the sentence into lines of at most 80 characters
                    String[] strArr = selEntry.getSentence().split(" ");
                    // Starts at 9 instead of 0, so the first line, which follows the sentence
                    // label, wraps earlier than the lines after it.
                    int len = 9;
                    for (int i = 0; i < strArr.length; i++) {
                        int strlen = strArr[i].length();
                        if (len + strlen > 80) {
                            listString += "<BR>" + strArr[i];
                            len = strlen;
                        } else {
                            listString += " " + strArr[i];
                            len += strlen + 1;
                        }
                    }

                }

                listmodel.addElement(listString);
            }
            // Preselects the entry the model currently marks as chosen, so pressing OK at once
            // keeps the current choice.
            jlist.setSelectedIndex(selIdx);
        }

        jlist.setCellRenderer(singleRend);

        ToolTipManager tm = ToolTipManager.sharedInstance();
        tm.registerComponent(jlist);
        // These delays are set on the shared ToolTipManager, so they apply to every tooltip in the
        // application, not just this list.
        tm.setInitialDelay(2000);
        tm.setDismissDelay(60000);

        jCurr.setText(m_resources.getString("IDS_CURRENT"));
        // The current-sentence range is the default, matching OCC_CURRENT when OK is pressed
        // without touching the range buttons.
        jCurr.setSelected(true);
        jCurr.addActionListener(m_actionCurr);

        jAll.setText(m_resources.getString("IDS_ALL"));
        jAll.setSelected(false);
        jAll.addActionListener(m_actionAll);

        jFrom.setText(m_resources.getString("IDS_ALL_FORW"));
        jFrom.setSelected(false);
        jFrom.addActionListener(m_actionFrom);

        jTo.setText(m_resources.getString("IDS_ALL_BACKW"));
        jTo.setSelected(false);
        jTo.addActionListener(m_actionTo);

        jButtonOk.setText(m_resources.getString("IDS_OK"));
        jButtonOk.addActionListener(m_actionOK);

        jButtonCancel.setText(m_resources.getString("IDS_CANCEL"));
        jButtonCancel.addActionListener(m_actionCancel);

        // range panel
        JPanel jRangePanel = new JPanel(new GridLayout(1, 4));
        // The four range buttons share one row, in the same order as the OCC_ constants.
        jRangePanel.setBorder(new TitledBorder(new EtchedBorder(), m_resources.getString("IDS_REPLACE_OPTS"), TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", Font.PLAIN, 11)));
        jRangePanel.add(jCurr);
        jRangePanel.add(jAll);
        jRangePanel.add(jFrom);
        jRangePanel.add(jTo);

        JPanel jButtonPanel = new JPanel();
        jButtonPanel.add(jButtonOk);
        jButtonPanel.add(jButtonCancel);

        // merging panel
        getContentPane().setLayout(new BorderLayout());
        sp = new JScrollPane(jlist);
        // Simple scroll mode repaints the whole visible area on each scroll instead of copying
        // pixels.
        sp.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
        getContentPane().add(header, "North");
        getContentPane().add(sp, "Center");

        JPanel toolBarPanel = new JPanel(new BorderLayout());
        toolBarPanel.add(jRangePanel, "North");
        toolBarPanel.add(jButtonPanel, "South");
        getContentPane().add(toolBarPanel, "South");

        // pack lays out the components, then the fixed 500 by 300 size replaces the packed size
        // and resizing is disabled.
        pack();
        setSize(500, 300);
        setResizable(false);

    }

    /**
     * The radio buttons are not in a ButtonGroup, so each action clears the other three by hand.
     * Clicking an already selected button toggles it off, and the action turns it back on.
     */
    private AbstractAction m_actionCurr = new AbstractAction("IDS_CURRENT") {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jCurr.setSelected(true);
            jAll.setSelected(false);
            jFrom.setSelected(false);
            jTo.setSelected(false);
        }
    };

    private AbstractAction m_actionAll = new AbstractAction("IDS_ALL") {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jCurr.setSelected(false);
            jAll.setSelected(true);
            jFrom.setSelected(false);
            jTo.setSelected(false);
        }
    };

    private AbstractAction m_actionFrom = new AbstractAction("IDS_ALL_FORW") {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jCurr.setSelected(false);
            jAll.setSelected(false);
            jFrom.setSelected(true);
            jTo.setSelected(false);
        }
    };

    private AbstractAction m_actionTo = new AbstractAction("IDS_BACKW") {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jCurr.setSelected(false);
            jAll.setSelected(false);
            jFrom.setSelected(false);
            jTo.setSelected(true);
        }
    };

    private AbstractAction m_actionOK = new AbstractAction("IDS_OK") {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            int newSelectedIdx = jlist.getSelectedIndex();

            // Checked in the order to, from, all; when none of these is selected the result is
            // OCC_CURRENT. The actions keep only one selected, so the order matters only if that
            // rule is broken.
            int range = ((jTo.isSelected()) ? OCC_TO : ((jFrom.isSelected()) ? OCC_FROM : ((jAll.isSelected()) ? OCC_ALL : OCC_CURRENT)));
            // The replacement happens before the dialog closes, and the dialog does not check its
            // result.
            m_textPane.replaceSelectionSentence(m_sentenceIdx, newSelectedIdx, range);

            // Hiding the modal dialog returns control to the caller of setVisible(true), and
            // dispose releases its window resources.
            setVisible(false);
            dispose();
        }
    };

    private AbstractAction m_actionCancel = new AbstractAction("IDS_CANCEL") {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            setVisible(false);
            dispose();
        }
    };

    /**
     * Key code 10 is Enter; consuming it marks the event as handled for later listeners of the
     * same event.
     */
    public void keyPressed(KeyEvent e) {

        if (e.getKeyCode() == 10) {
            e.consume();
        }
    }

    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == 10) {
            e.consume();
        }
    }

    public void keyTyped(KeyEvent e) {
        if (e.getKeyCode() == 10) {
            e.consume();
        }
    }
}
