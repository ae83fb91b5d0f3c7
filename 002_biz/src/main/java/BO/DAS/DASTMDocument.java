/*
 * Represents a TM module node in the DAS tree as a document template. Its satellites are typed
 * file links held in the inherited m_satellites, and every lookup matches the type ignoring case.
 * Translation parameters come from the ParamManager's current set, overlaid by a per-document map
 * that parameterChanged and setAttributeValues fill. getDisplayName and toString return m_name,
 * which setSatelliteLink replaces when the primary satellite is linked.
 */
package BO.DAS;

import BO.MATTException;
import BO.ParamManager.IParamChangedListener;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

////////////////////////////////////////////////////////////////////////
//
// class DASTMDocument
//
////////////////////////////////////////////////////////////////////////

public class DASTMDocument extends DASDocTemplate implements IParamChangedListener
{
	// relative path of the image directory
	final String path = "images".concat(String.valueOf(System.getProperty("file.separator")));
	// Icon used for TM modules
	final ImageIcon icon01 = new ImageIcon(String.valueOf(path).concat("DAS_tmModule01.gif")); 
	// Icon used for TM modules when grayed
	final ImageIcon icon01Gray = new ImageIcon(String.valueOf(path).concat("DAS_tmModule01_gray.gif"));
	 
	/**
	 * Per-document parameter overrides keyed by parameter name. A later put for the same name
	 * replaces the earlier Param, and nothing here ever removes an entry.
	 */
	private HashMap m_translationParameter = new HashMap();
	
	//-----------------------------------
	// constructor
	//-----------------------------------
	public DASTMDocument(String typeName, boolean isPersistent)
	{
		super(typeName, isPersistent, false);
	}
//-----------------------------------
	// getDisplayName
	//-----------------------------------
	public String getDisplayName()
	{
		return m_name;
	}
	
	public void parameterChanged(Param parameter)
	{
		m_translationParameter.put(parameter.getName(), parameter);
	}
	
	public String toString()
	{
		return m_name;
	}
	
	//-----------------------------------
	// setSatelliteLink
	//-----------------------------------
	public void setSatelliteLink(String satelliteType, String link) throws MATTException
	{
		Iterator iter = m_satellites.iterator();
		String availableSatellites = new String();
		
		while (iter.hasNext())
		{
			DASDocTemplate._Satellite satellite = (DASDocTemplate._Satellite) iter.next();
			// Every type visited so far is appended on its own line, so the exception below can
			// list all known types.
			availableSatellites = availableSatellites.concat(new String("\n ".concat(satellite.getType())));
			
			if (satelliteType.compareToIgnoreCase(satellite.getType()) == 0)
			{
				satellite.setLink(link);
				
				// Linking the primary satellite also renames the document. For example, if INPUT
				// is primary, setSatelliteLink("input", "a.txt") makes getDisplayName return
				// "a.txt".
				if (satellite.isPrimarySatellite())
				{
					setName(link);
				}
				// Only the first satellite whose type matches is linked.
				return;
			}
		}
		// The loop finished without a match, so the message names the requested type and lists
		// every available type.
		throw new MATTException(new StringBuffer("can't set link: unknown satellite type: ").append(satelliteType).append(availableSatellites).toString());
	}
	public boolean canImport(String satelliteType)
	{
		Iterator iter = m_satellites.iterator();
		while(iter.hasNext())
		{
			DASDocTemplate._Satellite satellite = (DASDocTemplate._Satellite) iter.next();
			if (satelliteType.compareToIgnoreCase(satellite.getType()) == 0)
			{
				return true;
			}
		}
		return false;
	}

	//-----------------------------------
	// getSatelliteLink
	//-----------------------------------
	public String getSatelliteLink(String satelliteType)
	{
		Iterator iter = m_satellites.iterator();
		
		while (iter.hasNext())
		{
			DASDocTemplate._Satellite satellite = (DASDocTemplate._Satellite) iter.next();
			
			// Like setSatelliteLink and canImport, this lookup ignores case. "input" also
			// finds an "INPUT" satellite.
			if (satelliteType.compareToIgnoreCase(satellite.getType()) == 0)
			{
				return satellite.getLink();
			}
		}
		return null;
	}

