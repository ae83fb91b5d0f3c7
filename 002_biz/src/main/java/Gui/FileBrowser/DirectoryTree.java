/*
 * Shows the file system's directories as a Swing tree whose top level holds the file system roots,
 * and lets the user drag the selected directory out as a one-element TransferList. A node's
 * subdirectories are read from disk only when the node is about to expand. After refresh, each
 * node's user object is one path segment and the hidden top node is labelled "(Root)". Full paths
 * are rebuilt by joining the segment names from the top down with the platform separator and then
 * removing that "(Root)" prefix. setDirectory walks a path string downward, expanding and
 * selecting each level it matches, and refresh rebuilds the model while restoring the earlier
 * selection by name.
 */
package Gui.FileBrowser;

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
import java.util.NoSuchElementException;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

/**
 * Control(Tree) for directory selection.
 * @see FileBrowser
 */
public class DirectoryTree extends javax.swing.JTree implements DragGestureListener, DragSourceListener
{
    /**
     * Default constructor.
     */
    public DirectoryTree ()
    {
        // The first model comes from JTree's array constructor over the roots; refresh replaces it
        // with one whose top node is "(Root)".
        super (java.io.File.listRoots ());
    
        addTreeWillExpandListener (new TreeWillExpandListener ()
        {
            public void treeWillCollapse (TreeExpansionEvent evt)
            {
            }
            
            public void treeWillExpand (TreeExpansionEvent evt)
            {
                DefaultMutableTreeNode thisNode = (DefaultMutableTreeNode)evt.getPath ().getLastPathComponent ();
                
                // Runs on every expansion, so a directory's children are re-read each time it
                // opens.
                loadChildren (thisNode);
            }
        });

        
        // One selected node keeps getPathFromSelection and the drag payload down to a single
        // directory.
        getSelectionModel ().setSelectionMode (DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);

        // This tree is both the gesture's component and its listener, so drags reach
        // dragGestureRecognized.
        m_dragSource.createDefaultDragGestureRecognizer (this,DnDConstants.ACTION_COPY_OR_MOVE,this);
    }

    /**
     * Reavaluates the default root directories.
     */

    public void refresh ()
    {
        // Taken before setModel discards the old nodes; the loop below matches it by name against
        // the new nodes.
        TreePath selection = getSelectionPath (); 

        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode ("(Root)");
        
        // This is done only once unlike children.
        File[] files = java.io.File.listRoots ();
        
        
        String[] names = files == null ? null : new String[files.length];
        
        if (files == null || files.length == 0)
            System.out.println ("no root directories found"); 
        else
        {
            for (int i = 0; i < files.length; i++)
            {
                names[i] = files[i].getPath ();
            }

            // Creates one child per root path, such as "C:\" or "/".
            JTree.DynamicUtilTreeNode.createChildren (rootNode,names);

            DefaultMutableTreeNode node;  // iterator
            
            // files.length is above zero here, so there is a first child and getFirstChild does
            // not throw.
            node = (DefaultMutableTreeNode)rootNode.getFirstChild ();
            while (node != null)
            {
                // createChildren marks plain string nodes as not allowing children, so this is
                // needed for roots to show an expand handle.
                node.setAllowsChildren (true);
                node = node.getNextSibling ();
            }
            
            setModel (new DefaultTreeModel (rootNode));

            DefaultMutableTreeNode current = rootNode;
            int i = 1;  // Node 0 is the non-displayed root

            // Descends the old path one level per pass, searching the children of the node matched
            // on the last pass. For (Root), C:\, Users, pass 1 matches C:\ and expands it, which
            // loads its children, and pass 2 then finds Users. If nothing matches, current ends as
            // null and the loop stops.
            while (selection != null && i < selection.getPathCount () && current != null && current.getChildCount () > 0)
            {
                node = (DefaultMutableTreeNode)selection.getPathComponent (i);

                String name = (String)node.getUserObject ();

                current = (DefaultMutableTreeNode)current.getFirstChild ();
              
                while (current != null)
                {
                    if (name.compareToIgnoreCase ((String)current.getUserObject ()) == 0)
                    {
                        TreePath path = new TreePath (((DefaultTreeModel)getModel ()).getPathToRoot (current));
                        
                        // Only levels with a deeper level after them are expanded; the last
                        // matched level is just selected.
                        if (i + 1 < selection.getPathCount ())
                            setExpandedState (path,true);
                        
                        setSelectionPath (path);
                    
                        break;
                    }
                    else
                        current = current.getNextSibling ();
                }
                i++;
            }
        }
    }
    
