/*
 * Asks the user, with yes and no buttons from the dialog's resource bundle, whether to abandon the
 * alignment dialog when its window is closed.
 */
package Gui.AE;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

class AE_windowAdapter extends WindowAdapter
{
    AE adaptee;

    AE_windowAdapter(AE adaptee)
	{
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e)
	{
		Object[] obj = {adaptee.m_resources.getString("IDS_BUTTON_YES"), adaptee.m_resources.getString("IDS_BUTTON_NO")};
		int result = JOptionPane.showOptionDialog(adaptee, adaptee.m_resources.getString("IDS_BUTTON_CANCEL_DIALOG_TEXT"),
						adaptee.m_resources.getString("IDS_TITLE"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, obj, obj[0]);

		// Index 0 is the first option, yes; choosing no or dismissing the prompt leaves the dialog
		// open and its acceptance unchanged.
		if (result == 0)
		{
			adaptee.setAcceptance(AE.cancel);
			adaptee.setVisible(false);
		}	
    }
}
