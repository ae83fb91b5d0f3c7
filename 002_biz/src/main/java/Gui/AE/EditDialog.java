/*
 * Modal dialog for editing the selected entry of one alignment list in a text pane. OK writes the
 * edited text back to the same row and Cancel discards it. Split cuts the text at the caret into
 * two rows and adds an empty row to the other list at the same index, so both lists keep matching
 * lengths. Every action then hides and disposes the dialog.
 */
package Gui.AE;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.JViewport;

public class EditDialog extends JDialog 
{
	private final ResourceBundle	m_resources;
	final DefaultListModel			myListModel, otherListModel;
	final JList						myList;
	private String lang = "";

    JToolBar jTextEditToolBar = new JToolBar();
    JButton jButtonOk = new JButton();
    JButton jButtonCancel = new JButton();
	JButton jButtonSplit = new JButton();
	JTextPane tf = new JTextPane();


    public EditDialog(JDialog owner, ResourceBundle m_resources, DefaultListModel myListModel,DefaultListModel otherListModel, JList myList, 
																											String lang)
	{
		super(owner);
		this.m_resources = m_resources;
		this.myListModel = myListModel;
		this.otherListModel = otherListModel;
		this.myList = myList;
		this.lang = lang;

        this.setTitle(m_resources.getString("IDS_EDIT_TEXT_TITLE"));
		this.setModal(true);
		// The selected value is cast to String, so the list model must hold strings.
		tf.setText((String)myList.getSelectedValue());

		tf.addKeyListener(new my_KeyAdapter(this));

		tf.setCaretPosition(0);



        jButtonOk.setText(m_resources.getString("IDS_BUTTON_OK"));
        jButtonOk.addActionListener(m_actionOK);
        jButtonCancel.setText(m_resources.getString("IDS_BUTTON_CANCEL"));
        jButtonCancel.addActionListener(m_actionCancel);
		jButtonSplit.setText(m_resources.getString("IDS_BUTTON_SPLIT"));
		jButtonSplit.addActionListener(m_actionSplit);


        jTextEditToolBar.add(jButtonOk);
        jTextEditToolBar.add(jButtonCancel);
		jTextEditToolBar.add(jButtonSplit);

		this.getContentPane().setLayout(new BorderLayout());

		JScrollPane sp = new JScrollPane(tf);
		sp.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);

        this.getContentPane().add(sp, BorderLayout.CENTER);
        this.getContentPane().add(jTextEditToolBar, BorderLayout.SOUTH);

		this.pack();
		// This is called after pack, so the dialog ends up 500 by 300 whatever the packed size.
		this.setSize(500,300);
	}

    private AbstractAction m_actionOK = new AbstractAction("IDS_BUTTON_OK")
	{
        public void actionPerformed(ActionEvent evt)
		{
			String newText = new String( tf.getText() );
			myListModel.setElementAt(newText, myList.getSelectedIndex());
			setVisible(false);
			dispose();
		}
    };

    private AbstractAction m_actionCancel = new AbstractAction("IDS_BUTTON_CANCEL")
	{
        public void actionPerformed(ActionEvent evt)
		{
			setVisible(false);
			dispose();
		}
    };

	private AbstractAction m_actionSplit = new AbstractAction("IDS_BUTTON_SPLIT")
	{
        public void actionPerformed(ActionEvent evt)
		{			
			int caretPosition = tf.getCaretPosition();
			String text = new String(tf.getText());
			
			// Splitting happens only when the caret is strictly inside the text; for example, "ab
			// cd" with the caret at 3 gives "ab" and "cd" after trimming. At position 0 or at the
			// end the text is stored unchanged.
			if (caretPosition != text.length() && caretPosition != 0)
			{
				String firstPart = new String(text.substring(0,caretPosition).trim());
				String secondPart = new String(text.substring(caretPosition).trim());

				myListModel.setElementAt(firstPart, myList.getSelectedIndex());
				myListModel.add(myList.getSelectedIndex()+1, secondPart);
				// The blank row in the other list keeps the two lists aligned row for row.
				otherListModel.add(myList.getSelectedIndex()+1, "");
			}
			else
				myListModel.setElementAt(text, myList.getSelectedIndex());

			setVisible(false);
			dispose();
		}
    };

	/**
	 * Consumes Enter key events so they are not handled further.
	 */
	public void keyPressed(KeyEvent e)
	{ if (e.getKeyCode() == KeyEvent.VK_ENTER) e.consume(); }
	public void keyReleased(KeyEvent e)
	{ if (e.getKeyCode() == KeyEvent.VK_ENTER) e.consume(); }
	public void keyTyped(KeyEvent e)
	{	if (e.getKeyCode() == KeyEvent.VK_ENTER) e.consume();}
}
