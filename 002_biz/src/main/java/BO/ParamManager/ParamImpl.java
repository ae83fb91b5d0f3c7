/*
 * Stores a parameter's default and current values as positions in the array that getPossibleValues
 * returns, and turns them back into ParamValue objects when they are read; subclasses may override
 * getPossibleValues. setCurrentValues maps internal names to positions and can compare them with
 * the previous selection. When it sees a change, or while the display is flagged indeterminate, it
 * notifies each registered listener with a new Param wrapping this instance. checkConstraints runs
 * each constraint on the current value names and then hands over to any conditional sub-parameters
 * added through addSubParam. Several IParamDescription operations are not supported here and throw
 * ParamException.
 */
package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public abstract class ParamImpl implements BO.ParamManager.IParamDescription
{
	/**
	 * Resource id used as the display name when no conditional id exists; while it is null,
	 * getReadableNameResourceId falls back to the internal name.
	 */
	protected String            m_readableNameResourceId = null;
	protected boolean		 	m_bEnabled;
	protected boolean		 	m_bExpanded;
	protected String			m_internalName = null;
    protected ParamValue[]	 	m_possibleValues = null;
    /**
     * Positions in the array from getPossibleValues; getCurrentValues reads a single -1 entry as
     * no current value.
     */
    protected int				m_currentValues[] = null;
    /**
     * Default positions in getPossibleValues; null when setDefaultValues is given no entry other
     * than -1.
     */
    protected int				m_defaultValues[] = null;
    protected IParamConstraint	m_constraints[] = null;
    protected IParamDescription m_test = null;
    /**
     * Type 3 sub-parameters stored by addSubParam; duplicates are kept, and each entry has
     * executeConditionalConstraints called at the end of checkConstraints.
     */
    protected ArrayList			m_conditionalConstraints = null;
    /**
     * ConditionalResourceId entries added when setReadableNameResourceId gets a comparator; while
     * any exist, they are read before m_readableNameResourceId.
     */
    protected ArrayList			m_conditionalResourceIds = null;
    protected IParamEditor      m_editor;
    
    /**
     * A HashSet, so a listener added twice is registered once and the order of notification is
     * unspecified.
     */
    private HashSet			    m_paramChangedListeners = new HashSet();
    /**
     * While true, the next setCurrentValues with a non-null array notifies listeners even without
     * a change; fireParamChanged clears it.
     */
    private boolean				m_displayStateIndeterminate = false;

    
    /**
     * Possible, default and current values start null here; subclasses fill them after this call.
     */
    protected ParamImpl ( boolean bEnabled, boolean bExpanded, 
                          String internalName, IParamEditor editor)
    {
        m_bEnabled = bEnabled;
        m_bExpanded = bExpanded;
        m_internalName = internalName;
        m_editor = editor;
    }
    
    public void setDisplayIndeterminate(boolean bIndeterminate)
    {
    	m_displayStateIndeterminate = bIndeterminate;
    }

    public boolean isDisplayIndeterminate()
    {
    	return m_displayStateIndeterminate;
    }

    
    /**
     * 
     * @param listener can @c null
     */
    public void addParamChangedListener(ParamManager._IParamChangedListener listener)
    {
    	// Null listeners are dropped so the notification loop never meets a null entry.
    	if (listener != null)
    		m_paramChangedListeners.add(listener);
    }
    
    public void removeParamChangedListener(ParamManager._IParamChangedListener listener)
    {
    	m_paramChangedListeners.remove(listener);
    }
    
    protected void fireParamChanged()
    {
		// Cleared before notifying, so a listener that reads isDisplayIndeterminate during the
		// callback sees false.
		setDisplayIndeterminate(false);
    	if (m_paramChangedListeners == null)
    		return;
    	
    	Iterator iter = m_paramChangedListeners.iterator();
    	// A fresh Param wrapper is built for each listener in turn.
    	while (iter.hasNext())
    	{
    		((ParamManager._IParamChangedListener)iter.next())._parameterChanged(new Param(this));
    	}
    }
	
    /**
     * Some codings don't have unique keys. But sometimes we need these
     * elements to be distinct. This will set the key in this instance. 
     * 
     * @param name
     */
    public void setInternalName(String name)
    {
    	this.m_internalName = name;
    }
    
    
    /**
     * Sets the positions of the default values in the possible values. Each 
     * element in the int array maps to one default value: 0 meas that the
     * first value of the possible values receiving this call was the default
     * value. 
     * 
     * @param valueIndices can be @c null
     */
    public void setDefaultValues(int[] valueIndices) throws ParamException {
        // Reset first, then replaced by a filtered copy that keeps only entries other than -1; for
        // example {2, -1, 0} becomes {2, 0}, while {-1} or an empty array leaves m_defaultValues
        // null.
        m_defaultValues = valueIndices != null ? new int[valueIndices.length] : null;
        if (valueIndices != null) {
            int defVals[] = new int[valueIndices.length];
            int numDefVals = 0;
            for (int i = 0; i < valueIndices.length; i++) {
                if (valueIndices[i] != -1) {
                    defVals[numDefVals++] = valueIndices[i];
                }
            }
            if (numDefVals == 0) {
                m_defaultValues = null;
            } else {
                m_defaultValues = new int[numDefVals];
                for (int k = 0; k < numDefVals; k++) {
                    m_defaultValues[k] = defVals[k];
                }
            }
            // Each kept index must lie in 0..length-1 of getPossibleValues; with three possible
            // values, an index of 3 throws. The filtered indices are already stored when a check
            // throws.
            for (int i = 0; m_defaultValues != null && i < m_defaultValues.length; i++)
            {
                ParamValue possibleValues[] = getPossibleValues();
                if (possibleValues == null) {
                    throw new ParamException ("parameter - id: '" + m_readableNameResourceId + "' ('" + m_internalName + "') - does not have possible values");
                }
                if (    m_defaultValues[i] > possibleValues.length-1
                     || m_defaultValues[i] < 0)
                    throw new ParamException ("parameter - id: '" + m_readableNameResourceId + "' ('" + m_internalName + "') - invalid default value index: " + m_defaultValues[i]);
            }
        }
    }

    public String getInternalName()
    {
    	return m_internalName;
    }
    
    public String getReadableNameResourceId()
    {
        // Returns the string form of the first conditional entry that is non-null; this method
        // does not evaluate the entry's comparator.
        if (m_conditionalResourceIds != null) {
            Iterator iter = m_conditionalResourceIds.iterator();
            while (iter.hasNext()) {
                String id = iter.next().toString();
                if (id != null) {
                    return id;
                }
            }
        }
        if (m_readableNameResourceId == null) {
            return getInternalName();
        }
        return m_readableNameResourceId;
    }
    
    /**
     * A null comparator sets the plain id; otherwise the pair is appended, and because conditional
     * entries are read first, any appended entry takes precedence over the plain id.
     */
    public void setReadableNameResourceId (String id, IParamComparator comparator) {
        if (comparator == null) {
            m_readableNameResourceId = id;
        } else {
            if (m_conditionalResourceIds == null) {
                m_conditionalResourceIds = new ArrayList();
            }
            m_conditionalResourceIds.add(new ConditionalResourceId(comparator, id));
        }
        
    }

    
    /**
     * Replaces the selection with the positions of the given names in getPossibleValues, matched
     * by exact compareTo equality; names with no match are dropped. With detectChange, a change
     * means a switch between null and non-null, a different count, or a matched position missing
     * from the old selection, so reordering the same positions counts as no change.
     */
    public void setCurrentValues(String[] internalNames, boolean detectChange) throws BO.ParamManager.ParamException
    {
        // A null array leaves m_currentValues unchanged; it only runs each constraint with a null
        // value and returns without notifying.
        if (internalNames == null)
        {
            // set constraint results to null
            if (m_constraints != null)
            {
                for (int i = 0; i < m_constraints.length; i++)
                {
                    m_constraints[i].executeConstraint(null);
                }
            }
            return;
        }
        
        // early exit if value of param is not modified - no change detected if
        // no "current values" are set in the basic description by CURR_VALUE or similar
        if (internalNames == null && m_currentValues == null) return;
        
        boolean bChangeDetected = false;
        if (detectChange)
            bChangeDetected = (internalNames == null && m_currentValues != null) ||                              // changed from a value to null
                              (internalNames != null && m_currentValues == null) ||                              // changed from null to a value  
                               (internalNames != null && m_currentValues != null && internalNames.length != m_currentValues.length);  // changed in opt 

        // check if the internal name is in the possible list of the parameter
        // when adding, it may occur that values are added that were not specified
        // as possible value of the parameter - do not allow this
        ParamValue possibleValues[] = getPossibleValues();
        // Throws before m_currentValues is touched, so the previous selection survives.
        if (possibleValues == null) {
            throw new ParamException ("parameter - id: '" + m_readableNameResourceId + "' ('" + m_internalName + "') - does not have possible values");
        }
        
        // Kept because m_currentValues is overwritten inside the loop while later names are still
        // compared against the previous selection.
        int[] oldValues = m_currentValues;
        
        int currVals[] = new int[internalNames.length];
        int numCurrVals = 0;
        for (int i = 0; i < internalNames.length; i++) {
            int j = 0;
            // The scan stops at the first null slot of possibleValues, so values after a null slot
            // can never be matched.
            while (j< possibleValues.length && possibleValues[j] != null) {
                if (internalNames[i].compareTo(possibleValues[j].getInternalName()) == 0) {
                    currVals[numCurrVals++] = j;
                    // Once a change is known, later names skip the linear search through the old
                    // positions.
                    if ( detectChange && ! bChangeDetected ){
                        int old = 0;
                        for ( ; old < oldValues.length && oldValues[old] != j; ++old)
                            ;
                        if ( old == oldValues.length )
                            bChangeDetected = true;

                    }
                    break;
                }
                j++;
            }
            // Rebuilt after every name to hold the matches so far; after the last name it holds
            // all matches in input order, or null if none matched. For example, with possible
            // names {a, b, c} and input {c, x, a}, the result is {2, 0}.
            if (numCurrVals == 0) {
                m_currentValues = null;
            } else {
                m_currentValues = new int[numCurrVals];
                for (int k = 0; k < numCurrVals; k++) {
                    m_currentValues[k] = currVals[k];
                }
            }
            
        }
        
        // An indeterminate display forces notification even when the selection is unchanged.
        if ( bChangeDetected || isDisplayIndeterminate())
        	fireParamChanged(); // inform listeners about the change
    }

    
    /**
     * Calls every constraint once per current value with that value's internal name; for example,
     * two constraints and three current values make six executeConstraint calls. The conditional
     * sub-parameters run afterwards, even when there is no current value.
     */
    public void checkConstraints() throws ParamException
    {
        // execute constraints of current values
        ParamValue[] currentValues = getCurrentValues();
        for (int i = 0;
             currentValues != null && i < currentValues.length; i++)
        {
            if (m_constraints != null)
            {
                for (int k = 0; k < m_constraints.length; k++)
                {
                    m_constraints[k].executeConstraint(currentValues[i].getInternalName());
                }
            }
        }

        // execute conditional constraints
        if (m_conditionalConstraints != null)
        {
            Iterator iter = m_conditionalConstraints.iterator();
            while (iter.hasNext())
            {
                IParamDescription conditionalParam = (IParamDescription)iter.next();
                conditionalParam.executeConditionalConstraints();
            }
        }
        
    }
    
    
    /**
     * Stores the caller's array itself; later addConstraint calls replace the field with a larger
     * copy instead of writing into that array.
     */
    public void setConstraints(IParamConstraint[] constraints)
    {
    	m_constraints = constraints;
    }
    
    
    /**
     * Grows the array by one per call and copies the existing entries, so constraints keep the
     * order in which they were added.
     */
    public void addConstraint(IParamConstraint constraint)
    {
    	if (m_constraints == null)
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
    
    /**
     * checkConstraints invokes this only on the stored conditional sub-parameters, never on the
     * ParamImpl itself.
     */
    public void executeConditionalConstraints() throws ParamException
    {
        throw new ParamException ("invalid function call: ParamImpl cannot execute constraints explicitly");
    }
    
    
    public void setTest(IParamDescription test)
    {
        m_test = test;
    }
    
    
    /**
     * Returns null when no defaults are stored, and throws ParamException if getPossibleValues
     * yields null.
     */
    public ParamValue[] getDefaultValues() throws ParamException
    {
        if (m_defaultValues == null || m_defaultValues.length == 0)
            return null;
        
        ParamValue[] values = new ParamValue[m_defaultValues.length];
        ParamValue possibleValues[] = getPossibleValues();
        if (possibleValues == null) {
            throw new ParamException ("parameter - id: '" + m_readableNameResourceId + "' ('" + m_internalName + "') - does not have possible values");
        }
        for (int i = 0; i < m_defaultValues.length; i++)
        {
            values[i] = possibleValues[m_defaultValues[i]];
        }
        return values;
    }

    /**
     * Returns the stored array without copying, so a caller that writes into it changes the
     * defaults.
     */
    public int[] getDefaultValueIndices()
    {
        if (m_defaultValues == null || m_defaultValues.length == 0)
            return null;
        
        return m_defaultValues;
    }

    /**
     * Null stands for no current value: no stored positions, an empty array, a sole -1, or no
     * possible values.
     */
    public ParamValue[] getCurrentValues()
    {
        if (    m_currentValues == null 
             || m_currentValues.length == 0
             || (m_currentValues.length == 1 && m_currentValues[0] == -1))
        {
            return null;
        }
        
        ParamValue[] values = new ParamValue[m_currentValues.length];
        ParamValue possibleValues[] = getPossibleValues();
        // Unlike getDefaultValues, missing possible values give null instead of an exception.
        if (possibleValues == null)
        	return null;
        // If an index falls outside the possible values, the copy stops and null is returned,
        // as for no current value.
        try
        {
	        for (int i = 0; i < m_currentValues.length; i++)
	        {
	        	values[i] = possibleValues[m_currentValues[i]];
	        }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
        	possibleValues = getPossibleValues();
        	System.out.println("caught an ArrayIndexOutOfBoundsException" +  e.getMessage());
        	return null;
        }
        catch (NullPointerException e)
        {
        	// On a NullPointerException the partly filled array is returned rather than null.
        	possibleValues = getPossibleValues();
        	System.out.println("caught an ArrayIndexOutOfBoundsException" +  e.getMessage());
        }
        return values;
    }
    
    
    /**
     * Unlike getCurrentValues, a sole -1 entry is returned as it is; the stored array is handed
     * out without copying.
     */
    public int[] getCurrentValueIndices()
    {
        if (    m_currentValues == null 
            || m_currentValues.length == 0)
        {
            return null;
        }
        
        return m_currentValues;
    }
    
    public ParamValue[] getPossibleValues()
    {
        return m_possibleValues;
    }
    
    public boolean isVisible()
    {
        return true;
    }
    
    /**
     * Enabled only when the flag is set and either no test is attached or the test matches; a
     * ParamException from the test is printed and counts as disabled.
     */
    public boolean isEnabled()
    {
        try
        {
            if ( m_bEnabled && 
                 (m_test == null || (m_test != null && m_test.isMatch())) )
                return true;
        }
        catch (ParamException e)
        {
        	System.out.println("caught a ParamException: " + e.getMessage());
        }
        
        return false;
    }

    public boolean isExpanded()
    {
        return m_bExpanded;
    }

    public boolean isMatch() throws ParamException
    {
        throw new ParamException ("invalid function call: ParamImpl.isMatch()");
    }

    public void addSubParam(BO.ParamManager.IParamDescription param) throws ParamException
    {
    	// only conditional constraints (type 3) can be added as sub parameters
    	if (param.getType() == 3)
        {
    		if (m_conditionalConstraints == null)
        	{
    			m_conditionalConstraints = new ArrayList();
    		}
			// An ArrayList, so the same parameter added twice is executed twice by
			// checkConstraints.
			m_conditionalConstraints.add(param);
        }
        else
        {
            throw new ParamException ("invalid function call: ParamImpl.addSubParam()");
        }
    }
    
    public Iterator getSubParameters() throws ParamException
    {
        throw new ParamException ("invalid function call: ParamImpl.getSubParameters()");
    }
    
    /**
     * addSubParam accepts only type 3, so a parameter reporting this type is refused as a
     * sub-parameter.
     */
    public int getType()
    {
        return 4;
    }
    
    public IParamEditor getEditor(){
        return this.m_editor;
    }

    public abstract int getSubType();

    /**
     * Joins the resource ids of the current values with commas after the display name; with no
     * current value the text ends in "null".
     */
    public String toString() {
        ParamValue vals[] = getCurrentValues();
        String str = getReadableNameResourceId() + ": ";
        if (vals == null) {
            str += vals;
        } else {
            for (int i = 0; i < vals.length; i++) {
                if (i > 0) {
                    str += ", ";
                }
                str += vals[i].getResourceId();
            }
        }
        return str;
    }
    
    /**
     * Writes each constraint's dump for every current value to the file first, then one line "name
     * = v1 + v2" or "name =  (null)", ending with the platform line separator.
     */
    public void dump(java.io.FileWriter file) throws java.io.IOException
    {
    	// print parameter name
    	String name = getInternalName();
    	StringBuffer string = new StringBuffer(name);
    	
    	// print constraints
    	if (m_constraints != null)
    	{
	    	ParamValue[] values = getCurrentValues();
	    	if (values != null)
	    	{
	    		for (int i = 0; i < m_constraints.length; i++)
		    	{
		    		for (int j = 0; j < values.length; j++)
		    		{
		    			m_constraints[i].dump(file, values[j].getInternalName());
		    		}
		    	}
	    	}
    	}
    	
    	// print values
    	string.append(" = ");
    	ParamValue[] values = getCurrentValues();
    	if (values == null)
    	{
    		string.append(" (null)");
    	}
    	else
    	{
    		for (int i = 0; i < values.length; i++)
    		{
    			string.append(values[i].getInternalName());
    			if (i < values.length-1)
    				string.append(" + ");
    		}
    	}
    	
    	// add newline
    	string.append(System.getProperty("line.separator"));
    	
    	file.write(string.toString(),0,string.length());
    }
    
    
   /**
    * Mainly used for detecting changes in parameter values.
    * @return
    */
    public String dumpString()
    {
        // print parameter name
        StringBuffer string = new StringBuffer(getInternalName());
        
        // print constraints
        if (m_constraints != null)
        {
            // Unlike dump, constraints write nothing here; instead the current value names are
            // appended once per constraint with no separator, so the result also changes with the
            // number of constraints.
            ParamValue[] values = getCurrentValues();
            if (values != null)
            {
                for (int i = 0; i < m_constraints.length; i++)
                {
                    for (int j = 0; j < values.length; j++)
                    {
                        string.append(values[j].getInternalName());
                    }
                }
            }
        }
        
        // print values
        string.append(" = ");
        ParamValue[] values = getCurrentValues();
        if (values == null)
        {
            string.append(" (null)");
        }
        else
        {
            for (int i = 0; i < values.length; i++)
            {
                string.append(values[i].getInternalName());
                if (i < values.length-1)
                    string.append(" + ");
            }
        }
        
        return string.toString();
    }
   
}
