/*
 * Edits a single-choice parameter with a labelled, non-editable combo box in a tree cell.
 * initialize snapshots the current values for Escape. When given a bundle, it fills the combo
 * through localeChanged, which rebuilds the items with the action listener detached so that
 * refilling writes nothing. After that, each user selection writes the item's internal name to the
 * parameter. Enter ends tree editing, and Escape restores the snapshot first.
 */
package Gui.ParamEditor;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamValue;

import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;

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

public class EditorMember extends JPanel implements IParamEditor, KeyListener
{
	IParamDescription m_param = null;


  JComboBox m_combo = new JComboBox();
  private Box m_box = Box.createHorizontalBox();
  private JLabel m_label = new JLabel();

  /**
   * Shows each ParamValue by looking up its resource id in the bundle, and falls back to the raw
   * id when the bundle has no such key.
   */
  class _Renderer extends JLabel implements ListCellRenderer
  {
    private ResourceBundle m_resources;

    public _Renderer(ResourceBundle resources)
    {
      setOpaque(true);
      setHorizontalAlignment(LEFT);
      setVerticalAlignment(CENTER);
      m_resources = resources;
    }

    public Component getListCellRendererComponent(
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus)
    {
      if (isSelected) {
		setBackground(list.getSelectionBackground());
		setForeground(list.getSelectionForeground());
      }
      else {
        setBackground(list.getBackground());
        setForeground(list.getForeground());
      }
      ParamValue mtValue = (ParamValue)value;
      // For a null value the label shows no text.
      if (mtValue != null)
      {
		String id = mtValue.getResourceId();
		try
		{
			setText(m_resources.getString(id));
		}
		catch(MissingResourceException e)
		{
			setText(id);
		}
      }
      else
      {
		setText("");
      }
      return this;
    }
  }

  public EditorMember()
  {
    add(m_box);
    m_box.add(m_label);
    m_box.add(m_combo);

    m_combo.setEditable(false);
  }

  /**
   * Centres the editor's preferred height on the cell: for a cell 20 high and a preferred height
   * of 30, y moves up by 15 - 10 = 5 and the height becomes 30.
   */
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

  private ActionListener m_listener = new ActionListener()
  {
			public void actionPerformed(ActionEvent evt)
			{
				String[] selection = new String[1];

				ParamValue item = (ParamValue)m_combo.getSelectedItem();
				// Selecting index -1, as initialize does before refilling, fires this listener
				// with no selected item, so nothing is written.
				if (item == null)
				{
			  		return;
				}

				selection[0] = item.getInternalName();
				try
				{
		  			m_param.setCurrentValues(selection,true);
				}
				catch(ParamException e)
				{ System.out.println("could not set current value");}

				// Changing this particular parameter also asks the MT settings page, when
				// OperationArea returns one, to update its selected targets.
				if (m_param.getInternalName().equals("TRANSLATION_DIRECTION")){
					MTPanel mtPanel = (MTPanel) OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
					if (mtPanel != null){
						mtPanel.setSelectedTargets();
	               	}
                }

			}
  };

	private JTree m_tree  = null;
	private String[] m_initialValues = null;

  public void initialize(IParamDescription param, ResourceBundle resources, JTree tree)
  {
  		m_param = param;

  		ParamValue[] values = param.getCurrentValues();
  		// The internal names are copied now so that Escape can restore them after the combo has
  		// written new values.
  		m_initialValues = (values==null) ? null : new String[values.length];
  		for(int i = 0;(values != null && i < values.length);i++) {
  			m_initialValues[i] = values[i].getInternalName();
  		}

		if (resources != null)
		{
                        // Clearing the selection first makes localeChanged use the parameter's
                        // current index instead of one left from an earlier edit with this shared
                        // instance.
                        m_combo.setSelectedIndex(-1);
	  		localeChanged(resources);

	  		int[] selIndices = param.getCurrentValueIndices();
                        if (selIndices != null) {
				m_combo.setSelectedIndex(selIndices[0]);
                        }
		}
                m_combo.requestFocus();

		// Removing before adding keeps a single registration when the same instance is initialized
		// again.
		m_combo.removeKeyListener(getKeyListener());
		m_combo.addKeyListener(getKeyListener());

		m_tree  = tree;
  }
  public void deinitialize() {}
  public void addActionListener(ActionListener listener)
  {
		m_combo.addActionListener(listener);
  }

  public void localeChanged(ResourceBundle resources)
	{
		m_label.setText(resources.getString(m_param.getReadableNameResourceId()));

		// Detaching the listener keeps removeAllItems, addItem and setSelectedIndex from writing
		// to the parameter while the list is rebuilt.
		m_combo.removeActionListener(m_listener);

		// update combo items
		int selection = m_combo.getSelectedIndex();
		// The index is reused after the rebuild, so it points to the same value only while the
		// possible values keep their order; with no selection the first current value index is
		// used.
		if (selection == -1)
		{
			int[] selIndices = m_param.getCurrentValueIndices();
			if (selIndices != null)
	  				selection = selIndices[0];
		}

		m_combo.removeAllItems();
		m_renderer = new _Renderer(resources);

		m_combo.setRenderer(m_renderer);

		ParamValue[] possibleValues = m_param.getPossibleValues();
		if(possibleValues != null){
			for(int i=0;i<possibleValues.length;i++)
				m_combo.addItem(possibleValues[i]);
		}
		m_combo.setSelectedIndex(selection);

		m_combo.addActionListener(m_listener);
	}
  private _Renderer m_renderer = null;

  public KeyListener getKeyListener() {return this;}

  public void keyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER){
			m_tree.stopEditing();
			evt.consume();
		}
		else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE){
			if(m_initialValues != null) {
  				try {
		  			m_param.setCurrentValues(m_initialValues,true);
				}
				catch(ParamException e)
				{ System.out.println("cannot restore initial values of parameter "+m_param);}
			}
			else System.out.println("cannot restore a null-selection");
			m_tree.stopEditing();
			evt.consume();
		}
  }
  public void keyReleased(KeyEvent evt) {}
  public void keyTyped(KeyEvent evt) {}
}
