package Gui.MTSettings;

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

/**
 * <p>Title: MTWizardPanel</p>
 * <p>Description: Zeigt die Parameter einer bestimmten Eigenschaftsseite
 *  (Auswahl, Erscheinungsbild, ...) an</p>
 *
 */
public class MTWizardPanel extends JPanel {
    private IParamDescription m_paramRoot;
    private MTWizardPanel m_parentPanel;
    /**
     * Shared by all panels: the panel most recently built without a parent.
     */
    private static MTWizardPanel m_rootPanel = null;
    private MTPanel m_mtMainPanel;

    private MTTreeModel m_treeModel = null;
    private MTParameterTree m_tree = null;
    private DefaultMutableTreeNode m_currentTreeNodeParent = null;
    private ArrayList m_childPanes = null;

    /**
     * Instance initializers take the next counter value, so each panel gets its own id; the 27th
     * panel gets 26, which getId shows as "1a".
     */
    private int m_id = m_nInstances++;
    private static int m_nInstances = 0;

    /**
     * Verhindert das Aufklappen einer Baumzeile, deren Parameter disabled ist
     */
    private TreeWillExpandListener m_treeWillExpandListener = new TreeWillExpandListener() {
         public void treeWillCollapse(TreeExpansionEvent evt) {

         }

         public void treeWillExpand(TreeExpansionEvent evt) throws ExpandVetoException {
             DefaultMutableTreeNode node = (DefaultMutableTreeNode)evt.getPath().getLastPathComponent();
             IParamDescription param 	= (IParamDescription) node.getUserObject();

             // Disabled parameters cannot be expanded; the renderer also collapses disabled type 2
             // nodes.
             if (!param.isEnabled())
                 throw new ExpandVetoException(evt);
         }
     };


    public MTWizardPanel(IParamDescription param, MTWizardPanel parentPane,
                         MTPanel mtMainPanel) {
        m_paramRoot = param;
        m_parentPanel = parentPane;
        if (parentPane == null)
            m_rootPanel = this;
        m_mtMainPanel = mtMainPanel;
        setVisible(false);
    }

    public void setComponentsVisible(boolean bVisible) {
        for (int i = 0; i < getComponentCount(); i++)
            getComponent(i).setVisible(bVisible);
        setEnabled(bVisible);
    }

    /**
     * Speichert die Parameter dieses Panels in einer Datei
     * @param file die Datei
     * @throws IOException im Fehlerfall
     */
    public void dumpParameters(FileWriter file) throws IOException{
        m_paramRoot.dump(file);
    }

    /**
     * Refresht den angegebenen Parameter in dem Parameter-Baum
     * des Panels
     * @param param der Parameter
     */
    public void refresh(IParamDescription param) {
        if (m_tree != null)
            m_tree.refresh(param);
    }

    /**
     * Baut den Parameter-Baum des Panels neu auf.
     */
    public void onActivatePanel() {
        // Dropping the tree means the first node or leaf added builds a fresh tree and replaces
        // the panel contents.
        m_tree = null;
        m_treeModel = null;
        m_currentTreeNodeParent = null;

        try {
            Iterator iter = m_paramRoot.getSubParameters();
            while (iter.hasNext()) {
                IParamDescription subparam = (IParamDescription) iter.next();
                // Type 1 sub-parameters get no entry here; every other type goes through
                // addParameter.
                if (subparam.getType() != 1) {
                    addParameter(subparam);
                }
            }
        } catch (ParamException e) {
            // A ParamException stops the loop; what was added so far is kept and still activated.
            System.out.println("caught a ParamException: " + e.getMessage());
            e.printStackTrace();
        }

        if (m_tree != null)
            m_tree.onActivate();
        revalidate();
    }

    public MTWizardPanel getRootPanel() {
        return m_rootPanel;
    }

    /**
     * Getter für das nächste Pane, das seitens der >> Buttons des Wizards angezeigt werden muss.
     * Das nächste Panel ist das erste enabled Kind-Panel.
     * @return das nächste MatchedPanel bzw. null falls kein nächstes MatchedPanel existiert
     */
    public MTWizardPanel getNextMatchingPanel() {
        // The next panel is the first enabled child, in the order the children were added.
        if (m_childPanes == null)
            return null;

        Iterator iter = m_childPanes.iterator();
        while (iter.hasNext()) {
            MTWizardPanel pane = (MTWizardPanel)iter.next();
            if (pane.isEnabled())
                return pane;
        }
        return null;
    }

    public String getId() {
        return Integer.toHexString(m_id);
    }

    /**
     * Informiert das Panel, dass die Sprache geändert wurde
     * @param resources die neue Resourcendatei
     */
    public void localeChanged(ResourceBundle resources) {
        if (m_tree != null)
            m_tree.localeChanged(resources);
    }

