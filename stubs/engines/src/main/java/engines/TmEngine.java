// Stand-in for the outside translation-memory engine server (biz.eltatec.DTS.core.TM.Maintenance):
// keeps the modules as files of the store memory/<PAIR>/<LANG>/<module>.wrd (design/corba.md §7.4).
package engines;

import biz.eltatec.DTS.core.TM.MaintenancePOA;
import biz.eltatec.DTS.core.TM.MemModule;
import biz.eltatec.DTS.core.TM.MemModuleListHolder;
import biz.eltatec.DTS.core.TM.SentenceListHolder;
import biz.eltatec.DTS.core.TM.StatisticsListHolder;
import biz.eltatec.DTS.core.TM.apiErrorCode;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StringHolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class TmEngine extends MaintenancePOA {
    private final Store store;
    private final Runnable exit;

    TmEngine(Store store, Runnable exit) { this.store = store; this.exit = exit; }

    private interface Op { boolean run() throws Exception; }

    /** Runs an operation under the store lock; an exception or false gives ret_error. */
    private apiErrorCode call(String what, Op op) {
        try {
            synchronized (store) {
                if (op.run()) return apiErrorCode.ret_ok;
            }
            System.err.println("tma: " + what + " failed");
        } catch (Exception e) {
            System.err.println("tma: " + what + ": " + e);
        }
        return apiErrorCode.ret_error;
    }

    private static String lang(String xfr, int side) { return xfr.substring(2 * side, 2 * side + 2).toLowerCase(Locale.ROOT); }

    public apiErrorCode tmList(String xfr, String root, MemModuleListHolder outmods) {
        outmods.value = new MemModule[0];
        return call("tmList " + xfr + " " + root, () -> {
            File[] fs = store.dir(xfr, 0, root).listFiles();
            if (fs == null) return true;
            Arrays.sort(fs, Comparator.comparing(File::getName));
            String prefix = root == null || root.isEmpty() ? "" : root + "\\";
            List<MemModule> l = new ArrayList<>();
            for (File f : fs)
                if (f.isDirectory()) l.add(new MemModule(prefix + f.getName(), true, 0));
                else if (f.getName().endsWith(".wrd"))
                    l.add(new MemModule(prefix + f.getName().substring(0, f.getName().length() - 4), false, (int) Math.min(Integer.MAX_VALUE, f.length())));
            outmods.value = l.toArray(new MemModule[0]);
            return true;
        });
    }

    public apiErrorCode tmGet(String mod, String xfr, SentenceListHolder src, SentenceListHolder dest) {
        src.value = new String[0];
        dest.value = new String[0];
        return call("tmGet " + mod, () -> {
            List<String[]> pairs = store.read(xfr, mod);
            if (pairs == null) return false;
            src.value = pairs.stream().map(x -> x[0]).toArray(String[]::new);
            dest.value = pairs.stream().map(x -> x[1]).toArray(String[]::new);
            return true;
        });
    }

    private static List<String[]> zip(String[] a, String[] b) {
        List<String[]> l = new ArrayList<>();
        for (int i = 0; i < Math.max(a.length, b.length); i++) l.add(new String[] {i < a.length ? a[i] : "", i < b.length ? b[i] : ""});
        return l;
    }

    public apiErrorCode tmPut(String mod, String xfr, String[] src, String[] dest) {
        return call("tmPut " + mod, () -> { store.write(xfr, mod, zip(src, dest)); return true; });
    }

    public apiErrorCode tmDelete(String mod, String xfr) {
        return call("tmDelete " + mod, () -> store.exists(xfr, mod) && store.delete(xfr, mod));
    }

    public apiErrorCode tmRename(String oldmod, String newmod, String xfr) {
        return call("tmRename " + oldmod + " -> " + newmod, () -> {
            if (!store.exists(xfr, oldmod) || store.exists(xfr, newmod)) return false;
            for (int side = 0; side < 2; side++) {
                File from = store.file(xfr, side, oldmod), to = store.file(xfr, side, newmod);
                to.getParentFile().mkdirs();
                if (from.isFile() && !from.renameTo(to)) return false;
            }
            return true;
        });
    }

    public apiErrorCode tmMerge(String outmod, String xfr, String[] inmods) {
        return call("tmMerge " + outmod, () -> {
            if (store.exists(xfr, outmod)) return false;
            List<String[]> all = new ArrayList<>();
            for (String m : inmods) {
                List<String[]> pairs = store.read(xfr, m);
                if (pairs == null) return false;
                all.addAll(pairs);
            }
            store.write(xfr, outmod, all);
            return true;
        });
    }

    public apiErrorCode tmSort(String mod, String xfr, boolean sort, boolean unique) {
        return call("tmSort " + mod, () -> {
            List<String[]> pairs = store.read(xfr, mod);
            if (pairs == null) return false;
            if (unique) {
                Set<String> seen = new HashSet<>();
                pairs.removeIf(x -> !seen.add(x[0] + "\u0000" + x[1]));
            }
            if (sort) pairs.sort(Comparator.comparing((String[] x) -> x[0], String.CASE_INSENSITIVE_ORDER).thenComparing(x -> x[0]));
            store.write(xfr, mod, pairs);
            return true;
        });
    }

    public apiErrorCode tmExport(String mod, boolean tmx, String xfr, String path) {
        return call("tmExport " + mod + " to " + path, () -> {
            List<String[]> pairs = store.read(xfr, mod);
            if (pairs == null) return false;
            StringBuilder b = new StringBuilder();
            if (tmx) {
                b.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tmx version=\"1.4\">\n<header creationtool=\"engines\" ")
                        .append("creationtoolversion=\"1.0\" segtype=\"sentence\" o-tmf=\"wrd\" adminlang=\"en\" srclang=\"")
                        .append(lang(xfr, 0)).append("\" datatype=\"plaintext\"/>\n<body>\n");
                for (String[] x : pairs)
                    b.append("<tu><tuv xml:lang=\"").append(lang(xfr, 0)).append("\"><seg>").append(Translator.esc(x[0]))
                            .append("</seg></tuv><tuv xml:lang=\"").append(lang(xfr, 1)).append("\"><seg>")
                            .append(Translator.esc(x[1])).append("</seg></tuv></tu>\n");
                b.append("</body>\n</tmx>\n");
            } else for (String[] x : pairs) b.append(x[0].replace('\t', ' ')).append('\t').append(x[1].replace('\t', ' ')).append('\n');
            File f = new File(path);
            if (f.getAbsoluteFile().getParentFile() != null) f.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(f.toPath(), b.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        });
    }

    public apiErrorCode tmImport(String mod, String xfr, String path) {
        return call("tmImport " + path + " as " + mod, () -> {
            if (store.exists(xfr, mod)) return false;
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            String text = Translator.decode(bytes, xfr.substring(0, 2));
            List<String[]> pairs = new ArrayList<>();
            if (text.replaceFirst("(?s)^\\s*(<\\?.*?\\?>\\s*)?(<!--.*?-->\\s*|<!DOCTYPE[^>]*>\\s*)*", "").startsWith("<tmx")) {
                DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
                f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                NodeList tus = f.newDocumentBuilder().parse(new File(path)).getElementsByTagName("tu");
                for (int i = 0; i < tus.getLength(); i++) {
                    NodeList tuvs = ((Element) tus.item(i)).getElementsByTagName("tuv");
                    String[] pair = {"", ""};
                    for (int j = 0; j < tuvs.getLength(); j++) {
                        Element tuv = (Element) tuvs.item(j);
                        String l = (tuv.getAttribute("xml:lang") + tuv.getAttribute("lang")).toLowerCase(Locale.ROOT);
                        NodeList seg = tuv.getElementsByTagName("seg");
                        String s = Translator.norm(seg.getLength() > 0 ? seg.item(0).getTextContent() : "");
                        int side = l.startsWith(lang(xfr, 0)) ? 0 : l.startsWith(lang(xfr, 1)) ? 1 : Math.min(j, 1);
                        pair[side] = s;
                    }
                    pairs.add(pair);
                }
            } else for (String line : text.split("\r?\n")) {
                if (line.isBlank()) continue;
                int tab = line.indexOf('\t');
                pairs.add(tab < 0 ? new String[] {line.trim(), ""} : new String[] {line.substring(0, tab).trim(), line.substring(tab + 1).trim()});
            }
            store.write(xfr, mod, pairs);
            return true;
        });
    }

    // The program asks for none of these four.
    public apiErrorCode tmTime(String mod, String xfr, IntHolder t) { throw new NO_IMPLEMENT(); }

    public apiErrorCode tmFreq(String mod, String xfr) { throw new NO_IMPLEMENT(); }

    public apiErrorCode tmStats(String mod, String xfr, StatisticsListHolder stats) { throw new NO_IMPLEMENT(); }

    public apiErrorCode tmConc(String q, String xfr, boolean lemmatize, boolean all, int maxnum, String[] mods, StringHolder res) {
        throw new NO_IMPLEMENT();
    }

    public void Shutdown() {
        System.err.println("tma: Shutdown");
        exit.run();
    }
}
