package BO.DAS;

import BO.ParamManager.IParamChangedListener;
import BO.ParamManager.Param;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Sub-directory object of Documents or Subdirectory tree
 *
 *
 */
public class DASDirectory extends DASDocTemplate implements IParamChangedListener
{
	private String m_name;

	protected DASDirectory(String name, boolean persistent)
	{
		// The type name is always "DASDirectory", and a directory always allows children.
		super("DASDirectory", persistent, true);
		m_name = name;
	}

	/**
	 * Display name (sub directory name)
	 *
	 * @return The subdirectory name
	 */
	public String getDisplayName()
	{
		return m_name;
	}

	/**
	 * Parameter changed event (notify)
	 *
	 * @param parameter The changed parameter
	 */
	public void parameterChanged(Param parameter)
	{
			// The change is forwarded to each child. Children that are not listeners are skipped
			// through the caught cast exception.
			Enumeration enumeration = children();
			while (enumeration.hasMoreElements())
			{
				try
				{
					((IParamChangedListener)enumeration.nextElement()).parameterChanged(parameter);
				} catch (ClassCastException e)
				{
					//child has not been a IParamChangedListener
				}
			}
	}

	/**
	 * Returns the directory name
	 *
	 * @return the directory name
	 */
	public String toString()
	{
		return m_name;
	}

	/**
	 * Checks if the type supports importing
	 *
	 * @param satelliteType The satellite type name
	 *
	 * @return true iff the type name supports the import
	 */
	public boolean canImport(String satelliteType)
	{
		// Directories refuse imports of every satellite type.
		return false;
	}

	/**
	 * Sets the Directory name
	 *
	 * @param name New name
	 */
	public void setName(String name)
	{
		m_name = name;
	}

	/**
	 * Returns the type name of the Directory
	 *
	 * @return the type name
	 */
	public String getTypeName()
	{
		// Returns the raw type name, unlike the base class, which reports "DASDocTemplate" for
		// anything but the two root names.
		return m_typeName;
	}

	/**
	 * Gets the common value of an inherited attribute over all children
	 *
	 * @param attribute The name of the attribute
	 *
	 * @return Param object containing the attribute value, null if no common value found
	 */
	public Param getAttribute(String attribute)
	{
		// The first non-null child value becomes the reference, and any later child that differs
		// from it gives null. With no children the result is null.
		Param param = null;
		Enumeration enumeration = this.children();
		while (enumeration.hasMoreElements())
		{
			Param childParam = ((IDASTreeItem)enumeration.nextElement()).getAttribute(attribute);
			if (param == null)
			{
				param = childParam;
			} else
			{
				if (!param.equals(childParam))
				{
					return null;
				}
			}
		}
		return param;
	}

	/**
	 * Dumps the sub directory object to stdout
	 */
	public void dump()
	{
		System.out.println("DASDirectory: type = " + m_typeName + " name = " + m_name);
		System.out.println(" satellites:");

		Iterator iter = m_satellites.iterator();
		while (iter.hasNext())
		{
			System.out.print(" ");
			((_Satellite)iter.next()).dump();
		}
	}

	/**
	 * Icon representing the subdirectory in the tree view
	 *
	 * @param expanded Indicates whether this sub directory is already expanded or not
	 *
	 * @return The Icon
	 */
	public Icon getIcon(boolean expanded)
	{
		// The path is relative to the working directory.
		String path = "images" + System.getProperty("file.separator");
		path += expanded ? "DAS_dir_open.gif" : "DAS_dir_closed.gif";
		return new ImageIcon(path);
	}

}
