/*
 * Check box that edits a boolean parameter inside a JTree. initialize binds the parameter and
 * tree, records the initial value, syncs the box and shows it. setVisible then installs the
 * editor's key listener on the tree and this box as its own mouse listener, and hiding removes
 * both. Space and mouse release write "true" or "false" from the box state to the parameter and
 * check constraints, Enter stops tree editing, and Escape restores the recorded value. m_bNewParam
 * and m_bPressedF2 decide whether the first mouse release after initialize is ignored.
 */
package Gui.ParamEditor;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamValue;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class EditorBoolean extends JCheckBox implements IParamEditor, KeyListener, CellEditorListener, MouseListener {
    private IParamDescription m_param                    = null;
    private JTree             m_tree                     = null;
    /**
     * These flags stop the same listener from being added twice across repeated setVisible(true)
     * calls.
     */
    private boolean           m_bKeyListenerInstalled    = false;
    private boolean           m_bMouseListenerInstalled  = false;
    private String            m_initialValue;
    /**
     * When set, the next mouse release flips the box back and does not write to the parameter. It
     * is set by initialize unless F2 came first, and cleared by space, F2 or that release.
     */
    private boolean m_bNewParam    = false;
    private boolean m_bPressedF2   = false;

    public EditorBoolean() {
        setVisible(false);
    }

    /**
     * The constructor calls this while m_param is null, so only the plain visibility change
     * happens then. The key listener comes from the parameter's editor, not necessarily from this
     * box. A ParamException skips listener handling but still applies the visibility.
     */
    public void setVisible(boolean bVisible) {
        if (m_param != null) {
            try {
                KeyListener keyListener = m_param.getEditor().getKeyListener();

                if (bVisible) {
                    if (keyListener != null) {

                        if (m_bKeyListenerInstalled == false) {
                            m_bKeyListenerInstalled = true;
                            m_tree.addKeyListener(keyListener);
                        }
                    }

                    if (m_bMouseListenerInstalled == false) {
                        addMouseListener(this);
                        m_bMouseListenerInstalled = true;
                    }
                } else {
                    if (bVisible == false) {
                        if (keyListener != null) {
                            m_bKeyListenerInstalled = false;
                            // Removing a listener that is not registered does nothing in AWT, so
                            // this does not depend on the flag.
                            m_tree.removeKeyListener(keyListener);
                        }

                        if (m_bMouseListenerInstalled == true) {
                            removeMouseListener(this);
                            m_bMouseListenerInstalled = false;
                        }
                    }
                }
            } catch (ParamException e) {
                ;
            }
        }

        super.setVisible(bVisible);
    }

    public IParamEditor createClone() {
        return(this);
    }

    public JComponent getEditorComponent() {
        return(this);
    }

    public void initialize(IParamDescription param, ResourceBundle resources, JTree tree) {
        m_param = param;
        m_tree = tree;
        // The parameter must have at least one current value. Its internal name is kept for
        // Escape.
        m_initialValue = m_param.getCurrentValues()[0].getInternalName();

        if (resources != null) {
            setText(resources.getString(param.getReadableNameResourceId()));
        }

        ParamValue value = param.getCurrentValues()[0];


			// Any value other than "false", in any case, checks the box.
			boolean bSelected = value.getInternalName().compareToIgnoreCase("false") != 0;

			if (bSelected != isSelected()) {
				setSelected(bSelected);
			}

        setVisible(true);
        requestFocus();

        // F2 pressed before this initialize means the session was started from the keyboard, so
        // the next mouse release is not ignored.
        if (m_bPressedF2 == false) {
            m_bNewParam = true;
        }

        m_bPressedF2 = false;
    }

    public void deinitialize() {
        setVisible(false);
    }

    public void addActionListener(ActionListener listener) {
        super.addActionListener(listener);
    }

    /**
     * Requires an earlier initialize, since the label comes from m_param.
     */
    public void localeChanged(ResourceBundle resources) {
        setText(resources.getString(m_param.getReadableNameResourceId()));
    }

    public KeyListener getKeyListener() {
        return(this);
    }

    /**
     * Space writes the new state. For example, a checked box becomes unchecked and "false" is
     * written, and the tree is repainted so the node shows it. A rejected value is printed, but
     * the box stays flipped.
     */
    public void keyPressed(KeyEvent evt) {
        if (evt.getKeyChar() == ' ') {
            boolean bSelected = isSelected();

            setSelected(!bSelected);

            try {
                String[] val = new String[1];
                val[0] = new String(bSelected ? "false" : "true");
                m_param.setCurrentValues(val,true);
                m_param.checkConstraints();
                m_tree.repaint();
            } catch (ParamException e) {
                System.out.println("caught a ParamException: " + e.getMessage());
                e.printStackTrace();
            }
            m_bNewParam = false;
            evt.consume();
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            m_tree.stopEditing();
        } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape restores the parameter and the box state but leaves the editing session as
            // it is.
            String[] values = new String[1];
            values[0] = m_initialValue;

            try {
                m_param.setCurrentValues(values,true);
                // The box is resynced only when the restore succeeds.
                setSelected(m_initialValue.compareToIgnoreCase("false") != 0);
            } catch (ParamException e) {
                System.out.println("cannot restore initial value of parameter " + m_param);
            }
        } else if (evt.getKeyCode() == KeyEvent.VK_F2) {
            m_bNewParam = false;
            m_bPressedF2 = true;
        }
    }

    public void keyReleased(KeyEvent evt) {
    }

    public void keyTyped(KeyEvent evt) {
    }

    /**
     * Both end-of-editing callbacks detach this box from the tree's keyboard input.
     */
    public void editingCanceled(ChangeEvent e) {
        m_tree.removeKeyListener(this);
    }

    public void editingStopped(ChangeEvent e) {
        m_tree.removeKeyListener(this);
    }

    public void mouseClicked(MouseEvent evt) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Consuming the press leaves the box update to mouseReleased.
     */
    public void mousePressed(MouseEvent evt) {
        evt.consume();
    }

    public void mouseReleased(MouseEvent evt) {
        if (m_bNewParam) {
            m_bNewParam = false;
            evt.consume();
            setSelected(!isSelected());

            return;
        }

        try {
            String[] val = new String[1];
            // Writes the current box state: checked gives "true" and unchecked gives "false".
            val[0] = new String(!isSelected() ? "false" : "true");
            m_param.setCurrentValues(val,true);
            m_param.checkConstraints();
            m_tree.repaint();
        } catch (ParamException e) {
            System.out.println("caught a ParamException: " + e.getMessage());
            e.printStackTrace();
        }

        evt.consume();
    }
}
