package BO.ParamManager;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The IParamMultiMemberParser class is used to parse
 * more complex trees such as memory modules.
 */
public interface IParamMultiMemberParser
{
	/**
	 * A tree item. The internal name identifies it, and the readable name depends on the language.
	 */
	interface _Item
	{
		public String getReadableName(String language);
		public String getInternalName();
	}

	ParamValue[] getPossibleValues(String language);

	public DefaultMutableTreeNode getRoot();

	/**
	 * getDefaultSelectionIndices returns the same items as indices into getPossibleValues.
	 */
	TreePath[] getDefaultSelection();
	/**
	 * Returns a list of the selected index items associated with
	 * the default selection.
	 * @return int[]
	 */
	int[] getDefaultSelectionIndices();
	/**
	 * Maps the items specified by the indices to the paths of the
	 * corresponding tree nodes.
	 * @param indices
	 * @return TreePath[]
	 */
	TreePath[] getCurrentSelection(int[] indices);
}
