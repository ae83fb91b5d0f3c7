/*
 * Connects over CORBA to two remote engines, a translation memory maintenance engine and a machine
 * translation engine, and carries out module administration through them. The constructor reads
 * the IOR file paths from the tagged file and connects each engine the framework enables. The
 * admin methods turn a DAS tree node into a direction name, a directory and a backslash-separated
 * module path through the inner class Module, call the maintenance interface, and compare its
 * return code with ret_ok. Any exception from a remote call triggers a reconnect that first sleeps
 * ten seconds, while the method itself reports failure. Creating a module goes through the MT
 * engine instead, sending the raw bytes of the source and target files.
 */
package BO.TMService;

import BO.DAS.DASConstants;
import BO.DAS.DASDocTemplate;
import BO.DAS.DASModel;
import BO.DAS.DASTMDirectory;
import BO.DAS.DASTMDocument;
import BO.DAS.IDASTreeItem;
import BO.JobQueue.CORBAConnection;
import BO.MATTException;
import BO.ParamManager.ParamManager;
import BO.ParamManager.ParamValue;

import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;

import MTO.Engine;
import MTO.EngineHelper;
import MTO.FileListHolder;
import MTO.ParameterListHolder;
import MTO.TFO;

import biz.eltatec.DTS.core.TM.Maintenance;
import biz.eltatec.DTS.core.TM.MaintenanceHelper;
import biz.eltatec.DTS.core.TM.MemModuleListHolder;
import biz.eltatec.DTS.core.TM.SentenceListHolder;
import biz.eltatec.DTS.core.TM.apiErrorCode;

import biz.eltatec.license.License;
import biz.eltatec.license.LicenseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import org.omg.CORBA.ORB;

/**
 * Both interfaces share the same engine references, so a reconnect made by one method replaces the
 * reference for all later calls.
 */
public class TMService implements ITMCtrlService, ITMAdminService {
	// DEPENDENCIES
	public static final String engineTMA = "TMA";
	public static final String engineMTE = "MTE";
	public static final String engineBatchTMA = "tmstart.bat";
	public static final String engineBatchMTE = "mtestart.bat";
	// FIELDS
	private boolean initialized;
	/**
	 * Created once in the constructor and reused to turn every IOR string into an object
	 * reference, including on reconnects.
	 */
	private ORB orb;
	// OBJECTS
	private Maintenance tmInterface;
	private Engine mtInterface;

	// METHODS

	// constructors

	public TMService(String[] fileNames) throws MATTException {
		// fileNames[0] is the tagged configuration file that the IOR paths are read from below.
		orb = CORBAConnection.initialize(fileNames);
		try {
			TaggedFileWrapper tfw = new TaggedFileWrapper(fileNames[0]);
			// The MT IOR path is read even when the MT engine is disabled, because createModule
			// may connect to it later on demand.
			iorMT = tfw.getFirstValue("External Components", engineMTE);
			boolean tmSwitch = true;
			
			// TM is only used when enabled
			if (FrameworkBase.getTheFramework().useTMA()) {
				// iorTM is the path of the file holding the IOR; for "dir/tm.ior" the memory
				// directory becomes "dir/memory", and it stays null if the IOR file or that folder
				// is absent.
				iorTM = tfw.getFirstValue("External Components", engineTMA);
				File iorTMFrom = new File(iorTM);
				if (iorTMFrom.exists()) {
					iorTMFrom = iorTMFrom.getParentFile();
					memoryDir = new File(iorTMFrom.getAbsolutePath() + System.getProperty("file.separator") + "memory");
					if(!memoryDir.exists()){
						memoryDir = null;
					}
				}
				// tmSwitch and mtSwitch default to true, so a disabled engine never makes the
				// service count as uninitialized.
				tmSwitch = initTMIORConnection();
			}
			boolean mtSwitch = true;
			if (FrameworkBase.getTheFramework().useMTE()) {
				mtSwitch = initMTIORConnection();
			}

			this.initialized = mtSwitch && tmSwitch;
		} catch (FileNotFoundException eE) {
			// The specific catch clauses must come before the generic Exception clause, which
			// turns any other failure into a CORBA error.
			throw new MATTException("File " + fileNames[0] + " not found!");
		} catch (ParseException eE) {
			throw new MATTException("File " + fileNames[0] + " contains parse error!");
		} catch (Exception eE) {
			throw new MATTException("CORBA Connection cannot be established!");
		}
	}

