/*
 * Builds, from a DOM selection list, one SelectionEntryList per document sentence, offering the
 * machine translation and the memory matches as alternatives, and writes a chosen alternative into
 * the styled document. fillModel walks the sentence elements in order and pairs each with the next
 * unmatched sentence of the markup tree. It keeps an element only when one of its alternatives
 * matches that sentence's text, so list index i lines up with tm sentence i.
 * replaceSelectionSentence then swaps one sentence's span and tree node, and
 * replaceSelectionSentences repeats that over a range of sentences that show the same old text;
 * fillModel must run before either.
 */
package Gui.XEditorKit;

import java.util.ArrayList;

import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultStyledDocument;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class SelSentenceModel
{
	/**
	 * One SelectionEntryList per accepted sentence element, in document order; index i belongs to
	 * tm sentence i of m_markupTree.
	 */
	private ArrayList 				m_selectionEntryList = new ArrayList();
	private MarkupTree 				m_markupTree;
	/**
	 * Charset name used to re-encode the sentence text and, together with m_thatCoding, handed to
	 * each SelectionEntry to build its markup tree.
	 */
	private String					m_thisCoding;
	private String					m_thatCoding;

	/**
	 * Returns null instead of throwing when i is out of range.
	 */
	public SelectionEntryList getSelectionEntryList(int i)
	{
		try
		{
			return (SelectionEntryList)m_selectionEntryList.get(i);
		}
		catch(Exception e)
		{
			return null;
		}
	}

	SelSentenceModel(String thisCoding, String thatCoding, MarkupTree tree)
	{
		m_markupTree = tree;
		m_thisCoding = thisCoding;
		m_thatCoding = thatCoding;
	}
	/**
	 * Loose text match used to find which alternative is the sentence already in the document. The
	 * first pass compares only lowercase letters and skips every other character, for example
	 * "a-b" matches "ab". It stops when either string ends, so "abc" matches "abcdef". A differing
	 * lowercase letter returns false at once, so "Hello" against "hello" is false: the 'H' is
	 * skipped and 'e' meets 'h'.
	 */
	private boolean sentencesAreEqual(String sent1, String sent2)
	{
		int i = 0, j = 0;
		while(i< sent1.length() &&
			  j< sent2.length() )
		{
			char char1 = sent1.charAt(i);
			char char2 = sent2.charAt(j);

			boolean char1IsOk = Character.isLetter(char1) && Character.isLowerCase(char1);
			boolean char2IsOk = Character.isLetter(char2) && Character.isLowerCase(char2);

			if (char1IsOk && char2IsOk) 
			{
				if (char1 != char2) return false;
				i++;
				j++;
			}
			else
			if (!char1IsOk)
				i++;
			else
			if (!char2IsOk)
				j++;
		}

		// An index still at 0 means nothing was consumed on that side, e.g. "ABC" against "abc"
		// leaves j at 0; retry over all letters ignoring case.
		if (i<=0 || j<=0) 
		{
			sent1 = sent1.toLowerCase();
			sent2 = sent2.toLowerCase();

			i = 0;
			j = 0;
			
			while(i< sent1.length() &&
				  j< sent2.length() )
			{
				char char1 = sent1.charAt(i);
				char char2 = sent2.charAt(j);

				boolean char1IsOk = Character.isLetter(char1);
				boolean char2IsOk = Character.isLetter(char2);

				if (char1IsOk && char2IsOk) 
				{
					if (char1 != char2) return false;
					i++;
					j++;
				}
				else
				if (!char1IsOk)
					i++;
				else
				if (!char2IsOk)
					j++;
			}

			// An empty string on either side leaves an index at 0, so an empty sentence never
			// matches.
			if (i<=0 || j<=0) 
				return false;
			else
				return true;
		}
		else
			return true;
	}

	/**
	 * Rebuilds the model from root, dropping earlier entries. tmSentenceIdx advances only on a
	 * match, so an element that matches nothing is logged and the same document sentence is tried
	 * against the next element.
	 */
	public void fillModel(Node root)
	{
		m_selectionEntryList.clear();

		int tmSentenceIdx = 0;

		Node selectionListNode = giveMeChildNode("selectionlist", root);
		if (selectionListNode!=null)
		{
			Modules modules = null;
			// Collects module id and name pairs so each match can carry its module name; without a
			// modulelist every match gets an empty name.
			Node moduleListNode = giveMeChildNode("modulelist", selectionListNode);
			if (moduleListNode!=null)
			{
				NodeList modNodeList = moduleListNode.getChildNodes();
				int modLen = modNodeList!=null ? modNodeList.getLength():0;
				ArrayList modIndices = new ArrayList();
				ArrayList modNames = new ArrayList();
				for(int j=0; j<modLen; j++)
				{
					Node modNode = modNodeList.item(j);
					if (modNode.getNodeName().compareToIgnoreCase("module")==0) 
					{
						modIndices.add(getAttribute("id",modNode));
						Node item = modNode.getFirstChild();
						modNames.add(item!=null ? item.getNodeValue():"");
					}
				}
				modules = new Modules(modIndices, modNames);
			}
			NodeList sentenceList = selectionListNode!=null ? selectionListNode.getChildNodes():null;
			int selListNum = 0;
			for (int i = 0; sentenceList != null && i < sentenceList.getLength(); i++)
			{
				Node sentenceNode = sentenceList.item(i);
				// Node type 1 is a DOM element node, so text nodes between elements are skipped.
				if(sentenceNode!=null && sentenceNode.getNodeType() == 1 &&
				   sentenceNode.getNodeName().compareToIgnoreCase("sentence")==0)
				{
					// Without a markup tree nothing can be matched, so filling stops and leaves
					// the list empty.
					if (m_markupTree == null) return;
					MarkupTree mTree = m_markupTree.getTmMarkupTree(tmSentenceIdx);
					// Empty when the tree has no sentence at this index, and sentencesAreEqual
					// never matches an empty string.
					String tmSentenceString = mTree!=null ? mTree.toString():"";
					NodeList selNodeList = sentenceNode.getChildNodes();
					int selLen = selNodeList!=null? selNodeList.getLength():0;
					// Index in selEntries of the alternative matching the document text; -1 until
					// one is found.
					int selected = -1;

					String sourceSent=null;

					SelectionEntry mtEntry = null;
					 ArrayList selEntries = new ArrayList();
					for (int j = 0; j < selLen; j++)
					{
						Node sentNode = selNodeList.item(j);
						if(sentNode.getNodeType() == 1 && sentNode.getNodeName().compareToIgnoreCase("source") == 0)
						{
							 Node item = sentNode.getFirstChild();
							 sourceSent=item!=null ? item.getNodeValue():"";
						}
						else
						if(sentNode.getNodeType() == 1 && sentNode.getNodeName().compareToIgnoreCase("machine-translation") == 0)
						{
							Node item = sentNode.getFirstChild();
							// Encoded and then decoded with m_thisCoding (as the match below), so the
							// sentence keeps the text the XML holds.
							byte[] byteStr = item!=null ? item.getNodeValue().getBytes(java.nio.charset.Charset.forName(m_thisCoding)) : "".getBytes();
							String sentStr;
							try{sentStr = new String(byteStr, m_thisCoding);}
							catch(Exception e){sentStr = new String(byteStr);}

							mtEntry = new SelectionEntry(sentStr, m_thisCoding, m_thatCoding, mTree);
							// the machine translation always goes first in the list
							selEntries.add(0,mtEntry);
							// The insert at 0 shifts every earlier match up by one, so a choice
							// made in an earlier matches element keeps pointing at the same entry,
							// e.g. index 1 becomes 2.
							if (selected!=-1) selected++;
							
							if (selected==-1 && sentencesAreEqual(mtEntry.getSentence(), tmSentenceString))
							{
								selected = 0;
							}
						}
						else
						if(sentNode.getNodeType() == 1 && sentNode.getNodeName().compareToIgnoreCase("matches") == 0)
						{
							NodeList matchNodeList = sentNode.getChildNodes();
							int matchLen = matchNodeList!=null ? matchNodeList.getLength():0;
							for (int k = 0; k < matchLen; k++)
							{
								Node matchNode = matchNodeList.item(k);
								if(matchNode.getNodeType() == 1 && matchNode.getNodeName().compareToIgnoreCase("match") == 0)
								{
									String modIdx = getAttribute("module", matchNode);
									String module = modules!=null ? modules.getModuleName(modIdx):"";
									String sentIdx = getAttribute("sentence", matchNode);
									String quality = getAttribute("quality", matchNode);
			
									Node matchSentNode = giveMeChildNode("tm-target", matchNode);
									Node item = matchSentNode.getFirstChild();
									byte[] byteStr = item!=null ? item.getNodeValue().getBytes(java.nio.charset.Charset.forName(m_thisCoding)) : "".getBytes();
									String tmSentStr;
									try{tmSentStr = new String(byteStr, m_thisCoding);}
									catch(Exception e){tmSentStr = new String(byteStr);}

									SelectionEntry selEntry = new SelectionEntry(module, sentIdx, quality, tmSentStr, m_thisCoding, m_thatCoding, mTree);
									// The first matching alternative wins, and its index is the
									// list size before it is added; later equal alternatives are
									// kept but not selected.
									if (selected==-1 && sentencesAreEqual(tmSentStr, tmSentenceString))
									{
										selected = selEntries.size();
									}
									selEntries.add(selEntry);
								}
							}
						}
					}
					// Only elements with a selected alternative are stored, which keeps list
					// indices aligned with tm sentence indices.
					if(selected!=-1)
					{
						m_selectionEntryList.add(new SelectionEntryList(sourceSent, selected, selEntries));
						tmSentenceIdx++;
					}
					else
						System.out.println("Selection Entry:"+(selEntries.isEmpty() ? "" : ((SelectionEntry)selEntries.get(0)).getSentence())+"doesn't match with Text Sentence:"+tmSentenceString);
				}
			}
		}
	}
	/**
	 * Returns the attribute value, or null when the attribute is absent or the node has no
	 * attribute map, in which case the exception is printed.
	 */
	private String getAttribute(String attributeName, Node node)
	{
		try
		{
			NamedNodeMap attributes = node.getAttributes();
			Node item = attributes.getNamedItem(attributeName);
			return item!=null ? item.getNodeValue() : null;
		}
		catch(Exception e)
		{
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Returns the first element child of root whose name equals nodeName ignoring case, or null
	 * when root is null or no child fits.
	 */
	private Node giveMeChildNode(String nodeName, Node root)
	{
		try
		{
			NodeList nodeList = root!=null ? root.getChildNodes():null;
			for (int i = 0; nodeList != null && i < nodeList.getLength(); i++)
			{
				Node node = nodeList.item(i);
				if(node!=null && node.getNodeType() == 1 && node.getNodeName().compareToIgnoreCase(nodeName)==0)
					return node;
			}
		}
		catch(Exception e)
		{
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Applies alternative selectionIdx of sentence sentenceIdx to every sentence in range whose
	 * selected text equals the old text and which also offers the new text. With 10 sentences and
	 * sentenceIdx 4, OCC_FROM scans 4 to 9, OCC_TO scans 0 to 4, and any other value scans 0 to 9;
	 * sentenceIdx itself lies in every range.
	 */
	public void replaceSelectionSentences(int sentenceIdx, int selectionIdx, int range, DefaultStyledDocument doc, int automaticQuality)
	{
		SelectionEntryList sel = getSelectionEntryList(sentenceIdx);
		// Both texts are read before the loop, since each replacement changes the selected entry
		// of the list it touches.
		String oldSentence = sel.getSelectionEntry(sel.getSelEntryIdx()).getSentence();
		String newSentence = sel.getSelectionEntry(selectionIdx).getSentence();

		int begListIdx = range == SelWordDialog.OCC_FROM ? sentenceIdx:0;
		int endListIdx = range == SelWordDialog.OCC_TO ? sentenceIdx+1:m_selectionEntryList.size();

		for (int seListIdx=begListIdx; seListIdx<endListIdx; seListIdx++)
		{
			SelectionEntryList seList = getSelectionEntryList(seListIdx);
			String seSent = seList.getSelectionEntry(seList.getSelEntryIdx()).getSentence();
			if (oldSentence.equals(seSent))
			{
				int selIdx = seList.containsSentence(newSentence);
				if (selIdx>=0)
				{
					replaceSelectionSentence(seListIdx, selIdx, doc, automaticQuality);
				}
			}
		}
	}
	/**
	 * Selects alternative selectionIdx for sentence sentenceIdx, writes its text over the old
	 * sentence span in doc and puts its markup tree in the old tree's place. Exceptions are
	 * printed and not rethrown.
	 */
	public void replaceSelectionSentence(int sentenceIdx, int selectionIdx, DefaultStyledDocument doc, int automaticQuality)
	{
		try
		{
			SelectionEntryList sel = getSelectionEntryList(sentenceIdx);
			sel.setSelEntryIdx(selectionIdx);
			String newSentence = sel.getSelectionEntry(selectionIdx).getSentence();

			String sq = sel.getSelectionEntry(selectionIdx).getQuality();
			int sentenceQuality = 0;
			// An empty or non-numeric quality, such as the empty one of a machine translation
			// entry, counts as 0.
			try{sentenceQuality = Integer.parseInt(sq);}
			catch(Exception e){}

			MarkupTree oldMarkTree = m_markupTree.getTmMarkupTree(sentenceIdx);

			// Length change of the span, read from the old tree before the replace; e.g. an old
			// span from 10 to 30 (20 chars) and a 25-char sentence give 5.
			int delta = newSentence.length() - (oldMarkTree.endPosition-oldMarkTree.beginPosition);

			// Style of the first old character, reused for the inserted text.
			AttributeSet attr = doc.getCharacterElement(oldMarkTree.beginPosition).getAttributes();

			doc.replace(oldMarkTree.beginPosition, oldMarkTree.endPosition-oldMarkTree.beginPosition, newSentence, attr);

			MarkupTree newMarkTree = sel.getSelectionEntry(sel.getSelEntryIdx()).getSentenceTree();

			// The new tree takes over the old node's slot in the hierarchy.
			newMarkTree.tmIndex = oldMarkTree.tmIndex;
			newMarkTree.parent = oldMarkTree.parent;
			newMarkTree.childPos = oldMarkTree.childPos;

			// node type by match quality: exact, good enough, poor
			if (sentenceQuality==100)
				newMarkTree.type = 4;
			else
			if (sentenceQuality >= automaticQuality)
				newMarkTree.type = 5;
			else
				newMarkTree.type = 6;

			// Swapped at the same index so the order of the children is unchanged.
			int idx = m_markupTree.children.indexOf(oldMarkTree); 
			m_markupTree.children.remove(idx);
			m_markupTree.children.add(idx, newMarkTree);

			// Runs only after the new node is in the tree, with the old start and the length
			// change.
			newMarkTree.synchronizePositions(oldMarkTree.beginPosition, delta);

			newMarkTree.colorMarkupTree(doc);
		}
		catch(Exception e)
		{
			System.out.println("Exception:" + e.toString());
			e.printStackTrace();
		}

	}
}
