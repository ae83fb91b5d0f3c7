package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;

/**
 * Describes one node of a parameter tree. getType says whether it is a tab, node, test or leaf,
 * and getSubType gives the kind of value. getSubParameters yields only direct children.
 */
public interface IParamDescription

{

 /**

	 * If set to true, the parameter will be displayed as indeterminate

	 */

	void setDisplayIndeterminate(boolean bDisplayIndeterminate);



	/**

	 * Whether the parameter is displayed as indeterminate

	 */

	boolean isDisplayIndeterminate();




	/**

	 * Allows objects to register a ParamChangedListener.

	 * @param pl

	 */

    public void addParamChangedListener(ParamManager._IParamChangedListener pl) ;

	/**

	 * Allows objects to de-register a ParamChangedListener.

	 * @param pl

	 */

	public void removeParamChangedListener(ParamManager._IParamChangedListener pl) ;

	/**

	 * Returns the name of this ParamDescription. This name

	 * will be used to store the value in the parameter

	 * tuple list.

	 * @return

	 */

	String getInternalName();

	/**

	 * Return the resource id of the name of this ParamDescription.

	 * Might return null if nothing has been set yet.

	 * @return

	 */

	String getReadableNameResourceId();

	/**

	 * Sets the resource id for the name of this ParamDescription.

	 * @param id The id.

	 * @param comp A comparator deciding whether the id applies.

	 */

	public abstract void setReadableNameResourceId(String id, IParamComparator comp);

	/**

	 * Sets the current values of this parameter.

	 * @param values the values as strings

	 * @param bAsk

	 * @throws ParamException if the values cannot be set

	 */

	public abstract void setCurrentValues(String[] values, boolean bAsk) throws ParamException;

	/**

	 * Checks the constraints of this parameter.

	 * @throws ParamException if a constraint does not hold

	 */

	public void checkConstraints() throws ParamException;



	/**

	 * Sets the constraints for this description.

	 * @throws ParamException if invalid constraint is found

	 */

	public abstract void setConstraints(IParamConstraint[] constr) throws ParamException;

	/**
	 * Adds a single constraint; setConstraints takes a whole array at once.
	 */
	public abstract void addConstraint(IParamConstraint ic) throws ParamException;



	/**

	 * Returns the constraints for this description.

	 * @return IParamConstraint[]

	 */

	public abstract IParamConstraint[] getConstraints() throws ParamException;



	/**

	 * Executes the conditional constraints which belong to this description.

	 * @throws ParamException Thrown if one or more of the constraints fail

	 */

	public abstract void executeConditionalConstraints() throws ParamException;

	/**

	 * Sets the test for this node. A test decides whether

	 * sub nodes should be examined too.

	 * @param pt A param description used as test.

	 */

	public abstract void setTest(IParamDescription pt) throws ParamException;

	/**

	 * Returns the default values for this parameter.

	 * @return the defaultvalues associated with this parameter

	 */

	public abstract ParamValue[] getDefaultValues() throws ParamException;

	/**

	 * Returns an array of the indices associated with this parameter's default

	 * values.

	 * @return

	 */

	int[] getDefaultValueIndices();

	/**

	 * Returns a list of the parsed values for this parameter.

	 * @return the currently set values associated with this parameter

	 */

	public abstract ParamValue[] getCurrentValues();

	/**
	 * Indices of the current values, the counterpart of getDefaultValueIndices.
	 */
	int[] getCurrentValueIndices();

	/**

	 * Returns all possible values for the parameter.

	 * Enumerations, boolean values and multimember trees all have a set of possible values.

	 * @return

	 */

	public abstract ParamValue[] getPossibleValues();

	/**

	 * Checks whether this node actually is visible.

	 * @return If visible.

	 */

	public abstract boolean isVisible();

	/**

	 * Whether the param is enabled or not.

	 * @return boolean

	 */

	public abstract boolean isEnabled();

	/**

	 * Returns whether the icon for this description is expanded.

	 * @return boolean

	 */

	boolean isExpanded();

	/**

	 * Is this description matching?

	 * @return boolean

	 */

	public abstract boolean isMatch() throws ParamException;

	/**

	 * Adds a sub parameter potentially containing further sub parameters to this one.

	 * @param pd

	 */

	public abstract void addSubParam(IParamDescription pd) throws ParamException;

	/**

	 * Returns all sub parameters for this one. This method returns only one

	 * level of sub parameters.

	 * @return

	 */

	public abstract Iterator getSubParameters() throws ParamException;

	/**

	 * Returns the type of this ParamDescription.

	 * May return: ParamTypeTab, ParamTypeNode, ParamTypeTest, ParamTypeLeaf.

	 * @return

	 */

	int getType();

	/**

	 * Returns the subtype of this ParamDescription.

	 * May return one of the ParamSubType constants.

	 * @return

	 */

	int getSubType();

	/**

	 * Returns the editor for this description. This may be null.

	 * @return The editor of this param description.

	 */

	public abstract IParamEditor getEditor() throws ParamException;

    public String toString();



    /**

     * Dumps the data to an XML file.

     * @param writer The FileWriter to use.

     */

    public void dump(FileWriter writer) throws IOException;

	/**

	 * Constants

	 */

	int ParamTypeTab 	= 1;

	/**
	 * Type codes run from 1 to 4, so 0 matches none of them.
	 */
	int ParamTypeNode	= 2;

	/**
	 * A test node decides, through setTest, whether sub nodes are examined.
	 */
	int ParamTypeTest 	= 3;

	int ParamTypeLeaf 	= 4;

	// for subtypes

	int ParamSubTypeNone 			= 0;

	/**
	 * Subtype 0 (ParamSubTypeNone) means the description has no value subtype.
	 */
	int ParamSubTypeBoolean		= 1;

	int ParamSubTypeNumber			= 2;

	int ParamSubTypeMember 			= 3;

	/**
	 * Multimember values form a tree, built by an IParamMultiMemberParser, for example for memory
	 * modules.
	 */
	int ParamSubTypeMultiMember 	= 4;

	/**
	 * Boolean, enumeration and multimember subtypes have a fixed set of possible values, returned
	 * by getPossibleValues.
	 */
	int ParamSubTypeEnumeration	= 5;
		


}