	// servicing

	private boolean initTMIORConnection() throws IOException, FileNotFoundException {
		boolean ret = false;
		tmInterface = null;		
		try {
			// read the IOR from the file and connect
			LineNumberReader in = new LineNumberReader(new FileReader(iorTM));
			try {
				tmInterface = MaintenanceHelper.narrow(orb.string_to_object(in.readLine()));
			} finally {
				// Closing in finally releases the file even when narrowing the reference throws.
				in.close();
			}
			// _non_existent asks the ORB whether the referenced object is gone, so a false answer
			// counts as connected; any exception yields false instead of propagating.
			ret = !tmInterface._non_existent();
		} catch (Exception eE) {
			// ignore			
			ret = false;
		}		
		return ret;
	}

	private boolean initMTIORConnection() throws IOException, FileNotFoundException {
		boolean ret = false;
		mtInterface = null;
		try {
			// read the IOR from the file and connect
			LineNumberReader in = new LineNumberReader(new FileReader(iorMT));
			try {
				mtInterface = EngineHelper.narrow(orb.string_to_object(in.readLine()));
			} finally {
				in.close();
			}
			// make sure connection works with a ping
			mtInterface.ping();
			ret = true;
		} catch (Exception eE) {
			// ignore
			ret = false;
		}
		return ret;
	}

	private boolean resetTMIORConnection() {
		boolean ret = false;
		try {
			// Blocks the calling thread for ten seconds before reconnecting, so every failed
			// remote call costs at least that long; callers ignore the returned result.
			Thread.sleep(10000);
			ret = initTMIORConnection();
		} catch (Exception eE) {
			// ignore
		}
		return ret;
	}
	
	private boolean resetMTIORConnection() {
		boolean ret = false;
		try {
			Thread.sleep(10000);
			ret = initMTIORConnection();
		} catch (Exception eE) {
			// ignore
		}
		return ret;		
	}

	// server check

	public boolean isInitialized() {
		return this.initialized;
	}

	// project control
	
	public boolean shutDown() {
		// shuts down TM engine, then MT engine
		int success = 0;
		// Each engine is shut down independently; a disabled engine leaves its reference null, so
		// success cannot reach two and the method returns false.
		if (tmInterface != null) {
			try {
				tmInterface.Shutdown();
				success++;
			} catch (Exception eE) {
				// ignore
			}
		}
		if (mtInterface != null) {
			try {
				mtInterface.shutdown("Example Translator shutting down", true, true);
				success++;
			} catch (Exception eE) {
				// ignore
			}
		}
		// true only if both engines were shut down
		return (success == 2);
	}

	// interface methods

	public boolean getTMTree(DASModel das) {
		boolean success = false;
		// The cast assumes every child of the root is a DASDocTemplate; the first one whose type
		// name is "Translation Memory" is rebuilt.
		Object after = das.getRoot();
		int count = 0;
		boolean found = false;
		while (count < das.getChildCount(after) && !found) {
			DASDocTemplate test = (DASDocTemplate) das.getChild(after, count);
			if (test.getTypeName().equals("Translation Memory")) {
				found = true;
			} else {
				count++;
			}
		}
		if (found) {
			DefaultMutableTreeNode tmRoot = (DefaultMutableTreeNode) das.getChild(after, count);
			// Removing index 0 repeatedly empties the node directly, before populateTree adds
			// fresh nodes through the model.
			while (tmRoot.getChildCount() > 0) {
				tmRoot.remove(0);
			}
			try {
				// populateTree catches its own remote errors, so this catch covers other failures,
				// for example from the framework or licensing.
				success = populateTree(tmRoot, das);
			} catch (Exception eE) {
				resetTMIORConnection();
				success = false;
			}
		}
		return success;
	}

