/*
 * Edits a multi-select parameter by showing its item tree in a dialog opened from initialize. The
 * inner tree forwards every selection change to handleSelectionChanged, which writes the internal
 * names of all selected items to the parameter at once, so edits take effect while the dialog is
 * open. The dialog captures the values present when it is built, and cancelling writes them back.
 * A key listener on the inner tree ends editing of the parent tree on Enter and blocks space and
 * the arrow keys.
 */
package Gui.ParamEditor;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamEditor;
import BO.ParamManager.IParamMultiMemberParser;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamMultiMember;
import BO.ParamManager.ParamValue;

import Gui.Frm.FrameworkBase;
import Gui.Utilities.QuickDialog;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class EditorMultiMember extends JPanel implements IParamEditor
{
	static class _Tree extends JTree
	{
		_Tree(EditorMultiMember owner, TreeNode root)
		{
			super(root);
			this.owner = owner;
			lastLanguage = null;

			addTreeSelectionListener(
				new TreeSelectionListener() {
					public void valueChanged(TreeSelectionEvent evt) {
						owner.handleSelectionChanged(evt);
					}
				}
			);
			// Expands the root and each of its direct children, so items two levels below the root
			// are visible at the start.
			expandAll(root, 0, 1);
		}
		/**
		 * Marks this node as changed so its label is recomputed, and descends only into expanded
		 * nodes, since the children of a collapsed node are not shown.
		 */
		public void refresh(TreeNode root)
		{
		  	TreePath path = new TreePath(((DefaultTreeModel)getModel()).getPathToRoot(root));
		  	((DefaultTreeModel)getModel()).nodeChanged(root);
		  	if (isExpanded(path))
		  	{
				for (Enumeration enumeration = root.children(); enumeration.hasMoreElements();)
				{
					Object child = enumeration.nextElement();
					refresh((TreeNode)child);
				}
		  	}
		}
		public void expandAll(TreeNode root, int level, int maxLevel)
		{
		  	setExpandedState(new TreePath(((DefaultTreeModel)getModel()).getPathToRoot(root)), true);
		  	if (level < maxLevel)
		  	{
				for (Enumeration enumeration = root.children(); enumeration.hasMoreElements();)
					expandAll((TreeNode)enumeration.nextElement(), level + 1, maxLevel);
		  	}
		}
		public String convertValueToText( Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			IParamMultiMemberParser._Item item = (IParamMultiMemberParser._Item)value;
			String language = null;
			// If this runs while the JTree super constructor is still working, owner is not yet
			// assigned, and the caught exception leaves the language null.
			try{ language = owner.m_displayLanguage;} catch (NullPointerException e){} // WORKAROUND
			String readable = item.getReadableName(language);
			return readable;
		}

		final EditorMultiMember owner;
		String lastLanguage;
	}

	private static class _KeyListener extends KeyAdapter{
		private _KeyListener(EditorMultiMember owner){
			this.owner = owner;
		}

		public void keyPressed(KeyEvent evt) {
			// Consuming these keys in keyPressed keeps the tree's own key bindings from acting on
			// them, so space does not toggle a node and the arrows do not move the selection.
			if (evt.getKeyChar() == '\n'){
				owner.m_parentTree.stopEditing();
    				evt.consume();
    			}
    			else if (evt.getKeyChar() == ' '){ // do not collapse or expand
    				evt.consume();
    			}
    			else if (evt.getKeyCode() == KeyEvent.VK_UP){ // up
    				System.out.println("consumed UP");
    				evt.consume();
    			}
    			else if (evt.getKeyCode() == KeyEvent.VK_DOWN){ // down
    				System.out.println("consumed DOWN");
    				evt.consume();
    			}
		}

		private final EditorMultiMember owner;
	}

	private _KeyListener m_KeyListener = new _KeyListener(this);

	// Dialog-related
	private IParamDescription m_param = null;
	private _Tree m_tree;
        private String m_displayLanguage = null;
        private JTree m_parentTree;


	public EditorMultiMember()
  	{
                // m_tree is still null here, and the setVisible override checks for that.
                setVisible(false);
  	}

  	public void setBounds(int x, int y, int width, int height)
  	{
		Dimension dim = getPreferredSize();
		y -= (dim.getHeight()/2 - height/2);
		super.setBounds(x, y, width, (int)dim.getHeight() );
  	}

        public void setVisible(boolean aFlag){
                super.setVisible(aFlag);
                if (m_tree != null)
                   m_tree.setVisible(aFlag);
        }

  	public IParamEditor createClone() {return this;}
  	public JComponent getEditorComponent()
  	{
		return this;
  	}

  	public void initialize(IParamDescription param, ResourceBundle resources, JTree tree)
  	{
		m_param = param;
                m_parentTree = tree;
                // The locale's language, upper-cased (for example "de" becomes "DE"), selects
                // which readable name each item shows.
                m_displayLanguage = resources.getLocale().getLanguage().toUpperCase();
		// m_param must be set before this line, because the dialog's constructor reads the
		// parameter's current values as the cancel snapshot.
		EditorDialog qd = new EditorDialog(this,resources.getString(m_param.getReadableNameResourceId()));
		ParamMultiMember realParam = (ParamMultiMember)param;
		m_tree = new _Tree(this,realParam.getRoot());

		JScrollPane scroller = new JScrollPane(m_tree);
                scroller.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		qd.getContentPane().add(scroller);

		m_tree.setBorder(BorderFactory.createEmptyBorder());
		scroller.setBorder(BorderFactory.createEmptyBorder());

                // Refreshing once the tree is built makes every shown label use the
                // m_displayLanguage set above.
                m_tree.refresh((TreeNode)((DefaultTreeModel)m_tree.getModel()).getRoot());

                // An indeterminate display starts with nothing selected; otherwise the tree shows
                // the parameter's own selection paths.
                if (param.isDisplayIndeterminate()){
                   m_tree.setSelectionPaths(null);
                }
                else
                   m_tree.setSelectionPaths(realParam.getCurrentSelection());

	      	m_tree.addKeyListener(m_KeyListener);
                m_tree.requestFocus();

                // pack sizes the dialog to the scrolled tree before it is centred and shown.
                qd.pack();
                qd.center();
                qd.show();
        }

  	public void deinitialize() {
  		// Only the key listener is detached; the dialog and its tree are left as they are.
  		m_tree.removeKeyListener(m_KeyListener);
  	}
  	public void addActionListener(ActionListener listener){}

	public void localeChanged(ResourceBundle resources)
	{
		if (m_param != null)
		 	setBorder(BorderFactory.createTitledBorder(resources.getString(m_param.getReadableNameResourceId())));
		m_displayLanguage = resources.getLocale().getLanguage().toUpperCase();
	}

	public KeyListener getKeyListener() {return null;}

	static class EditorDialog extends QuickDialog
	{
		public EditorDialog(EditorMultiMember owner, String title)
		{
			super(FrameworkBase.getTheFramework(), true, title, 2);
			this.owner = owner;
  			tags = owner.m_param.getCurrentValues();
		}

		protected void doCancel()
		{
			super.doCancel();
  			// Restores the values captured in the constructor. With no captured values nothing is
  			// written, and a rejected restore is ignored.
  			if(tags != null) {
  				String[] values = new String[tags.length];
  				for(int i = 0;i < tags.length; i++){
  					values[i] = tags[i].getInternalName();
  				}
  				try {
  					owner.m_param.setCurrentValues(values,true);
  				}
  				catch (ParamException e) {}
  			}
		}

		private final EditorMultiMember owner;
		private ParamValue[] tags;
	}

  	final void handleSelectionChanged(TreeSelectionEvent evt)
  	{
		TreePath[] paths = m_tree.getSelectionPaths();
		// An empty selection gives a null value array rather than an empty one, so clearing all
		// paths writes null to the parameter.
		String[] values = (paths==null) ? null : new String[paths.length];
		for(int i = 0 ;(paths != null && i < paths.length); i++) {
			IParamMultiMemberParser._Item item = (IParamMultiMemberParser._Item)(paths[i].getLastPathComponent());
			values[i] = item.getInternalName();
		}
		try {
			m_param.setCurrentValues(values,true);
		}
		catch (ParamException e){}
  	}
}
