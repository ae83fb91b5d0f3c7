package Gui.XEditorKit;

import java.io.IOException;
import java.io.Reader;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * RTF editor kit that keeps the plain text of the document it last read.
 */
class XRTF2ASCIIEditorKit extends RTFEditorKit implements ConverterEditorKit {
	
	/**
	 * null until a document has been read.
	 */
	private String asciiText = null;

	public XRTF2ASCIIEditorKit () {
	}
	
	public String getAsciiText () {
		return asciiText;
	}

	public void read(Reader in, Document doc, int pos) throws IOException, BadLocationException {
		super.read(in, doc, pos);
		// As XHTML2ASCIIEditorKit, the last character (the closing newline) is left out.
		asciiText = doc.getText ( 0, Math.max ( doc.getLength() - 1, 0 ) );
	}
}