	private boolean populateTree(DefaultMutableTreeNode dasParent, DASModel das) {
		boolean success = false;
		// get languages for which tran dirs are in tag file
		ArrayList languageDirs = new ArrayList();
		ParamValue[] pval = FrameworkBase.getTheFramework().getAllTranDirParams();
		if (pval != null) {
			for (int i = 0; i < pval.length; i++) {
				if (pval[i] != null) { 
					// A usable pair has five characters, such as "en-de"; the middle character is
					// dropped, giving "en", "de" and the key "ende".
					String langtmp = ParamManager.longTranDir2LangPair(pval[i].getInternalName());
					if (langtmp != null && langtmp.length() == 5) {
						String src = langtmp.substring(0,2);
						String tgt = langtmp.substring(3);
						langtmp = src + tgt;
						// if same langpair occurs more than once, only take first occurrence into account
						if (!languageDirs.contains(langtmp)) {
							String licPrefix = "";
							boolean existLicense = false;
							// two licensing requests, as each direction has its own license
							try {
								licPrefix = "TMA_" + src + "2" + tgt;
								License license = FrameworkBase.getTheFramework().getLicenseManager().getLicense(licPrefix, FrameworkBase.getTheFramework().getLicensePath());
								// Checkout followed at once by checkin only probes that the
								// license is available; no license stays held.
								license.checkout();
								System.out.println(licPrefix + " license is OK");		
								license.checkin();
								existLicense = true;
							} catch (LicenseException le) {
								System.out.println("Could not get license: " + licPrefix);
							}
							try {
								licPrefix = "TMA_" + tgt + "2" + src;
								License license = FrameworkBase.getTheFramework().getLicenseManager().getLicense(licPrefix, FrameworkBase.getTheFramework().getLicensePath());
								license.checkout();
								System.out.println(licPrefix + " license is OK");		
								license.checkin();
								existLicense = true;
							} catch (LicenseException le) {
								System.out.println("Could not get license: " + licPrefix);
							}
							// a license in either direction is enough
							if (existLicense) {
								languageDirs.add(langtmp);
							}
						}
					}
				} 
			} 
		}
		// loop through language pairs
		success = true;
		for (int i = 0; i < languageDirs.size(); i++) {			
			MemModuleListHolder child = new MemModuleListHolder();
			try {
				// An empty directory argument lists the modules at the top level of the direction.
				success = tmInterface.tmList((String) languageDirs.get(i), "", child) == apiErrorCode.ret_ok;
			} catch (Exception eE) {
				resetTMIORConnection();
				success = false;
			}
			// The directory node is added even when the listing failed, so that language pair then
			// appears with no modules.
			IDASTreeItem langDirItem = new DASTMDirectory(afterLastSlash((String)languageDirs.get(i)), true);
			das.addNode(langDirItem, dasParent);			
			if (success) {
				// loop through documents and insert them in language directory
				if (child.value.length > 0) {
					for (int j = 0; j < child.value.length; j++) {
						// Listed names can carry backslash paths; only the last segment is shown,
						// so "sub\m" is displayed as "m".
						IDASTreeItem childItem = new DASTMDocument(afterLastSlash(child.value[j].Name), true);
						das.addNode(childItem, (DefaultMutableTreeNode) langDirItem);
					}
				}
			}
		}
		return success;
	}
	
	private String afterLastSlash(String in) {
		// Splits on backslash only: "a\b" gives "b", a trailing "a\" gives "", and a string
		// without a backslash is returned unchanged.
		int cut = in.lastIndexOf("\\");
		String out;
		if (cut >= 0) {
			if (cut + 1 < in.length()) {
				out = in.substring(cut + 1);
			} else {
				out = "";
			}
		} else {
			out = in;
		}
		return out;
	}
	
	public boolean deleteModule(IDASTreeItem modNode) {
		boolean success = false;
		// only delete if it is right node type
		if (modNode instanceof DASTMDocument) {
			// Module derives the direction and full remote path from the node's ancestors up to
			// the TM root.
			Module module = new Module(modNode);
			try {
				success = tmInterface.tmDelete(module.getMod(), module.getXfr()) == apiErrorCode.ret_ok;
			} catch (Exception eE) {
				resetTMIORConnection();
			}
		}
		return success;		
	}
	
