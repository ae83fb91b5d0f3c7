/*
 * Lets AsciiConverter pull converted one-byte text from an editor kit.
 */
package Gui.XEditorKit;

interface ConverterEditorKit {
	public String getAsciiText();
}
