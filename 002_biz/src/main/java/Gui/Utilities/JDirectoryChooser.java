package Gui.Utilities;

import java.awt.Component;

import javax.swing.JFileChooser;

/**
 * File chooser for directories whose approve button carries a settable text.
 */
public class JDirectoryChooser extends JFileChooser
{
	private String selectionButtonText = null;

	public JDirectoryChooser(String currentDirectoryPath)
	{
		super(currentDirectoryPath);
		setFileSelectionMode(DIRECTORIES_ONLY);
	}

	public void setSelectionButtonText(String text)
	{
		selectionButtonText = text;
	}

	/**
	 * Returns APPROVE_OPTION, CANCEL_OPTION or ERROR_OPTION.
	 */
	public int showDialog(Component parent)
	{
		return showDialog(parent, selectionButtonText);
	}
}
