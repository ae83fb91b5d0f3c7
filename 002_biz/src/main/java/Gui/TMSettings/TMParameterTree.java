package Gui.TMSettings;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.ParamValue;

import Gui.ParamEditor.DynamicTreeCellEditor;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

//-----------------------------------------------------------------------------
/**
    This class subclasses a tree control showing TargetMonitor's parameters.

    Each element of the tree holds an IParamDescription as its user object.
    */
public class TMParameterTree extends JTree implements MouseListener
{
    private ResourceBundle      m_resources;
    private DynamicTreeCellEditor m_dynamicTreeCellEditor;

//-----------------------------------------------------------------------------
    /**
        The constructor sets up the tree on the passed model and stores
        the resource bundle used for display strings.

        @param model                     model of the tree
        @param resources                 resource bundle containing GUI related strings
        */
    public TMParameterTree(TreeModel model, ResourceBundle resources)
    {
        super(model);

        // The root is hidden, so onActivate() has to expand it in code.
        this.setRootVisible(false);
        this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.setShowsRootHandles(true);
        this.setEditable(true);
        // This may be null, in which case labels fall back to raw ids or the default node text.
        m_resources = resources;
        m_dynamicTreeCellEditor = null;
        this.setCellEditor(m_dynamicTreeCellEditor);
        this.setCellRenderer(new TMTreeCellRenderer());
        addMouseListener(this);
    }

//-----------------------------------------------------------------------------
    /**
        This method is called, whenever the tree containing this tree
        is activated by the framework.

        The method makes sure the root of the tree is expanded.
        Note, that since the root is not visible, there is no way
        to expand it by clicking on the corresponding displayed tree node
        symbol.
        */
    public void onActivate()
    {
        // This assumes the model is a DefaultTreeModel.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) ((DefaultTreeModel) this.getModel()).getRoot();
        if(node != null)
        {
            TreePath path = new TreePath(((DefaultTreeModel)this.getModel()).getPathToRoot(node));
            this.setExpandedState(path, true);
        }
    }

//-----------------------------------------------------------------------------
    /**
        This method is called, whenever the language of the GUI is
        changed.

        The method passes the new resources to the cell editor, if any,
        and updates the tree.

        @param resources                 reference to new resource bundle
        */
    public void localeChanged(ResourceBundle resources)
    {
        m_resources = resources;
        if(m_dynamicTreeCellEditor != null)
            m_dynamicTreeCellEditor.localeChanged(m_resources);

        // The row height is set again after updateUI(), so the 30-pixel value still holds once the
        // look and feel has been reinstalled.
        this.updateUI();
        this.setRowHeight(30);
    }

//-----------------------------------------------------------------------------
    /**
        This method returns, whether all rows in the tree have the same height.

        @return                          false, thus row height may vary
        */
    public boolean isFixedRowHeight()
    {
        // Returning false keeps the UI from treating all rows as being of equal height, which HTML
        // labels with a second examples line rely on.
        return false;
    }

//-----------------------------------------------------------------------------
    /**
        This method is called to generate the string displayed for the specified
        tree element.

        If the string of the value contains no ':', it is looked up in the
        resource bundle. Otherwise the descriptive string of the node's
        parameter is built in getDisplayString().

        @param value                     tree node to display
        @param selected                  whether the node is selected in the tree
        @param expanded                  whether the node is expanded in the tree
        @param leaf                      whether the corresponding tree node is a leaf
        @param row                       currently displayed row of the tree (>=0)
        @param hasFocus                  whether the node has the focus
        @return                          string to display in the tree element field
        */
    public String convertValueToText(Object value,
                                     boolean selected,
                                     boolean expanded,
                                     boolean leaf,
                                     int row,
                                     boolean hasFocus)
    {

        // Text without ':' is treated as a resource key. Any other value is cast to a
        // DefaultMutableTreeNode that holds an IParamDescription, and a different value throws
        // ClassCastException.
        String val = value.toString();
        int separator = val.indexOf(':');
        if(separator == -1)
        {
            try
            {
                if(m_resources != null)
                {
                    // A missing key, or a null bundle, falls through to the default text of the
                    // value.
                    return m_resources.getString(val);
                }
            }
            catch(MissingResourceException e)
            {
                // no resource matching value found
            }
            return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
        IParamDescription param = (IParamDescription)node.getUserObject();
        return getDisplayString(param);
    }

//-----------------------------------------------------------------------------
    /**
        This method generates a string to be displayed for the tree node
        representing the specified tm parameter. The method is called by
        convertValueToText().

        @param param                     parameter which the label has to display
        @return                          label string
        */
    public String getDisplayString(IParamDescription param)
    {
        // Without a bundle the raw resource id is shown, with no HTML.
        if(m_resources == null)
            return param.getReadableNameResourceId();
        String paramNameId = param.getReadableNameResourceId();
        ParamValue[] values = param.getCurrentValues();

        // TMTreeCellRenderer looks for the exact markup around a single true or false value in
        // this string. Any change to the tags below must be made in its strue and sfalse strings
        // as well.
        StringBuffer display = new StringBuffer("<html><body><font color=black>");
        StringBuffer examples = new StringBuffer();

        // Display string is HTML: the parameter name in black, the current
        // values in blue within brackets, and the examples in green on a new line.

        // display parameter name

        try
        {
            display.append(m_resources.getString(paramNameId));
        }
        catch(MissingResourceException e)
        {
            display.append(paramNameId);
        }

        // print out all current values

        display.append(" [ ");

        // An indeterminate parameter returns early in gray italics, with no values and no examples
        // line.
        if(param.isDisplayIndeterminate())
        {
            display.append("</font><font color=gray><I>");
            try
            {
                display.append(m_resources.getString("IDS_INDETERMINATE"));
            }
            catch(MissingResourceException e)
            {
                display.append("indeterminate");
            }
            display.append("</I></font><font color=black> ]</font>");
            display.append("</body></html>");
            return display.toString();
        }

        display.append("</font><font color=blue>");

        // A null value array is shown as the text "null".
        if(values == null)
        {
            display.append("null");
        }
        else
        {
            for(int i=0 ; i<values.length ; i++)
            {
                String resourceId = values[i].getResourceId();
                String exampleId = values[i].getExample();
                StringBuffer buffer = new StringBuffer();

                // if explictly specified, use the resourceID of this value to
                // lookup the language independent name.
                // if no resourceID is given for this value option (i.e. it is
                // NULL), use the internal name of the value.

                String displayValue = null;

                // 12 is the length of "<html><body>" and 7 + 7 is the length of "</body></html>".
                // For example, "<html><body>X</body></html>" becomes "X".
                if(resourceId != null)
                {
                    // strip enclosing html/body tags from the resource id

                    if(resourceId.startsWith("<html><body>"))
                        resourceId = resourceId.substring(12);

                    if(resourceId.endsWith("</body></html>"))
                        resourceId = resourceId.substring(0, resourceId.length() - 7 - 7);

                    try
                    {
                        displayValue = m_resources.getString(resourceId);
                    }
                    catch(MissingResourceException e)  // ress_id not found within resource bundle.
                    {
                        // An unknown key shows the id itself rather than failing.
                        displayValue = resourceId;     // use the resource id itself
                    }
                }
                else
                {
                    // A value without a resource id shows its internal name, which is not
                    // localised.
                    displayValue = values[i].getInternalName();
                }

                // similar handling for the helper text / examples

                try
                {
                    // A missing example key appends the raw example id. A comma goes before each
                    // example but the first.
                    if(exampleId != null)
                    {
                        if(examples.length() > 0)
                            examples.append(", ");
                        examples.append(m_resources.getString(exampleId));
                    }
                }
                catch(MissingResourceException e)
                {
                    examples.append(exampleId);
                }

                // append this element to the display string

                display.append(displayValue);

                // A comma goes between values.
                if(i < (values.length - 1))
                {
                    display.append(", ");
                }
            }
        }

        display.append("</font><font color=black> ]</font>");

        // The examples line appears only when at least one value had example text.
        if(examples.length() > 0)
        {
            // add up to new line and append examples...

            display.append("<br><font color=green>");
            display.append(examples);
            display.append("</font>");
        }
        display.append("</body></html>");
        return display.toString();
    }

    //-----------------------------------------------------------------------------
        /**
            This method returns the active instance of the cell editor on behalf of the tree.

            @return                      reference to cell editor for this tree
            */
        public TreeCellEditor getCellEditor()
        {
            if(m_dynamicTreeCellEditor == null)
                m_dynamicTreeCellEditor = new DynamicTreeCellEditor(m_resources, this);
            return m_dynamicTreeCellEditor;
        }

    //-----------------------------------------------------------------------------
        /**
            This method returns, whether the tree node addressed by the specified
            path will be editable and can be edited.

            @param path                      reference to tree node to check
            @return                          true, if the specified tree is editable
            */
        public boolean isPathEditable(TreePath path)
        {
            // if whole tree is not editable, return the same.

            if(!super.isEditable())
                return false;

            DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
            IParamDescription param = (IParamDescription)node.getUserObject();

            // only leaf parameters are editable

            if(param.getType() != 4)
                return false;

            // disabled or invisible parameters will not be editable.

            if((!param.isEnabled()) || !param.isVisible())
                return false;

            // None parameters are not editable

            if(param.getSubType() == 0)
            {
                // Subtype 0 is logged with a stack trace for diagnosis and refused for editing.
                System.out.println("##### MTParameterTree.isPathEditable: ParameterSubTypeNone found");
                Exception e = new Exception();
                e.printStackTrace();

                return false;
            }

            return true;
        }

    //-----------------------------------------------------------------------------
        public void refresh(IParamDescription param)
        {
            // If the parameter is not found, the root is reported as changed instead.
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) ((DefaultTreeModel) this.getModel()).getRoot();
            DefaultMutableTreeNode node = findNode(param, root);
            ((TMTreeModel) this.getModel()).nodeChanged(node == null ? root : node);
        }

