/*
 * Base Swing panel that shows a workspace as two JTrees over one shared DASModel, stacked in a
 * vertical split pane. When focus moves, setFocusedTree clears the other tree's selection, and
 * getSelection reads only the focused tree. initialize reads the config file and the serialized
 * model, builds the GUI, wires menu items, popup items and toolbar buttons to actions, and adds
 * the root folders; writeDasState and deinitialize save the state back. Module commands call a TM
 * admin service and then update the tree through abstract methods that subclasses supply.
 * setLocale must run before initialize, because almost every step reads m_resources.
 */
package Gui.DAS;

import BO.DAS.CommandItemImpl;
import BO.DAS.DASConstants;
import BO.DAS.DASDirectory;
import BO.DAS.DASDocTemplate;
import BO.DAS.DASModel;
import BO.DAS.DASTMDirectory;
import BO.DAS.DASTMDocument;
import BO.DAS.IDASListener;
import BO.DAS.IDASTreeItem;
import BO.DAS.SatelliteDescription;
import BO.HelperObjects.FileFormatIdentifier;
import BO.HelperObjects.HelperMethods;
import BO.JobQueue.BOJobQueue;
import BO.JobQueue.CreateMemoryModuleJob;
import BO.JobQueue.IJob;
import BO.MATTException;
import BO.ParamManager.IParamChangedListener;
import BO.ParamManager.ParamManager;

import Gui.Frm.ComponentMenu;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;
import Gui.IComponentMenu;
import Gui.IPageContainer;
import Gui.IPageContext;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import unnamed.ProductInfo;

/**
 * The panel is the drop listener and the tree selection listener for both trees, so drops and
 * selection changes from either tree arrive at the same methods. It also passes itself as the
 * IDASChangeFeedback target when a module is renamed.
 */
public abstract class DASPanelBase
	extends JPanel 
	implements IPageContext, DropTargetListener, IDAS, TreeSelectionListener, 
		IDASChangeFeedback


