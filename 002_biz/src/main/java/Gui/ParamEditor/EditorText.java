/*
 * A panel with a label and a filtered text field that edits the first current value of a parameter
 * in place inside a JTree. initialize must run before any editing, because it sets the parameter
 * that every document change and key press writes to. Each insertion or removal in the field is
 * sent straight to the parameter through updateValue. Enter ends editing in the tree, and Escape
 * writes the value captured at initialize back to the parameter. Inserts that contain a character
 * from the forbidden set are dropped by the field's document.
 */
package Gui.ParamEditor;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;
import BO.ParamManager.ParamException;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

//-----------------------------------------------------------------------------
/**
    This class implements an edit control to edit parameter names of the ModuleTool.
    This edit control rejects input containing characters that are
    not allowed to be used in a filename.
*/
public class EditorText extends JPanel
                        implements IParamEditor, KeyListener, DocumentListener
{
    /**
     * The label is added to this horizontal box first and the text field second, so the label sits
     * to the left of the field.
     */
    private Box                 box = Box.createHorizontalBox();
    private JLabel              label = new JLabel();
    private IParamDescription   param = null;
    private ModuleNameTextField textField = new ModuleNameTextField(20);
    private Toolkit             toolkit;
    private JTree               tree = null;
    /**
     * Captured in initialize and written back to the parameter when Escape is pressed.
     */
    private String              initialValue;

//-----------------------------------------------------------------------------
    public EditorText()
    {
        this.add(box);
        box.add(label);
        // The field's document is a ModuleNameDocument, because JTextField's constructor obtains
        // its model from createDefaultModel.
        textField.getDocument().addDocumentListener(this);
        box.add(textField);
        // The panel stays hidden until initialize shows it.
        this.setVisible(false);
    }

//-----------------------------------------------------------------------------
    public void setBounds(int x, int y, int width, int height)
    {
        Dimension dim = getPreferredSize();
        // This keeps the panel's preferred height and centers it on the requested row. For
        // example, with y=100, height=20 and a preferred height of 30, y becomes 100-(15-10)=95.
        y = (int)(y - (dim.getHeight() / 2 - height / 2));
        super.setBounds(x, y, width, (int)dim.getHeight());
    }

//-----------------------------------------------------------------------------
    public IParamEditor createClone()
    {
        // Returns the same instance, so every caller shares one editor and its state.
        return this;
    }

//-----------------------------------------------------------------------------
    public class ModuleNameTextField extends JTextField
    {
        public ModuleNameTextField(int columns)
        {
            super(columns);
        }

        protected Document createDefaultModel()
        {
            return new ModuleNameDocument();
        }

        class ModuleNameDocument extends PlainDocument
        {
            private final String forbiddenChars = "\\/:*?\"<>|";

            /**
             * A single forbidden character discards the whole insert, so pasting "a/b" adds
             * nothing. Text set through setText also passes through here.
             */
            public void insertString(int offs, String text, AttributeSet attributes)
                throws BadLocationException
            {
                // reject the text if it contains any forbidden character
                for(int i = 0; i < text.length(); i++)
                    if(forbiddenChars.indexOf(text.charAt(i)) >= 0)
                        return;
                super.insertString(offs, text, attributes);
            }
        }
    }

//-----------------------------------------------------------------------------
    public JComponent getEditorComponent()
    {
        return this;
    }

//-----------------------------------------------------------------------------
    public void initialize(IParamDescription param, ResourceBundle resources, JTree tree)
    {
        // param must be assigned before setText, because setText fires document events that call
        // updateValue, which uses param.
        this.param = param;
        if(resources != null)
            label.setText(resources.getString(param.getReadableNameResourceId()));
        // Only the first current value is edited, and the value array must not be empty.
        initialValue = param.getCurrentValues()[0].getInternalName();
        textField.setText(initialValue);
        this.setVisible(true);
        textField.requestFocus();
        // Removing the listener before adding it keeps repeated initialize calls from registering
        // it twice.
        textField.removeKeyListener(getKeyListener());
        textField.addKeyListener(getKeyListener());
        // The tree is used by keyPressed to stop editing on Enter.
        this.tree = tree;
    }

//-----------------------------------------------------------------------------
    public void deinitialize()
    {
    }

//-----------------------------------------------------------------------------
    public void addActionListener(ActionListener actionListener)
    {
        // A JTextField fires its action listeners when Enter is pressed.
        textField.addActionListener(actionListener);
    }

//-----------------------------------------------------------------------------
    public void localeChanged(ResourceBundle resources)
    {
        // This relies on initialize having set param.
        label.setText(resources.getString(param.getReadableNameResourceId()));
    }

//-----------------------------------------------------------------------------
    public KeyListener getKeyListener()
    {
        return this;
    }

//-----------------------------------------------------------------------------
    public void keyPressed(KeyEvent evt)
    {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // Ends the tree's edit session. Consuming the event keeps the key from being handled
            // further.
            tree.stopEditing();
            evt.consume();
        }
        else if(evt.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            // restore initial value
            String values[] = new String[1];
            values[0] = initialValue;
            try
            {
                // The text field keeps its current text. Only the parameter receives the initial
                // value.
                param.setCurrentValues(values, true);
            }
            catch(ParamException e)
            {
                System.out.println("cannot restore initial value of parameter " + param);
            }
        }
    }

//-----------------------------------------------------------------------------
    public void keyReleased(KeyEvent evt)
    {
    }

//-----------------------------------------------------------------------------
    public void keyTyped(KeyEvent evt)
    {
    }

//-----------------------------------------------------------------------------
    public void insertUpdate(DocumentEvent e)
    {
        updateValue();
    }

//-----------------------------------------------------------------------------
    public void removeUpdate(DocumentEvent e)
    {
        updateValue();
    }

//-----------------------------------------------------------------------------
    public void changedUpdate(DocumentEvent e)
    {
        // attribute changes do not affect the value
    }

//-----------------------------------------------------------------------------
    private void updateValue()
    {
        try
        {
            // Each keystroke's text is stored at once as a one-element value array. A rejected
            // value is only printed, and the field keeps showing it.
            param.setCurrentValues(new String[] { textField.getText() }, true);
        }
        catch(ParamException pe)
        {
            System.out.println("Cannot set new value for parameter \"" +
                               param +
                               "\".");
        }
    }
}

//-----------------------------------------------------------------------------
