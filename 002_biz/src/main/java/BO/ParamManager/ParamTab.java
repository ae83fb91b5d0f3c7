/*
 * Groups child parameter descriptions into a tab-level container reported as type 1. It has no
 * value, name or editor of its own: the value getters return null, and the value, constraint and
 * editor calls throw ParamException. Whether it is enabled depends on its own flag and on an
 * optional test node set through setTest. dump writes its children only while it is enabled.
 */
package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class ParamTab implements IParamDescription
{
	/**
	 * Holds the children in insertion order; addParam and addSubParam both append here, duplicates
	 * included.
	 */
	ArrayList     m_parameters = new ArrayList();
    boolean       m_bEnabled;
	boolean       m_bExpanded;
    
    /**
     * Optional condition; when it is set, the tab is enabled only while this description's isMatch
     * returns true.
     */
    IParamDescription m_test = null;
	
	public ParamTab( boolean bEnabled, boolean bExpanded )
	{
        m_bEnabled = bEnabled;
        m_bExpanded = bExpanded;
	}

	public void addParam(IParamDescription param)
	{
		m_parameters.add(param);
	}

    /**
     * Display state, listeners and readable-name ids are no-ops here, so a tab never fires change
     * events.
     */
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
		return null;
	}

    public void setReadableNameResourceId(String id, IParamComparator comp)
    {}
    
	public void setCurrentValues( String[] internalNames, boolean detectChange ) throws ParamException
	{
		throw new ParamException("invalid function call: ParamTab.setCurrentValues()");
	}
	
	public void checkConstraints()
	throws ParamException
	{
		throw new ParamException("invalid function call: ParamTab.checkConstraints()");
	}

    public void setConstraints( IParamConstraint[] constraints )
    throws ParamException
    {
        throw new ParamException("invalid function call: ParamTab cannot have constraints");
    }
    
    public void addConstraint( IParamConstraint constraint ) throws ParamException
    {
        throw new ParamException("invalid function call: ParamTab cannot have constraints");
    }
    
    public IParamConstraint[] getConstraints() throws ParamException
    {
        throw new ParamException("invalid function call: ParamTab cannot have constraints");
    }
    
    public void executeConditionalConstraints() throws ParamException
    {
        throw new ParamException("invalid function call: ParamTab cannot have constraints");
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
            // Being enabled needs both the constructor flag and either no test or a matching test.
            // If isMatch throws, as it does when a ParamTab or ParamTreeNode is used as the test,
            // the message is printed and the tab counts as disabled.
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
		throw new ParamException("invalid function call: ParamTab.isMatch()");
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
		return 1;
	}

    public int getSubType()
    {
        return 0;
    }
    
    public IParamEditor getEditor()
    throws ParamException
    {
        throw new ParamException("invalid function call: ParamTab does not provide an editor");
    }
	
	public String toString()
	{
		return "Tab-Element";
	}

    public void dump(FileWriter file)
    throws IOException
    {
        // A disabled tab skips its whole subtree, so none of its children are written even if they
        // are enabled themselves.
        if( !isEnabled() )
            return;
        for (Iterator iter = getSubParameters();iter.hasNext();)
        {
            ((IParamDescription)iter.next()).dump(file);
        }
    }
    
}
