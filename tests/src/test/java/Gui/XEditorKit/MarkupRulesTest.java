/*
 * Builds a document from engine output with markup, lets MarkupTree strip the markers and record
 * each word's type, then replaces an alternative. With the text asserted here, the A, U and C
 * markers map to types 3, 0 and 1 and the ! marker to 4; an A marker shows its first alternative
 * ("Der"), and the "3_" prefix inside the ! marker is dropped from the text.
 */
package Gui.XEditorKit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.text.DefaultStyledDocument;

import org.junit.jupiter.api.Test;

/** Markup of the engine output (design/editors.md §3): markers removed, types by letter, replacement. */
class MarkupRulesTest
{
    @Test
    void markersGoTypesFollowTheLetterAndAlternativesReplace() throws Exception
    {
        DefaultStyledDocument doc = new DefaultStyledDocument();
        doc.insertString(0, "<A[Der|Die]> Haus <U[zorbix]> <C[MTN-PERSON|Peter]>. <![3_Die Straße.]> <A[Der|Die]> Hund", null);
        MarkupTree tree = MarkupTree.buildMarkupTreeAndColor("Cp1252", "Cp1252", doc);
        String text = doc.getText(0, doc.getLength());
        assertEquals("Der Haus zorbix Peter. Die Straße. Der Hund", text);
        int[] types = new int[4];
        String[] words = { "Der", "zorbix", "Peter", "Straße" };
        for (int i = 0; i < words.length; i++)
        {
            // The lookup position is one character past the word's start, so it falls inside the
            // word, e.g. "Peter" at 16 gives 17.
            types[i] = tree.getObjectInPos(text.indexOf(words[i]) + 1).type;
        }
        assertEquals("[3, 0, 1, 4]", java.util.Arrays.toString(types));

        // "All" replaces every occurrence of the same alternative; "current" only the one.
        tree.replaceSelectionWord(3, 0, "Der", "Die", doc, 1);
        assertEquals("Die Haus zorbix Peter. Die Straße. Die Hund", doc.getText(0, doc.getLength()));
    }
}
