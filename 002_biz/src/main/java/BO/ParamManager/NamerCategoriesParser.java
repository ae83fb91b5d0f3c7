/*
 * Builds a map of namer categories from an XML element, with display names per language and a
 * Swing tree of those categories, then offers them as parameter values and tree selections. The
 * constructor runs parseFile. It hands each category definition to handleNamerCategoryDefinition,
 * which fills m_tags, and each root_node to handleHierarchyTree, which links the defined
 * categories into a tree of _TagNode objects and records the default ones as TreePaths. A category
 * must be defined earlier in the document than any hierarchy node that names it, or parsing
 * throws. Value arrays and selection indices both come from iterating m_tags, so their positions
 * agree while the map is unchanged.
 */
package BO.ParamManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class NamerCategoriesParser implements IParamMultiMemberParser {
    static final String id_tag_hierarchy = "namer_categories_hierarchy";
    static final String id_namer_category = "namer_category";
    static final String id_localisation = "localisation";
    static final String id_root_node = "root_node";
    static final String id_node = "node";

    /**
     * Category record that is itself a map from upper-cased language code to display name, filled
     * from localisation elements; it also keeps the tree node last created for it.
     */
    public class _NamerCategory extends HashMap {
	private String	m_name;
	private boolean	m_user;
	private boolean	m_default;
	private DefaultMutableTreeNode	m_node;

	public _NamerCategory(String name, boolean bDefaultSet, boolean user) {
	    super(8);
	    m_name = name;
	    m_default = bDefaultSet;
	    m_user = user;
	}
	public String getName() {
	    return m_name;
	}
	public boolean isUserTag() {
	    return m_user;
	}
	public boolean isDefault() {
	    return m_default;
	}
	public DefaultMutableTreeNode getNode() {
	    return m_node;
	}
	public void setNode(_TagNode node) {
	    m_node = node;
	}
	/**
	 * Keys are stored upper-cased, so a lowercase code or a null language (HashMap allows a null
	 * key) finds nothing and the internal name is returned instead.
	 */
	public String getReadableName(String language) {
	    String result;
	    
	    result = (String)get(language);
	    return result == null ? m_name : result;	    
	}
    }

    /**
     * Tree node whose user object is the category and which accepts children; it passes the
     * category's names to code that only sees the tree.
     */
    public class _TagNode
	extends DefaultMutableTreeNode
	implements IParamMultiMemberParser._Item {
	private _NamerCategory m_nc;
	
	public _TagNode(_NamerCategory namercat) {
	    super(namercat, true);
	    m_nc = namercat;
	}
	public String getReadableName(String language) {
	    return m_nc.getReadableName(language);
	}
	public String getInternalName() {
	    return m_nc.getName();
	}
    }

    /**
     * Categories keyed by internal name; a later definition with the same name replaces the
     * earlier one.
     */
    private HashMap	m_tags = new HashMap(); 
    private _TagNode	m_root = null; 
    /**
     * Counts the synthetic root plus each hierarchy node created.
     */
    private int		m_tagsUsed;
    /**
     * TreePaths, in document order, of hierarchy nodes whose category is marked default.
     */
    private ArrayList	m_DefaultSelection = new ArrayList();
	
    /***		constructeur de la classe
     *	paramètres:
     *		node: noeud du document XML pointant sur la liste des noms de catégories disponibles
     *	valeurs renvoyées:
     *		-
     ***/
    public NamerCategoriesParser(Node root) throws ParamException {
	super();
	m_tagsUsed = 0;
	parseFile(root);
    }
    
    public ParamValue[] getPossibleValues(String displayLanguage) {
	_NamerCategory	category = null;
	Iterator	iterTag = m_tags.values().iterator();
	int		iTag = 0;
	// The array is sized to the map and filled in the map's iteration order; the index methods
	// below rely on this same order to turn positions into categories.
	ParamValue[]	possibleValues = new ParamValue[m_tags.size()];

	while (iterTag.hasNext() == true) {
	    category = (_NamerCategory)iterTag.next();
	    possibleValues[iTag++] =
		new ParamValue(category.getName(), category.getReadableName(displayLanguage), null);
	}
	return possibleValues;
    }
    
    public DefaultMutableTreeNode getRoot() { return m_root; }

    public TreePath[] getDefaultSelection() {
	TreePath[] arr;

	arr = new TreePath[m_DefaultSelection.size()];
	for (int i = 0; i < arr.length; i++) {
	    arr[i] = (TreePath)m_DefaultSelection.get(i);
	}
	return arr;
    }
    
    public int[] getDefaultSelectionIndices() {
	int[]	indices;
	int	iIndex;
	int	i;
	int	j;
	ParamValue[] values;
	
	indices = new int[m_DefaultSelection.size()];
	// With a null language every readable name falls back to the internal name, which is all that
	// is compared here.
	values = getPossibleValues(null);
	iIndex = 0;
	// Example: default paths for categories A and C, with possible values in the order [C, B, A],
	// give indices [2, 0].
	for (i = 0; i < m_DefaultSelection.size(); i++) {
	    TreePath path = (TreePath)m_DefaultSelection.get(i);
	    _TagNode node = (_TagNode)path.getLastPathComponent();
	    String name  = node.getInternalName();
	    
	    for (j = 0; j < values.length; j++) {
		String vName = values[j].getInternalName();

		if (name.compareTo(vName) == 0) {
		    indices[iIndex++] = j;
		    break;
		}
	    }
	}
	return indices;
    }
    
    /**
     * Turns positions in getPossibleValues into tree paths, going through the category name and
     * the node stored on the category; null or empty input returns null rather than an empty
     * array.
     */
    public TreePath[] getCurrentSelection(int[] indices) {
        ParamValue[] values = getPossibleValues(null);
        TreePath[] paths = null;

        if ((indices != null)&&(indices.length > 0)) {
            paths = new TreePath[indices.length];
            int iPath = 0;
            for (int i = 0; i < indices.length; i++) {
                String name = values[indices[i]].getInternalName();            
                _NamerCategory category = (_NamerCategory)m_tags.get(name);
                paths[iPath++] = new TreePath(category.getNode().getPath());
            }
        }
        
        return paths;
    }
    
    /***		récupère la valeur d'un attribut du noeud donné
     *	paramètres:
     *		attributeName: nom de l'attribut recherché
     *		node: noeud du document XML pointant sur l'attribut
     *	valeurs renvoyées:
     *		valeur corespondant à l'attribut trouvé
     ***/
    private String getAttribute(String attributeName, Node node) {
	// Any failure, such as a node without attributes or a missing attribute whose lookup gives
	// null, is caught and turned into a null result.
	try {
	    NamedNodeMap attributes = node.getAttributes();
	    Node         item = attributes.getNamedItem(attributeName);
	    
	    return item.getNodeValue();
	}
	catch (Exception ex) {
	}
	return null;
    }

    /***		fonction de parcours du fichier XML
     *	paramètres:
     *		root: noeud racine du document
     *	valeurs renvoyées:
     *		-
     ***/
    private void parseFile(Node root) throws ParamException {
	NodeList	nodes =	root != null ? root.getChildNodes() : null;
	int		len =	nodes != null ? nodes.getLength() : 0;
	int		i;
	
	// Children are handled in document order; element names match case-insensitively, and unknown
	// elements and non-element nodes are skipped.
	for (i = 0; i < len; i++) {
	    Node    node = nodes.item(i);
	    if (node.getNodeType() == Node.ELEMENT_NODE) {
		String name = node.getNodeName();
		if (id_namer_category.compareToIgnoreCase(name) == 0) {
		    handleNamerCategoryDefinition(node);
		}
		else if (id_root_node.compareToIgnoreCase(name) == 0) {
		    handleHierarchyTree(node);
		}
		else if (id_tag_hierarchy.compareToIgnoreCase(name) == 0) {
		    // The hierarchy wrapper is parsed recursively, so definitions and the root node may
		    // sit inside it.
		    parseFile(node);
		}
	    }
	}
	
    }

    /***		gère l'ajout d'un type de tag dans l'arborescence de l'interface graphique
     *	paramètres:
     *		node: noeud donné contenant la localisation du tag
     *	valeurs renvoyées:
     *		-
     ***/
    private void handleNamerCategoryDefinition(Node node) {
	String categoryName	= getAttribute("name", node);
	String userValue	= getAttribute("user", node);
	String defaultValue	= getAttribute("default", node);
        String language		= null;
        String internalName	= null;
	// A flag is true only for the exact lowercase string true; a missing attribute gives false.
	boolean	bDefaultSet =
            defaultValue == null ? false : defaultValue.compareTo("true") == 0;
        _NamerCategory category =
            new _NamerCategory(categoryName, bDefaultSet,
                              userValue == null ? false : userValue.compareTo("true") == 0);
	NodeList	children;
	int		len;
	int		i;

	m_tags.put(categoryName, category);
	children = node.getChildNodes();
	len = children != null ? children.getLength() : 0;
	for (i = 0; i < len; i++) {
	    Node    localisation = children.item(i);
	    
	    if (localisation.getNodeType() == Node.ELEMENT_NODE) {
		String name = localisation.getNodeName();
		if (id_localisation.compareToIgnoreCase(name) == 0) {
		    language = getAttribute("displang", localisation);
		    internalName = getAttribute("name", localisation);
		    // Language keys are upper-cased here, which is why display-name lookups must use upper
		    // case.
		    category.put(language.toUpperCase(), internalName);
		}
	    }
	}
    }
    
    /***		gère l'ajout d'un noeud dans l'arborescence de l'interface graphique
     *	paramètres:
     *		node: noeud donné contenant la localisation du tag
     *	valeurs renvoyées:
     *		-
     ***/
    private void handleHierarchyTree(Node node) throws ParamException {
	NodeList		children;
	int			len;
	int			i;
	// This synthetic root category is not stored in m_tags, so it never appears among the possible
	// values; each root_node replaces the previous root.
	_NamerCategory	category = new _NamerCategory("Namer Categories", false, false);

	m_root = new _TagNode(category);
	m_tagsUsed++;
	category.setNode(m_root);
	children = node.getChildNodes();
	len = children != null ? children.getLength() : 0;
	for (i = 0; i < len; i++) {
	    Node    subtag = children.item(i);
	    if (subtag.getNodeType() == Node.ELEMENT_NODE) {
		String name = subtag.getNodeName();
		if (id_node.compareToIgnoreCase(name) == 0) {
		    handleHierarchyTreeNode(m_root, subtag);
		}
	    }
	}
    }

    /***		gère l'ajout d'un noeud dans l'arborescence de l'interface graphique
     *	paramètres:
     *		parent: noeud parent du noeud donné
     *		node: noeud donné contenant la localisation du tag
     *	valeurs renvoyées:
     *		-
     ***/
    private void handleHierarchyTreeNode(_TagNode parent, Node node) throws ParamException {
	String	categoryName = getAttribute("name", node);
	_NamerCategory	category =	(_NamerCategory)m_tags.get(categoryName);
	_TagNode tag = new _TagNode(category);
	NodeList	children;
	int		len;
	int		i;

	// Naming a category that was not defined earlier in the document aborts parsing.
	if (category == null) {
	    throw new ParamException("reference to unknown namer category: ".concat(String.valueOf(categoryName)));
	}
	m_tagsUsed++;
	// If a category appears at several places in the tree, the last node created is the one
	// getCurrentSelection uses.
	category.setNode(tag);
	if (parent == null) {
	    m_root = tag;
	}
	else {
	    parent.add(tag);
	}
	// The path is taken after the node is attached, so it runs from the root down to this node.
	if (category.isDefault() == true) {
	    TreePath path = new TreePath(tag.getPath()); 
	    m_DefaultSelection.add(path);
	}
	children = node.getChildNodes();
	len = children != null ? children.getLength() : 0;
	for (i = 0; i < len; i++) {
	    Node    subtag = children.item(i);
	    if (subtag.getNodeType() == Node.ELEMENT_NODE) {
		String name = subtag.getNodeName();
		if (id_node.compareToIgnoreCase(name) == 0) {
		    handleHierarchyTreeNode(tag, subtag);
		}
	    }
	}
    }
}
