/*
 * Parses inline markers of the form '<', one of the characters UCMA!%*TN, '[' … ']>' in a Swing
 * styled document into a tree, rewriting the document text as it goes, and later colors, uncolors,
 * queries and shifts that tree. A builder resets the shared static cursors and calls the private
 * constructor, which recurses once per opening marker. Each plain run becomes a MarkupElement
 * whose string replaces the raw text, together with any markers scanned since the last
 * replacement. Each node records its document span and its children in document order. After
 * edits, synchronizePositions and its helpers keep the stored offsets aligned with the document.
 */
package Gui.XEditorKit;

import java.awt.Color;
import java.awt.Font;
import java.io.PrintStream;
import java.util.ArrayList;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

class MarkupTree {
    /**
     * -1 for the root; otherwise the index of the marker's type character in keyBegin[1], so 0 to
     * 8, which also indexes the four color tables.
     */
    int type;
    /**
     * Set by colorMarkupTree and cleared by uncolorMarkupTree.
     */
    private boolean isColorMarked;
    /**
     * Index of this node in parent.children; synchronizePositions uses it to find the siblings
     * that follow.
     */
    int childPos;
    /**
     * Document offsets of this node's rewritten text: beginPosition is where the opening marker
     * started, and endPosition is beginPosition plus the length of toString() once parsing of this
     * node ends.
     */
    int beginPosition, endPosition;
    /**
     * Sequence number among nodes of types 4, 5 and 6, counted in the order their opening markers
     * appear; -1 for every other node.
     */
    int tmIndex;
    /**
     * Null only for the root that the builders return.
     */
    MarkupTree parent;
    /**
     * Raw list holding MarkupElement and MarkupTree objects in document order.
     */
    ArrayList children;

    /**
     * Parse cursor shared by all constructor calls: sCurrPos is the next character to read and
     * sCurrBegPos the start of text not yet replaced. Being static, they allow only one parse at a
     * time, and each builder resets them to 0.
     */
    static int sCurrPos = -1, sCurrBegPos = -1;
    /**
     * Next tmIndex to hand out; reset to 0 by each builder.
     */
    static int sTmIndex = -1;
    // Opening marker: '<', a type character (its index is the markup type), '['
    static final String[] keyBegin = {"<", "UCMA!%*TN", "["};
    // Closing marker: ']' followed by '>'
    static final String[] keyEnd = {"]", ">"};

    /**
     * Colors for the plain-document path, indexed by type; a null entry leaves that color unset,
     * so types 0 to 3, 7 and 8 get only a foreground.
     */
    static Color[] tagForegroundColor = {Color.red, Color.magenta, Color.blue, Color.green, null, null, null, new Color(165, 42, 42), new Color(139, 139, 139)};
    /**
     * Types 4, 5 and 6 get only a background.
     */
    static Color[] tagBackgroundColor = {null, null, null, null, new Color(128, 128, 0), new Color(128, 128, 128), new Color(192, 192, 192), null, null};
    /**
     * CSS color names for the HTMLDocument path, parallel by index to the Color arrays above.
     */
    static String[] tagForegroundColorStr = {"red", "magenta", "blue", "green", null, null, null, "grey", "darkGrey"};
    static String[] tagBackgroundColorStr = {null, null, null, null, "lightGrey", "grey", "darkGrey", null, null};

    /**
     * Parses the whole document from offset 0 and returns the root (type -1, no parent), or null
     * if reading or rewriting the document throws BadLocationException. For an HTMLDocument an
     * empty paragraph is first inserted at the start of the root's child that holds offset 0; any
     * error from that insert is ignored.
     */
    static MarkupTree buildMarkupTree(String thisCoding, String thatCoding, DefaultStyledDocument doc) {
        sCurrPos = 0;
        sCurrBegPos = 0;
        sTmIndex = 0;
        try {
            if (doc instanceof HTMLDocument) {
                HTMLDocument htmlDoc = (HTMLDocument)doc;
                Element rootElem = htmlDoc.getRootElements()[0];
                Element bodyElem = rootElem.getElement(rootElem.getElementIndex(0));
                try { htmlDoc.insertAfterStart(bodyElem, "<p></p>"); } catch(Exception e) {}
            }
            MarkupTree markTree = new MarkupTree(null, -1, -1, thisCoding, thatCoding, doc);
            return markTree;
        }
        catch (BadLocationException e) {
            System.out.println("BadLocationException" + e.getMessage());
        }
        return null;
    }

