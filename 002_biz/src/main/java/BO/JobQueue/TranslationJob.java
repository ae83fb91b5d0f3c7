/*
 * Runs one translation of a document tree item, either on a CORBA translation engine directly or
 * as a task on a pool when the engine string starts with "Pool:". The constructor adjusts the
 * document's engine attributes from its translation direction and form of address. executeJob
 * checks the input size against free heap, then builds a flat name/value list from the document's
 * attributes with getParameterList. It reads the INPUT satellite file, calls the remote service,
 * and writes each returned output to the satellite file of its type. The volatile status is shared
 * with a cancelling thread: cancel sets status 5 before aborting, so the executing method sees 5
 * on return and keeps it.
 */
package BO.JobQueue;

import BO.DAS.IDASTreeItem;
import BO.MATTException;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;

import Gui.Frm.FrameworkBase;

import MTO.Engine;
import MTO.FileListHolder;
import MTO.ParameterListHolder;
import MTO.TFO;
import MTO.apiErrorCode;

import biz.eltatec.DTS.core.Parameter;
import biz.eltatec.DTS.core.ParameterType;
import biz.eltatec.DTS.core.ParameterValue;
import biz.eltatec.DTS.core.RemoveReason;
import biz.eltatec.DTS.core.Task;
import biz.eltatec.DTS.core.TaskPrio;
import biz.eltatec.DTS.core.TaskState;
import biz.eltatec.DTS.core.pools.Pool;
import biz.eltatec.DTS.core.pools.PoolException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.OBJECT_NOT_EXIST;

public class TranslationJob  implements IJob {

	/**
	 * protected constructor for subclasses
	 */
	protected TranslationJob() {
		
	}
	
