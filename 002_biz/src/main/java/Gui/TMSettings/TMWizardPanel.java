package Gui.TMSettings;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamTreeNode;

import java.awt.GridLayout;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.ExpandVetoException;

//-----------------------------------------------------------------------------
/**
    This class subclasses a JPanel that contains a tree control showing
    the subparameters of a TargetMonitor parameter node.

    Each element of the tree holds an IParamDescription as its user object.
    */
public class TMWizardPanel extends JPanel
{
    private IParamDescription     m_paramRoot;               // root parameter of this panel
    private TMWizardPanel         m_parentPanel;             // parent MTTree panel
    private TMPanel               m_mtMainPanel;        // referemce to main panel
    private TMTreeModel           m_treeModel = null;
    private TMParameterTree       m_tree = null;
    private DefaultMutableTreeNode m_currentTreeNodeParent = null;
    private ArrayList              m_childPanes = null;
    private int                    m_id;                     // internal id of panel
    /**
     * This counter is shared by all panels, so ids follow creation order and are never reused.
     */
    private static int             m_nInstances = 0;

//-----------------------------------------------------------------------------
    public TMWizardPanel(IParamDescription param, TMWizardPanel parentPane, TMPanel mtMainPanel)
    {
        m_id = m_nInstances++;
        m_paramRoot = param;
        m_parentPanel = parentPane;
        m_mtMainPanel = mtMainPanel;
        setVisible(false);
    }
//-----------------------------------------------------------------------------
    /**
        This method shows or hides all components contained
        in this container.

        @param bVisible                   true: show all contained components
    */
    public void setVisible(boolean bVisible)
    {
        // Only the contained components are shown or hidden. At construction there are none yet.
        for(int i=0 ; i < this.getComponentCount() ; i++)
            this.getComponent(i).setVisible(bVisible);
    }

//-----------------------------------------------------------------------------
    public void dumpParameters(FileWriter file) throws IOException
    {
        m_paramRoot.dump(file);
    }

//-----------------------------------------------------------------------------
    public void refresh(IParamDescription param)
    {
        if(m_tree != null)
            m_tree.refresh(param);
    }

//-----------------------------------------------------------------------------
    /**
        This method is called, when this panel is activated.
        */
    public void onActivatePanel()
    {
        // rebuild the tree from the subparameters of the root parameter.

        m_tree = null;
        // The tree is rebuilt on every activation. It is created lazily by the first node or leaf
        // that is added, so m_tree stays null if nothing is added.
        m_treeModel = null;
        m_currentTreeNodeParent = null;

        try
        {
            Iterator iter = m_paramRoot.getSubParameters();
            while(iter.hasNext())
            {
                IParamDescription subparam = (IParamDescription) iter.next();
                // Type-1 subparameters are skipped. A ParamException ends the loop, so any
                // remaining subparameters are not added.
                if ( subparam.getType() != 1 ){
                    addParameter(subparam);
                } 
            }
        } catch (ParamException e) {
            System.out.println("caught a ParamException: " + e.getMessage());
            e.printStackTrace();
        }

        // The hidden root must be expanded, or no rows would show.
        if(m_tree != null)
            m_tree.onActivate();
        this.revalidate();
    }

//-----------------------------------------------------------------------------
    /**
        Returns the parent panel if bNext is false, otherwise the first
        enabled child panel.
        returns null, if such a panel does not exist

        */
    public TMWizardPanel getNextMatchingPanel(boolean bNext)
    {
        // false gives the parent, which is null for a top panel. true gives the first enabled
        // child in the order the children were added.
        if(bNext == false)
        {
            return m_parentPanel;
        }

        if(m_childPanes == null)    // no children
        {
            return null;
        }

        Iterator iter = m_childPanes.iterator();
        while(iter.hasNext())
        {
            TMWizardPanel pane = (TMWizardPanel)iter.next();
            if(pane.isEnabled())
            {
                return pane;
            }
        }
        return null;  // no next pane found;
    }

//-----------------------------------------------------------------------------
    public String getId()
    {
        // For example, id 26 gives "1a".
        return Integer.toHexString(m_id);
    }


//-----------------------------------------------------------------------------
    /**
        This method is called, whenever the language of the GUI is
        changed.

        @param resources                 reference to new resource bundle
        */
    public void localeChanged(ResourceBundle resources)
    {
        if(m_tree != null)
            m_tree.localeChanged(resources);
    }

    public boolean isEnabled()
    {
        // The panel's enabled state follows its root parameter, and getNextMatchingPanel() relies
        // on it.
        return m_paramRoot.isEnabled();
    }

//-----------------------------------------------------------------------------
    /**
        This method is called to check, whether this panel has a pointer to the parent panel
        */
    public boolean hasParentPane()
    {
        return m_parentPanel != null;
    }

//-----------------------------------------------------------------------------
    /**
        This method is called to check, whether this panel has children panels
        */
    public boolean hasChildren()
    {
        // This is true once any child has been added. The child itself may be disabled.
        return m_childPanes != null;
    }

