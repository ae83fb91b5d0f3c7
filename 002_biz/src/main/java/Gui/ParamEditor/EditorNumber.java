/*
 * Edits an integer parameter with a labelled text field in a tree cell. The field's document keeps
 * only the leading digits of each insertion and hands the whole text to the parameter. Range
 * failures reported by the parameter are shown in a dialog. initialize records the current value
 * for Escape, shows it in the field and registers this panel as the field's key listener.
 */
package Gui.ParamEditor;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;
import BO.ParamManager.ParamException;

import Gui.Frm.FrameworkBase;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Integer editor. Each insertion into the field is filtered and written to the parameter
 * immediately, and so is the text left after a removal unless the field is empty. Enter stops
 * editing. Escape only restores the initial value.
 */
public class EditorNumber extends JPanel implements IParamEditor, KeyListener 
{
	private Box m_box = Box.createHorizontalBox();
  	private JLabel m_label = new JLabel();
  	private IParamDescription m_param = null;
  	/**
  	 * The field's constructor sets m_toolkit and m_integerFormatter on this panel. Those two
  	 * fields have no initializers, so they keep these values, and adding an initializer would
  	 * overwrite them.
  	 */
  	private _NumberField m_number = new _NumberField(this);
  	private Toolkit m_toolkit;
  	private NumberFormat m_integerFormatter;
  	private JTree m_tree = null; 
  	private String m_initialValue;
  	
  	public static class _NumberField extends JTextField
  	{
  		private final EditorNumber owner;
  		public _NumberField(EditorNumber owner) 
  		{
    		super(5);
    		this.owner = owner;
    		owner.m_toolkit = Toolkit.getDefaultToolkit();
    		// Parses with US rules and integers only, so "1,234" reads as 1234 and "12.7" as 12.
    		owner.m_integerFormatter = NumberFormat.getNumberInstance(Locale.US);
    		owner.m_integerFormatter.setParseIntegerOnly(true);
  		}
  		protected Document createDefaultModel() {  return new _NumberDocument(this); }
  
  		public int getValue() 
  		{
    		int retVal = 0;
    		try 
    		{
      			retVal = owner.m_integerFormatter.parse(getText()).intValue();
    		} catch (ParseException e) 
    		{
      			// Text that does not start with a number, such as an empty field, beeps and yields
      			// 0.
      			owner.m_toolkit.beep();
    		}
    		return retVal;
  		}

  		public void setValue(int value) { setText(owner.m_integerFormatter.format(value)); }

  		static class _NumberDocument extends PlainDocument
  		{
    		_NumberDocument(_NumberField field){this.field = field;}
    		
    		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException 
    		{
      			if (str == null) return;
    			char[] digits = str.toCharArray();
      			int i;
      			// Keeps the digits before the first non-digit and beeps once there: inserting
      			// "12a3" adds only "12".
      			for(i = 0; i < digits.length; i++) 
				if (!Character.isDigit(digits[i])) 
				{
	  				field.owner.m_toolkit.beep();
	  				break;
				}
      			String number = new String(digits).substring(0, i);
      			String[] values = new String[1];
		    	super.insertString(offs, number, a);
      			// The whole document text is written, not just the inserted part: typing 5 after
      			// 12 writes "125".
      			String wholeNumber = super.getText(0, super.getLength());
      			values[0] = wholeNumber;
      			try 
      			{
					field.owner.m_param.setCurrentValues(values,true);
      			}
      			catch(ParamException e) 
      			{
    				// The text after the first colon of the message is shown as the limit, e.g. a
    				// message ending in ":100" shows "The maximum value is 100.". The rejected
    				// digits stay in the field because they were inserted above.
    				if (e.getMessage().indexOf("over limit") > -1) {
						String maxValue = e.getMessage().substring(e.getMessage().indexOf(":")+1);
 		   				JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
 		   										   "The maximum value is "+maxValue+".",
 		   										   "Error!",
                                                   JOptionPane.ERROR_MESSAGE);
    				}
    				else if (e.getMessage().indexOf("under limit") > -1) {
						String minValue = e.getMessage().substring(e.getMessage().indexOf(":")+1);
 		   				JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
 		   										   "The minimum value is "+minValue+".",
 		   										   "Error!",
                                                   JOptionPane.ERROR_MESSAGE);
    				}
    				else System.out.println("error: "+e.getMessage());
				}
    		}
    		public void remove(int offs, int len) throws BadLocationException
    		{
      			super.remove(offs, len);
      			// Replacing "42" by typing "7" first removes all the text, which writes nothing,
      			// then inserts "7", which writes "7".
      			if (super.getLength() == 0) return;
      			String[] values = new String[1];
      			values[0] = super.getText(0, super.getLength());
      			try
      			{
					field.owner.m_param.setCurrentValues(values,true);
      			}
      			catch(ParamException e)
      			{
    				System.out.println("error: "+e.getMessage());
      			}
    		}
    		private final _NumberField field;
  		}
	};
  	public EditorNumber() 
  	{
    	add(m_box);
    	m_box.add(m_label);
    	m_box.add(m_number);
    	setVisible(false);
  	}

  	public void setBounds(int x, int y, int width, int height)
  	{
  		Dimension dim = getPreferredSize();
  		y -= (dim.getHeight()/2 - height/2);
  		super.setBounds(x, y, width, (int)dim.getHeight() );
  	}

	public IParamEditor createClone() {return this;}
  	public JComponent getEditorComponent()
  	{
		return this;
  	}

  	public void initialize(IParamDescription param, ResourceBundle resources, JTree tree)
  	{
		m_param = param;
		if (resources != null)
		{
	  		m_label.setText(resources.getString(param.getReadableNameResourceId()));
		}
		
		m_initialValue = m_param.getCurrentValues()[0].getInternalName();
		// setText replaces the content through the document's remove and insertString, so this
		// also writes the initial value to the parameter.
		m_number.setText(m_initialValue);
		setVisible(true);
		m_number.requestFocus();
		
		// Removing first keeps a single registration when this same instance is initialized again.
		m_number.removeKeyListener(getKeyListener());
		m_number.addKeyListener(getKeyListener());
		
		m_tree  = tree;
 	}

  	public void deinitialize() {}
  	public void addActionListener(ActionListener listener) {m_number.addActionListener(listener);}
  	public void localeChanged(ResourceBundle resources) {m_label.setText(resources.getString(m_param.getReadableNameResourceId()) );}  
  	public KeyListener getKeyListener() {return this;}
  	
  	public void keyPressed(KeyEvent evt)
  	{
  		if (evt.getKeyCode() == KeyEvent.VK_ENTER) 
  		{
			// m_tree is assigned at the end of initialize, so Enter needs an earlier initialize
			// call.
			m_tree.stopEditing();
    		evt.consume();
    	}
    	else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE)
    	{
    		String[] values = new String[1]; 
    		// Only the parameter is reset here; the field keeps whatever text was typed.
    		values[0]=m_initialValue;
			try 
			{
				m_param.setCurrentValues(values,true);
			}
			catch(ParamException e)
			{ System.out.println("cannot restore initial value of parameter "+m_param);}
    	}
  	}
  	
  	public void keyReleased(KeyEvent evt) {}
  	public void keyTyped(KeyEvent evt) {}
}