	/**
	 * constructor.
	 */
	public TranslationJob(IDASTreeItem document, String engine) {
		m_document = document;
		// m_document has to be assigned first because setStatus also writes the workflow status
		// into the document; status 3 pairs with IDS_JOB_QUEUED and the queued icon.
		setStatus(3);
		setMessage("IDS_JOB_QUEUED");
		m_engine = engine;

		dateStamp = Calendar.getInstance().getTime();

		// status icons, indexed by job status
		statusIcon = new ImageIcon[6];
		// Icons are indexed by status value (0 finished, 1 and 5 cancelled, 2 running, 3 queued, 4
		// error), and getStatusIcon looks them up by status.
		statusIcon[3] = new ImageIcon("images/statusQueued.gif");
		statusIcon[1] = new ImageIcon("images/statusCancelled.gif");
		// isPoolJob reads m_engine, so this icon choice depends on m_engine being assigned above.
		statusIcon[2] = isPoolJob() ? new ImageIcon("images/statusDTSRunning.gif") 
		                            : new ImageIcon("images/statusRunning.gif"); 
		statusIcon[0] = new ImageIcon("images/statusFinished.gif");
		statusIcon[4] = new ImageIcon("images/statusError.gif");
		statusIcon[5] = new ImageIcon("images/statusCancelled.gif");
        
		// automatically make each scratchpad match the scratchpad models
        if((m_document != null && m_document.getTypeName() != null && 
           m_document.getTypeName().equalsIgnoreCase("Scratchpad")
        ) || (m_document.getSubType() != null && 
              m_document.getSubType().equalsIgnoreCase("Scratchpad")
        )) {
        	// Scratchpad documents, matched by type name or subtype ignoring case, get fixed
        	// output-tree and XML-tree settings.
        	m_document.setAttributeValues("SCRATCHPAD", new String[]{"true"});
            m_document.setAttributeValues("OUTPUT_TREES", new String[]{"((MIR CAT ALO) (GEN CAT ALO))"});
            m_document.setAttributeValues("XML_TREE", new String[]{"1"});
        }
        
        // These four attributes are reset to defaults on every document before the
        // direction-specific mapping below overrides some of them.
        m_document.setAttributeValues("TEXT_IN_SECOND_PERSON", new String[]{"NIL"});
        m_document.setAttributeValues("PREFER_SECOND_PS_IN_SG", new String[]{"true"});
        m_document.setAttributeValues("POLITE", new String[]{"true"});
        m_document.setAttributeValues("TM_XML_SELECTION_LIST", new String[]{"true"});
        
        // map the selected form of address to the engine parameters
    	Param ldirp = m_document.getAttribute("TRANSLATION_DIRECTION");
    	// The mapping runs only when TRANSLATION_DIRECTION has at least one value, and only its
    	// first value is used; directions in neither list keep the defaults.
    	if(ldirp != null) {
    	  	String[] ldirval = ldirp.getValues();
    	   	if(ldirval != null && ldirval.length > 0) {
    	   		String ldir = ldirval[0];
    	   		if(ldir.equals("SPANISH-FRENCH") ||
    	   		   ldir.equals("SPANISH-ENGLISH") ||
    	   		   ldir.equals("SPANISH-GERMAN") ||
    	   		   ldir.equals("CATALAN-ENGLISH") ||
    	   		   ldir.equals("CATALAN-FRENCH")    	   		 
    	   		) {
    	   			// Example: SPANISH-ENGLISH with "THREE" sets TEXT_IN_SECOND_PERSON to SG and
    	   			// POLITE to false; "TWO", "FOUR" and "FIVE" set only SG; any other value keeps
    	   			// NIL and true.
    	   			Param he = m_document.getAttribute("POLITE_AND_TEXT_IN_SECOND_PERSON");
    	   			if(he != null) {
    	   				String[] heval = he.getValues();
    	   				if(heval != null && heval.length > 0) {	    					
    	   					if(heval[0].equals("TWO")) {	    						
    	   						m_document.setAttributeValues("TEXT_IN_SECOND_PERSON", new String[]{"SG"});
    	   					}
    	   					else if(heval[0].equals("THREE")) {	    						
		   						m_document.setAttributeValues("TEXT_IN_SECOND_PERSON", new String[]{"SG"});
		   						m_document.setAttributeValues("POLITE", new String[]{"false"});		    						
    	   					}
    	   					else if(heval[0].equals("FOUR")) {
    	   						m_document.setAttributeValues("TEXT_IN_SECOND_PERSON", new String[]{"SG"});
    	   					}
    	   					else if(heval[0].equals("FIVE")) {
    	   						m_document.setAttributeValues("TEXT_IN_SECOND_PERSON", new String[]{"SG"});	    						
    	   					}
    	   				}
    	   			}
    	    	}
    	    	else if(ldir.equals("GERMAN-FRENCH") ||
    	    			ldir.equals("FRENCH-GERMAN") ||
    	    			ldir.equals("GERMAN-ENGLISH") ||
    	    	   		ldir.equals("ENGLISH-GERMAN") ||
    	    	   		ldir.equals("ENGLISH-FRENCH") ||
    	    	   		ldir.equals("FRENCH-SPANISH") ||
    	    	   		ldir.equals("ENGLISH-SPANISH") ||
    	    	   		ldir.equals("ENGLISH-ITALIAN") ||
    	    	   		ldir.equals("ENGLISH-RUSSIAN") ||
    	    	   		ldir.equals("GERMAN-SPANISH") ||
    	    	   		ldir.equals("ENGLISH-CATALAN") ||
    	    	   		ldir.equals("FRENCH-CATALAN")
    	    	) {
    	    		// This group reads a different attribute: "ONE" turns PREFER_SECOND_PS_IN_SG
    	    		// off, "TWO" turns it and POLITE off, "FOUR" turns only POLITE off, and
    	    		// anything else keeps both true.
    	    		Param you = m_document.getAttribute("POLITE_AND_PREFER_SECOND_PS_IN_SG");
    	    		if(you != null) {
    	    			String[] yvals = you.getValues();
    	    			if(yvals != null && yvals.length > 0) {
    	    				if(yvals[0].equals("ONE")) {
		   						m_document.setAttributeValues("PREFER_SECOND_PS_IN_SG", new String[]{"false"});	    						
    	    				}
    	    				else if(yvals[0].equals("TWO")) {
		   						m_document.setAttributeValues("PREFER_SECOND_PS_IN_SG", new String[]{"false"});	    						
		   						m_document.setAttributeValues("POLITE", new String[]{"false"});	    						
    	    				}
    	    				else if(yvals[0].equals("FOUR")) {
    	    					m_document.setAttributeValues("POLITE", new String[]{"false"});    	    						
		    				}
    	    			}
    	    		}
    	    	}
    	    }
    	}
	}
	
	/**
	 * getDASDocument.
	 */
	public IDASTreeItem getDASDocument() {
		return m_document;
	}

	/**
	 * determine if this Job should be processed by the Pool
	 * @return true for MultiTasking engines otherwise false 
	 */
	protected boolean isPoolJob() {
		// Example: "Pool:main" makes a pool job, and the pool and cancel methods use the text
		// after the first colon, "main", as the pool name.
		return (m_engine != null) && m_engine.startsWith("Pool:");
	}

	/**
	 * hasMultiTaskingEngine.
	 */
	public boolean hasMultiTaskingEngine() {
		return isPoolJob();
	}

