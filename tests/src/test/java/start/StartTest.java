package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Gui.Frm.FrameworkBase;
import Gui.OperationArea.OperationArea;

import harness.Program;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

/**
 * The program as the README starts it, with the shipped licence stand-in: no direction is
 * licensed, so the MT settings page and the scratchpad are reported and left out.
 */
class StartTest
{
    @Test
    void startsWithoutLicenceAndExits() throws Exception
    {
        Program.seed();
        // A comment above the first section is read past and written back with the settings.
        Path ini = Path.of(Program.CONFIG);
        Files.writeString(ini, "; settings of the translator\n" + Files.readString(ini));
        FrameworkBase frame = Program.start(false);

        assertEquals("Workspace Documents", Program.names(Program.tree(frame, true).getModel()).get(0));

        OperationArea oa = Program.find(frame, OperationArea.class, o -> true);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < oa.getTabCount(); i++)
        {
            tabs.add(oa.getTitleAt(i));
        }
        assertEquals(List.of("Text Viewer", "File Browser", "Job Queue"), tabs);
        assertTrue(Program.messages.stream().anyMatch(m -> m.contains("MTPanel")), Program.messages.toString());

        JMenuBar bar = frame.getJMenuBar();
        List<String> menus = new ArrayList<>();
        for (int i = 0; i < bar.getMenuCount(); i++)
        {
            menus.add(bar.getMenu(i).getText());
        }
        assertEquals(List.of("File", "Edit", "View", "Document", "Options", "Tools", "Help"), menus);
        assertNotNull(Program.menuItem(frame, 4, "External Editors"));
        assertNotNull(Program.menuItem(frame, 0, "Import Documents"));
        assertTrue(FrameworkBase.getToolBar().getComponentCount() > 5);

        Program.exit(frame);
        assertEquals(0, Program.exitStatus);
        assertTrue(Files.readString(ini).contains("; settings of the translator"));
    }
}
