/*
 * HTML editor kit that keeps a font size offset between -4 and 10, changed in steps of 2. Its view
 * factory adds the offset to the point size of inline text. read parses HTML straight into an
 * HTMLDocument at a position. write sends the range out as HTML when the document is an
 * HTMLDocument and the range holds text. Otherwise it writes the range through the text pane's
 * ASCII kit, wrapped in a fixed minimal HTML page.
 */
package Gui.XEditorKit;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLWriter;

public class XHTMLEditorKit extends HTMLEditorKit implements IXEditorKit {
	
	// * -----------------------------------------------------------------------------------------------
	// * #member variables
	// * -----------------------------------------------------------------------------------------------

	XHTMLViewFactory          viewFactory;
 	/**
 	 * Stays 0 when the constructor argument is out of range.
 	 */
 	private int               fontShift = 0;
 	
 	private final int         fontShiftMin = -4;
 	private final int         fontShiftMax = 10;
 	
 	/**
 	 * Supplies the ASCII kit that write falls back on, so it must be non-null whenever that
 	 * fallback runs.
 	 */
 	private final XTextPane m_textPane;


	// * -----------------------------------------------------------------------------------------------
	// * #constructor
	// * -----------------------------------------------------------------------------------------------
 	
	public XHTMLEditorKit( int fontShift, final XTextPane textPane) {
		// Bounds are inclusive: -4 is accepted, while -6 is dropped and the offset stays 0.
		if ( fontShift >= fontShiftMin && fontShift <= fontShiftMax ) {
			this.fontShift = fontShift;
		}
		viewFactory = new XHTMLViewFactory( this.fontShift );
		m_textPane = textPane;
	}

	// * -----------------------------------------------------------------------------------------------
	// * #getter
	// * -----------------------------------------------------------------------------------------------

	public int getFontShift () 
	{
		return fontShift;
	}


	public ViewFactory getViewFactory ()
	{
		return viewFactory;
	}
	
	// * -----------------------------------------------------------------------------------------------
	// * #modifiers
	// * -----------------------------------------------------------------------------------------------

	public boolean reduceFontSize ()
	{
		boolean success = isReduceFontStillPossible ();
		if ( success ) {
			fontShift -= 2;
			// Inline views read the factory's offset each time their font is requested, so views
			// already built also pick up the new size.
			viewFactory.setFontShift ( fontShift );
		}
		return success;
	}

	public boolean enlargeFontSize ()
	{
		boolean success = isEnlargeFontStillPossible ();
		if ( success ) {
			fontShift += 2;
			viewFactory.setFontShift ( fontShift );
		}
		return success;
	}
	
	public boolean isReduceFontStillPossible ()
	{
		// From -2 one step down to -4 is allowed, and from -4 none.
		return fontShift - 2 >= fontShiftMin;
	}

	public boolean isEnlargeFontStillPossible ()
	{
		// From 8 up to 10 is allowed, and from 10 none. An odd start such as 9 stops at 9 and at
		// -3.
		return fontShift + 2 <= fontShiftMax;
	}

    public void read(Reader in, Document doc, int pos) throws BadLocationException, IOException {
        if (doc instanceof HTMLDocument) {
            HTMLDocument hdoc = (HTMLDocument)doc;
            Parser p = getParser();
            if (p == null) {
                throw new IOException("Can't load parser");
            }
            // A position equal to the length appends; a larger one is rejected.
            if (pos > doc.getLength()) {
                throw new BadLocationException("Invalid location", pos);
            }
            ParserCallback receiver = hdoc.getReader(pos);
            // The true argument ignores any charset directive in the HTML.
            p.parse(in, receiver, true);
            receiver.flush();
        } else {
            super.read(in, doc, pos);
        }
    }

	@Override
	public void write(Writer out, Document doc, int pos, int len) throws IOException, BadLocationException {
	  // Records whether the HTML path ran, so the fallback below runs only when it did not.
	  boolean written = false;
    	
     	if ( doc instanceof HTMLDocument ) {
     		 HTMLDocument htmlDoc = (HTMLDocument) doc; 
        	 // retrieve the selected text
        	 if ( htmlDoc.getText(pos,len).length() > 0 ) {  // a text is selected (pos is at beginning of selection)
            	// HTMLWriter writes only the range from pos to pos+len.
            	HTMLWriter w = new HTMLWriter(out, (HTMLDocument)doc, pos, len);
            	w.write();
            	written = true;
        	 }
    	}
		// Reached for any non-HTML document and for an HTMLDocument with an empty range, for
		// example len 0.
		if( ! written ) {    	 
    	 	 // Throws ClassCastException unless the document is a DefaultStyledDocument; an
    	 	 // HTMLDocument qualifies because it extends that class.
    	 	 DefaultStyledDocument defStyledDoc = (DefaultStyledDocument) doc;
    	 	 final String head = "<html><head><style><!-- list of named styles p.normal { font-family: SansSerif; margin-height: 0; font-size: 14} --></style></head><body><p style=normal>";
     	 	 final String tail = "</p></body></html>";
     	 	 // Order matters: the fixed head, then the range as written by the ASCII kit, then the
     	 	 // closing tail.
     	 	 out.write ( head );
        	 XASCIIEditorKit kitASCII = m_textPane.getASCIIKit();
        	 kitASCII.write ( out, defStyledDoc, pos, len );
        	 out.write ( tail );
    	 }
  	}
}
