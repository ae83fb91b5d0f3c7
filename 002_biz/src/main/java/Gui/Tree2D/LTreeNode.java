/*
 * Holds one tree node's label text, measured size and assigned position for layout and drawing.
 * Upper and lower texts are kept in JLabels used for their text and font metrics; each text change
 * recomputes width as the wider label and height as the sum of the label heights. LTreeModel sets
 * x and y, and the panel draws the upper text with y as its baseline, using the offset methods to
 * centre the narrower label against the wider one.
 */
package Gui.Tree2D;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * It is the node in layered Ana/Xfr trees.
 */
@SuppressWarnings("serial")
public class LTreeNode extends DefaultMutableTreeNode {

    /**
     * Set by the constructor, so getUpperString needs no null check.
     */
    private JLabel upperLabel;

    /**
     * Null until setLowerText is called; once set, even to empty text, the node counts as
     * two-label and its height includes a second label height.
     */
    private JLabel lowerLabel;

    /**
     * Initialised before the constructor body runs, so the setUpperText call from the constructor
     * already has a font.
     */
    private Font font = new Font("SansSerif", Font.PLAIN, 11);

    /**
     * Left edge of the node in panel pixels.
     */
    private int x;

    /**
     * Baseline of the upper label, not the node's top edge.
     */
    private int y;

    private int width;

    private int height;

    LTreeNode(String upperLabelText) {
        super();
        setUpperText(upperLabelText);
    }

    public void setUpperText(String upperLabelText) {
        // Newlines become spaces so the label is drawn as one line by drawString.
        upperLabelText = upperLabelText.replace('\n', ' ');
        upperLabel = new JLabel(upperLabelText);
        upperLabel.setFont(font);
        resetSize();
    }

    public void setLowerText(String lowerLabelText) {
        lowerLabelText = lowerLabelText.replace('\n', ' ');
        lowerLabel = new JLabel(lowerLabelText);
        lowerLabel.setFont(font);
        resetSize();
    }

    /**
     * Example: upper text 30 px and lower text 50 px wide with a 14 px font height gives width 50
     * and height 28.
     */
    private void resetSize() {
        int widthU = upperLabel != null ? upperLabel.getFontMetrics(upperLabel.getFont()).stringWidth(getUpperString())
                : 0;
        int widthL = lowerLabel != null ? lowerLabel.getFontMetrics(lowerLabel.getFont()).stringWidth(getLowerString())
                : 0;
        width = Math.max(widthU, widthL);

        int heightU = upperLabel != null ? upperLabel.getFontMetrics(upperLabel.getFont()).getHeight() : 0;
        int heightL = lowerLabel != null ? lowerLabel.getFontMetrics(lowerLabel.getFont()).getHeight() : 0;
        height = heightU + heightL;
    }

    public String getUpperString() {
        return upperLabel.getText();
    }

    public String getLowerString() {
        return lowerLabel != null ? lowerLabel.getText() : "";
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Font getFont() {
        return font;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getHMiddle() {
        return x + width / 2;
    }

    /**
     * Example: upper 30 px, lower 50 px gives upper offset 10 and lower offset 0; without a lower
     * label both offsets are 0.
     */
    public int getHUpperOffset2Center() {
        int offset = 0;
        if (lowerLabel != null) {
            int widthU = upperLabel.getFontMetrics(upperLabel.getFont()).stringWidth(getUpperString());
            int widthL = lowerLabel.getFontMetrics(lowerLabel.getFont()).stringWidth(getLowerString());
            if (widthU < widthL) {
                offset = (widthL - widthU) / 2;
            }
        }
        return offset;
    }

    public int getHLowerOffset2Center() {
        int offset = 0;
        if (lowerLabel != null) {
            int widthU = upperLabel.getFontMetrics(upperLabel.getFont()).stringWidth(getUpperString());
            int widthL = lowerLabel.getFontMetrics(lowerLabel.getFont()).stringWidth(getLowerString());
            if (widthL < widthU) {
                offset = (widthU - widthL) / 2;
            }
        }
        return offset;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Depends on whether a lower label was ever set, not on its text, so an empty lower text still
     * counts.
     */
    public boolean hasDoubleLabel() {
        return (lowerLabel != null);
    }

    public LTreeNode getLParent() {
        return (LTreeNode) getParent();
    }

    public LTreeNode getChild(int childIndex) {
        return (LTreeNode) getChildAt(childIndex);
    }

}
