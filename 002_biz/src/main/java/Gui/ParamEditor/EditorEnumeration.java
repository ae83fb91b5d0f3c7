/*
 * Inline editor for an enumerated parameter: a panel with a label and a non-editable combo box
 * holding the parameter's ParamValue objects. _Renderer shows each item as localized text. Picking
 * an item writes its internal name through m_listener, and a rejected pick puts the parameter's
 * current index back into the combo. initialize saves the initial internal names for Escape and
 * rebuilds the label and items through localeChanged. Enter stops tree editing, and Escape
 * restores the saved values before stopping.
 */
package Gui.ParamEditor;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamValue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;

public class EditorEnumeration extends JPanel implements IParamEditor, KeyListener {
    JComboBox                   m_combo         = new JComboBox();
    private Box                 m_box           = Box.createHorizontalBox();
    private JLabel              m_label         = new JLabel();
    IParamDescription           m_param         = null;
    private _Renderer           m_renderer      = null;
    private JTree               m_tree          = null;
    /**
     * Internal names of every current value at initialize, or null if the parameter had none.
     */
    private String[]			m_initialValues	= null;

    /**
     * Renders a ParamValue as the bundle string for its resource id. A missing key shows the id
     * itself, and a null value shows empty text.
     */
    class _Renderer extends JLabel implements ListCellRenderer {
        private ResourceBundle m_resources;

        public _Renderer(ResourceBundle resources) {
            setOpaque(true);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);
            m_resources = resources;
        }

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            ParamValue mtValue = (ParamValue)value;
            // A combo without selection renders a null value, shown as no text.
            if (mtValue == null) {
                setText("");
                return(this);
            }
            String     id = mtValue.getResourceId();

            try {
                setText(m_resources.getString(id));
            } catch (MissingResourceException e) {
                setText(id);
            }

            return(this);
        }
    }

    /**
     * Writes only the selected item's internal name as a one-element selection.
     */
    private ActionListener m_listener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {

                String[] selection = new String[1];
                ParamValue item = (ParamValue)m_combo.getSelectedItem();
                		// to avoid an error if combo is editable and text is entered
				if(item == null){ 
					return;
				}
                selection[0] = item.getInternalName();
				try {
					m_param.setCurrentValues(selection,true);
				} catch (ParamException e) {
					System.out.println("could not set current value");
					// show the parameter's value again without triggering this listener
					m_combo.removeActionListener(this);
					int[] selIndices = m_param.getCurrentValueIndices();
					m_combo.setSelectedIndex((selIndices != null) ? selIndices[0] : -1);
					m_combo.addActionListener(this);
				}
            }
        };

    public EditorEnumeration() {
        add(m_box);
        m_box.add(m_label);
        m_box.add(m_combo);
        m_combo.setEditable(false);
    }

    /**
     * Keeps the panel at its preferred height and shifts it so it is centred on the requested
     * cell. For example, preferred height 30 and cell height 20 give y - (15.0 - 10) = y - 5.
     * height / 2 is integer division, so a height of 21 also counts as 10.
     */
    public void setBounds(int x, int y, int width, int height) {
        Dimension dim	= getPreferredSize();
		y	= (int)(y - ((dim.getHeight() / 2 - height / 2)));

        super.setBounds(x, y, width, (int)dim.getHeight());
    }

    public IParamEditor createClone() {
        return(this);
    }

    public JComponent getEditorComponent() {
        return(this);
    }

    /**
     * All current values are copied so Escape can restore a multi-value selection. With null
     * resources the label, items and selection are left as they were.
     */
    public void initialize(IParamDescription param, ResourceBundle resources, JTree tree) {
        m_param = param;
		ParamValue[] values	= param.getCurrentValues();
		
		m_initialValues	= (values == null) ? null : new String[values.length];
		
		for(int i = 0; ((values != null) && (i < values.length)); i++){
			m_initialValues[i]	=  values[i].getInternalName();
		}

        if (resources != null) {
            // Clearing the selection first makes localeChanged fall back to the parameter's
            // current index instead of an item left from an earlier session.
            m_combo.setSelectedIndex(-1);
            localeChanged(resources);
            int[] selIndices = param.getCurrentValueIndices();

            if (selIndices != null) {
                m_combo.setSelectedIndex(selIndices[0]);
            }
        }

        m_combo.requestFocus();
        // Removing first keeps repeated initialize calls from stacking the same key listener.
        m_combo.removeKeyListener(getKeyListener());
        m_combo.addKeyListener(getKeyListener());
        m_tree = tree;
    }

    public void deinitialize() {
    }

    public void addActionListener(ActionListener listener) {
        m_combo.addActionListener(listener);
    }

    /**
     * Requires m_param to be set. An existing combo selection is kept by index across the rebuild,
     * and only when there is none does the parameter's current index take its place.
     */
    public void localeChanged(ResourceBundle resources) {
        m_label.setText(resources.getString(m_param.getReadableNameResourceId()));

        // Note: disabling the listener below is necessary, as adding items to
        // the combo triggers a action because adding items also involves
        // selection.
        m_combo.removeActionListener(m_listener);

        int selection = m_combo.getSelectedIndex();

        if (selection == -1) {
            int[] selIndices = m_param.getCurrentValueIndices();
            if (selIndices != null) {
                selection = selIndices[0];
            }
        }

        m_combo.removeAllItems();
        // A new renderer is made so the items use the new bundle.
        m_renderer = new _Renderer(resources);
        m_combo.setRenderer(m_renderer);

        ParamValue[] possibleValues = m_param.getPossibleValues();

        if (possibleValues != null) {
            for (int i = 0; i < possibleValues.length; i++) {
                m_combo.addItem(possibleValues[i]);
            }
        }

        // Note: necessary here to assure correct selection
        m_combo.setSelectedIndex(selection);

        // Note: this enables the listener again.
        m_combo.addActionListener(m_listener);
    }

    public KeyListener getKeyListener() {
        return(this);
    }

    /**
     * Enter and Escape both end editing. Escape first writes the saved initial values back, but
     * only when some were recorded.
     */
    public void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            m_tree.stopEditing();
            evt.consume();
        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
			if(m_initialValues != null){
				try {
					m_param.setCurrentValues(m_initialValues,true);
				} catch (ParamException e) {
					System.out.println("cannot restore initial values of parameter " + m_param);
				}
			}else{
				System.out.println("cannot restore a null-selection");
			}
            
            m_tree.stopEditing();
            evt.consume();
        }
    }

    public void keyReleased(KeyEvent evt) {
    }

    public void keyTyped(KeyEvent evt) {
    }
}
