package Gui.XEditorKit;

/**
 * The view factory of XRTFEditorKit: the styled default views, with the font size offset by the
 * current fontShift.
 */
class XRTFViewFactory extends XASCIIViewFactory {
	
	public XRTFViewFactory ( int fontShift ) {
		// Like XRTFEditorKit, a value outside 0..12 is ignored and the default 4 stays.
		super ( fontShift, 0, 12, 4 );
	}
}
