package BO.ParamManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The MemoryModulesParser class is used to parse
 * memory module trees.
 *
 * @see BO.ParamManager.IParamMultiMemberParser
 */
class MemoryModulesParser implements IParamMultiMemberParser
{
	/**
	 * A memory module as it is seen by the user, holding its readable
	 * names by language.
	 */
	public class _MemoryModule extends HashMap
	{
		private String 	m_name;
		private boolean m_default;
		private boolean	m_user;
		private DefaultMutableTreeNode m_node;

		/**
		 * _MemoryModule constructor.
		 */
		public _MemoryModule(String name, boolean bDefaultSet, boolean user)
		{
			// Initial capacity of the language to readable name map.
			super(8);
			m_name = name;
			m_default = bDefaultSet;
			m_user = user;
		}

		public String getName()
		{
			return m_name;
		}

		public boolean isUserTag()
		{
			return m_user;
		}

		public boolean isDefault()
		{
			return m_default;
		}

		public DefaultMutableTreeNode getNode()
		{
			return m_node;
		}

		public void setNode(_TagNode node)
		{
			m_node = node;
		}

		/**
		 * Returns the name for this tag in the given language.
		 *
		 * @return The readable name for this internal name language pair.
		 * NOTE: the result might be equal to the internal name of this tag
		 * if no such language pair could be found.
		 */
		public String getReadableName(String language)
		{
			// A language with no entry, including null, falls back to the internal name.
			String result = (String)this.get(language);

			return result == null ? m_name : result;
		}
	}

	/**
	 * This takes care of the tree nodes.
	 */
	public class _TagNode extends DefaultMutableTreeNode implements _Item
	{
		private _MemoryModule m_nc;

		public _TagNode(_MemoryModule namercat)
		{
			// create a tree node that allows children
			super(namercat, true);
			m_nc = namercat;
		}

		public String getReadableName(String language)
		{
			return m_nc.getReadableName(language);
		}

		public String getInternalName()
		{
			return m_nc.getName();
		}
	}

	private HashMap 	m_tags = new HashMap();
	private _TagNode 	m_root = null;
	/**
	 * Counts tree nodes created, including the root.
	 */
	private int 		m_tagsUsed;
	private ArrayList	m_DefaultSelection = new ArrayList();



	public MemoryModulesParser(TreeNode root)
			throws ParamException
	{
		m_tagsUsed = 0;
		parseTree(root);
	}

	public ParamValue[] getPossibleValues(String displayLanguage)
	{
		_MemoryModule _sa = null;
		Iterator iterTag = m_tags.values().iterator();
		int iTag = 0;
		// Order is HashMap iteration order, not tree order. The index methods below rely on
		// getting the same order on each call.
		ParamValue[] possibleValues = new ParamValue[m_tagsUsed];

		while(iterTag.hasNext())
		{
			_sa = (_MemoryModule)iterTag.next();
			possibleValues[iTag++] = new ParamValue(
				_sa.getName(),
				_sa.getReadableName(displayLanguage), null);
		}

		return possibleValues;
	}

	public DefaultMutableTreeNode getRoot()
	{
		return m_root;
	}

	public TreePath[] getDefaultSelection()
	{
		TreePath[] arr = new TreePath[m_DefaultSelection.size()];

		for(int i=0;i<arr.length;i++)
		{
			arr[i] = (TreePath)m_DefaultSelection.get(i);
		}

		return arr;
	}

	/**
	 * Returns a list of the selected index items associated with
	 * the default selection.
	 * @return int[];
	 */
	public int[] getDefaultSelectionIndices()
	{
		int[] indices = new int[m_DefaultSelection.size()];
		// Only internal names are compared, so the display language does not matter here.
		ParamValue[] values = getPossibleValues(null);
		int iIndex = 0;

		for(int i=0;i<m_DefaultSelection.size();i++)
		{
			TreePath path = (TreePath)m_DefaultSelection.get(i);
			_TagNode node = (_TagNode)path.getLastPathComponent();
			String name = node.getInternalName();

			for(int j=0;j<values.length;j++)
			{
				String vName = values[j].getInternalName();

				if(name.compareTo(vName) == 0)
				{
					indices[iIndex++] = j;
					break;
				}
			}
		}

		return indices;
	}

