// Stand-in for the outside MT engine server (MTO.Engine, repository id IDL:MTO/Engine:1.0):
// processDocument translates a document (design/corba.md §7.3, §7.6) or, when a TRANSLATION file
// comes with it, aligns source and translation into a new module of the translation-memory store.
package engines;

import MTO.EnginePOA;
import MTO.FileListHolder;
import MTO.LocalCallback;
import MTO.ParameterListHolder;
import MTO.RemoteCallback;
import MTO.TFO;
import MTO.apiErrorCode;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

final class MtEngine extends EnginePOA {
    private final Directions dirs;
    private final Store store;
    private final Runnable exit;
    private final Set<AtomicBoolean> running = ConcurrentHashMap.newKeySet();

    MtEngine(Directions dirs, Store store, Runnable exit) {
        this.dirs = dirs; this.store = store; this.exit = exit;
    }

    /** Name/value pairs to a map (a missing last value counts as empty). */
    static Map<String, String> params(String[] in) {
        Map<String, String> p = new LinkedHashMap<>();
        for (int i = 0; in != null && i < in.length; i += 2) p.put(in[i], i + 1 < in.length && in[i + 1] != null ? in[i + 1] : "");
        return p;
    }

    public apiErrorCode processDocument(String[] inP, TFO[] inF, ParameterListHolder outP, FileListHolder outF) {
        outP.value = new String[0];
        outF.value = new TFO[0];
        Map<String, String> p = params(inP);
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (TFO f : inF == null ? new TFO[0] : inF) files.put(f.type, f.file);
        String[] dir = dirs.resolve(p.get("TRANSLATION_DIRECTION"));
        if (dir == null || !files.containsKey("INPUT")) {
            System.err.println("mte: parameter error: direction " + p.get("TRANSLATION_DIRECTION") + ", files " + files.keySet());
            return apiErrorCode.ret_parameter_error;
        }
        AtomicBoolean stop = new AtomicBoolean();
        running.add(stop);
        try {
            if (files.containsKey("TRANSLATION")) return createModule(p.getOrDefault("MEMORY_MODULES", "").trim(), dir, files);
            Map<String, byte[]> out = Translator.run(p, files.get("INPUT"), dir[0], dir[1], store, stop::get);
            if (stop.get()) return apiErrorCode.ret_aborted;
            outF.value = out.entrySet().stream().map(e -> new TFO(e.getKey(), e.getValue())).toArray(TFO[]::new);
            return apiErrorCode.ret_ok;
        } catch (Translator.Aborted e) {
            return apiErrorCode.ret_aborted;
        } catch (Exception e) {
            e.printStackTrace();
            return apiErrorCode.ret_error;
        } finally {
            running.remove(stop);
        }
    }

    private apiErrorCode createModule(String mod, String[] dir, Map<String, byte[]> files) throws Exception {
        String src = dir[0], tgt = dir[1];
        if (mod.isEmpty() || mod.contains("|")) return apiErrorCode.ret_parameter_error;
        String a = Translator.decode(files.get("INPUT"), src), b = Translator.decode(files.get("TRANSLATION"), tgt);
        String xfr = src + tgt;
        if (store.exists(xfr, mod)) return apiErrorCode.ret_error;
        store.init(List.of(dirs.key(src, tgt)));
        store.write(xfr, mod, Translator.align(a, b));
        return apiErrorCode.ret_ok;
    }

    public void abort() {
        running.forEach(s -> s.set(true));
    }

    public void ping() {}

    public void shutdown(String reason, boolean force, boolean wait) {
        System.err.println("mte: shutdown: " + reason);
        exit.run();
    }

    public void registerLocalCallback(LocalCallback cbref) {}

    public void registerRemoteCallback(RemoteCallback cbref) {}
}
