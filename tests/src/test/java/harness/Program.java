package harness;

import Gui.DAS.DASPanel;
import Gui.DAS.DASTree;
import Gui.Frm.Framework;
import Gui.Frm.FrameworkBase;

import biz.eltatec.license.License;
import biz.eltatec.license.LicenseManager;
import biz.eltatec.license.LicenseStatus;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Runs the program as Main does, in the working folder of the test JVM seeded from the shipped
 * configuration. Message boxes are recorded and answered; System.exit is caught.
 */
public final class Program
{
    public static final String CONFIG = "translator.ini";
    /** The configuration file the next start uses. */
    public static volatile String config = CONFIG;
    /** Every message box text, in order. */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    /** The option the next message boxes are answered with. */
    public static volatile int answer = JOptionPane.YES_OPTION;
    public static volatile Integer exitStatus = null;
    /** The text input boxes are answered with. */
    public static volatile String inputAnswer = null;
    /** The files the next file choosers approve; null cancels them. */
    public static volatile File[] chooserAnswer = null;

    private static Process dts;

    private Program()
    {
    }

    /** A Framework whose licence manager grants every feature: test code only. */
    public static class LicensedFramework extends Framework
    {
        public LicensedFramework(String configFileName)
        {
            super(configFileName);
        }

        public LicenseManager getLicenseManager()
        {
            return (LicenseManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { LicenseManager.class },
                (p, m, a) -> m.getName().equals("getLicense") ? grantedLicense((String) a[0]) : null);
        }
    }

    private static License grantedLicense(String feature)
    {
        return (License) Proxy.newProxyInstance(Program.class.getClassLoader(), new Class[] { License.class },
            (p, m, a) -> m.getName().equals("isValid") ? Boolean.TRUE
                : m.getName().equals("getStatus") ? LicenseStatus.WITH_LIC
                : m.getName().equals("getFeature") ? feature : null);
    }

    /** Empties the working folder and copies the shipped configuration into it. */
    public static void seed() throws IOException
    {
        Path work = Paths.get("").toAbsolutePath();
        try (Stream<Path> old = Files.walk(work))
        {
            old.sorted((a, b) -> b.compareTo(a)).filter(p -> !p.equals(work)).forEach(p -> p.toFile().delete());
        }
        Path config = Paths.get(System.getProperty("config.dir"));
        try (Stream<Path> files = Files.walk(config))
        {
            for (Path p : (Iterable<Path>) files::iterator)
            {
                Path target = work.resolve(config.relativize(p).toString());
                if (Files.isDirectory(p))
                {
                    Files.createDirectories(target);
                }
                else
                {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
    }

    /** Starts the DTS stand-in as the start script does and waits for its IOR file. */
    public static void startDts() throws Exception
    {
        dts = new ProcessBuilder("sh", "dtsstart.bat").directory(new File("engines")).inheritIO().start();
        waitFor(() -> new File("engines/dts.ior").length() > 0, 60);
    }

    /** Starts the program and waits until its window is built. */
    public static FrameworkBase start(boolean licensed) throws Exception
    {
        watchDialogs();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> ProcessHandle.current().descendants().forEach(ProcessHandle::destroy)));
        final FrameworkBase frame = licensed ? new LicensedFramework(config) : new Framework(config);
        Thread go = new Thread(frame::go, "go");
        go.start();
        waitFor(frame::guiIsBuilt, 180);
        go.join(60000);
        return frame;
    }

    /** Chooses File ▸ Exit and waits for the program to end; stops the DTS stand-in. */
    public static void exit(FrameworkBase frame) throws Exception
    {
        JMenuItem exit = menuItem(frame, 0, "Exit");
        // Installed only now: with a security manager the ORB could not register its MBeans.
        System.setSecurityManager(new SecurityManager()
        {
            public void checkPermission(Permission perm)
            {
            }

            public void checkExit(int status)
            {
                if (exitStatus == null)
                {
                    exitStatus = status;
                    throw new SecurityException("exit " + status);
                }
            }
        });
        click(exit);
        waitFor(() -> exitStatus != null, 120);
        System.setSecurityManager(null);
        if (dts != null)
        {
            dts.destroy();
            dts.waitFor();
        }
    }

    private static boolean watching;

    private static synchronized void watchDialogs()
    {
        if (watching)
        {
            return;
        }
        watching = true;
        Thread watcher = new Thread(() -> {
            List<Window> seen = new ArrayList<>();
            while (true)
            {
                try
                {
                    SwingUtilities.invokeAndWait(() -> {
                        List<Window> showing = new ArrayList<>();
                        for (Window w : Window.getWindows())
                        {
                            if (w instanceof JDialog && w.isShowing())
                            {
                                showing.add(w);
                                // Answered one poll after it shows: a modal dialog shown from another
                                // thread is visible before its wait begins, and an answer before that is lost.
                                if (!seen.contains(w))
                                {
                                    continue;
                                }
                                JOptionPane pane = find(w, JOptionPane.class, c -> true);
                                JFileChooser chooser = find(w, JFileChooser.class, c -> true);
                                if (pane != null)
                                {
                                    messages.add(String.valueOf(pane.getMessage()));
                                    if (pane.getWantsInput())
                                    {
                                        pane.setInputValue(inputAnswer);
                                    }
                                    Object[] options = pane.getOptions(); // option dialogs: answer is the option's index
                                    pane.setValue(options != null && answer >= 0 && answer < options.length ? options[answer] : Integer.valueOf(answer));
                                }
                                else if (chooser != null)
                                {
                                    if (chooserAnswer == null)
                                    {
                                        chooser.cancelSelection();
                                    }
                                    else
                                    {
                                        chooser.setSelectedFiles(chooserAnswer);
                                        chooser.setSelectedFile(chooserAnswer[0]);
                                        chooser.approveSelection();
                                    }
                                }
                            }
                        }
                        seen.clear();
                        seen.addAll(showing);
                    });
                    Thread.sleep(200);
                }
                catch (Exception e)
                {
                    return;
                }
            }
        }, "dialog watcher");
        watcher.setDaemon(true);
        watcher.start();
    }

    /** Runs the call on the event thread and returns its result. */
    public static <T> T onEdt(Callable<T> call) throws Exception
    {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                result[0] = call.call();
            }
            catch (Exception e)
            {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
        {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** Clicks the button or menu item on the event thread without waiting for what it starts. */
    public static void click(AbstractButton button)
    {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Presses the key on the component, on the event thread. */
    public static void key(Component c, int code, char ch) throws Exception
    {
        onEdt(() -> {
            c.dispatchEvent(new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, ch));
            return null;
        });
    }

    public static void waitFor(Callable<Boolean> condition, int seconds) throws Exception
    {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.call())
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("timed out; messages: " + messages);
            }
            Thread.sleep(100);
        }
    }

