package Gui.DAS;

/**
 *  Allows the tree to update itself after a rename has been initiated.
 */
public interface IDASChangeFeedback
{
  /**
   Feedback to Document Assembly source list when Document Tree Item has been renamed.
   @param newName The new name of the document.
   */
  public void renameSelectionFeedback ( String newName );
}
