// Stand-in for the three outside engine servers the program is a CORBA client of. One process per
// mode:  mte <ior-file> <TranslationParameters.xml>   the MT engine (MTO.Engine)
//        tma <ior-file> <TranslationParameters.xml>   the translation-memory engine (core.TM.Maintenance)
//        dts <ior-file> <TranslationParameters.xml>   the DTS repository with the pool "main"
// Each writes its IOR on the first line of <ior-file> (via a temporary file and a rename), serves
// until shut down, and deletes the IOR file when it ends. The TM store is the folder "memory"
// beside the IOR file.
// Run with -Dcom.sun.corba.ee.ORBServerHost=127.0.0.1 -Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true
package engines;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public final class EngineMain {
    private EngineMain() {}

    public static void main(String[] args) throws Exception {
        if (args.length < 3 || !args[0].matches("mte|tma|dts")) {
            System.err.println("usage: engines.EngineMain mte|tma|dts <ior-file> <TranslationParameters.xml>");
            System.exit(2);
        }
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        File ior = new File(args[1]).getAbsoluteFile();
        File folder = ior.getParentFile();
        folder.mkdirs();
        Directions dirs = Directions.load(new File(args[2]));
        Store store = new Store(new File(folder, "memory"));

        ORB orb = ORB.init(new String[0], null);
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();
        Runnable exit = () -> {
            Thread t = new Thread(() -> {
                try { Thread.sleep(300); } catch (InterruptedException e) { /* go on */ }
                orb.shutdown(false);
                System.exit(0);
            }, "engines-exit");
            t.start();
        };
        org.omg.CORBA.Object ref;
        switch (args[0]) {
            case "mte" -> ref = poa.servant_to_reference(new MtEngine(dirs, store, exit));
            case "tma" -> {
                store.root.mkdirs();
                store.init(dirs.pairs()); // before the IOR: the client looks for memory/ once it sees the IOR
                ref = poa.servant_to_reference(new TmEngine(store, exit));
            }
            default -> ref = Dts.start(orb, poa, dirs, store);
        }
        String text = orb.object_to_string(ref);
        writeIor(ior, text);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteIor(ior, text)));
        System.err.println(args[0] + ": ready, IOR in " + ior);
        orb.run();
        System.exit(0);
    }

    private static void writeIor(File ior, String text) throws IOException {
        File tmp = File.createTempFile(ior.getName(), ".tmp", ior.getParentFile());
        Files.write(tmp.toPath(), (text + System.lineSeparator()).getBytes(StandardCharsets.US_ASCII));
        Files.move(tmp.toPath(), ior.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** Deletes the IOR file unless another server has written its own IOR there meanwhile. */
    private static void deleteIor(File ior, String text) {
        try {
            if (ior.isFile() && Files.readAllLines(ior.toPath()).stream().findFirst().orElse("").equals(text)) Files.delete(ior.toPath());
        } catch (IOException e) {
            System.err.println("cannot delete " + ior + ": " + e);
        }
    }
}
