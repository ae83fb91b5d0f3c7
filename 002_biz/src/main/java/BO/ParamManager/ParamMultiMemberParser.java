/*
 * Builds a one-level tree with a root and one child per possible value in array order, so a
 * child's index equals the value's position. Default selections come from a ';'-separated string
 * whose parts are matched to child names ignoring case and kept as tree paths.
 * getDefaultSelectionIndices turns those paths back into positions, and getCurrentSelection turns
 * positions into paths.
 */
package BO.ParamManager;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class ParamMultiMemberParser implements IParamMultiMemberParser
{

    private ParamValue  m_possibleValues[];
    private TreePath[]  m_defaultSelection;
    
    public ParamValue[] getPossibleValues(String displayLanguage)
    {
        return m_possibleValues;
    }

	/**
	 * A tree node wrapping a ParamValue; both name methods return the internal name and ignore the
	 * language argument.
	 */
	public class _MultiMemberNode extends DefaultMutableTreeNode implements  
		IParamMultiMemberParser._Item
	{
	    private ParamValue	m_pval;

	    public _MultiMemberNode(ParamValue pval)
	    {
	        super(pval, true);
	        
	        m_pval = pval;
	    }
	    
	    
	    public String   getReadableName(String language)
	    {
		    return m_pval.getInternalName();
	    }
	    		    
	    public String   getInternalName()
	    {
	        return m_pval.getInternalName();
	    }
	}
	     
    private _MultiMemberNode m_root = null;

	private int m_tagsUsed;
	

    public ParamMultiMemberParser(ParamValue possVal[],
                                  String defValues) throws ParamException
    {
    	m_possibleValues = possVal;
        // The tree must exist before parseDefValues, which searches its children.
        putToTree();
        
        m_defaultSelection = parseDefValues(defValues);
    }

	public DefaultMutableTreeNode getRoot()
    {
		return m_root;
    }

	// splits the ';'-separated default values and maps them to tree paths
	private TreePath[] parseDefValues(String defVals)
    {
		ArrayList	al	= new ArrayList();
		// An empty string yields no parts and so an empty selection.
		String	dv	= new String(defVals);
		
		if (dv.length() > 0)
		{
			// Splits at each ';': for "a;b;" the parts are "a", "b" and "", and the last part is
			// added after the loop.
			for (int idx = dv.indexOf(';'); idx != -1; idx = dv.indexOf(';'))
			{
				String	def	= dv.substring(0, idx);
				al.add(def);
				dv = dv.substring(idx+1, dv.length());
			}
			al.add(dv);
		}

		// One slot per part; a part that matches no child leaves its slot null, and the first
		// matching child wins.
		TreePath[]	arr	= new TreePath[al.size()];
		for (int i = 0; i < al.size(); i++)
		{
			for (int j = 0; j < m_root.getChildCount(); j++)
			{
				_MultiMemberNode	node	= (_MultiMemberNode)m_root.getChildAt(j);
				if (node.getInternalName().compareToIgnoreCase((String)al.get(i)) == 0)
				{
					arr[i] = new TreePath(node.getPath());
					break;
				}
			}
		}
		
		return arr;
    }
	
	public TreePath[] getDefaultSelection()
	{
		return m_defaultSelection;
	}
	
	
	/**
	 * Matches each path's node name exactly against the possible values, skipping null paths, then
	 * trims the array; for example, paths for "b" and an unmatched part over values {a, b} give
	 * {1}.
	 */
	public int[] getDefaultSelectionIndices() 
	{
	    int[] indices = new int[m_defaultSelection.length];
	    int iIndex = 0;
	    
	    for (int i = 0; i < m_defaultSelection.length; i++)
        {
            TreePath path = m_defaultSelection[i];
            if (path == null)
                continue;
            _MultiMemberNode node = (_MultiMemberNode)path.getLastPathComponent();
            String name = node.getInternalName();
            
            for (int j = 0; j < m_possibleValues.length; j++) {
                String vName = m_possibleValues[j].getInternalName();
                if (name.compareTo(vName) == 0) {
                    indices[iIndex++] = j;
                    break;
                }
            }
        }
	    
	    if (iIndex < indices.length)
	    {
	        int[] trimmed = new int[iIndex];
	        System.arraycopy(indices, 0, trimmed, 0, iIndex);
	        indices = trimmed;
	    }
	    
	    return indices;
	}


    /**
     * @param indices indices of the selected children of the root node
     * @return the tree paths of the selected nodes
     */
    public TreePath[] getCurrentSelection(int indices[])
    {
        // Each index is used as a child position of the root, which lines up with value positions
        // because putToTree adds children in array order.
        TreePath[] paths = new TreePath[indices.length];
        int iPath = 0;
        
        
        for (int i = 0; i < indices.length; i++)
        {
            _MultiMemberNode node = (_MultiMemberNode)m_root.getChildAt(indices[i]);
            paths[iPath++] = new TreePath(node.getPath());
        }
        
        return paths;
    }
	
	private void putToTree() throws ParamException
	{
		// The root wraps a placeholder value and is not one of the possible values.
		m_root = new _MultiMemberNode(new ParamValue("Root", "Root", ""));

		for (int i = 0; i < m_possibleValues.length; i++)
		{
			m_root.add(new _MultiMemberNode(m_possibleValues[i]));
		}
	}
}
