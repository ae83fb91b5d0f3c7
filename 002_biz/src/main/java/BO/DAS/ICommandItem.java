/*
 * A popup menu entry paired with a check of whether it applies to selected tree items.
 */
package BO.DAS;

import javax.swing.JMenuItem;

public interface ICommandItem
{
  public JMenuItem getPopupMenuItem();

  public boolean isApplicable(IDASTreeItem[] items);
}
