package Gui.DAS;

import BO.DAS.IDASTreeItem;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DASPanelBase$10 extends AbstractAction {
   private final DASPanelBase this$0;
   DASPanelBase$10(DASPanelBase outer, String name) {
      super(name);
      this.this$0 = outer;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = this.this$0.getSelection();
      // Only the first selected item is renamed. A null or empty selection does nothing.
      if (sel != null && sel.length > 0) {
         this.this$0.renameSelection(sel[0].toString(), this.this$0);
      }

   }
}