    /**
     * Load the child elements of node.
     * @param node DefaultMutableTreeNode whose children we are interested in.
     */
    
    final void loadChildren (DefaultMutableTreeNode node)
    {
        String fileName = getFullPathFromNode (node);
        
        File base = new File (fileName);
        
        // Only directories are interesting to us
        java.io.File[] files = base.listFiles (new FilenameFilter ()
        {
            public boolean accept (File dir, String name)
            {
                // Rebuilds the entry's path to test it, keeping only directories that are not
                // hidden.
                File file = new File (""+dir+System.getProperty ("file.separator")+name);
               
                return file.isDirectory () && !file.isHidden ();
            }
        });
        
        // listFiles gives null when base cannot be listed; the node's children are then left as
        // they were.
        if (files != null)
        {
            String[] names = new String[files.length];
            for (int i = 0; i < files.length; i++)
            {
                names[i] = files[i].getName ();
                if ( names[i].lastIndexOf ( System.getProperty ("file.separator")) != -1 )
                  names[i] = names[i].substring ( 0, 
                    names[i].lastIndexOf ( System.getProperty ("file.separator")));
               
            }
            node.setAllowsChildren (true);

            // Clearing first stops repeated expansions from adding the same children twice.
            node.removeAllChildren ();
            JTree.DynamicUtilTreeNode.createChildren (node,names);

            // getFirstChild throws NoSuchElementException when no subdirectory was found, and the
            // catch absorbs it.
            try
            {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getFirstChild ();

                while ( child != null )
                {
                    // Every subdirectory gets an expand handle before anyone knows whether it has
                    // children of its own.
                    child.setAllowsChildren (true);
                    child = child.getNextSibling ();
                }
            }
            catch (NoSuchElementException ignore)
            {
                // node has no children
            }
            ((DefaultTreeModel)getModel ()).nodeStructureChanged (node);
        }
    }
    
    private DragSource m_dragSource = new DragSource ();

    /**
     * Drag functionality has been initiated.
     * @param dge
     */

    public void dragGestureRecognized (DragGestureEvent dge)
    {
        // The drag carries one entry, the selected path with a trailing separator, or "" if
        // nothing is selected.
        String[] files = new String[]{
            getPathFromSelection ()
        };
        
        TransferList transfer = new TransferList (files);
        
        // Let draggers know that this source is selecting a directory from which to get files
        m_dragSource.startDrag (dge,DragSource.DefaultCopyDrop,transfer,this);
    }

    
    /**
     * Auxillary drag functionality.
     * @param event
     */
    public void dragEnter (DragSourceDragEvent event) {}
    /**
     * These DragSourceListener callbacks do nothing, so the drag gets no feedback from this
     * source.
     */
    public void dragOver (DragSourceDragEvent event) {}
    public void dropActionChanged (DragSourceDragEvent event) {}
    public void dragDropEnd (DragSourceDropEvent event) {}
    public void dragExit (DragSourceEvent event) {}
    
    
    /**
     * Initialize the directory tree with the input path.
     * @param directory String containing valid directory.
     */
    
