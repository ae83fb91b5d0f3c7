/*
 * RTF editor kit that keeps a font size offset between 0 and 12, starting at 4, and passes each
 * change to its view factory. A constructor value outside that range is ignored, so the offset
 * stays 4. reduceFontSize and enlargeFontSize move the offset by 2, but only after the matching
 * check allows it. After each change they push the new value to the factory, keeping the kit and
 * the factory in step.
 */
package Gui.XEditorKit;

import javax.swing.text.ViewFactory;
import javax.swing.text.rtf.RTFEditorKit;

public class XRTFEditorKit extends RTFEditorKit implements IXEditorKit {
	
	// * -----------------------------------------------------------------------------------------------
	// * #member variables
	// * -----------------------------------------------------------------------------------------------
	
	XRTFViewFactory           viewFactory;
 	/**
 	 * Unlike the other kits, the default is 4, and it is kept whenever the constructor argument is
 	 * out of range.
 	 */
 	private int               fontShift = 4;
 	
 	private final int         fontShiftMin = 0;
 	private final int         fontShiftMax = 12;


	// * -----------------------------------------------------------------------------------------------
	// * #constructor
	// * -----------------------------------------------------------------------------------------------

	public XRTFEditorKit ( int fontShift )
	{
		// Bounds are inclusive: 0 and 12 are accepted, while -2 is dropped and the offset stays 4.
		if ( fontShift >= fontShiftMin && fontShift <= fontShiftMax ) {
			this.fontShift = fontShift;
		}
		viewFactory = new XRTFViewFactory ( this.fontShift );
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
			// The factory is updated in the same step, so it always matches getFontShift.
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
		// From 2 one step down to 0 is allowed, and from 0 none.
		return fontShift - 2 >= fontShiftMin;
	}

	public boolean isEnlargeFontStillPossible ()
	{
		// From 10 up to 12 is allowed, and from 12 none. An odd start such as 11 stops at 11 and
		// at 1.
		return fontShift + 2 <= fontShiftMax;
	}

}
