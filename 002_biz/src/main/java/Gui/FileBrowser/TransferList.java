/*
 * Carries dragged files as a list of File objects. It offers the Java file-list flavor (the list
 * itself) or a string (the list's toString form), and returns null for any other flavor.
 */
package Gui.FileBrowser;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.ArrayList;

public class TransferList extends ArrayList implements Transferable
{
	/**
	 * Each element must be a String path, which becomes a File.
	 */
	public TransferList(Object[] fileNames)
	{
		for (int i = 0; i < fileNames.length; i++)
			add(new File((String) fileNames[i]));
	}
	public Object getTransferData(DataFlavor flavor)
	{
		if (flavor.equals(DataFlavor.javaFileListFlavor))
			return this;
		if (flavor.equals(DataFlavor.stringFlavor))
			return toString();
		return null;
	}
	public DataFlavor[] getTransferDataFlavors()
	{
		DataFlavor[] flavors = {DataFlavor.javaFileListFlavor, DataFlavor.stringFlavor};
		return flavors;
	}
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		if (flavor.equals(DataFlavor.javaFileListFlavor) ||
		flavor.equals(DataFlavor.stringFlavor))
			return true;
		return false;
	}
}