	//-------------------------------------
	// getAttributes
	//-------------------------------------
	public Param[] getAttributes()
	{
		// Without a ParamManager instance there is no base set, and null is returned even if local
		// overrides exist.
		if( ParamManager.getInstanceNoCreate() == null)
		{
			return null;
		}
		
		Param[] parameter = ParamManager.getInstanceNoCreate().getCurrentParameters();
		
		// see if translation parameters were modified
		for (int i=0; i<parameter.length; i++)
		{
			String name = parameter[i].getName();
			
			// An entry is replaced by the local override with the same name, so overrides win over
			// the manager's current values.
			if (m_translationParameter.containsKey(name))
			{
				parameter[i] = (Param) m_translationParameter.get(name);
			}
		}
		return parameter;
	}

	//-------------------------------------
	// getAttribute
	//-------------------------------------
	public Param getAttribute(String attribute)
	{
		// Local overrides are checked first, so they are found even when no ParamManager instance
		// exists.
		if (m_translationParameter.containsKey(attribute))
		{
			return (Param) m_translationParameter.get(attribute);
		}
		
		if( ParamManager.getInstanceNoCreate() == null)
		{
			return null;
		}
		
		Param[] parameters = ParamManager.getInstanceNoCreate().getCurrentParameters();
		
		for (int i=0; i<parameters.length; i++)
		{
			// Unlike the satellite lookups, this name match is case-sensitive.
			if (parameters[i].getName().compareTo(attribute) == 0)
			{
				return parameters[i];
			}
		}
		return null;
	}
	
	public void setAttributeValues(String attribute, String[] values)
	{
		// DAS accepts any arbitrary parameter name/values here
		m_translationParameter.put(attribute, new Param(attribute, values));
	}
	
	//-------------------------------------
	// reset
	//-------------------------------------
	public void reset()
	{
		Iterator iter = m_satellites.iterator();
		
		while (iter.hasNext())
		{
			DASDocTemplate._Satellite satellite = (DASDocTemplate._Satellite ) iter.next();
			
			//
			// keep source files, delete all other files and links
			//
			if ( satellite.getType().compareToIgnoreCase("INPUT") == 0 ||
				 satellite.getType().compareToIgnoreCase("LMI") == 0 )
			{
				// source files are kept
			}
			else
			{
				// remove target files
				String link = satellite.getLink();
				if( link != null )
				{
					// The file is deleted while its path is still known; the link is cleared only
					// afterwards.
					File file = new File( link );
					file.delete();
				}
				satellite.setLink(null);
			}
		}
	}
	
	public String getTypeName()
	{
		return m_typeName;
	}
	
	//-------------------------------------
	// getIcon
	//-------------------------------------
	public Icon getIcon(boolean expanded)
	{
		Icon result = super.getIcon(expanded);
		// A null from the superclass means no icon was set, so the TM module icon is chosen: the
		// gray one while workflow processing is active, the normal one otherwise.
		if(result == null)
		{
			if(isWorkflowProcessing())
				result = isReset() ? icon01Gray : icon01Gray;
			else
				result = isReset() ? icon01 : icon01;
		}
		return result;
	}
	
	//------------------------------------
	// dump
	//------------------------------------
	public void dump()
	{
		System.out.println(new StringBuffer("DASTMDocument: type = ").append(m_typeName).append(" name = ").append(m_name) );
		System.out.println(" satellites:");
		// Each satellite prints its own details after a one-space indent.
		Iterator iter = m_satellites.iterator();
		while(iter.hasNext())
		{
			System.out.print(" ");
			((DASDocTemplate._Satellite)iter.next()).dump();
		}
	}
	
}
