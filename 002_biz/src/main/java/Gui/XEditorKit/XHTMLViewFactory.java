/*
 * HTML view factory that replaces each inline view with one whose font is grown by a shared
 * offset. Each such view reads the factory's current offset whenever its font is requested.
 * setFontShift therefore changes new views and existing ones alike.
 */
package Gui.XEditorKit;

import java.awt.Font;

import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.InlineView;

class XHTMLViewFactory extends HTMLEditorKit.HTMLFactory {
	
	private int fontShift;
	
	public XHTMLViewFactory ( int fontShift ) {
		this.fontShift = fontShift;
	}
	
	public void setFontShift ( int fontShift ) {
		this.fontShift = fontShift;
	}
	
	public View create(Element elem) {
		View view = super.create(elem);
		if ( view instanceof InlineView ) {
			view = new XHTMLView ( this, elem );
		} 
		return view;
	}
	
	static class XHTMLView extends InlineView { 

		private final XHTMLViewFactory viewFactory; 
		
		public XHTMLView ( XHTMLViewFactory viewFactory, Element elem ) {
			super ( elem );
			this.viewFactory = viewFactory;
		}

		public Font getFont() { 
			Font font = super.getFont();
			// A 12-point font with an offset of -4 yields 8 points; name and style are kept.
			return new Font ( font.getName(), font.getStyle(), font.getSize() + viewFactory.fontShift );
		}
	}
}
