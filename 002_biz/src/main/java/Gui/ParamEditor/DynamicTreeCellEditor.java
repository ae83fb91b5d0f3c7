/*
 * Edits parameter nodes of a JTree, where each DefaultMutableTreeNode carries an IParamDescription
 * as its user object. isCellEditable examines the node under the mouse and stores its parameter in
 * m_param, which getComponent, stopCellEditing and cancelCellEditing then use. Boolean parameters
 * flip in place on a click without opening an editor. File and multi-member parameters only have
 * their own editor initialized, and the tree is told not to edit inline. Other parameters start
 * inline editing once the click count is reached, and getTreeCellEditorComponent hands the tree
 * that parameter's editor component. Stopping checks constraints and deinitializes the editor
 * before listeners are notified, while cancelling only deinitializes it.
 */
package Gui.ParamEditor;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;
import BO.ParamManager.ParamBoolean;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamFile;
import BO.ParamManager.ParamMultiMember;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.ResourceBundle;

import javax.swing.AbstractCellEditor;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

/**
 * Base class for setting the criteria for cell editors based on the value of
 * properties
 *
 */
public class DynamicTreeCellEditor extends AbstractCellEditor implements TreeCellEditor {
    protected JTree m_tree; // the tree to be edited

    /**
     * Compared against MouseEvent.getClickCount, so with the default 2 a single click does not
     * open a non-boolean editor.
     */
    protected int m_clickCountToStart = 2; // number of clicks to start editing
    protected IParamDescription m_param = null; // the parameter tobe edited
    /** the Resourcebundle containing all strings to be used as labels */
    protected ResourceBundle m_resources;

    /**
     * Constructs an instance <code>DynamicTreeCellEditor</code> for editing a
     * given <code>JTree</code>.
     *
     * @param resources
     *            the Resourcebundle containing all strings to be used as labels
     * @param tree
     *            a <code>JTree</code> instance
     */
    public DynamicTreeCellEditor(ResourceBundle resources, JTree tree) {
        m_resources = resources;
        m_tree      = tree;
    }

    /**
     * to be called when locale changed
     *
     * @param resources
     *            the <code>Resourcebundle</code> containing all strings to be
     *            used as labels
     */
    public void localeChanged(ResourceBundle resources) {
        m_resources = resources;
    }

    /**
     * m_param must already be set by isCellEditable or getTreeCellEditorComponent. Null is
     * returned when the editor cannot be obtained.
     */
    public Component getComponent() {
        Component comp = null;

        try {
            comp = m_param.getEditor().getEditorComponent();
        } 
        catch (ParamException e) {
            System.out.println("caught an MTException: " + e.getMessage());
            e.printStackTrace();
        }

        return(comp);
    }

    /**
     * Specifies the number of clicks needed to start editing.
     *
     * @param count
     *            an int specifying the number of clicks needed to start editing
     * @see #getClickCountToStart
     */
    public void setClickCountToStart(int count) {
        m_clickCountToStart = count;
    }

    /**
     * Returns the number of clicks needed to start editing. Default is 2.
     *
     * @see #setClickCountToStart
     * @return the number of clicks needed to start editing
     */
    public int getClickCountToStart() {
        return m_clickCountToStart;
    }

    /**
     * Returns the parameter object itself, which the editor has already updated, rather than a
     * separate value.
     */
    public Object getCellEditorValue() {
        return(m_param);
    }

