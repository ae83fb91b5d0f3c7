package BO.ParamManager;

import org.apache.xerces.parsers.DOMParser;

/**
 * DOM parser that remembers the encoding named in the XML declaration of the last parsed file.
 */
public class DOMParserSaveEncoding extends DOMParser
{
	/**
	 * null until a parsed declaration names an encoding.
	 */
	private String encoding = null;

	public DOMParserSaveEncoding()
	{
		super();
	}

	/**
	 * Clears the stored encoding; called before each parse.
	 */
	public void resetStorer()
	{
		encoding = null;
	}

	public void xmlDecl(int version, int encoding, int standalone) throws Exception
	{
		if (encoding != -1) {
			this.encoding = fStringPool.toString(encoding);
		}
		super.xmlDecl(version, encoding, standalone);
	}
}