    public void setDirectory (String directory)
    {
        // The search starts at the model's top node and moves down one matching child for each
        // path segment.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)getModel ().getRoot ();
        
        // strip any trailing separator - it WILL cause a lookup error
        String dir = new String (directory);
        
        // For example, "C:\data\" becomes "C:\data", so the last token is "data" and not an empty
        // string that no node would match.
        if (dir.endsWith (System.getProperty ("file.separator")))
        {
            StringBuffer buf = new StringBuffer (dir);
            buf.setLength (dir.length () - 1);
            dir = buf.toString ();
        }

        // Process the path one node at a time.
        int start = 0;
        int end = dir.indexOf (System.getProperty ("file.separator"));
        
        boolean bContinue = true;
        boolean bRootLevel = true;
        
        while (bContinue)
        {
            String token;
            
            if (end != -1)
                token = dir.substring (start,end);
            else
            {
                token = dir.substring (start);
                bContinue = false;
            }
            
            // Only the first segment names a root, and root nodes end in the separator. "C:\data"
            // gives the token "C:", which becomes "C:\", and "/home" gives the empty token "",
            // which becomes "/".
            if (bRootLevel)
            {
                bRootLevel = false;
                
                // This means we have a Windows Drive letter form of path i.e c:\\ rather than
                // "(Root)\\c:\\ of the node.
                if (token != null && token.length () == 2 && token.charAt (1) == ':')
                    token += System.getProperty ("file.separator");
                // An absolute Unix path begins with its root "/", the name of the root node.
                else if (token != null && token.length () == 0)
                    token = System.getProperty ("file.separator");
            }
            
            DefaultMutableTreeNode node = 
                (root.getChildCount () > 0) ? (DefaultMutableTreeNode)root.getFirstChild () : null;
                    
            // Names are compared ignoring case. If no child matches, root stays the same and the
            // next segment is searched among the same children.
            while (node != null)
            {
                String name = (String)node.getUserObject ();

                if (token.compareToIgnoreCase (name) == 0)
                {
                    TreePath path = new TreePath (((DefaultTreeModel)getModel ()).getPathToRoot (node));

                    // Expanding fires the will-expand listener, which loads this node's
                    // subdirectories so the next segment has nodes to match.
                    setExpandedState (path,true);
              
                    setSelectionPath (path);
                    
                    root = node;
                    break;
                }
                else
                    node = node.getNextSibling ();
            }
            
            // Moves past the separator just used; once end is -1 the loop is already ending and
            // these values are not read again.
            start = end + 1;
            end = dir.indexOf (System.getProperty ("file.separator"), start);
        }
    }
    
    
    /**
     * Exposes the protected fireValueChanged to other classes.
     * @param e
     */
    public void fireSelectionChanged (TreeSelectionEvent e)
    {
        fireValueChanged (e);
    }
    
    
    /**
     * Returns the currently selected directory.
     * @return String (non-localized) containing the currently selected directory name.
     */
    
    public String getDirectory ()
    {
        String path = getPathFromSelection ();
        
        // Gives an empty string when there is no selection.
        if (path != null && path.compareTo ("") != 0)
        {
            // Drops the separator that getPathFromSelection adds at the end, so "C:\data\" becomes
            // "C:\data" and a bare root "C:\" becomes "C:".
            if (path.endsWith (System.getProperty ("file.separator")))
               path = path.substring (0,path.length () - 1);
            return path;
        }
        else
            return "";
    }

    
    /**
     * Gets the full path from the referenced node.
     * @param node the referenced node
     */
    
    private String getFullPathFromNode (DefaultMutableTreeNode node)
    {
        String name = (String)node.getUserObject ();
      
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode)node.getParent ();
        
        while (parent != null)
        {
            String parentName = (String)parent.getUserObject ();
            // Adds each ancestor's name in front, with a separator, up to the top node.
            name = ""+parentName+System.getProperty ("file.separator")+name;
            
            parent = (DefaultMutableTreeNode)parent.getParent ();
        }
        
       
        // 7 is the length of "(Root)" plus a one-character separator.
        if (name.startsWith ("(Root)"+System.getProperty ("file.separator")))
            name = name.substring (7);
        
        // This means we have a Windows Drive letter form of path i.e c:\\ rather than
        // "(Root)\\c:\\ of the node.
        if (name.length () == 2 && name.charAt (1) == ':')
            name += System.getProperty ("file.separator");
        
        return name;
    }
    
    
    /**
     * Returns the path from the current selection.
     * @return String (non-localized) containing path.
     */

    public String getPathFromSelection ()
    {
        TreePath selection = getSelectionPath ();
        String path = new String ("");
        
        if (selection == null)
            return new String ("");
        
        
        Object[] nodes = selection.getPath ();

        // This may contain "(Root)" as an element which should also be truncated
        for (int i = 0; i < nodes.length; i++)
        {
          String name = (String)((DefaultMutableTreeNode)nodes[i]).getUserObject ();
          
          path += name;
          
          // A name that already ends in the separator gets no second one. (Root), C:\, data builds
          // "(Root)\C:\data\", which the strip below turns into "C:\data\".
          if (!path.endsWith (System.getProperty ("file.separator")))
              path += System.getProperty ("file.separator");
          
        }
        
        // Removes the same 7-character "(Root)" prefix; a path built from the constructor's first
        // model does not have it.
        if (path.startsWith ("(Root)"+System.getProperty ("file.separator")))
            path = path.substring (7);

        return path;

    }
}
