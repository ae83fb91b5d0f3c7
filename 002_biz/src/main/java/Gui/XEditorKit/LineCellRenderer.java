package Gui.XEditorKit;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Renders the (HTML) rows of a JSelList with a separator line and marks the row under the mouse.
 */
class LineCellRenderer extends JLabel implements ListCellRenderer {
    static MatteBorder border    = new MatteBorder(0, 0, 1, 0, Color.black);
    static EmptyBorder gap       = new EmptyBorder(1, 0, 1, 0);
    static MatteBorder currborder = new MatteBorder(1, 0, 2, 0, Color.black);

    public LineCellRenderer() {
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        String s = (value != null ? value.toString() : "");
        setText(s);
        // JSelList has no tooltip of its own, so the list asks the renderer for it.
        setToolTipText(s);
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
            if (index == ((JSelList) list).getCurrIndexWithMousePointer())
                setBorder(currborder);
            if (index == ((JSelList) list).getLastIndexWithMousePointer())
                setBorder(border);
        }
        return this;
    }
}
