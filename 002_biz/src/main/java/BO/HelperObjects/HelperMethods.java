/*
 * Static helpers that capitalize a single word, map a language code to a Windows code page name,
 * render a language direction as readable text, and switch the framework's cursor.
 * niceLanguageDirection uses toUpperLowerCase on each side of the separator.
 */
package BO.HelperObjects;

import Gui.Frm.FrameworkBase;

import java.awt.Cursor;

//
// class HelperMethods
//
//
public class HelperMethods
{
	//
	// this method assumes one word strings. Though not very much practical.
	//
	public static String toUpperLowerCase(String in)
	{
		// For example, "gERMAN" becomes "German". An empty string throws, because charAt(0) has no
		// character to read.
		return new String(new StringBuffer().append(Character.toUpperCase(in.charAt(0)))
			.append(in.substring(1).toLowerCase()));
	}
	
	//
	// maps a language code to its Windows code page.
	//
	public static String lang2Coding(String lang)
	{
		  // Matching ignores case, so "en" and "EN" both give Cp1252. Null and any code missing
		  // from every list fall through to the Cp1252 default.
		  if( "SQ".equalsIgnoreCase(lang) ||
			  "OC".equalsIgnoreCase(lang) ||
			  "EU".equalsIgnoreCase(lang) ||
			  "DA".equalsIgnoreCase(lang) ||
			  "NL".equalsIgnoreCase(lang) ||
			  "EN".equalsIgnoreCase(lang) ||
			  "FO".equalsIgnoreCase(lang) ||
			  "FI".equalsIgnoreCase(lang) ||
			  "FR".equalsIgnoreCase(lang) ||
			  "GL".equalsIgnoreCase(lang) ||
			  "IS".equalsIgnoreCase(lang) ||
			  "GA".equalsIgnoreCase(lang) ||
			  "IT".equalsIgnoreCase(lang) ||
			  "LA".equalsIgnoreCase(lang) ||
			  "NO".equalsIgnoreCase(lang) ||
			  "PT".equalsIgnoreCase(lang) ||
			  "ES".equalsIgnoreCase(lang) ||
			  "SV".equalsIgnoreCase(lang) )
		  {
			  return "Cp1252";
		  }
		  else
		  {
				if( "BG".equalsIgnoreCase(lang) ||
					"BE".equalsIgnoreCase(lang) ||
					"CE".equalsIgnoreCase(lang) ||
					"MK".equalsIgnoreCase(lang) ||
					"MO".equalsIgnoreCase(lang) ||
					"RU".equalsIgnoreCase(lang) ||
					"SR".equalsIgnoreCase(lang) ||
					"UK".equalsIgnoreCase(lang) )
			{
				return "Cp1251";
			}
			else
			{
				if( "HR".equalsIgnoreCase(lang) ||
					"CS".equalsIgnoreCase(lang) ||
					"HU".equalsIgnoreCase(lang) ||
					"PL".equalsIgnoreCase(lang) ||
					"RO".equalsIgnoreCase(lang) ||
					"SK".equalsIgnoreCase(lang) ||
					"SL".equalsIgnoreCase(lang) ||
					"SH".equalsIgnoreCase(lang) )
			{
				return "Cp1250";
			}
			else
			{
				if( "EL".equalsIgnoreCase(lang) )
				{
					return "Cp1253";
				}
				else
				{
					if( "KU".equalsIgnoreCase(lang) ||
						"TR".equalsIgnoreCase(lang) )
					{
						return "Cp1254";
					}
					else
					{
						if( "LV".equalsIgnoreCase(lang) ||
							"LT".equalsIgnoreCase(lang) )
						{
							return "Cp1257";
						}
						else
						{
							// the default is Latin-1
							return "Cp1252";
						}
					}
				}
			}
		}
	}
	}
	
	// Get a niceLanguageDirection
	public static String niceLanguageDirection(String direction)
	{
		// assumed that input direction is of the form sl-tl
		int dashPos = direction.indexOf("-");
		
		// If there is no dash, or the dash is the last character, an underscore is tried instead,
		// so "en_de" is handled too.
		if (dashPos <= -1 || dashPos >= direction.length() - 1)
		{
			dashPos = direction.indexOf("_");
		}
		
		// For example, "en-de" gives "En to De". Input such as "en-", with nothing after the
		// separator and no underscore, is returned unchanged.
		if (dashPos > -1 && dashPos < direction.length() - 1)
		{
			return new StringBuffer(toUpperLowerCase(direction.substring(0,dashPos)))
				.append(" to ")
				.append(toUpperLowerCase(direction.substring(dashPos + 1))).toString();
		}
		else
		{
			return direction;
		}
	}
	
	//===========================================
	// FIXME: This should move to the Framework
	//===========================================
	public static void cursorWait()
	{
		// Call this before long-running work and cursorDefault afterwards. Otherwise the wait
		// cursor stays in place.
		FrameworkBase.getTheFramework().setCursor(
			new Cursor(Cursor.WAIT_CURSOR));
	}
	public static void cursorDefault()
	{
		FrameworkBase.getTheFramework().setCursor(
			new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