	public boolean renameModule(IDASTreeItem modNodeNew, String modNodeOldName) {
		boolean success = false;
		// only rename if it is right node type
		if (modNodeNew instanceof DASTMDocument) {
			Module module = new Module(modNodeNew);
			try {
				// getModAlt puts the old name under the same parent path as the new one, so the
				// rename stays inside the same directory.
				success = tmInterface.tmRename(module.getModAlt(modNodeOldName), module.getMod(), module.getXfr()) == apiErrorCode.ret_ok;
			} catch (Exception eE) {
				resetTMIORConnection();
			}
		}
		return success;		
	}
	

	public boolean exportModule(IDASTreeItem mod2Export, String exportFilePath, boolean tmxFormat) {
		boolean success = false;
		// only export if it is a module
		if (mod2Export instanceof DASTMDocument) {
			Module module = new Module(mod2Export);
			try {
				success = tmInterface.tmExport(module.getMod(), tmxFormat, module.getXfr(), exportFilePath) == apiErrorCode.ret_ok;
			} catch (Exception eE) {
				resetTMIORConnection();
			}
		}
		return success;		
	}
	
	public String importModule(IDASTreeItem parentNode, String importFilePath) {
		String result = null;
		File importFile = new File(importFilePath);
		if (parentNode instanceof DASTMDirectory && importFile.exists()) {
			String modName = importFile.getName();
			// Strips only the last extension: "data.tmx" becomes "data", "a.b.tmx" becomes "a.b",
			// and a name without a dot is kept.
			int cut = modName.lastIndexOf(".");
			if (cut >= 0) {
				modName = modName.substring(0, cut);
			}
			// A null name means the existence check failed remotely, and then nothing is imported.
			modName = getUniqueName(parentNode, modName);
			if (modName != null) {
				Module module = new Module(parentNode, modName);
				try {
					if (tmInterface.tmImport(module.getMod(), module.getXfr(), importFilePath) == apiErrorCode.ret_ok) {
						result = modName;
					}
				} catch (Exception eE) {
					resetTMIORConnection();
				}
			}
		}		
		return result;
	}
	
	/**
	 * Tries the name first, then "name (2)", "name (3)" and so on until existModule reports false;
	 * if "mem" and "mem (2)" exist the result is "mem (3)". Any existence error returns null at
	 * once.
	 */
	private String getUniqueName(IDASTreeItem parent, String childName) {
		String result = childName;
		String childNameOrig = childName;
		int count = 1;
		int existence = existModule(parent, result);
		while (existence != existence_false) {
			if (existence == existence_error) {
				result = null;
				break;
			}
			count++;
			result = childNameOrig + " (" + count + ")";
			existence = existModule(parent, result);				
		}
		return result;
	}
	
	public String mergeModule(IDASTreeItem[] mods, String newMod) {
		String resultModule = null;
		// At least two modules and a target name are required; otherwise null is returned without
		// any remote call.
		if (mods != null && mods.length > 1 && newMod != null) {
			String[] modules = new String[mods.length];
			for (int i = 0; i < mods.length; i++) {
				Module module = new Module(mods[i]);
				modules[i] = module.getMod();
			}
			// generate unique name
			TreeNode parent = ((TreeNode) mods[0]).getParent();
			newMod = getUniqueName((IDASTreeItem) parent, newMod);
			if (newMod != null) {
				Module newModule = new Module((IDASTreeItem) ((TreeNode) mods[0]).getParent(), newMod);
				try {
					if (tmInterface.tmMerge(newModule.getMod(), newModule.getXfr(), modules) == apiErrorCode.ret_ok) {
						resultModule = newMod;
					}
				} catch (Exception eE) {
					resetTMIORConnection();
				}
			}
		}
		return resultModule;
	}

