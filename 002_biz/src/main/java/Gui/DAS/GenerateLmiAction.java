/*
 * Queues an LMI generation job for each selected workspace document that is not in workflow
 * processing. It first checks whether any selected item already has an existing LMI satellite
 * file, and if so it asks for confirmation. Before a job is built, the item's NO_TRANSLATION
 * attribute is set to "1", and the engine host comes from the first value of its ENGINE_HOST
 * attribute. After each successful insert into the job queue, the panel refreshes that item.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.JobQueue.BOJobQueue;
import BO.JobQueue.LMIGenerationJob;
import BO.JobQueue.TranslationJob;
import BO.MATTException;
import BO.ParamManager.Param;

import Gui.Frm.FrameworkBase;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

class GenerateLmiAction extends AbstractAction {
    private final DASPanelBase panel;

    GenerateLmiAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        IDASTreeItem[] sel = panel.getSelection();
        if (sel == null) {
            return;
        }

        // check if some of selected documents contain lmi files
        boolean lmisExist = false;
        // The scan stops at the first existing LMI file and covers every selected item, including
        // items that will not be queued.
        for (int i = 0; i < sel.length && !lmisExist; i++) {
            String filename = sel[i].getSatelliteLink("LMI");
            if (filename != null && new File(filename).exists()) {
                lmisExist = true;
            }
        }
        // Confirmation is asked only when an LMI file already exists; answering no or closing the
        // dialog queues nothing.
        if (lmisExist) {
            if (JOptionPane
                    .showConfirmDialog(FrameworkBase.getTheFramework(), panel.m_resources
                            .getString("IDS_CONFIRM_DEL_LMI"), panel.getTitle(), JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
                return;
            }
        }

        TranslationJob job = null;

        String[] noTransValue = { "1" };

        for (int i = 0; i < sel.length; i++) {
            // Only items whose type name is exactly "Workspace Documents" and that are not in
            // workflow processing are queued; all other items are skipped silently.
            if (sel[i].getTypeName().compareTo("Workspace Documents") == 0 && !sel[i].isWorkflowProcessing()) {
                Param engine = sel[i].getAttribute("ENGINE_HOST");
                String engineName = null;
                // engineName stays null when the attribute or its value array is missing, and the
                // job is then built with a null engine name.
                if (engine != null && engine.getValues() != null) {
                    engineName = engine.getValues()[0];
                }
                // disable translation for lmi generation
                sel[i].setAttributeValues("NO_TRANSLATION", noTransValue);

                job = new LMIGenerationJob(sel[i], engineName);
                try {
                    // A rejected insert is logged and reported, and the loop goes on with the next document.
                    BOJobQueue.getInstance().insert(job);
                    panel.refresh(sel[i]);
                } catch (MATTException e) {
                    System.out.println("caught a MATTException: " + e.getMessage());
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(FrameworkBase.getTheFramework(), e.getMessage(),
                            panel.getTitle(), JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
}
