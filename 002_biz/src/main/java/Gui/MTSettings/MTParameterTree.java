package Gui.MTSettings;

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
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * <p>Title: MTParameterTree</p>
 * <p>Description: Dieser Baum zeigt einen Parametersatz an.</p>
 */
public class MTParameterTree extends JTree implements MouseListener {
    private ResourceBundle m_resources;
    private DynamicTreeCellEditor m_dynamicTreeCellEditor = null;

    /**
     * Konstruktor
     * @param model das Modell mit den Daten des Baums
     * @param resources die Ressourcen
     */
    public MTParameterTree(TreeModel model, ResourceBundle resources) {
        super(model);
        // Together with isFixedRowHeight returning false, multi-line HTML rows are not cut to one
        // height.
        setRowHeight(-1); // variable Zeilenhöhe
        setRootVisible(false); // die Wurzel ist unsichtbar
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        setShowsRootHandles(true); // Der Baum kann zugeklappt werden
        setEditable(true); // Der Baum kann editierbar sein
        m_resources = resources; // Resourcendatei setzen

        m_dynamicTreeCellEditor = new DynamicTreeCellEditor(m_resources, this);
        // Wir verwenden unseren eigenen Editor
        setCellEditor(m_dynamicTreeCellEditor);
        // Wir verwenden unseren eigenen Renderer
        setCellRenderer(new MTTreeCellRenderer());
        addMouseListener(this);
    }

