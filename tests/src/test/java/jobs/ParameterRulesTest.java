/*
 * Builds a parameter manager from the shipped parameter files and checks two things: which licence
 * names it asks for per translation direction, and the limits on PRIORITY. A `Framework` subclass
 * hands out a proxy licence manager that records every requested name in the static `probes` list
 * and grants only one. The test then checks that the recorded probe order leaves ENGLISH-GERMAN as
 * the only possible direction.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import BO.ParamManager.IParamDescription;
import BO.ParamManager.IParamGuiCallback;
import BO.ParamManager.ParamException;
import BO.ParamManager.ParamManager;
import BO.ParamManager.ParamValue;

import Gui.Frm.Framework;
import Gui.ParamEditor.EditorBoolean;
import Gui.ParamEditor.EditorEnumeration;
import Gui.ParamEditor.EditorFile;
import Gui.ParamEditor.EditorMember;
import Gui.ParamEditor.EditorMultiMember;
import Gui.ParamEditor.EditorNumber;
import Gui.ParamEditor.EditorText;

import biz.eltatec.license.License;
import biz.eltatec.license.LicenseManager;

import harness.Program;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The shipped parameter file read by the parameter manager: licence probes per direction, number limits. */
class ParameterRulesTest
{
    /**
     * Static and never cleared, so the exact-sequence assertion holds only if nothing else in the
     * same JVM probed first.
     */
    static final List<String> probes = new ArrayList<>();

    /** Grants only TMA_EN2DE and records every probe. */
    static class ProbedFramework extends Framework
    {
        ProbedFramework()
        {
            super(Program.CONFIG);
        }

        /**
         * Every method except getLicense returns null; getLicense records its name, throws for
         * anything but TMA_EN2DE and otherwise returns a License proxy whose methods all return
         * null.
         */
        public LicenseManager getLicenseManager()
        {
            return (LicenseManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { LicenseManager.class }, (p, m, a) -> {
                if (!m.getName().equals("getLicense"))
                {
                    return null;
                }
                probes.add((String) a[0]);
                if (!a[0].equals("TMA_EN2DE"))
                {
                    throw new IllegalStateException("refused");
                }
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { License.class }, (q, n, b) -> null);
            });
        }
    }

    @Test
    void directionsFollowTheProbesAndNumbersTheirLimits() throws Exception
    {
        Program.seed();
        // Constructed only for its effect, not kept; the probes asserted below are recorded while
        // the parameter manager reads the files.
        new ProbedFramework();
        ParamManager pm = new ParamManager(new EditorBoolean(), new EditorNumber(), new EditorText(), new EditorMember(),
            new EditorMultiMember(), new EditorEnumeration(), new EditorFile(null), "TranslationParameters.xml", "NamerCategories.xml",
            "SubjectAreas.xml", "CustomersAndProductSettings.xml", false,
            (IParamGuiCallback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IParamGuiCallback.class }, (p, m, a) -> null));

        // Three probes per direction, EN2DE before DE2EN: the last EN2DE probe is the granted one,
        // while all three DE2EN probes are refused.
        assertEquals(List.of("mte_EN2DE", "dts_mt_EN2DE", "TMA_EN2DE", "mte_DE2EN", "dts_mt_DE2EN", "TMA_DE2EN"), probes);
        List<String> directions = new ArrayList<>();
        for (ParamValue v : pm.getParameter("TRANSLATION_DIRECTION").getPossibleValues())
        {
            directions.add(v.getInternalName());
        }
        assertEquals(List.of("ENGLISH-GERMAN"), directions);

        IParamDescription priority = pm.getParameter("PRIORITY");
        // Rejecting 4 and 0 but accepting 3 shows PRIORITY allows 1 to 3; each message must name
        // the limit that was crossed.
        assertTrue(assertThrows(ParamException.class, () -> priority.setCurrentValues(new String[] { "4" }, true)).getMessage().contains("over limit:3"));
        assertTrue(assertThrows(ParamException.class, () -> priority.setCurrentValues(new String[] { "0" }, true)).getMessage().contains("under limit:1"));
        priority.setCurrentValues(new String[] { "3" }, true);
        assertEquals("3", priority.getCurrentValues()[0].getInternalName());
    }
}
