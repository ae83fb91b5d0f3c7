/*
 * Connects the client to the CORBA services. initialize reads the config file named by args[0] for
 * the IOR locations of the repository and of a local engine, and creates two ORBs. openRepository
 * then resolves the repository reference from a file or a URL. The retrieve methods turn a name
 * into a narrowed Engine or Pool reference, taken either from the local engine's IOR file or from
 * the repository under the names that getEngineNames has recorded. All state is static and shared,
 * so initialize must run before openRepository, and a repository lookup by name only finds
 * something after getEngineNames has been called with viaRepository set.
 */
package BO.JobQueue;

import BO.MATTException;

import Gui.Frm.TaggedFileWrapper;

import MTO.Engine;
import MTO.EngineHelper;

import biz.eltatec.DTS.core.pools.Pool;
import biz.eltatec.DTS.core.pools.PoolHelper;
import biz.eltatec.DTS.core.repositories.LinkTarget;
import biz.eltatec.DTS.core.repositories.Node;
import biz.eltatec.DTS.core.repositories.PropValuePair;
import biz.eltatec.DTS.core.repositories.Repository;
import biz.eltatec.DTS.core.repositories.RepositoryHelper;
import biz.eltatec.license.License;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import org.omg.CORBA.ORB;

public class CORBAConnection {

	/**
	 * initialisation values
	 */
	private static boolean hasBeenInitialized = false;
	/**
	 * retrieveTranslationInterface and retrievePoolInterface use this ORB;
	 * retrieveTranslationInterface2 uses orb2, which is built from the same args.
	 */
	private static ORB orb = null;
	private static ORB orb2 = null;
	private static Repository repository = null;
	/**
	 * True only when the config names an MTE IOR path and that file exists; it gates every use of
	 * the local engine name.
	 */
	private static boolean isLocalEngine = false;
	/**
	 * getEngineNames appends to this on each repository call, so the same name can appear more
	 * than once; retrieveInterface searches the names in insertion order.
	 */
	private static ArrayList repositoryNames = new ArrayList();
	private static String iorFileNameDTS = null;
	private static String iorFileNameMTE = null;
	/**
	 * Pseudo engine name that getEngineNames returns for the local engine and that the retrieve
	 * methods match to pick the IOR-file path.
	 */
	private static String localEngineName = "IDS_LOCAL_ENGINE";
        private static License m_license = null;

	public static boolean existsLocalEngine() {
		return isLocalEngine;
	}


	public static boolean existsRepository() {
		return repository != null;
	}

	// initializes the CORBA ORBs, reads the IOR file locations
	// of the repository and the local Engine from the configuration file
	// and returns a corba ORB as return value
	public static ORB initialize(String[] args) throws MATTException {

		String licenseStr = "";
		// Reset first so that a failed config read leaves the services marked uninitialized, which
		// retrieveInterface checks.
		hasBeenInitialized = false;
		orb = ORB.init(args, null);
		orb2 = ORB.init(args, null);

		try {
			// An empty args array throws here; the generic catch turns that into the
			// connection-failure message.
			TaggedFileWrapper configFile = new TaggedFileWrapper(args[0]);
			iorFileNameDTS = configFile.getFirstValue("External Components", "DTS");
			iorFileNameMTE = configFile.getFirstValue("External Components", "MTE");
			// A missing MTE entry leaves this false without touching the file system.
			isLocalEngine = (iorFileNameMTE != null) && new File(iorFileNameMTE).exists();
		}
		catch (FileNotFoundException fe) {
			throw new MATTException("File " + args[0] + " not found!");
		}
		catch (ParseException pe) {
			throw new MATTException("File " + args[0] + " contains parse error!");
		}
		catch (Exception e) {
			throw new MATTException("CORBA Connection cannot be established!");
		}
		hasBeenInitialized = true;

		return orb;
	}


