/*
 * Holds one row of FileFormatIdentifier's table: an extension, a byte format type and a satellite
 * category. The identifier scans the rows in order and uses the first whose extension equals the
 * lowercased file extension. The comparison in isSameExtension is case-sensitive.
 */
package BO.HelperObjects;

//helper class of FileFormatIdentifier
class FileFormatSpec
{
	private String extension;
	private byte type;
	private String category;

	//-----------------------------------
	// constructor
	//-----------------------------------
	FileFormatSpec(String extension, byte type, String category)
	{
		this.extension = extension;
		this.type = type;
		this.category = category;
	}

	//-----------------------------------
	// isSameExtension
	//-----------------------------------
	boolean isSameExtension(String extension)
	{
		return this.extension.equals(extension);
	}

	//-----------------------------------
	// getType
	//-----------------------------------
	byte getType()
	{
		return type;
	}
	
	//-----------------------------------
	// getcategory
	//-----------------------------------
	String getCategory()
	{
		return category;
	}
}