	/**
	 * Maps the items specified by the indices to the paths of the
	 * corresponding tree nodes.
	 */
	public TreePath[] getCurrentSelection(int[] indices)
	{
		ParamValue[] values = getPossibleValues(null);
		TreePath[] paths = null;

		// Null or empty indices give null, not an empty array.
		if(indices != null && indices.length > 0)
		{
			paths = new TreePath[indices.length];

			int iPath = 0;

			for(int i=0;i<indices.length;i++)
			{
				// Each index must lie within getPossibleValues. The path is that of the node last
				// recorded for the module by handleTreeNode.
				String name = values[indices[i]].getInternalName();
				_MemoryModule _sa = (_MemoryModule) m_tags.get(name);
				paths[iPath++] = new TreePath(_sa.getNode().getPath());
			}
		}

		return paths;
	}

	/**
	 * Gets the attribute value by its name
	 * @return a String object which is the attribute value
	 */
	private String getAttribute(String attributeName, Node node)
	{
		// Any failure, such as a node without attributes or without the named one, yields null.
		try
		{
			// Obtain map of attributes
			NamedNodeMap attributes = node.getAttributes();
			Node item = attributes.getNamedItem(attributeName);
			return item.getNodeValue();
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	/**
	 * Parses the tree of memory modules and creates the mapping structures.
	 */
	private void parseTree(TreeNode root) throws ParamException
	{
		// The root module is never put into m_tags, so it is never a possible value or selectable
		// by index, though m_tagsUsed counts it.
		_MemoryModule _mm = new _MemoryModule("Memory Modules", false, false);
		m_root = new _TagNode(_mm);
		m_tagsUsed++;
		_mm.setNode(m_root);

		// Only direct children of root are read, and all become children of m_root. A null root
		// yields a tree holding only the root node.
		for(int i=0;root != null && i<root.getChildCount();i++)
		{
			// The definition must be registered first, because handleTreeNode looks it up by the
			// same toString name and throws if it is missing.
			TreeNode node = root.getChildAt(i);
			// first create the list of memory modules
			handleMemoryModuleDefinition(node);
			// then handle the tree node
			handleTreeNode(m_root, node);
		}
	}

	/**
	 * Creates a tree node and adds it to the parent.
	 */
	private void handleTreeNode(_TagNode parent, TreeNode node)
			throws ParamException
	{
		String _name = node.toString();
		_MemoryModule _mm = (_MemoryModule) m_tags.get(_name);
		_TagNode _tag = new _TagNode(_mm);

		// Unknown names abort parsing; parseTree always defines the name just before this call.
		if(_mm == null)
		{
			throw new ParamException("reference to unknown memory module: " + _name);
		}

		m_tagsUsed++;
		_mm.setNode(_tag);
		parent.add(_tag);

		// Every module defined here has the default flag set, so each child node enters the
		// default selection.
		if(_mm.isDefault())
		{
			TreePath path = new TreePath(_tag.getPath());
			m_DefaultSelection.add(path);
		}
	}
	/**
	 * Adds a new memory module to the availabe list.
	 */
	private void handleMemoryModuleDefinition(TreeNode node)
	{
		// A duplicate name replaces the earlier entry in m_tags, though each occurrence still gets
		// its own tree node.
		String _name = node.toString();
		boolean _user = true;
		boolean _default = true;
		String _lang = null;
		String _loc = null;
		boolean bDefaultSet = true;
		// Always user-tagged and default, with an empty map of readable names.
		_MemoryModule _mm = new _MemoryModule(_name, bDefaultSet, _user);

		m_tags.put(_name, _mm);
	}
}
