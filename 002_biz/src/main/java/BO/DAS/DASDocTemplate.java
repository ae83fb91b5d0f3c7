package BO.DAS;

import BO.HelperObjects.FileFormatIdentifier;
import BO.HelperObjects.HelperMethods;
import BO.JobStatus;
import BO.MATTException;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Template for document or directory
 *
 *
 */
public class DASDocTemplate extends DefaultMutableTreeNode implements IDASTreeItem
{
	/**
	 * One typed file attached to a document. Only primary satellites decide which types can be
	 * imported.
	 */
	protected abstract class _Satellite implements Serializable
	{
		protected String m_satelliteType;
		private boolean m_bPrimary;

		protected _Satellite()
		{
		}

		protected _Satellite(String name,boolean bPrimary)
		{
			m_satelliteType = name;
			m_bPrimary = bPrimary;
		}

		public abstract InputStreamReader getContent();
		public abstract void dump();
		public abstract void setLink(String link);
		public abstract String getLink();
		public abstract String generateLink(DASDocTemplate doc);
		public abstract boolean existsLink(DASDocTemplate doc);

		public String getType()
		{
			return m_satelliteType;
		}

		public boolean isPrimarySatellite()
		{
			return m_bPrimary;
		}
	}

	protected class _SatelliteFile extends _Satellite
	{
		private String m_fileLink;

		public _SatelliteFile()
		{
		}

		public _SatelliteFile(String name,boolean bPrimary)
		{
			super(name,bPrimary);
		}

		public String getLink()
		{
			return m_fileLink;
		}

		/**
		 * checks if the file for a satellite exists or not
		 * 
		 * @return true iff the file of the satellite can be found
		 */
		public boolean existsLink(DASDocTemplate doc)
		{
			//checking if the target satellite file exists
			String link = generateLink(doc);
			// A null link, whether from a failed generation or a missing value, counts as an
			// absent file.
			if (link != null)
			{
				File file = new File(link);
				if (file.exists())
				{
					return true;
				}
			}
			return false;
		}
		
		/**
		 * generates the satellite link from a document base link
		 * 
		 * @return the generated link
		 */
		public String generateLink(DASDocTemplate doc)
		{
			try
			{
				//Input and target history satellites keep their current link
				if (m_satelliteType.equals("INPUT") || m_satelliteType.equals("tgthist"))
				{
					//Do not generate any new links
				}
				else if (m_satelliteType.equals("OUTPUT"))
				{
					//Special Treatment of Output Satellite: TARGET_FILE parameter may be filled
					Param param = doc.getAttribute("TARGET_FILE");
					// A non-empty first value of TARGET_FILE takes precedence over a generated
					// name.
					if (param != null && param.getValues() != null && param.getValues().length > 0 && param.getValues()[0].length() > 0)
					{
						setLink(param.getValues()[0]);						
					}
					else
					{
						 //generate a new name from the document base link
						param = doc.getAttribute("TRANSLATION_DIRECTION");
						// The generated name is also stored as TARGET_FILE, so later calls take
						// the branch above. Without a translation direction, the link stays as it
						// was.
						if (param != null && param.getValues() != null && param.getValues().length > 0 && param.getValues()[0].length() > 0)
						{
							String langDir = ParamManager.longTranDir2shortTranDir(param.getValues()[0]);
							String targetName = FileFormatIdentifier.generateTargetFileName(doc.getSatelliteLink("INPUT"), langDir);
							//setting the new target file name in the param manager
							doc.setAttributeValues("TARGET_FILE", new String[] { targetName });
							setLink(targetName);
						}
					}				
				}				
				else
				{
					//generate the new file name from source and target links
					String srcName = doc.getSatelliteLink("INPUT");
					String tgtName = doc.getSatelliteLink("OUTPUT");
					String satName = FileFormatIdentifier.generateFileName(srcName, tgtName, m_satelliteType);
					setLink(satName);
				}
				return getLink();
			}catch (Exception e)
			{
				// Any failure yields null, which existsLink reports as a missing file.
				return null;
			}
		}

		public void setLink(String link)
		{
			m_fileLink = link != null ? new String(link) : null;
		}

		public InputStreamReader getContent()
		{
			try
			{
				// Returns null when the file is missing, so callers must check.
				return new FileReader(m_fileLink);
			} catch (FileNotFoundException e)
			{
				System.out.println("caught a FileNotFoundException: " + e.getMessage());
				e.printStackTrace();
				return null;
			}
		}

		public void dump()
		{
			System.out.println("type = " + getType() + " link = " + m_fileLink + " primary = " + (isPrimarySatellite()?"true":"false"));
		}
	}

