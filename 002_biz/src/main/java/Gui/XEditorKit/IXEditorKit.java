package Gui.XEditorKit;

/**
 * 
 * This interface must be implemented by all editorkits for RTF or HTML.
 **/

public interface IXEditorKit {
   
    /**
     * These are the font size queries and changes that every RTF or HTML kit shares.
     */
    public int getFontShift();
    public boolean isReduceFontStillPossible();
    public boolean isEnlargeFontStillPossible();
    public boolean reduceFontSize();
    public boolean enlargeFontSize();

}
