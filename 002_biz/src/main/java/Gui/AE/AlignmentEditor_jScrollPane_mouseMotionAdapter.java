/*
 * Forwards mouse motion to the AlignmentEditor, and the element string picks the handler: drags
 * only for "ScrollBar" and moves only for "List", each passing the which tag through. Any other
 * element ignores both events.
 */
package Gui.AE;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class AlignmentEditor_jScrollPane_mouseMotionAdapter extends MouseMotionAdapter 
{
	AlignmentEditor adaptee;
	String element="";
	String which="";

    AlignmentEditor_jScrollPane_mouseMotionAdapter(AlignmentEditor adaptee, String element, String which)
	{
        this.adaptee = adaptee;
		this.element = element;
		this.which = which;
    }
    
	public void mouseDragged(MouseEvent e)
	{
		if (element.equals("ScrollBar"))
			adaptee.jScrollPane_mouseDragged(e, which);
	}

	public void mouseMoved(MouseEvent e)
	{
		if (element.equals("List"))
			adaptee.List_mouseMoved(e, which);

	}
}
