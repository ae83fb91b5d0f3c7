package BO.Scratchpad;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.HelperMethods;
import BO.JobQueue.BOJobQueue;
import BO.JobQueue.IJob;
import BO.JobQueue.TranslationJob;
import BO.MATTException;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;

import Gui.XEditorKit.XTextPane;

import java.io.IOException;

import javax.swing.text.BadLocationException;

/**
 * business logic of Scratchpad
 * 
 */
public class ScratchpadModel
{
	/**
	 * listens for state changes of the Scratchpad's translation job
	 */
	private class JQListener implements BOJobQueue.IJobQueueListener
	{
		/**
		 * called by the JobQueue when a new Job is added to the JobQueue.
		 * i.e. not used here
		 * @param pJob Job that is added to the JobQueue
		 */
		public void jobAdded(IJob  pJob) {}

	
		/**
		 * called by the JobQueue when a Job is deleted from the JobQueue
		 * i.e. not used here
		 * @param pJob Job that is deleted from the JobQueue
		 */
    	public void jobDeleted(IJob pJob) {}

		
		/**
		 * called by the JobQueue when a Job is moved in the JobQueue.
		 * i.e. not used here
		 * @param pJob Job that is moved in the JobQueue
		 */
		public void jobMoved(IJob pJob, int hint) {}
		
	
		/**
		 * called by the JobQueue when the state of a Job is changed
		 * @param pJob  Job of which the state is changed
		 * @param hint   kind of the change
		 */        
		public void jobChanged(IJob pJob, int hint)
		{       
			// Every job event reaches this listener, so only hint 0 events for a job named like
			// this Scratchpad's title are handled.
			if (pJob.getName().compareTo(guiCallback.getTitle()) == 0 && hint == 0)
			{
				if (pJob.getStatus() == 5)  //is cancelled
				{
					guiCallback.setViewerWarning("IDS_TRANSLATION_CANCELLED");
					// The listener is removed on each terminal status so that later jobs no longer
					// reach this pad, and translate adds it again for every run. Other statuses
					// keep it registered.
					BOJobQueue.getInstance().removeJobQueueListener(JobQListener);
				}
				else if (pJob.getStatus() == 4)  //failed
				{
					guiCallback.setViewerWarning("IDS_TRANSLATION_FAILED");
					BOJobQueue.getInstance().removeJobQueueListener(JobQListener);
				}
				else if(pJob.getStatus() == 0)  //finished
				{
					// Results are loaded before the listener is removed and before the final
					// revalidate, so the repaint shows the new text.
					onJobFinished(pJob);
					BOJobQueue.getInstance().removeJobQueueListener(JobQListener);
					guiCallback.revalidate();
				}
			}//end if getTitle
       }//end jobChanged
	}
	
	
	/**
	 * interface between Scratchpad Business Logic and Scratchpad GUI
	 */
	public interface ISPGuiCallback
	{
		public String getTitle();
		public XTextPane getEditor();
		public XTextPane getViewer();
		public XTextPane getViewerHist();
		public void setViewerWarning(String softWarning);
		public void revalidate();
		public void revalidateOneOnly();
		public IDASTreeItem getDASDocument();
		public String getViewerFileName();
		public String getViewerHistFileName();
		public String getEditorFileName();
	}
	
	
    //==============================================================================
    //  CLASS MEMBERS
    //==============================================================================

	private ISPGuiCallback guiCallback;
	
	/**
	 * A single instance per model, so removeJobQueueListener gets the same object that translate
	 * added.
	 */
	private JQListener JobQListener = new JQListener();
    
    
    //==============================================================================
    //  CODE
    //==============================================================================

	/**
	 * Constructor needs a handle to the GUI
	 */
	public ScratchpadModel(ISPGuiCallback callback)
	{
		guiCallback = callback;
	}
    
	
	/** loads the file <code>fileName</code> into the Scratchpad editor
	 * in a separate Thread
	 */
	public void loadFileToEditor(String fileName)
	{
		new loadFileToEditorThread(this, fileName).start(); 
	}
	
	
	/**
	 * needed to start a separate Thread, which gets the fileName of the file to load
	 */ 
	static class loadFileToEditorThread extends Thread
	{
		private String fileName;
		private final ScratchpadModel model;
		
