package BO.HelperObjects;

import BO.MATTException;

import java.io.File;
import java.util.Locale;

//
// class FileFormatIdentifier
//
// - determines file type based on filename
//

public class FileFormatIdentifier
{
	// CHECKSTYLE:OFF
	
	// the constants for the types of the required input/output files of OSE
	public static final byte UNKNOWN_TYPE = 0x0;
	/**
	 * Type codes returned by getFileType. UNKNOWN_TYPE (0) also ends the lookup loop.
	 */
	public static final byte ASCII    = 0x1;
	public static final byte HTML     = 0x2;
	public static final byte RTF      = 0x3;
	public static final byte PDF      = 0x4;
	public static final byte XML      = 0x5;
	public static final byte BINARY   = 0x6;

	//source or target doc !!!
	public static final String SRCTGTDOC = "srctgtdoc";
	
	// source(input) doc !!!
	public static final String SRCDOC    = "INPUT";
	
	// normal output doc (translation results) !!!
	public static final String TGTDOC    = "OUTPUT";
	
	// target history doc
	public static final String TGTHIST   = "tgthist";
	
	// LMI doc
	public static final String LMI       = "LMI";

	// selection list !!!
	public static final String SELECTION_LIST       = "SELECTION_LIST";

	// TERM CORPUS 
	public static final String GLOSSARY = "GLOSSARY";
	public static final String TREES = "TREES";
	public static final String UNKNOWNWORDS_LIST = "NEW_WORDS_LIST";

	// Frequency and import list
	public static final String FREQUENCY_LIST       = "freqlist";
	/**
	 * These category strings are what getFileCategory returns and what generateFileName compares
	 * against.
	 */
	public static final String IMPORT_LIST       = "importlist";

	// MEMORY MODULE
	public static final String MEMORY_MODULE = "memmod";

	/**
	 * getFileCategory compares against this constant by reference, so the loop ends as soon as any
	 * table category is assigned.
	 */
	public static final String UNKNOWN_CATEGORY = " < unknown > ";

	// all supported file format should be listed here !!!
	public static FileFormatSpec[] fileFormatSpec = {
		new FileFormatSpec("txt",  ASCII, SRCTGTDOC),

		new FileFormatSpec("lmi",  ASCII, SRCTGTDOC),	// il_in
		new FileFormatSpec("lmo",  ASCII, SRCTGTDOC), 	// il_out

		new FileFormatSpec("html", HTML,  SRCTGTDOC),	// html
		new FileFormatSpec("htm",  HTML,  SRCTGTDOC),	// html

		new FileFormatSpec("rtf",  RTF,   SRCTGTDOC),	// rtf

		new FileFormatSpec("xml",  HTML, SRCTGTDOC),	// xml
		new FileFormatSpec("tmx",  HTML, SRCTGTDOC),	// xml

		new FileFormatSpec("doc",  RTF, SRCTGTDOC),	// doc

		new FileFormatSpec("pdf",  PDF, SRCTGTDOC),	// pdf

		new FileFormatSpec("glo",  XML, GLOSSARY),	// xml
		new FileFormatSpec("xml",  XML, TREES),	// xml
		new FileFormatSpec("unk",  XML, UNKNOWNWORDS_LIST),	// xml
		new FileFormatSpec("sel",  BINARY, SELECTION_LIST),	// binary

		// Frequency and import list
		new FileFormatSpec("rps",  ASCII, FREQUENCY_LIST),
		new FileFormatSpec("rpt",  ASCII, FREQUENCY_LIST),
		new FileFormatSpec("imp",  ASCII, IMPORT_LIST),

		    new FileFormatSpec("hnx",  BINARY, MEMORY_MODULE),
		    new FileFormatSpec("htb",  BINARY, MEMORY_MODULE),
		    new FileFormatSpec("snt",  BINARY, MEMORY_MODULE),
		    new FileFormatSpec("snx",  BINARY, MEMORY_MODULE),
		    new FileFormatSpec("wnx",  BINARY, MEMORY_MODULE),
		    new FileFormatSpec("wrd",  BINARY, MEMORY_MODULE)

	};