    /** Waits for a showing window of the type that matches and returns it. */
    public static <T extends Window> T window(Class<T> type, Predicate<T> match) throws Exception
    {
        List<T> found = new ArrayList<T>();
        waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows())
            {
                if (type.isInstance(w) && w.isShowing() && match.test(type.cast(w)))
                {
                    found.add(type.cast(w));
                }
            }
            return !found.isEmpty();
        }), 30);
        return found.get(found.size() - 1);
    }

    /** The upper or the lower tree of the workspace. */
    public static DASTree tree(FrameworkBase frame, boolean upper)
    {
        List<DASTree> trees = new ArrayList<DASTree>();
        find(find(frame, DASPanel.class, d -> true), DASTree.class, t -> !trees.add(t));
        return trees.get(upper ? 0 : 1);
    }

    /** The node at the path of names below the root of the model (a tree's or a saved one), or null; read on the event thread. */
    public static DefaultMutableTreeNode node(TreeModel model, String... names) throws Exception
    {
        return onEdt(() -> {
            Object n = model.getRoot();
            for (String name : names)
            {
                Object next = null;
                for (int i = 0; i < model.getChildCount(n); i++)
                {
                    next = next == null && name.equals(String.valueOf(model.getChild(n, i))) ? model.getChild(n, i) : next;
                }
                if (next == null)
                {
                    return null;
                }
                n = next;
            }
            return (DefaultMutableTreeNode) n;
        });
    }

    /** The names of the children of the node at the path, none without the node; read on the event thread. */
    public static List<String> names(TreeModel model, String... path) throws Exception
    {
        DefaultMutableTreeNode n = node(model, path);
        return onEdt(() -> {
            List<String> names = new ArrayList<String>();
            for (int i = 0; n != null && i < n.getChildCount(); i++)
            {
                names.add(String.valueOf(n.getChildAt(i)));
            }
            return names;
        });
    }

    /** Waits for the nodes at the paths of names, selects them all (as clicks, the others with Ctrl, would) and returns the last. */
    public static DefaultMutableTreeNode select(JTree tree, String[]... paths) throws Exception
    {
        TreePath[] selection = new TreePath[paths.length];
        for (int i = 0; i < paths.length; i++)
        {
            String[] path = paths[i];
            waitFor(() -> node(tree.getModel(), path) != null, 30);
            selection[i] = new TreePath(node(tree.getModel(), path).getPath());
        }
        onEdt(() -> {
            tree.setSelectionPaths(selection);
            return null;
        });
        return (DefaultMutableTreeNode) selection[paths.length - 1].getLastPathComponent();
    }

    /** The first component of the type below root that matches, depth first. */
    public static <T> T find(Component root, Class<T> type, Predicate<T> match)
    {
        if (type.isInstance(root) && match.test(type.cast(root)))
        {
            return type.cast(root);
        }
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
            : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component child : children)
        {
            T found = find(child, type, match);
            if (found != null)
            {
                return found;
            }
        }
        return null;
    }

    /** The item with the text in the menu bar's menu at the index, searched through submenus. */
    public static JMenuItem menuItem(FrameworkBase frame, int menu, String text)
    {
        JMenuBar bar = frame.getJMenuBar();
        JMenuItem item = find(bar.getMenu(menu), JMenuItem.class, i -> text.equals(i.getText()));
        if (item == null)
        {
            throw new AssertionError("no menu item " + text + " in " + bar.getMenu(menu).getText());
        }
        return item;
    }
}
