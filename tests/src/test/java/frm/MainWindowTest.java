/*
 * Writes the main window's saved state into the config before the start and checks that the window
 * applies it. The test then toggles the toolbar, opens About and Help Topics, moves the window and
 * its dividers, exits, and reads the config back to check what the exit wrote. The split panes are
 * reached by position in the content pane, so the test depends on that layout.
 */
package frm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Gui.Frm.AboutBox;
import Gui.Frm.FrameworkBase;
import Gui.Frm.TaggedFileWrapper;

import harness.Program;

import java.awt.Rectangle;
import java.awt.Window;
import java.util.Locale;

import javax.help.JHelp;
import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * The main window's own commands, and its state read at the start and written at the exit.
 */
class MainWindowTest
{
    private static final String MOTIF = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";

    @Test
    void helpAboutToolbarAndWindowStateAcrossARestart() throws Exception
    {
        Program.seed();
        TaggedFileWrapper config = new TaggedFileWrapper(Program.CONFIG);
        // Format traced by the asserts below: x, y, width, height, then the horizontal and the
        // vertical divider locations.
        config.writeValue("settings", "MainWindow_state", "40,30,900,650,250,380");
        // Read back as new Locale("de", "CH") and written back unchanged at the exit.
        config.writeValue("settings", "locale", "de,CH,");
        config.writeValue("settings", "look_and_feel", MOTIF);
        config.writeValue("settings", "View_Main_ToolBar", "false");
        config.flush();
        Program.startDts();
        FrameworkBase frame = Program.start(true);

        // the state of the last session
        JSplitPane horizontal = (JSplitPane) frame.getContentPane().getComponent(1);
        JSplitPane vertical = (JSplitPane) horizontal.getRightComponent();
        assertEquals(new Rectangle(40, 30, 900, 650), frame.getBounds());
        assertEquals(250, horizontal.getDividerLocation());
        assertEquals(380, vertical.getDividerLocation());
        assertEquals(new Locale("de", "CH"), frame.getLocale());
        assertEquals(MOTIF, UIManager.getLookAndFeel().getClass().getName());
        assertFalse(FrameworkBase.getToolBar().isVisible());

        // View ▸ Toolbar
        JCheckBoxMenuItem toolbar = (JCheckBoxMenuItem) Program.menuItem(frame, 2, "Toolbar");
        Program.click(toolbar);
        // click only queues the press on the event thread, so the test waits until the toolbar is
        // showing.
        Program.waitFor(() -> FrameworkBase.getToolBar().isShowing(), 20);
        for (AbstractButton button : Ui.all(FrameworkBase.getToolBar(), AbstractButton.class))
        {
            // A width above zero means the button's image was loaded; the tooltip names the
            // failing button.
            assertTrue(button.getIcon().getIconWidth() > 0, button.getToolTipText()); // its image is found
        }

        // Help ▸ About, closed with OK
        Program.click(Program.menuItem(frame, 6, "About"));
        AboutBox about = Program.window(AboutBox.class, d -> "About".equals(d.getTitle()));
        assertNotNull(Program.find(about, JLabel.class, l -> "Eltatec Translator".equals(l.getText())));
        assertNotNull(Program.find(about, JLabel.class, l -> l.getIcon() != null && l.getIcon().getIconWidth() > 0));
        Ui.press(about, "OK");

        // Help ▸ Help Topics
        Program.click(Program.menuItem(frame, 6, "Help Topics"));
        // Polls on the event thread for any showing window that holds a JHelp view, for up to 30
        // seconds, and disposes it so it does not stay open.
        Program.waitFor(() -> Program.onEdt(() -> {
            for (Window w : Window.getWindows())
            {
                if (w.isShowing() && Program.find(w, JHelp.class, h -> true) != null)
                {
                    w.dispose();
                    return true;
                }
            }
            return false;
        }), 30);

        // moved and resized; saved at the exit
        Program.onEdt(() -> {
            frame.setBounds(60, 50, 1000, 700);
            // Lays out the frame at its new size before the dividers are placed, so the split
            // panes have their new sizes first.
            frame.validate();
            horizontal.setDividerLocation(300);
            vertical.setDividerLocation(400);
            return null;
        });
        Program.exit(frame);
        config = new TaggedFileWrapper(Program.CONFIG);
        // Same order as written at the start: bounds 60,50,1000,700, then the dividers 300 and
        // 400.
        assertEquals("60,50,1000,700,300,400", config.getFirstValue("settings", "MainWindow_state"));
        assertEquals("de,CH,", config.getFirstValue("settings", "locale"));
        assertEquals(MOTIF, config.getFirstValue("settings", "look_and_feel"));
        // "true" because View ▸ Toolbar turned the toolbar on during this session.
        assertEquals("true", config.getFirstValue("settings", "View_Main_ToolBar"));
    }
}
