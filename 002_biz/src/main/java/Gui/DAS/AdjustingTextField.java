package Gui.DAS;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Subclass of JTextField used to auto-resize a text field of the DAS dialog.
 * It resizes itself to fit its text as keys are released.
 */
class AdjustingTextField extends JTextField implements KeyListener {
	public AdjustingTextField() {
		super();
		addKeyListener(this);
	}

	public void keyTyped(KeyEvent e) {}
	public void keyPressed(KeyEvent e) {}

	public void keyReleased(KeyEvent e) {

		// A throwaway label with the same font measures the text, and 10 px of slack is added.
		// Only the size changes, so a later layout may override it.
		JLabel label = new JLabel(getText());
		label.setFont(getFont());
		Dimension dim = new Dimension((int)(label.getPreferredSize().getWidth() + 10), (int)(label.getPreferredSize().getHeight()));
		setSize(dim);
	}
}