	public int existModule(IDASTreeItem parent, String mod) {
		// existence codes:
		// 0: command not successful
		// 1: false
		// 2: true
		int success = existence_false;
		try {
			Module module = new Module(parent, mod);
			MemModuleListHolder child = new MemModuleListHolder();
			// The match compares getMod, which includes the directory prefix, with the listed
			// names. A non-ok listing leaves the result at existence_false rather than
			// existence_error.
			if (tmInterface.tmList(module.getXfr(), module.getDir(), child) == apiErrorCode.ret_ok) {
				for (int i = 0; i < child.value.length; i++) {
					if (child.value[i].Name.equals(module.getMod())) {
						success = existence_true;
						break;
					}
				}
			}
		} catch (Exception eE) {
			resetTMIORConnection();
			success = existence_error;
		}
		return success;
	}


	public boolean getModule(IDASTreeItem mod, ModuleString sentences) {
		boolean success = false;
		Module module = new Module(mod);
		SentenceListHolder srcSentHolder = new SentenceListHolder();
		SentenceListHolder tgtSentHolder = new SentenceListHolder();
		try {
			if (tmInterface.tmGet(module.getMod(), module.getXfr(), srcSentHolder, tgtSentHolder) == apiErrorCode.ret_ok) {
				// The holder arrays are stored in the caller's ModuleString; on failure its fields
				// are left untouched.
				sentences.srcSentences = srcSentHolder.value;
				sentences.tgtSentences = tgtSentHolder.value;
				success = true;
			}
		} catch (Exception eE) {
			resetTMIORConnection();
		}
		return success;
	}
	
	public boolean putModule(IDASTreeItem mod, ModuleString sentences) {
		boolean success = false;
		Module module = new Module(mod);
		try {
			// The caller must fill both sentence arrays before calling; they are passed to the
			// engine as given.
			if (tmInterface.tmPut(module.getMod(), module.getXfr(), sentences.srcSentences, sentences.tgtSentences) == apiErrorCode.ret_ok) {
				success = true;
			}
		} catch (Exception eE) {
			resetTMIORConnection();
		}		
		return success;
	}	

	public String getSrcLang(IDASTreeItem mod) {
		Module module = new Module(mod);
		String xfr = module.getXfr();
		// For a direction node "ENDE" this gives "en" and the target method gives "de"; the
		// direction name needs at least four characters, and a node that is not a DASTMDocument
		// leaves xfr null, so substring throws.
		return xfr.substring(0, 2).toLowerCase();
	}

	public String getTgtLang(IDASTreeItem mod) {
		Module module = new Module(mod);
		String xfr = module.getXfr();
		return xfr.substring(2, 4).toLowerCase();
	}

	public boolean removeRedundancyInModule(IDASTreeItem mod) {
		boolean success = false;
		// only clean up redundancy if it is right node type
		if (mod instanceof DASTMDocument) {
			Module module = new Module(mod);
			try {
				success = tmInterface.tmSort(module.getMod(), module.getXfr(), false, true) == apiErrorCode.ret_ok;
			} catch (Exception eE) {
				resetTMIORConnection();
			}
		}
		return success;		
	}
	
	public boolean createModule(IDASTreeItem parentFolder, String transDir, StringBuffer newModule, String srcFilePath, String tgtFilePath, String modQualifier) {
		boolean success = false;
		// generate unique name
		String uniqueName = getUniqueName(parentFolder, newModule.toString());
		if (uniqueName != null) {
			newModule.replace(0, newModule.length(), uniqueName);
			try {
				if (mtInterface == null) initMTIORConnection(); // the TM page: no MT engine in use, so not yet connected
				// Both files are loaded fully into memory and tagged as INPUT and TRANSLATION for
				// the engine.
				TFO[] inputFile = new TFO[] {getTFO(srcFilePath, "INPUT"), getTFO(tgtFilePath, "TRANSLATION")};
				ParameterListHolder op = new ParameterListHolder();
				FileListHolder of = new FileListHolder();
  				// Parameters go as a flat name/value array; modQualifier "true" in any case
  				// becomes "1", anything else "0", and a null modQualifier throws and ends in an MT
  				// reconnect.
  				success = mtInterface.processDocument(new String [] { "TRANSLATION_DIRECTION", transDir, "MEMORY_MODULES", newModule.toString(), "NAMER", modQualifier.equalsIgnoreCase("true") ? "1" : "0"}, inputFile, op, of) == MTO.apiErrorCode.ret_ok;
			} catch (Exception eE) {
				// Only the MT connection is reset here, since only the MT engine was used.
				resetMTIORConnection();
			}

		}
		return success;		
		
	}
	