		public loadFileToEditorThread(ScratchpadModel model, String fileName)
		{
			this.model = model;
			this.fileName = fileName;
		}
		
		/**
		 * reads the file into the editor, choosing the reader by the file's encoding
		 */ 
		public synchronized void run()
				{
					// A null file name does nothing, not even a revalidate.
					if (fileName == null)
					{
						return;
					}
	
					// input coding
					String lang = (model.getLangDirection() != null)
						 ? model.getLangDirection().substring(0, 2)
						 : "";
					// The short direction is read as source code at characters 0-1 and target at
					// 3-4, so it needs at least five characters. Without a direction, both codes
					// are empty.
					String thisCoding = HelperMethods.lang2Coding(lang);
	
					// output coding
					lang = (model.getLangDirection() != null)
						 ? model.getLangDirection().substring(3, 5)
						 : "";
					String thatCoding = HelperMethods.lang2Coding(lang);
	
					// UTF-16 is tested before UTF-8. The language codings, with forceASCII on, are
					// used only when neither matches.
					try
					{
						// check which char encoding the file has
						if(model.guiCallback.getEditor().isUTF16Encoded(fileName))
							model.guiCallback.getEditor().readUTF16(fileName);
						else if(model.guiCallback.getEditor().isUTF8Encoded(fileName))
							model.guiCallback.getEditor().readUTF8(fileName);
						else					
							model.guiCallback.getEditor().read(fileName, thisCoding, thatCoding, true);
					}
					catch (Exception e)
					{
						// display an error message
						model.guiCallback.getEditor().setText("Cannot read \"" + fileName + "\"");
					}
	
					// Reached after a successful read and after the error message alike, so the
					// pane is refreshed either way.
					model.guiCallback.revalidate();
				}
	
			//end loadFileToEditorThread
	}
	
	
	/** loads the editor file into the editor textPane
	 */
	 public void loadEditor()
	{
        // input coding
        String lang = (getLangDirection() != null)
                ? getLangDirection().substring(0, 2)
                : "";
        String thisCoding = HelperMethods.lang2Coding(lang);

        // output coding
        lang = (getLangDirection() != null)
                ? getLangDirection().substring(3, 5)
                : "";
        String thatCoding = HelperMethods.lang2Coding(lang);

		// Uses the same codings and forceASCII as the editor thread, but with no UTF detection,
		// and it runs on the calling thread.
		loadSPTextPane(guiCallback.getEditor(), guiCallback.getEditorFileName(), thisCoding, thatCoding, true);
	}
	 
	 
	/** loads Viewer textPane and Hist_textPane in a separate Thread
	 */
	public void loadViewer()
	{
		new loadViewerThread(this).start();
	}
	
	
	/**
	 * helper class to load the viewer panes in a separate Thread
	 */
	static class loadViewerThread extends Thread
	{
		private final ScratchpadModel model;
		
		loadViewerThread(ScratchpadModel model)
		{
			this.model = model;
		}
		
