/*
 * Converts the node elements of one tree-type element into trees of LTreeNode under a TREES root,
 * then gives every node pixel coordinates. Each top-level node element gets a Sentence node whose
 * subtree mirrors the nested node elements, with cat and alo text as upper and lower labels.
 * Layout runs in two passes per tree over rowTable, which lists each row's nodes left to right:
 * initPosition packs nodes into rows in preorder, then optimizePosition centres parents over their
 * children, pushing row neighbours further right. The frame reads the result through getLRoot and
 * getPreferredSize.
 */
package Gui.Tree2D;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.tree.DefaultTreeModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * It transforms Ana/Xfr trees into layered trees.
 */
@SuppressWarnings("serial")
public class LTreeModel extends DefaultTreeModel {

    /**
     * Left edge of the first node in every row, and extra space added to the preferred width.
     */
    private final int X_MARGIN = 50;

    private final int Y_MARGIN = 50;

    private final int X_SPACING = 50;

    /**
     * Vertical distance between the baselines of adjacent rows; row r sits at Y_MARGIN + r *
     * Y_DISTANCE.
     */
    private final int Y_DISTANCE = 50;

    /**
     * One list per row, holding that row's nodes in left-to-right order; trees occupy disjoint row
     * ranges, so each list belongs to a single tree.
     */
    private ArrayList[] rowTable;

    /**
     * creates layered trees from the node elements of the given document node
     */
    LTreeModel(Node docRoot) {
        // The TREES root is never positioned, so it keeps x and y at 0.
        super(new LTreeNode("TREES"));
        NodeList trees = docRoot.getChildNodes();
        int k = trees != null ? trees.getLength() : 0;
        for (int i = 0; i < k; i++) {
            Node tree = trees.item(i);
            // Each node element directly under the tree-type element starts a separate sentence
            // tree; other children, such as text between elements, are skipped.
            if (tree != null && tree.getNodeName().compareToIgnoreCase("node") == 0) {
                LTreeNode treeRoot = new LTreeNode("Sentence");
                getLRoot().add(treeRoot);
                fillModel(treeRoot, treeRoot, tree);
            }
        }
        int numOfTrees = getLRoot().getChildCount();
        int theWholeDepth = 0;
        for (int i = 0; i < numOfTrees; i++) {
            theWholeDepth += getLRoot().getChild(i).getDepth();
        }
        // Each tree needs getDepth()+1 rows plus one empty separator row; e.g. depths 3 and 2 give
        // 9 rows, tree 0 using rows 0-3 and tree 1 rows 5-7.
        rowTable = new ArrayList[theWholeDepth + 2 * numOfTrees];
        for (int i = 0; i < rowTable.length; i++) {
            rowTable[i] = new ArrayList();
        }
        for (int i = 0; i < numOfTrees; i++) {
            int startTreePos = 0;
            for (int j = 0; j < i; j++) {
                startTreePos += getLRoot().getChild(j).getDepth() + 2;
            }
            // initPosition must run first: optimizePosition only moves nodes right from their
            // packed positions and relies on rowTable being filled for this tree's rows.
            initPosition(getLRoot().getChild(i), startTreePos);
            optimizePosition(getLRoot().getChild(i), startTreePos);
        }
    }

    public LTreeNode getLRoot() {
        return (LTreeNode) getRoot();
    }

    static final String id_sentence = "sentence";

    static final String id_cat = "cat";

    static final String id_alo = "alo";

    static final String id_node = "node";

    /**
     * Adds one child under treeNode for docNode, then reads docNode's children: nested node
     * elements recurse beneath the new child, cat sets its upper text, alo its lower text, and
     * sentence sets the upper text of the tree's Sentence node, so a later sentence element
     * anywhere in the tree overwrites an earlier one. Each label is the node value of the
     * element's first child.
     */
    private void fillModel(LTreeNode rootNode, LTreeNode treeNode, Node docNode) {
        LTreeNode newNode = new LTreeNode("");
        // Setting the lower text, even to empty, makes every node built here a two-label node for
        // sizing and drawing.
        newNode.setLowerText("");
        newNode.setUpperText("");
        treeNode.add(newNode);
        NodeList nodes = docNode != null ? docNode.getChildNodes() : null;
        int k = nodes != null ? nodes.getLength() : 0;
        for (int i = 0; i < k; i++) {
            Node node = nodes.item(i);
            String name = node.getNodeName();
            if (id_node.compareToIgnoreCase(name) == 0) {
                fillModel(rootNode, newNode, node);
            } else if (id_sentence.compareToIgnoreCase(name) == 0) {
                Node item = node.getFirstChild();
                rootNode.setUpperText(item != null ? item.getNodeValue() : "");
            } else if (id_cat.compareToIgnoreCase(name) == 0) {
                Node item = node.getFirstChild();
                newNode.setUpperText(item != null ? item.getNodeValue() : "");
            } else if (id_alo.compareToIgnoreCase(name) == 0) {
                Node item = node.getFirstChild();
                newNode.setLowerText(item != null ? item.getNodeValue() : "");
            }
        }
    }

