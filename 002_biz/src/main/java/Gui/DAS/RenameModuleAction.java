/*
 * When at least one item is selected, it hands the first item's display name and the panel to
 * renameSelection; the other selected items are not passed.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RenameModuleAction extends AbstractAction {
   private final DASPanelBase panel;
   RenameModuleAction(DASPanelBase panel, String name) {
      super(name);
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = panel.getSelection();
      if (sel != null && sel.length > 0) {
         panel.renameSelection(sel[0].toString(), panel);
      }

   }
}
