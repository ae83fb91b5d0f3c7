package Gui.DAS;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// create new DAS folder in the focused tree
class DASPanelBase$1 extends AbstractAction {
   private final DASPanelBase this$0;
   DASPanelBase$1(DASPanelBase outer, String name) {
      super(name);
      this.this$0 = outer;
   }

   /**
    * Acts on whichever tree currently has focus, not necessarily the one the menu was opened from.
    */
   public void actionPerformed(ActionEvent evt) {
      this.this$0.onCreateDASFolder(this.this$0.getFocusedTree());
   }
}
