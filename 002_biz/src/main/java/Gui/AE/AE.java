/*
 * Hosts the alignment editor in a dialog sized just under the main frame, feeding it source and
 * target string arrays with their language codes and handing back edited arrays. For the codes
 * "el" and "ru" the strings are re-decoded with the charset from HelperMethods.lang2Coding on the
 * way in, and setSrcAndTgt re-encodes them on the way out. The acceptance value decides whether
 * getResultSrc and getResultTgt return the arrays.
 */
package Gui.AE;

import BO.HelperObjects.HelperMethods;

import Gui.Frm.FrameworkBase;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;

public class AE extends JDialog {

    private String[] src;
    private String[] tgt;
    private String srcLang;
    private String tgtLang;
    public  ResourceBundle m_resources;
    public static final int ok = 1;
    public static final int cancel = 0;
    /**
     * Starts as cancel, so the result getters return null unless setAcceptance(ok) is called
     * before they are read.
     */
    private int acceptance = cancel;




    public AE(Frame owner, String[] src,String srcLang, String[] tgt, String tgtLang) 
	{
        super(owner);
        
        this.src = src;
        this.tgt = tgt;
        this.srcLang = srcLang;
        this.tgtLang = tgtLang;

		m_resources = ResourceBundle.getBundle("Gui.AE.Resources", FrameworkBase.getTheFramework().getLocale());

		// The dialog is 10 pixels narrower and shorter than the main framework window; for
		// example, a 1024x768 frame gives a 1014x758 dialog.
		Dimension frmDim = FrameworkBase.getTheFramework().getSize();
		this.setSize(frmDim.width-10, frmDim.height-10);

		addWindowListener(new AE_windowAdapter(this));
		AlignmentEditor ae = new AlignmentEditor(this);

		// Each string's bytes in the platform default charset are reinterpreted with the
		// language's charset, and the result overwrites the caller's src array in place. If any
		// step throws, the message is printed, the loop stops and later entries stay unconverted.
		if (srcLang.equals("el") || srcLang.equals("ru"))
		{
			byte[] bytebuf = null;
			String coding = "";
			String s = "";
			try 
			{
				for (int i=0 ; i<src.length ; i++)
				{
					s = src[i];
					coding = s.length()+"";
					bytebuf = ( src[i] ).getBytes();
					coding = HelperMethods.lang2Coding(srcLang);
					src[i] = new String(bytebuf, coding);
				}
			}
			catch (Exception e)
			{
				System.out.println(e.toString());    
			}

		}

		if (tgtLang.equals("el") || tgtLang.equals("ru"))
		{
			byte[] bytebuf = null;
			String coding = "";
			String s = "";
			try 
			{
				for (int i=0 ; i<tgt.length ; i++)
				{
					s = tgt[i];
					coding = s.length()+"";
					bytebuf = ( tgt[i] ).getBytes();
					coding = HelperMethods.lang2Coding(tgtLang);
					tgt[i] = new String(bytebuf, coding);
				}
			}
			catch (Exception e)
			{
				System.out.println(e.toString());    
			}
		}
			

		// The models are set before buildGui so that the lists are built from the converted
		// strings.
		ae.setLeftListModel(src, srcLang);
		ae.setRightListModel(tgt, tgtLang);
		ae.buildGui();

        this.setTitle(ae.getTitle());
        getContentPane().add(ae,BorderLayout.CENTER);
        // The title-bar close does nothing by itself; AE_windowAdapter asks for confirmation and
        // hides the dialog.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * Rebuilds src and tgt from the editor's list models, replacing the arrays that were handed
     * in. For "ru" and "el" each entry is encoded with the language's charset and decoded with the
     * platform default, reversing the constructor's conversion; other languages are copied. If a
     * conversion fails, the message is printed and the later slots stay null.
     */
    public void setSrcAndTgt(DefaultListModel leftListModel, DefaultListModel rightListModel)
	{
        src = new String[leftListModel.getSize()];
        tgt = new String[rightListModel.getSize()];
        byte[] bytebuf = null;
        String coding = "";

		if (srcLang.equals("ru") || srcLang.equals("el"))
		{
			try {
				for ( int i = 0 ; i<leftListModel.getSize() ; i++ )
				{
					coding = (((String)leftListModel.getElementAt(i))).length()+"";
					coding = HelperMethods.lang2Coding(srcLang);
					bytebuf = (((String)leftListModel.getElementAt(i))).getBytes(coding);
					src[i] = new String(bytebuf);
				}
			}
			catch (Exception e) {    System.out.println("\n1" + e.toString());    }
        }
		else
		{
			for ( int i = 0 ; i<leftListModel.getSize() ; i++ )
				src[i] = new String( (String) leftListModel.getElementAt(i));
		}

		

		if (tgtLang.equals("ru") || tgtLang.equals("el"))
		{
			try {
				for (int i=0 ; i<rightListModel.getSize() ; i++)
				{
					coding = (((String)rightListModel.getElementAt(i))).length()+"";
					coding = HelperMethods.lang2Coding(tgtLang);
					bytebuf = (((String)rightListModel.getElementAt(i))).getBytes(coding);
					tgt[i] = new String(bytebuf);
				}
			}
			catch (Exception e) 
			{	
				System.out.println("\n3" + e.toString());    
			}
		}
		else
		{
			for (int i=0 ; i<rightListModel.getSize() ; i++)
				tgt[i] = new String((String)rightListModel.getElementAt(i));
		}
    }

    public int getAcceptance() {
        return acceptance;
    }

    public void setAcceptance(int value) {
        acceptance = value;
    }

    public String[] getResultSrc()
	{
        if (acceptance == ok)
            return src;
        else
            return null;
    }

    public String[] getResultTgt() 
	{
        if (acceptance == ok)
            return tgt;
        else 
            return null;
    }
}
