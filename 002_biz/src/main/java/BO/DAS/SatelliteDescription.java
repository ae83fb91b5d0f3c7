package BO.DAS;

import BO.MATTException;

////////////////////////////////////////////////////////////////////////
//
// class SatelliteDescription
//
////////////////////////////////////////////////////////////////////////

/**
 * This is a structure for holding information about the satellites of a DAS object,
 * such as the document types, number min and max.
 *
 */
public class SatelliteDescription
{
	//---------------------------------------
	// member variables
	//---------------------------------------
	private String[] m_types;
	/**
	 * Selection count bounds. They are stored as given and never checked against each other.
	 */
	private int min, max;

	// wildcard satellite types
	public static final String anyDocument = "anyDocument";
	/**
	 * anyType and anyTMType match every item regardless of its class.
	 */
	public static final String anyType     = "anyType";
	public static final String anyFolder   = "anyFolder";
	public static final String anyTemplate = "anyTemplate";
	
	public static final String anyTMType   = "anyTMType";
	public static final String anyTMFolder = "anyTMFolder";
	public static final String anyTMModule = "anyTMModule";
	
	
	/**
	 *  Determines if all satellite types have to match for an item to be enabled for selection.
	 */
	private boolean allSatelliteTypesMandatory;
	
	//---------------------------------------
	// single satellite type
	//---------------------------------------
	public SatelliteDescription(String satelliteType, int min, int max) throws MATTException
	{
		// The combined type is rejected case-sensitively, so a different spelling of it passes.
		if (satelliteType.compareTo("srctgtdoc") == 0)
		{
			throw new MATTException("invalid parameter: srctgtdoc - use srcdoc or tgtdoc instead");
		}
		m_types = new String[1];
		m_types[0] = satelliteType;
		this.min = min;
		this.max = max;
	}
	
	/**
	 * @param satelliteTypes  the types of satellites.
	 * @param min  min among satellites of this type.
	 * @param max  max among satellites of this type.
	 * @param allSatelliteTypesMandatory  if true, then for all satellite types cumulative tno. of satellites of that type
	 * 										 among selected objects should be (min, max). if false, then for at least
	 *										 one satellite type cumulative no. of satellites of that type should be (min, max)
	 */ 
	public SatelliteDescription(String[] satelliteTypes, int min, int max, boolean allSatelliteTypesMandatory) throws MATTException
	{
		// allSatelliteTypesMandatory defaults to false through the other constructors, meaning one
		// enabled type suffices.
		this(satelliteTypes, min, max);
		this.allSatelliteTypesMandatory = allSatelliteTypesMandatory;
	}
	
	//---------------------------------------
	// internal satellite description
	//---------------------------------------
	public SatelliteDescription(String[] satelliteTypes, int min, int max)  throws MATTException
	{
		// Copies the element references, so later changes to the caller's array do not affect this
		// description.
		m_types = new String[satelliteTypes.length];
		for (int i=0; i<satelliteTypes.length; i++)
		{
			if (satelliteTypes[i].compareTo("srctgtdoc") == 0)
			{
				throw new MATTException("invalid parameter: srctgtdoc - use srcdoc or tgtdoc instead");
			}
			m_types[i] = satelliteTypes[i];
		}
		this.min = min;
		this.max = max;
	}
	
	//------------------------------------------
	// getTypes
	//------------------------------------------
	public String[] getTypes()
	{
		// Returns the internal array; writes to it change this description.
		return m_types;
	}

	//------------------------------------------
	// getMinSelCount
	//------------------------------------------
	public int getMinSelCount()
	{
		return min;
	}
	
	//------------------------------------------
	// getMaxSelCount
	//------------------------------------------
	public int getMaxSelCount()
	{
		return max;
	}
	
