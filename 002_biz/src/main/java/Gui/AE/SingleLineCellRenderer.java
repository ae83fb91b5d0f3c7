package Gui.AE;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Class used to display long labels clipped to one line in JTipList objects.
 */
class SingleLineCellRenderer extends JLabel implements ListCellRenderer {
    static MatteBorder border    = new MatteBorder(0, 0, 1, 0, Color.black);
    static EmptyBorder gap       = new EmptyBorder(1, 0, 1, 0);
    static MatteBorder currborder = new MatteBorder(1, 0, 2, 0, Color.black);

    public SingleLineCellRenderer() {
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        String s = (value != null ? value.toString() : "");
        // The list index is zero-based, so the label is one-based: index 0 shows as "1: ".
        setText(Integer.toString(index + 1) + ": " + s);
        setFont(list.getFont());

        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        }
        else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }

        // The same component renders every cell, so the default border is reset here.
        setBorder(new CompoundBorder(border, gap));
        if (index != -1) {
            if (index == ((JTipList) list).getCurrIndexWithMousePointer())
                setBorder(currborder);
            if (index == ((JTipList) list).getLastIndexWithMousePointer())
                setBorder(border);
        }

        // One line of 20 px, as MultiLineCellRenderer uses per line, so left and right rows stay aligned.
        setPreferredSize(new Dimension(list.getSize().width, 20));
        return this;
    }
}
