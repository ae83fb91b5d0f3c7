/*
 * Builds and holds the translation-parameter model from an XML definition file, then reloads the
 * value lists of selected parameters from further XML files, memory-module directories or the DAS.
 * The constructor registers the single instance and parses the definition file with one shared DOM
 * parser. buildTreeLevel walks the elements recursively and dispatches each one to a handler that
 * creates parameter definitions, macros, conditional test nodes, constraints or the display tree
 * of tabs and folders. Definitions go into a name-keyed map and a flat list in document order;
 * tree elements look names up in that map, so a definition must come before its use. Every
 * definition gets the shared forwarder, so a change fans out to the listeners managed by
 * modifyParameterChangedListeners. Static helpers convert translation directions through the
 * TRANSLATION_DIRECTION resource ids of the single instance.
 */
package BO.ParamManager;

import BO.DAS.IDASTreeItem;
import BO.MATTException;

import Gui.DAS.IDAS;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;

import biz.eltatec.license.License;
import biz.eltatec.license.LicenseManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParamManager {


	/**
	 * Condition attached to each customer and product value in parseCustomersAndProductSettings,
	 * so every one of those values is offered whatever the other parameters hold.
	 */
	private static class _ComparatorAlwaysTrue implements IParamComparator
	{

		public _ComparatorAlwaysTrue() {
		}

		public boolean evaluate() {
			return true;
		}

	}

	/**
	 * Attribute key read from a DAS tree item by isLMIGeneration; an item counts as LMI generation
	 * only when its first value equals paramModeGenerateLMIValue.
	 */
	public static final String paramModeName  = "NO_TRANSLATION";
	// define values for translate value
	public static final String paramModeTranslateValue = "0";
	public static final String paramModeGenerateLMIValue = "1";
	public static final String paramSegmentationName  = "NO_SEGMENTATION";
	public static final String paramSegmentationYesValue = "0";
	public static final String paramSegmentationNoValue = "1";

	/**
	 * Matched case-sensitively against a parm element's restriction attribute; a match with
	 * extendedMode false drops that parm from the tree.
	 */
	private static final String restrictionExtendedMode = "Extended Mode";
	
	/**
	 * Fixed at construction. It decides only whether restricted parm entries are attached to the
	 * tree; their defparm definitions are still created and listed.
	 */
	private boolean extendedMode;
	
	
	/**
	 * A single forwarder instance, created while the fields are initialised and therefore before
	 * the constructor body runs, is registered on every definition that handleParamDefinition
	 * creates.
	 */
	_IParamChangedListener m_InternalParamChangedListener = new ParamChangedForwarder(this);


	// parameter definition tree as parsed from the XML definition file
	private IParamDescription m_nodeTree = null;



	// hash table containing the pointers to the definition of all the parameters
	// the keys are the internal names of the parameters
	private HashMap<String,IParamDescription> m_paramDefs = new HashMap<String,IParamDescription>();

	// hash table containing the pointers to the definition of all the macros
	// the keys are the names of the macros
	private HashMap<String,IParamDescription> m_macroDefs = new HashMap<String,IParamDescription>();

	// parser used to read in the XML definition file
	private DOMParserSaveEncoding m_parser = new DOMParserSaveEncoding();

	// parameter editors, cloned for each parameter definition
	private IParamEditor m_editorBoolean;
	private IParamEditor m_editorNumber;
	private IParamEditor m_editorText;
	private IParamEditor m_editorMember;
	private IParamEditor m_editorMultiMember;
	private IParamEditor m_editorEnumeration;
	private IParamEditor m_editorFile;

	// callback for GUI interaction (to cause GUI to update)
	private IParamGuiCallback m_guiCallback = null;

	// list of parameter change listeners
	HashSet<IParamChangedListener> m_paramChangedListeners = new HashSet<IParamChangedListener>();

	// maintains all the parameters inside a global list, even when some parameters
	// do branch of hierachyical in a tree
	private LinkedList<IParamDescription> m_parameterlist = new LinkedList<IParamDescription>();

	// name of the namer categories definition file
	private String m_fileNameNamerCategoriesDefinition;

	// name of the subject areas definition file
	private String m_fileNameSubjectAreaDefinition;

	// name of the customer definition file
	private String m_fileNameCustomersAndProductSettingsDefinition;

	// name of the translation param definition file
	private String m_fileNameTranslationParams;

	/** static reference to the only instance of Param */
	private static ParamManager m_instance = null;
	/** get the only instance of Param */
	public static ParamManager getInstanceNoCreate()
	{
		// Returns null until the constructor has run; it never creates an instance.
		return m_instance;
	}



	/**
	 * Key prefix for m_macroDefs. Storing and lookup must both add it: macro "X" is stored and
	 * found under "Macro: X".
	 */
	private static String g_prefix= "Macro: ";



	/** Create a new Param
	 * @param fileNameSubjectAreaDefinition name of subject area definition file,
	 * @param guiCallback any class implementing IParamGuiCallback
	 * @param extendedMode
	 */
	public ParamManager(IParamEditor editorBoolean,
			IParamEditor editorNumber,
			IParamEditor editorText,
			IParamEditor editorMember,
			IParamEditor editorMultiMember,
			IParamEditor editorEnumeration,
			IParamEditor editorFile,
			String fileNameTranslationParams,
			String fileNameNamerCategoriesDefinition,
			String fileNameSubjectAreaDefinition,
			String fileNameCustomersAndProductSettingsDefinition,
			boolean extendedMode,
			IParamGuiCallback guiCallback)
	throws ParamException {

		// A second construction always throws, even when parsing failed during the first one,
		// because m_instance is set before parsing.
		if (m_instance != null)
			throw new ParamException("class Param is a singleton and can be created only once");

		// Set before parsing. Once construction finishes, the static direction helpers and
		// getInstanceNoCreate work against this object, whatever the parse did.
		m_instance = this;

		m_editorBoolean = editorBoolean;
		m_editorNumber = editorNumber;
		m_editorText = editorText;
		m_editorMember = editorMember;
		m_editorMultiMember = editorMultiMember;
		m_editorEnumeration = editorEnumeration;
		m_editorFile = editorFile;

		m_guiCallback = guiCallback;

		m_fileNameNamerCategoriesDefinition = fileNameNamerCategoriesDefinition;
		m_fileNameSubjectAreaDefinition = fileNameSubjectAreaDefinition;
		m_fileNameCustomersAndProductSettingsDefinition = fileNameCustomersAndProductSettingsDefinition;
		m_fileNameTranslationParams = fileNameTranslationParams;
		
		this.extendedMode = extendedMode;
		
		try
		{
			// The parser is shared with the later parse* methods, so its stored state is reset
			// before every parse; such calls must not overlap.
			m_parser.resetStorer();
			m_parser.parse(fileNameTranslationParams); // parse and hold
			// the document we read in
			Document document = m_parser.getDocument();
			// A null insert location marks the top level. There, a TAB or FOLDER node element
			// becomes m_nodeTree instead of being attached to a parent.
			buildTreeLevel(null,document,false);

		}
		catch (ParamException exception)
		{
			// Parse failures are only printed, and the constructor returns normally with whatever
			// definitions and tree nodes were built before the error.
			System.out.println ("caught an ParamException: " + exception.getMessage());
		}
		catch (Exception exception)
		{
			System.err.println("Error while parsing XML document");
			exception.printStackTrace (System.err);
		}
	}


    public IParamGuiCallback getGuiCallback()
    {
        return m_guiCallback;
    }



    /** modify a listener for parameter changes
	 *
	 * @param listeners collection with the listeners
	 * @param flags collection of Boolean flags: true adds, false removes the listener
	 */
	public final void modifyParameterChangedListeners(Collection listeners, Collection flags) {

		// Listeners and flags are paired by position, and nothing changes unless the two
		// collections have the same size. In every case the GUI is afterwards told the display
		// names of all listeners currently registered.
		m_guiCallback.stopEditing();

		// copy arraylist into hashset
		if (listeners != null && flags != null && listeners.size() == flags.size())
		{
			Iterator iterListener = listeners.iterator();
			Iterator iterFlag = flags.iterator();
			while (iterListener.hasNext() && iterFlag.hasNext())
			{
				IParamChangedListener listener = (IParamChangedListener)iterListener.next();
				Boolean flag = (Boolean)iterFlag.next();
				// A true flag adds and a false flag removes; null listeners are skipped. Because
				// the target is a set, adding a listener twice leaves a single entry.
				if (flag && listener != null)
					m_paramChangedListeners.add(listener);
				else  if (listener != null)
					m_paramChangedListeners.remove(listener);
			}
		}

		// create list of names, tell gui after editing is complete
		String [] names;
		// When the set is empty, names stays null and setSelectedTargets receives null. Otherwise
		// the names follow the unspecified iteration order of the HashSet.
		if (m_paramChangedListeners.size() > 0)
			names = new String [m_paramChangedListeners.size()];
		else
			names = null;
		Iterator iter = m_paramChangedListeners.iterator();
		int i = 0;
		while (iter.hasNext()) {
			IParamChangedListener listener = (IParamChangedListener)iter.next();
			names[i++] = listener.getDisplayName();
		}

		if(m_guiCallback != null)
			m_guiCallback.setSelectedTargets(names);
	}

	/** check if there are parameter change listeners
	 *
	 * @return true if there is at least one parameter change listener
	 */
	public boolean hasParameterChangedListeners() {

		return m_paramChangedListeners.size() != 0;
	}


	/** get current parameters
	 *
	 * @return encoded parameters
	 */
	public Param [] getCurrentParameters() {
		// Wraps every definition in a new Param, in definition order. Definitions left out of the
		// tree by filter or extended-mode rules are included too.
		Iterator iter = m_parameterlist.iterator();
		Param[] parameter = new Param [m_parameterlist.size()];
		int i = 0;
		while (iter.hasNext()) {		// copy list to array
			parameter[i++] = new Param((IParamDescription)iter.next());
		}
		return parameter;
	}

	/** get current parameters in a list e.g. for move to snapshot
	 * @return linked list of parameter descriptions
	 */
	public  LinkedList getParameterList() {
		// Returns the manager's own list, so a caller that changes it changes the manager's view
		// of all parameters.
		return m_parameterlist;
	}


    public IParamDescription getParameter(String internalName)
    {
        // Linear search with a case-sensitive exact match. If a name was defined twice, this
        // returns the first definition, while m_paramDefs holds the last.
        Iterator iter = m_parameterlist.iterator();
        while (iter.hasNext())
        {
            IParamDescription param = (IParamDescription)iter.next();
            if(param.getInternalName().compareTo(internalName) == 0)
                return param;
        }
        return null;
    }


    /** Parse namer categories from file. The file that will
	 * be parsed is determined at creation of class instance of Param
	 *
	 */
    public void parseNamerCategories(String displayLanguage)
    throws MATTException{
		// Requires NAMER_CATEGORIES to have been defined in the translation parameter file. Its
		// values are then replaced from the namer categories file, in displayLanguage.
		ParamMultiMember paramNamerCategories
		= (ParamMultiMember)m_paramDefs.get("NAMER_CATEGORIES");

		if (paramNamerCategories == null)
			throw new MATTException("Parameter NAMER CATEGORIES not defined in file " + m_fileNameTranslationParams);

		StringBuffer filename = new StringBuffer(m_fileNameNamerCategoriesDefinition);
		try {
			// Opening and closing the file is a probe, so that a missing file turns into a
			// specific "not found" MATTException before the parser runs.
			new FileInputStream(filename.toString()).close();
			m_parser.resetStorer();
			m_parser.parse(filename.toString());
			Document document = m_parser.getDocument();

			paramNamerCategories.reload(
					new NamerCategoriesParser(document),
					displayLanguage);
		} catch (FileNotFoundException exception) {
			throw new MATTException(filename + " not found");

		} catch (ParamException exception) {
			throw new MATTException("Parameter Error: " + exception.getMessage());
		} catch (Exception exception) {
			// Any other failure, XML syntax errors included, is reported with the file name only;
			// the original exception is not attached.
			throw new MATTException("Error while parsing XML document: " + filename.toString());
		}
	}

	/** Parse subject areas from file. The file that will
	 * be parsed is determined at creation of class instance of Param;
	 * the short translation direction (e.g. de_en) is inserted before the
	 * last four characters of the file name; if this file does not exist,
	 * the original file will be parsed instead.
	 *
	 */
	public void parseSubjectAreas(String displayLanguage)
	throws MATTException{
		ParamMultiMember paramSubjectAreas
		= (ParamMultiMember)m_paramDefs.get("SUBJECT_AREAS");

		if (paramSubjectAreas == null)
			throw new MATTException("parameter SUBJECT_AREAS not defined in file " + m_fileNameTranslationParams);

		// Derived from the current TRANSLATION_DIRECTION value: a resource id ending in "ENDE"
		// yields "EN_DE".
		String languageDir = longTranDir2shortTranDir(null);

		// try to find a language specific file
		StringBuffer filename = new StringBuffer(m_fileNameSubjectAreaDefinition);

		// Inserts the direction before the last four characters: "areas.xml" becomes
		// "areasEN_DE.xml". The file name must have at least four characters.
		filename = filename.insert(filename.length() - 4, languageDir);
		// Only FileNotFoundException falls back to the plain file name; any other IOException
		// keeps the language-specific name for the second attempt.
		try {
			new FileInputStream(filename.toString()).close();
		} catch (FileNotFoundException exception) {
			System.out.println(filename + " not found, parsing " + m_fileNameSubjectAreaDefinition + " instead");
			filename = new StringBuffer(m_fileNameSubjectAreaDefinition);
		} catch (IOException exception) {
		}

		// Probes again so that a missing fallback file is also reported as "not found" before
		// parsing.
		try {
			new FileInputStream(filename.toString()).close();
			m_parser.resetStorer();
			m_parser.parse(filename.toString());
			Document document = m_parser.getDocument();

			paramSubjectAreas.reload(
					new SubjectAreaParser(document),
					displayLanguage);
		} catch (FileNotFoundException exception) {
			throw new MATTException(filename + " not found");

		} catch (ParamException exception) {
			throw new MATTException("Parameter Error: " + exception.getMessage());
		} catch (Exception exception) {
			throw new MATTException("Error while parsing XML document: " + filename.toString());
		}
	}



	/**
	 * Element and attribute names of the customers and product settings file; parseFile compares
	 * element names case-insensitively.
	 */
	static final String id_hierarchy = "CustomersAndProductSettings";
	static final String id_customer  = "Customer";
	static final String id_customers = "Customers";

	static final String id_products  = "ProductSettings";
	static final String id_product   = "ProductSetting";

	static final String id_name      = "name";

	/**
	 * Recursively collects name attributes into list: with customer true from Customer elements
	 * under Customers, otherwise from ProductSetting elements under ProductSettings.
	 */
	private void parseFile(Node root, boolean customer, ArrayList list)
	throws ParamException {
		NodeList nodes = root!=null?root.getChildNodes():null;
		int len = nodes!=null?nodes.getLength():0;
		for(int i=0;i<len;i++) {
			Node node = nodes.item(i);
			if(node.getNodeType() == Node.ELEMENT_NODE) {
				String name = node.getNodeName();
				// The enclosing hierarchy element is entered in both modes; elements that match no
				// rule are skipped together with their subtrees.
				if(id_hierarchy.compareToIgnoreCase(name) == 0) {
					parseFile(node,customer,list);
				}
				else if (id_customers.compareToIgnoreCase(name) == 0 && customer) {
					parseFile(node,customer,list);
				}
				else if (id_customer.compareToIgnoreCase(name) == 0 && customer) {
					// Elements without a name attribute add nothing to the list.
					NamedNodeMap attributes = node.getAttributes();
					Node item = attributes.getNamedItem(id_name);
					if (item != null) {
						list.add(item.getNodeValue());
					}
				}
				else if (id_products.compareToIgnoreCase(name) == 0 && !customer) {
					parseFile(node,customer,list);
				}
				else if (id_product.compareToIgnoreCase(name) == 0 && !customer) {
					NamedNodeMap attributes = node.getAttributes();
					Node item = attributes.getNamedItem(id_name);
					if (item != null) {
						list.add(item.getNodeValue());
					}
				}
			}    
		}    
	}


	public void parseCustomersAndProductSettings(String displayLanguage)
	throws MATTException{

		// The current selections are read before the value lists are rebuilt, so that they can be
		// restored afterwards by internal name.
		ParamMember paramCustomerSettings = (ParamMember)m_paramDefs.get("CUSTOMER_SETTING");
		if (paramCustomerSettings == null)
			throw new MATTException("Parameter CUSTOMER_SETTING not defined in file " + m_fileNameTranslationParams);
		ParamValue [] valuesCustomerSettings = paramCustomerSettings.getCurrentValues();

		ParamMember paramProductSettings = (ParamMember)m_paramDefs.get("PRODUCT_SETTING");
		if (paramProductSettings == null)
			throw new MATTException("Parameter PRODUCT_SETTING not defined in file " + m_fileNameTranslationParams);
		ParamValue [] valuesProductSettings = paramProductSettings.getCurrentValues();

		String languageDir = longTranDir2shortTranDir(null);

		// try to find a language specific file
		StringBuffer filename = new StringBuffer(m_fileNameCustomersAndProductSettingsDefinition);

		// Same language-specific naming and fallback as in parseSubjectAreas.
		filename = filename.insert(filename.length() - 4, languageDir);
		try {
			new FileInputStream(filename.toString()).close();
		} catch (FileNotFoundException exception) {
			System.out.println(filename + " not found, parsing " + m_fileNameCustomersAndProductSettingsDefinition + " instead");
			filename = new StringBuffer(m_fileNameCustomersAndProductSettingsDefinition);
		} catch (IOException exception) {
		}

		try {
			new FileInputStream(filename.toString()).close();
			m_parser.resetStorer();
			m_parser.parse(filename.toString());
			Document document = m_parser.getDocument();

			ArrayList customers = new ArrayList();
			parseFile(document,true,customers);
			// Old conditional values are dropped first, so repeated calls do not pile up entries.
			if(paramCustomerSettings.m_conditionalPossibleValues != null)
				paramCustomerSettings.m_conditionalPossibleValues.clear();
			// "none", with resource id IDS_NONE, is always the first offered value, ahead of the
			// names from the file.
			paramCustomerSettings
			.addConditionalPossibleValue(
					new ParamValue(new String("none"),"IDS_NONE",null),
					new _ComparatorAlwaysTrue());
			// Each collected name serves as both internal name and resource id of its value.
			for(int i=0;customers!=null && i<customers.size();i++)
				paramCustomerSettings
				.addConditionalPossibleValue(
						new ParamValue((String)customers.get(i),(String)customers.get(i),null),
						new _ComparatorAlwaysTrue());

			ArrayList products = new ArrayList();
			parseFile(document,false,products);
			if(paramProductSettings.m_conditionalPossibleValues != null)
				paramProductSettings.m_conditionalPossibleValues.clear();
			paramProductSettings
			.addConditionalPossibleValue(
					new ParamValue(new String("none"),"IDS_NONE",null),
					new _ComparatorAlwaysTrue());
			for(int i=0;products!=null && i<products.size();i++) {
				paramProductSettings
				.addConditionalPossibleValue(
						new ParamValue((String)products.get(i),(String)products.get(i),null),
						new _ComparatorAlwaysTrue());
			}

			// Restores the earlier first selection by its internal name. A null first value is
			// passed on as null.
			if(valuesCustomerSettings != null)
				paramCustomerSettings
				.setCurrentValues(valuesCustomerSettings[0] != null?new String[]{valuesCustomerSettings[0].getInternalName()}:null,true);

			if(valuesProductSettings != null)
				paramProductSettings
				.setCurrentValues(valuesProductSettings[0] != null?new String[]{valuesProductSettings[0].getInternalName()}:null,true);

		} catch (FileNotFoundException exception) {
			throw new MATTException(filename + " not found");

		} catch (ParamException exception) {
			throw new MATTException("Parameter Error: " + exception.getMessage());
		} catch (Exception exception) {
			throw new MATTException("Error while parsing XML document: " + filename.toString());
		}
	}


/** Parse memory modules from directory, reloading Param "MEMORY_MODULES"
 * 
 * @throws MATTException
 */

public void parseMemoryModules(String displayLanguage, IDAS das)
	throws MATTException{
		// Requires MEMORY_MODULES to be defined. The language pair used is the canonical one from
		// longTranDir2LangPair, so "EN_DE" may arrive as "DE_EN".
		ParamMultiMember paramMemoryModules
				= (ParamMultiMember)m_paramDefs.get("MEMORY_MODULES");

		if (paramMemoryModules == null)
			throw new MATTException("parameter MEMORY_MODULES not defined in file " + m_fileNameTranslationParams);

		String langPair = longTranDir2LangPair(null);
		try {
			TreeNode root = null;
			String engineName = FrameworkBase.getTheFramework().getActiveEngineName();
			// An active engine whose name starts with "Pool:" reads the DTS directory. Otherwise
			// TMA mode asks the DAS for its folder, and without TMA the MTE directory is read.
			if( engineName!=null && engineName.startsWith("Pool:") ) {
				root = getDTSMemoryModuleDirectory(langPair);
			} else {
				if(FrameworkBase.getTheFramework().useTMA())
					// no pool engine but TMA mode, so show the TMA memories
					root = (MutableTreeNode)das.getMemoryModuleFolder(langPair);
				else
					root = getMTEMemoryModuleDirectory(langPair);
			}
			// When no directory or folder was found, reload is given a null parser instead of a
			// MemoryModulesParser.
			paramMemoryModules.reload(	root != null ? new MemoryModulesParser(root) : null,
					displayLanguage);
		} catch (ParamException exception) {
			throw new MATTException("Parameter Error: " + exception.getMessage());
		}
	}

	/**
	 * Maps the given translation direction to the resource id of the matching value of the
	 * TRANSLATION_DIRECTION parameter; if longLangDir is null, the current value is used
	 * @param longLangDir	specifies the language direction, e.g. EN->DE
	 * @return String		returns the ResourceId corresponding to the language direction, or "" if none matches
	 */
	private String  getResIdForTranDir(String longLangDir){
		// With an explicit direction, the first possible value whose internal name matches
		// case-insensitively supplies the resource id, and no match gives "". With null, the
		// resource id of the first current value is used. TRANSLATION_DIRECTION must be defined.
		IParamDescription paramDirection
				= m_paramDefs.get("TRANSLATION_DIRECTION");
		
		String resid = "";
		
		
		if (longLangDir != null){
			ParamValue[] values = paramDirection.getPossibleValues();
			for (int i = 0 ; i < values.length ; i++){
				if(values[i].getInternalName().equalsIgnoreCase(longLangDir)){
					resid = values[i].getResourceId();
					return resid;
				}
			}
		}
		else{
			ParamValue[] values = paramDirection.getCurrentValues();
			resid = values[0].getResourceId();
		}
		return resid;
	}

	
	/**
	 * The source language is the two characters before the last two of the resource id:
	 * "IDS_LANG_ENDE" (length 13) gives substring(9,11) = "EN". With no instance or a shorter id
	 * it returns "".
	 */
	public static String longTranDir2srcLang(String longLangDir){
		String srcLang = "";
		
		if(m_instance != null){
			String resid = m_instance.getResIdForTranDir(longLangDir);
			int reslen   = resid.length();
			srcLang = (reslen >= 4)? resid.substring(reslen-4,reslen-2) : "";
		}
		
		return srcLang;
	}
	
	
	/**
	 * The target language is the last two characters of the resource id: "IDS_LANG_ENDE" gives
	 * "DE". Ids shorter than two characters give "".
	 */
	public static String longTranDir2tgtLang(String longLangDir){
		String tgtLang = "";
		
		if(m_instance != null){
			String resid = m_instance.getResIdForTranDir(longLangDir);
			int reslen   = resid.length();
			tgtLang = (reslen >= 2)? resid.substring(reslen-2,reslen) : "";
		}
		
		return tgtLang;
	}
	
	/**
	 * Joins source and target with "_": "IDS_LANG_ENDE" gives "EN_DE". An empty resource id gives
	 * "_", and no instance gives "".
	 */
	public static String longTranDir2shortTranDir(String longLangDir){

		String tranDir = "";

		if(m_instance != null){
			String resid = m_instance.getResIdForTranDir(longLangDir);
			int reslen = resid.length();
			
			String srcLang = (reslen >= 4)? resid.substring(reslen-4,reslen-2) : "";
			String tgtLang = (reslen >= 2)? resid.substring(reslen-2,reslen) : "";
			tranDir = srcLang + "_" + tgtLang;
		}

		return tranDir;
	}

	/**
	 * Builds "src_tgt", but swaps to "tgt_src" when the source sorts after the target and the
	 * reverse direction exists, so both directions of a pair share one key.
	 */
	public static String longTranDir2LangPair(String longLangDir){
		String langPair ="";
		if(m_instance != null){
			String resid = m_instance.getResIdForTranDir(longLangDir);
			int reslen 	 = resid.length();
			
			String srcLang = (reslen >= 4)? resid.substring(reslen-4,reslen-2) : "";
			String tgtLang = (reslen >= 2)? resid.substring(reslen-2,reslen) : "";
			
			langPair = srcLang + "_" + tgtLang;
			
			// Example: src "EN", tgt "DE". "EN".compareTo("DE") > 0, so the method looks for a
			// value with resource id IDS_LANG_DEEN and, if there is one, returns "DE_EN".
			if(srcLang.compareTo(tgtLang) > 0){
				IParamDescription paramDirection= m_instance.m_paramDefs.get("TRANSLATION_DIRECTION");
				ParamValue[] values = paramDirection.getPossibleValues();
				for (int i = 0 ; i < values.length ; i++){
					if(values[i].getResourceId().equalsIgnoreCase("IDS_LANG_" + tgtLang + srcLang)){
						langPair = tgtLang + "_" + srcLang;
						return langPair;
					}
				}
			}
		}
		return langPair;
	}


	/*
	 * Convert longLangDir to the reversed long lang dir, if the source language
	 * sorts after the target language and the reversed direction exists
	 */
	public static String longTranDir2LongLangPair(String longLangDir){
		// Starts from the input, so it is returned unchanged (null included) when there is no
		// instance, no reversal applies, or no reverse direction exists.
		String longLangPair = longLangDir;
		String srcLang;
		String tgtLang;
		
		if(m_instance != null){
			String resid = m_instance.getResIdForTranDir(longLangDir);
			int reslen = resid.length();
			
			srcLang = (reslen >= 4)? resid.substring(reslen-4,reslen-2) : "";
			tgtLang = (reslen >= 2)? resid.substring(reslen-2,reslen) : "";
			
			if(srcLang.compareTo(tgtLang) > 0){
				IParamDescription paramDirection= m_instance.m_paramDefs.get("TRANSLATION_DIRECTION");
				ParamValue[] values = paramDirection.getPossibleValues();
				for (int i = 0 ; i < values.length ; i++){
					if(values[i].getResourceId().equalsIgnoreCase("IDS_LANG_" + tgtLang + srcLang)){
						longLangPair = values[i].getInternalName();
						return longLangPair;
					}
				}
			}
		}
		return longLangPair;
	}
	
	/**
	 * Looks up the internal name of the TRANSLATION_DIRECTION value whose resource id is
	 * "IDS_LANG_" plus the two codes, compared case-insensitively; it returns "" when nothing
	 * matches.
	 */
	public static String shortTranDir2longTranDir(String shortLangDir){

		String tranDir = "";

		if(m_instance != null){

			IParamDescription paramDirection = m_instance.m_paramDefs.get("TRANSLATION_DIRECTION");

			if (shortLangDir != null){
				String srcLang = "";
				String tgtLang = "";

				// Accepts "en_de" (five characters, separator skipped) or "ende" (four). Any other
				// length leaves both codes empty, so only an id of exactly "IDS_LANG_" could
				// match.
				if (shortLangDir.length() == 5){
					srcLang = shortLangDir.substring(0,2);
					tgtLang = shortLangDir.substring(3,5);
				}
				else if (shortLangDir.length() == 4){
					srcLang = shortLangDir.substring(0,2);
					tgtLang = shortLangDir.substring(2,4);
				}
				ParamValue[] values = paramDirection.getPossibleValues();
				for (int i = 0 ; i < values.length ; i++){
					if(values[i].getResourceId().equalsIgnoreCase("IDS_LANG_" + srcLang + tgtLang)){
						tranDir = values[i].getInternalName();
						return tranDir;
					}
				}
			}
			else{
				// A null argument returns the internal name of the current direction.
				ParamValue[] values = paramDirection.getCurrentValues();
				tranDir = values[0].getInternalName();
			}
			
		}

		return tranDir;
	}




	/**
	 * Element names of the parameter definition file. buildTreeLevel, the member parsers and
	 * parseDefValue compare them case-insensitively.
	 */
	static final String id_defparm     = "defparm";
	static final String id_parm        = "parm";
	static final String id_test        = "test";
	static final String id_node        = "node";

	static final String id_defmacro = "defmacro";
	static final String id_parms = "parms";
	static final String id_macro = "macro";

	static final String id_setvalue = "setvalue";

	static final String id_defvalue     = "defvalue";
	static final String id_cond_resid = "conditional_resid";
	static final String id_example = "example";


	/**
	 * Dispatches each recognised child element of root to its handler, in document order. Text,
	 * comments and unknown elements are skipped with their subtrees. Returns whether any
	 * recognised element was found.
	 */
	private boolean buildTreeLevel(IParamDescription insertLocation, Node root, boolean isFilterParam)
	throws ParamException {
		// parse all sub-nodes of this node
		NodeList nodes = root!=null?root.getChildNodes():null;
		int len = nodes!=null?nodes.getLength():0;
		boolean bNodesFound = false;
		for(int i=0;i<len;i++) {
			Node node = nodes.item(i);
			if(node.getNodeType() == Node.ELEMENT_NODE) {
				String name = node.getNodeName();
				if(id_defparm.compareToIgnoreCase(name) == 0) {
					handleParamDefinition(node);
					bNodesFound = true;
				}
				else if(id_parm.compareToIgnoreCase(name)==0) {
					handleTreeParmDefinition(insertLocation, node, isFilterParam);
					bNodesFound = true;
				}
				else if (id_test.compareToIgnoreCase(name) == 0) {
					handleTestDefinition(insertLocation, node);
					bNodesFound = true;
				}
				else if (id_node.compareToIgnoreCase(name) == 0) {
					handleTreeNodeDefinition(insertLocation, node);
					bNodesFound = true;
				}
				else if (id_defmacro.compareToIgnoreCase(name) == 0) {
					handleMacroDefinition(node);
					bNodesFound = true;
				}
				else if (id_parms.compareToIgnoreCase(name) == 0) {
					// A parms element only groups entries; its children are attached to the same
					// insert location with the same filter flag.
					buildTreeLevel(insertLocation, node, isFilterParam);
					bNodesFound = true;
				}
				else if (id_macro.compareToIgnoreCase(name) == 0) {
					handleInsertMacroDefinition(insertLocation, node);
					bNodesFound = true;
				}
				else if (id_setvalue.compareToIgnoreCase(name) == 0) {
					handleSetValueDefinition(insertLocation, node);
					bNodesFound = true;
				}

			}
		}
		// handleMacroDefinition relies on this result to decide whether a macro body is a subtree
		// or a value list.
		return bNodesFound;
	}

	private void handleSetValueDefinition(IParamDescription insertLocation,
			Node node) throws ParamException {
		// Adds to insertLocation a constraint linking parameter "name" to source parameter
		// "getval", with forward and reverse resource ids. Both must already be defined, otherwise
		// null is passed.
		String name = getAttribute("name", node);
		String getval = getAttribute("getval", node);
		IParamDescription param = m_paramDefs.get(name);
		IParamDescription source = m_paramDefs.get(getval);
		String resourceId = getAttribute("id", node);
		String resourceIdReverse = getAttribute("idreverse", node);

		insertLocation
		.addConstraint(
				new ParamConstraintSource(param,source,resourceId,resourceIdReverse));
	}


	private void handleInsertMacroDefinition(IParamDescription insertLocation,
			Node node)
	throws ParamException {
		String _name = getAttribute("name",node);

		// The macro must be defined earlier in the document; an unknown name throws. Its
		// sub-parameter objects are handed to addSubParam of the insert location.
		IParamDescription macro = m_macroDefs.get(g_prefix + _name);

		// copy the sub-parameters of the macro into the insert location
		if(macro != null) {
			Iterator iter = macro.getSubParameters();
			while(iter.hasNext()) {
				IParamDescription param = (IParamDescription)iter.next();
				insertLocation.addSubParam(param);
			}
		}
		else
			throw new ParamException("unknown macro: " + _name);
	}

	private void handleTestDefinition(IParamDescription insertLocation,
			Node node)
	throws ParamException {
		// Creates a conditional test node under insertLocation and parses the element's children
		// into it, so their constraints and parameters apply only while the comparison holds.
		String _name = getAttribute("name", node);
		String _compare = getAttribute("compare", node);
		String _value = getAttribute("value", node);
		String _bidir = getAttribute("bidirectional", node);
		boolean biDir = (_bidir != null && _bidir.compareTo("true") == 0);

		IParamDescription parameter = m_paramDefs.get(_name);

		IParamComparator comparator = null;
		IParamComparator revComparator = null;


		// A missing compare attribute means EQUAL. The bidirectional flag is on only for the
		// exact, case-sensitive text "true".
		if (_compare == null || _compare.compareToIgnoreCase("EQUAL") == 0) {
			comparator = new _ComparatorEqual(parameter, new ParamValue(_value, null, null));
			if(biDir)
				throw new ParamException("a _ComparatorEqual cannot have a bidirectional relationship");
		}

		else if (_compare.compareToIgnoreCase("NOT_EQUAL") == 0) {
			comparator = new _ComparatorNotEqual(parameter, new ParamValue(_value, null, null));
			if(biDir)
				throw new ParamException("a _ComparatorNotEqual cannot have a bidirectional relationship");
		}
		else if (_compare.compareToIgnoreCase("GREATER_OR_EQUAL") == 0) {
			// Without a value attribute, the named parameter is compared against the current value
			// of the enclosing parameter (insertLocation), which must then hold a numeric current
			// value.
			if (_value == null) {
				comparator = new _ComparatorGreaterOrEqual(parameter, insertLocation);
			} else {
				comparator = new _ComparatorGreaterOrEqual(parameter, new ParamValue(_value, null, null));
			}
			// Bidirectional mirrors the test onto the compared parameter. Example inside number B:
			// name="A", GREATER_OR_EQUAL tests A >= B under B, and the reverse node tests B <= A
			// under A.
			if(biDir) {
				if(_value == null)
					revComparator = new _ComparatorLessOrEqual(insertLocation,parameter);
				else
					throw new ParamException("invalid argument: bidirectional only valid in conjunction with getval-attribute");
			}
		}
		else if (_compare.compareToIgnoreCase("LESS_OR_EQUAL") == 0) {
			if (_value == null) {
				comparator = new _ComparatorLessOrEqual(parameter, insertLocation);
			} else {
				comparator = new _ComparatorLessOrEqual(parameter, new ParamValue(_value, null, null));
			}
			if(biDir) {
				if(_value == null)
					revComparator = new _ComparatorGreaterOrEqual(insertLocation,parameter);
				else
					throw new ParamException("invalid argument: bidirectional only valid in conjunction with getval-attribute");
			}
		}
		else
			throw new ParamException("ParamManager.handleTestDefinition() - unknown type of comparison: " + _compare);

		// The forward node is attached before its children are parsed, so that they land inside
		// it.
		IParamDescription testNode = new ParamTestNode(comparator);
		IParamDescription revTestNode = null;

		insertLocation.addSubParam(testNode);
		if(biDir) {
			revTestNode = new ParamTestNode(revComparator);
			// The reverse node hangs under the compared parameter, so the same relation is also
			// checked from that side.
			parameter.addSubParam(revTestNode);
		}

		// now recursiveley parse the sub-tree
		buildTreeLevel(testNode, node, false);
		// Runs after the subtree is parsed, because only then does the forward node hold its
		// constraints; each one is added to the reverse node as its complement.
		if(biDir) {
			IParamConstraint[] constraints = testNode.getConstraints();
			for(int i=0;i<constraints.length;i++)
				revTestNode.addConstraint(constraints[i].createComplement());
		}
	}

	private void handleTreeParmDefinition(IParamDescription insertLocation, Node node, boolean isFilterParam)
	throws ParamException
	{
		// Attaches an already defined parameter to the tree. Unlike defparm, it creates nothing.
		String _name = getAttribute("name", node);
		String _restriction = getAttribute("restriction", node);

		// Inside the job filter folder, only names in the framework's job filter collection are
		// attached; the others are silently skipped.
		if (isFilterParam && !FrameworkBase.getTheFramework().useJobFilter().contains(_name))
			return;
		
		// Parameters restricted to "Extended Mode" are left out of the tree when extendedMode is
		// false.
		if(_restriction != null && _restriction.equals(restrictionExtendedMode))
			if(!extendedMode)
				return; // skip parameters restricted to extended mode

		IParamDescription parameter = m_paramDefs.get(_name);

		// A parm that names no earlier defparm stops parsing with a ParamException.
		if (parameter == null)
			throw new ParamException("parameter definition not found. name = " + _name);

		insertLocation.addSubParam(parameter);
	}

	private void handleTreeNodeDefinition(IParamDescription insertLocation, Node node) throws ParamException {
		// The form attribute is required. TAB creates a tab, and FOLDER creates a folder unless a
		// feature check for its id fails; any other form creates no node, so the whole subtree is
		// ignored.
		String _form = getAttribute("form", node);
		String _id = getAttribute("id", node);

		boolean isFilterParam = false;
		
		IParamDescription treeNode = null;

		// The TAB node receives no resource id, unlike folders.
		if(_form.equalsIgnoreCase("TAB"))
			treeNode = new ParamTab(true, true);

		// show NAMER specific subtree only if the NAMER feature is used
		// show TM specific subtree only if the TM feature is used
		// show PPM specific subtree only if the PPM feature is used
		if(_form.equalsIgnoreCase("FOLDER") &&
				((!_id.equalsIgnoreCase("IDS_NAMER_SETTINGS")) || FrameworkBase.getTheFramework().useNamer()) &&
				((!_id.equalsIgnoreCase("IDS_MEMORY")) || FrameworkBase.getTheFramework().useTM()) &&
				((!_id.equalsIgnoreCase("IDS_PPM_SETTINGS")) || FrameworkBase.getTheFramework().usePPM())
				){
			
			// The job filter folder exists only when the framework returns a non-empty job filter
			// collection, and its children are then parsed with filtering on.
			if (_id.equalsIgnoreCase("IDS_JOBFILTER_SETTINGS")){
				isFilterParam = (FrameworkBase.getTheFramework().useJobFilter() != null &&
						 FrameworkBase.getTheFramework().useJobFilter().size() != 0);
				
				if (isFilterParam)
					treeNode = new ParamTreeNode(true, true, _id);
			}
			else
				treeNode = new ParamTreeNode(true, true, _id);
		}

		// the definition about this node has been successfully parsed
		// attach it to the tree
		if (treeNode != null) {
			// At the top level the node becomes m_nodeTree, and a later top-level node replaces
			// it.
			if(insertLocation != null) {
				insertLocation.addSubParam(treeNode);    			// attach to tree
			}
			else
				m_nodeTree = treeNode; // first step: define root node of tree
			// Children are parsed after attachment; isFilterParam stays true only below the job
			// filter folder.
			buildTreeLevel(treeNode, node, isFilterParam);  		// parse sub-nodes
		}
	}

	/**
	 * Returns null when the node has no attributes or lacks the named one: the resulting exception
	 * is caught and turned into null.
	 */
	private String getAttribute(String attributeName, Node node) {
		try {
			NamedNodeMap attributes = node.getAttributes ();
			Node item = attributes.getNamedItem(attributeName);
			return item.getNodeValue();
		} catch (Exception e) {
			return null;
		}
	}

	private void handleParamDefinition(Node node) throws ParamException {
		// Creates one parameter from a defparm element, based on its type attribute
		// (case-insensitive), and registers it in the map, the ordered list and with the
		// forwarder. A missing type throws NullPointerException.
		String _name = getAttribute("name", node);
		String _type = getAttribute("type", node);
		String _default = getAttribute("default", node);
		String _id = getAttribute("id", node);

		IParamDescription parameterDef = null;

		// The default is true only for "true" in any case; a missing or other value gives false.
		// Current starts equal to default.
		if (_type.compareToIgnoreCase("BOOLEAN") == 0) {
			boolean bDefault = (_default != null && _default.compareToIgnoreCase("true") == 0);
			boolean bCurrent = bDefault;
			parameterDef
			= new ParamBoolean(true,
					_name,
					_id,
					bDefault,
					bCurrent,
					m_editorBoolean.createClone());

			handleConditionalResourceIds(node, parameterDef);
			parameterDef.addParamChangedListener(m_InternalParamChangedListener);
			m_paramDefs.put(_name, parameterDef);
			m_parameterlist.add(parameterDef);
		}
		else if (_type.compareToIgnoreCase("MEMBER") == 0) {
			// TRANSLATION_DIRECTION gets the license and installation filtering and the sorting
			// done in parseParamDefMember.
			boolean isTranDirParam = (_name.equalsIgnoreCase("TRANSLATION_DIRECTION"));
			parameterDef = parseParamDefMember(node, _name, _id, _default,isTranDirParam);

			parameterDef.addParamChangedListener(m_InternalParamChangedListener);
			m_paramDefs.put(_name, parameterDef);
			m_parameterlist.add(parameterDef);

		}
		else if (_type.compareToIgnoreCase("MULTIMEMBER") == 0) {
			parameterDef = parseParamDefMultiMember(node, _name, _id, _default);

			parameterDef.addParamChangedListener(m_InternalParamChangedListener);
			m_paramDefs.put(_name, parameterDef);
			m_parameterlist.add(parameterDef);
		}
		else if (_type.compareToIgnoreCase("FILE") == 0) {
			// A missing default becomes "" for both default and current path.
			parameterDef
			= new ParamFile(true,
					_name,
					_id,
					(_default!=null)?_default:"",
					(_default!=null)?_default:"",
					m_editorFile.createClone());

			handleConditionalResourceIds(node, parameterDef);
			parameterDef.addParamChangedListener(m_InternalParamChangedListener);
			m_paramDefs.put(_name, parameterDef);
			m_parameterlist.add(parameterDef);
		}
		else if (_type.compareToIgnoreCase("NUMBER") == 0) {
			// A missing default becomes -1; missing min and max become the int extremes, and a
			// missing step becomes 1. A non-numeric attribute throws NumberFormatException, not
			// ParamException.
			int iDefault = (_default==null)?-1:Integer.parseInt(_default);
			int iCurrent = iDefault;
			String min = getAttribute("min", node);
			String max = getAttribute("max", node);
			String step = getAttribute("step", node);
			int _min = (min==null)?Integer.MIN_VALUE:Integer.parseInt(min);
			int _max = (max==null)?Integer.MAX_VALUE:Integer.parseInt(max);
			int _step = (step==null)?1:Integer.parseInt(step);
			parameterDef
			= new ParamNumber(true,
					_name,
					_id,
					iDefault,
					iCurrent,
					_min,
					_max,
					_step,
					m_editorNumber.createClone());

			handleConditionalResourceIds(node, parameterDef);
			parameterDef.addParamChangedListener(m_InternalParamChangedListener);
			m_paramDefs.put(_name, parameterDef);
			m_parameterlist.add(parameterDef);

			// Only NUMBER definitions parse their children as a subtree, which lets test elements
			// inside a number compare other numbers against it.
			buildTreeLevel(parameterDef, node, false);

		}
		else if (_type.compareToIgnoreCase("TEXT") == 0) {
			String defText = (_default==null)?"":_default;
			parameterDef
			= new ParamText(true,
					_name,
					_id,
					defText,
					defText,
					m_editorText.createClone());

			handleConditionalResourceIds(node, parameterDef);
			parameterDef.addParamChangedListener(m_InternalParamChangedListener);
			m_paramDefs.put(_name, parameterDef);
			m_parameterlist.add(parameterDef);
		}
		else if (_type.compareToIgnoreCase("ENUMERATION") == 0) {
			// The boolean passed is true only when the default is "NIL" in any case.
			boolean bDefault = (_default != null && _default.compareToIgnoreCase("NIL") == 0);
			boolean bCurrent = bDefault;
			parameterDef
			= new ParamEnumeration(true,
					_name,
					_id,
					bDefault,
					bCurrent,
					m_editorEnumeration.createClone());

			handleConditionalResourceIds(node, parameterDef);
			parameterDef.addParamChangedListener(m_InternalParamChangedListener);
			m_paramDefs.put(_name, parameterDef);
			m_parameterlist.add(parameterDef);
		}

		else {
			// Unknown types are logged and skipped, so later parm references to that name fail
			// with "parameter definition not found".
			System.out.println("handleParamDefinition: unhandled parameter type: "
					+ _type
					+ " (name = " + _name + ")");
		}
	}

	/**
	 * Each conditional_resid child makes the readable-name resource id depend on another parameter
	 * equalling a value (case-insensitive). That parameter must be defined earlier, otherwise the
	 * comparator holds null.
	 */
	private void handleConditionalResourceIds(Node node, IParamDescription parameterDef) {

		// parse all sub-nodes of this node
		NodeList children = node.getChildNodes ();
		int len = children!=null?children.getLength():0;
		for(int i=0;i<len;i++) {
			Node child = children.item(i);
			if(id_cond_resid.compareToIgnoreCase(child.getNodeName())==0) {
				String _test = getAttribute("test", child);
				String _testval = getAttribute("value", child);
				String _resid = getAttribute("id", child);
				IParamDescription parameter = m_paramDefs.get(_test);
				IParamComparator comparator
				= new _ComparatorEqual(parameter, new ParamValue(_testval, null, null));

				parameterDef.setReadableNameResourceId(_resid,comparator);
			}
		}
	}

	/**
	 * Builds a single-choice member parameter from defvalue, conditional_resid and test children.
	 * Accepted values keep document order, except for TRANSLATION_DIRECTION, which is filtered by
	 * license and installation and sorted by localised name.
	 */
	private IParamDescription parseParamDefMember(Node node,
			String name,
			String _resourceId,
			String _default,
			boolean isTranDirParam)
	throws ParamException {

		IParamDescription parameterDef;

		NodeList children = node.getChildNodes ();
		int len = children!=null?children.getLength():0;
		int j = 0;
		int iDefault = 0;
		int iCurrent;

		// Sized to all child nodes, text nodes included; slots stay null for non-values and
		// rejected values, and j counts the accepted ones.
		ParamValue [] possibleValues = new ParamValue[len];
		ParamValue [] allTranDirValues =  isTranDirParam ? new ParamValue[len] : null;
		
		ArrayList mtConstraints = new ArrayList();
		ArrayList conditionalPossibleValues = null;
		ArrayList conditionalResourceIds = null;
		int i;
		for(i=0;i<len;i++) {
			Node child = children.item(i);
			possibleValues[i] = null;
			if(isTranDirParam)
				allTranDirValues[i] = null;
			if(id_defvalue.compareToIgnoreCase(child.getNodeName())==0) {
				
				// setvalue elements nested in the value add their constraints to mtConstraints,
				// which is applied to the whole parameter later.
				ParamValue paramValue = parseDefValue(child,mtConstraints);
				
				if(isTranDirParam){
					
					allTranDirValues[i] = paramValue;
					
					// The last four characters of the resource id give the languages: "...ENDE"
					// gives src "EN" and tgt "DE".
					String resid = paramValue.getResourceId();
					int reslen	 = resid.length();
					
					String srcLang = (reslen >= 4)? resid.substring(reslen-4, reslen-2) : "";
					String tgtLang = (reslen >= 2)? resid.substring(reslen-2,reslen) : "";
					
					LicenseManager lmgr = FrameworkBase.getTheFramework().getLicenseManager(); 
					String lpath 	= FrameworkBase.getTheFramework().getLicensePath();
					boolean isLicensed = false;
					
					// License sources are tried in order MTE, DTS, TMA, each only when the
					// framework uses it, and the first one that succeeds stops the search.
					if(FrameworkBase.getTheFramework().useMTE()){
						String licenseStr = "mte_" + srcLang + "2" + tgtLang;
						
						try{
							// Checkout followed by checkin only probes availability; any exception
							// leaves isLicensed false.
							License license   = lmgr.getLicense(licenseStr, lpath);
							license.checkout();
							System.out.println(licenseStr + " license is OK");
							license.checkin();
							isLicensed = true;
						}
						catch (Exception e){
						}
					}
					
					if(!isLicensed && FrameworkBase.getTheFramework().useDTS()){
						String licenseStr = "dts_mt_" + srcLang + "2" + tgtLang;
						
						try{
							License license   = lmgr.getLicense(licenseStr, lpath);
							license.checkout();
							System.out.println(licenseStr + " license is OK");
							license.checkin();
							isLicensed = true;
						}
						catch (Exception e){
						}
					}

					if(!isLicensed && FrameworkBase.getTheFramework().useTMA()){
						String licenseStr = "TMA_" + srcLang + "2" + tgtLang;
						
						try{
							License license   = lmgr.getLicense(licenseStr, lpath);
							license.checkout();
							System.out.println(licenseStr + " license is OK");
							license.checkin();
							isLicensed = true;
						}
						catch (Exception e){
						}
					}
					
					if(!isLicensed)
						System.out.println("Could not get license for : " + srcLang + "2" + tgtLang);
					
					// Only when MTE is used and setting Check_Installed_Lang_Dirs is "true" does a
					// missing engine library exclude a licensed direction; otherwise isInstalled
					// stays true.
					boolean isInstalled = true;
					if(isLicensed && FrameworkBase.getTheFramework().useMTE()){
						String checkLangDir = FrameworkBase.getTheFramework().getSetting("settings", "Check_Installed_Lang_Dirs");
						if (checkLangDir != null && checkLangDir.equalsIgnoreCase("true")){
							
							String mteIorName = FrameworkBase.getTheFramework().getSetting("External Components", "MTE");
							if(mteIorName != null){
								File mteIorFile = new File(mteIorName);
								
								String mtePath = mteIorFile.getParent();
				
								// Looks in a bin folder next to the file named by the MTE setting:
								// for EN and DE the file is mt_EN_DE.dll.
								File mtFile = new File(mtePath + System.getProperty("file.separator") + "bin" + System.getProperty("file.separator") + "mt_"
												+ srcLang + "_" + tgtLang + ".dll");
								
								if(!mtFile.exists())
									isInstalled = false;

							}
						}
					}

					// Directions failing either check are left out of the offered values, so they
					// cannot be selected.
					if(isLicensed && isInstalled){
						possibleValues[i] = paramValue;
						j++;
					}
					
				}
				else{
					// Outside TRANSLATION_DIRECTION, every defvalue is accepted.
					possibleValues[i] = paramValue;
					j++;
				}
			}
			else if(id_cond_resid.compareToIgnoreCase(child.getNodeName())==0) {
				// Collected here and applied after the parameter object exists.
				String _test = getAttribute("test", child);
				String _testval = getAttribute("value", child);
				String _resid = getAttribute("id", child);
				IParamDescription parameter = m_paramDefs.get(_test);
				IParamComparator comparator = new _ComparatorEqual(parameter, new ParamValue(_testval, null, null));
				if(conditionalResourceIds == null)
					conditionalResourceIds = new ArrayList();
				conditionalResourceIds.add(new ConditionalResourceId(comparator,_resid));
			}
			else if(id_test.compareToIgnoreCase(child.getNodeName())==0) {
				// The values listed in a test child are offered only while the named parameter
				// equals the value; the test parameter must already be defined.
				String parmname = getAttribute("name",child);
				String parmvalue = getAttribute("value",child);
				IParamDescription testparam = m_paramDefs.get(parmname);
				_ConditionalPossibleValue cpv = new _ConditionalPossibleValue(testparam,new ParamValue(parmvalue, null, null));
				NodeList subChildren = child.getChildNodes();
				int nSubChildren = subChildren!=null?subChildren.getLength():0;
				for(int iSubChild=0;iSubChild<nSubChildren;iSubChild++) {
					Node subChild = subChildren.item(iSubChild);
					if(subChild.getNodeType() == Node.ELEMENT_NODE) {
						if(id_defvalue.compareToIgnoreCase(subChild.getNodeName())==0) {
							cpv.addValue(parseDefValue(subChild,mtConstraints));
						}
						else if(id_macro.compareToIgnoreCase(subChild.getNodeName()) == 0) {
							// A macro reference inserts all possible values of a previously
							// defined value-list macro.
							String macroname = getAttribute(id_name,subChild);
							IParamDescription macro = m_macroDefs.get(g_prefix+macroname);
							ParamValue[] values = macro.getPossibleValues();
							int iPV = 0;
							if(values != null) {
								while(iPV<values.length)
									cpv.addValue(values[iPV++]);
							}
						}
					}	
				}
				// Tests that contributed no values are dropped.
				if(cpv.getValues().hasNext()) {
					if(conditionalPossibleValues==null)
						conditionalPossibleValues = new ArrayList();
					conditionalPossibleValues.add(cpv);
				}
			}
		}
		ParamValue [] possVal = null;
		// Compacts the accepted values and finds the default's index. Example: children [text, a,
		// text, b, text] with default "b" give j = 2, possVal [a, b] and iDefault 1. A default
		// that is missing or not found leaves index 0.
		if (j > 0) {
			possVal = new ParamValue[j];
			j = 0;
			for(i = 0; i<len;i++) {
				if(possibleValues[i]!=null) {
					possVal[j++] = possibleValues[i];
					if(_default!=null && _default.compareToIgnoreCase(possibleValues[i].getInternalName()) == 0)
						iDefault = j - 1;
				}
			}
		}

		if(isTranDirParam){
			
			ResourceBundle res 
				= ResourceBundle.getBundle("Gui.MTSettings.Resources",FrameworkBase.getTheFramework().getLocale());
			
			// Sorts the directions by their localised display text from the
			// Gui.MTSettings.Resources bundle in the framework locale.
			TranDirComp[] tdc = new TranDirComp[possVal.length];

			for(int k=0;k<possVal.length;k++){
				tdc[k] = new TranDirComp(possVal[k],res);
			}
			
			Arrays.sort(tdc);
			for(int k=0;k<tdc.length;k++){
				possVal[k] = tdc[k].getParamVal();
				
				// The default index is searched again after sorting, since the positions have
				// changed.
				if(_default!=null && _default.compareToIgnoreCase(possVal[k].getInternalName()) == 0){
					iDefault = k;
				}
			}
			
			// The framework receives the filtered and sorted directions.
			FrameworkBase.getTheFramework().setAllTranDirParams(possVal);
		}

		iCurrent = iDefault;
		// The current index starts equal to the default index.
		parameterDef
		= new ParamMember(true,
				false,
				name,
				_resourceId,
				iDefault,
				iCurrent,
				possVal,
				m_editorMember.createClone());
		if(conditionalResourceIds != null) {
			Iterator iter = conditionalResourceIds.iterator();
			while(iter.hasNext()) {
				ConditionalResourceId cri = (ConditionalResourceId)iter.next();
				parameterDef.setReadableNameResourceId(cri.getResId(),cri.getComparator());
			}
		}
		// Each conditional value is registered with its own test as the comparator, so it is
		// offered only while that equality holds.
		if(conditionalPossibleValues != null) {
			ParamMember theParam = (ParamMember)parameterDef;
			for(int iComparator=0;iComparator<conditionalPossibleValues.size();iComparator++) {
				_ConditionalPossibleValue cpv = (_ConditionalPossibleValue)conditionalPossibleValues.get(iComparator);
				Iterator iterValue = cpv.getValues();
				while(iterValue.hasNext())
					theParam.addConditionalPossibleValue((ParamValue)iterValue.next(),cpv);
			}
		}

		// Constraints from setvalue elements inside any defvalue are set on the parameter as one
		// array.
		if(!mtConstraints.isEmpty()) {
			IParamConstraint [] constraints = new IParamConstraint[mtConstraints.size()];
			for(int iConstraint = 0;iConstraint<constraints.length;iConstraint++) {
				constraints[iConstraint] = (IParamConstraint)mtConstraints.get(iConstraint);
			}
			parameterDef.setConstraints(constraints);
		}


		return parameterDef;
	}

	/**
	 * Same parsing as parseParamDefMember without the translation-direction filtering, and the
	 * default is passed as a name rather than an index.
	 */
	private IParamDescription parseParamDefMultiMember(Node node, String name, String _resourceId, String _default)
	throws ParamException {

		IParamDescription parameterDef;

		int j = 0;
		int iDefault = 0;
		int iCurrent;

		ArrayList mtConstraints = new ArrayList();
		ArrayList conditionalPossibleValues = null;
		ArrayList conditionalResourceIds = null;

		NodeList children = node.getChildNodes ();
		int len = children!=null?children.getLength():0;
		ParamValue [] possibleValues = new ParamValue[len];
		int i;
		for(i=0;i<len;i++) {
			Node child = children.item(i);
			possibleValues[i] = null;
			if(id_defvalue.compareToIgnoreCase(child.getNodeName())==0) {
				possibleValues[i] = parseDefValue(child,mtConstraints);
				j++;
			}
			else if(id_cond_resid.compareToIgnoreCase(child.getNodeName())==0) {
				String _test = getAttribute("test",child);
				String _testval = getAttribute("value",child);
				String _resid = getAttribute("id",child);
				IParamDescription parameter = m_paramDefs.get(_test);
				IParamComparator comparator = new _ComparatorEqual(parameter, new ParamValue(_testval, null, null));
				if(conditionalResourceIds == null)
					conditionalResourceIds = new ArrayList();
				conditionalResourceIds.add(new ConditionalResourceId(comparator,_resid));
			}
			else if(id_test.compareToIgnoreCase(child.getNodeName())==0) {
				String parmname = getAttribute("name",child);
				String parmvalue = getAttribute("value",child);
				IParamDescription testparam = m_paramDefs.get(parmname);
				_ConditionalPossibleValue cpv = new _ConditionalPossibleValue(testparam,new ParamValue(parmvalue, null, null));
				NodeList subChildren = child.getChildNodes();
				int nSubChildren = subChildren!=null?subChildren.getLength():0;
				for(int iSubChild=0;iSubChild<nSubChildren;iSubChild++) {
					Node subChild = subChildren.item(iSubChild);
					if(subChild.getNodeType() == Node.ELEMENT_NODE) {
						if(id_defvalue.compareToIgnoreCase(subChild.getNodeName())==0) {
							cpv.addValue(parseDefValue(subChild,mtConstraints));
						}
						else if(id_macro.compareToIgnoreCase(subChild.getNodeName()) == 0) {
							String macroname = getAttribute(id_name,subChild);
							IParamDescription macro = m_macroDefs.get(g_prefix+macroname);
							ParamValue[] values = macro.getPossibleValues();
							int iPV = 0;
							if(values != null) {
								while(iPV<values.length)
									cpv.addValue(values[iPV++]);
							}
						}
					}	
				}
				if(cpv.getValues().hasNext()) {
					if(conditionalPossibleValues==null)
						conditionalPossibleValues = new ArrayList();
					conditionalPossibleValues.add(cpv);
				}
			}
		}
		ParamValue [] possVal = null;
		if (j > 0) {
			possVal = new ParamValue[j];
			j = 0;
			for(i = 0; i<len;i++) {
				if(possibleValues[i]!=null) {
					possVal[j++] = possibleValues[i];
					if(_default!=null && _default.compareToIgnoreCase(possibleValues[i].getInternalName()) == 0)
						iDefault = j - 1;
				}
			}
		}

		iCurrent = iDefault;
		// The raw default string goes to the constructor; the index found above is not passed.
		parameterDef
		= new ParamMultiMember(true,
				false,
				name,
				_resourceId,
				_default,
				possVal,
				m_editorMultiMember.createClone());

		handleConditionalResourceIds(node, parameterDef);

		if(conditionalResourceIds != null) {
			Iterator iter = conditionalResourceIds.iterator();
			while(iter.hasNext()) {
				ConditionalResourceId cri = (ConditionalResourceId)iter.next();
				parameterDef.setReadableNameResourceId(cri.getResId(),cri.getComparator());
			}
		}
		if(conditionalPossibleValues != null) {
			ParamMember theParam = (ParamMember)parameterDef;
			for(int iComparator=0;iComparator<conditionalPossibleValues.size();iComparator++) {
				_ConditionalPossibleValue cpv = (_ConditionalPossibleValue)conditionalPossibleValues.get(iComparator);
				Iterator iterValue = cpv.getValues();
				while(iterValue.hasNext())
					theParam.addConditionalPossibleValue((ParamValue)iterValue.next(),cpv);
			}
		}

		if(!mtConstraints.isEmpty()) {
			IParamConstraint [] constraints = new IParamConstraint[mtConstraints.size()];
			for(int iConstraint = 0;iConstraint<constraints.length;iConstraint++) {
				constraints[iConstraint] = (IParamConstraint)mtConstraints.get(iConstraint);
			}
			parameterDef.setConstraints(constraints);
		}

		return parameterDef;
	}

	private void handleMacroDefinition(Node node)
	throws ParamException {
		// Stored under "Macro: " plus its name. A body with recognised tree elements becomes a
		// subtree that is copied into the tree by macro elements; a body without them becomes a
		// value list used by macro references inside tests.
		String _macroname = getAttribute(id_name, node);
		IParamDescription treeNode = new ParamTreeNode(true, true, _macroname);
		// buildTreeLevel returns false when no child matches its element names, for instance when
		// there are only defvalue children.
		if(buildTreeLevel(treeNode, node, false)) {
			m_macroDefs.put(g_prefix+_macroname, treeNode);
		}
		else {
			// no subtree defined: treat the macro as a member definition
			IParamDescription parameter = parseParamDefMember(node, _macroname, null, null, false);
			m_macroDefs.put(g_prefix+_macroname, parameter);
		}
	}

	private ParamValue parseDefValue(Node node,ArrayList constraints)
	throws ParamException {
		// Builds a value from the name, id and example attributes, then reads nested conditions
		// and constraints.
		String _valName = getAttribute(id_name,node);
		String _valId   = getAttribute("id",node);
		String _example = getAttribute("example",node);
		ParamValue possibleValue = new ParamValue(_valName,_valId,_example);
		NodeList children = node.getChildNodes();
		int nChildren = children!=null?children.getLength():0;
		for(int iChild=0;iChild<nChildren;iChild++) {
			Node child = children.item(iChild);
			if(child.getNodeType() == Node.ELEMENT_NODE) {
				// The constraint is keyed by this value's internal name, so it applies when this
				// value is chosen.
				if(id_setvalue.compareToIgnoreCase(child.getNodeName()) == 0) {
					IParamDescription constraintParam = m_paramDefs.get(getAttribute(id_name,child));
					String constraintValue = getAttribute("value",child);
					constraints.add(new ParamConstraintConstant(_valName,constraintParam,constraintValue));
				}
				else if(id_cond_resid.compareToIgnoreCase(child.getNodeName())==0) {
					String _test = getAttribute("test",child);
					String _testval = getAttribute("value",child);
					String _resid = getAttribute("id",child);
					IParamDescription parameter = m_paramDefs.get(_test);
					IParamComparator comparator 
						= new _ComparatorEqual(parameter, new ParamValue(_testval, null, null));
					possibleValue.addConditionalResId(comparator,_resid);
				}
				else if(id_example.compareToIgnoreCase(child.getNodeName())==0) {
					String _test = getAttribute("test",child);
					String _testval = getAttribute("value",child);
					String _resid = getAttribute("id",child);
					IParamDescription parameter = m_paramDefs.get(_test);
					IParamComparator comparator = new _ComparatorEqual(parameter, new ParamValue(_testval, null, null));
					possibleValue.addConditionalExample(comparator,_resid);
				}
			}
		}
		return possibleValue;
	}

	/** get the parameter tree
	 *
	 * @return parameter tree
	 */
	public IParamDescription getParameterTree() {
		// Null when no TAB or FOLDER node was created at the top level.
		return m_nodeTree;
	}


	/** class for comparing a parameter with a value
	 * by definition, _ComparatorEqual only makes sense
	 * for single-value Param
	 */
	class _ComparatorEqual implements IParamComparator {

		/** the parameter to compare */
		private IParamDescription m_param;

		/** the value to compare the parameter to */
		private ParamValue m_value;

		/** create a new _EqualComparator
		 * @param parameter ParamDescription to compare; this must not
		 * change during the lifetime of *this
		 * @param value value to compare parameter to; this must not
		 * change during the lifetime of *this
		 */
		public _ComparatorEqual(IParamDescription param, ParamValue value) {
			m_param = param;
			m_value = value;
		}

		/** evaluate the _ComparatorEqual
		 *
		 * @return true if the current value of the parameter is equal
		 * to the value defined by *this
		 */
		public boolean evaluate() throws ParamException {
			// Requires exactly one current value and throws for none or several. The comparison
			// ignores case, and a null name on either side gives false.
			ParamValue [] current = m_param.getCurrentValues();
			if (current != null && current.length > 1)
				throw new ParamException("_EqualComparator.evaluate(): can't test "
						+ m_param.getInternalName()
						+ " current values");
			if(current == null || current.length < 1)
				throw new ParamException("_EqualComparator.evaluate(): can't test "
						+ m_param.getInternalName()
						+ " if no current value is set");

			String int1 = current[0].getInternalName();
			String int2 = m_value.getInternalName();
			return int1 != null && int2 != null && int1.equalsIgnoreCase(int2);

		}
	}


	/** class for comparing a parameter with a value
	 * by definition, _ComparatorNotEqual only makes sense
	 * for single-value Param
	 */
	class _ComparatorNotEqual
	implements IParamComparator {

		/** the parameter to compare */
		private IParamDescription m_param;

		/** the value to compare the parameter to */
		private ParamValue m_value;

		/** create a new _NotEqualComparator
		 * @param parameter ParamDescription to compare; this must not
		 * change during the lifetime of *this
		 * @param value value to compare parameter to; this must not
		 * change during the lifetime of *this
		 */
		public _ComparatorNotEqual(IParamDescription param, ParamValue value) {

			m_param = param;
			m_value = value;
		}

		/** evaluate the _NotEqualComparator
		 *
		 * @return false if the current value of the parameter is equal
		 * to the value defined by *this
		 */
		public boolean evaluate()
		throws ParamException {

			// retrieve current value of parameter
			ParamValue [] current = m_param.getCurrentValues();
			// Requires exactly one current value; returns true when the internal names differ,
			// ignoring case.
			if (current.length > 1)
				throw new ParamException("_NotEqualComparator.evaluate(): can't test multiple current values");
			if(current.length < 1)
				throw new ParamException("_NotEqualComparator.evaluate(): can't test if no current value is set");

			ParamValue int1 = current[0];
			ParamValue int2 = m_value;
			return int1.getInternalName().compareToIgnoreCase(int2.getInternalName()) != 0;
		}
	}




	/**
	 * An equality test that also carries the values to be offered while it holds;
	 * parseParamDefMember fills it from a test element.
	 */
	class _ConditionalPossibleValue extends _ComparatorEqual {

		private ArrayList m_values = new ArrayList ();
		public _ConditionalPossibleValue(IParamDescription param,ParamValue value) {
			super(param,value);
		}
		public void addValue(ParamValue encodedPossibleValue) {
			m_values.add(encodedPossibleValue);
		}
		public Iterator getValues() {
			return m_values.iterator();
		}
	}





	/** class for comparing a parameter with a value
	 * by definition, _ComparatorGreaterOrEqual only makes sense
	 * for single-value, ParamNumber
	 */
	class _ComparatorGreaterOrEqual implements IParamComparator {

		/** the parameter to compare */
		private IParamDescription m_param;

		/** the value to compare the parameter to */
		private ParamValue m_value;

		/**
		 * The dependent parameter
		 */
		private IParamDescription m_dependent;

		/** create a new _GreaterOrEqualComparator
		 * @param parameter ParamDescription to compare; this must not
		 * change during the lifetime of *this
		 * @param value value to compare parameter to; this must not
		 * change during the lifetime of *this
		 */
		public _ComparatorGreaterOrEqual(IParamDescription param, ParamValue value) {

			m_param = param;
			m_value = value;
			m_dependent = null;
		}

		/** create a new _GreaterOrEqualComparator, with a dependent parameter,
		 * which is used to determine the boundary value to compare
		 * @param parameter ParamDescription to compare; this must not
		 * change during the lifetime of *this
		 * @param dependent dependent parameter for boudary comparison
		 */
		public _ComparatorGreaterOrEqual(IParamDescription param, IParamDescription dependent) {
			m_param = param;
			m_dependent = dependent;
			m_value = null;
		}

		/** evaluate the comparator, i.e. check if the parameter is >= the
		 * number dictated by the value or the dependent parameter
		 *
		 * @return true if the current value of the (this) parameter is
		 * greater or equal to the value defined as the boundary
		 */
		public boolean evaluate() throws ParamException {

			// get current value of references parameter (this)
			ParamValue [] current = m_param.getCurrentValues();
			if (current.length > 1)
				throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test multiple current values");
			if(current.length < 1)
				throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test if no current value is set");

			// Internal names are parsed as integers, so a non-numeric value throws
			// NumberFormatException.
			Integer is_val = new Integer(current[0].getInternalName());
			Integer boundary_val;
			if (m_value != null)
				boundary_val = new Integer(m_value.getInternalName());
			else {
				// retrieve current value of depentant parameter
				ParamValue [] depVal = m_dependent.getCurrentValues();
				if (depVal.length > 1)
					throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test multiple values of dependent");
				if(depVal.length < 1)
					throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test if no value is set for dependent");

				boundary_val = new Integer(depVal[0].getInternalName());
			}
			// Example: current "7" against a fixed "10" gives 7 >= 10, false; against a dependent
			// whose current value is "3" it gives true.
			return is_val.intValue() >= boundary_val.intValue();
		}
	}


	/** class for comparing a parameter with a value
	 * by definition, _ComparatorLessOrEqual only makes sense
	 * for single-value, ParamNumber
	 */
	class _ComparatorLessOrEqual implements IParamComparator {

		/** the parameter to compare */
		private IParamDescription m_param;

		/** the value to compare the parameter to */
		private ParamValue m_value;

		/**
		 * The dependent parameter
		 */
		private IParamDescription m_dependent;


		/** create a new _LessOrEqualComparator
		 * @param parameter ParamDescription to compare; this must not
		 * change during the lifetime of *this
		 * @param value value to compare parameter to; this must not
		 * change during the lifetime of *this
		 */
		public _ComparatorLessOrEqual(IParamDescription param,
				ParamValue value) {
			m_param = param;
			m_dependent = null;
			m_value = value;
		}


		/** create a new _LessOrEqualComparator, with a dependent parameter,
		 * which is used to determine the boundary value to compare
		 * @param parameter ParamDescription to compare; this must not
		 * change during the lifetime of *this
		 * @param dependent dependent parameter for boudary comparison
		 */
		public _ComparatorLessOrEqual(IParamDescription param, IParamDescription dependent) {
			m_param = param;
			m_dependent = dependent;
			m_value = null;
		}


		/** evaluate the comparator, i.e. check if the parameter is <= the
		 * number dictated by the value or the dependent parameter
		 *
		 * @return true if the current value of the (this) parameter is
		 * less or equal to the value defined as the boundary
		 *
		 */
		public boolean evaluate() throws ParamException {

			// get current value of references parameter (this)
			ParamValue [] current = m_param.getCurrentValues();
			if (current.length > 1)
				throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test multiple current values");
			if(current.length < 1)
				throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test if no current value is set");

			// Same evaluation as the greater-or-equal comparator, with the opposite relation at
			// the end: current "7" against "10" is true.
			Integer is_val = new Integer(current[0].getInternalName());
			Integer boundary_val;
			if (m_value != null)
				boundary_val = new Integer(m_value.getInternalName());
			else {
				// retrieve current value of depentant parameter
				ParamValue [] depVal = m_dependent.getCurrentValues();
				if (depVal.length > 1)
					throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test multiple values of dependent");
				if(depVal.length < 1)
					throw new ParamException("_GreaterOrEqualComparator.evaluate(): can't test if no value is set for dependent");

				boundary_val = new Integer(depVal[0].getInternalName());
			}
			return is_val.intValue() <= boundary_val.intValue();
		}
	}

	/**
	 * True only when the item has the NO_TRANSLATION attribute with at least one value and its
	 * first value equals paramModeGenerateLMIValue.
	 */
	public static boolean isLMIGeneration(IDASTreeItem item) {
		Param param = item.getAttribute(ParamManager.paramModeName);
		return (param != null 
	            && param.getValues() != null 
	            && param.getValues().length > 0 
	            && param.getValues()[0].equals(ParamManager.paramModeGenerateLMIValue));
	}	
	
	/**
	 * Writer for the dump methods. Each line gets a running five-digit number and three spaces of
	 * indent per level.
	 */
	class LogFile extends FileWriter {
	  // constants
	  private final int marginIndentStep = 3;

	  // line end is platform dependent, defined, once, in class
	  private final String endLn = System.getProperty("line.separator");

	  // more data elements
	  private int lineNb = 1;
	  

	  // constructor
	  LogFile(String name) throws IOException {
	    super(name);
	  }


	  // construct a margin indent for level
	  private String getMargin(int indent) {
	    // Example: indent 2 gives six spaces.
	    StringBuffer result = new StringBuffer("");
	    for(int i = 0; i < indent; i++)
	      for(int j = 0; j < marginIndentStep; j++)
	        result.append(" ");
	    return result.toString();
	  }
	  
	  // low level log method to output preformatted string
	  private void log(String output) {
	    String nb = "" + lineNb;
	    lineNb++;
	    while(nb.length() < 5) {
	      nb = "0" + nb;
	    }
	    try {
	      write(nb + output + endLn);
	    }
	    catch(Exception e) {
	      e.printStackTrace();
	    }
	  }
	  
	  // log with no added data
	  public void log() {
	    log("");                    
	  }
	  

	  // log a preformatted textstring
	  public void log(String text, int indent) {
	    log(getMargin(indent) + text);
	  }


	  // log preformatted "key = value" pare
	  public void log(String feature, String value, int indent) {
	    log(getMargin(indent) + feature + " = " + value);
	  }
	  
	}



	/**
	 * Maps DOM node type codes to their constant names; an unknown code 99 gives "(99?)".
	 */
	private String mapNodeType(int typeId) {
	  String result = null;

	  switch(typeId) {
	    case Node.ELEMENT_NODE                : result = "ELEMENT_NODE"; break;
	    case Node.ATTRIBUTE_NODE              : result = "ATTRIBUTE_NODE"; break;
	    case Node.TEXT_NODE                   : result = "TEXT_NODE"; break;
	    case Node.CDATA_SECTION_NODE          : result = "CDATA_SECTION_NODE"; break;
	    case Node.ENTITY_REFERENCE_NODE       : result = "ENTITY_REFERENCE_NODE"; break;
	    case Node.ENTITY_NODE                 : result = "ENTITY_NODE"; break;
	    case Node.PROCESSING_INSTRUCTION_NODE : result = "PROCESSING_INSTRUCTION_NODE"; break;
	    case Node.COMMENT_NODE                : result = "COMMENT_NODE"; break;
	    case Node.DOCUMENT_NODE               : result = "DOCUMENT_NODE"; break;
	    case Node.DOCUMENT_TYPE_NODE          : result = "DOCUMENT_TYPE_NODE"; break;
	    case Node.DOCUMENT_FRAGMENT_NODE      : result = "DOCUMENT_FRAGMENT_NODE"; break;
	    case Node.NOTATION_NODE               : result = "NOTATION_NODE"; break;
	    default : result = "(" + typeId + "?)";
	  }

	  return result;
	}


	/* dump XML parsing result to log file */
  private void dumpXMLTree(Node root, String dumpFileName) {

    // Writes a header naming the translation parameter file, then dumps each child of root
    // recursively. Any failure, a file that cannot be created included, is swallowed.
    try {
      LogFile out = new LogFile(dumpFileName);
      
      out.log("File = " + m_fileNameTranslationParams, 1);
      out.log();
      out.log();
    
      NodeList nodeList = root.getChildNodes();
      for(int i = 0; i < nodeList.getLength(); i++)
          dumpXMLTreeNode(nodeList.item(i), out, 1, false);

      out.close();
    }
    catch(Exception e) {
      // errors while dumping are ignored
    }

  }


  private void dumpXMLTreeNode(Node node, LogFile out, int indent, boolean attribute) {


    // Each node gets a blank separator line, then its name, type and value at the current indent.
    out.log();

    /* process node */
    out.log((attribute) ? "Attribute Name" : "Name", node.getNodeName(), indent);
    out.log((attribute) ? "Attribute Type" : "Type", mapNodeType(node.getNodeType()), indent);
    out.log((attribute) ? "Attribute Value" : "Value", node.getNodeValue(), indent);


    NodeList nodeList = node.getChildNodes();
    
    /* process node attributes */
    NamedNodeMap attributes = node.getAttributes ();
    // Attributes are logged one level deeper and flagged as attributes. Children keep the flag of
    // the node they belong to.
    if(attributes != null) /* any attribute ? */
      for(int i = 0; i < attributes.getLength(); i++)
        dumpXMLTreeNode(attributes.item(i), out, indent + 1, true);

    /* process child nodes */
    for(int i = 0; i < nodeList.getLength(); i++)
      dumpXMLTreeNode(nodeList.item(i), out, indent + 1, attribute);

  }

  private void dumpHashMap(HashMap hashMap, String hashMapName, String dumpFileName)
  {
    // Writes the entries of the map one per line through their toString; errors are ignored.
    try {
      LogFile out = new LogFile(dumpFileName);
      
      out.log("Object = " + hashMapName, 1);
      out.log();
      out.log();
    
      Set pset = hashMap.entrySet();
      Iterator pi = pset.iterator();
      while(pi.hasNext())
      {
        Object o = pi.next();
        out.log(o.toString(), 1);
      }
      out.close();
    }
    catch(Exception e) {
      // errors while dumping are ignored
    }
  
  }
  
  /**
   * Builds a tree of memory-module names from the MTE_MEMDIR directory in the config file.
   * shortLangDir must have the form "EN_DE". It returns null if no directory exists, the listing
   * fails, or any exception occurs.
   */
  TreeNode getMTEMemoryModuleDirectory(String shortLangDir) {
  	FilenameFilter fnf = new MyFilter(".wrd"); // filter for Memory modules
  	DefaultMutableTreeNode root = null; // root node contains the direction's name
  	String lp = null;

	
  	try{
      String configFileName = FrameworkBase.getTheFramework().getConfigFileName();
      TaggedFileWrapper configFile = new TaggedFileWrapper(configFileName);
      String directoryName = configFile.getFirstValue("External Components", "MTE_MEMDIR");
      
      // "EN_DE" gives ldir "ENDE", and the directory is MTE_MEMDIR/ENDE/EN.
      String ldir = shortLangDir.substring(0,2) + shortLangDir.substring(3);
      
  		File directory =
  			new File(directoryName + System.getProperty("file.separator") + ldir +
  					 System.getProperty("file.separator") + ldir.substring(0,2));

  		// Falls back to the reversed pair: MTE_MEMDIR/DEEN/DE.
  		if (!directory.exists()){
  			ldir = shortLangDir.substring(3) + shortLangDir.substring(0,2);
  			directory =
  				new File(directoryName + System.getProperty("file.separator") + ldir +
  						 System.getProperty("file.separator") + ldir.substring(0,2));
  		}
  		
  		if(directory.exists()) {
  			root = new DefaultMutableTreeNode(ldir);

  			// Only names ending in ".wrd" are listed; the root node is labelled with the ldir that
  			// was found.
  			String[] modlist = directory.list(fnf);
  			if (modlist == null)
  				return null;

  			for(int i = 0; i < modlist.length; i++) {
  				// Drops the four-character ".wrd" suffix: "legal.wrd" becomes "legal".
  				String modName = modlist[i].substring(0,modlist[i].length() - 4);
  				root.add(new DefaultMutableTreeNode(modName));
  			}
  		}
  	} catch (Exception e) {
  		return null;
  	}
  	return root;
  }


 /**
  * Same lookup and fallback as getMTEMemoryModuleDirectory, but rooted at the DTS_MEMDIR setting.
  */
 TreeNode getDTSMemoryModuleDirectory(String shortLangDir) {
	FilenameFilter fnf = new MyFilter(".wrd"); // filter for Memory modules
	DefaultMutableTreeNode root = null; // root node contains the direction's name
	String lp = null;

	

	try{
      String configFileName = FrameworkBase.getTheFramework().getConfigFileName();
      TaggedFileWrapper configFile = new TaggedFileWrapper(configFileName);
      String directoryName = configFile.getFirstValue("External Components", "DTS_MEMDIR");
    
      String ldir = shortLangDir.substring(0,2) + shortLangDir.substring(3);
      
		File directory =
			new File(directoryName + System.getProperty("file.separator") + ldir +
					 System.getProperty("file.separator") + ldir.substring(0,2));

		if (!directory.exists()){
			ldir = shortLangDir.substring(3) + shortLangDir.substring(0,2);
			directory =
				new File(directoryName + System.getProperty("file.separator") + ldir +
						 System.getProperty("file.separator") + ldir.substring(0,2));
		}

		if(directory.exists()) {
			root = new DefaultMutableTreeNode(ldir);

			String[] modlist = directory.list(fnf);
			if (modlist == null)
				return null;

			for(int i = 0; i < modlist.length; i++) {
			  String modName = modlist[i].substring(0,modlist[i].length() - 4);
			  root.add(new DefaultMutableTreeNode(modName));
			}
		}
	} catch (Exception e) {
		return null;
	}
	return root;
}


 

// additional class for filtering only those elements 
// whose filename ends with a given suffix
private class MyFilter implements FilenameFilter {

	/**
	 * Suffix required by accept.
	 */
	String match;
	
	private MyFilter(String match) {
        this.match = match;
    }

    /**
     * Case-sensitive: "x.WRD" does not match ".wrd".
     */
    public boolean accept(File dir, String name) {
    	return name.endsWith(match);
    }
 }

	/**
	 * Sort key for translation directions: compares the localised strings of their resource ids,
	 * so the order follows the display language.
	 */
	class TranDirComp implements Comparable{
		
		private ResourceBundle m_resources;
		ParamValue m_paramVal;
		
		public TranDirComp (ParamValue paramVal, ResourceBundle res){
			m_resources = res;
			m_paramVal = paramVal;
		}
		
		public ParamValue getParamVal(){
			return m_paramVal;
		}

		public int compareTo(Object anotherTranDir) throws ClassCastException{
			if (!(anotherTranDir instanceof TranDirComp)){
				throw new ClassCastException("A ParamValue object expected.");
			}
			
			TranDirComp tdc 		= (TranDirComp) anotherTranDir;
			// A resource id missing from the bundle throws MissingResourceException, which aborts
			// the sort in parseParamDefMember.
			String anotherTranDirLoc = m_resources.getString(tdc.getParamVal().getResourceId());
			
			String thisTranDirLoc 	= m_resources.getString(m_paramVal.getResourceId());
			return thisTranDirLoc.compareTo(anotherTranDirLoc);
		}
		
	} 

	/**
	 * Callback used inside the package; ParamChangedForwarder implements it and is registered on
	 * every definition.
	 */
	public interface _IParamChangedListener {
		void _parameterChanged(Param p0);
	}
	
}