		/**
		 * loads the viewer and the viewer history files
		 */ 
		public synchronized void run()
		{
			// input coding
			String lang = (model.getLangDirection() != null)
			? model.getLangDirection().substring(3, 5)
					: "";
			// The codings are swapped relative to the editor: the viewer holds target-language
			// text, so the target code comes first.
			String thisCoding = HelperMethods.lang2Coding(lang);

			// output coding
			lang = (model.getLangDirection() != null)
			? model.getLangDirection().substring(0, 2)
					: "";
			String thatCoding = HelperMethods.lang2Coding(lang);
			
			// check which char encoding the file has
		    String vfile = model.guiCallback.getViewerFileName();
			if(model.guiCallback.getViewer().isUTF16Encoded(vfile))
				model.loadSPTextPaneUTF16(model.guiCallback.getViewer(), vfile);
			else
				model.loadSPTextPane(model.guiCallback.getViewer(), vfile, thisCoding, thatCoding, false);

			// check which char encoding the file has
			String vhfile = model.guiCallback.getViewerHistFileName();
			if(model.guiCallback.getEditor().isUTF16Encoded(vhfile))
				model.loadSPTextPaneUTF16(model.guiCallback.getViewerHist(), vhfile);
			else
				model.loadSPTextPane(model.guiCallback.getViewerHist(), vhfile, thisCoding, thatCoding, false);
		}
	}

	
	/**
	 * used to read existing files in UTF-16 into the TextPane.
	 * @param textPane
	 * @param fileName
	 */
	private void loadSPTextPaneUTF16(XTextPane textPane, String fileName)
	{
		// Returns before revalidateOneOnly, so nothing is refreshed for a missing pane or file.
		if (textPane == null || fileName == null)
		{
			return;
		}

		try
		{
			// Any failure replaces the pane content with a message naming the file.
			textPane.readUTF16(fileName);
		}
		catch (Exception e)
		{
			// display an error message
			textPane.setText("Cannot read \"" + fileName + "\"");
		}
		guiCallback.revalidateOneOnly();
	}

	
	/** reads a file with the given codings into the textPane
	 */
	private void loadSPTextPane(XTextPane textPane, String fileName,
	   	                        String thisCoding, String thatCoding,
	                      	    boolean forceASCII)
	{
		if (textPane == null || fileName == null)
		{
			return;
		}
	
		try
		{
			textPane.read(fileName, thisCoding, thatCoding, forceASCII);
		}
		catch (Exception e)
		{
			// display an error message
			textPane.setText("Cannot read \"" + fileName + "\"");
		}
	
		guiCallback.revalidateOneOnly();
	}
	
	/** reads the translation history file for targethist in Scratchpad
	 */
	private void loadSPTranHistPane(XTextPane textPane, String histFileName, String fileName,
	   	                            String thisCoding, String thatCoding,
	                      	        boolean forceASCII)
	{
		// Both the history file and the output file are required. The error message names only the
		// history file.
		if (textPane == null || fileName == null || histFileName == null)
		{
			return;
		}
	
		try
		{
			textPane.readHist(getLangDirection(), histFileName, fileName, thisCoding, thatCoding, forceASCII);
		}
		catch (Exception e)
		{
			// display an error message
			textPane.setText("Cannot read \"" + histFileName + "\"");
		}
	
		guiCallback.revalidateOneOnly();
	}

	
	/**
	 * translate the contents of the input pane 
	 */
	public void translate()
	{
		// The engine name stays null when ENGINE_HOST is absent or has no values, and only the
		// first value is used.
		Param engine = (guiCallback.getDASDocument() != null)
			? guiCallback.getDASDocument().getAttribute("ENGINE_HOST")
			: null;
		String engineName = null;
		if (engine != null &&
			engine.getValues() != null &&
			engine.getValues().length > 0)
		{
			engineName = engine.getValues()[0];
		}

		// Saving first makes the job read the current editor text, and a failed save cancels the
		// translation.
		if (!saveEditor())
		{
			return;
		}

		TranslationJob job;
		try 
		{
			job = new TranslationJob(guiCallback.getDASDocument(), engineName);
			// Registered before insert so that no status change of the queued job is missed.
			BOJobQueue.getInstance().addJobQueueListener(JobQListener);
			BOJobQueue.getInstance().insert(job);
		}
		catch (MATTException ex)
		{
			System.out.println("caught a MATTException: " + ex.getMessage());
			ex.printStackTrace();
			guiCallback.setViewerWarning("IDS_TRANSLATION_FAILED");
			return;
		}
        // Cleared only after the job was queued. On MATTException the failure warning is shown instead.
        guiCallback.setViewerWarning(""); //softWarning
	}
	
		
	/** write the content of Scratchpad-Input to txt-file and returns "true" if successful 
	 * 
	 */ 
	public boolean saveEditor()
	{
		boolean success = false;
		if (guiCallback.getDASDocument() == null)
		{
			System.out.println("Scratchpad not registered in DAS");
		}
		else
		{
			// editor encoding
			String lang = (getLangDirection() != null)
			? getLangDirection().substring(0, 2)
					: "";
			String coding = HelperMethods.lang2Coding(lang);
			// Written to the INPUT link with the source-language coding. Returns false when the
			// write throws.
			success = saveSPTextPane(guiCallback.getEditor(), guiCallback.getDASDocument().getSatelliteLink("INPUT"), coding);
		}
		return success;
	}
	
