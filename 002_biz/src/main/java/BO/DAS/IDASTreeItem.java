package BO.DAS;

import BO.MATTException;
import BO.ParamManager.Param;

import javax.swing.Icon;

/**
 * SatelliteDescription compares toString() with the TM and documents root titles to recognise root
 * items, so toString doubles as the display title.
 */
public interface IDASTreeItem
{
	public String toString();

	// interface to Workflow
	public boolean canImport(String reqType);
	/**
	 * Factory method, creates a new document item from this template.
	 */
	public IDASTreeItem createDocumentFromTemplate(String typeName, Icon docIcon, boolean isPersistent);
	/**
	 * Creates a directory item; persistence has the same meaning as in isPersistent.
	 */
	public IDASTreeItem createDirectory(boolean isPersistent);

	// interface to Framework --------------------------------

	// assigns a file to the satellite of the given type
	public void setSatelliteLink(final String type, final String filename) throws MATTException;
	
	// sets the name of this object
	public void setName(String typeName);
	
	public void setIcon(Icon icon);

	/**
	 * SatelliteDescription uses this to decide whether an item is enabled when the minimum count
	 * is above zero.
	 */
	public boolean existsSatelliteLink(String type);

	/**
	 * Returns null when no satellite of the type exists.
	 */
	public String getSatelliteLink(String type);
	
	// get all parameters supported
	/**
	 * Returns the currently valid translation attributes.
	 */
	public Param[] getAttributes();
	
	/**
	 * Returns the translation attribute with the given name.
	 */
	public Param getAttribute(String attribute);

	/**
	 * Directly sets values for the parameter.
	 */
	public void setAttributeValues(String attribute, String[] values);
	
	/**
	 * An exact match with a requested satellite type makes a DASDocument a selectable candidate in
	 * SatelliteDescription.
	 */
	public String getTypeName();

	/**
	 * For TM documents, reset keeps INPUT and LMI satellites and deletes the files of all others.
	 */
	public void reset();
	
	public Icon getIcon(boolean expanded);
	
	/**
	 * This predicate returns whether the object lives in memory only or if it is persisted in the filesystem.
	 * @return  <tt>true</tt>, if this object is persisted on the disk; <tt>false</tt>, if this object exists only in memory.
	 */
	public boolean isPersistent();

	//----------------
	// debug methode
	//----------------
	public void dump();
	
	/**
	 * Sets the workflow processing status of this DAS object.
	 */
	public void setWorkflowStatus(final int status);
	
	/**
	 * Returns the workflow processing status flag of this DAS object.
	 */
	public int getWorkflowStatus();
	
	/**
	 * predicate for testing if this object is in workflow processing. 
	 * @return  true if in workflow processing, false if not in workflow processing
	 */
	public boolean isWorkflowProcessing();
	
	/**
	 * sets the subtype of this DAS object
	 * param type subtype 
	 */
	public void setSubType(final String type);
	
	/**
	 * Returns the subtype of this DAS object.
	 * @return  the subtype of this DAS object.
	 */
	public String getSubType();
}
