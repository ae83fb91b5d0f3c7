package BO.ParamManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * this class parses the definitions of specialist tags in a tag set file
 * and provides the following information:
 * <ul>
 * <li>a complete list of all available tags with possible values</li>
 * <li>a hierarchical representation of tags</li>
 * <li>a default selection of tags</li>
 * </ul>
 */
class SubjectAreaParser implements IParamMultiMemberParser
{
	/**
	 * 
	 * Summary of tag set config file
	 * <pre>
	 *    &lt;tag_hierarchy&gt;
	 *      &lt;subject_area name="econ"&gt;
	 *        &lt;localisation displang="EN" name="Economy"/&gt;
	 *      &lt;/subject_area&gt;
	 *    &lt;/tag_hierarchy&gt;
	 *    &lt;tag_hierarchy&gt;
	 *      &lt;node name="econ"&gt;
	 *        &lt;node name="econ_capt"/&gt;
	 *        &lt;node name="econ_hum"&gt;
	 *        ...
	 *        &lt;/node&gt;
	 *      &lt;/node&gt;
	 *    &lt;/tag_hierarchy&gt;
	 * </pre>
	 */

	/**
	 * XML element names
	 */
    static final String id_tag_hierarchy = "tag_hierarchy";
    static final String id_subject_area = "subject_area";
    static final String id_localisation = "localisation";
    static final String id_node = "node";

    /**
	 * class representing tags
	 * This is basically a hashMap with additional fields for
	 * <ul>
     * <li>user defined</li>
     * <li>default selection</li>
	 * </ul>
	 */
    public class _SubjectArea
        extends HashMap
    {
        private String m_name;
		private boolean m_user;
        private boolean m_default;
        private DefaultMutableTreeNode m_node;

        /**creates a new internal Tag representation*/
        public _SubjectArea(String name, boolean bDefaultSet, boolean user)
        {
            // Keys are upper-cased display language codes and values are localised names, filled
            // by handleSubjectAreaDefinition.
            super(8);
            m_name = name;
            m_default = bDefaultSet;
            m_user = user;
        }

        /**
         * returns name of tag
         */
        public String getName()
        {
            return m_name;
        }

        /**
         * returns whether the tag is user defined
         */
        public boolean isUserTag()
        {
            return m_user;
        }
        /**
         * returns whether the tag is part of the default selection
         */
        public boolean isDefault()
        {
            return m_default;
        }

        /**
         * returns the corresponding tree node representation
         */
        public DefaultMutableTreeNode getNode()
        {
            // Null until a hierarchy node names this tag. If several nodes name it, this is the
            // one parsed last.
            return m_node;
        }

        /**
         * sets the corresponding tree node representation
         */
        public void setNode(_TagNode node)
        {
            m_node = node;
        }

        /**
         * returns a readable name for display language,
         * or the internal name if no localisation exists
         */
        public String getReadableName(String language)
        {
            // The lookup uses the language exactly as given, while keys are stored upper-cased, so
            // "en" misses an "EN" entry and falls back to the internal name. A null language also
            // falls back.
            String result = (String) get(language);
            return result == null? m_name : result;
        }
    }

    /**
     * tree node representing a tag in the hierarchy
     */
    public class _TagNode
        extends DefaultMutableTreeNode
        implements IParamMultiMemberParser._Item
    {
        private _SubjectArea m_sa;

        /**
         * we create a new internal Tag representation
         */
        public _TagNode(_SubjectArea subjectarea)
        {
            // The subject area becomes the user object, and allowsChildren is true so nested node
            // elements can be added below.
            super(subjectarea, true);
            m_sa = subjectarea;
        }

        /**
         * gets a readable name for a given display language
         */
        public String getReadableName(String language)
        {
            return m_sa.getReadableName(language);
        }

        /**gets the internal name used by the MATT core*/
        public String getInternalName()
        {
            return m_sa.getName();
        }
    }
    /** All possible Tags*/
    private HashMap  m_tags      = new HashMap();
    /** Root of the tree hierarchy*/
    private _TagNode     m_root;
    /** Number of tags used*/
    private int m_tagsUsed; 
    /** default list of tags*/
    private ArrayList    m_DefaultSelection;

    /**
     * creates a new instance to parse the definitions for subject areas
     * out of a given xml document
     */
    @SuppressWarnings("unchecked")
	public SubjectAreaParser(Node root)
        throws ParamException
    {
    	m_root = null;
        m_DefaultSelection = new ArrayList();
        m_tagsUsed = 0;
        // Parsing is eager, so a node that refers to an undefined subject area makes construction
        // fail with ParamException.
        parseFile(root);
    }

