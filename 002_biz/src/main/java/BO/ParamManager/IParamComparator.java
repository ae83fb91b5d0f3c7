package BO.ParamManager;

/**

 * This interface introduces a generic comparator for param description nodes.

 */

public interface IParamComparator

{

	/**

	 * Performs this comparision

	 * @return boolean

	 */

	boolean evaluate() throws ParamException;

}