	// CHECKSTYLE:ON

	//-----------------------------------
	// getFileExtension()
	//-----------------------------------
	public static String getFileExtension(String fileName)
	{
		// Only the text after the last dot counts. "a.tar.gz" gives "gz"; a name with no dot, or
		// one ending in a dot, gives "".
		int iext = fileName.lastIndexOf(".");
		
		// Lowercased because table entries are lowercase and isSameExtension is case-sensitive.
		String ext = (iext != -1) ? 
			fileName.substring(iext + 1).toLowerCase() : "";
		
		return ext;
	}

	//-----------------------------------
	// getFileCategory
	//-----------------------------------
	public static String getFileCategory(String fileName)
	{
		String ext = getFileExtension(fileName);
		
		String category = UNKNOWN_CATEGORY;

		// look in (static) fileFormatSpec table for a match of extension
	
		// We make filename independent of case.
		
		// CHECKSTYLE:OFF
		for (int i=0; i<fileFormatSpec.length && category == UNKNOWN_CATEGORY; i++)
		{
			// The first match wins. "xml" therefore maps to SRCTGTDOC and HTML; the later
			// TREES/XML entry for "xml" is never reached.
			if (fileFormatSpec[i] != null && (fileFormatSpec[i].isSameExtension(ext)) ) 
			{
				category = fileFormatSpec[i].getCategory();
			}
		}
		// CHECKSTYLE:ON

		return category;
	}

	//-----------------------------------
	// getFileType
	//-----------------------------------
	public static byte getFileType(String fileName)
	{
		String ext = getFileExtension(fileName);

		byte type = UNKNOWN_TYPE;
		
		// look in (static) fileFormatSpec table for a match of extension
		for (int i=0; i<fileFormatSpec.length && type == UNKNOWN_TYPE; i++)
		{
			// Null entries are skipped, because disableFileExt removes entries by nulling them.
			if (fileFormatSpec[i] != null && (fileFormatSpec[i].isSameExtension(ext)))
			{
				type = fileFormatSpec[i].getType();
			}
		}
		return type;
	}

	//-----------------------------------
	// disableFileExt
	//-----------------------------------
	public static void disableFileExt(String ext)
	{
		// CHECKSTYLE:OFF
		for( int i=0; i<fileFormatSpec.length; i++ )
		{
			// The extension is not lowercased here, so callers must pass it in lowercase to match
			// table entries.
			if( fileFormatSpec[i] != null && fileFormatSpec[i].isSameExtension(ext) )
			{
				// Nulls every entry with that extension. The removal is global and permanent for
				// the lifetime of the class.
				fileFormatSpec[i] = null;
			}
		}
		// CHECKSTYLE:ON
	}

	//-----------------------------------
	// generateTargetFileName
	//-----------------------------------
	// returns name for target file based on input file and required lang direction.
	public static String generateTargetFileName(String srcName, String ldir) throws MATTException
	{
		// insert lang direction of target file into src file name.
		int index = srcName.lastIndexOf('.');

		// split the src filename into prefix and extension's
		String srcBaseName     = srcName.substring(0, index);
		// A name without a dot makes substring throw StringIndexOutOfBoundsException, not
		// MATTException.
		String extension       = srcName.substring(index);

		// get the target language.
		String langExt = ((ldir != null) && (ldir.length() == 5)) ? ldir.substring(3,5) : "";

		// form the targetfilename
		String targetFileName = new String(new StringBuffer(srcBaseName).append("_").append(langExt).append(extension));

		// Example: "report.txt" with "en-de" gives "report_de.txt". A direction not exactly 5
		// characters long gives "report_.txt".
		return targetFileName;
	}

