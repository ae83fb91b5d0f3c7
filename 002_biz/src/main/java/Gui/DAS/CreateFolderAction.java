package Gui.DAS;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// create new DAS folder in the focused tree
class CreateFolderAction extends AbstractAction {
   private final DASPanelBase panel;
   CreateFolderAction(DASPanelBase panel, String name) {
      super(name);
      this.panel = panel;
   }

   /**
    * Acts on whichever tree currently has focus, not necessarily the one the menu was opened from.
    */
   public void actionPerformed(ActionEvent evt) {
      panel.onCreateDASFolder(panel.getFocusedTree());
   }
}
