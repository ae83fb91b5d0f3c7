/*
 * Starts the desktop application after a series of checks, each of which ends the process with its
 * own exit code. A Java version below 1.3.0 or a screen smaller than 800 by 600 exits with -1. A
 * missing first argument exits with -2. A path that is not an existing file, or a failed
 * byte-by-byte copy of it to the same name plus ".bak", exits with -3. Only then is a Framework
 * built from the path and started with go. checkVersion splits the java.version property into
 * major, minor and micro parts and trims each with getLeadingDigits.
 */
package unnamed;

import Gui.Frm.Framework;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.swing.JOptionPane;

public class Main 
{
	public static void main(String[] args)
	{
		/*
		 * check for correct version
		 */
		
		if(! checkVersion())
		{
			System.exit(-1);
		}
		
		
		/*
		 * check for 800x600 resolution as minimum screen size
		 */
		
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		
		if (screen.width < 800 || screen.height < 600)
		{
			JOptionPane.showMessageDialog(null, "The minimum screen resolution requirement is 800 x 600.", "Eltatec Translator 2.0",JOptionPane.OK_OPTION);
			System.exit(-1);
		}
		
		
		if(args.length < 1)
		{
			System.out.println("please specify the configuration file as first argument on the command line (-1)");
			System.out.println("terminating application");
			System.exit(-2);
		}

		//parse the command line for arguments
				
		String config_file_name = args[0]; 

		//look for configuration file

		File config_file = new File(config_file_name);
		
		// A directory path fails isFile and is rejected like a missing file.
		if(config_file == null || (! config_file.exists()) || (! config_file.isFile())) 
		{
			System.out.println("Configuration file not found!");
			System.exit(-3); 
		}
		
		try
		{
			FileInputStream fis = new FileInputStream(config_file);
			// An existing backup with this name is overwritten; the copy reads and writes one byte
			// at a time.
			FileOutputStream fos = new FileOutputStream(config_file_name + ".bak");
			int i = fis.read();
			
			while( i != -1)
			{
				fos.write(i);
				i = fis.read();
			}
		
			fos.close();
			fis.close();
		}
		
		catch (Exception e)
		{
			System.out.println("Cannot backup configuration file!");
			System.exit(-3);
		}
		
		Framework frame = new Framework(args[0]);
		frame.go();
		
		System.out.println("application is running ...");				
	}
	
	private static boolean checkVersion()
	{
		// check for java version 1.3.0
		
		String strVersion = System.getProperty("java.version");
		StringBuffer modifyableVersion = new StringBuffer(strVersion);
		
		int firstDotPosition = strVersion.indexOf(".");
		// Example: "1.8.0_292" gives major "1", minor "8" and micro "0_292"; "21" has no dot, so
		// minor and micro stay null.
		int secondDotPosition = strVersion.indexOf(".", firstDotPosition == -1 ?  -1 : firstDotPosition+1);
		
		String major = firstDotPosition == -1 ? strVersion : strVersion.substring(0, firstDotPosition);
		String minor = firstDotPosition == -1 ? null : secondDotPosition == -1 ? strVersion.substring(firstDotPosition + 1): strVersion.substring(firstDotPosition + 1, secondDotPosition);
		String micro = secondDotPosition == -1 ? null : strVersion.substring(secondDotPosition + 1);
		
		major = getLeadingDigits(major);
		// Trimming drops suffixes such as "_292", leaving "0", so parseInt receives only digits.
		minor = getLeadingDigits(minor);
		micro = getLeadingDigits(micro);
		
		int iMaj = Integer.parseInt(major);
		int iMin = Integer.parseInt(minor);
		int iMic = Integer.parseInt(micro);
		
		if(iMaj > 1) return true;
		if(iMaj == 1 && iMin > 3) return true;
		// Micro is never negative, so every 1.3.x release passes.
		if(iMaj == 1 && iMin == 3  && iMic > -1) return true;
		
		System.out.println("java version required is 1.3.0 or higher, current version is " + strVersion);
		System.out.println("terminating process");
		
		return false;
	}

	private static String getLeadingDigits(String str)
	{		
		// A missing part counts as 0, so "21" compares as 21.0.0.
		if(str == null) return "0";
		
		char[] ch = str.toCharArray();;
		StringBuffer back = new StringBuffer();
		char[] c = new char[1];
		
		for (int i = 0; i < ch.length; i++)
		{
			try
			{
				c[0] = ch[i];
				// Each character is parsed on its own; the first non-digit throws and ends the
				// scan with the digits collected so far.
				Integer.parseInt(new String(c));
				back.append(ch[i]);				
			}
			
			catch (NumberFormatException e)
			{
				return(back.toString());
			}
		}	
		
		return back.toString();					
	}
}
