package Gui.XEditorKit;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.FileFormatIdentifier;
import BO.HelperObjects.HelperMethods;
import BO.ParamManager.DOMParserSaveEncoding;
import BO.ParamManager.IParamDescription;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;
import BO.ParamManager.ParamValue;

import Gui.Frm.FrameworkBase;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.StyledDocument;

import org.apache.xerces.framework.XMLParser;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Extension of a text pane implementing several functions for satellite files.
 */
public class XTextPane extends JTextPane
	implements IXEditorKit, MouseListener, MouseMotionListener {

	/* XEditorKits for the various content types. */
	private XASCIIEditorKit kitASCII;
	private XHTMLEditorKit kitHTML;
	private XRTFEditorKit kitRTF;

	/* Name of file displayed in pane. */
	private String fileName;
	
	private String m_thisCoding;
	private String m_thatCoding;
	private boolean colorASCIIMarkups;
	private boolean forceASCII;
	private MarkupTree m_markupTree = null;
	private SelSentenceModel selSentModel = null;
	private int lastSelectedWord = -1;
	private int lastSelectedSentence = -1;
	
	private boolean m_markupActions;
	private IDASTreeItem m_dasDocument;

	private DOMParserSaveEncoding xmlUtfParser = new DOMParserSaveEncoding();
	private byte[] utf8_bom = { (byte)0xEF, (byte)0xBB, (byte)0xBF };
	private byte[] utf16_bom = { (byte)0xFF, (byte)0xFE };
	
	Cursor actionCursor =
		Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	Cursor defaultCursor =
		Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		
	Locale m_locale;
	ResourceBundle m_resources;

	/**
	 * Creates the XTextPane and registers XEditorKits for different content types.
	 *
	 * @param doc         Tree node wrapping the document to view.
	 * @param fontShiftASCII   Initial font shift for ASCII content
	 * @param fontShiftHTML  Initial font shift for HTML content
	 * @param fontShiftRTF  Initial font shift for RTF content
	 */
	public XTextPane(IDASTreeItem doc, int fontShiftASCII, int fontShiftHTML, int fontShiftRTF, boolean colorASCIIMarkups, boolean markupActions) {

		super();

		m_locale = FrameworkBase.getTheFramework().getLocale();
		m_resources = ResourceBundle.getBundle("Gui.XEditorKit.Resources",m_locale);

		m_dasDocument = doc;
		setBackground(SystemColor.window);

		kitASCII = new XASCIIEditorKit(fontShiftASCII);
		kitHTML = new XHTMLEditorKit(fontShiftHTML, this);
		kitRTF = new XRTFEditorKit(fontShiftRTF);

		this.setEditorKitForContentType("text/ascii", kitASCII);
		this.setEditorKitForContentType("text/html", kitHTML);
		this.setEditorKitForContentType("text/rtf", kitRTF);
		
		this.colorASCIIMarkups = colorASCIIMarkups;
		
		m_markupActions = markupActions;
		if (markupActions) {
			// A non-null tooltip text registers the pane with Swing's tooltip manager, so
			// getToolTipText(MouseEvent) is consulted. Without it, no markup tips would show.
			setToolTipText("");
			addMouseListener(this);
			addMouseMotionListener(this);
		}
		
	}

	public XASCIIEditorKit getASCIIKit() {
		return kitASCII;
	}
	
	public XRTFEditorKit getRTFKit() {
		return kitRTF;
	}
	
	public XHTMLEditorKit getHTMLKit() {
		return kitHTML;
	}
	
	/**
	 * Clears all markup state, so the next parseFile builds a fresh sentence model.
	 */
	public void reset() {
		m_markupTree = null;
		selSentModel = null;
		lastSelectedWord = -1;
		lastSelectedSentence = -1;
	}


	/**
	 * Returns true if the markup tree contains markups and the document is colored.
	 */
	public boolean isColorMarked() {
		return (m_markupTree != null) ? m_markupTree.isColorMarked() : false;
	}

	/**
	 * Needed to set a changed document node after a file has been saved.
	 */
	public void setDASDocument(IDASTreeItem doc) {
		m_dasDocument = doc;
	}

	/**
	 * Needed to get markup tree to hand over to editing worker.
	 */
	public MarkupTree getMarkupTree() {
		return m_markupTree;
	}
	
	/**
	 * Returns text in text component
	 */
	public String getText() {
		String txt;
		try {
			StringWriter buf = new StringWriter();
			// The text comes from the editor kit's write, not from the raw document. An
			// IOException yields null, and write(String, String) relies on that null to pick its
			// byte-stream path.
			write(buf);
			txt = buf.toString();
		}
		catch (IOException ioe) {
			txt = null;
		}
		return txt;
	}

	/**
	 * Reads a file and sets it as content of the editor pane.
	 *
	 * @param fileName
	 *                 Name of file to show.
	 * @param thisCoding
	 *                 Name of coding for this language; relevant for ASCII type
	 *                 documents.
	 * @param thatCoding
	 *                 Name of coding for other language; relevant for ASCII type
	 *                 documents.
	 */
	public void read(String fileName, String thisCoding, String thatCoding, boolean forceASCII)
		throws IOException, FileNotFoundException {

		this.fileName = fileName;
		this.m_thisCoding = thisCoding;
		this.m_thatCoding = thatCoding;
		this.forceASCII = forceASCII;

		// The pane's kit is chosen with forceASCII applied. The type computed on the next line
		// ignores it, so the real file type is still known. For "a.html" with forceASCII, the kit
		// is "text/ascii" but contentType starts with "text/html".
		setContentType(makeContentType(fileName, thisCoding, forceASCII));

		String contentType = makeContentType(fileName, thisCoding, false);

		// Files that are already ASCII type are read directly even when forced. Only other types
		// go through AsciiConverter.
		if (forceASCII && !contentType.startsWith("text/ascii")) {
			try {
				setText(new AsciiConverter(fileName, contentType).getAsciiText());
			} catch (Exception e) {
				Object[] testArgs = {fileName};
				MessageFormat form = new MessageFormat( m_resources.getString("IDS_CANNOT_LOAD_DOC"));
				// On failure the HTML kit replaces the current one so the red message renders. The
				// early return skips colorMarkups, so the markup tree is not rebuilt.
				setEditorKit(getEditorKitForContentType("text/html"));
				setText("<html><body><font color=red>" + form.format(testArgs) + "</font></body></html>");
				return;
			}
		}
		else {
			File file = new File(fileName);
			long fileLen = file.length();
			// The long length is only a starting capacity for the buffer, so it is clamped to int.
			// A 3,000,000,000-byte file gets Integer.MAX_VALUE instead of a negative cast.
			int length = (fileLen > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int)fileLen;
			StringBuffer sb = new StringBuffer(length);
			// An empty coding means Cp1252. Any other name goes to InputStreamReader, and an
			// unknown name throws before any text is set.
			FileInputStream in = new FileInputStream(fileName);
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "".equals(thisCoding) ? "Cp1252" : thisCoding));
				char[] buffer = new char[1024];
				int len;
				while ((len = reader.read(buffer)) > -1) {
					sb.append(buffer, 0, len);
				}
				reader.close();
			} finally {
				in.close();
			}
			try {
				setText(sb.toString());
			} catch (Exception e) {
				Object[] testArgs = {fileName};
				MessageFormat form = new MessageFormat( m_resources.getString("IDS_CANNOT_LOAD_DOC"));
				setEditorKit(getEditorKitForContentType("text/html"));
				setText("<html><body><font color=red>" + form.format(testArgs) + "</font></body></html>");
				return;
			}
		}
		// Need to add code to deal with different errors, i.e. not replace the file if error!
		colorMarkups(thisCoding, thatCoding);
	}

	/**
	 * Reads two files and sets it as content of the editor pane.
	 * The combined text is written back to the history file.
	 *
	 * @param langDir
	 *                 String to specify source / target translation direction of the loaded files.
	 * @param histFileName
	 *                 Name of file with history of already translated DOC files.
	 * @param fileName
	 *                 Name of file to show.
	 * @param thisCoding
	 *                 Name of coding for this language; relevant for ASCII type
	 *                 documents.
	 * @param thatCoding
	 *                 Name of coding for other language; relevant for ASCII type
	 *                 documents.
	 */
	public void readHist(String langDir, String histFileName, String fileName, String thisCoding, String thatCoding, boolean forceASCII)
		throws IOException, FileNotFoundException {

		this.fileName = fileName;
		this.m_thisCoding = thisCoding;
		this.m_thatCoding = thatCoding;
		this.forceASCII = forceASCII;

		// The kit and content type come from the history file's name, not from fileName.
		setContentType(makeContentType(histFileName, thisCoding, forceASCII));

		String contentType = makeContentType(histFileName, thisCoding, false);
		StringBuffer sb = new StringBuffer("");

		if (forceASCII && !contentType.startsWith("text/ascii")) {
			// Append the current file in the history file's own format first, then show the
			// history converted to ASCII.
			readHist(langDir, histFileName, fileName, thisCoding, thatCoding, false);
			this.forceASCII = forceASCII;
			setContentType(makeContentType(histFileName, thisCoding, forceASCII));
			try {
				setText(new AsciiConverter(histFileName, contentType).getAsciiText());
			} catch (Exception e) {
				Object[] testArgs = {fileName};
				MessageFormat form = new MessageFormat( m_resources.getString("IDS_CANNOT_LOAD_DOC"));
				setEditorKit(getEditorKitForContentType("text/html"));
				setText("<html><body><font color=red>" + form.format(testArgs) + "</font></body></html>");
				return;
			}
			colorMarkups(thisCoding, thatCoding);
			return;
		}
		else {
			// The history file is always read as UTF-8, matching how it is written back below. The
			// current file is read in thisCoding.
			BufferedReader readerHist = new BufferedReader(new InputStreamReader(new FileInputStream(histFileName),"UTF-8"));
			char[] buffer = new char[1024];
			int len;
			while ((len = readerHist.read(buffer)) > -1) {
				sb.append(buffer, 0, len);
			}
			readerHist.close();
			
			String niceLangDir;
			try {
				String longLangDir = ParamManager.shortTranDir2longTranDir(langDir);
				niceLangDir = HelperMethods.niceLanguageDirection(longLangDir);
			}
			catch (Exception e) {
			  	niceLangDir = langDir;				
			}
			// A banner with the language direction separates the old history from the appended
			// file. If the direction cannot be converted, the raw langDir is printed instead.
			sb.append("**************************\n"+niceLangDir+":\n**************************\n");
			
			File file = new File(fileName);
			long fileLen = file.length();
			int length = (fileLen > Integer.MAX_VALUE) ? Integer.MAX_VALUE : (int)fileLen;
			BufferedReader readerCurr = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "".equals(thisCoding) ? "Cp1252" : thisCoding));
			while ((len = readerCurr.read(buffer)) > -1) {
				sb.append(buffer, 0, len);
			}
			sb.append("\n\n");
			readerCurr.close();
			
			try {
				setText(sb.toString());
			} catch (Exception e) {
				Object[] testArgs = {fileName};
				MessageFormat form = new MessageFormat( m_resources.getString("IDS_CANNOT_LOAD_DOC"));
				setEditorKit(getEditorKitForContentType("text/html"));
				setText("<html><body><font color=red>" + form.format(testArgs) + "</font></body></html>");
				return;
			}
		}
		// Need to add code to deal with different errors, i.e. not replace the file if error!
		colorMarkups(thisCoding, thatCoding);
		// This runs on the successful unforced branch and overwrites the history file with the whole
		// pane text. That text comes from getText(), so it is the editor kit's output after
		// coloring. The error branches return before reaching this.
		OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(histFileName),"UTF-8");
		writer.write(getText());
		writer.flush();
		writer.close();		
		
		
	}

	String getSubjAreas(String subj, ParamManager paramMgr) {
		String newStr = "(";
		// Only the text between the first "(" and the first ")" is used, so subj must contain a
		// ")". Words are split on single spaces.
		subj = subj.substring(subj.indexOf("(") + 1, subj.indexOf(")"));
		while (subj != null && subj.length() > 0) {
			String word;
			int idx = subj.indexOf(" ");
			if (idx != -1) {
				word = subj.substring(0, idx);
				subj = subj.substring(idx + 1);
			}
			else {
				word = subj;
				subj = null;
			}
			boolean found = false;
			// Known internal names are replaced by their resource id; unknown words are kept as
			// they are. With AUTO known as R1: "(AUTO MED)" gives "(R1, MED)", but "(MED AUTO)"
			// gives "(MED R1)". A comma follows only a found word.
			if (paramMgr != null) {
				// When paramMgr is given, it must define SUBJECT_AREAS.
				IParamDescription paramDesc = paramMgr.getParameter("SUBJECT_AREAS");
				ParamValue[] possibleValues = paramDesc.getPossibleValues();
				for (int i = 0; i < possibleValues.length; i++) {
					if (possibleValues[i].getInternalName().compareTo(word) == 0) {
					    found = true;
						newStr += possibleValues[i].getResourceId();
						break;
					}
				}
			}
			if (!found) {
				newStr += word;
			}
			if (subj != null && subj.length() > 0) {
				if (found) newStr += ",";
				newStr += " ";
			}
		}
		newStr += ")";
		return newStr;
	}

	static final String id_glossary = "glossary";
	static final String id_codinglist = "codinglist";
	static final String id_term = "term";
	static final String id_source = "source";
	static final String id_target = "target";
	static final String id_category = "category";
	static final String id_subject = "subject";
	static final String id_context = "context";
	static final String id_srclang = "sourcelanguage";

	/**
	 * Returns a String containing all words stored in XML file.
	 *
	 * @param filename
	 *                 Name of file to show.
	 * @param root
	 *                 Name of current root element.
	 * @param text
	 *                 String to hold the text.
	 * @param paramMgr
	 *                 Parameter manager that was used for the user.
	 */
	private String file2text(String filename, Node root, String text, ParamManager paramMgr)
	{
		NodeList nodes = (root != null) ? root.getChildNodes() : null;
		int len = (nodes != null) ? nodes.getLength() : 0;
		// Only glossary, codinglist and term elements are descended into. Children of any other
		// element are ignored.
		for (int i = 0; i < len; i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				String name = node.getNodeName();
				// traverse XML tree in post order, storing the information found
				// under each source node
				if (id_glossary.compareToIgnoreCase(name) == 0) {
					text = file2text(filename, node, text, paramMgr);
				}
				else if (id_codinglist.compareToIgnoreCase(name) == 0) {
					text = file2text(filename, node, text, paramMgr);
				}
				else if (id_term.compareToIgnoreCase(name) == 0) {
					text = file2text(filename, node, text, paramMgr);
					text += "\n";
				}
				else if (id_source.compareToIgnoreCase(name) == 0) {
				    if (FileFormatIdentifier.getFileCategory(filename) == "GLOSSARY") {
						text += "<M[";
					}
					else if (FileFormatIdentifier.getFileCategory(filename) == "NEW_WORDS_LIST") {
						text += "<U[";
					}
					// Source, target and context elements must have a first child, or this throws.
					// Example output: source "Haus" with category N gives "Haus]> (N)" after the
					// category prefix.
					String source = node.getFirstChild().getNodeValue();
					NamedNodeMap attributes = node.getAttributes();
					Node cat = attributes.getNamedItem(id_category);
					String catStr = (cat != null) ? ("(" + cat.getNodeValue() + ")") : "";
					text += source + "]> " + catStr + "\n";
				}
				else if (id_target.compareToIgnoreCase(name) == 0) {
					String target = node.getFirstChild().getNodeValue();
					NamedNodeMap attributes = node.getAttributes();
					Node cat = attributes.getNamedItem(id_category);
					// Without a category, the target line still ends in a space before the subject
					// areas. For example, "==> <M[house]>  (R1)".
					String catStr = (cat != null) ? ("(" + cat.getNodeValue() + ") ") : " ";
					Node sub = attributes.getNamedItem(id_subject);
					String subStr = (sub != null) ? getSubjAreas(sub.getNodeValue(), paramMgr) : "";
					text += "==> <M[" + target + "]> " + catStr + subStr + "\n";
				}
				else if (id_context.compareToIgnoreCase(name) == 0) {
					String context = node.getFirstChild().getNodeValue();
					text += context + "\n";
				}
			}
		}
		return text;
	}

	/**
	 * Returns a String containing all words stored in XML file.
	 *
	 * @param root
	 *                 Name of current root element.
	 * @param text
	 *                 String to hold the text.
	 * @param paramMgr
	 *                 Parameter manager that was used for the user.
	 */
	
	private String file2csvtext(Node root, String text, ParamManager paramMgr)
	{
		NodeList nodes = (root != null) ? root.getChildNodes() : null;
		int len = (nodes != null) ? nodes.getLength() : 0;
		for (int i = 0; i < len; i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				String name = node.getNodeName();
				// traverse XML tree in post order, storing the information found
				// under each source node
				if (id_codinglist.compareToIgnoreCase(name) == 0) {
					NamedNodeMap attributes = node.getAttributes();
					Node srclang = attributes.getNamedItem(id_srclang);
					String srcLangStr = srclang.getNodeValue();
					text += "LANGUAGE;" + srcLangStr + "\r\n";
					text += "FORMAT;CSV\r\n";
					text += "\r\n";
					text += "\r\n";
					text += "CAN;CAT\r\n";
					text += "\r\n";					
					text = file2csvtext(node, text, paramMgr);
				}
				else if (id_term.compareToIgnoreCase(name) == 0) {
					text = file2csvtext(node, text, paramMgr);
					text += "\r\n";
				}
				else if (id_source.compareToIgnoreCase(name) == 0) {
					String source = node.getFirstChild().getNodeValue();
					NamedNodeMap attributes = node.getAttributes();
					Node cat = attributes.getNamedItem(id_category);
					// A source without a category is written as NST. Each term then becomes one
					// line such as "Haus;NST\r\n".
					String catStr = (cat != null) ? cat.getNodeValue() : "NST";
					text += source + ";" +catStr;
				}
			}
		}
		return text;
	}
	
	// checks whether the file starts with a UTF-8 byte order mark
	public boolean isUTF8Encoded(String filename) {
		boolean isUtf8 = false;
		
		try {
			InputStream stream = new FileInputStream(new File(filename));
			byte[] begin = new byte[3];
			// A single read may return fewer than 3 bytes. Unread slots stay 0 and cannot match,
			// so short files report false. Any exception, including a missing file, is printed and
			// also reports false.
			stream.read(begin, 0, 3);
			if (begin[0] == utf8_bom[0] && begin[1] == utf8_bom[1] && begin[2] == utf8_bom[2]) {
				isUtf8 = true;
			}
			stream.close();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		
		return isUtf8;
	}

	public boolean isUTF16Encoded(String filename) {
		boolean isUtf16 = false;
		
		try {
			InputStream stream = new FileInputStream(new File(filename));
			byte[] begin = new byte[2];
			stream.read(begin, 0, 2);
			// Both byte orders of the UTF-16 mark are accepted.
			if ( (begin[0] == utf16_bom[0] && begin[1] == utf16_bom[1]) ||
					(begin[0] == utf16_bom[1] && begin[1] == utf16_bom[0]) ) {
				isUtf16 = true;
			}
			stream.close();
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		
		return isUtf16;
	}

	/**
	 * Reads an XML file and sets it as content of the editor pane.
	 *
	 * @param fileName
	 *                 Name of file to show.
	 * @param paramMgr
	 *                 Name of current parameter manager.
	 */
	public void readXMLUTF8(String fileName, ParamManager paramMgr) throws SAXException, IOException, FileNotFoundException {

		this.fileName = fileName;
		forceASCII = false;

		setContentType(makeContentType(fileName, "", forceASCII));

		makeContentType(fileName, "", false);

		String textString = "";
		
		if ((new File(fileName)).exists()) {
			// The parsed document stays in xmlUtfParser and is what writeUnknowns later exports.
			// If the file does not exist, no parse happens and the parser keeps its previous
			// content.
			xmlUtfParser.resetStorer();
			((XMLParser)xmlUtfParser).parse(fileName);
			textString = file2text(fileName, ((DOMParser)xmlUtfParser).getDocument(), textString, paramMgr);
		}
		
		setText(textString);
		
		// Need to add code to deal with different errors, i.e. not replace the file if error!
		colorMarkups("", "");
	}

	/**
	 * Reads a file with UTF-16 encoding and sets it as content of the editor pane.
	 *
	 * @param fileName
	 *                 Name of file to show.
	 */
	public void readUTF16(String fileName) throws IOException, FileNotFoundException {

		this.fileName = fileName;
		forceASCII = false;

		setContentType(makeContentType(fileName, "", forceASCII));

		makeContentType(fileName, "", false);

		StringBuffer sb = new StringBuffer();
		String encoding = "UTF-16";
		// Java's UTF-16 decoder consumes a leading byte order mark and takes the byte order from
		// it. Unlike read, no markups are colored here.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), encoding));
		char[] buffer = new char[1024];
		int len;
		while ((len = reader.read(buffer)) > -1) {
			sb.append(buffer, 0, len);
		}
		reader.close();
		try {
			setText(sb.toString());
		} catch (Exception e) {
			setEditorKit(getEditorKitForContentType("text/html"));
			setText("<html><body><font color=red>File " + fileName + " cannot be loaded to viewer." + "</font></body></html>");
			return;
		}
		// Need to add code to deal with different errors, i.e. not replace the file if error!
	}
	
	/**
	 * Reads a file with UTF-8 encoding and sets it as content of the editor pane.
	 *
	 * @param fileName
	 *                 Name of file to show.
	 */
	public void readUTF8(String fileName) throws IOException, FileNotFoundException {

		this.fileName = fileName;
		forceASCII = false;

		setContentType(makeContentType(fileName, "", forceASCII));

		makeContentType(fileName, "", false);

		StringBuffer sb = new StringBuffer();
		String encoding = "UTF-8";
		// Java's UTF-8 decoder does not strip a byte order mark, so a leading U+FEFF stays in the
		// text.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), encoding));
		char[] buffer = new char[1024];
		int len;
		while ((len = reader.read(buffer)) > -1) {
			sb.append(buffer, 0, len);
		}
		reader.close();
		try {
			setText(sb.toString());
		} catch (Exception e) {
			setEditorKit(getEditorKitForContentType("text/html"));
			setText("<html><body><font color=red>File " + fileName + " cannot be loaded to viewer." + "</font></body></html>");
			return;
		}
		// Need to add code to deal with different errors, i.e. not replace the file if error!
	}

	/**
	 * Writes the content of the pane to a file, using the given encoding for non-HTML files.
	 */
	public void write(String fileName, String encoding) throws IOException, BadLocationException {

		this.fileName = fileName;
		String spText = getText();

		if (spText != null) {
			// Type 2 is HTML, matching makeContentType. It is written through the editor kit using
			// the platform default encoding, not the encoding argument.
			if (FileFormatIdentifier.getFileType(fileName) == 2) {  // HTML file
				OutputStream stream = new FileOutputStream(new File(fileName));
				OutputStreamWriter writer = new OutputStreamWriter(stream);
				getEditorKit().write(writer, (StyledDocument) getDocument(), 0, getDocument().getLength());
				writer.flush();
				writer.close();
			} else {
				// set encoding according to argument and do not use settings from file
				OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(fileName), (encoding != null) ? encoding : System.getProperty("file.encoding"));
				writer.write(spText);
				writer.close();
			}
		} else {
			// This is reached only when getText failed. The raw document is then written through
			// the kit's byte-stream write.
			OutputStream stream = new FileOutputStream(new File(fileName));
			Document doc = getDocument();
			getEditorKit().write(stream, doc, 0, doc.getLength());
			stream.flush();
			stream.close();
		}
	}

	/**
	 * Writes the unknown words of the last parsed XML file as CSV text into a file.
	 */
	public void writeUnknowns(String fileName, ParamManager paramMgr, String coding) throws IOException, BadLocationException {

		String textString = "";
		
		// The export uses the last document parsed in readXMLUTF8, not the pane's current text.
		textString = file2csvtext(((DOMParser)xmlUtfParser).getDocument(), textString, paramMgr);
		OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(fileName), coding);
		writer.write(textString);
		writer.close();
	}
	
	/**
	* Needed to make new font size active in the viewer, i.e. show the font size.
   */
	public void refresh() {
		updateUI();
	}

	public int getFontShift() {

		EditorKit editorKit = getEditorKit();
		if (editorKit instanceof IXEditorKit)
			return ((IXEditorKit) editorKit).getFontShift();

		return 0;
	}

	public int[] getFontShifts() {

		// The order ASCII, HTML, RTF matches the constructor's font shift parameters.
		int[] result = new int[3];
		result[0] = kitASCII.getFontShift();
		result[1] = kitHTML.getFontShift();
		result[2] = kitRTF.getFontShift();
			
		return result;
		
	}

	public boolean isReduceFontStillPossible() {

		EditorKit editorKit = getEditorKit();
		if (editorKit instanceof IXEditorKit)
			return ((IXEditorKit) editorKit).isReduceFontStillPossible();
		return false;
	}

	public boolean isEnlargeFontStillPossible() {
		EditorKit editorKit = getEditorKit();
		if (editorKit instanceof IXEditorKit)
			return ((IXEditorKit) editorKit).isEnlargeFontStillPossible();
		return false;
	}

	public boolean reduceFontSize() {
		boolean success = false;

		EditorKit editorKit = getEditorKit();
		if (editorKit instanceof IXEditorKit) {
			success = ((IXEditorKit) editorKit).reduceFontSize();
			if (success)
				refresh();
		}
		return success;
	}

	public boolean enlargeFontSize() {
		boolean success = false;

		EditorKit editorKit = getEditorKit();
		if (editorKit instanceof IXEditorKit) {
			success = ((IXEditorKit) editorKit).enlargeFontSize();
			if (success)
				refresh();
		}
		return success;
	}

	/**
	 * suitably develop the content type ("text/ascii;charset=ISO8859-1" for example)
	 */
	private String makeContentType(String fileName, String coding, boolean forceASCII) {

		String baseContentType = null;

		if (forceASCII) {
			baseContentType = new String("text/ascii");
		} else {
			switch (FileFormatIdentifier.getFileType(fileName)) {
				case 2:
					baseContentType = new String("text/html");
					break;
				case 3:
					baseContentType = new String("text/rtf");
					break;
				case 4:
					baseContentType = new String("text/pdf");
					break;
				default:
					baseContentType = new String("text/ascii");
			}
		}
			
		// An empty coding gives the bare type. Otherwise, for example,
		// "text/ascii;charset=ISO8859-1".
		return baseContentType + (("".equals(coding)) ? "" : (";charset=" + coding));
	}

	private DOMParserSaveEncoding m_parser = new DOMParserSaveEncoding();
	
	/**
	 * marks up the text by coloring it in a special way
	 */

	private void colorMarkups(String thisCoding, String thatCoding) {

		// With both flags off, nothing is recolored and m_markupTree keeps its previous value.
		if (!m_markupActions && !colorASCIIMarkups) return;

		boolean tmSelectValue = false;
		// m_dasDocument must be non-null here. Only the exact value "true" enables the selection
		// list.
		Param param = m_dasDocument.getAttribute("TM_SELECT");
		String value = (param != null) ? param.getValues()[0] : null;

		if (value != null && value.compareTo("true") == 0)
			tmSelectValue = true;

		ArrayList<String> stringRosetta = new ArrayList<String>();

		try {

			DefaultStyledDocument doc = (DefaultStyledDocument) getDocument();
			m_markupTree = MarkupTree.buildMarkupTreeAndColor(thisCoding, thatCoding, doc);
			
			// The selection list is parsed only when actions are enabled, TM_SELECT is set and the
			// tree contains TM markups.
			if (m_markupActions && tmSelectValue && m_markupTree.containsTm()) {
				
				String selListFileName = m_dasDocument.getSatelliteLink("SELECTION_LIST");
				File selFile = new File(selListFileName);

				String dtdFileName = selFile.getParent() + System.getProperty("file.separator") + "selectionlist.dtd";
				File dtdFile = new File(dtdFileName);

				// copy the DTD file next to the selection list if it is missing there
				String dtdSysFileName = "." + System.getProperty("file.separator") + "selectionlist.dtd";
				File dtdSysFile = new File(dtdSysFileName);

				// The DTD is taken from the working directory only if none sits next to the
				// selection list. A copy failure is just printed.
				if (!dtdFile.exists() && dtdSysFile.exists() && dtdSysFile.isFile()) {
					try {
						FileInputStream fis = new FileInputStream(dtdSysFileName);
						try {
							FileOutputStream fos = new FileOutputStream(dtdFileName);
							for (int i = fis.read(); i != -1; i = fis.read()) fos.write(i);
							fos.close();
						} finally {
							fis.close();
						}
					} catch (Exception e) {
						System.out.println("Cannot copy selectionlist.dtd to target directory!");
					}					
				}
				
				((DOMParser)m_parser).setFeature("http://xml.org/sax/features/validation", false);
				parseFile(selListFileName);
			}
		}

		catch (Exception e) {
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
		}
	}

	public boolean containsMarkups() {
		return (m_markupTree != null) ? m_markupTree.containsMarkups() : false;
	}

	public void markUnmarkDocument() {

		try {
			DefaultStyledDocument doc = (DefaultStyledDocument) getDocument();

			// Each call flips between colored and uncolored. A null tree throws here, and the
			// catch only prints.
			if (m_markupTree.isColorMarked()) {
				m_markupTree.uncolorMarkupTree(doc);
			}
			else {
				m_markupTree.colorMarkupTree(doc);
			}
		}

		catch (Exception e) {
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
		}
	}

    public void replaceSelectionWord(MarkupElement markElem, int selectionIdx, int range) {
     	DefaultStyledDocument doc = (DefaultStyledDocument) getDocument();
     	// Range 0 replaces just this element; ranges 1 to 3 are handed to the root for wider
     	// replacement. Any other value does nothing.
     	if (range == 0)
			markElem.replaceSelectionWord(selectionIdx, doc);
     	else if (range == 1 || range == 2 || range == 3) {
			int selType = markElem.type;
			int selBegPos = markElem.begPos;
        	// The currently selected string is read before replacement, so the root can find other
        	// occurrences of the old word.
        	String selOldWord = markElem.strings[markElem.selected];
        	String selNewWord = markElem.strings[selectionIdx];
			m_markupTree.getRoot().replaceSelectionWord(selType, selBegPos, selOldWord, selNewWord, doc, range);
     	}	
	}

	
	public void replaceSelectionSentence(int sentenceIdx, int selectionIdx, int range) {
     	DefaultStyledDocument doc = (DefaultStyledDocument) getDocument();

		// The TM_AUTOMATIC_QUALITY parameter must exist. If it has no values, quality 0 is used.
		Param param = m_dasDocument.getAttribute("TM_AUTOMATIC_QUALITY");
		String[] vals = param.getValues();
		int autoQual = Integer.parseInt((vals != null) ? vals[0] : "0");

     	if (range == 0)
			selSentModel.replaceSelectionSentence(sentenceIdx, selectionIdx, doc, autoQual);
     	else if (range == 1 || range == 2 || range == 3) {
			selSentModel.replaceSelectionSentences(sentenceIdx, selectionIdx, range, doc, autoQual);
     	}	
	}

	public void paint(Graphics g) {
		super.paint(g);
		// Every repaint resets the framework cursor to the default.
		FrameworkBase.getTheFramework().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public void mouseClicked(MouseEvent e) {
		
		// Clicks open dialogs only while markups are colored.
		if (m_markupTree == null || !m_markupTree.isColorMarked()) return;

		MarkupElement me;
		int pos = viewToModel(e.getPoint());
		Point p = new Point(e.getPoint());
		// Dialogs are placed at screen coordinates, but they receive the original point relative
		// to the pane.
		SwingUtilities.convertPointToScreen(p, this);
        MarkupTree markTree = m_markupTree.getObjectInPos(pos);
        if (markTree == null) return;

		switch(markTree.type) {
   			case 3: // alternative words
				me = (MarkupElement) markTree.children.get(0);
				SelWordDialog dlgw = new SelWordDialog(this, me, e.getPoint());
				dlgw.setLocation(p);
				dlgw.setVisible(true);
				dlgw.toFront();	
			break;
			case 4: // alternative sentences
			case 5:
			case 6:
				// Types 4 to 6 share the sentence dialog, which uses selSentModel as built by
				// parseFile.
				SelSentDialog dlgs = new SelSentDialog(this, selSentModel, markTree, e.getPoint());
				dlgs.setLocation(p);
				dlgs.setVisible(true);
				dlgs.toFront();
 			break;
		}
	}
	
	public void mousePressed(MouseEvent e) {
		;
	}

	public void mouseReleased(MouseEvent e) {
		;
	}

	public void mouseEntered(MouseEvent e) {
		;
	}

	public void mouseExited(MouseEvent e) {
		;
	}
	
    public void mouseMoved(MouseEvent e) {
    	if (m_markupTree != null && m_markupTree.isColorMarked()
    			&& m_markupTree.positionWithAction(viewToModel(e.getPoint())))
			setCursor(actionCursor);
		else setCursor(defaultCursor);
	}
	
    public void mouseDragged(MouseEvent e) {
		;
	}

	public String getToolTipText(MouseEvent e) {

		String tipString = null;
		
		// Returning null tells Swing to show no tip.
		if (m_markupTree == null || !m_markupTree.isColorMarked()) return tipString;
		int pos = viewToModel(e.getPoint());
        MarkupTree markTree = m_markupTree.getObjectInPos(pos);
        if (markTree == null) return tipString;
		MarkupElement me = null;
		tipString = new String("<HTML>");

		switch(markTree.type) {
            case 0: // unknown word
				tipString += "<font color=blue><B>" + m_resources.getString("IDS_UNKNOWN") + "</B></font><BR>" + markTree.toString();
			break;
			case 1: // constant or labelled word
                me = (MarkupElement) markTree.children.get(0);
                if (me.label != null && me.label.length() > 0)
					tipString += "<font color=blue><B>" + me.label + ":</B></font><BR>" + markTree.toString();
				else tipString += "<font color=blue><B>" + m_resources.getString("IDS_CONSTANT") + "</B></font><BR>" + markTree.toString();
			break;
            case 2: // compound
				tipString += "<font color=blue><B>" + m_resources.getString("IDS_COMPOUND") + "</B></font><BR>" + markTree.toString();
			break;
			case 3: // alternative words
				tipString += "<font color=blue><B>" + m_resources.getString("IDS_ALT_WORDS") + "</B></font>";
				me = (MarkupElement) markTree.children.get(0);
				for (int j = 0; j < me.strings.length; j++) {
					tipString += "<BR>";
					if (j == me.selected)
						tipString += "<B>" + me.strings[j] + "</B>";
					else tipString += me.strings[j];
				}
			break;
			case 4: // alternative sentences
			case 5:
			case 6:
				if (selSentModel == null) return null;
				SelectionEntryList selEntryList = selSentModel.getSelectionEntryList(markTree.tmIndex);
				// Without selection entries for this TM index, no tip is shown at all.
				if (selEntryList == null) return null;
				tipString +=  "<font color=blue><B>" + m_resources.getString("IDS_ALT_SENTS") + "</B></font>";
				for (int j = 0; j < selEntryList.getLength(); j++) {
					tipString += "<BR>";
					SelectionEntry selEntry = selEntryList.getSelectionEntry(j);
					// The selected entry is bold. Machine translations are labeled "MT:" instead
					// of a quality, for example "<B>85%:</B> sentence" for quality 85.
					if (selEntryList.getSelEntryIdx() == j) tipString += "<B>";
					else tipString += "";
 			    	if (selEntry.isMachineTranslation())
 			    		tipString += "<B>MT:</B> " + selEntry.getSentence();
 			    	else tipString += "<B>" + selEntry.getQuality() + "%:</B> " + selEntry.getSentence();
					if (selEntryList.getSelEntryIdx() == j) tipString += "</B>";
					else tipString += "";
				}
			break;
		}
		return tipString;
	}
	
    public void parseFile(String filename) {

		File file = new File(filename);	
		// A missing or empty file only shows a warning and leaves the sentence model unchanged.
		if (!file.exists() || file.length() == 0) {
			JOptionPane.showMessageDialog(null, 
				"Selection List file not found",
        		"error",
    			JOptionPane.WARNING_MESSAGE);
			return;
		}

		// Parse errors are only printed. The model below is still filled from whatever document
		// the parser holds.
		try {
			((XMLParser)m_parser).parse(filename.toString());
		}
   
        catch (Exception e) {
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
		}

		// The model is created once and then refilled on later calls, until reset() clears it.
		if (selSentModel == null)
			selSentModel = new SelSentenceModel(m_thisCoding, m_thatCoding, m_markupTree);
			
		selSentModel.fillModel(((DOMParser)m_parser).getDocument());
	}
	
 	public static void main(String[] args) {
		try {
			// A null document is enough here because only parseFile runs. The model is then built
			// with a null markup tree.
			XTextPane viewer = new XTextPane(null, 0, 0, 0, true, true);
			viewer.parseFile("Test_Scratchpad_EN.sel");
		}	
		catch (Exception e) {
			System.err.println("Error while parsing Seletion List document: ");
			e.printStackTrace(System.err);
		}
	}
}