	//------------------------------------------
	// isMatch
	//------------------------------------------
	/**
	 * This function tests if one of the satellite descriptions of this SatelliteDescription object matches 
	 * with the children of satellite  (only first degree satellites) of the IDASTreeItem.
	 *  @return   boolReturn[0] - whether item is candidate item for selection.
	 * 			  boolReturn[1] - whether item should be enabled for selection.		( if it is a candidate item ).
	 */
	public boolean[] isMatch(IDASTreeItem item)
	{
		// Index 0 means the item is a candidate; index 1 means it is enabled, which matters only
		// for candidates.
		boolean bReturn[] = new boolean[2];
		bReturn[0] = false;		// whether item is candidate for selection ?
		bReturn[1] = false;		// all candidate items should not be enabled for selection.
		
		int enableCount = 0;

		// the tm root item itself can never be processed
		if(item.toString().equals(DASConstants.TMRootTitle))
		{
			// The TM root is recognised by its toString() title and is never a candidate.
			return bReturn;
		}

		boolean typeMatch[];
		// accumulate candidate matches for each type of the satellites of this satellitedescription.
		for (int i=0; i<m_types.length; i++)
		{
			typeMatch = isMatchForType(item, m_types[i]);
			if(typeMatch[0] == true)
			{
				bReturn[0] = true;
			}
			
			// Counts only types that are both candidate and enabled.
			if(typeMatch[0] && typeMatch[1])
			{
				enableCount++;
			}
		}
			
		if(allSatelliteTypesMandatory)
		{
			// Example: types {A, B} with only A enabled gives enableCount 1, so mandatory mode
			// disables the item and the default mode enables it.
			bReturn[1] = (enableCount == m_types.length);
		}
		else
		{
			// With an empty type list enableCount stays 0 and the item is never a candidate.
			bReturn[1] =  (enableCount > 0);
		}
		
		return bReturn;
	}
	
	
	/**
	 *  This function tests if one of the satellites of item (only first degree) matches with the satellite description.
	 */
	private boolean[] isMatchForType(IDASTreeItem item, String type)
	{
		// Checks run in order and the first matching rule wins. canImport is consulted only when
		// no wildcard or exact-type rule applied.
		boolean typeMatch[] = new boolean[2];
		typeMatch[0] = typeMatch[1] = false;
			
		// Compares the exact class name, so subclasses of DASDocTemplate such as DASTMDocument do
		// not match anyTemplate.
		if (type.compareTo(anyTemplate) == 0  && 
			item.getClass().getName().compareTo("BO.DAS.DASDocTemplate") == 0)
		{
			typeMatch[0] = typeMatch[1] = true;
		}
		else if (type.compareTo(anyDocument) == 0 && 
				 item instanceof DASDocument)
		{
			typeMatch[0] = typeMatch[1] = true;
		}
		else if (type.compareTo(anyFolder) == 0 && 
				 item instanceof DASDirectory)
		{
			typeMatch[0] = typeMatch[1] = true;
		}
		else if (type.compareTo(anyType) == 0)
		{
			typeMatch[0] = typeMatch[1] = true;;
		}
		else if ( type.compareTo(item.getTypeName()) == 0 &&
					item instanceof DASDocument)
		{
			// exact type match (item type and requested type)
			typeMatch[0] =  typeMatch[1] = true;;
		}
		else if (type.compareTo(anyTMFolder) == 0 && 
				 item instanceof DASTMDirectory)
		{
			typeMatch[0] = typeMatch[1] = true;
		}
		else if (type.compareTo(anyTMModule) == 0 && 
				 item instanceof DASTMDocument)
		{
			typeMatch[0] = typeMatch[1] = true;
		}
		else if (type.compareTo(anyTMType) == 0)
		{
			typeMatch[0] = typeMatch[1] = true;
		}
		else if(item.canImport(type))
		{
			// Importable alone makes the item a candidate but not enabled. Enablement then depends
			// on the check below.
			typeMatch[0] = true;
		}
		
		// A zero minimum, or an already linked satellite of this type, enables the item for any
		// rule.
		if(getMinSelCount() == 0 || item.existsSatelliteLink(type))
		{
			typeMatch[1] = true;
		}
			
		// the documents root is only a candidate if it already has the satellite.
		if(item.toString().equals(DASConstants.DocumentsRootTitle))
		{
			// A documents root that is a candidate but not enabled is dropped as a candidate.
			if(typeMatch[0] && !typeMatch[1])
			{
				typeMatch[0] = false;
			}
		}
			
		return typeMatch;
	}
		
	/**
	 *  The String Representation
	 */
	public String toString()
	{
		String str = new String("satellite: ");
		
		for (int i=0; i<m_types.length; i++)
		{
			str = str.concat(m_types[i].concat(" / "));
		}
		// Example: types {INPUT, LMI}, min 1, max 2 gives "satellite: INPUT / LMI /  (1, 2)".
		str = str.concat(new StringBuffer(" (").append(min).append(", ").append(max).append(")").toString()) ;
		return str;
	}
}