	/**
	 * executeJob.
	 */
	public boolean executeJob() {
		boolean success = false;
		
		// The priority is cached here because executePoolJob passes m_prio to TaskPrio.from_int.
		m_prio = getPriority();

		// Without an engine, the job ends in error status 4 and returns false.
		if (m_engine == null) {
			setStatus(4);
			setMessage("IDS_JOB_UNSPEC_ENGINE");
			System.out.println("translation engine not specified");
			return success;
		}
		
		// Check for document size and available memory
		File inFile = new File(m_document.getSatelliteLink("INPUT"));
		if (inFile.exists()) {
			long fileLen = inFile.length();
			long usedMem = Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory();
			long freeMem = Runtime.getRuntime().maxMemory()-usedMem;
			if (fileLen < freeMem) {
				success = isPoolJob() ? executePoolJob() : executeEngineJob();
				// Free memory in java virtual machine
				System.gc();
			} else {
				JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(), "The Java Virtual Machine does not have enough memory to translate this document!\n" +
						"Available Memory:"+freeMem+", Required Memory:"+fileLen, "Job Queue", JOptionPane.ERROR_MESSAGE);
				setStatus(4);
				setMessage("IDS_JOB_JVM_MEMORY");
			}
		}
		
		return success;
	}

	/**
	 * cancelJob
	 */
	public void cancelJob() {
		Thread.yield();
		// The dispatch matches executeJob, so a job is cancelled through the same kind of
		// interface it runs on.
		if (isPoolJob()) {
			cancelPoolJob();
		} else {
			cancelEngineJob();
		}
		// Free memory in java virtual machine
		System.gc();
	}

	public String getName() {
		// The document's toString is also the pool task id (see executePoolJob) and the key
		// cancelPoolJob removes, so these three must stay in step.
		return m_document.toString();
	}
	
	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * getPriority.
	 */
	public int getPriority() {
		// A cached value of 0 means not yet read, so the first value of the PRIORITY attribute is
		// parsed; this relies on that attribute holding an integer.
		if (m_prio == 0) {
			return Integer.parseInt(getAttribute("PRIORITY")[0]);
		}
		else {
			return m_prio;
		}
	}

	public String getEngineHost() {
		if (m_engine == null) {
			return "IDS_UNKNOWN_ENGINE";
		}
		return m_engine;
	}

	public void setStatus(int status) {
		this.status = status;
		// Finished (0), cancelled (5) and error (4) leave the date stamp alone, so a terminated
		// job keeps the time it was last queued or started. Every status is also pushed into the
		// document's workflow status.
		if ((status != 0) && (status != 5) && (status != 4)) {
			updateDateStamp();
		}
		m_document.setWorkflowStatus(status);
	}

	public void setMessage(String msg) {
		this.message = msg;
	}

	public void setPriority(int priority) {
		String[]values = new String[1];
		values[0] = Integer.toString(priority);
		// The attribute and the cache are updated together so that getPriority and the pool task
		// agree.
		m_document.setAttributeValues("PRIORITY", values);
		m_prio = priority;
	}

	/**
	 * getAttribute.
	 */
	public String[] getAttribute(String name) {

		// This is a linear, case-sensitive search that returns the first match's values, or null
		// when no attribute has that name.
		Param[]mtParameters = m_document.getAttributes();
		
		for (int i=0; i < mtParameters.length; i++) {
			if (name.compareTo(mtParameters[i].getName()) == 0) {
				return mtParameters[i].getValues();
			}
		}
		return null;
	}

	/**
	 * getParameterList.
	 */
	private String[] getParameterList() {
		
		Param[]mtParameters = m_document.getAttributes();
		// in addition to the attributes, 3 parameters will be set automatically
		String[]parameters = new String[2*(mtParameters.length+3)];
		String separator;

		for (int i=0; i < mtParameters.length; i++) {
			StringBuffer buffer = new StringBuffer();
			String[] values = mtParameters[i].getValues();

			if (values != null) {

				// change boolean values from true/false to 1/NIL 
				if ((values.length == 1) && (values[0].compareTo("true") == 0)) {
					String mappedVals[] = new String[1];
					mappedVals[0] = new String("1");
					mtParameters[i] = new Param(mtParameters[i].getName(), mappedVals);
				}
				else if ((values.length == 1) && (values[0].compareTo("false") == 0)) {
					String mappedVals[] = new String[1];
					mappedVals[0] = new String("NIL");
					mtParameters[i] = new Param(mtParameters[i].getName(), mappedVals);
				}

				// prefix the number of sentences in the glossary with #
				if (mtParameters[i].getName().compareTo("NR_OF_SENTENCES_IN_GLOSSARY") == 0) {
					String mappedVals[] = new String[1];
					StringBuffer buf = new StringBuffer("#");
					buf.append(values[0]);
					mappedVals[0] = new String(buf.toString());
					mtParameters[i] = new Param(mtParameters[i].getName(), mappedVals);
				}
				
				// Conversion of DTS Timeout MIN to MS
				else if (mtParameters[i].getName().compareTo("DTS_TIMEOUT") == 0) {
					String mappedVals[] = new String[1];
					long timeout = Long.parseLong(values[0]);
					mappedVals[0] = Long.toString(timeout*60*1000);
					mtParameters[i] = new Param(mtParameters[i].getName(), mappedVals);
				}

				// The separator is chosen ignoring case: NAMER_CATEGORIES joins with ";",
				// MEMORY_MODULES with "|", and all others with a space, so ["A","B"] becomes "A
				// B".
				if (mtParameters[i].getName().compareToIgnoreCase("NAMER_CATEGORIES") == 0) {
					separator = ";";
				}
				else if (mtParameters[i].getName().compareToIgnoreCase("MEMORY_MODULES") == 0) {
					separator = "|";
				}
				else {
					separator = " ";
				}

				// The values are re-read because the Param may have been replaced above; a
				// parameter with null values gets the empty string.
				values = mtParameters[i].getValues();
				for (int j=0;j<values.length;j++) {
					buffer.append(values[j]);
					if (j< values.length-1) {
						buffer.append(separator);
					}
				}
			}

			parameters[2*i] = mtParameters[i].getName();
			parameters[2*i+1] = buffer.toString();

			// We have to surround the list of subject areas with brackets
			if (parameters[2*i].equals("SUBJECT_AREAS")) {
				// Example: "A B" becomes "(A B)".
				parameters[2*i+1] = "(" + parameters[2*i+1] + ")";
			}
			
			if (parameters[2*i].equals("CUSTOMER_SETTING") || 
				parameters[2*i].equals("PRODUCT_SETTING")   ||
				parameters[2*i].equals("CA_DIALECT_SETTING")   
	   		) {	   			
	    		// These settings are wrapped in double quotes, so MY becomes "MY".
	    		parameters[2*i+1] = "\"" + parameters[2*i+1] + "\"";
	    	}

            // Parameter TARGET_FILE is suppressed
            if (parameters[2*i].equals("TARGET_FILE")) {
                // The name stays in the list but is sent with an empty value.
                parameters[2*i+1] = "";
            }
		}

		// SERVICE specification is needed by the pool 
		parameters[2*mtParameters.length] = "SERVICE";
		// The service pair is always written, for engine and pool jobs alike.
		parameters[2*mtParameters.length+1] = "TRANSLATE-TEXT";
		// make sure that there is always an option for this parameter
		// defaulting to 0 = TRANSLATE
		parameters[2*mtParameters.length+2] = "NO_TRANSLATION";
		if (m_document.getAttribute("NO_TRANSLATION") != null) {
			// Only the first value of the attribute is sent, or "0" when the attribute is absent.
			parameters[2*mtParameters.length+3] = m_document.getAttribute("NO_TRANSLATION").getValues()[0];
		} else {
			parameters[2*mtParameters.length+3] = "0";
		}
        
        // make sure that there is always an option for this parameter
        // defaulting to 0 = SEGMENT 
        parameters[2*mtParameters.length+4] = "NO_SEGMENTATION";
        if (m_document.getAttribute("NO_SEGMENTATION") != null) {
            // The same rule applies as for NO_TRANSLATION: the first value, or "0" when absent.
            parameters[2*mtParameters.length+5] = m_document.getAttribute("NO_SEGMENTATION").getValues()[0];
        } else {
            parameters[2*mtParameters.length+5] = "0";
        }

		return parameters;
	}
	
	
	/**
	 * getInputFiles.
	 */
	private TFO[] getInputFiles() throws FileNotFoundException, MATTException, IOException {
		// The whole INPUT satellite file goes into a single TFO typed "INPUT", so the returned
		// array always has one element.
		String inFileName= m_document.getSatelliteLink("INPUT");
		TFO inputFile= new TFO();
		inputFile.type = new String("INPUT");
		inputFile.file = getFileContent(inFileName);

		TFO[]inFiles = new TFO[1];
		inFiles[0] = inputFile;
		return inFiles;
	}

	/**
	 * setOutputFiles.
	 */
	private void setOutputFiles(OutputFile[] files) throws ParseException, IOException, MATTException {
		for (int i=0; i<files.length; i++) {
			// Each output is written to the path already linked for its type, and the link is then
			// set to that same path.
			String satellite= writeFile(files[i].getType(), files[i].getLangDirection(), files[i].getContent());
			m_document.setSatelliteLink(files[i].getType(), satellite);
		}
	}

	/**
	 * getFileContent.
	 */
	private byte[] getFileContent(String filename) throws IOException, FileNotFoundException {
		// The buffer is sized by available() and filled with one read; when nothing is available,
		// the content is null.
		FileInputStream file= new FileInputStream(filename);
		BufferedInputStream buff= new BufferedInputStream(file);
		int avail= 0;
		byte[] content= null;
		try {
			if ((avail=buff.available())>0) {
				content= new byte[avail];
				buff.read(content, 0, avail);
			}
		} finally {
			buff.close();
		}
		return content;
	}

	/**
	 * writeFile.
	 */
	private String writeFile(String type, String languageDir, byte[] content) throws MATTException, IOException, FileNotFoundException {
		// The destination is the document's existing satellite link for this type, and any file
		// there is overwritten.
		String filename = m_document.getSatelliteLink(type);
		FileOutputStream file = new FileOutputStream(filename);
		try {
			file.write(content);
			file.flush();
		} finally {
			file.close();
		}
		return filename;
	}

	/**
	 * executeEngineJob.
	 */
	protected boolean executeEngineJob() {
		try {
			// A null interface means no engine was found and leads to status 4.
			Engine trans = CORBAConnection.retrieveTranslationInterface(m_engine);
			FileListHolder outputFiles = new FileListHolder();
			ParameterListHolder outputParameters = new ParameterListHolder();
			if( trans == null ) {	// no engine found
				setStatus(4);
				setMessage("IDS_JOB_INTERFACE_ERROR");
				System.out.println("could not retrieve Translation interface");
			}
			else {
				m_document.getAttribute("NO_TRANSLATION");
				// the output files are stored as LMI when creating LMI
				boolean lmiGeneration = ParamManager.isLMIGeneration(m_document);
				
				// The first value of TRANSLATION_DIRECTION is read before the call and stored with
				// every output file.
				String langPair = m_document.getAttribute("TRANSLATION_DIRECTION").getValues()[0];
				// This call blocks until the engine returns and fills the two holders with the
				// output parameters and output files.
				apiErrorCode retCode = trans.processDocument(getParameterList(), getInputFiles(), outputParameters, outputFiles);
				// If cancelEngineJob set status 5 during the call, the job reports success without
				// storing outputs and keeps status 5.
				if (getStatus() == 5) {
					return true;
				}
				if( retCode == apiErrorCode.ret_ok) {

					OutputFile[]files = new OutputFile[outputFiles.value.length];

					// store the output files using the document buffer
					for (int i=0; i<outputFiles.value.length; i++) {
						files[i] = new OutputFile(outputFiles.value[i], langPair);
						if (lmiGeneration) {
							// LMI generation retypes each output to "LMI", so writeFile uses the
							// LMI satellite link instead of the engine's type.
							files[i].setGenerateLMI();
						}
					}
					setOutputFiles(files);
					setStatus(0);
					setMessage("IDS_JOB_FINISHED");
					return true;
				}
				else {
					setStatus(4);
					setMessage("IDS_JOB_TRANSLATION_FAILED");
					// Any code other than ret_ok ends here; the printout names anything other than
					// ret_error as a parameter error.
					System.out.println("translation failed: " + (retCode == apiErrorCode.ret_error ? "ret_error" : "ret_parameter_error"));
				}
			}
		}
		catch (COMM_FAILURE e) {
			// Each catch only sets the message; status 4 is set after the try, which only the
			// success paths skip by returning early.
			setMessage("IDS_JOB_ENGINE_NOT_FOUND");
			System.out.println("cannot find engine. Is engine "+ m_engine +" really started?");
		}
		catch (OBJECT_NOT_EXIST e) {
			setMessage("IDS_JOB_INTERFACE_ERROR");
			System.out.println("cannot get translation interface from CORBA");
		}
		catch (Exception e) {
			setMessage(e.getMessage());
			System.out.println("caught an exception: "+e.getMessage());
			e.printStackTrace();
		}
		setStatus(4);
		return false;
	}

	/**
	 * executePoolJob - has to be called by a non-gui thread
	 * because it might take a while.
	 */
	protected boolean executePoolJob() {
		try {
			String name = m_engine.substring(m_engine.indexOf(':')+1);
			Pool pool = CORBAConnection.retrievePoolInterface(name);
			if( pool == null ) {	// no engine found
				setStatus(4);
				setMessage("IDS_JOB_INTERFACE_ERROR");
				System.out.println("could not retrieve Pool interface");
				return false;
			}

			// The task creator reads "user on host", with placeholders when the property or local
			// host name is unavailable.
			String hostname = "unknown hostname";
		    String username = System.getProperty("user.name");
			// the output files are stored as LMI when creating LMI
			boolean lmiGeneration = ParamManager.isLMIGeneration(m_document);

			if (username == null) {
			    username = "unknown user";
			}
    		try {
                hostname = InetAddress.getLocalHost().getHostName();
            } catch (UnknownHostException e) {
            }
            
            String[] parmlist = getParameterList();
            TFO[] infiles = getInputFiles();

            // One input parameter is made per name/value pair, plus one per input file. Example: a
            // 14-slot list and one file give 8 parameters.
            Parameter[] taskInParms = new Parameter[parmlist.length/2 + infiles.length];
            // Five output parameters are requested with empty string values for the pool to fill
            // in.
            String[] outNames = { "OUTPUT", "GLOSSARY", "SELECTION_LIST", "NEW_WORDS_LIST", "TREES"};
            Parameter[] taskOutParms = new Parameter[outNames.length];

            for (int iOutName = 0; iOutName < outNames.length; iOutName++) {
                taskOutParms[iOutName] = new Parameter();
                taskOutParms[iOutName].m_name = new String(outNames[iOutName]);
                taskOutParms[iOutName].m_type = ParameterType.STRING_T;
                taskOutParms[iOutName].m_value = new ParameterValue();
                taskOutParms[iOutName].m_value.m_value = (new String("")).getBytes();
            }
        
            for (int i = 0; i < (parmlist.length / 2); i++) {
                taskInParms[i] = new Parameter();
                taskInParms[i].m_value = new ParameterValue();
                taskInParms[i].m_type = ParameterType.STRING_T;
                taskInParms[i].m_name = parmlist[2*i];
                // Values are encoded with the platform default charset.
                taskInParms[i].m_value.m_value = (parmlist[2*i+1]).getBytes();
            }
            
            for (int i = 0; i < infiles.length; i++) {
                taskInParms[(parmlist.length / 2) + i] = new Parameter();
                taskInParms[(parmlist.length / 2) + i].m_value = new ParameterValue();
                taskInParms[(parmlist.length / 2) + i].m_type = ParameterType.STRING_T;
                taskInParms[(parmlist.length / 2) + i].m_name = infiles[i].type;
                // The input file bytes are passed as-is under the TFO type name "INPUT".
                taskInParms[(parmlist.length / 2) + i].m_value.m_value = infiles[i].file;
            }
        
            Task task = new Task();
            // The task id equals getName, which cancelPoolJob passes to removeTask.
            task.m_id = new String((m_document).toString());
            task.m_state = TaskState.TS_NONE;
            task.m_service = new String("TRANSLATE-TEXT");
            task.m_prio = TaskPrio.from_int(m_prio);
            task.m_creator = username+" on "+hostname;
            task.m_inputParams = taskInParms;
            task.m_outputParams = taskOutParms;
            task.m_removedReason = RemoveReason.RR_NONE;
            
            // DTS_TIMEOUT is read here raw in minutes and must be present and an integer. The
            // minutes-to-milliseconds product is int arithmetic, so "5" gives 300000, but more
            // than 35791 minutes exceeds Integer.MAX_VALUE.
            String strTimeout = (m_document).getAttribute("DTS_TIMEOUT").getValues()[0];
            int timeout = Integer.parseInt(strTimeout);
			String langPair = m_document.getAttribute("TRANSLATION_DIRECTION").getValues()[0];
            // The call blocks until the pool returns the task, whose state and output parameters
            // are read below.
            task = pool.executeTask(task, timeout*60*1000);
            // A cancel during the wait has set status 5, so the job returns true without storing
            // outputs.
            if (getStatus() == 5) {
                return true;
            }
			if( task.m_state == TaskState.TS_DONE) {
				// The result array has to be sized before it is filled, so matching outputs are
				// counted first. SELECTION_LIST, requested as an output parameter, is stored as the
				// others are.
				int fileNum=0;
                
				for (int i=0; i<task.m_outputParams.length; i++) {
					if (task.m_outputParams[i].m_name.equals("OUTPUT") || 
					     task.m_outputParams[i].m_name.equals("GLOSSARY") ||
					     task.m_outputParams[i].m_name.equals("NEW_WORDS_LIST") ||
					     task.m_outputParams[i].m_name.equals("TREES") ||
					     task.m_outputParams[i].m_name.equals("SELECTION_LIST")) {
						fileNum++;
					}
				}

				OutputFile[] files = new OutputFile[fileNum];

				// store the output files using the document buffer

				fileNum=0;
				for (int i=0; i<task.m_outputParams.length; i++) {
					if (task.m_outputParams[i].m_name.equals("OUTPUT") || 
					     task.m_outputParams[i].m_name.equals("GLOSSARY") ||
					     task.m_outputParams[i].m_name.equals("NEW_WORDS_LIST") ||
					     task.m_outputParams[i].m_name.equals("TREES") ||
					     task.m_outputParams[i].m_name.equals("SELECTION_LIST")) {
						// The second pass uses the same name test, so it fills exactly the slots
						// counted by the first pass, in task order.
						files[fileNum] = new OutputFile(task.m_outputParams[i], langPair);
						if (lmiGeneration) {
							files[fileNum].setGenerateLMI();
						}
						fileNum++;
					}    
				}

				setOutputFiles(files);
				setStatus(0);
				setMessage("IDS_JOB_FINISHED");
				return true;
			} 
			else {
  			  	// Only TS_ERROR sets the failure message; any other state that is not done falls
  			  	// through to status 4 with the message unchanged.
  			  	if( task.m_state == TaskState.TS_ERROR) {
			  		setStatus(4);
					setMessage("IDS_JOB_TRANSLATION_FAILED");
					System.out.println("pool translation failed: ");
   			  	}
			}
		}
		catch( MATTException e ) {
			setMessage(e.getMessage());
			System.out.println("caught a MATTException: "+e.getMessage());
		}
		catch( FileNotFoundException e ) {
			setMessage(e.getMessage());
			System.out.println("caught a FileNotFoundException: "+e.getMessage());
		}
		catch( IOException e ) {
			setMessage(e.getMessage());
			System.out.println("caught a IOException: "+e.getMessage());
		}
		catch( PoolException e ) {
			setMessage(e.getMessage());
			System.out.println("caught a DTS.core.pools.PoolException: "+e.getMessage());
		}
		catch( ParseException e ) {
			setMessage(e.getMessage());
			System.out.println("caught a java.text.ParseException: "+e.getMessage());
		}
		setStatus(4);
		return false;
	}


	/**
	 * cancelEngineJob.
	 */
	protected void cancelEngineJob() {
		int oldPriority = Thread.currentThread().getPriority();
		try {
			Engine trans = CORBAConnection.retrieveTranslationInterface2(m_engine);
			// The priority is raised only while aborting and is restored in finally, including
			// after the early return.
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			
			// Status 5 is what the running executeEngineJob checks after processDocument returns,
			// so it is set before the abort lets processDocument return.
			setStatus(5);
			setMessage("IDS_JOB_CANCELED");
			// abort is called on the interface from retrieveTranslationInterface2, not the one
			// executeEngineJob used.
			trans.abort();
			return;
		}
		catch (COMM_FAILURE e) {
			setMessage("IDS_JOB_ENGINE_NOT_FOUND");
			System.out.println("cannot find engine. Is engine "+m_engine+" really started?");
		}
		catch (OBJECT_NOT_EXIST e) {
			setMessage("IDS_JOB_INTERFACE_ERROR");
			System.out.println("cannot get translation interface from CORBA");
		}
		catch (Exception e) {
			setMessage(e.getMessage());
			System.out.println("caught an exception: "+e.getMessage());
			e.printStackTrace();
		}
		finally {
			Thread.currentThread().setPriority(oldPriority);
		}
		// This is reached only after a caught exception, so a failed cancel marks the job as an
		// error.
		setStatus(4);
	}

	/**
	 * cancelPoolJob - has to be called by a non-gui thread
	 * because it might take a while.
	 */
	protected void cancelPoolJob() {
		try {
			// The pool name is derived the same way as in executePoolJob, so both address the same
			// pool.
			String name = m_engine.substring(m_engine.indexOf(':')+1);
			Pool pool = CORBAConnection.retrievePoolInterface(name);
			if( pool == null ) {	// no engine found
				setStatus(4);
				setMessage("IDS_JOB_INTERFACE_ERROR");
				System.out.println("could not retrieve Pool interface");
				return;
			}
            
			// Status 5 is set first, as the waiting executePoolJob checks it once the task is gone.
			setStatus(5);
			setMessage("IDS_JOB_CANCELED");
			// The task is removed by the id executePoolJob gave it, the document's toString.
			pool.removeTask(this.getName());
			return;
		}
		catch( MATTException e ) {
			setMessage(e.getMessage());
			System.out.println("caught a MATTException: "+e.getMessage());
		}
		catch( PoolException e ) {
			setMessage(e.getMessage());
			System.out.println("caught a DTS.core.pools.PoolException: "+e.getMessage());
		}
		// This is reached only after a caught exception; a missing pool already set status 4 and
		// returned.
		setStatus(4);
	}

	public void setExecutionThread(Thread thread) {
		m_executionThread = thread;
	}

	public Thread getExecutionThread() {
		return m_executionThread;
	}

	public java.util.Date getDateStamp() {
		return dateStamp;
	}

	public void updateDateStamp() {
		// This is called from setStatus for every status except 0, 4 and 5.
		dateStamp = (java.util.Calendar.getInstance()).getTime();
	}

	public int compareDateStamp(IJob job) {
		int comp;
		// Earlier stamps sort first: a job stamped before the other's returns -1, after returns 1,
		// and equal returns 0.
		if (dateStamp.before(job.getDateStamp())) {
			comp = -1;				
		}
		else if (dateStamp.after(job.getDateStamp())) {
			comp = 1;
		}
		else {
			comp = 0;
		}
		return comp;
	}

	public int compareStatus(int otherStatus) {
		int result;
		// Queued jobs sort ahead: queued versus running gives -1, running versus queued gives 1,
		// and two queued or two non-queued give 0.
		if (getStatus() == 3) {
			result = otherStatus == 3 ? 0 : -1;
		}
		else {
			result = otherStatus == 3 ? 1 : 0;
		}
		return result;
	}

	/**
	 * The parameter type is IJob, so this overloads rather than overrides Object.equals, and
	 * collections calling equals(Object) do not use it. Any exception during comparison yields
	 * false.
	 */
	public boolean equals(IJob object) {
		boolean equal = false;
		try {
			equal = (object instanceof TranslationJob) &&
					getName().equals(object.getName()) &&
					getStatus() == object.getStatus() &&
					getPriority() == object.getPriority() &&
					getEngineHost().equals(object.getEngineHost());
		}
		catch (Exception ex) {
		}
		return equal;
	}

	/**
	 * getStatusIcon.
	 */
	public ImageIcon getStatusIcon() {
		
		// Statuses of 6 or more have no icon and return null.
		return status < 6 ? statusIcon[status] : null;
	}

	/**
	 * OutputFile.
	 */
	private class OutputFile {

		/**
		 * constructor.
		 */
		public OutputFile(TFO file, String langDirection) {
			// The type and content are taken from the engine's TFO; the language direction comes
			// from the job's TRANSLATION_DIRECTION.
			m_type = file.type;
			m_langDirection = langDirection;
			m_content = file.file;
		}

		/**
		 * constructor.
		 */
		public OutputFile(Parameter file, String langDirection) {
			// For pool results, the parameter name becomes the type, and its value bytes become
			// the content.
			m_type = file.m_name;
			m_langDirection = langDirection;
			m_content = file.m_value.m_value;
		}
		
		/**
		 * getType.
		 */
		public String getType() {
			return m_type;
		}

		/**
		 * getLangDirection.
		 */
		public String getLangDirection() {
			return m_langDirection;
		}

		/**
		 * getContent.
		 */
		public byte[] getContent() {
			return m_content;
		}

		/**
		 * setGenerateLMI.
		 */
		public void setGenerateLMI() {
			// Once retyped, every output of the job targets the LMI satellite link in turn, so
			// each write replaces the previous one.
			m_type = "LMI";
		}

		private String m_type;
		private String m_langDirection;
		private byte[] m_content;
	}
	
	// time stamp used to arrange the jobs by date
	protected Date dateStamp = null;		
	/**
	 * The array has six slots, one per status value 0 to 5, filled in the public constructor.
	 */
	protected ImageIcon[] statusIcon; // icons for the tree to indicate the status of a job
	
	private Thread m_executionThread = null;

	protected IDASTreeItem m_document;
	/**
	 * volatile because cancelJob writes status 5 from another thread while the executing thread is
	 * blocked in a remote call and checks it afterwards.
	 */
	protected volatile int status;
	protected String message;
	protected String m_engine;
	/**
	 * Zero means not yet read from the PRIORITY attribute; setPriority and getPriority keep it in
	 * step with that attribute.
	 */
	protected int m_prio;
}
