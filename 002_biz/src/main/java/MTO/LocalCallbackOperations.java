/*
 * Operations of LocalCallback: startDocument takes a document id and tick takes two strings, and
 * each returns a boolean.
 */
package MTO;

public interface LocalCallbackOperations {
   boolean startDocument(int idDocument);
   boolean tick(String tick, String text);
} // interface LocalCallbackOperations