	// opens the repository if possible
	public static boolean openRepository() throws MATTException, IOException, FileNotFoundException {

		// read the repository IOR from a local file or else from a URL
		boolean success = true;
		// Cleared first so that a failed read leaves existsRepository false.
		repository = null;
		// With no DTS entry nothing is attempted and the method returns true while repository
		// stays null, so callers still need existsRepository.
		if (iorFileNameDTS != null && !iorFileNameDTS.equals("")) {
			try {
				System.out.print("Initializing Corba ORB... ");
				String iorString = "";
				// A path naming an existing file is read as a file and only its first line is
				// used; any other string is opened as a URL and its whole content becomes the IOR.
				if(new File(iorFileNameDTS).exists()) {
					LineNumberReader input = new LineNumberReader(new FileReader(iorFileNameDTS));
					try {
						iorString = input.readLine();
						repository = RepositoryHelper.narrow(orb.string_to_object(iorString));
					}
					finally {
						input.close();
					}
					success = true;
				}
				else {
					URL url = new URL(iorFileNameDTS);
					InputStream stream = url.openStream();
					try {
						iorString = new String(stream.readAllBytes());
					}
					finally {
						stream.close();
					}
					repository = RepositoryHelper.narrow(orb.string_to_object(iorString));
					success = true;
				}
			}
			catch (Exception e) {
				// Failures are printed and reported as false rather than thrown.
				e.printStackTrace();
				success = false;
			}
			finally {
				System.out.println(success ? "done." : "failed!");
			}
		}
		return success;
	}

	// return an array of the available Engine names
	public static String[] getEngineNames(String repositoryName, boolean viaRepository)
		throws MATTException {

		String[] result = null;
		MATTException oops = null;

		if (viaRepository) {
			if (repository != null) {
				try {
					// The name is recorded before the lookup, so it stays searchable even if the
					// lookup below fails.
					repositoryNames.add(repositoryName);
					Node rootNode = repository.findNode("/Installed_Components/CompMan");
					if (rootNode != null) {
						ArrayList resList = new ArrayList();
						LinkTarget [] lnkRoot = rootNode.lks;
						for (int iLnk = 0; iLnk < lnkRoot.length; iLnk++) {
							// Each link label under CompMan is taken as a host, and that host's
							// instances/Pool node lists its pools as properties.
							String host = lnkRoot[iLnk].lbl;
							Node dtsEnginesNode = null;
							try {
								dtsEnginesNode = repository.findNode("/Installed_Components/CompMan/"+host+"/instances/"+"Pool");

							} catch (Exception e) {
								dtsEnginesNode = null;
							}
							if (dtsEnginesNode != null) {
								PropValuePair [] props = dtsEnginesNode.properties;
								for (int j=0;  props != null && j < props.length; j++) {
									// Only properties whose value is "1" count; for example {A=1,
									// B=0} yields ["A"].
									if (props[j].val.equals("1")) {
										resList.add(props[j].name);
									}
								}
							}
						}
						result = new String[resList.size()];
						for (int i=0; i<resList.size(); i++) {
							result[i] = (String) resList.get(i);
						}
					}
				}
				catch (Exception e) {
					oops = new MATTException(e.getMessage());
				}
			}
		}
		else {
			if (isLocalEngine) {
				result = new String[] {localEngineName};
			}
		}
		// The stored error is thrown only when nothing was found. Otherwise the result can still
		// be null: no repository, no CompMan node, or no local engine when viaRepository is false.
		if ((result == null || result.length == 0) && oops != null) {
			throw oops;
		}

		return result;
	}




