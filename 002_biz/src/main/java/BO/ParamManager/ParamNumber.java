/*
 * Holds one integer parameter bounded by a minimum, a maximum and a step, and keeps its default
 * and current values as ints. setCurrentValues parses a single string, checks it against the range
 * and the step, stores it and may notify listeners. The getters turn the ints back into
 * single-element ParamValue arrays, or into step indices counted from the minimum.
 * Integer.MIN_VALUE as minimum and Integer.MAX_VALUE as maximum mark unbounded ends, and both the
 * index methods and getPossibleValues honour them. The step must not be zero because it is a
 * divisor throughout.
 */
package BO.ParamManager;

import java.util.Iterator;

public class ParamNumber extends ParamImpl
{
	int m_min;
	int m_max;
    int m_step;
	int m_default;
	int m_current;

	/**
	 * Range errors use these strings as message prefixes, followed by ":" and the bound, e.g.
	 * "over limit:100" when the maximum is 100.
	 */
	public static final String overLimit ="over limit";
	public static final String underLimit ="under limit";

	public ParamNumber( boolean bEnabled, String internalName,
                        String resourceId, int nDefault,
                        int nCurrent, int min, int max, int step,
		                IParamEditor editor ) throws ParamException
	{
		super(bEnabled, false, internalName, editor );
        // A zero step is rejected here because the index methods and the step-boundary check in
        // setCurrentValues divide by it.
        if( step == 0 )
            throw new ParamException(
                       "ParamNumber: invalid parameter in constructor (step = 0)");
		m_readableNameResourceId = resourceId;
		m_min = min;
		m_max = max;
        m_step = step;
		m_default = nDefault;
		m_current = nCurrent;
	}

    public int getSubType()
    {
        return  2;
    }
	
	public void setCurrentValues(String[] values, boolean detectChange)
    throws ParamException
	{
		if( values != null && values.length >= 1 )
        {
            if( values.length > 1 )
                throw new ParamException(
                    "ParamNumber.setCurrentValues(): cannot set multiple current values" );

            // A non-numeric string makes parseInt throw NumberFormatException, which is not a
            // ParamException.
            int number = Integer.parseInt(values[0]);
            // This is a round-trip check: "007" or "+7" both parse to 7, but Integer.toString(7)
            // gives "7", so such spellings are rejected.
            if( values[0].compareTo(Integer.toString(number)) != 0 )
            {
                // values[0] is not just a decimal number
                throw new ParamException(
                                         "ParamNumber.setCurrentValues(): invalid argument: " + 
                                         values[0] + " (only digits are allowed)");
            }

            if( number > m_max )
                throw new ParamException(overLimit + ":" + m_max);
            if( number < m_min )
                throw new ParamException(underLimit + ":" + m_min);
            if( m_step != 1 )
            {
                // Checks that the number lies on min + n*step. With min 10 and step 5, the value
                // 20 gives 2.0 and passes, while 22 gives 2.4 and fails. The tolerance absorbs
                // floating-point error in the division.
                double dbl = (((double)number - (double)m_min)
                              /(double)m_step);
                if( Math.abs( dbl - Math.round( dbl ) ) > 0.0000000001 )
                    throw new ParamException(
                     "ParamNumber.setCurrentValues(): invalid argument: " +
                         number + " (must be on a step boundary: " + m_min +
                                  " + n *" + m_step + " = " + number);
                
            }
            // Listeners are notified only on a real change, or while the display is indeterminate
            // so that setting the same value again still counts. With detectChange false the value
            // is stored without an event.
            if( m_current != number || isDisplayIndeterminate() )
            {
                m_current= number;
                if( detectChange )
                    fireParamChanged();
            }
        }
        else
        {
            throw new ParamException(
            "ParamNumber.setCurrentValues(): invalid parameter (values = null or values.length = 0)");
        }
	}
	
	public void checkConstraints()
    throws ParamException
	{
        // Constraints see the value as its decimal string, which is the internal name of the
        // single current ParamValue.
        ParamValue[] currentValues = getCurrentValues();

        if( m_constraints != null && currentValues != null )
        {
            for( int i = 0; i < currentValues.length; i++ )
            {
                for( int k = 0; k < m_constraints.length; k++ )
                    m_constraints[k].executeConstraint(currentValues[i].getInternalName());
            }
        }

        // After this parameter's own constraints, each entry here is cast to IParamDescription and
        // asked to run its conditional constraints.
        if( m_conditionalConstraints != null )
        {
            Iterator iter = m_conditionalConstraints.iterator();
            while( iter.hasNext() )
            {
                ((IParamDescription)iter.next()).executeConditionalConstraints();
            }
        }
	}
	
	public ParamValue[] getDefaultValues()
	{
		Integer i = new Integer(m_default);

        ParamValue[] defaultValues = new ParamValue[1];
        
        defaultValues[0] = new ParamValue(i.toString(), null, null);

        return defaultValues;
        
	}

	public int[] getDefaultValueIndices()
	{
		int[] index = new int[1];
		
		// Index relative to the minimum, in steps, e.g. min 10, step 5, default 20 gives (20 -
		// 10)/5 = 2. An unbounded minimum adds no offset.
		index[0] = m_min != Integer.MIN_VALUE ? (int)(((long)m_default - m_min)/m_step) : m_default/m_step;

		return index;
	}
	
	public ParamValue[] getCurrentValues()
	{
		Integer i = new Integer(m_current);

        ParamValue[] currentValues = new ParamValue[1];

        currentValues[0] = new ParamValue(i.toString(), null, null);
		
		return currentValues;
	}
	
	public int[] getCurrentValueIndices()
	{
		int[] index = new int[1];
		
		// Uses the same step-index rule as the default: min -5, step 3 and current 4 give (4+5)/3
		// = 3. The long cast keeps current - min from overflowing int when the range is wide.
		index[0] = m_min != Integer.MIN_VALUE ? (int)(((long)m_current - m_min)/m_step) : m_current/m_step;

		return index;
	}

    public ParamValue[] getPossibleValues()
	{
		ParamValue[]  values = new ParamValue[3];
		
		// The result always has the form [min, max, step]; an unbounded min or max leaves a null
		// slot rather than shrinking the array.
		values[0] = m_min != Integer.MIN_VALUE ?
            new ParamValue(new Integer(m_min).toString(), null, null) : null;
		values[1] = m_max != Integer.MAX_VALUE ?
            new ParamValue(new Integer(m_max).toString(), null, null) : null;
		values[2] = new ParamValue(new Integer(m_step).toString(), null, null);
			
		return values;
	}

    public String getExample(String s)
    {
        return null;
    }
}
