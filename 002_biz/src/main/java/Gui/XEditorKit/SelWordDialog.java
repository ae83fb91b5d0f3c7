/*
 * Modal dialog that lists a markup element's alternative words and asks how widely to apply the
 * chosen one. The list shows markElem.strings as HTML items with markElem.selected preselected,
 * and four radio buttons choose the range. OK passes the list index and the range to the text
 * pane's replaceSelectionWord and then closes; Cancel closes without changes. All labels come from
 * a resource bundle for the framework's locale.
 */
package Gui.XEditorKit;

import Gui.Frm.FrameworkBase;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class SelWordDialog extends JDialog
{
	/**
	 * Range codes handed to replaceSelectionWord; SelSentenceModel.replaceSelectionSentences reads
	 * OCC_FROM as from the sentence to the end and OCC_TO as from the start up to the sentence.
	 */
	public static final int OCC_CURRENT = 0;
	public static final int OCC_ALL		= 1;
	public static final int OCC_FROM	= 2;
	public static final int OCC_TO		= 3;

	MarkupElement			m_markupElement=null;
	JLabel					header = new JLabel();
	JRadioButton			jCurr = new JRadioButton("Current");
	JRadioButton			jAll = new JRadioButton("All");
	JRadioButton			jFrom = new JRadioButton("All Forward");
	JRadioButton			jTo = new JRadioButton("All Backward");
	JButton					jButtonOk = new JButton();
	JButton					jButtonCancel = new JButton();
	/**
	 * Backs jlist, filled once in the constructor with one entry per alternative string.
	 */
	DefaultListModel 		listmodel = new DefaultListModel();
	JSelList 				jlist = new JSelList(listmodel);
	LineCellRenderer		singleRend = new LineCellRenderer();
	XTextPane				m_textPane=null;

    Locale 					m_locale;
	ResourceBundle 			m_resources;

	public SelWordDialog(XTextPane textPane, MarkupElement markElem, Point point)
	{
		super(FrameworkBase.getTheFramework());

		m_locale = FrameworkBase.getTheFramework().getLocale();
		// getString throws MissingResourceException for any key below that the bundle lacks.
		m_resources = ResourceBundle.getBundle("Gui.XEditorKit.Resources", m_locale);
		
		m_textPane = textPane;
		m_markupElement = markElem;

		setTitle(m_resources.getString("IDS_SEL_WORD_DLG"));
		setModal(true);
		
		header.setText("<HTML><font color=blue><B>"+m_resources.getString("IDS_ALT_WORDS")+"</B></font>");

    	// With no strings the list stays empty and no preselection is made.
    	if (markElem.strings != null)
    	{
			int selIdx = markElem.selected;
            for (int j = 0; j < markElem.strings.length; j++)
            {
				// The <HTML> prefix makes Swing render each alternative as HTML markup.
				String listString = new String("<HTML>"+markElem.strings[j]);
                listmodel.addElement(listString);
            }
			jlist.setSelectedIndex(selIdx);
		}

		jCurr.setText(m_resources.getString("IDS_CURRENT"));
		// Current is the default range; the other three start unselected.
		jCurr.setSelected(true);
		// The action fields are instance initializers, so they are already set here although they
		// are declared below the constructor.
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

		// Two by two grid: Current and All on the first row, forward and backward on the second.
		JPanel jRangePanel = new JPanel(new GridLayout(2,2));
		jRangePanel.setBorder(new TitledBorder(new EtchedBorder(),
		 	m_resources.getString("IDS_REPLACE_OPTS"), 
			TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", Font.PLAIN, 11)));
		jRangePanel.add(jCurr);
		jRangePanel.add(jAll);
		jRangePanel.add(jFrom);
		jRangePanel.add(jTo);		
		JPanel jButtonPanel = new JPanel();
		jButtonPanel.add(jButtonOk);
		jButtonPanel.add(jButtonCancel);

		getContentPane().setLayout(new BorderLayout());

		JScrollPane sp = new JScrollPane(jlist);
		// SIMPLE_SCROLL_MODE repaints the whole viewport on each scroll instead of blitting.
		sp.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		getContentPane().add(header,BorderLayout.NORTH);
		getContentPane().add(sp,BorderLayout.CENTER);
		JPanel toolBarPanel = new JPanel(new BorderLayout());
		toolBarPanel.add(jRangePanel, BorderLayout.NORTH);
		toolBarPanel.add(jButtonPanel, BorderLayout.SOUTH);
		getContentPane().add(toolBarPanel,BorderLayout.SOUTH);

		pack();
		setResizable(false);
	} 

	/**
	 * Each range action clears the other three buttons by hand; with no ButtonGroup this is what
	 * keeps exactly one range selected.
	 */
	private AbstractAction m_actionCurr = new AbstractAction("IDS_CURRENT")
	{
		public void actionPerformed(ActionEvent evt)
		{
			jCurr.setSelected(true);
			jAll.setSelected(false);
			jFrom.setSelected(false);
			jTo.setSelected(false);
		}
	};
	private AbstractAction m_actionAll = new AbstractAction("IDS_ALL")
	{
		public void actionPerformed(ActionEvent evt)
		{
			jCurr.setSelected(false);
			jAll.setSelected(true);
			jFrom.setSelected(false);
			jTo.setSelected(false);
		}
	};
	private AbstractAction m_actionFrom = new AbstractAction("IDS_ALL_FORW")
	{
		public void actionPerformed(ActionEvent evt)
		{
			jCurr.setSelected(false);
			jAll.setSelected(false);
			jFrom.setSelected(true);
			jTo.setSelected(false);
		}
	};
	private AbstractAction m_actionTo = new AbstractAction("IDS_ALL_BACKW")
	{
		public void actionPerformed(ActionEvent evt)
		{
			jCurr.setSelected(false);
			jAll.setSelected(false);
			jFrom.setSelected(false);
			jTo.setSelected(true);
		}
	};
	private AbstractAction m_actionOK = new AbstractAction("IDS_OK")
	{
		public void actionPerformed(ActionEvent evt)
		{
			int newSelectedIdx = jlist.getSelectedIndex();
			// Checked in the order To, From, All; with none of these selected the range is
			// OCC_CURRENT.
			int range =
				jTo.isSelected()	? OCC_TO : 
				(jFrom.isSelected()	? OCC_FROM : 
					(jAll.isSelected() ? OCC_ALL: OCC_CURRENT));

			// The replacement runs before the dialog is hidden and disposed.
			m_textPane.replaceSelectionWord(m_markupElement, newSelectedIdx, range);
			setVisible(false);
			dispose();
		}
	};
	private AbstractAction m_actionCancel = new AbstractAction("IDS_CANCEL")
	{
		public void actionPerformed(ActionEvent evt)
		{
			setVisible(false);
			dispose();
		}
	};
	/**
	 * Marks Enter key events passed to these methods as consumed.
	 */
	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			e.consume();
		}
	}
	
	public void keyReleased(KeyEvent e)
	{
		if (e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			e.consume();
		}
	}
	
	public void keyTyped(KeyEvent e)
	{
		if (e.getKeyChar()=='\n')
			e.consume();
	}

}
