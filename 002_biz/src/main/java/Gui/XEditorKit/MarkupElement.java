/*
 * Represents one leaf span of a MarkupTree: a range begPos..endPos in a styled document plus one
 * or more alternative strings, of which the one at selected is shown. The constructor turns the
 * raw markup string into those alternatives according to type. replaceSelectionWord later swaps
 * another alternative into the document and colours it from MarkupTree's per-type tables. It then
 * calls synchronizePositions, so this element, every ancestor's end and every later sibling move
 * by the change in length. Positions are absolute document offsets shared across the tree.
 */
package Gui.XEditorKit;

import java.awt.Font;
import java.util.ArrayList;

import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

class MarkupElement {
    // types
    static final int StringType        = -1;
    static final int UnknownType       = 0;
    static final int ConstantType      = 1;
    static final int CompoundType      = 2;
    static final int AlternativesType  = 3;
    static final int TmSentenceType1   = 4;
    static final int TmSentenceType2   = 5;
    static final int TmSentenceType3   = 6;
    static final int TType             = 7;
    static final int NamerType         = 8;

    static final String[] NamerConstants =
	new String[] {
        "MTN-PERSON",
        "MTN-COMPANY",
        "MTN-ORGANISATION",
        "MTN-MEDIA",
        "MTN-PLACE",
        "MTN-DATE",
        "MTN-TIME",
        "MTN-DRUG",
        "MTN-TRANSPORTATION",
        "MTN-AIRLINE",
        "MTN-AIRPLANE",
        "MTN-AIRPORT",
        "MTN-ARMS",
        "MTN-EMAIL",
        "MTN-FLIGHTNR",
        "MTN-FONFAX",
        "MTN-PRICE",
        "MTN-TOPIC",
        "MTN-TERM",
        "MTN-INSERT",
        "MTN-PHONE",
        "MTN-PRICE"};

    static final String NamerLabels[] =
	new String[] {
        "Person",
        "Company",
	"Organisation",
        "Media",
        "Place",
        "Date",
        "Time",
        "Drug",
        "Transportation",
        "Airline",
        "Airplane",
        "Airport",
        "Arms",
        "Email",
        "FlightNr",
        "Fonfax",
        "Price",
        "Topic",
        "Term",
        "Insert",
        "Phone",
        "Price"};

    public int type;
    public String label;
    public int begPos;
    public int endPos;
    public String strings[];    // list of strings
    /**
     * Index into strings of the alternative currently shown; starts at 0 and only
     * replaceSelectionWord changes it.
     */
    public int selected;        // num of selected string
    private MarkupTree parent;      // parent tree
    /**
     * Index of this element among parent.children; synchronizePositions shifts only the children
     * after it.
     */
    public int childPos;       // position of this node as the child of parent's children;

    MarkupElement(MarkupTree parent, int childPos, int type, int begPos, String thisCoding, String thatCoding, String string) {
	// parent must not be null, since its type is read just below.
	this.parent=parent;
	this.childPos = childPos;
	this.type=type;
	this.label=null;
	this.begPos=begPos;
	this.selected=0;

	// if string starts with <some number>_ cut this part
	if(parent.type == TmSentenceType1
	   || parent.type == TmSentenceType2
	   || parent.type == TmSentenceType3) {
	    // Under a sentence-type parent, a numeric prefix before the first underscore is dropped:
	    // "12_house" becomes "house", while "ab_house" stays as it is because parseInt fails.
	    int idx = string.indexOf('_');
	    if(idx!=-1) {
		try {
		    Integer.parseInt(string.substring(0,idx));
		    string = string.substring(idx+1);
		} catch(Exception e){
		}
	    }
	}

	// Splits on '|' and drops empty pieces, so "a||b|" yields {"a","b"}. At least one non-empty
	// piece is needed, because endPos is taken from strings[0].
	if(type==AlternativesType){
	    String str = string;
	    ArrayList arr = new ArrayList();
	    int idx;
	    while( (idx = str.indexOf('|')) != -1){
		if(idx!=0) arr.add(str.substring(0,idx));
		str = str.substring(idx+1);
	    }
	    if(str.length()>0) arr.add(str);
	    this.strings = new String[arr.size()];
	    for(int i=0; i<arr.size(); i++)
		this.strings[i] = (String)arr.get(i);

	} else if(type==ConstantType || type==NamerType) {
	    boolean isTranslated = false;
	    // Text before the last '|' names the namer category and text after it is the value:
	    // "MTN-PLACE|Paris" gives label "Place" and strings {"Paris"}. With no '|', idx is -1 and
	    // the whole string is kept.
	    int idx = string.lastIndexOf('|');
	    if(idx!=-1) isTranslated = setNamerLabel(string.substring(0,idx));
	    try {
		// The value is re-decoded only when both encodings are non-empty and differ and the prefix
		// did not start with '|'. In that case its bytes in thisCoding are read back as
		// thatCoding. An unsupported encoding lands in the catch and keeps the text unchanged.
		if(isTranslated ||  "".equals(thisCoding) || "".equals(thatCoding) || thisCoding.equalsIgnoreCase(thatCoding)){
		    this.strings = new String[] {string.substring(idx+1)};
		} else {
		    byte[] s = string.substring(idx+1).getBytes(thisCoding);
		    // to check: String.getBytes throws an exception (see javadocs!)
		    this.strings = new String[] {new String(s,thatCoding)};
		}
	    } catch (Exception e) {
		System.out.println(e.toString());
		this.strings = new String[] {string.substring(idx+1)};
	    }
	}else if(type==UnknownType) { //in fact, means StringType (not a node and not a leaf )
	    // Same re-decoding as above for untyped text, without any label handling.
	    if("".equals(thisCoding) || "".equals(thatCoding) || thisCoding.equalsIgnoreCase(thatCoding)){
		this.strings = new String[] {string};
	    } else {
		try {
		    byte[] s = string.getBytes(thisCoding);
		    // to check: String.getBytes throws an exception (see javadocs!)
		    this.strings = new String[] {new String(s,thatCoding)};
		} catch (Exception e) {
		    System.out.println(e.toString());
		    this.strings = new String[] {string};
		}
	    }
	} else {
	    this.strings = new String[] {string};
	}
	// endPos is exclusive: begPos 7 with "car" gives endPos 10.
	this.endPos = begPos+strings[0].length();
    }