    /**
     * Only mouse events can start editing, so a keyboard request returns false.
     */
    public boolean isCellEditable(EventObject anEvent) {
        boolean ret = false;

        if (super.isCellEditable(anEvent)) {
            if (anEvent instanceof MouseEvent) {
                // getClosestPathForLocation picks the nearest row, so a click beside the rows
                // still targets a node.
                TreePath pathToEdit = m_tree.getClosestPathForLocation(((MouseEvent)anEvent).getX(), ((MouseEvent)anEvent).getY());
                Object   compThatWouldBecomeEditor = pathToEdit.getLastPathComponent();
                // m_param is replaced before any check, so even a refused edit leaves it pointing
                // at this node's parameter. The node must be a DefaultMutableTreeNode holding an
                // IParamDescription.
                m_param = (IParamDescription)((DefaultMutableTreeNode)compThatWouldBecomeEditor).getUserObject();

                if (m_param == null) {
                    return(false);
                }

                if (m_param.isEnabled() == false) {
                    return(false);
                }

                // A boolean toggles on every click that reaches this point, whatever the click
                // count, and ret stays false so the tree never shows an editor for it.
                if (m_param instanceof ParamBoolean) {
                    String[] old = null;

                    try {
                        // old keeps the previous internal value so it can be put back if setting
                        // the new value or checking constraints fails.
                        old = new String[] { m_param.getCurrentValues()[0].getInternalName() };

                        // Anything other than "false", in any case, counts as true. For example,
                        // "FALSE" gives b false, so "true" is written, and "yes" gives b true, so
                        // "false" is written.
                        boolean b = old[0].compareToIgnoreCase("false") != 0;

                        String[] val = new String[1];
                        val[0] = new String(b ? "false" : "true");
                        m_param.setCurrentValues(val,true);
                        m_param.checkConstraints();
                    } 
                    catch (Exception e) {
                        System.out.println(e.getMessage());
                        e.printStackTrace();

                        // old is null only if reading the current value failed, and then there is
                        // nothing to restore.
                        if (old != null) {
                            try {
                                m_param.setCurrentValues(old, true);
                            }
                            catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    ret = false;
                } 
                else if (((MouseEvent)anEvent).getClickCount() >= m_clickCountToStart) {
                    // The editor is initialized here, but false keeps the tree from starting
                    // inline editing for this node. A null editor returns false at once.
                    if (m_param instanceof ParamFile) {
                        try {
                            IParamEditor editor = m_param.getEditor();

                            if (editor == null) {
                                return(false);
                            }

                            editor.initialize(m_param, m_resources, m_tree);
                        } 
                        catch (ParamException e) {
                            System.out.println("caught an MTException: " + e.getMessage());
                            e.printStackTrace();
                        }

                        return(false);
                    }

                    if (m_param instanceof ParamMultiMember) {
                        try {
                            IParamEditor editor = m_param.getEditor();

                            if (editor == null) {
                                return(false);
                            }

                            editor.initialize(m_param, m_resources, m_tree);
                        } 
                        catch (ParamException e) {
                            System.out.println("caught an MTException: " + e.getMessage());
                            e.printStackTrace();
                        }

                        return(false);
                    }

                    Component editorComponent = null;

                    try {
                        // A missing editor refuses editing. If initialize throws, the error is
                        // printed and true is still returned below.
                        IParamEditor editor = m_param.getEditor();

                        if (editor == null) {
                            return(false);
                        }

                        editor.initialize(m_param, m_resources, m_tree);
                    } 
                    catch (ParamException e) {
                        System.out.println("caught an MTException: " + e.getMessage());
                        e.printStackTrace();
                    }

                    ret = true;
                }
            }
        }

        return(ret);
    }

    public boolean shouldSelectCell(EventObject anEvent) {
        return(true);
    }

    /**
     * Constraints are checked and the editor deinitialized before listeners hear, once, that
     * editing stopped. A failed check returns false and editing goes on.
     */
    public boolean stopCellEditing() {
        if (m_param != null) {
            try {
                m_param.checkConstraints();
                m_param.getEditor().deinitialize();
            } 
            catch (ParamException e) {
                System.out.println("caught a MTException: " + e.getMessage());
                return(false);
            }
        }

        fireEditingStopped();

        return(true);
    }

    /**
     * Constraints are not checked on cancel. A failing deinitialize is only printed, and listeners
     * are still told editing was cancelled.
     */
    public void cancelCellEditing() {
        if (m_param != null) {
            try {
                m_param.getEditor().deinitialize();
            } 
            catch (ParamException e) {
                System.out.println("caught a MTException: " + e.getMessage());
            }
        }

        fireEditingCanceled();
    }

    /**
     * The parameter comes from value, not from the earlier mouse lookup, and replaces m_param. A
     * value that is not a DefaultMutableTreeNode, or a parameter without an editor, yields null.
     */
    public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) {
        Component comp = null;

        if (value instanceof DefaultMutableTreeNode) {
            m_param = (IParamDescription)((DefaultMutableTreeNode)value).getUserObject();

            try {
                IParamEditor editor = m_param.getEditor();

                if (editor == null) {
                    return(null);
                }

                comp = editor.getEditorComponent();
            } 
            catch (Exception e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }

        return(comp);
    }

    /**
     * Returns null unless getType() is 4. For subtype 1, the first entry is changed in place to
     * "false" when it equals the localized IDS_FALSE text and to "true" otherwise. Other subtypes
     * come back unchanged.
     */
    String[] convertReadableNameToInternalName(IParamDescription param, String[] values) {
        int type = param.getType();

        if (type != 4) {
            return((String[])null);
        }

        int subType = param.getSubType();

        if (subType == 1) {
            String strFalse = m_resources.getString("IDS_FALSE");

            if (strFalse.compareTo(values[0]) == 0) {
                values[0] = "false"; // assume english here
            } 
            else {
                values[0] = "true"; // assume english here
            }
        }

        return(values);
    }

    /**
     * Splits the text after the first ": " at each ", " and trims each piece. For "Size: a, b, c",
     * start lands on "a", the first token is "a", and start moves to the space after the comma,
     * giving " b", which is trimmed to "b", and then "c". Text without ": " gives null.
     */
    String[] isolateValues(String encodedValues) {
        StringBuffer source = new StringBuffer(encodedValues);
        int start = encodedValues.indexOf(": ");

        if (start == -1) {
            return((String[])null);
        }

        start += 2;

        int separator = encodedValues.indexOf(", ", start);
        ArrayList tokens = new ArrayList();

        while (separator != -1) {
            tokens.add(source.substring(start, separator));
            // Adding one only skips the comma. The leading space that remains is removed by the
            // trim below.
            start = separator + 1;
            separator = encodedValues.indexOf(", ", start);
        }

        tokens.add(source.substring(start));

        String[] values = new String[tokens.size()];

        for (int i = 0; i < values.length; i++) {
            values[i] = ((String)tokens.get(i)).trim();
        }

        return(values);
    }
}