	/** write the content of the viewer as UTF-8 and returns "true" if successful
	 */ 
	public boolean saveViewer()
	{
		boolean success = false;
		if (guiCallback.getDASDocument() == null)
		{
			System.out.println("Scratchpad not registered in DAS");
		}
		else if(guiCallback.getDASDocument().getSatelliteLink("OUTPUT") != null)
		{
			// Written as UTF-8 whatever the language direction. Nothing is written when there is
			// no OUTPUT link.
			success = saveSPTextPaneUTF8(guiCallback.getViewer(), guiCallback.getDASDocument().getSatelliteLink("OUTPUT"));
		}
		return success;
	}
	
	/** write the content of the viewer history as UTF-8 and returns "true" if successful
	 */ 
	public boolean saveViewerHist()
	{
		boolean success = false;
		if (guiCallback.getDASDocument() == null)
		{
			System.out.println("Scratchpad not registered in DAS");
		}
		else if(guiCallback.getDASDocument().getSatelliteLink("tgthist") != null)
		{
			success = saveSPTextPaneUTF8(guiCallback.getViewerHist(), guiCallback.getDASDocument().getSatelliteLink("tgthist"));
		}
		return success;
	}
	
	
	/**  save txt-files with given coding
	 */
	private boolean saveSPTextPane(XTextPane textPane, String fileName, String coding)
	{
		boolean success = false;
		try
		{
			textPane.write(fileName, coding);
			success = true;
		}
		catch (BadLocationException e)
		{
			System.out.println("Caught a BadLocationException -> can't write temporary file");
			e.printStackTrace();
		}
		catch (IOException e)
		{
			System.out.println("Can't create temporary file to translate Scratchpad");
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * save TextPane as UTF-8
	 * @param textPane pane to save
	 * @param fileName target file
	 */
	private boolean saveSPTextPaneUTF8(XTextPane textPane, String fileName)
	{
		boolean success = false;
		try
		{	
			textPane.write(fileName, "UTF-8");
			success = true;
		}
		catch (BadLocationException e)
		{
			System.out.println("Caught a BadLocationException -> can't write temporary file");
			e.printStackTrace();
		}
		catch (IOException e)
		{
			System.out.println("Can't create temporary file to translate Scratchpad");
			e.printStackTrace();
		}
		return success;
	}
	
	/**
	 * loads the translation result and its history into the viewer panes
	 * @param job the finished job
	 */
	private void onJobFinished(IJob job)
	{
		// Both links must exist, otherwise the panes keep their previous content.
		String viewerFileName = guiCallback.getDASDocument().getSatelliteLink("OUTPUT");
		String viewerHistFileName = guiCallback.getDASDocument().getSatelliteLink("tgthist");
		if(viewerFileName != null && viewerHistFileName != null)
		{
			// displang
			String lang = (getLangDirection() != null)
			? getLangDirection().substring(3, 5)
					: "";
			// Target coding first and source second, matching loadViewerThread.
			String thisCoding = HelperMethods.lang2Coding(lang);
			
			// srclang
			lang = (getLangDirection() != null)
			? getLangDirection().substring(0, 2)
					: "";
			String thatCoding = HelperMethods.lang2Coding(lang);
			
			loadSPTextPane(guiCallback.getViewer(), viewerFileName, thisCoding, thatCoding, false);
			loadSPTranHistPane(guiCallback.getViewerHist(), viewerHistFileName, viewerFileName, thisCoding, thatCoding, false);
		}
		else
		{
			System.out.println("cannot get name of target scratchpad-document");
		}
	}
	
	/**
	 * return the tran-dir in short format, which is retrieved and derived from the DAS-Scratchpad-Document
	 * @return String
	 */
	public String getLangDirection()
	{
		String langDirection = null;
		try
		{
			// A null document, attribute, values array or first value ends in NullPointerException
			// and yields null.
			String langPair = guiCallback.getDASDocument().getAttribute("TRANSLATION_DIRECTION").getValues()[0];
			// A pair of one character or less counts as no direction.
			if(langPair!=null && langPair.length() > 1)
			{
				langDirection = ParamManager.longTranDir2shortTranDir(langPair);
			}
		}
		catch (NullPointerException e)
		{
			langDirection = null;
		}
		return langDirection;
	}
	
	
}
