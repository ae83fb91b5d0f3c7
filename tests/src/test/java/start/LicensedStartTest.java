/*
 * Starts the licensed program with the DTS process running first and checks what it sets up: the
 * MT settings page as the first tab, a visible scratchpad, both translation directions, the local
 * engine and the pool as engine hosts, and the TM admin service.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.ParamManager.ParamManager;
import BO.ParamManager.ParamMember;
import BO.ParamManager.ParamValue;

import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;
import Gui.Scratchpad.Scratchpad;

import harness.Program;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Behind the licence (granted by test code) with the engine stand-ins: the DTS stand-in is up
 * before the start, the program starts its MT and TM engines itself.
 */
class LicensedStartTest
{
    @Test
    void mtPageOffersBothDirectionsTheLocalEngineAndThePool() throws Exception
    {
        Program.seed();
        Program.startDts();
        FrameworkBase frame = Program.start(true);

        OperationArea oa = Program.find(frame, OperationArea.class, o -> true);
        // The collected messages become the failure text, so a startup error that dropped the page
        // shows in the report.
        assertTrue(oa.getComponentAt(0) instanceof MTPanel, Program.messages.toString());
        assertTrue(Program.find(frame, Scratchpad.class, s -> true).isShowing());

        List<String> directions = new ArrayList<>();
        for (ParamValue value : frame.getAllTranDirParams())
        {
            directions.add(value.getInternalName());
        }
        // List.equals compares in order, so the direction order is checked as well.
        assertEquals(List.of("ENGLISH-GERMAN", "GERMAN-ENGLISH"), directions);

        // The manager already exists after start, and ParamMember provides the possible values to
        // compare by internal name.
        ParamMember host = (ParamMember) ParamManager.getInstanceNoCreate().getParameter("ENGINE_HOST");
        List<String> engines = new ArrayList<>();
        for (ParamValue value : host.getPossibleValues())
        {
            engines.add(value.getInternalName());
        }
        assertEquals(List.of("IDS_LOCAL_ENGINE", "Pool:main"), engines);
        assertNotNull(Framework.getTMAdminService());

        Program.exit(frame);
    }
}