    /**
     * Enabled state follows the root parameter, not the Swing flag set by setEnabled.
     */
    public boolean isEnabled() {
        return m_paramRoot.isEnabled();
    }

    public boolean hasParentPane() {
        return (m_parentPanel != null);
    }

    public boolean hasChildren() {
        return (m_childPanes != null);
    }

    public void addChildPane(MTWizardPanel pane) {
        if (m_childPanes == null)
            m_childPanes = new ArrayList();
        m_childPanes.add(pane);
    }

    /**
     * Fügt einen Parameter zum Panel hinzu
     * @param param der hinzuzufügende Parameter
     * @throws ParamException im Fehlerfall
     */
    public void addParameter(IParamDescription param) throws ParamException {
        int type = param.getType();
        switch (type) {
        case 4:
            addParameterLeaf(param);
            break;
        case 2:
            addParameterNode(param);
            break;
        case 3:
            addParameterTest(param);
            break;
        default:
            throw new ParamException("unknown typeid of MTParameter found: typeid = "+type);
        }
    }

    /**
     * Beendet eine laufende Bearbeitung im Parameter-Baum
     */
    public void stopEditing() {
        // A panel with no node or leaf added since the last activation has no tree to stop.
        if (m_tree != null && m_tree.isEditing()) m_tree.stopEditing();
    }

    /**
     * Erzeugt den Parameter-Baum
     * @throws ParamException im Fehlerfall
     */
    private void createTree() throws ParamException {
        m_currentTreeNodeParent = new DefaultMutableTreeNode(new ParamTreeNode(
                true, true, "MTParameter - Root"));

        m_treeModel = new MTTreeModel(m_currentTreeNodeParent);
        m_tree = new MTParameterTree(m_treeModel, m_mtMainPanel.getResourceBundle());

        // Each activation builds a new tree, so the listener is attached once per tree.
        m_tree.addTreeWillExpandListener(m_treeWillExpandListener);

        removeAll();
        // A 1x1 grid makes the scroller fill the whole panel.
        setLayout(new GridLayout(1, 1));

        m_tree.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        // Wir machen den Panel scrollbar
        JScrollPane scroller = new JScrollPane();
        scroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
        scroller.getViewport().add(m_tree);

        add(scroller);
    }

    /**
     * Erzeugt einen Knoten des Baums und fügt ihn ein
     * @param param der hinzuzufügende Parameter
     * @throws ParamException im Fehlerfall
     */
    private void addParameterNode(IParamDescription param) throws ParamException {
        if (m_tree == null)
            createTree();

        DefaultMutableTreeNode node = new DefaultMutableTreeNode(param, true);
        // m_currentTreeNodeParent is the insertion point: it moves to the new node while its
        // sub-parameters are visualized, then is restored so following siblings land beside it. If
        // visualizeData throws, it stays moved until the next activation resets it.
        m_treeModel.insertNodeInto(node, m_currentTreeNodeParent, m_currentTreeNodeParent.getChildCount());
        DefaultMutableTreeNode parent = m_currentTreeNodeParent;
        m_currentTreeNodeParent = node;
        for (Iterator iter = param.getSubParameters(); iter.hasNext();) {
            IParamDescription subparam = (IParamDescription) iter.next();
            m_mtMainPanel.visualizeData(this,subparam);
        }

        m_currentTreeNodeParent = parent;
    }
    /**
     * Fügt einen Test in das Panel ein
     * @param param der Testparameter
     * @throws ParamException im Fehlerfall
     */
    private void addParameterTest(IParamDescription param) throws ParamException {
        // A test adds no tree node of its own; its sub-parameters are passed to visualizeData with
        // the insertion point unchanged.
        for (Iterator iter = param.getSubParameters(); iter.hasNext();) {
            IParamDescription subparam = (IParamDescription) iter.next();
            m_mtMainPanel.visualizeData(this, subparam);
        }
    }

    /**
     * Erzeugt ein Blatt im Baum und fügt es ein
     * @param param der hinzuzufügende Parameter
     * @throws ParamException im Fehlerfall
     */
    private void addParameterLeaf(IParamDescription param) throws ParamException {
        // Invisible leaves are skipped before the tree is built, so a panel holding only such
        // leaves creates no tree.
        if (!param.isVisible())
            return;

        // Prüfen NUR BEI EINGESCHALTETEN PARAMETERN
        if (param.isEnabled())
            param.checkConstraints();

        // A failed constraint check on an enabled leaf throws before the tree is built or the leaf
        // inserted.
        if (m_tree == null)
            createTree();

        DefaultMutableTreeNode node = new DefaultMutableTreeNode(param);
        m_treeModel.insertNodeInto(node, m_currentTreeNodeParent, m_currentTreeNodeParent.getChildCount());
    }
}
