/*
 * Lists the regular, non-hidden files of one directory whose names match a glob-style filter, and
 * lets them be dragged out as files. The owning FileBrowser sets the directory and the filter,
 * then calls refresh. refresh turns the filter into a gnu.regexp pattern, can resolve a wildcard
 * sub-directory, and replaces the list model. Dragging the selected names builds full paths from
 * the directory that refresh actually listed and hands them to TransferList.
 */
package Gui.FileBrowser;

import BO.HelperObjects.FileFormatIdentifier;

import gnu.regexp.RE;
import gnu.regexp.REException;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;

public class FileList extends JList implements DragGestureListener,
DragSourceListener
{

/*****************************************************************************/
// local data structures

	private String m_filter;
	/**
	 * Set by the owner from the tree selection; while it is null, refresh returns at once.
	 */
	private String m_cwd;
	// directory whose files are currently shown in the list
	private String m_listDir;

	private FileBrowser m_owner;
	private DragSource m_dragSource;
	
	public FileList(FileBrowser owner)
	{
		m_filter = new String("*");
		// The recognizer sends move gestures on this list to dragGestureRecognized.
		m_dragSource = new DragSource();
		m_owner = owner;
		m_dragSource.createDefaultDragGestureRecognizer(this,
		DnDConstants.ACTION_MOVE, this);
	}
	public void setFilter(String filter)
	{
		m_filter = filter;
	}
	public void setDirectory(String cwd)
	{
		m_cwd = cwd;
	}
	public void refresh()
	{
		if(m_cwd == null)
			return;
		try {
	// convert the filter expression to something the RE class can read
			StringBuffer filter = new StringBuffer(m_filter);
			StringBuffer path = new StringBuffer(m_cwd);
			int IndexBackslash = -1; 
	// serch in the string some things that shall be replaced
			for (int i = 0; i < filter.length(); i++)
			if (filter.charAt(i) == '.')
				filter.insert(i++, '\\');
			else
			if (filter.charAt(i) == '*')
				filter.insert(i++, '.');
			else
			if (filter.charAt(i) == '?')
			{
				filter.replace(i, i + 1, ".");
				i++;
			}
			else
			if ("[](){}+^$|".indexOf(filter.charAt(i)) != -1)
				filter.insert(i++, '\\');
			else
			if (filter.substring(i).startsWith(System.getProperty("file.separator")))
				IndexBackslash=i;
			
	// if Path contains wild cards (e.g.: *.gi)
			if (IndexBackslash!=-1)
			{
	// we must make a search for the exact path.
				final RE pathexp = new RE(new String(filter.substring(0, IndexBackslash)));
				// Collects the names in the current directory that match the directory pattern,
				// "s.*" in the example.
				File parentdir = new File(path.toString());
				String matches[] = parentdir.list(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						if (pathexp.isMatch(name))
							return true;
						return false;
					}
				});
				// Removes the directory pattern and its separator, leaving ".*\.txt" in the
				// example.
				filter.replace(0, IndexBackslash+1, "");
				// When no entry matches, a localized warning is shown and the list keeps its
				// previous contents.
				if (matches.length<1) // nothig from path found -> error dialog
				{
					JOptionPane.showMessageDialog(this, m_owner.getResources().getString("IDS_WRONGFILTER"),
					m_owner.getResources().getString("IDS_TITLE"), JOptionPane.WARNING_MESSAGE);
					return;
				}
				else
				{
	// path is found -> continue file search
	// TODO: only the FIRST pathname is used. others will not be seen
					path.append(System.getProperty("file.separator")+System.getProperty("file.separator"));
					path.append(matches[0]);
				}
			}
			// The file pattern is matched without regard to case.
			final RE regexp = new RE(filter, RE.REG_ICASE);
			File dir = new File(path.toString());
			DefaultListModel listData = new DefaultListModel();
			File files[] = dir.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					if (regexp.isMatch(name))
						return true;
					return false;
				}
			});
			for (int i = 0; files != null && i < files.length; i++)
			{
				// Target-format files appear only when the owner allows target import.
				if (files[i].isFile() && !files[i].isHidden())
				{
				if (m_owner.isTargetImportAllowed() ||
					!FileFormatIdentifier.isTargetFile(files[i]))
					listData.addElement(files[i].getName());
				}
			}
			setModel(listData);
			// Records the directory actually listed, which may include the resolved sub-directory,
			// so drag paths point at the right place.
			m_listDir = path.toString();
			doLayout();
		}
		catch (REException e)
		{
			// An invalid pattern is only printed, and the list keeps its previous contents.
			System.out.println("##### caught an exception: " + e);
		}
	}
	// from DragGestureListener
	public void dragGestureRecognized(DragGestureEvent event)
	{
		// Each selected name is joined to m_listDir, so the drop target receives full paths.
		Object[] selected = getSelectedValues();
		if (selected == null)
			return;
		String[] filenames = new String[selected.length];
		for (int i = 0; i < selected.length; i++)
			filenames[i] = new File(m_listDir, (String) selected[i]).getPath();
		if (filenames == null)
			return;
		TransferList transfer = new TransferList(filenames);
		// Starts a move drag with the default move cursor; this list is the source listener but
		// ignores every callback.
		m_dragSource.startDrag(event, DragSource.DefaultMoveDrop, transfer, this);
	}
	// from DragSourceListener
	public void dragDropEnd(DragSourceDropEvent event) {}
	public void dragEnter(DragSourceDragEvent evt) {}
	public void dragExit(DragSourceEvent evt) {}
	public void dragOver(DragSourceDragEvent evt) {}
	public void dropActionChanged(DragSourceDragEvent evt) {}
}