{
	/**
		Starts editing of the given path once the event queue has been processed.
	*/
	protected class _EditorInvoker implements Runnable
	{
		JTree m_tree;
		TreePath m_path;

		public _EditorInvoker(JTree tree, TreePath path)
		{
			m_tree = tree;
			m_path = path;
		}

		public void run()
		{
			m_tree.startEditingAtPath(m_path);
		}
	}

	/**
	 * This field holds the instance that jobChanged removes from the job queue after a module job
	 * completes. Any registration must use this same object, or the removal will not match it.
	 */
	JQListener JobQListener = new JQListener();
	private  class JQListener implements BOJobQueue.IJobQueueListener
	{
		
		public void jobAdded(IJob job)
		{
		}
		
		public void jobDeleted(IJob job)
		{
		}
		
		/**
		 * Only CreateMemoryModuleJob changes with status 0 are handled: onJobFinished runs, then
		 * the listener removes itself, so each registration handles at most one such job. Other
		 * statuses and other job types are ignored, and the listener stays registered for them.
		 */
		public void jobChanged(IJob job, int hint)
		{
			if(job instanceof CreateMemoryModuleJob)
			{	
				((CreateMemoryModuleJob)job).getDocument();
				
				if(job.getStatus() == 0)
				{
					onJobFinished(job);
	
					BOJobQueue.getInstance().removeJobQueueListener(JobQListener);
				}
			}
		}
		
		public void jobMoved(IJob iJob, int hint)
		{
		}
	}

	
	final String[] noTransValue = {"0"};
	final String[] withoutSegmention = {"1"};
	final String[] withSegmention = {"0"};
	
	/**
	 * Copied from the framework in initialize. getMenus, getToolBarButtons and getPopupCommands
	 * read it to decide whether to add the LMI entries, so they give the non-extended layout if
	 * called before initialize.
	 */
	private boolean extendedMode = false;

	protected IPageContainer m_container;
	protected ResourceBundle m_resources;
	protected String         m_configFileName;

	protected DropTarget m_upperDropTarget;
	protected DropTarget m_lowerDropTarget;

	protected DASTree m_upperTree;
	protected DASTree m_lowerTree;
	protected DASTree m_focusedTree;
	protected JSplitPane  m_splitter;

	protected DASModel    m_model;
	protected String      m_displayLang;

	
	/**
	 * Default start directory. The constructor replaces it with the user's home directory when
	 * that exists, is a directory, and is readable and writable.
	 */
	private String homeDir = "C:\\";
	/**
	 * Remembered across imports: the import action sets it to the parent of the first chosen file,
	 * so the next chooser opens there.
	 */
	String importStartPath;

	/**
	 * Seven fixed menus. Each is paired in getMenus with a framework menu key, and loadMenuStrings
	 * replaces the placeholder key text with localized text.
	 */
	protected JMenu m_menuDAS1 = new JMenu("IDS_MENU_DAS");
	protected JMenu m_menuDAS2 = new JMenu("IDS_MENU_DAS");
	protected JMenu m_menuDAS3 = new JMenu("IDS_MENU_DAS");
	protected JMenu m_menuDAS4 = new JMenu("IDS_MENU_DAS");
	protected JMenu m_menuDAS5 = new JMenu("IDS_MENU_DAS");
	protected JMenu m_menuDAS6 = new JMenu("IDS_MENU_DAS");
	protected JMenu m_menuDAS7 = new JMenu("IDS_MENU_DAS");

	/**
	 * Items are created with their resource keys as text. loadMenuStrings sets the localized texts
	 * and mnemonics once the resources are available.
	 */
	protected JMenuItem m_menuItemCreateFolder    = new JMenuItem("IDS_MENU_CREATEFOLDER");
	protected JMenuItem m_menuItemRenameFolder    = new JMenuItem("IDS_MENU_RENAMEFOLDER");
	protected JMenuItem m_menuItemRemoveFolder    = new JMenuItem("IDS_MENU_REMOVEFOLDER");
	protected JMenuItem m_menuItemImportDocument  = new JMenuItem("IDS_MENU_IMPORTDOCUMENT");
	protected JMenuItem m_menuItemRemoveDocument  = new JMenuItem("IDS_MENU_REMOVEDOCUMENT");

	protected JMenuItem m_menuItemTranslateFile   = new JMenuItem("IDS_MENU_TRANSLATEFILE");
	protected JMenuItem m_menuItemGenerateLMI     = new JMenuItem("IDS_MENU_GENERATELMI");
	protected JMenuItem m_menuItemDelGenFilesCurLPair = new JMenuItem("IDS_MENU_FOR_CUR_LANG_PAIR");
	/**
	 * The checkbox is created checked, but the constructor resets it to the false default of
	 * targetImportAllowed, and initialize may click it to match the stored setting.
	 */
	protected JCheckBoxMenuItem m_menuItemAllowTargetImport = new JCheckBoxMenuItem("IDS_MENU_ALLOWTARGETIMPORT", true);

	/**
	 * targetImportAllowed is the flag that imports read through isTargetImportAllowed, and the
	 * checkbox only mirrors it. storeTargetImportAllowed decides whether initialize and
	 * writeDasState read and write the flag under settings/Allow_Import_Targets.
	 */
	protected boolean targetImportAllowed = false;
	protected boolean storeTargetImportAllowed = true;

	protected JCheckBoxMenuItem m_menuItemSplitView = new JCheckBoxMenuItem("IDS_MENU_SPLITVIEW", true);

	protected JScrollPane lowerPane;
	/**
	 * Divider position read in initialize. writeDasState writes this value instead of the live one
	 * when the divider sits at or beyond its maximum location.
	 */
	protected int splitterLocation = 0;

	protected JMenuItem m_popupMenuItemCreateFolder    = new JMenuItem("IDS_MENU_CREATEFOLDER");
	protected JMenuItem m_popupMenuItemRenameFolder    = new JMenuItem("IDS_MENU_RENAMEFOLDER");
	protected JMenuItem m_popupMenuItemRemoveFolder    = new JMenuItem("IDS_MENU_REMOVEFOLDER");
	protected JMenuItem m_popupMenuItemImportDocument  = new JMenuItem("IDS_MENU_IMPORTDOCUMENT");
	protected JMenuItem m_popupMenuItemRemoveDocument  = new JMenuItem("IDS_MENU_REMOVEDOCUMENT");
	protected JMenuItem m_popupMenuItemDelGenFilesCurLPair  = new JMenuItem("IDS_MENU_FOR_CUR_LANG_PAIR");
	protected JMenuItem m_popupMenuItemTranslateFile   = new JMenuItem("IDS_MENU_TRANSLATEFILE");
	protected JMenuItem m_popupMenuItemGenerateLMI     = new JMenuItem("IDS_MENU_GENERATELMI");

	/**
	 * Created with their icons in the constructor. Tooltips and action listeners are added only in
	 * getToolBarButtons.
	 */
	protected JButton m_toolBarButtonCreateFolder;
	protected JButton m_toolBarButtonRenameFolder;
	protected JButton m_toolBarButtonRemoveFolder;
	protected JButton m_toolBarButtonImportDocument;
	protected JButton m_toolBarButtonRemoveDocument;
	protected JButton m_toolBarButtonResetDocument;
	protected JButton m_toolBarButtonTranslateFile;
	protected JButton m_toolBarButtonGenerateLMI;

	// menu items
	private JMenuItem menuItemEditModule       =new JMenuItem("IDS_MENU_EDITMODULE");
	private JMenuItem menuItemCreateModule     =new JMenuItem("IDS_MENU_CREATEMODULE");
	private JMenuItem menuItemMergeModule      =new JMenuItem("IDS_MENU_MERGEMODULE");
	private JMenuItem menuItemDeleteModule     =new JMenuItem("IDS_MENU_DELETEMODULE");
	private JMenuItem menuItemRenameModule     =new JMenuItem("IDS_MENU_RENAMEMODULE");
	private JMenuItem menuItemExportModule     =new JMenuItem("IDS_MENU_EXPORTMODULE");
	private JMenuItem menuItemImportModule     =new JMenuItem("IDS_MENU_IMPORTMODULE");
	private JMenuItem menuItemRemoveRedundancy =new JMenuItem("IDS_MENU_REMOVEREDUNDANCY");
	private JMenuItem menuItemRefreshWorkspace =new JMenuItem("IDS_MENU_REFRESHWORKSPACE");
	private JMenuItem menuItemDeployModule     =new JMenuItem("IDS_MENU_DEPLOYMODULE");

	// popup items
	private JMenuItem popupMenuItemEditModule       =new JMenuItem("IDS_MENU_EDITMODULE");
	private JMenuItem popupMenuItemCreateModule     =new JMenuItem("IDS_MENU_CREATEMODULE");
	private JMenuItem popupMenuItemMergeModule      =new JMenuItem("IDS_MENU_MERGEMODULE");
	private JMenuItem popupMenuItemDeleteModule     =new JMenuItem("IDS_MENU_DELETEMODULE");
	private JMenuItem popupMenuItemRenameModule     =new JMenuItem("IDS_MENU_RENAMEMODULE");
	private JMenuItem popupMenuItemExportModule     =new JMenuItem("IDS_MENU_EXPORTMODULE");
	private JMenuItem popupMenuItemImportModule     =new JMenuItem("IDS_MENU_IMPORTMODULE");
	private JMenuItem popupMenuItemRemoveRedundancy =new JMenuItem("IDS_MENU_REMOVEREDUNDANCY");
	private JMenuItem popupMenuItemDeployModule     =new JMenuItem("IDS_MENU_DEPLOYMODULE");

	// toolbar items
	protected JButton m_toolBarButtonCreateModule;
	protected JButton m_toolBarButtonDeleteModule;
	protected JButton m_toolBarButtonImportModule;
	protected JButton m_toolBarButtonEditModule  ;

	protected IDASChangeFeedback feedback; // feedback target passed to renameSelection
	protected String oldModuleName; // stores the old name during rename
	String exportStartPath = "C:\\";
	String deployStartPath = "C:\\";
	 

	/**
	 * Callback object the model uses during imports to ask about duplicate file names and to
	 * report rejected files. insertOutput and importFiles each create a fresh instance per call.
	 */
	class DASModel_IGuiFeedbackImpl implements DASModel.IGuiFeedback
	{
		/**
		 * Only the second option (index 1) stops the import. Closing the dialog returns
		 * JOptionPane.CLOSED_OPTION (-1), which therefore counts as proceed.
		 */
		public boolean askFileAlreadyFound_Proceed(String filename)
		{
			String message = m_resources.getString("IDS_IMPORT_SAME_FILENAME1");
			message += filename;
			message += m_resources.getString("IDS_IMPORT_SAME_FILENAME2");
			Object[] options = {m_resources.getString("IDS_IMPORT_SAME_FILENAME_OPT_OK"), 
									  m_resources.getString("IDS_IMPORT_SAME_FILENAME_OPT_CANCEL")};
			int answer = JOptionPane.showOptionDialog(
					FrameworkBase.getTheFramework(),
					message, 
					m_resources.getString("IDS_TITLE"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.INFORMATION_MESSAGE,
					null,
					options,
					options[0]
			);
			return (answer!=1);   // index 1 = cancel
		}

		/**
		 * Picks one of three messages from the number of rejected names and lists at most three of
		 * them. Example: five rejected files a to e give the IDS_CANT_IMPORT_SOME text followed by
		 * " (a ,b ,c...)". importFiles calls this only when nothing was imported or some file was
		 * rejected, so the case with importedAny true and no names is not reached from there.
		 */
		public void tellCannotImport(boolean importedAny, ArrayList notImported)
		{
			StringBuffer message = new StringBuffer();
			int sz = notImported.size();

			if((!importedAny) && (sz==0))
			{
				message.append(m_resources.getString("IDS_CANT_IMPORT_ANY"));
			}
			else if(sz == 1)
			{
				message.append(m_resources.getString("IDS_CANT_IMPORT"));
				message.append(" (");
				message.append(notImported.get(0));
				message.append(")");
			}
			else if(sz > 1)
			{
				message.append(m_resources.getString("IDS_CANT_IMPORT_SOME"));
				message.append(" (");
				for(int i=0; (i < 3) && (i < sz); i++)
				{
					if(i != 0) message.append(" ,");
					message.append(notImported.get(i));
				}
				if(sz > 3) message.append("...");
				message.append(")");
			}

			JOptionPane.showMessageDialog( 
					FrameworkBase.getTheFramework(),
					message,
					m_resources.getString("IDS_TITLE"),
					JOptionPane.ERROR_MESSAGE);

		}
	}
	
	/**
	 * Accepts a name only if it survives a round trip through the windows-1252 charset.
	 * String.getBytes replaces characters that charset cannot encode, so such a name decodes to a
	 * different string and is rejected. A null name or an unsupported-charset exception also
	 * yields false.
	 */
	final boolean isModuleNameCorrect(String name)
	{
		try
		{
			byte[] bytes =  name.getBytes("CP1252");
			String str = new String(bytes,"CP1252");
			if(str.equals (name) ) return true;
			else return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	/**
	 * Removes the focused tree's selected nodes from the model without confirmation and without
	 * service calls. onDeleteSelection reads the selection paths directly, so there must be a
	 * selection.
	 */
	public void deleteSelection()
	{
		onDeleteSelection(getFocusedTree()); // use the focused tree
	}
	 
	/**
	 * The feedback target and the current name are stored before in-place editing starts, because
	 * the edit ends later and the old name is needed then. onRenameSelection may refuse (no
	 * selection, several items, or a non-persistent node), which leaves these fields set anyway.
	 */
	public void renameSelection(String nodeName, IDASChangeFeedback feedback)
	{
		this.feedback = feedback;
		oldModuleName = nodeName;  
		onRenameSelection(getFocusedTree()); // use the focused tree
	}
	
	/**
	 * The single selected item is expected to carry the edited name, and oldName is the previous
	 * one; an unchanged name does nothing. renameModule is asked to rename the module, and an
	 * exception counts as failure. On failure renameDocument puts the old name back in the tree
	 * and an error is shown. The wait cursor is reset before any message appears.
	 */
	public void renameSelectionFeedback(String oldName)
	{
		IDASTreeItem sel[] = getSelection();
		if (sel != null && sel.length == 1)
		{
			if (sel[0].toString().equals(oldName)) // name unchanged
				return;
	
			HelperMethods.cursorWait();
		
			boolean success = false;
			try
			{
				success = Framework.getTMAdminService().renameModule(sel[0], oldName);
			}
			catch (Exception e)
			{
				System.err.println("rename module exception: " + e.getMessage());
				e.printStackTrace(System.err);
			}
			
			HelperMethods.cursorDefault();
	
			if (!success)
			{	
				renameDocument( (TreeNode) sel[0], oldName);
				FrameworkBase.getTheFramework().errorMessage(m_resources.getString("IDS_CANNOT_RENAME_MODULE"));
			}
		}
	}
	
	


	protected AbstractAction m_actionCreateFolder = new AbstractAction("IDS_MENU_CREATEFOLDER")
								{
									public void actionPerformed(ActionEvent e)
									{
										onCreateDASFolder( getFocusedTree());
									}
								};

	protected AbstractAction m_actionRemoveFolder = new AbstractAction("IDS_MENU_REMOVEFOLDER")
								{
									public void actionPerformed(ActionEvent e)
									{
										// The confirmation key gets an "S" suffix when more than
										// one item is selected, e.g. IDS_CONFIRM_DEL_FOLDERS for
										// two folders. Without a selection nothing happens.
										IDASTreeItem[] sel = getSelection();
										if(sel == null) return;
										String pl = sel.length > 1 ? "S" : "";
										if (JOptionPane.showConfirmDialog(
												FrameworkBase.getTheFramework(),
												m_resources.getString("IDS_CONFIRM_DEL_FOLDER" + pl),
												getTitle(),
												JOptionPane.YES_NO_OPTION,
												JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
										{
											onDeleteSelection(getFocusedTree());
										}
									}
								};

	protected AbstractAction m_actionImportDocument = new AbstractAction("IDS_MENU_IMPORTDOCUMENT")
								{
									public void actionPerformed(ActionEvent e)
									{
										// The chooser allows several files and directories at once
										// and opens at the last import location. Files go into the
										// focused tree's first selected path. With no selection
										// nothing is imported, although the start path has already
										// been updated.
										JFileChooser chooser = new JFileChooser(importStartPath);
										chooser.setDialogTitle(m_resources.getString("IDS_MENU_IMPORTDOCUMENT"));
										chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
										chooser.setMultiSelectionEnabled(true);
										if (chooser.showOpenDialog(FrameworkBase.getTheFramework()) != JFileChooser.APPROVE_OPTION)
											return;

										File[] files = chooser.getSelectedFiles();
										if (files.length > 0)
											importStartPath = files[0].getParent();

										TreePath dropPath = getFocusedTree().getSelectionPath();
										if (dropPath != null)
											importFiles(dropPath, files);
									}
								};

	protected AbstractAction m_actionRemoveDocument = new AbstractAction("IDS_MENU_REMOVEDOCUMENT")
								{
									public void actionPerformed(ActionEvent e)
									{
										IDASTreeItem[] sel = getSelection();
										if(sel == null) return;
										String pl = sel.length > 1 ? "S" : "";
										if (JOptionPane.showConfirmDialog(
												FrameworkBase.getTheFramework(),
												m_resources.getString("IDS_CONFIRM_DEL_DOCUMENT" + pl),
												getTitle(),
												JOptionPane.YES_NO_OPTION,
												JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
										{
											onDeleteSelection(getFocusedTree());
										}
									}
								};

	protected AbstractAction m_actionRenameFolder = new AbstractAction("IDS_MENU_RENAMEFOLDER")
								{
									public void actionPerformed(ActionEvent e)
									{
										onRenameSelection(getFocusedTree());
									}
								};

	protected AbstractAction m_actionAllowTargetImport = new AbstractAction("IDS_MENU_ALLOWTARGETIMPORT")
								{
									public void actionPerformed(ActionEvent e)
									{
										// Flips the flag and forces the checkbox to match it. This
										// keeps both in step when initialize toggles the checkbox
										// with doClick: the click changes the checkbox, and this
										// action then sets the same value on both.
										targetImportAllowed = !targetImportAllowed;
										m_menuItemAllowTargetImport.setState(targetImportAllowed);
									}
								};
								
	/**
	 * Deletes (or, in test mode, looks for) the satellite file of the given type
	 * of the selected items, optionally only for items whose attribute is "true".
	 *
	 * @return in test mode true if a file was found; otherwise true if no
	 *         deletion failed
	 */
	String deleteTargetProblemFile;
	final boolean deleteTarget(boolean testMode, IDASTreeItem selection[], String satelliteType, String attribute)
	{
		boolean hit = false;	

		// The loop stops at the first hit. In test mode a hit is an item whose satellite file
		// exists and, when an attribute is named, whose first attribute value is "true". Otherwise
		// the file is deleted and hit becomes true only if delete fails, so the loop passes
		// successful deletions, stops at the first failure and records its path. Example: three
		// items, the second deletion fails: the first file is gone, the second stays, the third is
		// not tried, and false is returned.
		for(int j = 0; j < selection.length && !hit; j++)
		{
			hit = (attribute == null || selection[j].getAttribute(attribute).getValues()[0].compareTo("true") == 0)
						&& selection[j].getSatelliteLink(satelliteType) != null 
						&& new File(selection[j].getSatelliteLink(satelliteType)).exists();
                        
			if(hit && !testMode)  
			{
				hit = !(new File(selection[j].getSatelliteLink(satelliteType))).delete();
				if(hit)
					deleteTargetProblemFile = selection[j].getSatelliteLink(satelliteType); 
			}
		}
		
		return testMode ? hit : !hit;
	}// deleteTarget

	private AbstractAction m_actionTranslateFile = new TranslateSelectionAction(this, "IDS_MENU_TRANSLATEFILE");

	private AbstractAction m_actionGenerateLMI = new GenerateLmiAction(this, "IDS_MENU_GENERATELMI");

/**
 * Accepts plain files whose name contains the module name followed by a dot anywhere in the name.
 * For module "mod" it accepts both "mod.idx" and "mymod.idx"; directories are always rejected.
 */
class ModuleFilter implements FileFilter
{
	String moduleName;
	
	ModuleFilter(String moduleName)
	{
		this.moduleName = moduleName;
	}
	
	 public boolean accept(File f)
	 {
		 return (!f.isDirectory() && (f.getName().indexOf(moduleName+".") >= 0));
	 }
}

private
	AbstractAction actionDeleteModule = new AbstractAction("IDS_MENU_DELETEMODULE")
	{
		public void actionPerformed(ActionEvent e)
		{
			// Each selected module is deleted through the TM admin service in turn, and a failure
			// or exception for one does not stop the rest. Only when all succeed are the nodes
			// removed from the tree. Otherwise an error is shown and refreshWorkspace rebuilds the
			// tree, instead of removing nodes whose deletion may not have happened.
			IDASTreeItem[] sel = getSelection();
			if (sel == null || sel.length == 0) return;

			int answer =JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(),
					m_resources.getString(sel.length == 1 ? "IDS_CONFIRM_DELETE_USER_DICTIONARY" : "IDS_CONFIRM_DELETE_USER_DICTIONARIES"), 
					m_resources.getString("IDS_CAPTION_CONFIRM_DELETE_USER_DICTIONARY"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
			if (answer != JOptionPane.YES_OPTION) return;

			HelperMethods.cursorWait();

			boolean allDeleted = true;
			for (int i = 0; i < sel.length; i++)
			{
				boolean deleted = false;
				try
				{
					deleted = Framework.getTMAdminService().deleteModule(sel[i]);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				if (!deleted)
					allDeleted = false;
			}

			HelperMethods.cursorDefault();

			if (allDeleted)
				onDeleteSelection(getFocusedTree());
			else
			{
				FrameworkBase.getTheFramework().errorMessage(m_resources.getString("IDS_MODULE_DELETE_FAILED"));
				refreshWorkspace();
			}
		}
	};



	private
	AbstractAction actionRenameModule = new AbstractAction("IDS_MENU_RENAMEMODULE")
    {
        public void actionPerformed(ActionEvent e)
        {
        	// Renames the first selected item and passes this panel as the feedback target.
        	// renameSelection then starts in-place editing in the focused tree.
        	IDASTreeItem sel[]=getSelection();
        	if(sel != null && sel.length >0)
        	{	
        		renameSelection( sel[0].toString(),  DASPanelBase.this);
        	}	
        	
        }
    };

	private AbstractAction actionMergeModule = new MergeModuleAction(this, "IDS_MENU_MERGEMODULE");
 
	/**
	 * The folder carried by the job is replaced by a lookup from the job's language direction,
	 * shortened by ParamManager.longTranDir2shortTranDir and matched by getMemoryModuleFolder. If
	 * a folder is found, the subclass inserts the module node and the new node is selected, or the
	 * folder if no child of that name appears. The MT settings page then refreshes if it exists,
	 * and a success message names the module. When no folder matches, nothing is shown.
	 */
	private void onJobFinished(IJob job)
	{

		if(job instanceof CreateMemoryModuleJob)
		{
			IDASTreeItem moduleFolder = 	((CreateMemoryModuleJob)job).getModuleFolder();
			String transDir = ((CreateMemoryModuleJob)job).getTranDir();
			StringBuffer modName = ((CreateMemoryModuleJob)job).getModuleName();
 
			transDir= ParamManager.longTranDir2shortTranDir(transDir);
			
			moduleFolder = getMemoryModuleFolder(transDir);
		
			if(moduleFolder != null)
			{
				
				insertDocument( (MutableTreeNode) moduleFolder, modName.toString());
				
				MutableTreeNode newModule = getChild((MutableTreeNode) moduleFolder, modName.toString());
				
				selectDocument(newModule!=null?(DefaultMutableTreeNode) newModule:(DefaultMutableTreeNode) moduleFolder);
		
				MTPanel mtPanel = (MTPanel)OperationArea.getTheOAPage("Gui.MTSettings.MTPanel");
		        if(mtPanel != null)
		        {
		        	mtPanel.refreshLangDirDependentSettings();
		        }
				
				FrameworkBase.getTheFramework().infoMessage(modName + " "
						+ m_resources.getString("IDS_CREATE_MODULE_SUCCESS"));
				
			}	
		}
			
	}

	private AbstractAction actionCreateModule = new CreateModuleAction(this, "IDS_MENU_CREATEMODULE");
	
	/**
	 * Cap on documents in the model. importFiles checks it against the number of top-level entries
	 * being imported.
	 */
	private final int maxNumberOfDocumentsInDAS = 20000;
	/**
	 * Created together with the panel, started only by startAutomaticRefreshing and stopped by
	 * deinitialize.
	 */
	protected refreshModel refreshModelThread = new refreshModel(this);

	/**
	 * refreshes the DAS model periodically
	 * 
	 */
	static class refreshModel extends Thread
	{
		protected boolean keepRunning;
		private final DASPanelBase panel;
		
		refreshModel(DASPanelBase panel)
		{
			this.panel = panel;
			keepRunning = true;
		}
		
		public void terminate()
		{
			keepRunning = false;
		}
		
		/**
		 * Every two seconds this refreshes the model, repaints both trees and recomputes menu and
		 * toolbar state for the current selection. It reads m_model and both trees, so it may only
		 * start after initialize has built them. terminate only clears the flag, so the loop exits
		 * after the cycle or sleep in progress. An interrupt just ends the current sleep early.
		 */
		public void run()
		{
			while(keepRunning)
			{
				panel.m_model.refreshDASModel();
				panel.m_upperTree.repaint();
				panel.m_lowerTree.repaint();
				panel.m_model.refreshMenuAndToolBar(panel.getSelection());
				
				try
				{
					sleep(2000);
				}
				catch(InterruptedException e)
				{}
			}
		}
	}
	
	/**
	 * A Thread may be started only once, so a second call throws IllegalThreadStateException. Call
	 * this once, after initialize.
	 */
	public void startAutomaticRefreshing()
	{
		refreshModelThread.start();
	}

	private AbstractAction actionExportModule = new ExportModuleAction(this, "IDS_MENU_EXPORTMODULE");

	private AbstractAction actionDeployModule = new DeployModuleAction(this, "IDS_MENU_DEPLOYMODULE");

	class TMFileChooser extends JFileChooser
	{
        private String approveButtonText;

        TMFileChooser(String currentDirectoryPath, String approveButtonText)
		{
            super(currentDirectoryPath);
            this.approveButtonText= approveButtonText;
		}

        /**
         * Shows the chooser over the main frame with the given approve button text. Returns true
         * only when that button was used.
         */
        protected boolean showDialog()
        {
            return showDialog( FrameworkBase.getTheFramework(), approveButtonText) == JFileChooser.APPROVE_OPTION;
        }
	}

	    
	/**
	 * Copies each file into targetDir under the same name: any existing file there is deleted
	 * first, then the bytes are copied one at a time. Both streams are closed in the finally
	 * blocks even if a read or write fails. The first IOException stops the loop, so later files
	 * are not copied, and a missing source throws FileNotFoundException.
	 */
	final void copyFiles(File[] files, File targetDir)
        throws IOException,FileNotFoundException
    {
        for (int i = 0; i < files.length; i++)
        {
            File    targetFile = new File(targetDir.getAbsolutePath()+System.getProperty("file.separator")+files[i].getName());
            targetFile.delete();
            
            FileInputStream  fis  = new FileInputStream(files[i]);
            FileOutputStream fos  = null;
            try
            {
            fos  = new FileOutputStream(targetFile);
            DataInputStream  dis  = new  DataInputStream(fis);
            DataOutputStream dos  = new DataOutputStream(fos);
            
            int    b = dis.read();
            
            while (b != -1)
            {
                dos.write(b);
                b = dis.read();
            }
            dis.close();
            dos.close();
            }
            finally
            {
                try
                {
                    fis.close();
                }
                finally
                {
                    if (fos != null) fos.close();
                }
            }
        }
    }
	    
	private AbstractAction actionImportModule = new ImportModuleAction(this, "IDS_MENU_IMPORTMODULE");
	
	 
	/**
	 * Runs the subclass refresh under a wait cursor. On failure the cursor is reset before the
	 * error message appears, so the dialog does not show the wait cursor.
	 */
	final void refreshWorkspace()
	{
		HelperMethods.cursorWait();
		
		if (!refresh())
		{
			HelperMethods.cursorDefault();
			FrameworkBase.getTheFramework().errorMessage(m_resources.getString("IDS_MODULE_REFRESH_WORKSPACE_FAILED"));
		}	
		else
			HelperMethods.cursorDefault();
	}    
	
	private AbstractAction actionEditModule = new EditModuleAction(this, "IDS_MENU_EDITMODULE");
	
	private AbstractAction actionRemoveRedundancyInModule = new RemoveRedundancyAction(this, "IDS_MENU_REMOVEREDUNDANCY");

	private AbstractAction actionRefreshWorkspace = new AbstractAction("IDS_MENU_REFRESHWORKSPACE")
	{
		public void actionPerformed(final ActionEvent e)
		{
			refreshWorkspace();
		}
	};

	  protected AbstractAction m_actionToggleSplitView = new SplitViewAction(this, "IDS_MENU_SPLITVIEW");



	protected AbstractAction m_actionDelGenFilesCurLPair = new AbstractAction("IDMN_FOR_CUR_LANG_PAIR")
	{
		public void actionPerformed(final ActionEvent e)
		{
			// Deletes the generated satellite files of the selected items for five types in a
			// fixed order. The first failed deletion stops the whole run and reports that file's
			// path, so the remaining types stay untouched. Afterwards every selected item is
			// refreshed and the menus are recomputed, whether or not a deletion failed.
			IDASTreeItem selected[] = getSelection();
			if(selected != null && selected.length > 0)
			{
				String[] tags = new String[] {"OUTPUT", "GLOSSARY", "NEW_WORDS_LIST", "TREES", "SELECTION_LIST"};

				for(int t = 0; t < tags.length; t++)
				{
					if(!deleteTarget(false, selected, tags[t], null))
					{
						FrameworkBase.getTheFramework().errorMessage(
								m_resources.getString("IDS_MESSAGE_DELETION_OF_FILE_IS_NOT_POSSIBLE")
								+ deleteTargetProblemFile);
						break;
					}
				}

				for(int i = 0; i < selected.length; i++)
					m_model.refresh(selected[i]);

				m_model.refreshMenuAndToolBar(selected);
			}
		}
	};

	/**
		Handles key press event for the Tree object.
	*/
	protected static class _TreeKeyAdapter extends KeyAdapter
	{
		private final DASPanelBase panel;		
		
		/**
			Constructor.
		*/
		protected _TreeKeyAdapter(final DASPanelBase panel)
		{
			this.panel = panel;
		}

		public void keyPressed(KeyEvent e)
		{
			
			// Every key press first makes the source tree the focused one, so Delete acts on the
			// selection of the tree being typed in.
			panel.setFocusedTree( (DASTree) e.getSource());
			
			if (e.getKeyChar() == KeyEvent.VK_DELETE)
			{				
				boolean okNoRoot = true;
				boolean okNoTMDirectory = true;
				IDASTreeItem[] sel = panel.getSelection();
				
				if(sel == null || sel.length == 0) return;
				
				DefaultMutableTreeNode root = ((DefaultMutableTreeNode) panel.m_model.getRoot());
				
				boolean selDoc = false;
				boolean selFol = false;
				boolean selTM = false;
				
				boolean someUnderProcess = false;
				// One pass classifies the selection and stops early once a top-level item or a TM
				// directory is found. An item counts as a folder when it has no INPUT satellite
				// and is not a DASTMDocument; anything else is a document, and a DASTMDocument
				// also sets selTM. Both the top-level and the DASTMDirectory checks run inside the
				// loop over the root's children, so they take effect only when the root has
				// children.
				for(int i = 0; sel != null && i < sel.length && okNoRoot && okNoTMDirectory; i++)
				{
					if(sel[i].isWorkflowProcessing())
						someUnderProcess = true;
					
					for (int j = 0; j < root.getChildCount() && okNoRoot && okNoTMDirectory; j++)
					{
						okNoRoot = sel[i] != root.getChildAt(j);
						okNoTMDirectory = !(sel[i] instanceof DASTMDirectory);
					}
					
					if(sel[i].getSatelliteLink("INPUT") == null && !(sel[i] instanceof DASTMDocument))
						selFol = true;
					else 
					{
						selDoc = true;
						if(sel[i] instanceof DASTMDocument)
							selTM = true;
					}
				}
				
				// Blocking conditions are checked in this order: any item under workflow
				// processing, then a top-level item, then a TM directory. Each shows its own error
				// and deletes nothing.
				if (someUnderProcess)
				{
					JOptionPane.showMessageDialog(
						FrameworkBase.getTheFramework(),
						panel.m_resources.getString("IDS_CANNOT_DEL_UNDER_PROCESS"),
						panel.getTitle(),
						JOptionPane.ERROR_MESSAGE);
				}
				else if (!okNoRoot || !okNoTMDirectory)
				{
					if	(!okNoRoot)
						JOptionPane.showMessageDialog(
							FrameworkBase.getTheFramework(),
							panel.m_resources.getString("IDS_CANNOT_DEL_ROOT_ITEM"),
							panel.getTitle(),
							JOptionPane.ERROR_MESSAGE);	
					else
						JOptionPane.showMessageDialog(
							FrameworkBase.getTheFramework(),
							panel.m_resources.getString("IDS_CANNOT_DEL_TM_DIRECTORY"),
							panel.getTitle(),
							JOptionPane.ERROR_MESSAGE);
				}
				
				// try to delete
				else 
				{
					// The confirmation key depends on the mix of items. Documents together with
					// folders or with TM documents use IDS_CONFIRM_DEL_ELEMENT, documents alone
					// use IDS_CONFIRM_DEL_DOCUMENT, and folders alone use IDS_CONFIRM_DEL_FOLDER,
					// each with "S" added for several items. Example: two plain documents give
					// IDS_CONFIRM_DEL_DOCUMENTS.
					String pl = sel != null && sel.length > 1? "S":"";
					
				 	if (javax.swing.JOptionPane.showConfirmDialog(
				 			FrameworkBase.getTheFramework(),
							panel.m_resources.getString((selDoc?(selFol?"IDS_CONFIRM_DEL_ELEMENT":selTM?"IDS_CONFIRM_DEL_ELEMENT":"IDS_CONFIRM_DEL_DOCUMENT"):"IDS_CONFIRM_DEL_FOLDER") + pl),
							panel.getTitle(),
							javax.swing.JOptionPane.YES_NO_OPTION,
							javax.swing.JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION
					)
					{
						panel.onDeleteSelection(panel.m_focusedTree);
					}
				}
			}
				
			
		}
	}

	/**
		Handles mouse events, shows popup in respect to current selection.
	*/
	protected static class _MouseListener extends MouseAdapter
	{
		private final DASPanelBase panel;		
		
		/**
			Constructor, stores reference to the panel.
		*/
		protected _MouseListener(final DASPanelBase panel)
		{
			this.panel = panel;
		}

		/**
		 * The popup trigger fires on press on some platforms and on release on others. Both events
		 * are therefore passed to handlePopupMenu, which ignores events that are not the trigger.
		 */
		public void mousePressed(MouseEvent evt)
		{
			panel.setFocusedTree( (DASTree) evt.getSource());
			panel.handlePopupMenu(evt);
		}

		public void mouseReleased(MouseEvent evt)
		{		
			panel.setFocusedTree( (DASTree) evt.getSource());
			panel.handlePopupMenu(evt);
		}
	}

	/**
		Constructor.
	*/
	public DASPanelBase()
	{
		try 
		{
			// Any exception, such as a security exception from the property lookup, keeps the
			// default start directory.
			File home = new File(System.getProperty("user.home"));
			if (home.exists() && home.isDirectory() && home.canRead() && home.canWrite())
				homeDir = home.getAbsolutePath();
		}
		catch (Exception e)
		{
		}
		importStartPath = homeDir;

		// Icons are loaded by relative file path from the images directory, so they resolve
		// against the working directory.
		m_toolBarButtonCreateFolder   = new JButton(new ImageIcon("images/dasCreateFolder.gif"));
		m_toolBarButtonRenameFolder   = new JButton(new ImageIcon("images/dasRenameFolder.gif"));
		m_toolBarButtonRemoveFolder   = new JButton(new ImageIcon("images/dasRemoveFolder.gif"));
		m_toolBarButtonImportDocument = new JButton(new ImageIcon("images/dasImportDocument.gif"));
		m_toolBarButtonRemoveDocument = new JButton(new ImageIcon("images/dasRemoveDocument.gif"));
		m_toolBarButtonResetDocument  = new JButton(new ImageIcon("images/dasResetDocument.gif"));
		m_toolBarButtonCreateModule   = new JButton(new ImageIcon("images/DAS_tmModuleCreate.gif"));
		m_toolBarButtonDeleteModule   = new JButton(new ImageIcon("images/DAS_tmModuleDelete.gif"));
		m_toolBarButtonImportModule   = new JButton(new ImageIcon("images/DAS_tmModuleImport.gif"));
		m_toolBarButtonEditModule     = new JButton(new ImageIcon("images/DAS_tmModuleEdit.gif"));
		m_toolBarButtonTranslateFile  = new JButton(new ImageIcon("images/jqTranslateFile.gif"));
		m_toolBarButtonGenerateLMI    = new JButton(new ImageIcon("images/jqGenerateLMI.gif"));

		// Makes the checkbox, which was created checked, match the false default of
		// targetImportAllowed.
		m_menuItemAllowTargetImport.setState(targetImportAllowed);
	}
	

	/**
		Adds the popup commands of all given pages to the DAS model.
		
		@param iter <code>Iterator</code> over the page contexts
	 */
	public void initMenus( final Iterator iter)
	{
		// Every element must be an IPageContext. Each page's popup commands are added to m_model,
		// so initialize must have set the model first.
		while(iter.hasNext())
		{
			final IPageContext page = (IPageContext) iter.next();
			m_model.addPopupCommands(page.getPopupCommands());
		}
	}

/**
 * Get array of selected <code>IDASTreeItems</code>.
 *
 * @return - array of selected <code>IDASTreeItems</code> in the focused 
 * 		<code>DASTree</code>, or null if nothing is selected
 */
	public IDASTreeItem[] getSelection()
	{
		// Returns the last path component of each selected path, in the tree's selection order.
		// Both a missing focused tree and an empty selection give null, so callers check for null
		// rather than for length zero.
		final JTree tree = getFocusedTree();

		if(tree != null)
		{
			final TreePath[] selection = tree.getSelectionPaths();

			if (selection == null || selection.length == 0) return null;

			final IDASTreeItem[] selectedItems = new IDASTreeItem[selection.length];			
	
			TreePath path;
	
			for (int i = 0; selection != null && i < selection.length; i++)
			{
				path = selection[i];
				selectedItems[i] = (IDASTreeItem) path.getLastPathComponent();
			}
	
			if(selectedItems.length > 0)
				return selectedItems;
		}
		
		return null;
	}

	/**
	 * Add a new item to the das model.
	 *
	 * @param - doctype - type of the item
	 * @param - title - title of the item
	 * @param - icon - icon of the item
	 * @param - persistent - if item will be available for rename
	 * @return - created <code>IDASTreeItem</code>
	 */
	public IDASTreeItem addDASItem(String doctype, String title, Icon icon, boolean persistent)
	{
		IDASTreeItem item = m_model.insertDASItem(doctype, title, icon, persistent);

		return item;
	}

	/**
	 * Add list of root items directly to the das model.
	 * Depending of the type of node, this method merges it with it's existing
	 * copy, or fully adds it.
	 * 
	 * @param - iterRoot - iterator for objects that implements 
	 * 		<code>IDASTreeItem</code> interface
	 */
	public void addDASRootItems(Iterator iterRoot)
	{
		// Each item is first offered to mergeRootItems. Only items it does not merge become new
		// nodes and get a localized name or an icon by type name; items of other types keep their
		// own. Both trees must already exist, since the root path is expanded in each once the
		// root has any child.
		final String path = "images" + System.getProperty("file.separator");

		while(iterRoot != null && iterRoot.hasNext())
		{
			final IDASTreeItem item = (IDASTreeItem) iterRoot.next();

			if(m_model.mergeRootItems(item))
				continue;

			m_model.addNode((DASDocTemplate) item, null);

			if(item.getTypeName().equals("Workspace Documents"))
			{
				item.setName(DASConstants.DocumentsRootTitle);
				item.setIcon(new ImageIcon(path + "DAS_transdoc.gif"));
			}
			else
			if(item.getTypeName().equals("Translation Memory"))
			{
				item.setName(DASConstants.TMRootTitle);
				item.setIcon(new ImageIcon(path + "DAS_memmod.gif"));
			}
			else
			if(item.getTypeName().equals("lexicon"))
				item.setIcon(new ImageIcon(path + "DAS_lexicon.gif"));
			else
			if(item.getTypeName().equals("Lexicons"))
				item.setIcon(new ImageIcon(path + "DAS_lex_input.gif"));
		}

		if(((DefaultMutableTreeNode) m_model.getRoot()).getChildCount() > 0)
		{
			final TreePath rootpath = new TreePath(((DefaultMutableTreeNode)m_model.getRoot()).getPath());
	
			m_upperTree.expandPath(rootpath);
			m_lowerTree.expandPath(rootpath);
		}
	}

/** Refreshes the given item and the menu and tool bar state.
 */	
	public void refresh(IDASTreeItem item)
	{
		m_model.refresh(item);
		m_model.refreshMenuAndToolBar(getSelection());
	}



	/**
	 * Inserts the output of the given item into the DAS model.
	 */
	public void insertOutput(IDASTreeItem item)
	{
		// A fresh feedback object lets the model ask about duplicate file names and report
		// rejected files while inserting the item's output.
		m_model.insertOutput(item, new DASModel_IGuiFeedbackImpl());
	}


/** Adds a listener to the DAS model.
 */
	public void addDASListener(final IDASListener listener)
	{
		m_model.addDASListener(listener);
	}

/** Removes a listener from the DAS model.
 */
	public void removeDASListener(final IDASListener listener)
	{
		m_model.removeDASListener(listener);
	}


/**
 * Initializes the DASPanel: restores the saved model and settings, builds the
 * GUI, wires the menu actions and adds the root items.
 * 
 * @param - configFileName - path of the config file
 * @param - dasCallback - callback to the calling application
 * @return - always <strong>true</strong>
 */
	public boolean initialize(final String configFileName, final IDAS dasCallback)
	{
		m_configFileName = configFileName;
		int div = 350;
		String splitView = "true";

		extendedMode = FrameworkBase.getTheFramework().isExtended();

		// Listeners are attached before the config is read, because the stored settings are
		// applied through doClick, which has an effect only through these listeners.
		m_menuItemAllowTargetImport.addActionListener(m_actionAllowTargetImport);
		m_menuItemSplitView.addActionListener(m_actionToggleSplitView);

		try
		{
			final TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);

			try
			{
				// The Files/DAS_state entry names the file holding the serialized model. Any
				// failure here, including a missing entry or a class that does not match, falls
				// back to an empty model instead of aborting.
				final String persistenyFileName = configFile.getFirstValue("Files", "DAS_state");
				final FileInputStream fileStream = new FileInputStream(persistenyFileName);
				try
				{
					final ObjectInputStream stream = new ObjectInputStream(fileStream);
					m_model = (DASModel)stream.readObject();
				}
				finally
				{
					fileStream.close();
				}
			}
			catch(Exception e)
			{
				System.out.println("DAS: cannot restore saved state");
				m_model = new DASModel();
			}

			final String state = configFile.getFirstValue("settings", "DAS_state");

			// settings/DAS_state holds the divider position as a number; without it the divider
			// starts at 350.
			if(state != null) div = new Integer(state).intValue();

			if (storeTargetImportAllowed)
			{
				String importTargets = configFile.getFirstValue("settings", "Allow_Import_Targets");
					
				if (importTargets != null)
				{
					// doClick toggles the checkbox and fires m_actionAllowTargetImport. Example:
					// checkbox and flag are false and the config says "true", so the click sets
					// both to true.
					if (new Boolean(importTargets).booleanValue() !=
						m_menuItemAllowTargetImport.getState())
					{
						m_menuItemAllowTargetImport.doClick();
					}					
				}					
			}
					
			splitView = configFile.getFirstValue("settings", "Workspace_Split_View");

			// The root titles go into static fields of DASConstants, which getMemoryModuleFolder
			// and onDeleteSelection compare node names against.
			DASConstants.DocumentsRootTitle = m_resources.getString("IDS_WORKSPACE_DOCUMENTS");
			DASConstants.TMRootTitle        = m_resources.getString("IDS_TRANSLATION_MEMORY");

		    buildGui();

		}
		catch (java.io.FileNotFoundException e)
		{
			System.out.println("caught FileNotFoundException: " + e.getMessage());
			e.printStackTrace();
		}
		catch (java.io.IOException e)
		{
			System.out.println("caught IOException: " + e.getMessage());
			e.printStackTrace();
		}
		catch (java.text.ParseException e)
		{
			System.out.println("caught ParseException: " + e.getMessage());
			e.printStackTrace();
		}
		// Without a readable config file the workspace starts empty with the default settings.
		if (m_splitter == null)
		{
			// If buildGui never ran because the config failed, the GUI is built here, keeping any
			// model already restored. The rest of initialize needs m_splitter.
			if (m_model == null) m_model = new DASModel();
			DASConstants.DocumentsRootTitle = m_resources.getString("IDS_WORKSPACE_DOCUMENTS");
			DASConstants.TMRootTitle        = m_resources.getString("IDS_TRANSLATION_MEMORY");
			buildGui();
		}
		m_splitter.setDividerLocation(div);
		splitterLocation = div;

		m_menuItemCreateFolder.addActionListener(m_actionCreateFolder);
		m_menuItemRenameFolder.addActionListener(m_actionRenameFolder);
		m_menuItemRemoveFolder.addActionListener(m_actionRemoveFolder);
		m_menuItemImportDocument.addActionListener(m_actionImportDocument);
		m_menuItemRemoveDocument.addActionListener(m_actionRemoveDocument);

		m_menuItemDelGenFilesCurLPair.addActionListener(m_actionDelGenFilesCurLPair);

		m_menuItemTranslateFile.addActionListener(m_actionTranslateFile);
		m_menuItemGenerateLMI.addActionListener(m_actionGenerateLMI);

		m_popupMenuItemCreateFolder.addActionListener(m_actionCreateFolder);
		m_popupMenuItemRenameFolder.addActionListener(m_actionRenameFolder);
		m_popupMenuItemRemoveFolder.addActionListener(m_actionRemoveFolder);
		m_popupMenuItemImportDocument.addActionListener(m_actionImportDocument);
		m_popupMenuItemRemoveDocument.addActionListener(m_actionRemoveDocument);

		m_popupMenuItemDelGenFilesCurLPair.addActionListener(m_actionDelGenFilesCurLPair);

		m_popupMenuItemTranslateFile.addActionListener(m_actionTranslateFile);
		m_popupMenuItemGenerateLMI.addActionListener(m_actionGenerateLMI);

		menuItemDeleteModule.addActionListener(actionDeleteModule);
		popupMenuItemDeleteModule.addActionListener(actionDeleteModule);

		menuItemRenameModule.addActionListener(actionRenameModule);
		popupMenuItemRenameModule.addActionListener(actionRenameModule);
		
		menuItemExportModule.addActionListener(actionExportModule);
		popupMenuItemExportModule.addActionListener(actionExportModule);

		menuItemImportModule.addActionListener(actionImportModule);
		popupMenuItemImportModule.addActionListener(actionImportModule);

		menuItemMergeModule.addActionListener(actionMergeModule);
		popupMenuItemMergeModule.addActionListener(actionMergeModule);

		menuItemEditModule.addActionListener(actionEditModule);
		popupMenuItemEditModule.addActionListener(actionEditModule);

		menuItemCreateModule.addActionListener(actionCreateModule);
		popupMenuItemCreateModule.addActionListener(actionCreateModule);

		menuItemDeployModule.addActionListener(actionDeployModule);
		popupMenuItemDeployModule.addActionListener(actionDeployModule);

		menuItemRemoveRedundancy.addActionListener(actionRemoveRedundancyInModule);
		popupMenuItemRemoveRedundancy.addActionListener(actionRemoveRedundancyInModule);

		menuItemRefreshWorkspace.addActionListener(actionRefreshWorkspace);


		ArrayList rootItems = new ArrayList();
		
		
		// Root folders are built only for the enabled features. The documents root declares eight
		// satellite types, and the TM root declares one.
		if(FrameworkBase.getTheFramework().useDocumentManager())
		{
			final DASDocTemplate documentsFolder = new DASDocTemplate("Workspace Documents");
			documentsFolder.setName(DASConstants.DocumentsRootTitle);
			documentsFolder.createSatellite("INPUT", true);
			documentsFolder.createSatellite("OUTPUT", false);
			documentsFolder.createSatellite("tgthist", false);
			documentsFolder.createSatellite("LMI", false);
			documentsFolder.createSatellite("SELECTION_LIST", false);
			documentsFolder.createSatellite("GLOSSARY", false);
			documentsFolder.createSatellite("NEW_WORDS_LIST", false);
			documentsFolder.createSatellite("TREES", false);
			
			rootItems.add(documentsFolder);
		}
		if(FrameworkBase.getTheFramework().useTMA())
		{
			final DASDocTemplate tmFolder = new DASDocTemplate("Translation Memory");
			tmFolder.setName(DASConstants.TMRootTitle);
			tmFolder.createSatellite("freqlist", false);
			
			rootItems.add(tmFolder);
		}
		addDASRootItems(rootItems.iterator());
		
		// Split view starts checked, so a stored "false" clicks it once and fires the split view
		// action. A missing setting leaves the view as it is.
		if(splitView != null && new Boolean(splitView).booleanValue() != m_menuItemSplitView.getState())
		{
			m_menuItemSplitView.doClick();
		}
			
		loadMenuStrings();
		
		return true;
	}


/**
 * Writes the DAS model state to the file system: the model as object stream
 * and the settings to the config file.
 */
	public void writeDasState()
	{
		try
		{
			// A divider at or beyond its maximum location is not stored; the value read at startup
			// is written instead. Example: maximum 600, divider 600 and 350 read at startup, so
			// 350 is written.
			final int div = m_splitter.getDividerLocation()	< m_splitter.getMaximumDividerLocation() ?
							m_splitter.getDividerLocation() : splitterLocation;

			final String state = String.valueOf(div);
			final TaggedFileWrapper configFile = new TaggedFileWrapper(m_configFileName);

			final String persistenyFileName = configFile.getFirstValue("Files", "DAS_state");

			// The model is written to the file named by Files/DAS_state before any setting.
			// Exceptions are only printed, so a failure part way through can leave the model
			// written but the settings not flushed.
			final ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(persistenyFileName));
			stream.writeObject(m_model);
			stream.flush();
			stream.close();

			configFile.writeValue("settings", "DAS_state", state);
			
			if (storeTargetImportAllowed)
			{
				configFile.writeValue("settings", "Allow_Import_Targets", String.valueOf(m_menuItemAllowTargetImport.getState()));
			}

			configFile.writeValue("settings", "Workspace_Split_View", String.valueOf(m_menuItemSplitView.getState()));

			configFile.flush();
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
                             
	public void deinitialize()
	{
		// The refresh thread is asked to stop first, but it may finish the cycle in progress. Then
		// the model is shut down and the state is saved.
		refreshModelThread.terminate();
		m_model.deinitialize();
		writeDasState();
	}

	public JComponent getComponent()
	{
		return this;
	}

	public void setContainer(final IPageContainer container)
	{
		m_container = container;
	}

	public String getTitle()
	{
		return m_resources.getString("IDS_TITLE");
	}

	public void setLocale(final Locale locale)
	{
		// This must run before initialize and before any menu or title request, since those read
		// m_resources. The display language is the locale's language code in upper case, e.g. "de"
		// becomes "DE".
		m_resources = ResourceBundle.getBundle("Gui.DAS.Resources", locale);
		m_displayLang = locale.getLanguage().toUpperCase();
	}

	public Icon getIcon()
	{
		return null;
	}

	public IComponentMenu[] getMenus()
	{
		// On each call, items are added into the seven fixed menus. The returned array holds four
		// entries with the document manager and three more with TMA, e.g. seven when both are on.
		// loadMenuStrings needs both trees, so getMenus must follow initialize.
		loadMenuStrings();

		if(FrameworkBase.getTheFramework().useDocumentManager())
		{
			m_menuDAS1.add(m_menuItemCreateFolder);
			m_menuDAS1.add(m_menuItemRenameFolder);
			m_menuDAS1.add(m_menuItemRemoveFolder);
			m_menuDAS1.add(m_menuItemImportDocument);
			m_menuDAS1.add(m_menuItemRemoveDocument);
			m_menuDAS2.add(m_menuItemAllowTargetImport);
			m_menuDAS3.add(m_menuItemTranslateFile);
			if(extendedMode) m_menuDAS3.add(m_menuItemGenerateLMI);
			m_menuDAS3.add(m_menuItemDelGenFilesCurLPair);
			m_menuDAS4.add(m_menuItemSplitView);
			m_menuDAS4.add(menuItemRefreshWorkspace);
		}
		if(FrameworkBase.getTheFramework().useTMA())
		{
			m_menuDAS5.add(menuItemEditModule);
			m_menuDAS6.add(menuItemCreateModule);
			m_menuDAS7.add(menuItemMergeModule);
			m_menuDAS7.add(menuItemRenameModule);
			m_menuDAS7.add(menuItemDeleteModule);
			m_menuDAS7.add(menuItemExportModule);
			m_menuDAS7.add(menuItemImportModule);
			m_menuDAS7.add(menuItemRemoveRedundancy);
			m_menuDAS7.add(menuItemDeployModule);
		}

		int menuSize = 0;
		if(FrameworkBase.getTheFramework().useDocumentManager()) menuSize +=4;
			if(FrameworkBase.getTheFramework().useTMA()) menuSize +=3;	
				
		final IComponentMenu[] menus = new ComponentMenu[menuSize]; 
		int idx = 0;
	
		if(FrameworkBase.getTheFramework().useDocumentManager())
		{
			menus[idx++] = new ComponentMenu(m_menuDAS1, 0, "IDS_MENU_FILE");
			menus[idx++] = new ComponentMenu(m_menuDAS2, 0, "IDS_MENU_OPTIONS");
			menus[idx++] = new ComponentMenu(m_menuDAS3, 0, "IDS_MENU_DOCUMENT");
			menus[idx++] = new ComponentMenu(m_menuDAS4, 0, "IDS_MENU_VIEW");
		}
		if(FrameworkBase.getTheFramework().useTMA())
		{
			menus[idx++] = new ComponentMenu(m_menuDAS5, 0, "IDS_MENU_EDIT");
			menus[idx++] = new ComponentMenu(m_menuDAS6, 0, "IDS_MENU_DOCUMENT");
			menus[idx++] = new ComponentMenu(m_menuDAS7, 0, "IDS_MENU_TOOLS");
		}

		return menus;
	}

	public JButton[] getToolBarButtons()
	{	
		// The array size is counted with the same conditions that fill it: six document buttons,
		// plus one in extended mode, and four module buttons. Example: eleven with both features
		// on and extended mode. The translate and LMI buttons start disabled.
		int toolBarSize = 0;
		if(FrameworkBase.getTheFramework().useDocumentManager())
		{
			toolBarSize +=6;
				if(extendedMode) toolBarSize++;
		}
		if(FrameworkBase.getTheFramework().useTMA())
		{
			toolBarSize +=4;
		}
		final JButton[] m_toolBarButtons = new JButton[toolBarSize];
	
		int i =0;
		if(FrameworkBase.getTheFramework().useDocumentManager())
		{
			m_toolBarButtonCreateFolder.setToolTipText(m_resources.getString("IDS_MENU_CREATEFOLDER"));
			m_toolBarButtonCreateFolder.addActionListener(m_actionCreateFolder);
			m_toolBarButtons[i++] = m_toolBarButtonCreateFolder;
	
			m_toolBarButtonRemoveFolder.setToolTipText(m_resources.getString("IDS_MENU_REMOVEFOLDER"));
			m_toolBarButtonRemoveFolder.addActionListener(m_actionRemoveFolder);
			m_toolBarButtons[i++] = m_toolBarButtonRemoveFolder;
	
			m_toolBarButtonImportDocument.setToolTipText(m_resources.getString("IDS_MENU_IMPORTDOCUMENT"));
			m_toolBarButtonImportDocument.addActionListener(m_actionImportDocument);
			m_toolBarButtons[i++] = m_toolBarButtonImportDocument;
	
			m_toolBarButtonRemoveDocument.setToolTipText(m_resources.getString("IDS_MENU_REMOVEDOCUMENT"));
			m_toolBarButtonRemoveDocument.addActionListener(m_actionRemoveDocument);
			m_toolBarButtons[i++] = m_toolBarButtonRemoveDocument;
 
			m_toolBarButtonRenameFolder.setToolTipText(m_resources.getString("IDS_MENU_RENAMEFOLDER"));
			m_toolBarButtonRenameFolder.addActionListener(m_actionRenameFolder);
			m_toolBarButtons[i++] = m_toolBarButtonRenameFolder;
			
			m_toolBarButtonTranslateFile.setToolTipText(m_resources.getString("IDS_MENU_TRANSLATEFILE"));
			m_toolBarButtonTranslateFile.addActionListener(m_actionTranslateFile);
			m_toolBarButtonTranslateFile.setEnabled(false);
			m_toolBarButtons[i++] = m_toolBarButtonTranslateFile;
			if(extendedMode)
			{
				m_toolBarButtonGenerateLMI.setToolTipText(m_resources.getString("IDS_MENU_GENERATELMI"));
				m_toolBarButtonGenerateLMI.addActionListener(m_actionGenerateLMI);
				m_toolBarButtonGenerateLMI.setEnabled(false);
				m_toolBarButtons[i++] = m_toolBarButtonGenerateLMI;
			}
		}
		
		if(FrameworkBase.getTheFramework().useTMA())
		{
			m_toolBarButtonCreateModule.setToolTipText(m_resources.getString("IDS_MENU_CREATEMODULE"));
			m_toolBarButtonCreateModule.addActionListener(actionCreateModule);
			m_toolBarButtons[i++] = m_toolBarButtonCreateModule;
			
			m_toolBarButtonDeleteModule.setToolTipText(m_resources.getString("IDS_MENU_DELETEMODULE"));
			m_toolBarButtonDeleteModule.addActionListener(actionDeleteModule);
			m_toolBarButtons[i++] = m_toolBarButtonDeleteModule;
	
			m_toolBarButtonImportModule.setToolTipText(m_resources.getString("IDS_MENU_IMPORTMODULE"));
			m_toolBarButtonImportModule.addActionListener(actionImportModule); 
			m_toolBarButtons[i++] = m_toolBarButtonImportModule;
			
			m_toolBarButtonEditModule.setToolTipText(m_resources.getString("IDS_MENU_EDITMODULE"));
			m_toolBarButtonEditModule.addActionListener(actionEditModule);
			m_toolBarButtons[i++] = m_toolBarButtonEditModule;
		}
			return m_toolBarButtons;
	}

	public Collection getPopupCommands()
	{
		// Each entry ties a menu item, a popup item and an optional toolbar button to a
		// SatelliteDescription, and initMenus hands the list to the model. Module entries are
		// added only with TMA, and the LMI entry only in extended mode. If a MATTException is
		// thrown, the entries added before it are still returned.
		ArrayList list = new ArrayList();

		try
	    {
			String[] createFolderTypes = new String[]{ "anyFolder", "anyTemplate"};
		
			list.add(new CommandItemImpl(new SatelliteDescription(createFolderTypes, 1, 1),
									 m_menuItemCreateFolder, 
									 m_popupMenuItemCreateFolder,
									 m_toolBarButtonCreateFolder, false, true, null));
		
			list.add(new CommandItemImpl(new SatelliteDescription("anyFolder", 1, 1),
									 m_menuItemRenameFolder, 
									 m_popupMenuItemRenameFolder,
									 m_toolBarButtonRenameFolder, false, true, null));
		
			list.add(new CommandItemImpl(new SatelliteDescription("anyFolder", 1, -1),
									 m_menuItemRemoveFolder, 
									 m_popupMenuItemRemoveFolder,
									 m_toolBarButtonRemoveFolder, false, true, null));
		
			list.add(new CommandItemImpl(new SatelliteDescription(createFolderTypes, 1, 1),
									 m_menuItemImportDocument, 
									 m_popupMenuItemImportDocument,
									 m_toolBarButtonImportDocument, false, true, null));
		
			list.add(new CommandItemImpl(new SatelliteDescription("anyDocument", 1, -1),
									 m_menuItemRemoveDocument, 
									 m_popupMenuItemRemoveDocument,
									 m_toolBarButtonRemoveDocument, true, true, null));
			
			list.add(new CommandItemImpl(new SatelliteDescription(new String[]
				{
				 	"OUTPUT",
					"GLOSSARY",
					"NEW_WORDS_LIST",
					"TREES",
					"SELECTION_LIST" //term selection list
				}, -1, -1,false),
									 m_menuItemDelGenFilesCurLPair, 
									 m_popupMenuItemDelGenFilesCurLPair, 
									 null, true, true, null));
		
			list.add(new CommandItemImpl(new SatelliteDescription("INPUT", 1, -1),
									 m_menuItemTranslateFile, 
									 m_popupMenuItemTranslateFile,
									 m_toolBarButtonTranslateFile, true, true, null));
			
			final String[] excludedExtensions = new String[]
			{
				// LMI files are not offered for LMI generation
				"lmi"
			};											
			if(extendedMode)
			{
				list.add(new CommandItemImpl(new SatelliteDescription("INPUT", 1, -1),
										 m_menuItemGenerateLMI, 
										 m_popupMenuItemGenerateLMI,
										 m_toolBarButtonGenerateLMI, true, true, excludedExtensions));
			}
			if(FrameworkBase.getTheFramework().useTMA())
			{
				list.add(new CommandItemImpl(new SatelliteDescription("anyTMModule",1,1),
									  menuItemEditModule, 
									  popupMenuItemEditModule,
									  m_toolBarButtonEditModule, true, true, null));
		
				list.add(new CommandItemImpl(new SatelliteDescription("OUTPUT",1,1),
									menuItemCreateModule, 
									popupMenuItemCreateModule,
									m_toolBarButtonCreateModule, true, true, null));
		
				list.add(new CommandItemImpl(new SatelliteDescription("anyTMModule",2,-1),
									menuItemMergeModule, 
									popupMenuItemMergeModule,
									null, true, true, null));
				list.add(new CommandItemImpl(new SatelliteDescription("anyTMModule",1,1), 
									menuItemRenameModule, 
									popupMenuItemRenameModule,
									null, true, true, null));
			
				list.add(new CommandItemImpl(new SatelliteDescription("anyTMModule",1,-1),
						menuItemDeleteModule, 
						popupMenuItemDeleteModule,
						m_toolBarButtonDeleteModule, true, true, null));
			
				list.add(new CommandItemImpl(new SatelliteDescription("anyTMModule",1,1),
						menuItemExportModule, 
						popupMenuItemExportModule,
						null, true, true, null));
		
				list.add(new CommandItemImpl(new SatelliteDescription("anyTMFolder",1,1),
						menuItemImportModule, 
						popupMenuItemImportModule,
						m_toolBarButtonImportModule, true, true, null));

				list.add(new CommandItemImpl(new SatelliteDescription("anyTMModule",1,1),
						menuItemRemoveRedundancy, 
						popupMenuItemRemoveRedundancy,
						null, true, true, null));

				list.add(new CommandItemImpl(new SatelliteDescription("anyTMModule",1,1),
						menuItemDeployModule, 
						popupMenuItemDeployModule,
						null, true, true, null));
			}
		}
	    catch(MATTException e)
	    {
	    	System.out.println("exception caught in DASPanel.getPopupCommands(): " + e.getMessage());
	    }
		
		return list;
	}

	public Collection getDocumentTypes()
	{
		return null;
	}
     
    final boolean isSameParent(IDASTreeItem sel[])
    {
        // True for null, empty or single selections. Otherwise true only if every item has the
        // same parent node, compared by reference.
        boolean same=true;
        if (sel != null && sel.length > 1)
        {
            TreeNode parent = ((TreeNode) sel[0]).getParent();
            for (int i = 0; i < sel.length; i++)
            {
                if (((TreeNode) sel[i]).getParent() != parent)
                {
                    same = false;
                    break;
                }
            }
        }
        return same;
    }             
	
    final MutableTreeNode getChild(MutableTreeNode parent, String childName)
    {
        // Finds the first child whose toString equals childName exactly, and returns null for a
        // null parent or no match. onJobFinished uses it to locate a newly inserted module.
        MutableTreeNode child=null;
        if(parent!= null)
        {
            for (int i = 0; i < parent.getChildCount(); i++)
            {
                if (parent.getChildAt(i).toString().equals(childName))
                {
                	child = (MutableTreeNode) parent.getChildAt(i);
                	break;
                }
            }
        }
        return child;
    }
 
	/**
	 * The dialog is modal, so the constructor blocks in show until the dialog is hidden; the
	 * caller then reads getAcceptance and getModuleName. Closing the window without pressing a
	 * button leaves the result at cancel.
	 */
	class AskModuleName implements ActionListener, KeyListener,DocumentListener
	{
		public static final int cancel = 0;
		public static final int ok     = 1;

		private JDialog dlg;
		private int     result = cancel;
		private JButton btnOk;
		private JButton btnCancel;
		private JTextField name;
						
		public AskModuleName(String predefinedName)
		{
			dlg = new JDialog(FrameworkBase.getTheFramework(), m_resources.getString("IDS_DIALOG_TITLE"), true);
			name = new JTextField(predefinedName);
			name.setPreferredSize(new Dimension(100,25));
			name.addKeyListener(this);
			name.getDocument().addDocumentListener(this);
			btnOk = new JButton("Ok");
			// OK starts enabled only for a non-empty predefined name. Afterwards the document
			// listener keeps it in step with the trimmed text.
			btnOk.setEnabled(predefinedName != null && predefinedName.length() > 0);
			btnCancel = new JButton("Cancel");
			btnOk.addActionListener(this);
			btnCancel.addActionListener(this);
			JPanel pane = new JPanel();
			pane.add(new JLabel(m_resources.getString("IDS_NEW_MODULE_NAME")));
			pane.add(name);
			JPanel paneOC = new JPanel();
			paneOC.setAlignmentX(1.0f);
			paneOC.add(btnOk);
			paneOC.add(btnCancel);
						
			Container ctr = dlg.getContentPane();
			ctr.setLayout(new BorderLayout());
			ctr.add(pane, BorderLayout.CENTER);
			ctr.add(paneOC, BorderLayout.SOUTH);
			dlg.pack();
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			dlg.setLocation((screen.width-dlg.getWidth())/2,
												(screen.height-dlg.getHeight())/2);
			dlg.show();
		}
						
		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() == btnOk)
			{
				result = ok;
				dlg.setVisible(false);
			}
			else if (e.getSource() == btnCancel)
			{
				result = cancel;
				dlg.setVisible(false);
			}
		}

		/**
		 * Returns the text trimmed, matching the check in isNameOk, so surrounding spaces never
		 * reach the caller.
		 */
		public String getModuleName() {return name.getText().trim();}
						
		public int getAcceptance() {return result;}

		/**
		 * Enter accepts only when the trimmed name is non-empty, and Escape cancels. The
		 * characters \ / : * ? " < > | are consumed, so typing them has no effect.
		 */
		public void keyTyped(KeyEvent e)
		{
			if (e.getKeyChar() == KeyEvent.VK_ENTER)
			{
				e.consume();
				if(isNameOk())
				{
					result = ok;
					dlg.setVisible(false);
				}
			}
			else if (e.getKeyChar() == KeyEvent.VK_ESCAPE)
			{
				e.consume();
				result = cancel;
				dlg.setVisible(false);
			}
			else if (e.getKeyChar() == '\\' ||
								 e.getKeyChar() == '/' ||
								 e.getKeyChar() == ':' ||
								 e.getKeyChar() == '*' ||
								 e.getKeyChar() == '?' ||
								 e.getKeyChar() == '"' ||
								 e.getKeyChar() == '<' ||
								 e.getKeyChar() == '>' ||
								 e.getKeyChar() == '|')
			{
				e.consume();
			}
		}

		public void keyPressed(KeyEvent e)
		{
		}

		public void keyReleased(KeyEvent e)
		{
		}

		public void changedUpdate(DocumentEvent e){}
							
		public void insertUpdate(DocumentEvent e)
		{
			btnOk.setEnabled(isNameOk());
		}
							
		public void removeUpdate(DocumentEvent e)
		{
			btnOk.setEnabled(isNameOk());
		}
		
		private boolean isNameOk() {return name.getText().trim().length() > 0;}
	
	}

	
	/**
		Tree Selection event handler (implements TreeSelectionListener).
	*/

	ArrayList listenerList = new ArrayList();
	/**
	 * Scratch lists reused by valueChanged. They are filled with the affected items and their
	 * added or removed flags, handed to ParamManager, and cleared before the method goes on.
	 */
	ArrayList flags = new ArrayList();
	
	public void valueChanged(TreeSelectionEvent evt)
	{
		// Only items that are IParamChangedListener or DASDirectory are collected. isAddedPath is
		// true for newly selected paths and false for deselected ones, and ParamManager gets the
		// lists only if an instance already exists.
		final TreePath[] paths = evt.getPaths();
		
		for(int i = 0; i <paths.length; i++){
			IDASTreeItem item = (IDASTreeItem) paths[i].getLastPathComponent();
			if(item instanceof IParamChangedListener)
			{
				listenerList.add( item);
				flags.add(new Boolean(evt.isAddedPath(i)));
			}
			else if(item instanceof DASDirectory){
				listenerList.add( item);
				flags.add(new Boolean(evt.isAddedPath(i)));
			}
		}
		
		ParamManager mt = ParamManager.getInstanceNoCreate();
		if(mt != null)
			mt.modifyParameterChangedListeners(listenerList, flags);
		
		listenerList.clear();
		flags.clear();
		
		
		final JToolBar toolBar = FrameworkBase.getToolBar();

		// Menu and toolbar state is recomputed only when the framework has a toolbar.
		if(toolBar != null)
		{
		m_model.refreshMenuAndToolBar(getSelection());
		}


		// The window title is a fixed product text, plus ProductInfo.productType when it is
		// non-empty, then " - " and the selected names joined by ", ". Example: items a and b
		// selected give a title ending in " - a, b".
		final StringBuffer title = new StringBuffer("Lumora Translator"
				+ (ProductInfo.productType.length() > 0 ? ": " + ProductInfo.productType : "")
				+ " 2.0");
		
		final IDASTreeItem[] sel = getSelection();

		if(sel != null)
		{
			title.append(" - ");

			for(int i = 0; i < sel.length; i++)
			{
				title.append(sel[i].toString());
				
				if(i < sel.length-1)
					title.append(", ");
			}
		}
	
		FrameworkBase.getTheFramework().setTitle(title.toString());

	}
	
	public boolean isTargetImportAllowed()
	{
		return targetImportAllowed;
	}

	public boolean isPageVisible()
	{
		return true;
	}

	public boolean setSingleRootSelection(IDASTreeItem singleRootSelection)
	{
		// Matches the item against the root's children by toString, not by identity, and selects
		// the first match in the focused tree. Returns false when nothing matches or the root is
		// null.
		boolean success=false;
		Object root = m_model.getRoot();
		Object child=null;
		
		if (root!=null)
		{
				int childCount = m_model.getChildCount(root);
				for (int i = 0; i < childCount && !success; i++)
				{
					child = m_model.getChild(root,i);
					if(singleRootSelection.toString().equals(child.toString()))
					{
						JTree tree = getFocusedTree(); 
						tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode)child).getPath()));
						success=true;
					}
				}
		}
		
		return success;
	}

	private int countFiles(List fileList)
	{
		// Sums the recursive count of each File in the list.
		int count = 0;
		Iterator iter = fileList.iterator();
		while(iter.hasNext())
			count += countFiles((File) iter.next());
		return count;
	}

	private int countFiles(File file)
	{
		// Hidden or missing entries count zero, directories count their contents, and a file
		// counts one unless it is a target file while target import is off. Example: a folder with
		// two source files and one target file counts 2 with target import off and 3 with it on.
		int count = 0;
		if(file.exists() && !file.isHidden())
		{
			if(file.isDirectory())
			{
				File[] sub = file.listFiles();
				for(int i = 0; sub != null && i < sub.length; i++)
					count += countFiles(sub[i]);
			}
			else if(isTargetImportAllowed() || !FileFormatIdentifier.isTargetFile(file))
			{
				count = 1;
			}
		}
		return count;
	}

	public void selectDocument(DefaultMutableTreeNode node)
	{
		// Works on the focused tree: expands the node, selects it and makes it visible.
		TreePath tp = new TreePath(node.getPath());
		m_focusedTree.expandPath(tp);
		m_focusedTree.setSelectionPath(tp);
		m_focusedTree.makeVisible(tp);
	}

	/**
	 * Finds the memory module folder below the translation memory root for a
	 * short language direction like "en_de", in either direction.
	 */
	public IDASTreeItem getMemoryModuleFolder(String shortLangDir)
	{
		IDASTreeItem result = null;
		TreeNode root = (TreeNode) m_model.getRoot();
		TreeNode tm = null;

		for(int i = 0; i < root.getChildCount(); i++)
		{
			if(root.getChildAt(i).toString().equals(DASConstants.TMRootTitle))
			{
				tm = root.getChildAt(i);
				break;
			}
		}

		if(tm == null) return null;

		// Only a five-character direction is used; its first two and last two characters are
		// joined in both orders, leaving out the middle character. Example: "en_de" matches a
		// DASTMDirectory child named "ende" or "deen" in any case. Other lengths return null.
		if(shortLangDir != null && shortLangDir.length() == 5)
		{
			String ldir = shortLangDir.substring(0, 2) + shortLangDir.substring(3);
			String lrevdir = shortLangDir.substring(3) + shortLangDir.substring(0, 2);

			for(int i = 0; i < tm.getChildCount(); i++)
			{
				if(tm.getChildAt(i) instanceof DASTMDirectory
						&& (tm.getChildAt(i).toString().compareToIgnoreCase(ldir) == 0
						|| tm.getChildAt(i).toString().compareToIgnoreCase(lrevdir) == 0))
				{
					result = (IDASTreeItem) tm.getChildAt(i);
					return result;
				}
			}
		}
		return result;
	}

	public int getDASItemRow(IDASTreeItem item)
	{
		// Row of the item in the focused tree. JTree returns -1 when some ancestor on the path is
		// collapsed.
		return m_focusedTree.getRowForPath(new TreePath(((DefaultMutableTreeNode) item).getPath()));
	}

	public void expandRow(int row)
	{
		m_focusedTree.expandRow(row);
	}

/**
 * Refreshes the DAS tree.
 *
 * @return false if the refresh failed
 */
	public abstract boolean refresh();
	public abstract boolean complementTree();
	/**
	 * Called by onJobFinished. The new node must have a toString equal to modName, or the folder
	 * gets selected instead.
	 */
	public abstract void insertDocument(MutableTreeNode moduleFolder, String modName);
	/**
	 * Called by renameSelectionFeedback to restore oldName on the node when the service rename
	 * fails.
	 */
	public abstract void renameDocument(TreeNode docNode, String oldName);

	/**
	 * Keeps a selection in one tree only. Switching trees clears the old tree and replaces the new
	 * tree's selection with its first selected path. If that path exists, it then sends a synthetic
	 * selection event, so parameter listeners, menus and the window title follow the new tree. The
	 * first call only stores the tree.
	 */
	private void setFocusedTree(DASTree tree)
	{
		if(m_focusedTree == null)
		{
			m_focusedTree = tree;
		}
		else if(m_focusedTree != tree)
		{
			TreePath newPath = tree.getSelectionPath();
			m_focusedTree.clearSelection();
			m_focusedTree = tree;
			m_focusedTree.setSelectionPath(newPath);

			// notify as if the selection had changed in the newly focused tree
			if(newPath != null)
			{
				TreeSelectionEvent evt = new TreeSelectionEvent(m_focusedTree, new TreePath[]{newPath},
						new boolean[]{true}, null, newPath);
				valueChanged(evt);
			}
		}
	}

	protected void buildGui()
	{
		// Rebuilds the whole panel. Both trees are new DASTree views of the same m_model, each
		// with key, mouse, selection and drop handling routed to this panel. The workspace
		// documents root, if present, is expanded in both trees and selected in the upper tree,
		// which then becomes the focused tree.
		removeAll();
		addNotify();
		setMinimumSize(new Dimension(100, 1));

		// When ProductInfo.productType contains the checked text, a BorderLayout adds an image
		// label below the splitter. Otherwise the splitter fills a single-cell grid.
		if(ProductInfo.productType.indexOf("Varenta") != -1)
		{
			setLayout(new BorderLayout());
			m_splitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			add(m_splitter, BorderLayout.CENTER);
			ImageIcon ii = new ImageIcon("images/legalText.gif");
			JLabel ll = new JLabel(ii);
			ll.setMinimumSize(new Dimension(100, 100));
			add(ll, BorderLayout.SOUTH);
			repaint();
		}
		else
		{
			setLayout(new GridLayout(1, 1));
			m_splitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			add(m_splitter);
		}

		m_upperTree = new DASTree(m_model, true, m_resources);
		m_upperTree.addNotify();
		m_upperTree.setRootVisible(false);
		m_upperTree.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		m_upperTree.setEditable(true);
		JScrollPane upperPane = new JScrollPane(m_upperTree);
		// Only the upper pane uses scroll mode 0, JViewport.SIMPLE_SCROLL_MODE, which repaints the
		// whole view on every scroll.
		upperPane.getViewport().setScrollMode(0);
		m_splitter.setTopComponent(upperPane);
		m_upperTree.addKeyListener(new _TreeKeyAdapter(this));
		m_upperTree.addTreeSelectionListener(this);
		m_upperTree.addMouseListener(new _MouseListener(this));

		m_lowerTree = new DASTree(m_model, true, m_resources);
		m_lowerTree.addNotify();
		m_lowerTree.setRootVisible(false);
		m_lowerTree.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		m_lowerTree.setEditable(true);
		lowerPane = new JScrollPane(m_lowerTree);
		m_splitter.setBottomComponent(lowerPane);
		m_lowerTree.addKeyListener(new _TreeKeyAdapter(this));
		m_lowerTree.addTreeSelectionListener(this);
		m_lowerTree.addMouseListener(new _MouseListener(this));

		Object root = m_model.getRoot();
		for(int i = 0; i < m_model.getChildCount(root); i++)
		{
			String type = ((IDASTreeItem) m_model.getChild(root, i)).getTypeName();
			if(type.equals("Workspace Documents"))
			{
				TreePath docPath = new TreePath(((DefaultMutableTreeNode) m_model.getChild(root, i)).getPath());
				m_upperTree.expandPath(docPath);
				m_upperTree.setSelectionPath(docPath);
				m_lowerTree.expandPath(docPath);
				break;
			}
		}

		ToolTipManager.sharedInstance().registerComponent(m_upperTree);
		ToolTipManager.sharedInstance().registerComponent(m_lowerTree);

		// Both trees use this panel as drop listener, so drop takes the target tree from the drop
		// context.
		m_upperDropTarget = new DropTarget(m_upperTree, this);
		m_upperTree.setDropTarget(m_upperDropTarget);
		m_lowerDropTarget = new DropTarget(m_lowerTree, this);
		m_lowerTree.setDropTarget(m_lowerDropTarget);

		setFocusedTree(m_upperTree);
	}

	protected void handlePopupMenu(MouseEvent evt)
	{
		// The fresh JPopupMenu is used to test the trigger and is then filled by the model with
		// commands for the current selection. Nothing is shown if it stays empty.
		JPopupMenu popupMenu = new JPopupMenu();

		if(!popupMenu.isPopupTrigger(evt)) return;

		IDASTreeItem[] selection = getSelection();
		m_model.createPopupMenuDynamic(selection, popupMenu);

		if(popupMenu.getComponentCount() > 0)
		{
			// keep the popup on screen
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			int y;
			// The menu opens above the click when its bottom would come within 50 pixels of the
			// screen bottom, and to the left when it would pass the right edge. Example: a click
			// at y 600 in a frame at y 100 with a 300-pixel menu gives 1050 on a 1024-pixel
			// screen, so the menu opens at y 300.
			if(evt.getY() + FrameworkBase.getTheFramework().getY() + popupMenu.getPreferredSize().height + 50 < screen.height)
				y = evt.getY();
			else
				y = evt.getY() - popupMenu.getPreferredSize().height;

			int x;
			if(evt.getX() + FrameworkBase.getTheFramework().getX() + popupMenu.getPreferredSize().width < screen.width)
				x = evt.getX();
			else
				x = evt.getX() - popupMenu.getPreferredSize().width;

			popupMenu.show(getFocusedTree(), x, y);
		}
	}

	protected void onCreateDASFolder(JTree tree)
	{
		// Needs exactly one selected path; none or several show an error. The new folder gets the
		// default title and is expanded, scrolled to and selected before editing is queued, so the
		// tree has handled those changes when the editor opens.
		TreePath[] selection = tree.getSelectionPaths();

		if(selection == null)
		{
			JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
					m_resources.getString("IDS_NOTHING_SELECTED"), m_resources.getString("IDS_TITLE"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		if(selection.length > 1)
		{
			JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
					m_resources.getString("IDS_MULTIPLE_SELECTION"), m_resources.getString("IDS_TITLE"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		String defaultTitle = m_resources.getString("IDS_NODE_DEFAULT_TITLE");
		TreePath newPath = m_model.createDASFolder(selection[0], defaultTitle, true);
		tree.expandPath(newPath);
		tree.scrollPathToVisible(newPath);
		tree.setSelectionPath(newPath);
		SwingUtilities.invokeLater(new _EditorInvoker(tree, newPath));
	}

	protected void onDeleteSelection(JTree tree)
	{
		// The node to select afterwards is chosen before removal, while the paths are still valid:
		// the parent of a single item, or the documents root for several items. getSelectionPaths
		// must not be null here.
		TreePath parent = null;

		if(tree.getSelectionPaths().length == 1)
		{
			parent = tree.getSelectionPaths()[0].getParentPath();
		}
		else if(tree.getSelectionPaths().length > 1)
		{
			TreeNode root = (TreeNode) m_model.getRoot();
			for(int i = 0; i < root.getChildCount(); i++)
			{
				if(root.getChildAt(i).toString().equals(DASConstants.DocumentsRootTitle))
				{
					parent = new TreePath(((DefaultMutableTreeNode) root.getChildAt(i)).getPath());
					break;
				}
			}
		}

		m_model.removeNodes(tree.getSelectionPaths(), true);

		if(parent != null)
			tree.setSelectionPath(parent);
	}

	protected void onResetSelection(JTree tree)
	{
		// Resets the selected nodes in the model, then refreshes each item still selected along
		// with the menu state. With no selection left, only the reset is done.
		m_model.resetNodes(tree.getSelectionPaths());
		IDASTreeItem[] selection = getSelection();
		if(selection != null)
		{
			for(int i = 0; i < selection.length; i++)
				m_model.refresh(selection[i]);
			m_model.refreshMenuAndToolBar(selection);
		}
	}

	protected boolean onRenameSelection(JTree tree)
	{
		// Returns true only when in-place editing started, which needs one selected node that is
		// persistent. None or several selected nodes show an error; a non-persistent node is
		// refused without a message.
		TreePath[] selection = tree.getSelectionPaths();

		if(selection == null)
		{
			JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
					m_resources.getString("IDS_NOTHING_SELECTED"), m_resources.getString("IDS_TITLE"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if(selection.length > 1)
		{
			JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(),
					m_resources.getString("IDS_MULTIPLE_SELECTION"), m_resources.getString("IDS_TITLE"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		DefaultMutableTreeNode node = (DefaultMutableTreeNode) selection[0].getLastPathComponent();
		if(!((IDASTreeItem) node).isPersistent())
			return false;

		tree.startEditingAtPath(selection[0]);
		return true;
	}

	protected JTree getFocusedTree()
	{
		return m_focusedTree;
	}

	protected void loadMenuStrings()
	{
		// Applies localized texts and mnemonics, each mnemonic being the first character of its
		// IDMN resource string, or of IDS_MENU_TM for the TM menu. It also sets the
		// duplicate-folder error dialog on both trees, so buildGui must have run.
		if(m_menuDAS1 != null && m_menuDAS2 != null && m_menuDAS3 != null && m_menuDAS4 != null
				&& m_menuDAS5 != null && m_menuDAS6 != null && m_menuDAS7 != null)
		{
			m_menuDAS1.setText(m_resources.getString("IDS_MENU_DAS"));
			m_menuDAS1.setMnemonic(m_resources.getString("IDMN_MENU_DAS").charAt(0));
			m_menuDAS2.setText("_" + m_resources.getString("IDS_MENU_DAS"));
			m_menuDAS3.setText("_" + m_resources.getString("IDS_MENU_DAS"));
			m_menuDAS3.setMnemonic(m_resources.getString("IDMN_MENU_DAS").charAt(0));
			m_menuDAS4.setText(m_resources.getString("IDS_MENU_DAS"));
			m_menuDAS4.setMnemonic(m_resources.getString("IDMN_MENU_DAS").charAt(0));
			m_menuDAS5.setText("_" + m_resources.getString("IDS_MENU_TM"));
			m_menuDAS6.setText("_" + m_resources.getString("IDS_MENU_TM"));
			m_menuDAS7.setText(m_resources.getString("IDS_MENU_TM"));
			m_menuDAS7.setMnemonic(m_resources.getString("IDS_MENU_TM").charAt(0));

			m_menuItemCreateFolder.setText(m_resources.getString("IDS_MENU_CREATEFOLDER"));
			m_actionCreateFolder.putValue("Name", m_resources.getString("IDS_MENU_CREATEFOLDER"));
			m_menuItemCreateFolder.setMnemonic(m_resources.getString("IDMN_MENU_CREATEFOLDER").charAt(0));
			m_popupMenuItemCreateFolder.setText(m_resources.getString("IDS_MENU_CREATEFOLDER"));
			m_popupMenuItemCreateFolder.setMnemonic(m_resources.getString("IDMN_MENU_CREATEFOLDER").charAt(0));

			m_menuItemRemoveFolder.setText(m_resources.getString("IDS_MENU_REMOVEFOLDER"));
			m_actionRemoveFolder.putValue("Name", m_resources.getString("IDS_MENU_REMOVEFOLDER"));
			m_menuItemRemoveFolder.setMnemonic(m_resources.getString("IDMN_MENU_REMOVEFOLDER").charAt(0));
			m_popupMenuItemRemoveFolder.setText(m_resources.getString("IDS_MENU_REMOVEFOLDER"));
			m_popupMenuItemRemoveFolder.setMnemonic(m_resources.getString("IDMN_MENU_REMOVEFOLDER").charAt(0));

			m_menuItemImportDocument.setText(m_resources.getString("IDS_MENU_IMPORTDOCUMENT"));
			m_actionImportDocument.putValue("Name", m_resources.getString("IDS_MENU_IMPORTDOCUMENT"));
			m_menuItemImportDocument.setMnemonic(m_resources.getString("IDMN_MENU_IMPORTDOCUMENT").charAt(0));
			m_popupMenuItemImportDocument.setText(m_resources.getString("IDS_MENU_IMPORTDOCUMENT"));
			m_popupMenuItemImportDocument.setMnemonic(m_resources.getString("IDMN_MENU_IMPORTDOCUMENT").charAt(0));

			m_menuItemRemoveDocument.setText(m_resources.getString("IDS_MENU_REMOVEDOCUMENT"));
			m_actionRemoveDocument.putValue("Name", m_resources.getString("IDS_MENU_REMOVEDOCUMENT"));
			m_menuItemRemoveDocument.setMnemonic(m_resources.getString("IDMN_MENU_REMOVEDOCUMENT").charAt(0));
			m_popupMenuItemRemoveDocument.setText(m_resources.getString("IDS_MENU_REMOVEDOCUMENT"));
			m_popupMenuItemRemoveDocument.setMnemonic(m_resources.getString("IDMN_MENU_REMOVEDOCUMENT").charAt(0));

			m_menuItemRenameFolder.setText(m_resources.getString("IDS_MENU_RENAMEFOLDER"));
			m_actionRenameFolder.putValue("Name", m_resources.getString("IDS_MENU_RENAMEFOLDER"));
			m_menuItemRenameFolder.setMnemonic(m_resources.getString("IDMN_MENU_RENAMEFOLDER").charAt(0));
			m_popupMenuItemRenameFolder.setText(m_resources.getString("IDS_MENU_RENAMEFOLDER"));
			m_popupMenuItemRenameFolder.setMnemonic(m_resources.getString("IDMN_MENU_RENAMEFOLDER").charAt(0));

			m_menuItemDelGenFilesCurLPair.setText(m_resources.getString("IDS_MENU_DELETE_GENERATED_FILES"));
			m_menuItemDelGenFilesCurLPair.setMnemonic(m_resources.getString("IDMN_MENU_DELETE_GENERATED_FILES").charAt(0));

			m_menuItemAllowTargetImport.setText(m_resources.getString("IDS_MENU_ALLOWTARGETIMPORT"));
			m_menuItemAllowTargetImport.setMnemonic(m_resources.getString("IDMN_MENU_ALLOWTARGETIMPORT").charAt(0));

			m_menuItemSplitView.setText(m_resources.getString("IDS_MENU_SPLITVIEW"));
			m_menuItemSplitView.setMnemonic(m_resources.getString("IDMN_MENU_SPLITVIEW").charAt(0));

			m_popupMenuItemDelGenFilesCurLPair.setText(m_resources.getString("IDS_MENU_DELETE_GENERATED_FILES"));
			m_popupMenuItemDelGenFilesCurLPair.setMnemonic(m_resources.getString("IDMN_MENU_DELETE_GENERATED_FILES").charAt(0));

			m_menuItemTranslateFile.setText(m_resources.getString("IDS_MENU_TRANSLATEFILE"));
			m_actionTranslateFile.putValue("Name", m_resources.getString("IDS_MENU_TRANSLATEFILE"));
			m_menuItemTranslateFile.setMnemonic(m_resources.getString("IDMN_TRANSLATEFILE").charAt(0));
			m_popupMenuItemTranslateFile.setText(m_resources.getString("IDS_MENU_TRANSLATEFILE"));

			m_menuItemGenerateLMI.setText(m_resources.getString("IDS_MENU_GENERATELMI"));
			m_actionGenerateLMI.putValue("Name", m_resources.getString("IDS_MENU_GENERATELMI"));
			m_menuItemGenerateLMI.setMnemonic(m_resources.getString("IDMN_GENERATELMI").charAt(0));
			m_popupMenuItemGenerateLMI.setText(m_resources.getString("IDS_MENU_GENERATELMI"));

			menuItemEditModule.setText(m_resources.getString("IDS_MENU_EDITMODULE"));
			menuItemEditModule.setMnemonic(m_resources.getString("IDMN_MENU_EDITMODULE").charAt(0));
			popupMenuItemEditModule.setText(m_resources.getString("IDS_MENU_EDITMODULE"));
			popupMenuItemEditModule.setMnemonic(m_resources.getString("IDMN_MENU_EDITMODULE").charAt(0));

			menuItemCreateModule.setText(m_resources.getString("IDS_MENU_CREATEMODULE"));
			menuItemCreateModule.setMnemonic(m_resources.getString("IDMN_MENU_CREATEMODULE").charAt(0));
			popupMenuItemCreateModule.setText(m_resources.getString("IDS_MENU_CREATEMODULE"));
			popupMenuItemCreateModule.setMnemonic(m_resources.getString("IDMN_MENU_CREATEMODULE").charAt(0));

			menuItemMergeModule.setText(m_resources.getString("IDS_MENU_MERGEMODULE"));
			menuItemMergeModule.setMnemonic(m_resources.getString("IDMN_MENU_MERGEMODULE").charAt(0));
			popupMenuItemMergeModule.setText(m_resources.getString("IDS_MENU_MERGEMODULE"));
			popupMenuItemMergeModule.setMnemonic(m_resources.getString("IDMN_MENU_MERGEMODULE").charAt(0));

			menuItemDeleteModule.setText(m_resources.getString("IDS_MENU_DELETEMODULE"));
			menuItemDeleteModule.setMnemonic(m_resources.getString("IDMN_MENU_DELETEMODULE").charAt(0));
			popupMenuItemDeleteModule.setText(m_resources.getString("IDS_MENU_DELETEMODULE"));
			popupMenuItemDeleteModule.setMnemonic(m_resources.getString("IDMN_MENU_DELETEMODULE").charAt(0));

			menuItemRenameModule.setText(m_resources.getString("IDS_MENU_RENAMEMODULE"));
			menuItemRenameModule.setMnemonic(m_resources.getString("IDMN_MENU_RENAMEMODULE").charAt(0));
			popupMenuItemRenameModule.setText(m_resources.getString("IDS_MENU_RENAMEMODULE"));
			popupMenuItemRenameModule.setMnemonic(m_resources.getString("IDMN_MENU_RENAMEMODULE").charAt(0));

			menuItemExportModule.setText(m_resources.getString("IDS_MENU_EXPORTMODULE"));
			menuItemExportModule.setMnemonic(m_resources.getString("IDMN_MENU_EXPORTMODULE").charAt(0));
			popupMenuItemExportModule.setText(m_resources.getString("IDS_MENU_EXPORTMODULE"));
			popupMenuItemExportModule.setMnemonic(m_resources.getString("IDMN_MENU_EXPORTMODULE").charAt(0));

			menuItemImportModule.setText(m_resources.getString("IDS_MENU_IMPORTMODULE"));
			menuItemImportModule.setMnemonic(m_resources.getString("IDMN_MENU_IMPORTMODULE").charAt(0));
			popupMenuItemImportModule.setText(m_resources.getString("IDS_MENU_IMPORTMODULE"));
			popupMenuItemImportModule.setMnemonic(m_resources.getString("IDMN_MENU_IMPORTMODULE").charAt(0));

			menuItemRemoveRedundancy.setText(m_resources.getString("IDS_MENU_REMOVEREDUNDANCY"));
			menuItemRemoveRedundancy.setMnemonic(m_resources.getString("IDMN_MENU_REMOVEREDUNDANCY").charAt(0));
			popupMenuItemRemoveRedundancy.setText(m_resources.getString("IDS_MENU_REMOVEREDUNDANCY"));
			popupMenuItemRemoveRedundancy.setMnemonic(m_resources.getString("IDMN_MENU_REMOVEREDUNDANCY").charAt(0));

			menuItemRefreshWorkspace.setText(m_resources.getString("IDS_MENU_REFRESHWORKSPACE"));
			menuItemRefreshWorkspace.setMnemonic(m_resources.getString("IDMN_MENU_REFRESHWORKSPACE").charAt(0));

			menuItemDeployModule.setText(m_resources.getString("IDS_MENU_DEPLOYMODULE"));
			menuItemDeployModule.setMnemonic(m_resources.getString("IDMN_MENU_DEPLOYMODULE").charAt(0));
			popupMenuItemDeployModule.setText(m_resources.getString("IDS_MENU_DEPLOYMODULE"));
			popupMenuItemDeployModule.setMnemonic(m_resources.getString("IDMN_MENU_DEPLOYMODULE").charAt(0));

			m_upperTree.setDuplicateFolderErrorDialog(FrameworkBase.getTheFramework(),
					m_resources.getString("IDS_DUPLICATE_FOLDER_NAME_ERROR"), m_resources.getString("IDS_TITLE"));
			m_lowerTree.setDuplicateFolderErrorDialog(FrameworkBase.getTheFramework(),
					m_resources.getString("IDS_DUPLICATE_FOLDER_NAME_ERROR"), m_resources.getString("IDS_TITLE"));
		}
	}


	public void dragEnter(DropTargetDragEvent event){}
	public void dragOver(DropTargetDragEvent event){}
	public void dropActionChanged(DropTargetDragEvent event){}
	public void dragExit(DropTargetEvent event){}
	
	public void drop(DropTargetDropEvent event)
	{
		final DropTargetContext targetContext =
				event.getDropTargetContext();
		boolean outcome = false;
		
		// Only copy or move drops are accepted, and a java file list flavor is searched for. If
		// none is offered, the already accepted drop is completed as failed.
		if((event.getSourceActions() & DnDConstants.ACTION_COPY_OR_MOVE) != 0)
		{
			event.acceptDrop(event.getSourceActions());
			final DataFlavor[] inFlavors = event.getCurrentDataFlavors();
			
			DataFlavor transferDataFlavor = null;
			
			for(int i = 0; i < inFlavors.length; i++)
			{
				if(DataFlavor.javaFileListFlavor.equals(inFlavors[i]))
				{
					transferDataFlavor = inFlavors[i];
					break;
				}
			}
			
			if(transferDataFlavor != null)
			{
				Transferable t = event.getTransferable();
				List fileList = null;
				File[] files = null;
				
				try
				{
					fileList = (List) t.getTransferData(transferDataFlavor);
					
					if(fileList != null)
					{
						files = new File[fileList.size()];
						
						for(int i = 0; i < fileList.size(); i++)
							files[i] = (File) fileList.get(i);
					}
				}
				catch(IOException ioe)
				{
					System.out.println("DASPanel.drop(): IOException - " + ioe.getMessage());
					targetContext.dropComplete(false);
					return;
				}
				catch(UnsupportedFlavorException ufe)
				{
					System.out.println("DASPanel.drop(): UnsupportedFlavourException - " + ufe.getMessage());
					targetContext.dropComplete(false);
					return;
				}
				
				// The location is one in the tree dropped onto, which need not be the focused one.
				TreePath dropPath = 
						(((JTree) targetContext.getComponent()).getClosestPathForLocation(
							(int) event.getLocation().getX(),
							(int) event.getLocation().getY()));
				
				DefaultMutableTreeNode node = 
						(DefaultMutableTreeNode) dropPath.getLastPathComponent();
				
				// A node that allows no children cannot hold files, so the import goes to its
				// parent.
				if(!node.getAllowsChildren())
				{
					dropPath = dropPath.getParentPath();
				}
				
				outcome = importFiles(dropPath, files);
			}
			
			targetContext.dropComplete(outcome);

			// Focus returns to the focused tree, which need not be the tree that was dropped on.
			m_focusedTree.requestFocusInWindow();
		}
		else
		{
			System.out.println("DASPanel.drop(): rejectDrop "
					+ "(wrong action: " + event.getDropAction() + ")");
			event.rejectDrop();
		}
	}

	final boolean importFiles(TreePath dropPath, File[] files)
	{
		boolean outcome = false;
		if(files != null)
		{

			// The whole batch is rejected when top-level entries plus documents already in the
			// model exceed 20000. Example: 19990 documents plus 15 files is 20005. A directory
			// counts as one entry here.
			if(files.length + m_model.countDoc() > maxNumberOfDocumentsInDAS)
			{
				JOptionPane.showMessageDialog(this, 
								   m_resources.getString("IDS_DAS_OVERFLOW_BY_IMPORT"),
								   getTitle(),
								   JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				try
				{
					// Each existing, non-hidden entry is imported separately with its own
					// feedback, and a cancel or any exception ends the loop. The result is
					// importedAny of the last entry imported, and the drop path is expanded and
					// scrolled in the focused tree.
					for(int i = 0; i < files.length; i++)
					{
						if( files[i].exists() && !files[i].isHidden())
						{
							final ArrayList notImported = new ArrayList();
							final DASModel_IGuiFeedbackImpl guiFeedback = new DASModel_IGuiFeedbackImpl();
							
							boolean importedAny = m_model.importItem(dropPath,
								files[i], false, guiFeedback, 
								isTargetImportAllowed(), notImported);

							if((!importedAny) || (notImported.size() > 0))
							{
								guiFeedback.tellCannotImport(importedAny, notImported);
							}
							
							outcome = importedAny;
						}
	                }
					
					if(m_focusedTree.isCollapsed(dropPath))
						m_focusedTree.expandPath(dropPath);
					
					m_focusedTree.scrollPathToVisible(dropPath);
				}
				catch(DASModel._CancelImportException ex)
				{
					System.out.println("DASPanel.drop(): user has cancelled the import");
					ex.printStackTrace();
				}
				catch(final ClassCastException ex)
				{
					System.out.println("DASPanel.drop(): ClassCastException - fileList doesn't contain files");
					ex.printStackTrace();
				}
				catch(final Exception ex)
				{
					System.out.println("DASPanel.drop(): exception - " + ex.getMessage());
					ex.printStackTrace();
				}
			}
		}
		
	return outcome;
	}

}
