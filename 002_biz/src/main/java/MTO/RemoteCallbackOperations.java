package MTO;

/**
 * Unlike the local callback, tick here carries a sentence number, not two strings.
 */
public interface RemoteCallbackOperations
{

	/*
	 * Called when a new document starts; the argument is its size.
	 */
	public boolean startDocument(int sentenceNumber);

	/*
	 * Reports progress with the current sentence number.
	 */
	public boolean tick(int sentenceNumber);

}
