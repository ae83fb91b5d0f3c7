package BO.ParamManager;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JTree;

/**
 * The IParamEditor interface is needed by the param manager
 * to edit the value of a parameter description.
 */

public interface IParamEditor
{
	/**
	 * Creates a clone of this editor.
	 * @return IParamEditor
	 */
	public abstract IParamEditor createClone();

	/**
	 * Returns a component to display this editor.
	 * @return JComponent
	 */
	public abstract JComponent getEditorComponent();

	/**
	 * Initializes the editor.
	 * @param pd The IParamDescription to set this editor for.
	 * @param resourceBundle The resoure bundle which returns the localized strings.
	 * @param tree The tree which is associated with this editor.
	*/
	void initialize(IParamDescription pd, ResourceBundle resourceBundle, JTree tree);

	/**
	 * Deconstructs this editor.
	 */
	public void deinitialize();

	/**
	 * Adds an actionlistener to the component.
	 * @param al The new ActionListener for this editor.
	 */
	void addActionListener(ActionListener al);

	/**
	 * This method tells this editor that the locale has changed.
	 * @param res The new resource bundle in the new language.
	 */
	void localeChanged(ResourceBundle res);

	/**
	 * Returns the keylistener which is associated with the underlying active
	 * editor component.
	 * @return KeyListener
	 */
	KeyListener getKeyListener();
}
