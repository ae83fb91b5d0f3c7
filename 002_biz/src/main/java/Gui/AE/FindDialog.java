/*
 * Swing dialog that searches the rows of an AlignmentEditor's two side-by-side lists for the text
 * in findTf, and selects the matching row in both lists. The constructor builds the widgets
 * through initComponents, then groups the direction radio buttons and sizes the dialog.
 * findBtnActionPerformed walks the rows from the last match in the chosen direction, using one
 * shared BoyerMooreSearchMatcher. It tests the left list when the source option is ticked, and the
 * right list when the target option is ticked and the left gave no hit. findTfFocusLost and
 * findBtnActionPerformed share lastpattern and lastmatchline, so a changed pattern makes the next
 * Find start over.
 */
package Gui.AE;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.Segment;

public class FindDialog extends JDialog
{

	public FindDialog(JDialog owner, ResourceBundle resources, boolean modal, AlignmentEditor document)
	{
		super(owner, modal);
		// m_resources must be assigned before initComponents runs, because every label, title and
		// border text there is read from this bundle.
		m_resources = resources;
		m_document = document;
		setTitle(m_resources.getString("IDS_FIND_DIALOG"));
		initComponents();
		// The radio buttons are created inside initComponents, so they can only be grouped after
		// it returns; the group makes the two directions mutually exclusive.
		btngrp.add(forwardRb);
		btngrp.add(backwardRb);
		forwardRb.setSelected(true);
		backwardRb.setEnabled(true);
		pack();
		// The fixed 500 by 230 size replaces the size pack computed, while pack has already laid
		// out the components.
		setSize(500, 230);
		setLocationRelativeTo(owner);
	}

