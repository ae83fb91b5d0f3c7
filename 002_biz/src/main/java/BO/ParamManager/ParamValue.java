/*
 * Carries one selectable value: an internal name plus a display resource id and an example text,
 * and conditional entries can override the last two. getResourceId and getExample walk their
 * conditional lists first and fall back to the fixed strings from the constructor.
 */
package BO.ParamManager;

import java.util.ArrayList;
import java.util.Iterator;

public class ParamValue
{
	private String[] m_str = new String[4];
    private ArrayList m_condResId = null;
    private ArrayList m_condExample = null;
	
    /**
     * Slot indices into m_str.
     */
    private static final int INTERNALNAME = 0;
    private static final int RESOURCEID   = 1;
    private static final int EXAMPLE      = 2;

	public ParamValue( String name, String id, String example )
	{
		m_str[INTERNALNAME] = name;
        m_str[RESOURCEID] = id;
        m_str[EXAMPLE] = example;
	}

    public void addConditionalResId( IParamComparator comparator, String id )
    {
        if( m_condResId == null )
            m_condResId = new ArrayList();
        m_condResId.add( new ConditionalResourceId(comparator, id));
    }
    /**
     * Stores the example text in a ConditionalResourceId paired with its comparator, the same
     * holder used for resource ids.
     */
    public void addConditionalExample( IParamComparator comparator, String id )
    {
        if( m_condExample == null )
            m_condExample = new ArrayList();
        m_condExample.add( new ConditionalResourceId(comparator, id));
    }
    
    public String getInternalName()
    {
        return m_str[INTERNALNAME];
    }

	public String getResourceId()
	{
        // Returns the first conditional entry, in the order added, whose toString is non-null;
        // otherwise it returns the fixed id, which may be null.
        if( m_condResId != null )
		{
            for( Iterator iter = m_condResId.iterator();
                 iter.hasNext(); )
            {
                String id = iter.next().toString();
                if( id != null )
                    return id;
            }
		}

        return m_str[RESOURCEID];
	}
    
    public String getExample()
    {
        if( m_condExample != null )
        {
            for( Iterator iter = m_condExample.iterator();
                 iter.hasNext(); )
            {
                String id = iter.next().toString();
                if( id != null )
                    return id;
            }
        }
        return m_str[EXAMPLE];
    }
}
