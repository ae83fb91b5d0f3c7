/*
 * Opens the single selected module in a modal AE editor and writes the edited sentences back. The
 * module's source and target sentences are loaded into a ModuleString holder by the TM admin
 * service, then shown together with the module's source and target languages. If the editor
 * returns acceptance 1, the holder is refilled with the results and stored through putModule. A
 * failed get, a failed put or any exception each shows its own error message.
 */
package Gui.DAS;

import BO.DAS.IDASTreeItem;
import BO.HelperObjects.HelperMethods;
import BO.TMService.ITMAdminService;

import Gui.AE.AE;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EditModuleAction extends AbstractAction {
    private final DASPanelBase panel;

    EditModuleAction(DASPanelBase panel, String name) {
        super(name);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent evt) {
        IDASTreeItem[] sel = panel.getSelection();
        // The action works only when exactly one item is selected.
        if (sel == null || sel.length != 1) {
            return;
        }

        // Empty holder that getModule fills with the module's source and target sentences.
        ITMAdminService.ModuleString sentences = new ITMAdminService.ModuleString();

        HelperMethods.cursorWait();
        try {
            if (!Framework.getTMAdminService().getModule(sel[0], sentences)) {
                FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_GET_FAILED"));
                return;
            } else {
                AE ae = new AE(FrameworkBase.getTheFramework(),
                                            sentences.srcSentences, Framework.getTMAdminService().getSrcLang(sel[0]),
                                            sentences.tgtSentences, Framework.getTMAdminService().getTgtLang(sel[0]));

                ae.setModal(true);
                ae.pack();

                Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
                // Centres the dialog on the screen: for a 1920 pixel wide screen and an 800 pixel
                // wide dialog, x is (1920 - 800) / 2 = 560.
                ae.setLocation((screen.width - ae.getWidth()) / 2, (screen.height - ae.getHeight()) / 2);

                // The wait cursor is cleared before the modal dialog, because setVisible blocks
                // until the user closes the editor.
                HelperMethods.cursorDefault();
                ae.setVisible(true);

                if (ae.getAcceptance() == 1) {
                    HelperMethods.cursorWait();

                    sentences.srcSentences = ae.getResultSrc();
                    sentences.tgtSentences = ae.getResultTgt();

                    if (!Framework.getTMAdminService().putModule(sel[0], sentences)) {
                        FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_PUT_FAILED"));
                        return;
                    }
                }
            }
        } catch (Exception e) {
            FrameworkBase.getTheFramework().errorMessage(panel.m_resources.getString("IDS_MODULE_EDIT_FAILED"));
        } finally {
            HelperMethods.cursorDefault();
        }
    }
}