	protected void initComponents()
	{
		findLbl = new JLabel();
		findTf = new JTextField();
		findBtn = new JButton();
		optionsPanel = new JPanel();
		casecbox = new JCheckBox();
		wholewordscbox = new JCheckBox();
		findSourcecbox = new JCheckBox();
		findTargetcbox = new JCheckBox();
		directionPanel = new JPanel();
		forwardRb = new JRadioButton();
		backwardRb = new JRadioButton();
		cancelBtn = new JButton();
		java.awt.GridBagConstraints gridBagConstraints;
		getContentPane().setLayout(new GridBagLayout());
		// Makes the dialog modal whatever modal flag the constructor received.
		setModal(true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent evt)
			{
				closeDialog(evt);
			}
		});
		findLbl.setText(m_resources.getString("IDS_FIND_TEXT_TITLE"));
		findLbl.setHorizontalAlignment(SwingConstants.LEFT);
		findLbl.setFont(new Font("Arial", Font.PLAIN, 11));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(findLbl, gridBagConstraints);
		findTf.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				findTfActionPerformed(evt);
			}
		});
		findTf.addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent evt)
			{
				findTfFocusLost(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, 0, 10);
		gridBagConstraints.weightx = 0.1;
		getContentPane().add(findTf, gridBagConstraints);
		findBtn.setPreferredSize(new Dimension(83, 29));
		findBtn.setText(m_resources.getString("IDS_BUTTON_FIND"));
		findBtn.setHorizontalTextPosition(SwingConstants.CENTER);
		findBtn.setFont(new Font("Arial", Font.PLAIN, 11));
		findBtn.setMargin(new Insets(5, 14, 2, 14));
		findBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				findBtnActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.insets = new Insets(9, 0, 10, 0);
		getContentPane().add(findBtn, gridBagConstraints);
		// With three rows set, GridLayout derives the column count from the component count: for
		// the four check boxes added below it gets (4 + 3 - 1) / 3 = 2 columns.
		optionsPanel.setLayout(new GridLayout(3, 1));
		optionsPanel.setBorder(new TitledBorder(new EtchedBorder(), m_resources.getString("IDS_SEARCH_OPTIONS"), TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", Font.PLAIN, 11)));
		casecbox.setFocusPainted(false);
		casecbox.setFont(new Font("Arial", Font.PLAIN, 11));
		casecbox.setText(m_resources.getString("IDS_FIND_MATCH_CASE"));
		casecbox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				jCheckBox1ActionPerformed(evt);
			}
		});
		optionsPanel.add(casecbox);
		wholewordscbox.setFocusPainted(false);
		wholewordscbox.setFont(new Font("Arial", Font.PLAIN, 11));
		wholewordscbox.setText(m_resources.getString("IDS_FIND_WHOLE_WORDS"));
		optionsPanel.add(wholewordscbox);
		findSourcecbox.setText(m_resources.getString("IDS_FIND_IN_SOURCE"));
		findSourcecbox.setFocusPainted(false);
		findSourcecbox.setFont(new Font("Arial", Font.PLAIN, 11));
		findSourcecbox.setText(m_resources.getString("IDS_FIND_IN_SOURCE"));
		findSourcecbox.setSelected(true);
		findSourcecbox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				findSourcecboxActionPerformed(evt);
			}
		});
		optionsPanel.add(findSourcecbox);
		findTargetcbox.setText(m_resources.getString("IDS_FIND_IN_TARGET"));
		findTargetcbox.setFocusPainted(false);
		findTargetcbox.setFont(new Font("Arial", Font.PLAIN, 11));
		findTargetcbox.setText(m_resources.getString("IDS_FIND_IN_TARGET"));
		findTargetcbox.setSelected(true);
		findTargetcbox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				findTargetcboxActionPerformed(evt);
			}
		});
		optionsPanel.add(findTargetcbox);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Spanning two columns puts the options panel under the label and the text field, leaving
		// column 2 free for the buttons.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 6, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 0.1;
		getContentPane().add(optionsPanel, gridBagConstraints);
		directionPanel.setLayout(new GridLayout(1, 2));
		directionPanel.setPreferredSize(new Dimension(132, 46));
		directionPanel.setBorder(new TitledBorder(new EtchedBorder(), m_resources.getString("IDS_DIRECTION"), TitledBorder.LEADING, TitledBorder.TOP, new Font("Arial", Font.PLAIN, 11)));
		directionPanel.setMinimumSize(new Dimension(132, 46));
		directionPanel.setFont(new Font("Arial", Font.PLAIN, 11));
		forwardRb.setPreferredSize(new Dimension(67, 23));
		forwardRb.setVerticalTextPosition(SwingConstants.TOP);
		forwardRb.setFocusPainted(false);
		forwardRb.setName("forwardRb");
		forwardRb.setVerticalAlignment(SwingConstants.TOP);
		forwardRb.setFont(new Font("Arial", Font.PLAIN, 11));
		forwardRb.setText(m_resources.getString("IDS_FORWARD"));
		forwardRb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				forwardRbActionPerformed(evt);
			}
		});
		directionPanel.add(forwardRb);
		backwardRb.setVerticalTextPosition(SwingConstants.TOP);
		backwardRb.setFocusPainted(false);
		backwardRb.setName("backwardRb");
		backwardRb.setVerticalAlignment(SwingConstants.TOP);
		backwardRb.setFont(new Font("Arial", Font.PLAIN, 11));
		backwardRb.setText(m_resources.getString("IDS_BACKWARD"));
		directionPanel.add(backwardRb);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 6, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weightx = 0.1;
		getContentPane().add(directionPanel, gridBagConstraints);
		cancelBtn.setPreferredSize(new Dimension(83, 29));
		cancelBtn.setFont(new Font("Arial", Font.PLAIN, 11));
		cancelBtn.setText(m_resources.getString("IDS_BUTTON_CANCEL"));
		cancelBtn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt)
			{
				cancelBtnActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.ipadx = 0;
		gridBagConstraints.ipady = 0;
		gridBagConstraints.insets = new Insets(9, 0, 10, 0);
		// NORTH keeps Cancel at the top of its cell, level with the top of the direction panel in
		// the same row.
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		getContentPane().add(cancelBtn, gridBagConstraints);
	}

	/**
	 * The search reads findSourcecbox.isSelected() again at every row, so toggling it takes effect
	 * on the next Find with no work here.
	 */
	final void findSourcecboxActionPerformed(java.awt.event.ActionEvent evt)
	{
	}

	final void findTargetcboxActionPerformed(java.awt.event.ActionEvent evt)
	{
	}

	/**
	 * Runs when the pattern field loses focus. An empty pattern changes nothing. An unchanged
	 * pattern keeps the last match state, so the next Find continues after it. A new pattern
	 * resets lastmatchpos and lastmatchline, so the next Find starts over.
	 */
	final void findTfFocusLost(java.awt.event.FocusEvent evt)
	{
		String pattern = findTf.getText();
		if(pattern == null || pattern.compareTo("") == 0)
		{
			System.out.println("(Null) pattern");
			return;
		}
		if(lastpattern != null && lastpattern.compareTo(pattern) == 0)
		{
			return;
		} else
		{
			lastpattern = pattern;
			lastmatchpos = -1;
			lastmatchline = -1;
			// The case flag is only passed here when the pattern changes; findBtnActionPerformed
			// re-applies the current Match case state on every row anyway.
			searchmethod.SetPatternString(pattern, casecbox.isSelected());
			return;
		}
}

	final void findTfActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Pressing Enter in the field only logs a line and does not start a search; only the Find
		// button searches.
		System.out.println("TextField Action");
}

	protected void findBtnActionPerformed(ActionEvent evt)
	{
		String pattern = findTf.getText();
		if(pattern == null || pattern.compareTo("") == 0)
		{
			System.out.println("(Null) pattern");
			return;
		}
		boolean matchInSource = false;
		int matchLine = -1;
		int matchPos = -1;
		int leftsel;
		int rightselect;
		int matchlinepos;
		int totallines;
		try
		{
			leftsel = m_document.getLeftList().getSelectedIndex();
			rightselect = m_document.getRightList().getSelectedIndex();
			// matchlinepos is computed from the current selections but the loop below starts from
			// lastmatchline instead.
			matchlinepos = Math.min(leftsel, rightselect);
			// Rows run up to the longer of the two lists, so a search covers every row that
			// appears in either list.
			totallines = Math.max(m_document.getLeftList().getModel().getSize(), m_document.getRightList().getModel().getSize());
			int increment;
			if(forwardRb.isSelected())
				increment = 1;
			else
				increment = -1;
			// The scan begins one step past the last match, so each row can match at most once per
			// pass. With lastmatchline at -1, a forward search starts at row 0. A backward search
			// starts at -2, fails the bound test at once, and reports that the beginning was
			// reached.
			for(int i = lastmatchline + increment; i >= 0 && i < totallines; i += increment)
			{
				// Source rows are checked whenever the source option is selected.
				if(findSourcecbox.isSelected())
				{
					matchInSource = true;
					String item = (String)m_document.getLeftList().getModel().getElementAt(i);
					// Hands the matcher the field's current text, not lastpattern, together with
					// the inverse of the Match case box. This is done on every row, so the box
					// state is always current.
					searchmethod.SetIgnoreCase(findTf.getText(), !casecbox.isSelected());
					if(wholewordscbox.isSelected())
					{
						// Both searches start at offset 0 of the row text and return -1 when
						// nothing is found, which the checks below rely on.
						matchPos = searchmethod.FindWhole(item.toCharArray(), 0);
					} else
					{
						matchPos = searchmethod.Find(item.toCharArray(), 0);
					}
				}
				// The right list is tried only when the left gave no hit, so a row matching in
				// both is reported as a source match.
				if(findTargetcbox.isSelected() && matchPos == -1)
				{
					matchInSource = false;
					String item = (String)m_document.getRightList().getModel().getElementAt(i);
					searchmethod.SetIgnoreCase(findTf.getText(), !casecbox.isSelected());
					if(wholewordscbox.isSelected())
					{
						matchPos = searchmethod.FindWhole(item.toCharArray(), 0);
					} else
					{
						matchPos = searchmethod.Find(item.toCharArray(), 0);
					}
				}
				// matchPos can only be -1 here or the loop has already broken, so a row where only
				// the source option is ticked starts from a clean -1.
				if(matchPos == -1)
					continue;
				// The same index is selected and scrolled into view in both lists, so the paired
				// rows stay side by side.
				m_document.getLeftList().setSelectedIndex(i);
				m_document.getLeftList().ensureIndexIsVisible(i);
				m_document.getRightList().setSelectedIndex(i);
				m_document.getRightList().ensureIndexIsVisible(i);
				matchLine = i;
				break;
			}

			System.out.println((new StringBuilder()).append("Match is in Source=").append(String.valueOf(matchInSource)).toString());
			System.out.println((new StringBuilder()).append("MatchLine=").append(String.valueOf(matchLine)).toString());
			System.out.println((new StringBuilder()).append("Matchpos=").append(String.valueOf(matchPos)).toString());
			// Storing the line makes the next Find continue from the row after it, in the chosen
			// direction. On failure lastmatchline keeps its value, so repeating Find in the same
			// direction keeps reporting the end until the pattern changes.
			if(matchPos != -1)
			{
				lastmatchpos = matchPos;
				lastmatchline = matchLine;
			} else
			{
				String errMsg;
				// The message depends on the direction the scan ran out in: the end for forward,
				// the beginning for backward.
				if(forwardRb.isSelected())
					errMsg = m_resources.getString("IDS_FIND_END_REACHED");
				else
					errMsg = m_resources.getString("IDS_FIND_BEGIN_REACHED");
				JOptionPane.showMessageDialog(this, errMsg, "Info", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		catch(Exception e)
		{
			// Search failures are silently ignored
		}
}

	final void forwardRbActionPerformed(java.awt.event.ActionEvent evt)
	{
	}

	final void cancelBtnActionPerformed(java.awt.event.ActionEvent evt)
	{
		System.out.println("DISPOSE");
		closeDialog(null);
	}

	final void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt)
	{
	}

	/**
	 * Called from both window closing and Cancel; the event is not used, which is why Cancel can
	 * pass null.
	 */
	protected void closeDialog(WindowEvent evt)
	{

		setVisible(false);
		dispose();
	}

	public static void main(String args[])
	{
		ResourceBundle resources = ResourceBundle.getBundle("Gui.AE.Resources", Locale.ENGLISH);
		// Runs the dialog alone, with the English resource bundle, a fresh parent JDialog and no
		// document.
		FindDialog dialog = new FindDialog(new JDialog(), resources, true, null);
		dialog.show();
	}

	protected ButtonGroup btngrp = new ButtonGroup();
	private final ResourceBundle m_resources;
	private final AlignmentEditor m_document;
	protected JLabel findLbl;
	protected JTextField findTf;
	protected JButton findBtn;
	protected JPanel optionsPanel;
	protected JCheckBox casecbox;
	protected JCheckBox wholewordscbox;
	protected JCheckBox findSourcecbox;
	protected JCheckBox findTargetcbox;
	protected JPanel directionPanel;
	protected JRadioButton forwardRb;
	protected JRadioButton backwardRb;
	protected JButton cancelBtn;
	/**
	 * One matcher instance is reused across searches; the focus-lost handler sets its pattern, and
	 * the Find handler adjusts case handling before each row.
	 */
	protected BoyerMooreSearchMatcher searchmethod = BoyerMooreSearchMatcher.createInstance();
	Segment seg = new Segment();
	boolean findfirst = false;
	/**
	 * Written after every successful search; the next search still restarts each row at offset 0.
	 */
	int lastmatchpos = -1;
	/**
	 * -1 means no match yet.
	 */
	int lastmatchline = -1;
	/**
	 * Pattern last handed to the matcher by the focus-lost handler; comparing against it keeps the
	 * search position when the text is unchanged.
	 */
	String lastpattern = null;



}