	protected String m_typeName;
	protected String m_name;
	protected Icon m_icon;
	protected ArrayList m_satellites = new ArrayList();
	protected boolean m_persistent;
	/**
	 * Transient, so a deserialized item reads 0, which is status_finished.
	 */
	transient protected int workflowStatus;
	protected String subtype;
	

	public DASDocTemplate(String typeName)
	{
		this(typeName, true, true);
	}

	protected DASDocTemplate(String typeName, boolean persistent, boolean bAllowsChildren)
	{
		// There is no user object. The type name serves as the display name until setName is
		// called.
		super(null, bAllowsChildren);
		m_typeName = typeName;
		m_persistent = persistent;

		setName(typeName);
		//assume finished status for new spawned files by default
		workflowStatus=JobStatus.status_finished;
	}

	public void setIcon(Icon icon)
	{
		m_icon = icon;
	}

	public final void createSatellite(String satelliteTypeName, boolean bPrimary)
	{
		m_satellites.add(new _SatelliteFile(satelliteTypeName,bPrimary));
	}

	public void mergeSatellites(DASDocTemplate other)
	{
		// Satellites are matched by exact type name; only types missing here are added.
		Iterator otherSatelliteIter = other.m_satellites.iterator();
		ArrayList newSatellites = null;
		
		while (otherSatelliteIter.hasNext())
		{
			_Satellite otherSatellite = (_Satellite)otherSatelliteIter.next();
			boolean bFound = false;
			Iterator mySatelliteIter = m_satellites.iterator();
			
			while (mySatelliteIter.hasNext())
			{
				_Satellite mySatellite = (_Satellite)mySatelliteIter.next();
				
				if (mySatellite.getType().compareTo(otherSatellite.getType()) == 0)
				{
					bFound = true;
					break;
				}
			}

			// Additions wait until both loops finish, so m_satellites is not changed while an
			// iterator over it is open.
			if (!bFound)
			{			
				if (newSatellites == null)
					newSatellites = new ArrayList();
				newSatellites.add(otherSatellite);
			}
		}
		
		if (newSatellites != null)
		{
			Iterator newSatIter = newSatellites.iterator();
			
			while (newSatIter.hasNext())
			{
				_Satellite newSatellite = (_Satellite)newSatIter.next();
				// A fresh file satellite is created, so links from the other document are not
				// copied.
				createSatellite(newSatellite.getType(),newSatellite.isPrimarySatellite());
			}
		}
	}

	/**
	 * Indicates whether this DAS Documents object is still untouched
	 * (no generated satellite file exists yet)
	 *
	 * @return boolean
	 */
	protected boolean isReset()
	{
		Iterator iter = m_satellites.iterator();
		while (iter.hasNext())
		{
			_Satellite satellite = (_Satellite)iter.next();
			// INPUT and LMI files exist before any work is done, so they are not evidence that the
			// document has been touched.
			if (!satellite.getType().equals("INPUT")
					&& !satellite.getType().equals("LMI"))
			{
				// Checking existence generates and stores links as a side effect, including
				// TARGET_FILE for OUTPUT.
				if (satellite.existsLink(this)) 
				{
					// File exists -> object has already been touched
					return false;
				}
			}
		}
		return true;
	}

	public String toString()
	{
		return m_name;
	}

	public boolean canImport(String satelliteType)
	{
		boolean result = false;

		Iterator iter = m_satellites.iterator();
		while (iter.hasNext())
		{
			_Satellite satellite = (_Satellite)iter.next();			

			// Only primary satellites are considered, and matching ignores case. "srctgtdoc" is
			// accepted by a primary INPUT or OUTPUT.
			if (satellite.isPrimarySatellite())
			{
				if (satelliteType.compareToIgnoreCase(satellite.getType()) == 0)
				{
					result = true;
					break;
				}
				
				if (satelliteType.compareToIgnoreCase("srctgtdoc") == 0)
				{
					if (satellite.getType().compareToIgnoreCase("INPUT") == 0 ||
						satellite.getType().compareToIgnoreCase("OUTPUT") == 0)
					{
						result = true;
						break;
					}
				}
			}
		}
		
		return result;
	}

	public final IDASTreeItem createDocumentFromTemplate(String title, Icon icon, boolean persistent)
	{
		// The copy receives satellite types and primary flags only; no links or attributes carry
		// over.
		DASDocument clone = new DASDocument(m_typeName, persistent);

		Iterator iter = m_satellites.iterator();
		//First pass: create satellites
		while (iter.hasNext())
		{
			_Satellite satellite = (_Satellite)iter.next();
			clone.createSatellite(satellite.getType(),satellite.isPrimarySatellite());
		}
		clone.setName(title);
		clone.setIcon(icon);
		return clone;
	}

