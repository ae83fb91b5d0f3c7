package Gui.AE;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Class used to display (and wrap) long labels in JTipList objects.
 */
class MultiLineCellRenderer extends JTextArea implements ListCellRenderer {
    static MatteBorder border    = new MatteBorder(0, 0, 1, 0, Color.black);
    static EmptyBorder gap       = new EmptyBorder(1, 0, 1, 0);
    static MatteBorder currborder = new MatteBorder(1, 0, 2, 0, Color.black);


    JTipList leftList;
    JTipList rightList;

    public MultiLineCellRenderer(JTipList left, JTipList right) {
	leftList = left;
	rightList = right;
        setLineWrap(true);
       setWrapStyleWord(true);
        setOpaque(true);
	setEditable(false);
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,            // value to display
                                                  int index,               // cell index
                                                  boolean isSelected,      // is the cell selected
                                                  boolean cellHasFocus)    // the list and the cell have the focus
    {
	String s = (value != null ? value.toString() : "");
	// The list index is zero-based, so the label is one-based: index 0 shows as "1: ".
	String idxStr = Integer.toString(index+1);

	setText(idxStr + ": " + s);
	
  
      setFont(list.getFont());

      if (isSelected) {
          setBackground(list.getSelectionBackground());
          setForeground(list.getSelectionForeground());
      }
      else {
          setBackground(list.getBackground());
          setForeground(list.getForeground());
      }

      // The same component renders every cell, so the default border is reset here. Otherwise a
      // highlight border from an earlier cell would stay on later cells.
      setBorder(new CompoundBorder(border, gap));

	if (index != -1) {
	    if (index== ((JTipList) list).getCurrIndexWithMousePointer())
		setBorder(currborder);
	    // This check runs second, so if both mouse indexes match this cell, the plain border wins.
	    // Either border replaces the compound one and drops the gap.
	    if (index== ((JTipList) list).getLastIndexWithMousePointer())
		setBorder(border);
	}

	// Now set the size of the pane....
	FontMetrics fm = getFontMetrics(getFont());
	int thisWidth = list.getSize().width;     // Same width as the 'list' object
	// The height comes from the left and right lists' strings at the same index, so matching rows
	// in both lists get equal height. Both models must hold a String at this index.
	int leftStringWidth = fm.stringWidth((String) leftList.getModel().getElementAt(index));
	int rightStringWidth = fm.stringWidth((String) rightList.getModel().getElementAt(index));

	int leftLineWidth = leftList.getSize().width;
	int rightLineWidth = rightList.getSize().width;	

	// Need to know how many lines this box will have when it has a width of leftList.getSize().width
	int leftLines = ((leftLineWidth != 0) ? (leftStringWidth / leftLineWidth) + 1: 0);
	int rightLines = ((rightLineWidth != 0) ? (rightStringWidth / rightLineWidth) + 1: 0);
	
	Dimension dim = new Dimension(thisWidth, Math.max(leftLines, rightLines)*20);

        // All four sizes are set so the layout cannot stretch or shrink the cell away from the
        // computed height.
        this.setSize(dim);
        this.setPreferredSize(dim);
        this.setMinimumSize(dim);
        this.setMaximumSize(dim);
       
          
     	 return this;
    }
}