    //-----------------------------------------------------------------------------
    /* (non-Javadoc)
     * @see java.awt.event.MouseListener
     */
    public void mouseClicked(MouseEvent e) {
        // Repainting on each click lets the renderer apply the current parameter state.
        this.repaint();
    }

    //-----------------------------------------------------------------------------
    private DefaultMutableTreeNode findNode(IParamDescription param, DefaultMutableTreeNode root)
        {
            // This is a depth-first search that compares by identity and returns the first match,
            // or null if there is none.
            Enumeration enumeration = root.children();
            while(enumeration.hasMoreElements())
            {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumeration.nextElement();
                if(node.getUserObject() == param)
                    return node;

                if(node.children() != null)
                {
                    DefaultMutableTreeNode result = findNode(param, node);
                    if(result != null)
                        return result;
                }
            }
            return null;
        }
    /* (non-Javadoc)
     * @see java.awt.event.MouseListener
     */
    public void mousePressed(MouseEvent e) {
        // not used
    }

    //-----------------------------------------------------------------------------
    /* (non-Javadoc)
     * @see java.awt.event.MouseListener
     */
    public void mouseReleased(MouseEvent e) {
        // not used
    }

    //-----------------------------------------------------------------------------
    /* (non-Javadoc)
     * @see java.awt.event.MouseListener
     */
    public void mouseEntered(MouseEvent e) {
        // not used
    }

    //-----------------------------------------------------------------------------
    /* (non-Javadoc)
     * @see java.awt.event.MouseListener
     */
    public void mouseExited(MouseEvent e) {
        // not used
    }

}