    /**
     * The root is hidden, so expanding it is what makes the top-level entries show after the panel
     * rebuilds the tree.
     */
    public void onActivate() {
        //expand the root in any case
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) ( (DefaultTreeModel) getModel()).
                                          getRoot();
        if (rootNode != null) {
            TreePath path = new TreePath( ( (DefaultTreeModel) getModel()).
                                         getPathToRoot(rootNode));
            setExpandedState(path, true);
            //if the root has only 1 child its expanded too
            if(rootNode.getChildCount()==1) {
                // A lone top-level entry is opened as well so its children are visible at once.
                TreeNode firstChild=rootNode.getChildAt(0);
                path=new TreePath(( (DefaultTreeModel) getModel()).
                                  getPathToRoot(firstChild));
                setExpandedState(path, true);
            }
        }
    }

    /**
     * Informiert den Baum, dass die Sprache geändert wurde
     * @param resources die neue Resourcendatei
     */
    public void localeChanged(ResourceBundle resources) {
        m_resources = resources;

        if (m_dynamicTreeCellEditor != null)
            m_dynamicTreeCellEditor.localeChanged(m_resources);
        // Makes every row render again with texts from the new bundle.
        updateUI();
    }

    /**
     * Teilt dem Baum mit, dass die Einträge nicht dieselbe Höhe haben sollen.
     * @return false
     */
    public boolean isFixedRowHeight() {
        return false;
    }

    /**
     * Wandelt ein Element des Baums in einen String um.
     * @param value der Wert des Eintrags
     * @param selected ist Eintrag ausgewählt?
     * @param expanded ist Eintrag expanded?
     * @param leaf ist Eintrag ein leaf?
     * @param row die Zeile
     * @param hasFocus hat Eintrag den Fokus?
     * @return der umgewandelte String
     */
    public String convertValueToText(Object value, boolean selected, boolean
                                     expanded, boolean leaf, int row, boolean
                                     hasFocus) {
        // Text without a colon is taken as a resource key; a missing key or absent bundle falls
        // back to the default text. Text with a colon must come from a DefaultMutableTreeNode
        // whose user object is an IParamDescription, or the casts fail.
        String val = value.toString();
        int separator = val.indexOf(':');
        if (separator == -1) { 
            try {
                if (m_resources != null)
                    return m_resources.getString(val);
            } catch (MissingResourceException e) {
            }
        return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
        }
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        IParamDescription param = (IParamDescription) node.getUserObject();

        return getDisplayString(param);
    }

    /**
     * Builds one HTML line "name [ values ]", plus a green second line of examples, e.g. two
     * values with examples give "A, B" in the brackets and "exA, exB" below. A name key missing from
     * the bundle shows the key itself. Without a bundle only the name key is returned.
     */
    public String getDisplayString(IParamDescription param) {
        if (m_resources == null)
            return param.getReadableNameResourceId();
        String paramNameId = param.getReadableNameResourceId();
        ParamValue[] values = param.getCurrentValues();
        StringBuffer display = new StringBuffer(
                "<html><body><font face=sans-serif size=3><font color=black>");
        StringBuffer examples=new StringBuffer();
        try {
            display.append(m_resources.getString(paramNameId));
        } catch (MissingResourceException e) {
            display.append(paramNameId);
        }
        // MTTreeCellRenderer finds the value section by the exact markup appended here and at the
        // closing bracket; change both together.
        display.append(" [ ");

        // Indeterminate parameters return early and show no examples.
        if(param.isDisplayIndeterminate()) {
            display.append("</font><font color=gray><I>");
            try {
                display.append(m_resources.getString("IDS_INDETERMINATE"));
            } catch (MissingResourceException e) {
                display.append("indeterminate");
            }
            display.append("</I></font><font color=black> ]</font>");
            display.append("</font></body></html>");
            return display.toString();
        }
        display.append("</font><font color=blue>");
        // Parameters without current values show a placeholder chosen by name id, "?" for all
        // others.
        if(values == null) {
            if(paramNameId.equals("IDS_ENGINE_HOST")) {
                try {
                    display.append("("+m_resources.getString("IDS_NOT_AVAILABLE")+")");
                } catch (MissingResourceException e) {
                    display.append("(Not Available)");
                }
            }
            else if(paramNameId.equals("IDS_CUSTOMER_SETTING") ||
                    paramNameId.equals("IDS_PRODUCT_SETTING")) {
                try {
                    display.append(m_resources.getString("IDS_NONE"));
                } catch (MissingResourceException e) {
                    display.append("none");
                }
            }
            else
                display.append("?");
        }
        else {
            for (int i = 0; i < values.length; i++) {
                String resourceId=values[i].getResourceId();
                String exampleId=values[i].getExample();
                StringBuffer sb=new StringBuffer();
                String displayValue=null;
                if (resourceId != null) {
                    // The HTML wrapper is removed so the bare key can be looked up; the
                    // surrounding HTML comes from this method.
                    if (resourceId.startsWith("<html><body>")) {
                        resourceId = resourceId.substring(
                                "<html><body>".length());
                    }
                    if (resourceId.endsWith("</body></html>")) {
                        resourceId = resourceId.substring(0,resourceId.length() -
                                                          "</body></html>".length());
                    }

                    try {
                        sb.append(m_resources.getString(resourceId));
                    } catch (MissingResourceException e) {
                        sb.append(resourceId);
                    }
                }
                else {
                    // Values without a resource id show their internal name.
                    sb.append(values[i].getInternalName());
                }
                displayValue=sb.toString();
                try {
                    if(exampleId!=null) {
                        if(examples.length()>0)
                            examples.append(", ");
                        examples.append(m_resources.getString(exampleId));
                    }
                } catch (MissingResourceException e) {
                    examples.append(exampleId);
                }

                display.append(displayValue);
                if (i < values.length - 1) {
                    display.append(", ");
                }
            }
        }
        display.append("</font><font color=black> ]</font>");
        if(examples.length()>0) {
            display.append("<br><font color=green>");
            display.append(examples.toString());
            display.append("</font>");
        }
        display.append("</font></body></html>");
        return display.toString();
    }

    /**
     * Gibt den Editor für die Baumeinträge zurück
     * @return der Editor
     */
    public TreeCellEditor getCellEditor() {
        // Recreated here if missing so the tree never hands out a null editor.
        if (m_dynamicTreeCellEditor == null)
            m_dynamicTreeCellEditor = new DynamicTreeCellEditor(m_resources, this);
        return m_dynamicTreeCellEditor;
    }

    /**
     * Gibt zurück, ob ein Element des Baums verändert werden kann
     * @param path der Pfad
     * @return das Ergebnis
     */
    public boolean isPathEditable(TreePath path) {
        if (!super.isEditable())
            return false;

        // Only type 4 parameters, which the wizard panel inserts as leaves, can be edited, and
        // only while enabled and visible.
        DefaultMutableTreeNode node= (DefaultMutableTreeNode)path.getLastPathComponent();
        IParamDescription param= (IParamDescription)node.getUserObject();

        // nur Blätter sind editierbar
        if (param.getType() != 4)
            return false;

        if (param.isEnabled() && param.isVisible()) {
            // Subtype 0 is logged with a stack trace and refused.
            if(param.getSubType()==0) {
                System.out.println("##### MTParameterTree.isPathEditable: ParameterSubTypeNone found");
                Exception e=new Exception();
                e.printStackTrace();
                return false;
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Refresht den angegebenen Parameter
     * @param param der Parameter
     */
    public void refresh(IParamDescription param) {
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) ( (DefaultTreeModel) getModel()).
                                          getRoot();
        // Nodes are matched by identity of the user object, depth first; if the parameter is not
        // found the root is reported as changed. The model must be an MTTreeModel.
        DefaultMutableTreeNode node = findNode(param, rootNode);

        ( (MTTreeModel) getModel()).nodeChanged(node == null ? rootNode : node);
    }

    /**
     * Sucht den Baumeintrag des angegebenen Parameters
     * @param param der Parameter
     * @param startNode die Wurzel des Teilbaums, unter dem gesucht werden soll
     * @return der Baumeintrag
     */
    private DefaultMutableTreeNode findNode(IParamDescription param, DefaultMutableTreeNode startNode) {
        Enumeration childen = startNode.children();
        while (childen.hasMoreElements()) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) childen.nextElement();
            if (child.getUserObject() == param)
                return child;
            else {
                if(child.children()!=null) {
                    DefaultMutableTreeNode foundNode=findNode(param, child);

                    if (foundNode != null)
                        return foundNode;
                }
            }
        }
        return null;
    }

      /**
       * Repaints after clicks and presses so rows redraw.
       */
      public void mouseClicked(MouseEvent e) {
          repaint();
      }

      public void mousePressed(MouseEvent e) {
          repaint();
      }
    public void mouseReleased(MouseEvent e) {
    }

      public void mouseEntered(MouseEvent e) {
      }

      public void mouseExited(MouseEvent e) {
      }
}