    /**
     * Returns true when the prefix itself starts with '|', as in the raw string
     * "|MTN-PLACE|Paris". It sets label from the first NamerConstants entry found anywhere in the
     * prefix; label stays null if none matches. The loop bound checks both arrays so constant and
     * label indexes stay paired.
     */
    private boolean setNamerLabel(String str){
	boolean isTranslated = false;
	if(str!=null && str.length()>0 && str.charAt(0) == '|')
	    isTranslated = true;
	for(int i=0; i<NamerConstants.length && i<NamerLabels.length; i++)
	    if(str.indexOf(NamerConstants[i])!=-1){
		this.label = NamerLabels[i];
		break;
	    }
	return isTranslated;
    }

    /**
     * Index of the first alternative equal to word, or -1.
     */
    public int containsWord(String word){
	for(int i=0; i<strings.length; i++)
	    if(strings[i].equals(word)) return i;
	return -1;
    }

    public void replaceSelectionWord(int selectionIdx, DefaultStyledDocument doc) {
	try {
	    // oldWord must be read before selected changes, since delta compares the two lengths:
	    // replacing "car" with "vehicle" gives delta 4.
	    String oldWord = strings[selected];
	    selected = selectionIdx;
	    String newWord = strings[selectionIdx];
	    int delta = newWord.length() - oldWord.length();

	    // HTML documents take the colours as CSS attributes merged over the replaced text. Other
	    // styled documents get a fresh attribute set that copies the existing font family and size
	    // and adds the type's colours, so the replacement keeps its font.
	    if(doc instanceof HTMLDocument){
		HTMLDocument htmlDoc = (HTMLDocument)doc;
		Element elem = htmlDoc.getCharacterElement( begPos );
		AttributeSet attributeSet = elem.getAttributes();
		htmlDoc.replace(begPos, endPos-begPos, newWord, attributeSet);
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleSheet ss = htmlDoc.getStyleSheet();
		if(MarkupTree.tagForegroundColorStr[type] != null) {
		    ss.addCSSAttribute(attr, CSS.Attribute.COLOR, MarkupTree.tagForegroundColorStr[type]);
		}
		if(MarkupTree.tagBackgroundColorStr[type] != null) {
		    ss.addCSSAttribute(attr, CSS.Attribute.BACKGROUND_COLOR, MarkupTree.tagBackgroundColorStr[type]);
		}
		htmlDoc.setCharacterAttributes(begPos, newWord.length(), attr, false);

	    } else {

		SimpleAttributeSet attr = new SimpleAttributeSet();
		AttributeSet at = doc.getCharacterElement(begPos).getAttributes();

		Font font = doc.getFont(at);
		StyleConstants.setFontFamily(attr, font.getFamily());
		StyleConstants.setFontSize(attr, font.getSize());

		if(MarkupTree.tagForegroundColor[type] != null) {
		    StyleConstants.setForeground(attr, MarkupTree.tagForegroundColor[type]);
		}
		if(MarkupTree.tagBackgroundColor[type] != null) {
		    StyleConstants.setBackground(attr, MarkupTree.tagBackgroundColor[type]);
		}
		doc.replace(begPos, endPos-begPos, newWord, attr);
	    }

	    // begPos is passed unchanged, so only the end and everything after it move by delta.
	    synchronizePositions(begPos, delta);

	} catch (Exception e){
	    System.out.println("Exception:"+e.toString());
	    e.printStackTrace();
	}
    }

    /**
     * Moves this element to fromPos and stretches its end by delta; begPos 7, endPos 10, fromPos 7
     * and delta 4 give 7 and 14. It then climbs the tree: each ancestor's endPosition grows by
     * delta, and every sibling after the child on the path is shifted, subtrees through
     * shiftPositions. Siblings before it are untouched because they lie earlier in the document.
     */
    public void synchronizePositions(int fromPos, int delta){
	// recalculate positions of this element according to his absolute 'begPos'
	int synchDelta = fromPos - begPos;
	begPos+=synchDelta;
	endPos+=synchDelta+delta;

	// synchronize position of this element in the tree
	int chPos = childPos;
	MarkupTree prnt = parent;
	while(prnt != null){
	    prnt.endPosition+= delta;

	    for(int i=chPos+1; i<prnt.children.size(); i++){
		if(prnt.children.get(i) instanceof MarkupTree){
		    MarkupTree mtree = (MarkupTree)prnt.children.get(i);
		    mtree.shiftPositions(delta);
		}
		if(prnt.children.get(i) instanceof MarkupElement){
		    MarkupElement melem = (MarkupElement)prnt.children.get(i);
		    melem.begPos+=delta;
		    melem.endPos+=delta;
		}
	    }
	    // Continue from the parent's own slot in its parent, so the next level shifts only what
	    // follows it; the loop ends at the root, whose parent is null.
	    chPos = prnt.childPos;
	    prnt = prnt.parent;
	}
    }

    public int getLength() {return endPos-begPos;}
    /**
     * The text shown is the selected alternative.
     */
    public String toString() {return strings[selected];}
}