	/**
	 * retrieve Engine interface from the local engine's IOR file or via the repository
	 */
	public static Engine retrieveTranslationInterface(String name) throws MATTException {

		// now unpack the IOR and create an Engine interface
		Engine translationInterface = null;
		// The local engine name bypasses the repository; any other name returns null when no
		// repository is open.
		if (name.equals(localEngineName)) {

			if (! isLocalEngine) {
				throw new MATTException("IOR file not found!");
			}

			// get the engine from the local engine
			try {
				LineNumberReader input = new LineNumberReader(new FileReader(iorFileNameMTE));
				try {
					String iorString = input.readLine();
					translationInterface = EngineHelper.narrow(orb.string_to_object(iorString));
				}
				finally {
					input.close();
				}
			}
			catch (Exception e1) {
				throw new MATTException(e1.getMessage());
			}
		}
		else if (repository != null) {
			try {
				Node requestedInterface = retrieveInterface(name);
				String iorString = requestedInterface.ior;
				translationInterface = EngineHelper.narrow(orb.string_to_object(iorString));
			}
			catch (NullPointerException npe) {
				throw new MATTException("Translation interface not found: " + name);
			}
			catch (Exception e) {
				throw new MATTException(e.getMessage());
			}
		}
		return translationInterface;
	}



	/**
	 * retrieve Engine interface from the local engine's IOR file or via the repository,
	 * using the second ORB
	 */
	public static Engine retrieveTranslationInterface2(String name) throws MATTException {

		// now unpack the IOR and create an Engine interface
		Engine translationInterface = null;
		// Same lookup as retrieveTranslationInterface, but the reference is created through orb2.
		if (name.equals(localEngineName)) {

			if (! isLocalEngine) {
				throw new MATTException("IOR file not found!");
			}

			// get the engine from the local engine
			try {
				LineNumberReader input = new LineNumberReader(new FileReader(iorFileNameMTE));
				try {
					String iorString = input.readLine();
					translationInterface = EngineHelper.narrow(orb2.string_to_object(iorString));
				}
				finally {
					input.close();
				}
			}
			catch (Exception e1) {
				throw new MATTException(e1.getMessage());
			}
		}
		else if (repository != null) {
			try {
				Node requestedInterface = retrieveInterface(name);
				String iorString = requestedInterface.ior;
				translationInterface = EngineHelper.narrow(orb2.string_to_object(iorString));
			}
			catch (NullPointerException npe) {
				throw new MATTException("Translation interface not found: " + name);
			}
			catch (Exception e) {
				throw new MATTException(e.getMessage());
			}
		}
		return translationInterface;
	}




	/**
	 * retrieve Pool interface via the repository
	 */
	public static Pool retrievePoolInterface(String name) throws MATTException {

		// now unpack the IOR and create a Pool interface
		Pool result = null;
		if (repository != null) {
			try {
				// Uses the same name search as the engine lookups, through the first ORB.
				Node requestedInterface = retrieveInterface(name);
				String iorString = requestedInterface.ior;
				result = PoolHelper.narrow(orb.string_to_object(iorString));
			}
			catch (NullPointerException npe) {
				throw new MATTException("translation interface not found: " + name);
			}
			catch (Exception e) {
				throw new MATTException(e.getMessage());
			}
		}
		return result;
	}




	// retrieve an interface from the repository
	private static Node retrieveInterface(String name) throws Exception {

		Node engineInterface = null;
		String repositoryName = null;

		if (!hasBeenInitialized) {
			throw new MATTException("CORBA services not intialized");
		}
		else if (repository == null) {
			throw new MATTException("Repository intialisation failed");
		}

		// Stops at the first recorded repository node that holds the name. A failed lookup under
		// one name is ignored and the next name is tried, and null is returned when none match or
		// none were recorded.
		for (Iterator iter = repositoryNames.iterator(); engineInterface == null && iter.hasNext();) {
			repositoryName = (String) iter.next();
			try {
				engineInterface = repository.findNodeRel(repository.findNode(repositoryName), name);
			}
			catch (Exception e) {
			}
		}
		return engineInterface;
	}

	public static void closeLocalEngine() {

                try {
                   // A failed check-in is ignored so that the engine shutdown below still runs.
                   m_license.checkin();
                } catch (Exception e) {
                }

                if (existsLocalEngine()) {
			try {
				// find default engine and use its shutdown method
				Engine trans = retrieveTranslationInterface(localEngineName);
				if (trans != null) {
					try {
						// Errors from shutdown are ignored, so closing never fails once the
						// interface was found.
						trans.shutdown("Close Local Engine", true, true);
					}
					catch (Exception e) {
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
