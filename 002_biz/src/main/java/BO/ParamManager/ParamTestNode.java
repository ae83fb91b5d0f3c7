/*
 * Represents a condition in the parameter tree, where an IParamComparator decides whether it
 * matches. Each child added with addSubParam gets this node as its test, so that child reports
 * enabled only while the comparator evaluates true. The node also holds constraints that
 * executeConditionalConstraints runs when the condition does not match; ParamNumber and ParamText
 * call that method on each entry of their conditional-constraint lists. The node is never visible,
 * has no values or editor, and reports type 3.
 */
package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class ParamTestNode implements IParamDescription
{
	/**
	 * Created by the first addSubParam call; it stays null for a node with no children.
	 */
	ArrayList m_parameters = null;
    IParamComparator m_comparator = null;
    IParamDescription m_test = null;
    IParamConstraint[] m_constraints = null;
	
	public ParamTestNode( IParamComparator comparator )
	{
        m_comparator = comparator;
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
		return null;
	}

    public void setReadableNameResourceId(String id, IParamComparator comp)
    {}
    
	public void setCurrentValues( String[] internalNames, boolean detectChange ) throws ParamException
	{
		throw new ParamException("invalid function call: ParamTestNode.setCurrentValue()");
	}
	
	public void checkConstraints()
	throws ParamException
	{
		throw new ParamException("invalid function call: ParamTestNode.checkConstraints()");
	}

    public void setConstraints( IParamConstraint[] constraints)
    throws ParamException
    {
        // Replaces the whole array, including with null; no copy is made.
        m_constraints = constraints;
    }

    public void addConstraint( IParamConstraint constraint )
    {
        // Grows the array by one on each call and copies the existing entries, so insertion order
        // is kept and duplicates are allowed.
        if( m_constraints == null)
        {
            m_constraints = new IParamConstraint[1];
            m_constraints[0] = constraint;
        }
        else
        {
            IParamConstraint[] constraints = m_constraints;
            m_constraints = new IParamConstraint[constraints.length+1];
            System.arraycopy(constraints, 0, m_constraints, 0, constraints.length);
            m_constraints[constraints.length] = constraint;
        }
    }

    public IParamConstraint[] getConstraints()
    {
        return m_constraints;
    }
    
    public void executeConditionalConstraints() throws ParamException
    {
        // Constraints apply only when the comparator does not match; a matching condition returns
        // without running any of them. Each constraint receives null instead of a value name.
        if( isMatch() )
            return;
        
        if( m_constraints != null )
        {
            for( int i = 0; i < m_constraints.length; i++ )
            {
                m_constraints[i].executeConstraint(null);
            }
        }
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

	/**
	 * Hidden from display; its children are reached through getSubParameters.
	 */
	public boolean isVisible()
	{
        return false;
	}

    public boolean isEnabled()
    {
        try
        {
            // Unlike tabs and folders, this node has no enabled flag of its own. Only an outer
            // test, set when this node is itself a child of another test node, can disable it,
            // which lets conditions nest.
            if( m_test == null || 
                m_test != null && m_test.isMatch())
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
		return true;
	}

	public boolean isMatch()
	throws ParamException
	{
		// Delegates directly to the comparator supplied to the constructor.
		return m_comparator.evaluate();
	}
	
	public void addSubParam( IParamDescription param ) throws ParamException
	{
        // Links the child back to this node before storing it, so the child's isEnabled follows
        // this condition.
        param.setTest(this);
        if( m_parameters == null )
			m_parameters = new ArrayList();
		m_parameters.add(param);
	}
	
	public Iterator getSubParameters()
	{
		return m_parameters.iterator();
	}

	public int getType()
	{
		return 3;
	}

    public int getSubType()
    {
        return 0;
    }
    
    public IParamEditor getEditor()
    throws ParamException
    {
        throw new ParamException("invalid function call: ParamTestNode does not provide an editor");
    }
	
	public String toString()
	{
        // Produces, for example, "Test-Element: <comparator> <constraint> <constraint>  nSubparam
        // = 2".
        StringBuffer ret = new StringBuffer("Test-Element: ");
        ret.append(m_comparator == null ? "" : m_comparator.toString());
        ret.append(" ");
        for( int i =0; m_constraints != null && i < m_constraints.length; i++ )
        {
            ret.append(m_constraints[i].toString());
            ret.append(" ");
        }
        ret.append(" nSubparam = ");
        ret.append(m_parameters == null ? "0" : Integer.toString(m_parameters.size()));
        return ret.toString();
	}

    public void dump(FileWriter file)
    throws IOException
    {
        // The null check avoids iterating a list that was never created because no children were
        // added.
        if( !isEnabled() || m_parameters == null )
            return;
        for (Iterator iter = getSubParameters();iter.hasNext();)
        {
            ((IParamDescription)iter.next()).dump(file);
        }
    }
    
}
