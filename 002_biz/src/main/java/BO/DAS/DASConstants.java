/*
 * Holds root names; DASDocTemplate.getTypeName returns either name unchanged instead of
 * "DASDocTemplate".
 */
package BO.DAS;

/**
 * DAS Constants
 *
 *
 */
public class DASConstants
{
	public static final String Documents = "Workspace Documents";
	public static final String TMRootName = "Translation Memory";

	/**
	 * Not final, so these titles can be reassigned at runtime.
	 */
	public static String DocumentsRootTitle = "";
	public static String TMRootTitle =  "";
}
