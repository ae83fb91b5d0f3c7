/*
 * HTML editor kit whose view factory copies the document's text into the kit's asciiText field the
 * first time it builds a view. getAsciiText returns null until that copy succeeds. The nested
 * factory keeps a reference back to the kit so it can set that field. read parses HTML straight
 * into an HTMLDocument at a given position and hands other document types to the superclass.
 */
package Gui.XEditorKit;

import java.io.IOException;
import java.io.Reader;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * HTML editor kit that captures the plain text of the loaded document
 * the first time a view is created for it.
 */
class XHTML2ASCIIEditorKit extends HTMLEditorKit implements ConverterEditorKit {
	
	private String               asciiText = null;
	private XHTML2ASCIIViewFactory viewFactory;

	public XHTML2ASCIIEditorKit () {
		viewFactory = new XHTML2ASCIIViewFactory ( this );
	}
	
	public String getAsciiText () {
		return asciiText;
	}

	public ViewFactory getViewFactory ()
	{
		return viewFactory;
	}
	
	static class XHTML2ASCIIViewFactory extends HTMLEditorKit.HTMLFactory {
		
		private final XHTML2ASCIIEditorKit editorKit;

		XHTML2ASCIIViewFactory ( XHTML2ASCIIEditorKit editorKit ) {
			this.editorKit = editorKit;
		}
		
		public View create(Element elem) {
			View view = super.create(elem);
			// Once the text is set it is never replaced, so reusing the kit for a second document
			// keeps the first document's text.
			if ( editorKit.asciiText == null ) {
				try {
					// Reads length-1 characters: a length of 5 gives 4. On an empty document
					// getText(0,-1) throws, the exception is swallowed, asciiText stays null and
					// the next view tries again.
					editorKit.asciiText = new String ( elem.getDocument().getText ( 0, elem.getDocument().getLength()-1 ) );
				} catch ( Exception e ) {
				}
			}
			return view;
		}
	}	

	public void read(Reader in, Document doc, int pos) throws BadLocationException, IOException {
		if (doc instanceof HTMLDocument) {
			HTMLDocument   hdoc = (HTMLDocument) doc;
			Parser         p    = getParser();
			if (p == null) {
				throw new IOException ( "Can't load parser" );
			}
			// A position equal to the length is allowed and appends; anything beyond it is
			// rejected.
			if (pos > doc.getLength()) {
				throw new BadLocationException ( "Invalid location", pos );
			}
			ParserCallback receiver = hdoc.getReader(pos);
			// The true argument makes the parser ignore any charset directive in the HTML.
			p.parse(in, receiver, true);
			// Pushes any content still buffered in the reader into the document.
			receiver.flush();
		} else {
			super.read(in, doc, pos);
		}
	}


}
