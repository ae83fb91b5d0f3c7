/*
 * Draws one row of the parameter tree, taking its text from the tree's convertValueToText. For
 * subtype 1 parameters the bracketed value part is cut out and a true or false leaf icon is shown
 * instead. Border, icon, enabled state and colours are then set on the renderer itself, which is
 * returned. Disabled parameters are painted grey, and the type 2 nodes among them are collapsed.
 */
package Gui.MTSettings;

import BO.ParamManager.IParamDescription;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * <p>Title: MTTreeCellRenderer</p>
 * <p>Description: Zeichnet einen Eintrag des Parameterbaums</p>
 *
 */
public class MTTreeCellRenderer extends DefaultTreeCellRenderer {

    
    
    /**
     * These match exactly the markers that MTParameterTree.getDisplayString puts around the value
     * list, so the cut below works only while the two stay in step.
     */
    private final String begval = "[ </font><font color=blue>";
    private final String endval = "</font><font color=black> ]";
    private final int endlen          = endval.length();
    

    
    public MTTreeCellRenderer() {
    }

    /**
     * Gibt die Komponente zurück, die den Eintrag zeichnet
     * @param tree der Baum
     * @param value der Wert
     * @param sel ist Eintrag ausgewählt?
     * @param expanded ist Eintrag aufgeklappt?
     * @param leaf ist Eintrag Blatt?
     * @param row die Zeile
     * @param hasFocus hat Eintrag den Fokus?
     * @return die Komponente
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                                                  boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
        IParamDescription param = (IParamDescription) node.getUserObject();
        String stringValue = tree.convertValueToText(value, sel,
                expanded, leaf, row, hasFocus);

        // boolesche Parameter: Wert als Icon statt als Text anzeigen
        if (param.getSubType() == 1) {
            // Example: "Name [ </font><font color=blue>true</font><font color=black> ]</font>..."
            // becomes "Name </font>...". If either marker is missing, the text is left whole.
            int begpos=stringValue.indexOf(begval);
            int endpos=stringValue.indexOf(endval);
            if (begpos >= 0 && endpos >= 0)
                stringValue=stringValue.substring(0,begpos)+stringValue.substring(endpos+endlen);

            // Reads only the first current value and expects at least one. Any internal name other
            // than true, in any letter case, gives the false icon.
            if ( "true".equalsIgnoreCase( param.getCurrentValues() [ 0 ].getInternalName() ) )
            {
                setLeafIcon(new ImageIcon("images/mtTrue.gif"));
            }
            else {
                setLeafIcon(new ImageIcon("images/mtFalse.gif"));
            }
        }
        else
          setLeafIcon(null);


        // These are protected fields of DefaultTreeCellRenderer, and its paint code reads them for
        // the focus border and the selected background.
        this.hasFocus=hasFocus;
        this.selected=sel;
        // Umrandung ermitteln
               setBorderSelectionColor(new Color(0, 0, 128));
               setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
               setComponentOrientation(tree.getComponentOrientation());

               setText(stringValue);
                 // JTextArea(String) leaves its rows property at 0, so the tree's row height is
                 // set to 0. JTree takes a height of 0 or less as a request to ask the renderer
                 // for each row's own height.
                 JTextArea area = new JTextArea(stringValue);
                 int anzahlz = area.getRows();
                 tree.setRowHeight(20 * anzahlz);

               // The icon follows the row kind: leaves get the leaf icon, which is null unless the
               // subtype is 1, and other rows get the open or closed icon by expansion.
               if (!tree.isEnabled()) {
                       setEnabled(false);
                       setDisabledIcon(leaf ?
                                                         getLeafIcon() : expanded ?
                                                         getOpenIcon() : getClosedIcon());
               }
               else {
                      setEnabled(true);
                      setIcon(leaf ?
                                             getLeafIcon() : expanded ? getOpenIcon() :
                                             getClosedIcon());
              }

              // This runs on every paint, so a disabled type 2 node is folded again even after it
              // was opened. Disabled rows only get grey text; their background is left unchanged.
              if(!param.isEnabled()) {
                  if(param.getType()==2) {
                      tree.collapsePath(new TreePath(node.getPath()));
                  }
                  setForeground(java.awt.Color.gray);
              }
              else {
                  setForeground(sel ? textSelectionColor : textNonSelectionColor);
                  setBackground(sel ? backgroundSelectionColor : backgroundNonSelectionColor);
              }
        return this;
    }
   
}