    /** 
     * gets an array of all possible values for this parameter.
     */
    public ParamValue[] getPossibleValues(String displayLanguage)
    {
        _SubjectArea _sa = null;

        Iterator iterTag;

        // Order follows HashMap iteration, not the file. The index-based methods below rebuild
        // this array and rely on the same order, which holds while m_tags is unchanged. m_tags is
        // only written during parsing.
        iterTag       = this.m_tags.values().iterator();
        int iTag              = 0;
        // Length is the number of defined tags, so every entry is filled.
        ParamValue[] possibleValues = new ParamValue[this.m_tags.size()];
        while(iterTag.hasNext())
        {
            _sa = (_SubjectArea) iterTag.next();
            possibleValues[iTag++] = new ParamValue(_sa.getName(), _sa.getReadableName(displayLanguage), null);
        }

        return possibleValues;
    }

    /**
     * returns the tree root node of the subject area
     */
    public DefaultMutableTreeNode getRoot()
    {
        return m_root;
    }

    /**
     * returns the default selection of tags out
     * of the current set of possible selections
     */
    public TreePath[] getDefaultSelection()
    {
        TreePath[] arr = new TreePath[this.m_DefaultSelection.size()];
        for (int i = 0; i < arr.length; i++)
        {
            arr[i] = (TreePath)this.m_DefaultSelection.get(i);
        }
        return arr;
    }



    /**
     * returns an array of integers to represent
     * the default selection;
     * the positions of selected entries in the ParamValue
     * array are returned.
     */
    public int[] getDefaultSelectionIndices()
    {
        int[]  indices = new int[this.m_DefaultSelection.size()];
        // Only internal names are compared, so no display language is needed. The order matches
        // getPossibleValues for any language.
        ParamValue[] values = this.getPossibleValues(null);
        int iIndex = 0;
        for (int i = 0; i < this.m_DefaultSelection.size(); i++)
        {
            TreePath path = (TreePath)this.m_DefaultSelection.get(i);
            _TagNode        node = (_TagNode)path.getLastPathComponent();
            String       name = node.getInternalName();
            for (int j = 0; j < values.length; j++)
            {
                String vName = values[j].getInternalName();
                // Exact, case-sensitive match. A default path with no matching value is skipped,
                // which leaves a trailing 0 in the array.
                if (name.compareTo(vName) == 0)
                {
                    indices[iIndex++] = j;
                    break;
                }
            }
        }
        return indices;
    }

    /**
     * converts the current selection of possible tags
     * into a path within the internal tree.
     */
    public TreePath[] getCurrentSelection(
        int[] indices)
    {
        ParamValue[] values = this.getPossibleValues(null);
        TreePath[] paths = new TreePath[indices.length];

        int iPath = 0;
        for (int i = 0; i < indices.length; i++)
        {
            // Each index must lie in 0..values.length-1, or an ArrayIndexOutOfBoundsException is
            // thrown.
            String   name  = values[indices[i]].getInternalName();
            _SubjectArea _sa = (_SubjectArea)this.m_tags.get(name);
            paths[iPath++] = new TreePath(_sa.getNode().getPath());
        }
        return paths;
    }

