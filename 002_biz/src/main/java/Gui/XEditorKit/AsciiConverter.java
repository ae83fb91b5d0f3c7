package Gui.XEditorKit;

import java.io.FileReader;
import java.io.UnsupportedEncodingException;

import javax.swing.JTextPane;

/**
 * 
 * The main target of this class is to convert the content of a
 * plain/html-document or a rich text document to a simple one byte per character string.
 *
 **/
public class AsciiConverter {
    private StringBuffer asciiText;
    private String encoding;

    public String getAsciiText(){
	try {
	    // The text is encoded with the platform default charset and decoded with the charset named
	    // in the content type. If that name is not supported, the unconverted text is returned.
	    return new String(asciiText.toString().getBytes(), encoding);
	} catch (UnsupportedEncodingException e) {
	    // fall back to the unconverted text
	}
	
	return asciiText.toString();
    }


    /**
     * contentType selects the kit, for example "text/html; charset=ISO-8859-1".
     */
    public AsciiConverter( String fileName, String contentType){
	// create the editor kit
	XHTML2ASCIIEditorKit H2AKit= new XHTML2ASCIIEditorKit();
	XRTF2ASCIIEditorKit R2AKit= new XRTF2ASCIIEditorKit();
	
	
	// create the text pane
	try {
	    JTextPane tp = new JTextPane();
	    tp.setEditorKitForContentType("text/html", H2AKit);
	    tp.setEditorKitForContentType("text/rtf", R2AKit);
	    tp.setContentType(contentType);
	    FileReader reader = new FileReader(fileName);
	    try {
		tp.read(reader, fileName);
	    } finally {
		reader.close();
	    }
	    if (tp.getEditorKit() instanceof ConverterEditorKit) {
			asciiText = new StringBuffer(((ConverterEditorKit) tp.getEditorKit()).getAsciiText());
			filter();
		} else {
			asciiText = new StringBuffer(tp.getText());
			filter();
		}
	    // "text/html; charset=ISO-8859-1" gives encoding "ISO-8859-1". With no '=', or nothing
	    // after it, the encoding is "".
	    int cut = contentType.lastIndexOf("=");
	    if (cut > -1 && contentType.length() > cut + 1) encoding = contentType.substring(cut + 1); 
	    else encoding = "";
	} catch (Exception e) {
	    // Errors are only printed, so fields not yet assigned keep their old values.
	    System.out.println(e.getMessage());
	    e.printStackTrace();
	}
	
    }

    /** Replaces special Unicode characters by ascii 1 Byte equivalents */
    private void filter() {
	if (asciiText == null) return;
	// Every replacement swaps one char for one char, so the cached length stays valid.
	int len = asciiText.length();
	for(int i=0; i<len ; i++) {
	    char c = asciiText.charAt(i);
	    switch (c) {
	    case '\u201c':
	    case '\u201d':
	    case '\u201e':
		asciiText.setCharAt(i,'"');
		break;
	    case '\u2019':
		asciiText.setCharAt(i,'\'');
		break;
	    }
	}
    }
    
   

}
