package Gui.XEditorKit;

import java.awt.Font;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * The default styled view factory, with text views whose font size is offset by the current fontShift.
 */
class XASCIIViewFactory implements ViewFactory {
	
	private int fontShift = 0;
	
	public XASCIIViewFactory ( int fontShift ) {
		// Like XASCIIEditorKit, a value outside -2..10 is ignored and the default 0 stays.
		this ( fontShift, -2, 10, 0 );
	}
	
	/** A value outside min..max is ignored and the default stays, as in the kit. */
	protected XASCIIViewFactory ( int fontShift, int min, int max, int defaultShift ) {
		this.fontShift = ( fontShift >= min && fontShift <= max ) ? fontShift : defaultShift;
	}
	
	public void setFontShift ( int fontShift ) {
		this.fontShift = fontShift;
	}
	
	public View create(Element elem) {
		String kind = elem.getName();
		if ( kind != null ) {
			if ( kind.equals ( AbstractDocument.ParagraphElementName ) ) {
				return new ParagraphView ( elem );
			} else if ( kind.equals ( AbstractDocument.SectionElementName ) ) {
				return new BoxView ( elem, View.Y_AXIS );
			} else if ( kind.equals ( StyleConstants.ComponentElementName ) ) {
				return new ComponentView ( elem );
			} else if ( kind.equals ( StyleConstants.IconElementName ) ) {
				return new IconView ( elem );
			}
		}
		// content and unknown elements
		return new XASCIIView ( this, elem );
	}
	
	static class XASCIIView extends LabelView { 

		private final XASCIIViewFactory viewFactory; 
		
		public XASCIIView ( XASCIIViewFactory viewFactory, Element elem ) {
			super ( elem );
			this.viewFactory = viewFactory;
		}

		public Font getFont() { 
			Font font = super.getFont();
			// fontShift is read on every call, so after setFontShift existing views pick up the new size.
			return new Font ( font.getName(), font.getStyle(), font.getSize() + viewFactory.fontShift );
		}
	}
}
