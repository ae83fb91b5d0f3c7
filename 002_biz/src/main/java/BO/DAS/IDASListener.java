/*
 * A callback that receives an IDASTreeItem through itemAdded when one is added.
 */
package BO.DAS;

public interface IDASListener
{
	void itemAdded(IDASTreeItem item);
}
