package Gui.AE;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

/** 
 * Implements a bar that provides a graphical representation of the alignment.
 * TO DO: Proper tool tip explaining what this tool does
 */
public class GraphicalBar extends JPanel
{
	
	private DefaultListModel leftListModel;
	private DefaultListModel rightListModel;
	// The last monitored position (line)
	private int lastPosition = -1;
	
	public GraphicalBar(DefaultListModel leftListModel, 
			DefaultListModel rightListModel)
	{
		this.leftListModel = leftListModel;
		this.rightListModel = rightListModel;
		// This sets the tool tip associated with this component
		setToolTipText("");
		// The shared manager is global, so these delays apply to every tooltip in the application,
		// not only to this bar.
		ToolTipManager tm = ToolTipManager.sharedInstance();
		tm.registerComponent(this);
		// Now let's make the tool tip stick around for a while
		tm.setInitialDelay(100);
		tm.setDismissDelay(5000);
	}
	
	/**
	 * Draws one red stripe for each row where either side is empty or missing. Row i maps to x =
	 * i*width/max, multiplying first to keep precision. With width 300 and 100 rows, row 10 starts
	 * at x 30 and each stripe is 300/101 = 2 pixels wide, never less than 1. When both models are
	 * empty the loop does not run, so max is never used as a divisor.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D graphics2D = (Graphics2D) g;

		int width = getWidth();
		int height = getHeight();
		
		int rec_width = 0;
		int rec_height = 0;
		
		int leftSize = leftListModel.getSize();
		int rightSize = rightListModel.getSize();
		int max = (leftSize > rightSize)? leftSize : rightSize;
		int leftLength,rightLength;
			
		// Let's loop out both panels listing the length of each line 
		
		for (int i=0; i<max; ++i)
		{
			// Get the length of the line, or 0 if it does not exist
			leftLength = i<leftSize? ((String)leftListModel.getElementAt(i)).length() : 0; 
			rightLength = i<rightSize? ((String)rightListModel.getElementAt(i)).length() : 0;
			// If either of them is no more than a gap, paint a red mark
			rec_height = height;
			if ((leftLength == 0) || (rightLength == 0))
			{
				graphics2D.setColor(new Color(180, 15, 15));
				rec_width = width/(max+1);
				if(rec_width == 0)
					rec_width = 1;
				graphics2D.fillRect(i*width/max, 0, rec_width, rec_height);
			} // End if
		} // End for i

	} // End method paintComponent
	
	// Overrides JComponent's getToolTipText to make it dynamic
	/**
	 * Returns the string to be used as the tooltip for <I>event</I>.
	 * Translates the x position into a line number.
	 *
	 * @see #setToolTipText
	 * @see ToolTipManager#registerComponent
	 * @see javax.swing.ToolTipManager
	 */
	public String getToolTipText(MouseEvent e)
	{
		// Maps x back to a 1-based row using only the left list's size. With width 200, 50 rows
		// and x 100, this gives 100*50/200 = 25, shown as 26.
		int pos = e.getPoint().x;
		int width = getWidth(); // Used for screen width
		int size = leftListModel.getSize();
		
		// We need to make the resolution 1 so that it appears in the right position
		// the resolution is then size/width
		int index = pos*size; // Resolution 1
		index /= width;       // Resolution size/width
		
		return String.valueOf(index+1);
    }
} // End class GraphicalBar
