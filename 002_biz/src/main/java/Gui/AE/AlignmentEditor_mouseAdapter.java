/*
 * Forwards mouse button events to the AlignmentEditor according to the element string: presses for
 * "ScrollBar" and "graphBar", releases for "ScrollBar", and clicks for "List". The site tag goes
 * to every handler except the graphBar one, and other element values do nothing.
 */
package Gui.AE;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AlignmentEditor_mouseAdapter extends MouseAdapter 
{
	AlignmentEditor adaptee;
	String element="";
	String site="";

	AlignmentEditor_mouseAdapter(AlignmentEditor adaptee, String element, String site)
	{
		this.adaptee = adaptee;
		this.element = element;
		this.site = site;
	}
    public void mousePressed(MouseEvent e)
	{
		if (element.equals("ScrollBar"))
			adaptee.jScrollPane_mousePressed(e, site);
		else if (element.equals("graphBar"))
			adaptee.graphBar_mousePressed(e);
    }
    public void mouseReleased(MouseEvent e)
	{
		if (element.equals("ScrollBar"))
			adaptee.jScrollPane_mouseReleased(e, site);
    }
	public void mouseClicked(MouseEvent e)
	{
		if (element.equals("List"))
			adaptee.List_mouseClicked(e, site);
	}
}