    /**
     * Same steps as buildMarkupTree, then colors the whole tree; a BadLocationException from
     * either step is printed and yields null.
     */
    static MarkupTree buildMarkupTreeAndColor(String thisCoding, String thatCoding, DefaultStyledDocument doc) {
        sCurrPos = 0;
        sCurrBegPos = 0;
        sTmIndex = 0;
        try {
            if (doc instanceof HTMLDocument) {
                HTMLDocument htmlDoc = (HTMLDocument)doc;
                Element rootElem = htmlDoc.getRootElements()[0];
                Element bodyElem = rootElem.getElement(rootElem.getElementIndex(0));
                try { htmlDoc.insertAfterStart(bodyElem, "<p></p>"); } catch(Exception e) {}
            }
            MarkupTree markTree = new MarkupTree(null, -1, -1, thisCoding, thatCoding, doc);
            markTree.colorMarkupTree(doc);
            return markTree;
        }
        catch (BadLocationException e) {
            System.out.println("BadLocationException" + e.getMessage());
        }
        return null;
    }

    /**
     * Reads characters from sCurrPos until a closing marker or the document end, building this
     * node's children and rewriting the document in place. Because the text shrinks or grows
     * during the scan, the loop re-reads doc.getLength() on each pass and moves sCurrPos to the
     * end of each replacement.
     */
    private MarkupTree(MarkupTree parent, int childPos, int type, String thisCoding, String thatCoding, DefaultStyledDocument doc) throws BadLocationException {
        this.type = type;
        this.parent = parent;
        this.childPos = childPos;
        children = new ArrayList();
        // Taken before scanning, so for a nested node this is at or before the offset of its
        // opening '<', the start of text not yet replaced.
        beginPosition = sCurrBegPos;
        isColorMarked = false;
        if (type == 4 || type == 5 || type == 6)
            tmIndex = sTmIndex++;
        else tmIndex = -1;
        // Set once a nested marker is found; text closed afterwards in this node gets type -1
        // instead of this node's type.
        boolean isRecursive = false;
        StringBuffer buf = new StringBuffer("");
        int chPos = 0;
        while (sCurrPos < doc.getLength()) {
            int subtype = -1;
            // Matches the three-character opening marker; subtype receives the index of the type
            // character, e.g. '<A[' gives 3 and '<T[' gives 7. Each indexOf tests a single
            // character read by getText.
            if (keyBegin[0].indexOf(doc.getText(sCurrPos, 1)) == 0 && (subtype = keyBegin[1].indexOf(doc.getText(sCurrPos + 1, 1))) >= 0 && keyBegin[2].indexOf(doc.getText(sCurrPos + 2, 1)) == 0) {
                // Text collected before the nested marker is flushed first as an untyped element.
                if (buf.length() > 0) {
                    MarkupElement markElem = new MarkupElement(this, chPos++, -1, sCurrBegPos, thisCoding, thatCoding, buf.toString());
                    children.add(markElem);
                    buf.delete(0, buf.length());
                    AttributeSet attr = doc.getCharacterElement(sCurrBegPos).getAttributes();
                    // Replaces the raw characters from sCurrBegPos up to the cursor with the
                    // element's string, keeping the attributes of the first replaced character.
                    // The cursor then moves to just after the new text: 'abc' at 0..3 replaced by
                    // a five-character string leaves both cursors at 5.
                    doc.replace(sCurrBegPos, sCurrPos - sCurrBegPos, markElem.toString(), attr);
                    sCurrPos = sCurrBegPos + markElem.toString().length();
                    sCurrBegPos = sCurrPos;
                }
                // Skips the opening marker without removing it; sCurrBegPos still points at or
                // before it, so it lies inside the range the child later replaces or removes.
                sCurrPos += 3;
                // The child consumes input up to and including its matching ']>' and leaves the
                // shared cursors after its own rewritten text.
                MarkupTree tree = new MarkupTree(this, chPos++, subtype, thisCoding, thatCoding, doc);
                children.add(tree);
                isRecursive = true;
            }
            else if (keyEnd[0].indexOf(doc.getText(sCurrPos, 1)) == 0 && keyEnd[1].indexOf(doc.getText(sCurrPos + 1, 1)) == 0) {
                sCurrPos += 2;
                if (buf.length() > 0) {
                    // For '<U[abc]>' at offset 0, the child U reaches ']' at 6, moves the cursor
                    // to 8 and replaces offsets 0..8, both markers included, with one type-0
                    // element.
                    MarkupElement markElem = new MarkupElement(this, chPos++, isRecursive ? -1 : type, sCurrBegPos, thisCoding, thatCoding, buf.toString());
                    children.add(markElem);
                    buf.delete(0, buf.length());
                    AttributeSet attr = doc.getCharacterElement(sCurrBegPos).getAttributes();
                    doc.replace(sCurrBegPos, sCurrPos - sCurrBegPos, markElem.toString(), attr);
                    sCurrPos = sCurrBegPos + markElem.toString().length();
                    sCurrBegPos = sCurrPos;
                }
                else {
                    // With no pending text, only marker characters lie between sCurrBegPos and the
                    // cursor, and they are deleted.
                    doc.remove(sCurrBegPos, sCurrPos - sCurrBegPos);
                    sCurrBegPos = sCurrPos;
                }
                // Returns to the parent's loop, which continues after this node.
                break;
            }
            else {
                buf.append(doc.getText(sCurrPos, 1));
                sCurrPos++;
            }
        }
        // Text left when the document ends without a closing marker becomes an untyped element.
        if (buf.length() > 0) {
            MarkupElement markElem = new MarkupElement(this, chPos++, -1, sCurrBegPos, thisCoding, thatCoding, buf.toString());
            children.add(markElem);
            buf.delete(0, buf.length());
            AttributeSet attr = doc.getCharacterElement(sCurrBegPos).getAttributes();
            doc.replace(sCurrBegPos, sCurrPos - sCurrBegPos, markElem.toString(), attr);
            sCurrPos = sCurrBegPos + markElem.toString().length();
            sCurrBegPos = sCurrPos;
        }
        // Measured from the rewritten text, not from the raw input with its markers.
        endPosition = beginPosition + toString().length();
    }

