/*
 * A single-selection parameter whose possible values can be extended at read time by values
 * guarded by comparators. The constructor stores one default position and one current position.
 * getPossibleValues puts the fixed values first and then appends each conditional value whose
 * comparator evaluates true. Positions of fixed values therefore stay put, while conditional ones
 * can shift between calls.
 */
package BO.ParamManager;

import java.util.ArrayList;

public class ParamMember extends ParamImpl
{

	/**
	 * Pairs a value with the comparator that decides whether it is offered; evaluate needs a
	 * non-null comparator.
	 */
	private class _ConditionalPossibleValue
	{
		private ParamValue m_value;
		private IParamComparator m_test;
		
		public _ConditionalPossibleValue (ParamValue value, IParamComparator test)
		{
			m_value = value;
			m_test = test;
		}
		
		public ParamValue getValue()
		{
			return m_value;
		}
		
		public boolean evaluate() throws ParamException
		{
			return m_test.evaluate();
		}
	}

    
    /**
     * Insertion order here fixes the order in which conditional values appear after the fixed
     * ones.
     */
    ArrayList m_conditionalPossibleValues = null;
    
	public ParamMember (boolean bEnabled,
					           boolean bExpanded,
					           String internalName,
					           String _resourceId,
					           int nDefault, int nCurrent,
					           ParamValue[] possibleValues, IParamEditor editor)
	{
		super (bEnabled, bExpanded, internalName, editor);
		m_readableNameResourceId = _resourceId;
		m_possibleValues = possibleValues;
		
		// After construction both arrays hold exactly one entry.
		m_currentValues = new int[1];
        m_defaultValues = new int[1];
        
        // Without possible values, the given numbers are stored unchecked.
        if ( possibleValues == null )
        {
            m_currentValues[ 0 ] = nCurrent;
            m_defaultValues[ 0 ] = nDefault;

            return;
        }
                
        // With possible values, a number outside 0..length-1 leaves the entry at 0; for example,
        // nCurrent 5 with three values makes the first value current.
        for (int i = 0; i < possibleValues.length; i++)
        {
        	if (i == nDefault)
        		m_defaultValues[0] = i;
        	if (i == nCurrent)
        		m_currentValues[0] = i;
        }
	}
	
	public void addConditionalPossibleValue(ParamValue value, IParamComparator test)
	{
		if (m_conditionalPossibleValues == null)
			m_conditionalPossibleValues = new ArrayList();
		m_conditionalPossibleValues.add(new _ConditionalPossibleValue(value, test));
	}
	
    
	public int getSubType()
	{
		return 3;
	}

    
    public ParamValue[] getPossibleValues()
    {
    	if (m_conditionalPossibleValues == null)
    		return super.getPossibleValues();
    	
    	ParamValue[] possibleValues = super.getPossibleValues();
    	
    	// max possible size is normal + conditional possible values
    	int length = (possibleValues != null ? possibleValues.length : 0) + 
    			(m_conditionalPossibleValues != null ? m_conditionalPossibleValues.size() : 0);
    	
    	// put results here (var length -> resize before exit)
    	ParamValue[] values = new ParamValue[length];
    	int nValues = (possibleValues != null ? possibleValues.length : 0); 
    	
        // Zero means there are neither fixed values nor conditional entries.
        if(length == 0){
        	return null;
        }else {
            if(possibleValues != null){
            	System.arraycopy(possibleValues, 0, values, 0, nValues);	
            }
            
			for (int j = 0; j < m_conditionalPossibleValues.size(); j++)
    		{
    			_ConditionalPossibleValue cpv = 
    				(_ConditionalPossibleValue)m_conditionalPossibleValues.get(j);
    			try
    			{
    				// A comparator that throws is printed and its value left out.
    				if (cpv.evaluate())
    				{
    					values[nValues++] = cpv.getValue();
    				}
    			}
    			catch (ParamException e)
    			{
    				System.out.println("caught an ParamException:" +  e.getMessage());
				}	
    		}
        }
		
		// shortcut if there are no values
		if (nValues == 0)
			return null;
		
		// copy result in optimal length array
		ParamValue[] orderedValues = new ParamValue[nValues];
		// Trimmed copy; for example, two fixed values plus three conditional ones of which one
		// holds give an array of length three.
		System.arraycopy(values, 0, orderedValues, 0, nValues);
		
		return orderedValues;
    }
}
