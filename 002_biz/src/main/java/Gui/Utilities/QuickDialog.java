package Gui.Utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Offers a standardised way to handle Ok-Cancel-Dialogs /-Windows
 */
public class QuickDialog extends JDialog implements ActionListener, KeyListener
{
	// Specifies the buttons that are shown in this dialog
	/**
	 * The dialog contains the ok-cancel-buttons
	 */
	public static final int OK_CANCEL_OPTION = 2;

	// Return value if neither ok nor cancel was chosen
	/**
	 * DEFAULT_OPTION is returned if the dialog does not contain any of the option buttons
	 */
	public static final int DEFAULT_OPTION = -1;
	// Return values for ok or cancel button
	/**
	 * The acceptance state of the user when he clicked the button, was accepted
	 */
	public static final int OK_OPTION = 0;
	/**
	 * The acceptance state of the user when he clicked the button, was not accepted
	 */
	public static final int CANCEL_OPTION = 2;

	// An accept-status that tells if the user pressed "accept" or not.
	private int result = DEFAULT_OPTION;

	private JButton btnOk;
	private JButton btnCancel;

	/**
	 * Creates a dialog
	 * 
	 * @param owner
	 *            Specifies the frame (parent frame) the dialog will be related to
	 * @param bModal
	 *            The window is modal (no other dialogs can be opened while this dialog is active) if the value is true, else the dialog is not modal
	 * @param sTitle
	 *            Sets the title of the dialog which is shown in the caption of the frame the dialog is contained
	 * @param nDialogButtonStyle
	 *            Specifies the buttons that are shown to the user. OK_CANCEL_OPTION shows the ok and cancel buttons, any other value shows none
	 */
	public QuickDialog( Frame owner, boolean bModal, String sTitle,
			int nDialogButtonStyle )
	{
		// The owner frame and modality are fixed here and cannot be passed to JDialog afterwards.
		super( owner, bModal );
		this.setTitle( sTitle );
		// The dialog listens to its own keys, so Enter and Escape typed while it has focus run
		// doOk and doCancel.
		this.addKeyListener( this );

		JPanel paneOC = new JPanel();
		paneOC.setAlignmentX( Component.RIGHT_ALIGNMENT );
		Container ctr = getContentPane();
		ctr.setLayout( new BorderLayout() );
		ctr.add( paneOC, BorderLayout.SOUTH );

		// "Ok" and "Cancel" button
		if( nDialogButtonStyle == OK_CANCEL_OPTION )
		{
			// The buttons exist only for OK_CANCEL_OPTION. For any other style both fields stay
			// null and actionPerformed matches neither.
			btnOk = new JButton( "Ok" );
			btnCancel = new JButton( "Cancel" );
			btnOk.addActionListener( this );
			btnCancel.addActionListener( this );
			paneOC.add( btnOk );
			paneOC.add( btnCancel );
		}

		// pack() must come before center(), because center() uses getWidth() and getHeight(),
		// which only hold the packed size after pack().
		pack();
		center();
	}

	/** Centers the dialog on the screen whose bounds are returned by Toolkit.getDefaultToolkit().getScreenSize() */
	public void center()
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// For a 1920x1080 screen and a 400x300 dialog this gives (760, 390). A dialog larger than
		// the screen gets a negative position.
		setLocation( ( screen.width - getWidth() ) / 2,
				( screen.height - getHeight() ) / 2 );
	}

	public void actionPerformed( ActionEvent e )
	{

		// The event source is matched by identity against the two buttons, so events from other
		// sources are ignored.
		if( e.getSource() == btnOk )
		{
			doOk();
		}
		else if( e.getSource() == btnCancel )
		{
			doCancel();
		}
	}

	/**
	 * Returns the acception status of the dialog. The return value has to be one of the following: OK_OPTION, CANCEL_OPTION or DEFAULT_OPTION
	 * 
	 * @return the accept status of the dialog
	 */
	public int getAcceptance()
	{
		// The value stays DEFAULT_OPTION until doOk or doCancel runs. It is not reset when the
		// dialog is shown again.
		return result;
	}

	public void keyTyped( KeyEvent e )
	{
		switch( e.getKeyChar() )
		{
			// Enter arrives as '\n'. Both keys are consumed so nothing else handles them after the
			// dialog closes.
			case '\n':
				e.consume();
				doOk();
				break;
			// VK_ESCAPE has the same value as the Escape key character, so comparing it with
			// getKeyChar() matches Escape.
			case KeyEvent.VK_ESCAPE:
				e.consume();
				doCancel();
				break;
		}
	}

	public void keyPressed( KeyEvent e )
	{
	}

	public void keyReleased( KeyEvent e )
	{
	}

	/**
	 * Closes the dialog (hides it) and sets the acceptance state of the dialog to accepted (OK_OPTION)
	 */
	protected void doOk()
	{
		// The Enter key also reaches this, so a dialog without buttons can still end with
		// OK_OPTION.
		hide();
		result = OK_OPTION;
	}

	/**
	 * Closes the dialog (hides it) and sets the acceptance state of the dialog to rejected (CANCEL_OPTION)
	 */
	protected void doCancel()
	{
		hide();
		result = CANCEL_OPTION;
	}
}
