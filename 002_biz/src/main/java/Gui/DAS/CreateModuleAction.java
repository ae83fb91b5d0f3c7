/*
 * Creates a memory module from the single selected DAS tree item by reading its engine host, input
 * and output document links, translation direction and namer flag. Before asking for a name, it
 * checks three things: a module folder exists for the short form of the direction, and both linked
 * files exist on disk. It proposes a name from the source file and checks the accepted name again
 * with the panel. It then queues a CreateMemoryModuleJob on the shared BOJobQueue instead of
 * creating the module on the spot.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.JobQueue.BOJobQueue;
import BO.JobQueue.CreateMemoryModuleJob;
import BO.MATTException;
import BO.ParamManager.Param;
import BO.ParamManager.ParamManager;

import Gui.Frm.FrameworkBase;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

// create Memory Module
class CreateModuleAction extends AbstractAction {
   private final DASPanelBase panel;
   CreateModuleAction(DASPanelBase panel, String name) {
      super(name);
      this.panel = panel;
   }

   public void actionPerformed(ActionEvent evt) {
      IDASTreeItem[] sel = panel.getSelection();
      if (sel != null && sel.length == 1) {
         // Only the first value of ENGINE_HOST is used, and engineName stays null when the
         // attribute or its values are absent.
         Param engine = sel[0].getAttribute("ENGINE_HOST");
         String engineName = null;
         if (engine != null && engine.getValues() != null) {
            engineName = engine.getValues()[0];
         }

         String srcDoc = sel[0].getSatelliteLink("INPUT");
         String tgtDoc = sel[0].getSatelliteLink("OUTPUT");
         Param paramTransDir = sel[0].getAttribute("TRANSLATION_DIRECTION");
         // The direction is taken only when exactly one value is present; otherwise it becomes the
         // empty string before the short-form lookup.
         String transDir = paramTransDir != null && paramTransDir.getValues().length == 1 ? paramTransDir.getValues()[0] : "";
         String shortTranDir = ParamManager.longTranDir2shortTranDir(transDir);
         Param paramUseNamer = sel[0].getAttribute("NAMER");
         // NAMER is passed to the job as a string and defaults to "false" unless exactly one value
         // is set.
         String useNamer = paramUseNamer != null && paramUseNamer.getValues().length == 1 ? paramUseNamer.getValues()[0] : "false";
         if (srcDoc != null && tgtDoc != null && transDir != null) {
            File srcFile = new File(srcDoc);
            File tgtFile = new File(tgtDoc);
            // The module folder is looked up by the short direction, and a null result means the
            // language pair has no folder.
            IDASTreeItem moduleFolder = panel.getMemoryModuleFolder(shortTranDir);
            if (moduleFolder == null) {
               FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_LANGUAGE_PAIR_NOT_AVAILABLE"));
            } else if (!srcFile.exists()) {
               FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_SOURCE_DOCUMENT_NOT_FOUND"));
            } else if (!tgtFile.exists()) {
               FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_TARGET_DOCUMENT_NOT_FOUND"));
            } else {
               String predefinedName = null;
               if (panel.isModuleNameCorrect(srcFile.getName())) {
                  // strip the file extension, if any
                  int idx = srcFile.getName().lastIndexOf('.');
                  // For "manual.v2.doc" the last dot is at index 9, giving "manual.v2"; a name
                  // with no dot is used whole.
                  predefinedName = idx >= 0 ? srcFile.getName().substring(0, idx) : srcFile.getName();
               } else {
                  predefinedName = "New Module";
               }

               DASPanelBase.AskModuleName amn = panel.new AskModuleName(predefinedName);
               if (amn.getAcceptance() == 1) {
                  StringBuffer modName = new StringBuffer(amn.getModuleName());
                  // The name is checked again after the prompt because the accepted name can
                  // differ from the proposal; an invalid name queues nothing.
                  if (!panel.isModuleNameCorrect(amn.getModuleName())) {
                     FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_NAME_ERROR"));
                     return;
                  }

                  CreateMemoryModuleJob job = new CreateMemoryModuleJob(sel[0], engineName, moduleFolder, transDir, modName, srcDoc, tgtDoc, useNamer);

                  try {
                     // The panel's queue listener is added each time before the job is inserted.
                     BOJobQueue.getInstance().addJobQueueListener(panel.JobQListener);
                     BOJobQueue.getInstance().insert(job);
                     // The refresh runs right after queuing, so it does not wait for the job to
                     // finish.
                     panel.refresh(sel[0]);
                  } catch (MATTException e) {
                     // Queuing failures are written to the console and reported to the user.
                     System.out.println("caught a MATTException: " + e.getMessage());
                     FrameworkBase.getTheFramework().errorMessage(e.getMessage());
                     e.printStackTrace();
                  }
               }
            }
         } else {
            // Reached when either the INPUT or the OUTPUT satellite link is missing.
            FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_CREATE_FAILED_MISSING_PARAM"));
         }
      }

   }
}