    /**
     * Preorder walk: children are visited left to right, so each row's list stays ordered left to
     * right, and each node is placed X_SPACING past the last node already in its row.
     */
    private void initPosition(LTreeNode node, int y) {
        if (rowTable[y].size() > 0) {
            LTreeNode prev = (LTreeNode) rowTable[y].get(rowTable[y].size() - 1);
            node.setX(prev.getX() + prev.getWidth() + X_SPACING);
        } else {
            node.setX(X_MARGIN);
        }
        rowTable[y].add(node);
        node.setY(Y_MARGIN + y * Y_DISTANCE);
        for (int i = 0; i < node.getChildCount(); i++) {
            initPosition(node.getChild(i), y + 1);
        }
    }

    /**
     * Returns the horizontal centre the node ends up with. With children, their centres are first
     * optimised recursively and averaged; if the node can move right to centre on that average, it
     * does, and the average is returned. Otherwise the descendants are nudged right one pixel at a
     * time until their average reaches the node's centre. Example: x=200, width 40, children
     * averaging 180 gives 160 < 200, so the descendants shift until their average is at least 220.
     */
    private int optimizePosition(LTreeNode node, int level) {
        int newPos = 0;
        if (node.getChildCount() > 0) {
            newPos = optimizeDescendentsPosition(node, level);
            int temp = newPos - node.getWidth() / 2;
            if (temp >= node.getX()) {
                shiftRight(node, temp - node.getX(), level);
            } else {
                newPos = node.getHMiddle();
                while (optimizeDescendentsPosition(node, level) - node.getWidth() / 2 < node.getX()) {
                    shiftTreeRight(node, false, level);
                }
            }
        } else {
            newPos = node.getHMiddle();
        }
        return newPos;
    }

    /**
     * Averages the centres returned by optimising each child one row down, using integer division;
     * returns 0 for a leaf. Every call re-runs the optimisation of the whole subtree.
     */
    private int optimizeDescendentsPosition(LTreeNode node, int level) {
        int newPos = 0;
        if (node.getChildCount() > 0) {
            for (int i = 0; i < node.getChildCount(); i++) {
                LTreeNode child = node.getChild(i);
                newPos = newPos + optimizePosition(child, level + 1);
            }
            newPos = newPos / (node.getChildCount());
        }
        return newPos;
    }

    /**
     * Moves only this node, then pushes nodes to its right in the same row so the X_SPACING gap
     * holds. A shift of zero or less does nothing, so nodes never move left.
     */
    private void shiftRight(LTreeNode node, int shift, int level) {
        if (shift > 0) {
            node.setX(node.getX() + shift);
            shiftRightNeighborsRight(node, level);
        }
    }

    /**
     * Moves every node below parent right by one pixel, each through shiftRight so row neighbours
     * are pushed too; parent itself moves only when shiftParent is true.
     */
    private void shiftTreeRight(LTreeNode parent, boolean shiftParent, int level) {
        if (shiftParent) {
            shiftRight(parent, 1, level);
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            shiftTreeRight(parent.getChild(i), true, level + 1);
        }
    }

    /**
     * Walks the row from the node's successor, moving each node just far enough to keep X_SPACING
     * after its predecessor; nodes already far enough right keep their place, and their
     * descendants are not moved here.
     */
    private void shiftRightNeighborsRight(LTreeNode node, int level) {
        for (int i = rowTable[level].indexOf(node) + 1; i < rowTable[level].size(); i++) {
            LTreeNode other = (LTreeNode) rowTable[level].get(i);
            LTreeNode before = (LTreeNode) rowTable[level].get(i - 1);
            other.setX(Math.max(other.getX(), before.getX() + before.getWidth() + X_SPACING));
        }
    }

    /**
     * Bounding box of every node, the TREES root at 0,0 included, with X_MARGIN and Y_MARGIN added
     * on the right and bottom.
     */
    public Dimension getPreferredSize() {
        Dimension d = new Dimension(0, 0);
        getPreferredSize(getLRoot(), d);
        d.width += X_MARGIN;
        d.height += Y_MARGIN;
        return d;
    }

    private void getPreferredSize(LTreeNode node, Dimension d) {
        d.width = Math.max(d.width, node.getX() + node.getWidth());
        // Because y is a text baseline, y + height reaches a full node height below the baseline,
        // giving some slack at the bottom.
        d.height = Math.max(d.height, node.getY() + node.getHeight());
        for (int i = 0; i < node.getChildCount(); i++) {
            getPreferredSize(node.getChild(i), d);
        }
    }

    private void getLeaves(LTreeNode node, ArrayList leaves) {
        if (node.isLeaf()) {
            leaves.add(node);
        } else {
            for (int i = 0; i < node.getChildCount(); i++) {
                getLeaves(node.getChild(i), leaves);
            }
        }
    }

}
