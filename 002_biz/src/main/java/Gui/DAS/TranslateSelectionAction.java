/*
 * Queues a translation job for each selected workspace document that is not in workflow
 * processing. First it calls panel.deleteTarget with true for the OUTPUT, GLOSSARY and
 * NEW_WORDS_LIST targets, and if any call returns true it asks the user to confirm. It then calls
 * deleteTarget with false for the same three targets and stops with an error naming
 * panel.deleteTargetProblemFile if any call returns false. Then each eligible document gets its
 * NO_TRANSLATION and NO_SEGMENTATION attributes set, is inserted into the job queue and refreshed
 * in the panel. The wait cursor set at the start is put back on each return path the code takes.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.FileFormatIdentifier;
import BO.JobQueue.BOJobQueue;
import BO.JobQueue.TranslationJob;
import BO.MATTException;
import BO.ParamManager.Param;

import Gui.Frm.FrameworkBase;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

 class TranslateSelectionAction extends AbstractAction {
    private final DASPanelBase panel;

    TranslateSelectionAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        IDASTreeItem[] sel = panel.getSelection();
        // A null selection returns before the cursor is changed, so nothing needs to be restored.
        if (sel == null) {
            return;
        }

        Cursor oldCursor = FrameworkBase.getTheFramework().getCursor();
        FrameworkBase.getTheFramework().setCursor(new Cursor(Cursor.WAIT_CURSOR));

        TranslationJob job = null;

        // check if some documents' targets exist
        if (panel.deleteTarget(true, sel, "OUTPUT", null)
                || panel.deleteTarget(true, sel, "GLOSSARY", "CREATE_GLOSSARY")
                || panel.deleteTarget(true, sel, "NEW_WORDS_LIST", "CREATE_CODING_LIST")) {
            // Answering no or closing the dialog leaves all targets and documents untouched.
            if (JOptionPane.showConfirmDialog(FrameworkBase.getTheFramework(),
                    panel.m_resources.getString("IDS_CONFIRM_TRAN_DEL_TARGET"), panel.getTitle(),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {

                FrameworkBase.getTheFramework().setCursor(oldCursor);
                return;
            }
        }
        // Short-circuit again: if the OUTPUT call returns false, the glossary and word-list calls
        // are skipped and the action reports the problem file.
        if (!panel.deleteTarget(false, sel, "OUTPUT", null)
                || !panel.deleteTarget(false, sel, "GLOSSARY", "CREATE_GLOSSARY")
                || !panel.deleteTarget(false, sel, "NEW_WORDS_LIST", "CREATE_CODING_LIST")) {
            // we failed to delete some targets
            JOptionPane
                    .showMessageDialog(FrameworkBase.getTheFramework(),
                            panel.m_resources.getString("IDS_CANNOT_DEL_TARGET") + ": "
                                    + panel.deleteTargetProblemFile, panel.getTitle(), JOptionPane.OK_OPTION);
            FrameworkBase.getTheFramework().setCursor(oldCursor);
            return;
        }

        for (int i = 0; i < sel.length; i++) {
            // Only items whose type name is exactly "Workspace Documents" and that are not in
            // workflow processing get a job; other selected items are skipped.
            if (sel[i].getTypeName().compareTo("Workspace Documents") == 0 && !sel[i].isWorkflowProcessing()) {
                Param engine = sel[i].getAttribute("ENGINE_HOST");
                String engineName = null;
                // The engine name stays null when ENGINE_HOST is missing or has no value array;
                // otherwise the first value is used.
                if (engine != null && engine.getValues() != null) {
                    engineName = engine.getValues()[0];
                }
                // segmentation is skipped when the input already is an LMI file
                sel[i].setAttributeValues("NO_TRANSLATION", panel.noTransValue);
                // The panel supplies both segmentation values, and which one is written depends on
                // whether the INPUT satellite file is an LMI file.
                sel[i].setAttributeValues("NO_SEGMENTATION",
                        FileFormatIdentifier.isLMIFile(sel[i].getSatelliteLink("INPUT")) ? panel.withoutSegmention
                                : panel.withSegmention);

                job = new TranslationJob(sel[i], engineName);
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

        // Reached after the loop whether or not any insert failed, so the original cursor comes
        // back even when errors were reported.
        FrameworkBase.getTheFramework().setCursor(oldCursor);
    }
}