	//-----------------------------------
	// generateFileName
	//-----------------------------------
	public static String generateFileName(String srcName, String tgtName, String requestedType) throws MATTException
	{
		// Both names need a dot; otherwise substring throws StringIndexOutOfBoundsException.
		int index = srcName.lastIndexOf('.');
		
		String srcBaseName = srcName.substring(0, index);
		String srcExtension = srcName.substring(index);
		
		index = tgtName.lastIndexOf('.');
		//
		// extension is not needed for target file name
		//
		String tgtBaseName = tgtName.substring(0, index);
		String satellite;

		// NOTE
		// if srcDoc is lmi file then tgtdoc name should end with lmo not lmi.

		if (requestedType.compareTo(TGTDOC) == 0)
		{
			if (srcExtension.equalsIgnoreCase(".lmi"))
			{
				// Example: source "a.lmi" and target "a_de.lmi" for OUTPUT give "a_de.lmo".
				satellite = tgtBaseName.concat(".lmo");
			}
			else
			{
				// Any other source extension keeps the full target name unchanged.
				satellite = new String(tgtName);
			}
		}
		else if (requestedType.compareTo(UNKNOWNWORDS_LIST) == 0)
		{
			satellite = tgtBaseName.concat(".unk");
		}
		else if (requestedType.compareTo(GLOSSARY) == 0)
		{
			satellite = tgtBaseName.concat(".glo");
		}
		else if (requestedType.compareTo(TREES) == 0)
		{
			satellite = tgtBaseName.concat(".xml");
		}
		else if (requestedType.compareTo(LMI) == 0)
		{
			// baseFileName.lmi
			satellite = srcBaseName.concat(".lmi");
		}
		else if (requestedType.compareTo(SELECTION_LIST) == 0)
		{
			// baseFileName.sel
			satellite = tgtBaseName.concat(".sel");
		}
		else
		{
			// Only the six listed types are supported, and comparison is case-sensitive. TGTHIST,
			// FREQUENCY_LIST and others end here.
			throw new MATTException("unknown satellite type: ".concat(String.valueOf(requestedType)));
		}
		return satellite;
	}

	//--------------------------------------
	// checks if the given file is a target doc 
	//--------------------------------------
	// this method assumes the form of the target file names.
	public static boolean isTargetFile(File file)
	{
		// Recognises target names by shape only: an .lmo extension, or "_xx" before the extension
		// where xx is an ISO language code.
		boolean match = false;
		String fname = file.getName();
		if(fname != null)
		{
			int index = fname.lastIndexOf('.');
			if(index > -1)
			{
				String ext = fname.substring(index);
				// either the extension is lmo or 
				// the base name ends with an underscore followed by
				// a two letter ISO language code
				match = (ext != null && ext.equals(".lmo"));
				// index >= 4 guarantees at least one character before the underscore. Example:
				// "report_de.txt" has index 9, giving "_de" and "de".
				if(!match && index >= 4)
				{
					String baseEnd = fname.substring( (index-3), index );
					String tl = fname.substring( (index-2), index );
					match = (baseEnd != null && baseEnd.charAt(0) == '_' && isISOLang(tl));
				}
			}
		}
		return match;
	}
	
	//------------------------------------
	// isLMIFile
	//------------------------------------
	public static boolean isLMIFile(String filename)
	{
		// A name with no dot is compared as a whole, so the bare name "lmi" counts as an LMI file.
		boolean isLMI = false;
		
		if(filename != null)
			isLMI = (filename.substring(filename.lastIndexOf(".") + 1).compareToIgnoreCase("lmi") == 0);
		return isLMI;
	}

	// supported ISO languages...
	public static final String[] isoLang = Locale.getISOLanguages();
	
	//-----------------------------------
	// isISOLang
	//-----------------------------------
	public static boolean isISOLang(String lang)
	{
		boolean isISO = false;
		
		// Only two-letter codes can match; null or any other length returns false.
		if( lang != null && lang.length() == 2 )
		{
			// Locale.getISOLanguages returns lowercase codes, so input is lowercased to match.
			String l = lang.toLowerCase();

			// CHECKSTYLE:OFF
			for(int i=0; i<isoLang.length; i++)
			{
				if(l.equals(isoLang[i]))
				{
					isISO = true;
					break;
				}
			}
			// CHECKSTYLE:ON
		}
		return isISO;
	}
}