    /**
     * gets the value of an attribute of a node,
     * or null if the attribute does not exist.
     * @param id  name of the attribute
     * @param node   node that is parsed
     */
    private String getAttribute(
      String id,
      Node   node
    )
    {
        // Non-element nodes have no attribute map, and a missing attribute gives a null item. Both
        // end in an exception that is mapped to null here.
        try
        {
            NamedNodeMap attributes    = node.getAttributes();
            Node                    item          = attributes.getNamedItem(id);
            return item.getNodeValue();            
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * this method parses a file using a DOM tree.
     * It basically calls functions
     * to parse the subject area definitions and 
     * the hierarchy tree definition
     */
    private void parseFile(Node root)
        throws ParamException
    {
        NodeList nodes;
        Node              node;
        String            name;
        
        // A null root or a root without children parses nothing, leaving m_root null and the
        // default selection empty.
        nodes = (root != null? root.getChildNodes() : null);
        int len = (nodes != null? nodes.getLength() : 0);

        for (int i = 0; i < len; i++)
        {
            node = nodes.item(i);
            switch(node.getNodeType()) 
            {
                case Node.ELEMENT_NODE:
                    name = node.getNodeName(); 
                    // Element names match case-insensitively. Children are handled in document
                    // order, so subject_area definitions must come before the node elements that
                    // refer to them. Each top-level node replaces m_root.
                    if (id_subject_area.compareToIgnoreCase(name) == 0)
                    {
                        //handle subject area definition
                        this.handleSubjectAreaDefinition(node);
                    }
                    else if (id_node.compareToIgnoreCase(name) == 0)
                    {
                        //handle tree node tag description
                        this.handleHierarchyTreeNode(null, node);
                    }
                    else if (id_tag_hierarchy.compareToIgnoreCase(name) == 0)
                    {
                        //recurse to parse a hierarchy level
                        this.parseFile(node);
                    }
                    
                break;
            }
        }
    }

    /**
     * an entry in the tag set configuration file looks like this:
     * &lt;code&gt;
     * &lt;subject_area name=&quot;UxUserHint&quot; user=&quot;false&quot; default=&quot;true&quot;&gt;
     *   &lt;localisation displang=&quot;DE&quot; name=&quot;Optimierungshinweis&quot;/&gt;
     *   &lt;localisation displang=&quot;EN&quot; name=&quot;Optimization Hint&quot;/&gt;
     * &lt;/subject_area&gt;
     * &lt;/code&gt; 
     */
    @SuppressWarnings("unchecked")
	private void handleSubjectAreaDefinition(Node node)
    {
        _SubjectArea sa;
        String    name;
        String    _name = this.getAttribute("name", node);
        String    _user = this.getAttribute("user", node);
        String    _default = this.getAttribute("default", node);
        String    _lang    = null;
        String    _loc     = null;
        // Only the exact lowercase string "true" sets the flag. "TRUE" or a missing attribute
        // gives false, and the user flag follows the same rule.
        boolean bDefaultSet = (_default == null? false : _default.compareTo("true") == 0);

        sa = new _SubjectArea(_name, bDefaultSet, (_user != null && _user.compareTo("true") == 0));
        // A repeated name replaces the earlier definition, and a missing name is stored under the
        // null key.
        this.m_tags.put(_name, sa);
        
        NodeList children = node.getChildNodes();
        int len = (children != null? children.getLength() : 0);
        
        for (int i = 0; i < len; i++)
        {
            Node localisation = children.item(i);

            switch(localisation.getNodeType()) 
            {
                case Node.ELEMENT_NODE:
                    name = localisation.getNodeName(); 
                    if (id_localisation.compareToIgnoreCase(name) == 0)
                    {
                        _lang = this.getAttribute("displang", localisation);
                        _loc  = this.getAttribute("name", localisation);
                        // Language codes are stored upper-cased. A repeated displang keeps the
                        // last name.
                        sa.put(_lang.toUpperCase(), _loc);
                    }
                break;
            }
        }
    }

    /**
     * an entry for a tag hierarchy configuration 
     * in the tag set configuration file looks like this:
     * &lt;code&gt;
     * &lt;node name=&quot;tech&quot;&gt;
     *   &lt;node name=&quot;techd&quot;/&gt;
     *   &lt;node name=&quot;techdom&quot;/&gt;
     *   &lt;node name=&quot;techind&quot;/&gt;
     * &lt;/node&gt;
     * &lt;/code&gt; 
     */
    private void handleHierarchyTreeNode(_TagNode parent, Node node)
        throws ParamException
    {
        _SubjectArea sa;
        _TagNode    _tag;
        Node       subtag;
        NodeList   children;
        String     name;
        String     _name;
        
        _name   = this.getAttribute("name", node);
        // Must name a subject_area parsed earlier, otherwise the check below throws.
        sa      = (_SubjectArea)this.m_tags.get(_name);
        _tag    = new _TagNode(sa);

        //subject area conditions
        if (sa == null)
            throw new ParamException("reference to unknown subject area: " + _name);

        // Counted per node element, so a name placed twice counts twice and its getNode returns
        // the later placement.
        this.m_tagsUsed++;
        sa.setNode(_tag);
        if (parent == null)
            this.m_root = _tag;
        else
            parent.add(_tag);
        // The path is built after the node is attached to its parent, so it runs from the root
        // down to this node. Default paths are collected in document pre-order.
        if (sa.isDefault())
        {
            TreePath path = new TreePath(_tag.getPath());
            this.m_DefaultSelection.add(path);
        }
        children = node.getChildNodes();
        int len = (children != null? children.getLength() : 0);

        for (int i = 0; i < len; i++)
        {
            subtag = children.item(i);

            switch(subtag.getNodeType()) 
            {
                //this is a tag node
                case Node.ELEMENT_NODE: 
                    name = subtag.getNodeName();
                    //child hierarchy nodes are identified by "node"
                    if (id_node.compareToIgnoreCase(name) == 0)
                    {
                        // Recursion depth follows the nesting of node elements.
                        this.handleHierarchyTreeNode(_tag, subtag);
                    }
                break;
            }
        }
    }
}
