/*
 * A multi-selection parameter whose possible values are also arranged as a tree. A parser supplies
 * the tree, the default selections, and the mapping from positions to tree paths. The constructor
 * builds a ParamMultiMemberParser from the values and a default string, and the current selection
 * starts equal to the defaults. reload swaps in another parser, re-derives the possible and
 * default values, and tries to keep the previous selection by internal name.
 */
package BO.ParamManager;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class ParamMultiMember extends ParamImpl
{	
	IParamMultiMemberParser m_parser = null;
	
	
	/**
	 * 
	 * @param bEnabled
	 * @param bExpanded
	 * @param internalName
	 * @param _resourceId an expanded resource identifier
	 * @param defValues
	 * @param possibleValues
	 * @param editor
	 */
	public ParamMultiMember ( boolean bEnabled,
									  boolean bExpanded,
									  String internalName,
									  String _resourceId,
									  String defValues,
									  ParamValue[] possibleValues,
									  IParamEditor editor)
	{
		super (bEnabled, bExpanded, internalName, editor);
		m_readableNameResourceId = _resourceId;
		m_possibleValues = possibleValues;

		// Parser failures are printed, leaving the parameter without a parser and without default
		// or current values.
		try
		{
			if (possibleValues != null && possibleValues.length > 0)
			{
				m_parser = new ParamMultiMemberParser (possibleValues, defValues);
				m_defaultValues = m_parser.getDefaultSelectionIndices();
				// The current and default fields share one array object.
				m_currentValues	= m_defaultValues;
			}
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * reloads the parser and updates default/current values; fires a
	 * paramChanged event if the current values changed
	 * 
	 * @param parser
	 * @throws ParamException
	 */
	public void reload(IParamMultiMemberParser parser, String displayLanguage) 
		throws ParamException
	{
		// Read before the parser and possible values are replaced, because getCurrentValues
		// resolves positions against the old values; with a null parser, the defaults and the
		// selection both end up null.
		ParamValue[] currentValues = (parser != null ? getCurrentValues() : null);
		
		m_parser = parser;
		ParamValue possibleValues[] = (parser != null ? parser.getPossibleValues(displayLanguage) : null);
		m_possibleValues = possibleValues;

		// update default values
		int[] defaultValues = (m_parser != null ? m_parser.getDefaultSelectionIndices() : null);
		setDefaultValues(defaultValues);
		
		// try to set the old values
		if (currentValues == null)
		{
			m_currentValues = defaultValues;
		}
		else
		{
			String[] internalValues = new String[currentValues.length];
			for (int i = 0; i < internalValues.length; i++)
			{
				internalValues[i] = currentValues[i].getInternalName();
			}
			// Names missing from the new values are dropped; since the old positions are still
			// stored during the comparison, listeners hear of any difference.
			setCurrentValues(internalValues, true);
		}
	}
	
	
    public DefaultMutableTreeNode getRoot()
    {
        return (m_parser == null ? null : m_parser.getRoot());
    }
    
    
    public TreePath[] getDefaultSelection()
    {
        return (m_parser == null ? null : m_parser.getDefaultSelection());
    }

    
    public TreePath[] getCurrentSelection()
    {
        // The stored positions are passed as child indices of the parser's root.
        return (m_parser == null ? null : m_parser.getCurrentSelection(m_currentValues));
    }
        

    public int getSubType()
    {
        return 4;
    }
}