	public final IDASTreeItem createDirectory(boolean persistent)
	{
		return new DASDirectory("DASDirectory", persistent);
	}

	///throws exception since base type actually can't hold any satellites
	public void setSatelliteLink(String satelliteType, String link) throws MATTException
	{
		// Always throws here, because this base type holds no satellite links.
		throw new MATTException("illegal function call: DASDocTemplate.setSatellite() (object:" + m_typeName + ")");
	}

	public void setName(String name)
	{
		m_name = name;
	}

	public boolean existsSatelliteLink(String satelliteType)
	{
		return false;
	}

	public String getSatelliteLink(String satelliteType)
	{
		return null;
	}

	public Param[] getAttributes()
	{
		return null;
	}

	public Param getAttribute(String attribute)
	{
		return null;
	}

	public void setAttributeValues(String attribute, String[] values)
	{
	}

	public String getTypeName()
	{
		// Only the two root names pass through; every other type reports "DASDocTemplate".
		if ((DASConstants.Documents.equals(m_typeName))
				|| (DASConstants.TMRootName.equals(m_typeName)))
		{
			return m_typeName;
		} else
		{
			return "DASDocTemplate";
		}
	}

	public void reset()
	{
	}

	public Icon getIcon(boolean expanded)
	{
		return m_icon;
	}

	public boolean isPersistent()
	{
		return m_persistent;
	}

	public void dump()
	{
		System.out.println("DASDocTemplate: type = " + m_typeName + " name = " + m_name);
		System.out.println(" satellites:");
		Iterator iter = m_satellites.iterator();

		while (iter.hasNext())
		{
			System.out.print(" ");
			((_Satellite)iter.next()).dump();
		}
	}

	/**
	 * Returns a Tip String containing the file and Language direction of an entry
	 * @param fileLabel label shown for the file
	 * @param dirLabel label shown for the language direction
	 * 
	 * @return tip String or null, if entry was a sub directory
	 */
	public String getTip(String fileLabel, String dirLabel)
	{
		// A tip is produced only when there is more than one satellite, and it shows the first
		// satellite's link.
		if (m_satellites.size() > 1)
		{
			String link = ((_SatelliteFile)m_satellites.get(0)).getLink();

			// Links longer than 80 characters are cut to the first 37 characters, then " ... ",
			// then the last 43. For example, a 100-character link becomes 85 characters.
			if ((link != null) && (link.length() > 80))
				link = link.substring(0, 37) + " ... " + link.substring(link.length() - 40 - 3);

			return "<html><body><table cellspacing=0 cellpadding=0 border=0>"+
			"<tr><td><font face=\"Times New Roman\" size=2><strong>" +fileLabel + " = </strong></font></td>"+
			"<td><font face=\"Times New Roman\" size=2>" + link + "</font></td></tr>"+
			"<tr><td><font face=\"Times New Roman\" size=2><strong>"+dirLabel+" = </strong></font></td>"+
			"<td><font face=\"Times New Roman\" size=2>"	+ HelperMethods.niceLanguageDirection(getAttribute("TRANSLATION_DIRECTION").getValues()[0])	+
			"</font></td></tr>"+
			"</table></body></html>";
		}
		else
		{
			return null;
		}
	}
	/**
	 * sets the status of a workflow that runs jobs on this file
	 * 
	 * @param workflowStatus the job status
	 */
	public void setWorkflowStatus(int workflowStatus)
	{
		this.workflowStatus=workflowStatus;
	}
	/**
	 * gets the status of a workflow that runs jobs on this file
	 * 
	 * @return the job status
	 */
	public int getWorkflowStatus()
	{
		return workflowStatus;
	}
	/**
	 * indicates that a workflow is in a running state on this DASTreeItem
	 * 
	 * @return true if the workflow is running/queued/suspended
	 */
	public boolean isWorkflowProcessing()
	{
		// Finished, error and cancelled all count as not processing; exclusive commands are
		// blocked only while this returns true.
		return (workflowStatus == JobStatus.status_queued
				|| workflowStatus == JobStatus.status_running 
				|| workflowStatus == JobStatus.status_suspended);
	}
	/**
	 * sets a subtype for this tree item  
	 * 
	 * @param subtype
	 */
	public void setSubType(String subtype)
	{
		this.subtype=subtype;
	}
	/**
	 * gets the subtype of this tree item
	 * 
	 * @return the subtype
	 */
	public String getSubType()
	{
		return subtype;
	}
}
