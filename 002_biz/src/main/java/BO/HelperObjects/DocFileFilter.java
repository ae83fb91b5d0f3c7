package BO.HelperObjects;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter accepting directories and files with one of the added extensions.
 */
public class DocFileFilter extends FileFilter
{
	/**
	 * Added extensions, lower-cased and without the dot.
	 */
	private ArrayList extensions = new ArrayList();
	private String description = "";

	public DocFileFilter()
	{
	}

	public void addExtension(String ext)
	{
		extensions.add(ext.toLowerCase());
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean accept(File f)
	{
		// Directories are always accepted so the user can navigate into them.
		if (f.isDirectory()) {
			return true;
		}
		return extensions.contains(getExtension(f));
	}

	/**
	 * The lower-cased text after the last '.', "" when the name has none.
	 */
	public String getExtension(File f)
	{
		String s = f.getName();
		int i = s.lastIndexOf('.');
		return (i >= 0) ? s.substring(i + 1).toLowerCase() : "";
	}
}
