package Gui.TMSettings;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.ParamBoolean;
import BO.ParamManager.ParamFile;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

//-----------------------------------------------------------------------------
/**
    This class implements a renderer for the cell of a tree node.

    Boolean parameters are shown with a true/false icon instead of
    their value text; disabled parameters are shown in gray.
    */
public class TMTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * These must match the markup getDisplayString() builds for a single value of "true" or
     * "false". Any other values leave the text unchanged and show no icon.
     */
    private final String strue  = "[ </font><font color=blue>true</font><font color=black> ]" ;
    private final String sfalse = "[ </font><font color=blue>false</font><font color=black> ]";
    private final int  strueLen = strue.length() ;
    private final int  sfalseLen = sfalse.length();

    /**
        This method returns a component to be displayed similar to a
        label, but containing the value and icon of the TM parameter's
        label.
        _______________________________
        |[+]icon actual value         |
        |_____________________________|

        @param tree                      tree this node is contained into
        @param value                     tree node to render
        @param sel                       whether this node is selected
        @param expanded                  whether this node is expanded
        @param leaf                      whether this node is a leaf
        @param row                       display row this node is displayed at
        @param hasFocus                  whether this node has the focus
        @return                          reference to actual component
        */
    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean sel, boolean expanded, boolean leaf,
                                                  int row,     boolean hasFocus)
    {
        // The renderer instance is reused for every row, so the leaf icon is reset each time.
        // Otherwise a boolean icon would carry over to the next leaf.
        setLeafIcon(null);

        // get the display text of the node

        String stringValue = tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus);

        if(value instanceof DefaultMutableTreeNode)
        {
            if(((DefaultMutableTreeNode)value).getUserObject() instanceof ParamBoolean )
            {
                // replace the boolean value text by an icon

                int posTf = stringValue.indexOf(sfalse);
                // The value markup is cut out of the string. For example, "Name [ …false… ]" keeps
                // "Name " plus whatever follows the match.
                if (posTf >= 0){
                    stringValue = stringValue.substring(0, posTf) + stringValue.substring(posTf + sfalseLen, stringValue.length());
                    // The image path is resolved against the working directory.
                    setLeafIcon(new ImageIcon("images/mtFalse.gif"));
                }
                else
                {
                    int posTt = stringValue.indexOf(strue);
                    if (posTt >= 0){
                        stringValue = stringValue.substring(0, posTt) + stringValue.substring(posTt + strueLen, stringValue.length());
                        setLeafIcon(new ImageIcon("images/mtTrue.gif"));
                    }
                }

                setText(stringValue);
            }
            else
                if( ((DefaultMutableTreeNode)value).getUserObject() instanceof ParamFile )
                    setText(stringValue);
                else
                    setText(stringValue);
        }
        // This field of DefaultTreeCellRenderer controls whether the focus border is painted.
        this.hasFocus = hasFocus;
        this.selected = sel;
        setBorderSelectionColor(new Color(0, 0, 128));
        if(tree.isEnabled())
        {
            setEnabled(true);
            setIcon( leaf ? getLeafIcon() : expanded ? getOpenIcon() : getClosedIcon() );
        }
        else
        {
            setEnabled(false);
            setDisabledIcon(leaf ? getLeafIcon() : expanded ? getOpenIcon()
                                                            : getClosedIcon());
        }
        setComponentOrientation(tree.getComponentOrientation());

        // Every rendered value is taken to be a DefaultMutableTreeNode holding an
        // IParamDescription, whatever the instanceof test above found.
        IParamDescription param = (IParamDescription) ((DefaultMutableTreeNode) value).getUserObject();

        if(!param.isEnabled())
        {
            // A disabled type-2 parameter is collapsed while it is rendered. TMWizardPanel also
            // vetoes its expansion.
            if(((IParamDescription) ((DefaultMutableTreeNode) value).getUserObject()).getType() == 2)
                tree.collapsePath(new TreePath(((DefaultMutableTreeNode) value).getPath()));

            setForeground(  Color.gray);
        }
        else
        {
            // Enabled rows reset their colours because the shared renderer may still carry the
            // gray of an earlier row.
            setForeground(sel ? textSelectionColor : textNonSelectionColor );
            setBackground(sel ? backgroundSelectionColor : backgroundNonSelectionColor);
        }
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        invalidate();
        return this;
    }
}
