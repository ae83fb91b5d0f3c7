/*
 * Keeps a list's current and previous mouse-pointer index, both starting at -1; each
 * setIndexWithMousePointer call moves the current value into last before storing the new one.
 */
package Gui.XEditorKit;

import javax.swing.DefaultListModel;
import javax.swing.JList;

class JSelList extends JList {
    int lastIndexWithMousePointer = -1;
    int currIndexWithMousePointer = -1;

    public JSelList(DefaultListModel f){
	super(f);
    }

    public void setIndexWithMousePointer(int i){
	lastIndexWithMousePointer = currIndexWithMousePointer;
	currIndexWithMousePointer = i;
    }

    public int getCurrIndexWithMousePointer(){
	return currIndexWithMousePointer;
    }

    public int getLastIndexWithMousePointer(){
	return lastIndexWithMousePointer;
    }

    
}
