package unnamed;

/**
 * The final String constants are inlined into the classes that use them, so changing them requires
 * recompiling those classes.
 */
public class ProductInfo 
{
	public static final String productName 		= "Eltatec Translator";
	/**
	 * This is the only mutable field, so it can be assigned at runtime.
	 */
	public static String productType			= "";
	public static final String versionShort 	= "2.0";
	public static final String versionLong 		= "2.0.000.046";
	public static final String copyrightNotice 	= "Copyright (c) 2006 Example Software GmbH. " + 
												  "All Rights Reserved.";
}
