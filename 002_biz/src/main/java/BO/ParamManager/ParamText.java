/*
 * Holds one free-text parameter with a default string and a current string, stored as given
 * without format or range checks. setCurrentValues takes exactly one string, stores it when it
 * changes and may notify listeners. checkConstraints runs the inherited constraints against the
 * current text and then the conditional constraint entries. Values are returned as single-element
 * ParamValue arrays with the text as the internal name.
 */
package BO.ParamManager;

import java.util.Iterator;

public class ParamText extends ParamImpl
{
	String defText;
	String curText;

	public ParamText( boolean enabled, String internalName,
                        String resourceId, String defText,
                        String curText, IParamEditor editor ) throws ParamException
	{
		super(enabled, false, internalName, editor );
		m_readableNameResourceId = resourceId;
		this.defText = defText;
		this.curText = curText;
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

            // Follows the same change rule as the number parameter: the string is stored and the
            // event fired only when it differs or while the display is indeterminate.
            if( !curText.equals(values[0]) || isDisplayIndeterminate() )
            {
                curText = values[0];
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
        ParamValue[] currentValues = getCurrentValues();

        if( m_constraints != null && currentValues != null )
        {
            for( int i = 0; i < currentValues.length; i++ )
            {
                // Each constraint receives the raw current text as the value name.
                for( int k = 0; k < m_constraints.length; k++ )
                    m_constraints[k].executeConstraint(currentValues[i].getInternalName());
            }
        }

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
		ParamValue[] defaultValues = new ParamValue[1];
        
        defaultValues[0] = new ParamValue(defText, null, null);

        return defaultValues;        
	}

	public ParamValue[] getCurrentValues()
	{
		ParamValue[] currentValues = new ParamValue[1];

        // The text becomes the internal name; the resource id and the example stay null.
        currentValues[0] = new ParamValue(curText, null, null);
		
		return currentValues;
	}
	
    public String getExample(String s)
    {
        return null;
    }

}
