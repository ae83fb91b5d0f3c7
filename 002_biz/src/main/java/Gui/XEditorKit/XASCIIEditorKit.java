/*
 * Styled editor kit that keeps a font size offset between -2 and 10 and passes it to its own view
 * factory. If the constructor is given a value outside that range, it ignores it and the offset
 * stays 0. reduceFontSize and enlargeFontSize move the offset by 2 only when the matching check
 * allows it. After each change they push the new value to the factory, so the kit and the factory
 * always agree.
 */
package Gui.XEditorKit;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

public class XASCIIEditorKit extends StyledEditorKit implements IXEditorKit {
	
	// * -----------------------------------------------------------------------------------------------
	// * #member variables
	// * -----------------------------------------------------------------------------------------------

	XASCIIViewFactory         viewFactory;
 	/**
 	 * Stays 0 when the constructor argument is out of range.
 	 */
 	private int               fontShift = 0;
 	
 	private final int         fontShiftMin = -2;
 	private final int         fontShiftMax = 10;


	// * -----------------------------------------------------------------------------------------------
	// * #constructor
	// * -----------------------------------------------------------------------------------------------

	public XASCIIEditorKit ( int fontShift )
	{
		// Both bounds are inclusive: 10 is accepted, while 12 is dropped and the offset stays 0.
		if ( fontShift >= fontShiftMin && fontShift <= fontShiftMax ) {
			this.fontShift = fontShift;
		}
		viewFactory = new XASCIIViewFactory ( this.fontShift );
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
			// The factory gets the new value in the same step, so getFontShift and the factory
			// never disagree.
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
		// A step is allowed only if it stays in range: from 0 one step down to -2 is allowed, and
		// from -2 none.
		return fontShift - 2 >= fontShiftMin;
	}

	public boolean isEnlargeFontStillPossible ()
	{
		// From 8 one step up to 10 is allowed, and from 10 none. An odd start such as 9 tops out
		// at 9, since 9+2=11 fails, and bottoms out at -1.
		return fontShift + 2 <= fontShiftMax;
	}

}
