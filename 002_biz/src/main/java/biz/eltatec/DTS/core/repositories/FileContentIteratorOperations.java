package biz.eltatec.DTS.core.repositories;

import biz.eltatec.DTS.core.ByteArrayHolder;

/**
 * The FileContentIterator is a helper interface for iteration through the chunks of a large data files.
 */
public interface FileContentIteratorOperations {

	/**
	 * Gets the next chunk of file content into the given holder.
	 * @param chunk
	 */
	boolean getNextChunk(ByteArrayHolder chunk) throws BadOperation;

}
