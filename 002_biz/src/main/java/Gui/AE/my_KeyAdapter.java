/*
 * Forwards each pressed, released and typed key event it receives to the matching method of the
 * EditDialog given at construction.
 */
package Gui.AE;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class my_KeyAdapter extends KeyAdapter
{
	private EditDialog	ed;


// Constructor
	public my_KeyAdapter(EditDialog ed)
	{
		// Must not be null, since every handler calls a method on it.
		this.ed = ed;
	}

//---------------------------------------------------------------------------
	public void keyPressed(KeyEvent e)
	{
		ed.keyPressed(e);	
	}

//---------------------------------------------------------------------------
	public void keyReleased(KeyEvent e)
	{
		ed.keyReleased(e);	
	}

//---------------------------------------------------------------------------
	public void keyTyped(KeyEvent e)
	{
		ed.keyTyped(e);	
	}
}