    //-----------------------------------------------------------------------------
    /**
        This method adds a child to this panel

        @param pane     child pane
        */
    public void addChildPane(TMWizardPanel pane)
    {
        if(m_childPanes == null)
            m_childPanes = new ArrayList();
        m_childPanes.add(pane);
    }

//-----------------------------------------------------------------------------
    /**
        This method adds one parameter to the tree below the current node.

        Node parameters are added as tree node (with the parameter as
        userObject()) together with their subparameters. For test parameters
        only the subparameters are added. Leaf parameters are added as
        leaf nodes.

        @param param                     parameter to add to the tree node
        @throws ParamException           if the type of the parameter is unknown
        */
    public void addParameter(IParamDescription param) throws ParamException
    {
        // Types 2, 3 and 4 map to node, test and leaf. Any other type throws.
        int type = param.getType();

        switch(type)
        {
            case 2:
            {
                addParameterNode(param);
                break;
            }
            case 3:
            {
                addParameterTest(param);
                break;
            }
            case 4:
            {
                addParameterLeaf(param);
                break;
            }
            default:
            {
                throw new ParamException("unknown typeid of MTParameter found: typeid = " + type);
            }
        }

    }

//-----------------------------------------------------------------------------
    /**
        This method stops editing on the tree this panel is connected to.
        */
    public void stopEditing()
    {
        if(m_tree != null && m_tree.isEditing())
            m_tree.stopEditing();
    }

//-----------------------------------------------------------------------------
    /**
        This method creates and sets up a new parameter tree
        attached to this panel.

        It first creates the root node of the tree, which is left invisible.
        Then it assigns a model to the tree and finally puts a scrollable
        view port around the tree.
        */
    private void createTree() throws ParamException
    {
        // set up JTree control

        m_currentTreeNodeParent = new DefaultMutableTreeNode(new ParamTreeNode(true, true, "TMParameter - Root"));
        // The root holds a ParamTreeNode and stays hidden in the tree.
        m_treeModel = new TMTreeModel(m_currentTreeNodeParent);
        m_tree = new TMParameterTree(m_treeModel, m_mtMainPanel.getResourceBundle());
        // Disabled parameters cannot be expanded, because this listener vetoes it.
        m_tree.addTreeWillExpandListener(m_treeWillExpandListener);

        // put the tree into a scroll pane filling the panel

        this.removeAll();
        // removeAll() above clears any earlier content before the scroller fills the whole panel.
        this.setLayout(new GridLayout(1,  1));
        m_tree.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JScrollPane scroller = new JScrollPane();
        // The whole viewport is repainted on scroll instead of its contents being copied.
        scroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
        scroller.getViewport().add(m_tree);
        this.add(scroller);
    }

//-----------------------------------------------------------------------------
    /**
        This method adds a node parameter to the tree (as a child node
        to the current node) and then visualizes all its subparameters
        below that node.

        @param param                     parameter to be added
        */
    private void addParameterNode(IParamDescription param) throws ParamException
    {
        // The tree is created only when there is something to show.
        if(m_tree == null)
            createTree();

        // Add parameter to tree and use it as new parent node for subsequent children

        DefaultMutableTreeNode node = new DefaultMutableTreeNode(param, true);
        // Appending at the end keeps the order of the subparameters.
        m_treeModel.insertNodeInto(node, m_currentTreeNodeParent, m_currentTreeNodeParent.getChildCount());
        // The current parent is switched to the new node while its subparameters are visualised,
        // and it is restored afterwards. Nested entries land under this node and later siblings
        // under the original parent. If an exception is thrown, the restore is skipped until
        // onActivatePanel() resets it.
        DefaultMutableTreeNode parent = m_currentTreeNodeParent;
        m_currentTreeNodeParent = node;

        // process all subparameters

        Iterator iter = param.getSubParameters();
        while(iter.hasNext())
        {
            IParamDescription subparam = (IParamDescription) iter.next();
            m_mtMainPanel.visualizeData(this, subparam);
        }

        m_currentTreeNodeParent = parent;
    }

//-----------------------------------------------------------------------------
    /**
        This method just adds subparameters to the tree directly and
        omits creating a parent node containing the current parameters
        data.

        @param param                     test parameter to add to the tree
        */
    private void addParameterTest(IParamDescription param) throws ParamException
    {
        // A test parameter adds no node of its own, so its subparameters go under the current
        // parent.
        Iterator iter = param.getSubParameters();
        while(iter.hasNext())
        {
            IParamDescription subparam = (IParamDescription) iter.next();
            m_mtMainPanel.visualizeData(this, subparam);
        }
    }

//-----------------------------------------------------------------------------
    /**
        This method adds a visible leaf parameter to the tree. Enabled
        parameters get their constraints checked first.

        @param param                     parameter to add to the tree node
        */
    private void addParameterLeaf(IParamDescription param) throws ParamException
    {
        // invisible parameters are not shown; enabled ones are validated first.
        if(!param.isVisible())
            return;

        // A failing constraint check throws before the node is inserted.
        if(param.isEnabled())
            param.checkConstraints();

        if(m_tree == null)
            createTree();

        DefaultMutableTreeNode node = new DefaultMutableTreeNode(param);
        m_treeModel.insertNodeInto(node, m_currentTreeNodeParent, m_currentTreeNodeParent.getChildCount());
    }

    private TreeWillExpandListener m_treeWillExpandListener = new TreeWillExpandListener()
    {
        public void treeWillCollapse(TreeExpansionEvent evt)
        {
        }

        public void treeWillExpand(TreeExpansionEvent evt) throws ExpandVetoException
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) evt.getPath().getLastPathComponent();
            IParamDescription param  = (IParamDescription) node.getUserObject();
            // A disabled parameter cannot be expanded.
            if(!param.isEnabled())  throw new ExpandVetoException(evt);
        }
    };
}