    public boolean isColorMarked() { return isColorMarked; }

    /**
     * Applies this node's colors over its whole span, then handles its direct text elements, then
     * recurses into nested nodes in order, so an inner node's colors are applied after, and
     * override, those of the nodes around it. Attributes are merged (replace false), so other
     * character attributes stay.
     */
    public void colorMarkupTree(DefaultStyledDocument doc) throws BadLocationException {
        if (type != -1) {
            String str = toString();
            // The HTML path passes CSS color names through the document's StyleSheet.
            if (doc instanceof HTMLDocument) {
                HTMLDocument htmlDoc = (HTMLDocument)doc;
                MutableAttributeSet attr = new SimpleAttributeSet();
                StyleSheet ss = htmlDoc.getStyleSheet();
                if (tagForegroundColorStr[type] != null)
                    ss.addCSSAttribute(attr, CSS.Attribute.COLOR, tagForegroundColorStr[type]);
                if (tagBackgroundColorStr[type] != null)
                    ss.addCSSAttribute(attr, CSS.Attribute.BACKGROUND_COLOR, tagBackgroundColorStr[type]);
                htmlDoc.setCharacterAttributes(beginPosition, str.length(), attr, false);
            }
            else {
                SimpleAttributeSet attr = new SimpleAttributeSet();
                // The plain path copies the font family and size of the node's first character
                // into the new attribute set along with the colors.
                AttributeSet at = doc.getCharacterElement(beginPosition).getAttributes();
                Font font = doc.getFont(at);
                StyleConstants.setFontFamily(attr, font.getFamily());
                StyleConstants.setFontSize(attr, font.getSize());
                if (tagForegroundColor[type] != null)
                    StyleConstants.setForeground(attr, tagForegroundColor[type]);
                if (tagBackgroundColor[type] != null)
                    StyleConstants.setBackground(attr, tagBackgroundColor[type]);
                doc.setCharacterAttributes(beginPosition, str.length(), attr, false);
            }
        }
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement elem = (MarkupElement)children.get(i);
                if (doc instanceof HTMLDocument) {
                    HTMLDocument htmlDoc = (HTMLDocument)doc;
                    MutableAttributeSet attr = new SimpleAttributeSet();
                    StyleSheet ss = htmlDoc.getStyleSheet();
                    // Under the root, HTML text elements are set to black on white; in the plain
                    // path they only get their font copied.
                    if (type == -1) ss.addCSSAttribute(attr, CSS.Attribute.COLOR, "black");
                    else if (tagForegroundColorStr[type] != null)
                        ss.addCSSAttribute(attr, CSS.Attribute.COLOR, tagForegroundColorStr[type]);
                    if (type == -1) ss.addCSSAttribute(attr, CSS.Attribute.BACKGROUND_COLOR, "white");
                    else if (tagBackgroundColorStr[type] != null)
                        ss.addCSSAttribute(attr, CSS.Attribute.BACKGROUND_COLOR, tagBackgroundColorStr[type]);
                    // The HTML path measures the element by its selected string, the plain path by
                    // its stored begPos..endPos span.
                    htmlDoc.setCharacterAttributes(elem.begPos, elem.strings[elem.selected].length(), attr, false);
                }
                else {
                    SimpleAttributeSet attr = new SimpleAttributeSet();
                    AttributeSet at = doc.getCharacterElement(elem.begPos).getAttributes();
                    Font font = doc.getFont(at);
                    StyleConstants.setFontFamily(attr, font.getFamily());
                    StyleConstants.setFontSize(attr, font.getSize());
                    if (type != -1 && tagForegroundColor[type] != null)
                        StyleConstants.setForeground(attr, tagForegroundColor[type]);
                    if (type != -1 && tagBackgroundColor[type] != null)
                        StyleConstants.setBackground(attr, tagBackgroundColor[type]);
                    doc.setCharacterAttributes(elem.begPos, elem.endPos - elem.begPos, attr, false);
                }
            }
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree tree = (MarkupTree)children.get(i);
                tree.colorMarkupTree(doc);
            }
        }
        isColorMarked = true;
    }

    /**
     * For a typed node in an HTMLDocument, takes the attributes of the node's first character
     * minus both CSS colors and sets them over the whole span with replace true, so the span ends
     * up with that character's remaining attributes. The plain path sets the copied font and black
     * on white, also replacing. Children are handled after the node's span, as in colorMarkupTree.
     */
    public void uncolorMarkupTree(DefaultStyledDocument doc) throws BadLocationException {
        if (type != -1) {
            if (doc instanceof HTMLDocument) {
                HTMLDocument htmlDoc = (HTMLDocument)doc;
                AttributeSet attributeSet = htmlDoc.getCharacterElement(beginPosition).getAttributes();
                StyleSheet styleSheet = htmlDoc.getStyleSheet();
                attributeSet = styleSheet.removeAttribute(attributeSet, CSS.Attribute.COLOR);
                attributeSet = styleSheet.removeAttribute(attributeSet, CSS.Attribute.BACKGROUND_COLOR);
                htmlDoc.setCharacterAttributes(beginPosition, toString().length(), attributeSet, true);
            }
            else {
                SimpleAttributeSet attr = new SimpleAttributeSet();
                AttributeSet at = doc.getCharacterElement(beginPosition).getAttributes();
                Font font = doc.getFont(at);
                StyleConstants.setFontFamily(attr, font.getFamily());
                StyleConstants.setFontSize(attr, font.getSize());
                StyleConstants.setForeground(attr, Color.BLACK);
                StyleConstants.setBackground(attr, Color.WHITE);
                doc.setCharacterAttributes(beginPosition, toString().length(), attr, true);
            }
        }
        for (int i = 0; i < children.size(); i++) {
            // Text elements directly under the root are left as they are; nested nodes are always
            // visited.
            if (type != -1 && children.get(i) instanceof MarkupElement) {
                MarkupElement elem = (MarkupElement)children.get(i);
                if (doc instanceof HTMLDocument) {
                    HTMLDocument htmlDoc = (HTMLDocument)doc;
                    AttributeSet attr = htmlDoc.getCharacterElement(elem.begPos).getAttributes();
                    StyleSheet styleSheet = htmlDoc.getStyleSheet();
                    attr = styleSheet.removeAttribute(attr, CSS.Attribute.COLOR);
                    attr = styleSheet.removeAttribute(attr, CSS.Attribute.BACKGROUND_COLOR);
                    htmlDoc.setCharacterAttributes(elem.begPos, elem.endPos - elem.begPos, attr, true);
                }
                else {
                    SimpleAttributeSet attr = new SimpleAttributeSet();
                    AttributeSet at = doc.getCharacterElement(elem.begPos).getAttributes();
                    Font font = doc.getFont(at);
                    StyleConstants.setFontFamily(attr, font.getFamily());
                    StyleConstants.setFontSize(attr, font.getSize());
                    StyleConstants.setForeground(attr, Color.BLACK);
                    StyleConstants.setBackground(attr, Color.WHITE);
                    // Merges here, unlike the replace used for the node span above.
                    doc.setCharacterAttributes(elem.begPos, elem.endPos - elem.begPos, attr, false);
                }
            }
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree tree = (MarkupTree)children.get(i);
                tree.uncolorMarkupTree(doc);
            }
        }
        isColorMarked = false;
    }
    
    /**
     * Sums the stored spans of all text elements in the subtree. It follows begPos and endPos
     * rather than the strings, so it matches toString().length() only while those offsets are in
     * step.
     */
    public int getLength() {
        int len = 0;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement elem = (MarkupElement)children.get(i);
                len += elem.endPos - elem.begPos;
            }
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree tree = (MarkupTree)children.get(i);
                len += tree.getLength();
            }
        }
        return len;
    }

    /**
     * Concatenates the currently selected alternative of each text element, depth first; the
     * constructor and coloring take this length as the node's span.
     */
    public String toString() {
        String str = "";
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement elem = (MarkupElement)children.get(i);
                str += elem.strings[elem.selected];
            }
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree tree = (MarkupTree)children.get(i);
                str += tree.toString();
            }
        }
        return str;
    }

    /**
     * Returns the innermost typed node whose range beginPosition..endPosition (end excluded)
     * contains pos. Children are searched first, so for a C node nested in a U node a position
     * inside C yields C. The root, with type -1, is never returned, so null means no marked region
     * covers pos.
     */
    public MarkupTree getObjectInPos(int pos) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree markTree = (MarkupTree)children.get(i);
                MarkupTree object = markTree.getObjectInPos(pos);
                if (object != null) return object;
            }
        }
        if (beginPosition <= pos && pos < endPosition &&
            (type == 0 || type == 1 || type == 2 || type == 3 ||
            type == 4 || type == 5 || type == 6 ||
            type == 7 || type == 8)) {
            return this;
        }
        else return null;
    }
    
    /**
     * True if pos falls in a node or text element of type 3 to 6 (the characters A, !, %, *)
     * anywhere in the subtree; this node is tested before its children.
     */
    public boolean positionWithAction(int pos) {
        if (beginPosition <= pos && pos < endPosition &&
            (type == 3 || type == 4 || type == 5 || type == 6)) {
            return true;
        }
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement elem = (MarkupElement)children.get(i);
                if (elem.begPos <= pos && pos < elem.endPos &&
                    (elem.type == 3 || elem.type == 4 || elem.type == 5 || elem.type == 6)) {
                    return true;
                }
            }
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree tree = (MarkupTree)children.get(i);
                if (tree.positionWithAction(pos)) return true;
            }
        }
        return false;
    }
    
    /**
     * Stops at the first direct child that is a nested node or a typed text element. Since the
     * parser gives every nested node a type from 0 to 8, any nested child makes this true;
     * otherwise the result depends on a direct text element with such a type.
     */
    public boolean containsMarkups() {
        boolean contMark = false;
        for (int i = 0; !contMark && i < children.size(); i++) {
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree markTree = (MarkupTree)children.get(i);
                if (markTree.type == 0 || markTree.type == 1 ||
                    markTree.type == 2 || markTree.type == 3 || markTree.type == 4 ||
                    markTree.type == 5 || markTree.type == 6 ||
                    markTree.type == 7 || markTree.type == 8) {
                    contMark = true;
                }
                else {
                    contMark = markTree.containsMarkups();
                }
            }
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement markElem = (MarkupElement)children.get(i);
                if (markElem.type == 0 || markElem.type == 1 ||
                    markElem.type == 2 || markElem.type == 3 || markElem.type == 4 ||
                    markElem.type == 5 || markElem.type == 6 ||
                    markElem.type == 7 || markElem.type == 8) {
                    contMark = true;
                }
            }
        }
        return contMark;
    }
    
    /**
     * Answers only on the root: a non-root node returns false, and only the root's direct children
     * are checked, so a type 4 to 6 node nested inside another marker is not seen.
     */
    public boolean containsTm() {
        if (parent == null) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i) instanceof MarkupTree) {
                    if (((MarkupTree)children.get(i)).tmIndex != -1)
                        return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Looks up a direct child of the root by tmIndex; returns null when called on a non-root node
     * or when the index belongs to a deeper node.
     */
    public MarkupTree getTmMarkupTree(int idx) {
        if (parent == null) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i) instanceof MarkupTree) {
                    MarkupTree markTree = (MarkupTree)children.get(i);
                    if (markTree.tmIndex == idx)
                        return markTree;
                }
            }
        }
        return null;
    }
    
    public MarkupTree getRoot() {
        if (parent == null)
            return this;
        return parent.getRoot();
    }
    
    /**
     * Walks the subtree and, for each text element of type selType whose selected string equals
     * selOldWord, switches it to selNewWord. range 1 means every element, 2 only elements starting
     * at or after selBegPos, 3 only those at or before it; any other value matches nothing.
     */
    public void replaceSelectionWord(int selType, int selBegPos, String selOldWord, String selNewWord, DefaultStyledDocument doc, int range) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement elem = (MarkupElement)children.get(i);
                if (elem.type == selType && (range == 1 ||
                    range == 2 && elem.begPos >= selBegPos ||
                    range == 3 && elem.begPos <= selBegPos) && elem.strings[elem.selected].equals(selOldWord)) {
                    // A negative index skips the element.
                    int selIdx = elem.containsWord(selNewWord);
                    if (selIdx >= 0) {
                        elem.replaceSelectionWord(selIdx, doc);
                    }
                }
            }
            else if (children.get(i) instanceof MarkupTree) {
                MarkupTree tree = (MarkupTree)children.get(i);
                tree.replaceSelectionWord(selType, selBegPos, selOldWord, selNewWord, doc, range);
            }
        }
    }
    
    /**
     * Moves this subtree so it starts at fromPos and then shifts what follows by delta. Every
     * offset inside the subtree moves by fromPos - beginPosition; then, walking up, each
     * ancestor's end grows by delta and its children after the path index shift by delta, while
     * ancestor begins stay. Example: a node at 10..15 called with (12, 3) becomes 12..17, its
     * parent's end grows by 3 and later siblings move by 3.
     */
    public void synchronizePositions(int fromPos, int delta) {
        int synchDelta = fromPos - beginPosition;
        beginPosition += synchDelta;
        endPosition += synchDelta;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree mtree = (MarkupTree)children.get(i);
                mtree.synchPos(synchDelta);
            }
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement melem = (MarkupElement)children.get(i);
                melem.begPos += synchDelta;
                melem.endPos += synchDelta;
            }
        }
        // childPos equals the list index because the constructor adds each child right after
        // numbering it.
        int chPos = childPos;
        for(MarkupTree prnt = parent; prnt != null; prnt = prnt.parent) {
            prnt.endPosition += delta;
            for (int i = chPos + 1; i < prnt.children.size(); i++) {
                if (prnt.children.get(i) instanceof MarkupTree) {
                    MarkupTree mtree = (MarkupTree)prnt.children.get(i);
                    mtree.shiftPositions(delta);
                }
                if (prnt.children.get(i) instanceof MarkupElement) {
                    MarkupElement melem = (MarkupElement)prnt.children.get(i);
                    melem.begPos += delta;
                    melem.endPos += delta;
                }
            }
            // Continues one level up from this ancestor's own position in its parent.
            chPos = prnt.childPos;
        }
        
    }
    
    /**
     * Adds synchDelta to every offset in the subtree, the same change shiftPositions makes.
     */
    public void synchPos(int synchDelta) {
        beginPosition += synchDelta;
        endPosition += synchDelta;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree mtree = (MarkupTree)children.get(i);
                mtree.synchPos(synchDelta);
            }
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement melem = (MarkupElement)children.get(i);
                melem.begPos += synchDelta;
                melem.endPos += synchDelta;
            }
        }
    }
    
    /**
     * Adds delta to this node's and every descendant's offsets; synchronizePositions uses it for
     * nested nodes that follow an edited node.
     */
    public void shiftPositions(int delta) {
        beginPosition += delta;
        endPosition += delta;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i) instanceof MarkupElement) {
                MarkupElement elem = (MarkupElement)children.get(i);
                elem.begPos += delta;
                elem.endPos += delta;
            }
            if (children.get(i) instanceof MarkupTree) {
                MarkupTree tree = (MarkupTree)children.get(i);
                tree.shiftPositions(delta);
            }
        }
    }

    /**
     * Prints the structure of the document's element tree.
     */
    private static void dumpElements(DefaultStyledDocument doc, PrintStream out) {
        Element[] elems = doc.getRootElements();
        for(int i = 0; i < elems.length; i++) {
            dump(doc, elems[i], out, 0, i);
        }
    }

    /**
     * Prints one line per element, indented two spaces per level, then recurses into its children
     * with level + 1. Content leaves show up to 40 characters of their text, or '???' if reading
     * the text fails; other elements show their name.
     */
    private static void dump(DefaultStyledDocument doc, Element elem, PrintStream out, int level, int order) {
        for(int j = 0; j < level; j++) {
            out.print("  ");
        }
        if (elem instanceof AbstractDocument.AbstractElement && elem.getName().equals(AbstractDocument.ContentElementName)) {
            String content = "???";
            try {
                if (elem.getEndOffset() - elem.getStartOffset() > 40)
                    content = doc.getText(elem.getStartOffset(), 40);
                else
                    content = doc.getText(elem.getStartOffset(), elem.getEndOffset() - elem.getStartOffset());
            }
            catch(Exception e) {}
            out.println("cont[" + level + ", " + order + "]" + "<" + elem.getStartOffset() + ", " + elem.getEndOffset() + ">, '" + content + "')");
        }
        else
            out.println("elem[" + level + ", " + order + "]" + "<" + elem.getStartOffset() + ", " + elem.getEndOffset() + ">, '" + elem.getName() + "')");

        for(int n = 0; n < elem.getElementCount(); n++) {
            dump(doc, elem.getElement(n), out, level + 1, n);
        }
    }
}
