package Gui.AE;

import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;

// Class used to override default tooltip implementation and do "wrapping".

class JTipList extends JList
{

	int lastIndexWithMousePointer = -1;
	int currIndexWithMousePointer = -1;
	
	boolean wrapped;
	
	String lang;
	
	// The sibling list whose text is shown in the same tooltip
	JTipList theOtherList;
	
	public JTipList(DefaultListModel model)
	{
		super(model);
	}

	public void setWrapped(boolean wr)
	{
		wrapped = wr;
	}
	
	public void setLang(String l)
	{
		lang = l;
	}
	
	public String getLang()
	{
		return lang;
	}
	
	public void setTheOtherList(JTipList l)
	{
		theOtherList = l;
	}
	
	public void setIndexWithMousePointer(int i)
	{
		lastIndexWithMousePointer = currIndexWithMousePointer;
		currIndexWithMousePointer = i;
	}

	public int getCurrIndexWithMousePointer()
	{
		return currIndexWithMousePointer;
	}

	public int getLastIndexWithMousePointer()
	{
		return lastIndexWithMousePointer;
	}
	
	/**
	 * Returns the string to be used as the tooltip for <I>event</I>:
	 * the wrapped text of the row under the pointer in both lists.
	 *
	 * @see #setToolTipText
	 * @see javax.swing.ToolTipManager#registerComponent
	 */
	public String getToolTipText(MouseEvent e)
	{
		int index;

		// A tooltip appears only when the list is not wrapped and the pointer is over a row.
		// Otherwise null means no tooltip.
		if(!wrapped && ((index = locationToIndex(e.getPoint())) > -1))
		{
			// The hidden text
			String s = (String)getModel().getElementAt(index);

			String tipString = new String("<HTML>");
			tipString += ("<B>"+lang+":</B><BR>");

			// Wrap manually at about linelen characters
			int linelen = 50;

			int beg = 0;
			int end = linelen;

			// Breaks near 50 characters. It first tries a space in [beg+50, beg+70), then a space
			// in [beg+30, beg+50), and otherwise cuts hard at beg+50. The space found starts the
			// next segment, because beg becomes end. A 120-character string with no spaces is cut
			// at 50 and 100, leaving 20.
			while(s.length() - beg > linelen)
			{// There is more to wrap!!!

				// Go to the next space
				if((end = s.indexOf(' ',beg+linelen))!=-1 && end < beg+linelen+20)
				{
					tipString += escapeHtml(s.substring(beg,end))+"<BR>";
				}
				else
				{
					// Take the prev space

					if((end = s.indexOf(' ',beg+linelen-20))!=-1 && end < beg+linelen)
						tipString += escapeHtml(s.substring(beg,end))+"<BR>";
					else
					{
						// Just wrap on the limit
						end = beg+linelen;

						tipString += escapeHtml(s.substring(beg,end))+"<BR>";
					}
				}

				beg = end;
				end = beg+linelen;

			}

			tipString += escapeHtml(s.substring(beg));

			// Second block: theOtherList is read at the same index, so it must be set and must
			// hold at least index+1 rows.
			tipString += "<BR>";

			// Now lang 2

			tipString += ("<B>"+theOtherList.getLang()+":</B><BR>");
			
			// The hidden text
			s = (String)theOtherList.getModel().getElementAt(index);

			// Again
			beg = 0;
			end = linelen;

			while(s.length() - beg > linelen)
			{// There is more to wrap!!!

				// Go to the next space
				if((end = s.indexOf(' ',beg+linelen))!=-1 && end < beg+linelen+20)
				{
					tipString += escapeHtml(s.substring(beg,end))+"<BR>";
				}
				else
				{
					// Take the prev space

					if((end = s.indexOf(' ',beg+linelen-20))!=-1 && end < beg+linelen)
						tipString += escapeHtml(s.substring(beg,end))+"<BR>";
					else
					{
						// Just wrap on the limit
						end = beg+linelen;

						tipString += escapeHtml(s.substring(beg,end))+"<BR>";
					}
				}

				beg = end;
				end = beg+linelen;

			}

			tipString += escapeHtml(s.substring(beg));

			return(tipString);
		}

		return(null);
	}

	private static String escapeHtml(String t)
	{
		return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
