/*
 * Holds one source sentence, a fixed array of candidate entries and the index of the entry
 * currently selected. The constructor copies the list's elements into a typed array, so the entry
 * count is fixed from then on. Callers read entries by index, change the selection with
 * setSelEntryIdx and find a candidate by its sentence text.
 */
package Gui.XEditorKit;

import java.util.ArrayList;

// * -----------------------------------------------------------------------------------------------
// * This class holds a source sentence, the selected entry of this sentence, and the selection list.
// * -----------------------------------------------------------------------------------------------

class SelectionEntryList
{
   private int             selEntryIdx;
   private String          sourceSentence;
   private SelectionEntry[]  selEntries;
   
   SelectionEntryList( String source, int sel, ArrayList selEnt )
   {
      sourceSentence = source;
      selEntryIdx    = sel;
      selEntries     = new SelectionEntry[selEnt.size()];
      for( int i=0; i<selEnt.size(); i++ ) {
        // Each element must be a SelectionEntry, or this cast throws ClassCastException.
        selEntries[i] = (SelectionEntry) selEnt.get(i);
      }
   }

   String getSourceSentence() {
     return sourceSentence;
   };

   int getSelEntryIdx() {
     return selEntryIdx;
   }

   void setSelEntryIdx( int sel ) {
     selEntryIdx = sel;
   }

   int getLength() {
     return selEntries.length;
   }

   SelectionEntry getSelectionEntry( int i ) {
     return selEntries[i];
   }
    
   /**
    * Compares with equals, so case matters. If two entries have the same sentence, the lower index
    * is returned; -1 means no match.
    */
   public int containsSentence( String sent )
   {
      for( int i=0; i<selEntries.length; i++ ) {
         if( selEntries[i].getSentence().equals(sent) ) {
            return i;
         }
      }
      return -1;
   }
}
