/*
 * Finds the first element named by type, ignoring case, among the children of a TREES element in a
 * parsed XML tree, turns it into positioned LTreeNode trees through LTreeModel, and paints them in
 * a scrollable window. The constructor builds the model and sizes the panel from the model's
 * preferred size before anything is painted. LTreePanel reads the model through its frame
 * reference on every repaint, walking each sentence tree recursively. If no matching element is
 * found, the frame is created but never filled or shown.
 */
package Gui.Tree2D;

import BO.ParamManager.DOMParserSaveEncoding;

import Gui.Frm.FrameworkBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import org.apache.xerces.framework.XMLParser;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * It presents Ana/Xfr trees in a Scrollplane.
 */
@SuppressWarnings("serial")
public class LTreeFrame extends JFrame {
    private JScrollPane scrollPane;
    /**
     * Stays null when the constructor finds no matching tree element; the panel, which
     * dereferences it in paint, is only created after it is set.
     */
    private LTreeModel lTreeModel;
    /**
     * creates a layered tree frame
     *
     * @param type tree type, Ana or Xfr
     * @param root document root,  <TREES>
     * @throws Exception
     */
    public LTreeFrame(String type, Node root, String title) throws Exception {
        super(title);
        if (FrameworkBase.getTheFramework() != null) {
            setIconImage(FrameworkBase.getTheFramework().getIconImage());
        }
        Node treeNode = null;
        if (root != null) {
            // The TREES element must be the first child of the given node; anything else there
            // leaves treeNode null and the frame empty.
            root = root.getFirstChild();
        }
        if (root != null && root.getNodeName().compareToIgnoreCase("trees") == 0) {
            NodeList nodes = root.getChildNodes();
            int k = nodes != null ? nodes.getLength() : 0;
            for (int i = 0; i < k; i++) {
                Node node = nodes.item(i);
                // Only the first matching child is used; later elements with the same name are
                // ignored.
                if (node.getNodeName().compareToIgnoreCase(type) == 0) {
                    treeNode = node;
                    break;
                }
            }
        }
        if (treeNode != null) {
            lTreeModel = new LTreeModel(treeNode);
            // The model has already laid out every node, so its bounding size becomes the panel's
            // preferred size and therefore the scrollable area.
            Dimension d = lTreeModel.getPreferredSize();
            LTreePanel panel = new LTreePanel(this);
            panel.setPreferredSize(d);
            scrollPane = new JScrollPane(panel);
            // SIMPLE_SCROLL_MODE makes the viewport repaint its whole visible content on every
            // scroll instead of copying already painted pixels.
            scrollPane.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
            getContentPane().add(scrollPane, BorderLayout.CENTER);

            this.pack();
            // Set the initial screen size appropriate to the screen size
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            // Panel width plus 12 and height plus 50, each capped at three quarters of the screen;
            // e.g. a 2000x600 panel on a 1920x1080 screen gives a 1440x650 window.
            this.setSize(new Dimension(Math.min(3 * screen.width / 4, d.width + 12), Math.min(3 * screen.height / 4,
                    d.height + 50)));
            this.setLocation((screen.width - this.getWidth()) / 2, (screen.height - this.getHeight()) / 2);
            this.show();
        }
    }
    /**
     * This Panel draws the layered tree in a frame
     */
    static class LTreePanel extends JPanel {
        private final LTreeFrame frame;

        LTreePanel(LTreeFrame frame) {
            this.frame = frame;
            setBackground(Color.white);
            setForeground(Color.black);
        }

        public void paint(Graphics g) {
            super.paint(g);
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);

            // Starts at the children of the TREES root, so that root's own label is never drawn;
            // each child is a per-sentence node.
            for (int i = 0; i < frame.lTreeModel.getLRoot().getChildCount(); i++) {
                drawNode(g2, frame.lTreeModel.getLRoot().getChild(i));
            }
        }
        private void drawNode(Graphics2D g2, LTreeNode node) {
            g2.setFont(node.getFont());
            g2.setColor(Color.black);
            LTreeNode parent = node.getLParent();
            // A node whose parent is the TREES root is a sentence node, and its label is drawn
            // blue.
            if (parent != null && parent.getLParent() == null) {
                g2.setColor(Color.blue);
            }
            // y is the baseline of the upper text; the offset centres it over a wider lower label.
            g2.drawString(node.getUpperString(), node.getX() + node.getHUpperOffset2Center(), node.getY());
            // Lower labels appear only on leaves, half the node height below the upper baseline,
            // which for a two-label node is one label height.
            if (node.hasDoubleLabel() && node.getChildCount() == 0) {
                g2.setColor(Color.blue);
                g2.drawString(node.getLowerString(), node.getX() + node.getHLowerOffset2Center(), node.getY()
                        + node.getHeight() / 2);
            }
            // Edges start below the sentence level and never touch the TREES root. Each line runs
            // from a quarter of the parent's height below its baseline to just above the child's
            // upper text: half its height above the baseline for two-label nodes, its full height
            // otherwise.
            if (parent != null && parent.getLParent() != null) {
                g2.setColor(Color.darkGray);
                g2.drawLine(parent.getX() + parent.getWidth() / 2, parent.getY() + parent.getHeight() / 4,
                        node.getX() + node.getWidth() / 2, (node.hasDoubleLabel() ? node.getY() - node.getHeight() / 2
                                : node.getY() - node.getHeight()));
            }
            // Children are drawn after their parent, so the whole subtree is covered by this
            // recursion.
            for (int i = 0; i < node.getChildCount(); i++) {
                drawNode(g2, node.getChild(i));
            }
        }
    }

    /**
     * Parses a fixed file from the working directory and opens one frame for its ANA tree and one
     * for its XFR tree; any parse or layout exception is printed to standard error.
     */
    public static void main(String[] args) {
        try {
            String filename = "Scratchpad_Test.xml";
            DOMParserSaveEncoding m_parser = new DOMParserSaveEncoding();
            ((XMLParser) m_parser).parse(filename.toString());
            new LTreeFrame("ANA", ((DOMParser) m_parser).getDocument(),
                    "Scratchpad - Test Ana Tree");
            new LTreeFrame("XFR", ((DOMParser) m_parser).getDocument(),
                    "Scratchpad - Test Xfr Tree");
        } catch (Exception e) {
            System.err.println("Error while parsing Scratchpad - Analysis Tree XML document: ");
            e.printStackTrace(System.err);
        }
    }

}
