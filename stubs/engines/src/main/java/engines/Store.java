// Stand-in support code for the outside TM and MT engine servers: the translation-memory store
// they share, memory/<PAIR>/<LANG>/<module>.wrd (design/corba.md §7.2). A module is two UTF-8
// files, one sentence per line; line i of the first language pairs with line i of the second.
package engines;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Store {
    final File root;

    Store(File root) { this.root = root; }

    /** Creates both language folders of every pair whose folder exists in neither order. */
    void init(Iterable<String> pairs) {
        for (String p : pairs) {
            File dir = pair(p);
            new File(dir, p.substring(0, 2)).mkdirs();
            new File(dir, p.substring(2, 4)).mkdirs();
        }
    }

    /** The pair folder: memory/XXYY, or memory/YYXX when only that one exists. */
    File pair(String xfr) {
        String x = xfr.toUpperCase(Locale.ROOT);
        File a = new File(root, x), b = new File(root, x.substring(2, 4) + x.substring(0, 2));
        return a.isDirectory() || !b.isDirectory() ? a : b;
    }

    /** Folder of a language of the pair (side 0 = xfr[0..2], side 1 = xfr[2..4]), plus a sub-path. */
    File dir(String xfr, int side, String path) {
        File lang = new File(pair(xfr), xfr.toUpperCase(Locale.ROOT).substring(2 * side, 2 * side + 2));
        return path == null || path.isEmpty() ? lang : new File(lang, clean(path));
    }

    File file(String xfr, int side, String mod) {
        return new File(dir(xfr, side, null), clean(mod) + ".wrd");
    }

    private static String clean(String path) { return path.replace('\\', '/'); }

    boolean exists(String xfr, String mod) {
        return file(xfr, 0, mod).isFile() || file(xfr, 1, mod).isFile();
    }

    /** The pairs {first language, second language} of a module, or null if it does not exist. */
    List<String[]> read(String xfr, String mod) throws IOException {
        if (!exists(xfr, mod)) return null;
        List<String> a = lines(file(xfr, 0, mod)), b = lines(file(xfr, 1, mod));
        List<String[]> out = new ArrayList<>();
        for (int i = 0; i < Math.max(a.size(), b.size()); i++)
            out.add(new String[] {i < a.size() ? a.get(i) : "", i < b.size() ? b.get(i) : ""});
        return out;
    }

    private static List<String> lines(File f) throws IOException {
        if (!f.isFile()) return new ArrayList<>();
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        if (s.startsWith("\uFEFF")) s = s.substring(1);
        List<String> l = new ArrayList<>(Arrays.asList(s.replace("\r", "").split("\n", -1)));
        if (!l.isEmpty() && l.get(l.size() - 1).isEmpty()) l.remove(l.size() - 1);
        return l;
    }

    void write(String xfr, String mod, List<String[]> pairs) throws IOException {
        for (int side = 0; side < 2; side++) {
            StringBuilder sb = new StringBuilder();
            for (String[] p : pairs) sb.append(p[side] == null ? "" : p[side].replaceAll("[\r\n]+", " ")).append('\n');
            File f = file(xfr, side, mod);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    boolean delete(String xfr, String mod) {
        boolean a = file(xfr, 0, mod).delete(), b = file(xfr, 1, mod).delete();
        return a || b;
    }
}