	public boolean deployModule(IDASTreeItem mod2Deploy, String dir2Deploy) {
		boolean success = false;
		// only deploy if it is right node type
		if (mod2Deploy instanceof DASTMDocument) {
			Module module = new Module(mod2Deploy);
			try {
				success = false;
			} catch (Exception eE) {
				resetTMIORConnection();
			}
		}
		return success;		
	}

    /**
     * Null when TM is disabled, the IOR file is missing, or the memory folder does not exist.
     */
    private File memoryDir;
    public File getMemoryDir(){
        return memoryDir;
    }
        
	/**
	 * Walks from a node up to the TM root title: the node just below the root becomes xfr (the
	 * direction), and every node in between becomes part of the path. For root > ENDE > sub > doc
	 * "m" the result is xfr "ENDE", mod "sub\m", dir "sub", mod2 "sub\". If no root title is
	 * found, the walk stops at the tree top.
	 */
	private class Module {
		 private String xfr;
		 private String dir = "";
		 private String mod;
		 private String mod2 = "";

		 public Module(IDASTreeItem nodeItem) {
			if (nodeItem instanceof DASTMDocument) {
				 mod = nodeItem.toString();
				 TreeNode node = ((MutableTreeNode) nodeItem).getParent();
				 while (node != null && !node.toString().equals(DASConstants.TMRootTitle)) {
					 if (xfr != null) {
						 mod = xfr + "\\" + mod;
						 mod2 = xfr + "\\" + mod2;
						 dir = xfr + (dir != "" ? "\\" + dir : "");
					 }
					 xfr = node.toString();
					 node = node.getParent();
				 }
			}
		 }
		 
		
		/**
		 * Starts at the parent itself, so a name "n" under root > ENDE > sub gives mod "sub\n" and
		 * dir "sub", while directly under ENDE it gives mod "n" and dir "". Fields stay null or
		 * empty unless the parent is a DASTMDirectory.
		 */
		public Module(IDASTreeItem parentNode, String nodeName) {
			if (parentNode instanceof DASTMDirectory) {
				mod = nodeName;
				TreeNode node = (MutableTreeNode) parentNode;
				while (node != null && !node.toString().equals(DASConstants.TMRootTitle)) {
					 if (xfr != null) {
						 mod = xfr + "\\" + mod;
						 mod2 = xfr + "\\" + mod2;
						 dir = xfr + (dir != "" ? "\\" + dir : "");
					 }
					 xfr = node.toString();
					 node = node.getParent();
				}
			 }
		}
		
		public String getXfr() {
			return xfr;
		}

		public String getMod() {
			return mod;
		}

		public String getModAlt(String modNodeOldName) {
			return mod2 + modNodeOldName;
		}

		public String getDir() {
			return dir;
		}		
	}
	
	/**
	 * Reads in 1000-byte blocks, growing and copying the array after each block, and stops at the
	 * first read shorter than a block. An end-of-stream result of -1 is treated as zero, so an
	 * empty file yields a zero-length array and a 2000-byte file ends with one extra empty read.
	 */
	private TFO getTFO(String fileName, String fileType) throws IOException, FileNotFoundException {
		TFO tfo = new TFO();
		tfo.type = new String(fileType);
		tfo.file = null;
		FileInputStream file = new FileInputStream(fileName);
		int f = 0;
		byte b[] = new byte[1000];
		byte[] store = null;
		// read the whole file block by block
		do {
			f = file.read(b, 0, b.length);
			if (f < 0) {
				f = 0;
			}
			store = tfo.file;
			tfo.file = new byte[(store == null ? 0 : store.length) + f];
			if (store != null)
				System.arraycopy(store, 0, tfo.file, 0, store.length);
			System.arraycopy(b, 0, tfo.file, (store == null ? 0 : store.length), f);
		} while (f == b.length);
		file.close();
		return tfo;
	}
	// DATA
	private String iorMT;
	private String iorTM;
	
}
