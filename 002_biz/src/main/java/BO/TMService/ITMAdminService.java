package BO.TMService;

import BO.DAS.DASModel;
import BO.DAS.IDASTreeItem;

import java.io.File;

/**
 * Administration operations on translation memory modules. Every node argument is a tree item
 * below the translation memory root, and failures are reported through the return value.
 */
public interface ITMAdminService {
	/**
	 * Result codes of existModule. existence_error means the check itself could not be made, which
	 * is not the same as "does not exist". Unique-name generation gives up on it.
	 */
	public static final int existence_error = 0;
	public static final int existence_false = 1;
	public static final int existence_true = 2;

	// io
	/**
	 * gets TM tree
	 * @param das reference
	 * @return true on success, false otherwise
	 */
	public boolean getTMTree(DASModel das);
	/**
	 * deletes a module
	 * @param mod2Delete dasTreeNode for Module
	 * @return true on success, false otherwise
	 */
	public boolean deleteModule(IDASTreeItem mod2Delete);
	/**
	 * renames a module
	 * @param modNodeNew dasTreeNode for Module carrying the new name
	 * @param modNodeOldName old name of the Module
	 * @return true on success, false otherwise
	 */
	public boolean renameModule(IDASTreeItem modNodeNew, String modNodeOldName);
	/**
	 * exports a module to a file
	 * @param mod2Export dasTreeNode for Module
	 * @return true on success, false otherwise
	 */
	public boolean exportModule(IDASTreeItem mod2Export, String exportFilePath, boolean tmxFormat);
	/**
	 * imports a module from a file into a folder
	 * @param parentFolder dasTreeNode for the folder
	 * @return name of the new Module, null otherwise
	 */
	public String importModule(IDASTreeItem parentFolder, String importFilePath);
	/**
	 * merges two or more modules into a new module
	 * @return name of the new Module, null otherwise
	 */
	public String mergeModule(IDASTreeItem[] mod2Merge, String newModuleName);
	/**
	 * tests whether Module exists
	 * @param parentFolder dasTreeNode for the folder
	 * @param moduleName Name of the Module
	 * @return existence_error, existence_false or existence_true
	 */
	public int existModule(IDASTreeItem parentFolder, String moduleName);
	/**
	 * reads the sentences of a module
	 * @param modNode dasTreeNode for Module
	 * @return true on success, false otherwise
	 */
	public boolean getModule(IDASTreeItem modNode, ModuleString modContent);
	/**
	 * writes sentences into a module
	 * @param modNode dasTreeNode for Module
	 * @return true on success, false otherwise
	 */
	public boolean putModule(IDASTreeItem modNode, ModuleString modContent);
	/**
	 * retrieves the source language from a module
	 * @param modName dasTreeNode for Module
	 * @return source language code in lower case
	 */
	public String getSrcLang(IDASTreeItem modName);
	/**
	 * retrieves the target language from a module
	 * @param modName dasTreeNode for Module
	 * @return target language code in lower case
	 */
	public String getTgtLang(IDASTreeItem modName);
	/**
	 * removes all redundant segments from module
	 * @return true on success, false otherwise
	 */
	public boolean removeRedundancyInModule(IDASTreeItem mod);
	/**
	 * creates a new module from a source and a target file
	 * @param parentFolder dasTreeNode for the folder
	 * @return true on success, false otherwise
	 */
	public boolean createModule(IDASTreeItem parentFolder, String transDirName, StringBuffer newModuleName, String srcFilePath, String tgtFilePath, String modQualifier);
	/**
	 * deploys selected modules
	 * @return true on success, false otherwise
	 */
	public boolean deployModule(IDASTreeItem mod2Deploy, String deployFilePath);

    /**
     * A folder named "memory" beside the TM IOR file. It is null when TM is disabled, when the IOR
     * file is missing, or when the folder does not exist.
     */
    public File getMemoryDir();

	/**
	 * Source and target sentences of a module as two arrays. getModule fills them and putModule
	 * sends them as they are.
	 */
	public static class ModuleString {
		public String[] srcSentences;
		public String[] tgtSentences;
	}
}
