package start;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Gui.Frm.FrameworkBase;
import Gui.MTSettings.MTPanel;
import Gui.OperationArea.OperationArea;

import harness.Program;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Behind the licence (granted by test code), with a parameter file whose general page holds no
 * parameter of its own, only the language pair page.
 */
class GeneralPageTest
{
    @Test
    void mtPageStartsWithAGeneralPageOfNoParameters() throws Exception
    {
        Program.seed();
        Path parameters = Path.of("TranslationParameters.xml");
        Files.writeString(parameters, Files.readString(parameters)
            .replace("  <node form=\"TAB\">\n    <parm name=\"TRANSLATION_DIRECTION\"/>", "  <node form=\"TAB\">\n  <node form=\"TAB\">\n    <parm name=\"TRANSLATION_DIRECTION\"/>")
            .replace("  </node>\n</parms>", "  </node>\n  </node>\n</parms>"));
        Program.startDts();
        FrameworkBase frame = Program.start(true);

        OperationArea oa = Program.find(frame, OperationArea.class, o -> true);
        assertTrue(oa.getComponentAt(0) instanceof MTPanel, Program.messages.toString());

        Program.exit(frame);
    }
}
