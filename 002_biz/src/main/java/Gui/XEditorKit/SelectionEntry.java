/*
 * Holds one alternative for a sentence: either the machine translation or a memory match with its
 * module, sentence index and quality, plus a markup tree built from its text. Both constructors
 * put the text in a new styled document and build a tree with the two codings. If that tree's text
 * equals the caller's tree mTree, mTree is kept instead, so the alternative already shown in the
 * document shares that tree object.
 */
package Gui.XEditorKit;

import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;

class SelectionEntry
{
	private boolean 		machineTranslation = true;
	private String 			moduleName = "";
	private String 			sentenceIdx = "";
	private String 			quality = "";
	private MarkupTree		sentenceTree;

	SelectionEntry(String mtSent, String thisCoding, String thatCoding, MarkupTree mTree)
	{
		try
		{
			DefaultStyledDocument doc = new DefaultStyledDocument();
			AttributeSet attr = doc.getCharacterElement(0).getAttributes();
			doc.insertString(0, mtSent, attr);
			MarkupTree tree = MarkupTree.buildMarkupTree(thisCoding, thatCoding, doc);
			if (mTree!=null && tree!=null && tree.toString().equals(mTree.toString()))
				sentenceTree = mTree;
			else
				sentenceTree = tree;
		}catch(Exception e)
		{
			// If building fails the tree is left null.
			sentenceTree = null;
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
		}
	}
	SelectionEntry(String mName, String sIdx, String q, String sStr, String thisCoding, String thatCoding, MarkupTree mTree)
	{
		machineTranslation = false;
		// Null arguments become empty strings, so these getters never return null.
		moduleName = mName!=null ? mName:"";
		sentenceIdx = sIdx!=null ? sIdx:"";
		quality = q!=null ? q:"";
		try
		{
			DefaultStyledDocument doc = new DefaultStyledDocument();
			AttributeSet attr = doc.getCharacterElement(0).getAttributes();
			doc.insertString(0, sStr!=null ? sStr:"", attr);
			MarkupTree tree = MarkupTree.buildMarkupTree(thisCoding, thatCoding, doc);
			if (mTree!=null && tree!=null && tree.toString().equals(mTree.toString()))
				sentenceTree = mTree;
			else
				sentenceTree = tree;
		}catch(Exception e)
		{
			sentenceTree = null;
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
		}
	}

	boolean isMachineTranslation()
	{
		return machineTranslation;
	}
	String getModuleName()
	{
		return moduleName;
	}
	String getSentenceIdx()
	{
		return sentenceIdx;
	}
	String getQuality()
	{
		return quality;
	}
	String getSentence()
	{
		// Derived from the tree on each call rather than stored.
		return sentenceTree.toString();
	}
	MarkupTree getSentenceTree()
	{
		return sentenceTree; 
	}
}
