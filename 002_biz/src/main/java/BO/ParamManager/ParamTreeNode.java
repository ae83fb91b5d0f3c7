/*
 * Groups child parameter descriptions as a folder reported as type 2, whose display name may vary
 * by condition. Like a tab, it has no values or constraints and is enabled by its own flag plus an
 * optional test node. Unlike a tab, getEditor returns null instead of throwing, and dump writes
 * all children without checking isEnabled.
 */
package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class ParamTreeNode implements IParamDescription
{
	private String  m_readableNameResourceId;
    /**
     * Holds conditional names as ConditionalResourceId entries, consulted in insertion order
     * before the fixed id; the list is created on first use.
     */
    private ArrayList m_conditionalResourceIds = null;
	private ArrayList m_parameters = new ArrayList();
    private boolean m_bEnabled;
	private boolean m_bExpanded;
    
    IParamDescription m_test = null;
	
	public ParamTreeNode( boolean bEnabled, boolean bExpanded,
                          String readableNameResourceId )
	{
        m_readableNameResourceId = readableNameResourceId;
        m_bEnabled = bEnabled;
        m_bExpanded = bExpanded;
	}

    public void setDisplayIndeterminate(boolean bIndeterminate)
	{
    }

    public boolean isDisplayIndeterminate()
	{
        return false;
    }

    public void addParamChangedListener(
		ParamManager._IParamChangedListener listener )
	{
	}

    public void removeParamChangedListener(
		ParamManager._IParamChangedListener listener )
	{
	}

	public String getInternalName()
	{
		return null;
	}

	public String getReadableNameResourceId()
	{
        // The first entry whose toString is non-null wins. If none is, the fixed id is used, and a
        // null fixed id falls back to getInternalName, which here also returns null.
        if( m_conditionalResourceIds != null )
		{
            for( Iterator iter = m_conditionalResourceIds.iterator();
                 iter.hasNext(); )
            {
                String id = iter.next().toString();
                if( id != null )
                    return id;
            }
		}

        if( m_readableNameResourceId == null )
            return getInternalName();

		return m_readableNameResourceId;
	}

    public void setReadableNameResourceId(String id, IParamComparator comparator)
    {
        // A null comparator sets the unconditional name and replaces any earlier one. A non-null
        // comparator appends a conditional entry, and earlier entries keep priority over later
        // ones.
        if( comparator == null )
            m_readableNameResourceId = id;
        else
        {
            if( m_conditionalResourceIds == null )
                m_conditionalResourceIds =  new ArrayList();
            m_conditionalResourceIds.add( new ConditionalResourceId(comparator, id));
        }
    }

	public void setCurrentValues( String[] internalNames, boolean detectChange ) throws ParamException
	{
		throw new ParamException("invalid function call: ParamTreeNode.setCurrentValue()");
	}
	
	public void checkConstraints()
	throws ParamException
	{
		throw new ParamException("invalid function call: ParamTreeNode.checkConstraints()");
	}

    public void setConstraints( IParamConstraint[] constraints )
    throws ParamException
    {
        throw new ParamException("invalid function call: ParamTreeNode cannot have constraints");
    }

    public void addConstraint( IParamConstraint constraint ) throws ParamException
    {
        throw new ParamException("invalid function call: ParamTreeNode cannot have constraints");
    }

    public IParamConstraint[] getConstraints() throws ParamException
    {
        throw new ParamException("invalid function call: ParamTreeNode cannot have constraints");
    }
    
    public void executeConditionalConstraints() throws ParamException
    {
        throw new ParamException("invalid function call: ParamTreeNode cannot have constraints");
    }
    
    public void setTest( IParamDescription test )
    {
        m_test = test;
    }

	public ParamValue[] getDefaultValues()
	{
		return null;
	}

	public int[] getDefaultValueIndices()
	{
		return null;
	}

	public ParamValue[] getCurrentValues()
	{
		return null;
	}

	public int[] getCurrentValueIndices()
	{
		return null;
	}

    public ParamValue[] getPossibleValues()
	{
		return null;
	}

	public boolean isVisible()
	{
        return true;
	}

    public boolean isEnabled()
    {
        try
        {
            // Follows the same rule as ParamTab: it needs the flag and either a missing or a
            // matching test. If isMatch throws, the message is printed and the folder is treated
            // as disabled.
            if( m_bEnabled && (m_test == null ||
                 m_test != null && m_test.isMatch()))
                return true;
        }
        catch( ParamException e )
        {
            System.out.println("caught a ParamException: " + e.getMessage() );
        }

        return false;
    }

	public boolean isExpanded()
	{
		return m_bExpanded;
	}

	public boolean isMatch()
	throws ParamException
	{
		throw new ParamException("invalid function call: ParamTreeNode.isMatch()");
	}

	public void addSubParam( IParamDescription param )
	{
		m_parameters.add(param);
	}

	public Iterator getSubParameters()
	{
		return m_parameters.iterator();
	}

	public int getType()
	{
		return 2;
	}

    public int getSubType()
    {
        return 0;
    }
    
    public IParamEditor getEditor()
    throws ParamException
    {
        return null;
    }
    
	public String toString()
	{
        // Shows only the fixed resource id and ignores the conditional ids. It returns
        // "Folder-Element" when that id is null or empty.
        if( m_readableNameResourceId == null
            || m_readableNameResourceId.length() == 0 )
			return "Folder-Element";
		else
			return m_readableNameResourceId;
	}

    public void dump(FileWriter file)
    throws IOException
    {
        // Children are dumped whether or not this folder is enabled; any filtering is left to each
        // child's own dump.
        for (Iterator iter = getSubParameters();iter.hasNext();)
        {
            ((IParamDescription)iter.next()).dump(file);
        }
    }
    
}
