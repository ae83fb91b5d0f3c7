// Stand-in for the translation core of the outside MT engine (used by the MT engine and the DTS
// pool stand-ins): translates word by word through the small word list wordlist.txt and writes
// the files the program's viewers parse (design/editors.md §3-§4): OUTPUT with <U[..]>, <A[a|b]>
// and TM markup, GLOSSARY (.glo), NEW_WORDS_LIST (.unk), TREES (<mir>/<generation>) and
// SELECTION_LIST (.sel); with NO_TRANSLATION=1 one LMI file (one source sentence a line).
// A PDF input is refused with an error.
package engines;

import BO.HelperObjects.HelperMethods;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

final class Translator {
    /** Thrown when the job is aborted (MTE abort, pool removeTask or lease expiry). */
    static final class Aborted extends RuntimeException {
        Aborted() { super("aborted", null, false, false); }
    }

    record Entry(String src, String tgt, String cat) {}
    record Tok(int k, String s) {}
    record Seg(boolean sentence, List<Tok> toks) {
        String raw() { StringBuilder b = new StringBuilder(); toks.forEach(t -> b.append(t.s)); return b.toString(); }
        String text() {
            StringBuilder b = new StringBuilder();
            for (Tok t : toks) b.append(t.k == SP || t.k == NL ? " " : t.k == TAG || t.k == BRK ? "" : t.s);
            return norm(b.toString());
        }
    }
    record Mem(int module, int line, String src, String tgt, String[] words) {}
    record Match(Mem mem, int quality) {}
    static final class Term {
        final String src, cat, tgt, ctx;
        Term(String src, String cat, String tgt, String ctx) { this.src = src; this.cat = cat; this.tgt = tgt; this.ctx = ctx; }
    }

    // token kinds: word, blanks, blanks with a line break, passthrough tag, block-breaking tag, number, other
    static final int W = 0, SP = 1, NL = 2, TAG = 3, BRK = 4, NUM = 5, P = 6;
    static final int TEXT = 0, HTML = 1, RTF = 2;
    private static final int MIN_QUALITY = 60;
    private static final Set<String> CONTENT = Set.of("N", "V", "ADJ", "ADV"), NP = Set.of("DET", "ADJ", "NUM", "N", "PRON"),
            VP = Set.of("V", "AUX", "NEG", "ADV");
    private static final Set<String> INLINE = Set.of("a", "b", "i", "u", "s", "q", "em", "strong", "span", "font", "sup", "sub",
            "small", "big", "code", "abbr", "tt", "img", "strike", "cite", "kbd", "var");
    private static final Set<String> RTF_BREAKS = Set.of("par", "line", "cell", "row", "sect", "page");
    private static final Pattern RTF_DEST = Pattern.compile("\\{\\\\(\\*|fonttbl|colortbl|stylesheet|info|pict|header|footer|"
            + "listtable|listoverridetable|rsidtbl|generator|xmlnstbl)");
    private static final Pattern HTML_DOC = Pattern.compile("<(!doctype html|html|head|body|p|div|br|table)[\\s>/]");
    private static final String OPEN = "\uE000", CLOSE = "\uE001"; // markup brackets until the output is written

    /** Direction key (e.g. ENDE) to lower-case source word to its translations. */
    private static final Map<String, Map<String, List<Entry>>> DICT = load();

    private static Map<String, Map<String, List<Entry>>> load() {
        Map<String, Map<String, List<Entry>>> d = new HashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Translator.class.getResourceAsStream("/wordlist.txt"), StandardCharsets.UTF_8))) {
            String[] langs = null;
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split(";");
                if (langs == null) { langs = f; continue; } // first line names the two languages
                String cat = f.length > 2 ? f[2].trim() : "N";
                add(d, langs[0] + langs[1], f[0].trim(), f[1].trim(), cat);
                add(d, langs[1] + langs[0], f[1].trim(), f[0].trim(), cat);
            }
        } catch (IOException | NullPointerException e) {
            System.err.println("engines: cannot read the word list: " + e);
        }
        return d;
    }

    private static void add(Map<String, Map<String, List<Entry>>> d, String dir, String src, String tgt, String cat) {
        List<Entry> l = d.computeIfAbsent(dir, k -> new HashMap<>()).computeIfAbsent(src.toLowerCase(Locale.ROOT), k -> new ArrayList<>());
        if (l.stream().noneMatch(e -> e.tgt.equals(tgt))) l.add(new Entry(src, tgt, cat));
    }

    private final Map<String, String> p;
    private final String src, tgt;
    private final Map<String, List<Entry>> dict;
    private final Store store;
    private final BooleanSupplier stop;
    private final Map<String, Term> glossary = new LinkedHashMap<>(), unknown = new LinkedHashMap<>();
    private final StringBuilder mir = new StringBuilder(), gen = new StringBuilder(), sel = new StringBuilder();
    private final List<String> modules = new ArrayList<>();
    private final List<Mem> memory = new ArrayList<>();

    private Translator(Map<String, String> p, String src, String tgt, Store store, BooleanSupplier stop) {
        this.p = p; this.src = src; this.tgt = tgt; this.store = store; this.stop = stop;
        dict = DICT.getOrDefault(src + tgt, Map.of());
    }

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "translator");
        t.setDaemon(true);
        return t;
    });

    /**
     * Translates (or, with NO_TRANSLATION=1, segments) one input file; returns the files by type.
     * The work runs on a worker thread, so a stop request makes this return at once with Aborted.
     */
    static Map<String, byte[]> run(Map<String, String> p, byte[] input, String src, String tgt, Store store, BooleanSupplier stop)
            throws Exception {
        // This stand-in reads no PDF (a real engine extracts its text): the engine reports an error.
        if (input != null && new String(input, 0, Math.min(5, input.length), StandardCharsets.ISO_8859_1).equals("%PDF-"))
            throw new IOException("PDF input is not supported by the engine stand-in");
        Future<Map<String, byte[]>> f = WORKERS.submit(() -> new Translator(p, src, tgt, store, stop).translate(decode(input, src)));
        while (true) {
            try {
                return f.get(20, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                if (stop.getAsBoolean()) throw new Aborted(); // the worker stops at its next check
            } catch (ExecutionException e) {
                throw e.getCause() instanceof Exception x ? x : e;
            }
        }
    }

    private boolean bool(String name) {
        String v = p.getOrDefault(name, "").trim();
        return v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("T");
    }

    private int number(String name, int dflt) {
        try { return Integer.parseInt(p.getOrDefault(name, "").replaceAll("[^0-9]", "")); } catch (NumberFormatException e) { return dflt; }
    }

    private Map<String, byte[]> translate(String text) throws IOException {
        int mode = mode(text);
        List<Seg> segs = segment(tokenize(text, mode), mode, bool("NO_SEGMENTATION"));
        Map<String, byte[]> out = new LinkedHashMap<>();
        if (bool("NO_TRANSLATION")) {
            StringBuilder lmi = new StringBuilder();
            for (Seg s : segs)
                if (s.sentence) lmi.append(s.text()).append('\n');
                else if (lmi.length() > 0 && s.raw().replaceAll("[^\n]", "").length() > 1) lmi.append('\n');
            out.put("OUTPUT", encode(lmi.toString(), src));
            return out;
        }
        loadMemory();
        String ot = p.getOrDefault("OUTPUT_TREES", "").toUpperCase(Locale.ROOT);
        boolean trees = bool("XML_TREE") || ot.contains("MIR") || ot.contains("GEN");
        boolean wantMir = trees && (ot.contains("MIR") || !ot.contains("GEN")), wantGen = trees && (ot.contains("GEN") || !ot.contains("MIR"));
        StringBuilder o = new StringBuilder();
        for (Seg s : segs) {
            if (stop.getAsBoolean()) throw new Aborted();
            o.append(s.sentence ? sentence(s) : s.raw());
        }
        String t = o.toString();
        out.put("OUTPUT", encode(mode == HTML ? t.replace(OPEN, "&lt;").replace(CLOSE, "&gt;") : t.replace(OPEN, "<").replace(CLOSE, ">"), tgt));
        String lang = " sourcelanguage=\"" + src.toLowerCase(Locale.ROOT) + "\" targetlanguage=\"" + tgt.toLowerCase(Locale.ROOT) + "\"";
        if (bool("CREATE_GLOSSARY")) out.put("GLOSSARY", xml("<glossary" + lang + ">\n" + terms(glossary) + "</glossary>"));
        if (bool("CREATE_CODING_LIST")) out.put("NEW_WORDS_LIST", xml("<codinglist" + lang + ">\n" + terms(unknown) + "</codinglist>"));
        if (trees) out.put("TREES", xml("<trees>" + (wantMir ? "<mir>" + mir + "</mir>" : "")
                + (wantGen ? "<generation>" + gen + "</generation><gen>" + gen + "</gen>" : "") + "</trees>"));
        if (bool("TM_XML_SELECTION_LIST")) {
            StringBuilder ml = new StringBuilder("<modulelist>");
            for (int i = 0; i < modules.size(); i++) ml.append("<module id=\"").append(i + 1).append("\">").append(esc(modules.get(i))).append("</module>");
            out.put("SELECTION_LIST", xml("<selectionlist>\n" + ml + "</modulelist>\n" + sel + "</selectionlist>"));
        }
        return out;
    }

    /** One sentence: word-by-word translation with markup, plus glossary, coding list, trees and TM. */
    private String sentence(Seg s) {
        String source = s.text();
        StringBuilder mt = new StringBuilder(), plain = new StringBuilder();
        List<String[]> leaves = new ArrayList<>(); // {category, source word, target word}
        boolean first = true;
        for (Tok t : s.toks) {
            if (t.k == W) {
                List<Entry> es = dict.get(t.s.toLowerCase(Locale.ROOT));
                if (es == null) {
                    mt.append(mark('U', t.s));
                    plain.append(t.s);
                    String cat = guess(t.s, first);
                    term(unknown, t.s, cat, null, source);
                    leaves.add(new String[] {cat == null ? "UNK" : cat, t.s, t.s});
                } else {
                    final boolean initial = first;
                    List<String> alts = es.stream().map(e -> adapt(e.tgt, t.s, initial)).distinct().toList();
                    mt.append(alts.size() == 1 ? alts.get(0) : mark('A', String.join("|", alts)));
                    plain.append(alts.get(0));
                    for (Entry e : es) if (CONTENT.contains(e.cat)) term(glossary, e.src, e.cat, e.tgt, source);
                    leaves.add(new String[] {es.get(0).cat, t.s, alts.get(0)});
                }
                first = false;
            } else {
                mt.append(t.s);
                if (t.k != TAG && t.k != BRK) plain.append(t.k == NL ? " " : t.s);
                if (t.k == NUM) leaves.add(new String[] {"NUM", t.s, t.s});
            }
        }
        mir.append(tree(source, leaves, 1));
        gen.append(tree(norm(plain.toString()), leaves, 2));
        return memory.isEmpty() || s.toks.stream().anyMatch(t -> t.k == TAG) ? mt.toString() : tm(source, mt.toString());
    }

    private static String mark(char type, String body) { return OPEN + type + "[" + body + "]" + CLOSE; }

    /** Case of the source word carried over: all capitals, or a capital at the start of the sentence. */
    private static String adapt(String tr, String word, boolean initial) {
        if (word.length() > 1 && word.equals(word.toUpperCase(Locale.ROOT)) && !word.equals(word.toLowerCase(Locale.ROOT)))
            return tr.toUpperCase(Locale.ROOT);
        return initial && Character.isUpperCase(word.charAt(0)) ? Character.toUpperCase(tr.charAt(0)) + tr.substring(1) : tr;
    }

    /** Category of an unknown word, when its form tells; null otherwise. */
    private String guess(String w, boolean initial) {
        String l = w.toLowerCase(Locale.ROOT);
        if (!initial && Character.isUpperCase(w.charAt(0))) return "N";
        if (src.equals("EN") && l.endsWith("ly")) return "ADV";
        if (src.equals("EN") && (l.endsWith("ing") || l.endsWith("ed"))) return "V";
        return null;
    }

    private void term(Map<String, Term> m, String s, String cat, String t, String ctx) {
        m.computeIfAbsent(t == null ? s : s + "\t" + t, k -> new Term(s, cat, t, ctx)); // the first context stays
    }

    private String terms(Map<String, Term> m) {
        String subj = p.getOrDefault("SUBJECT_AREAS", "").trim();
        String subject = subj.matches("\\(.*\\S.*\\)") ? " subject=\"" + esc(subj) + "\"" : "";
        StringBuilder b = new StringBuilder();
        for (Term t : m.values()) {
            b.append("  <term><source").append(t.cat == null ? "" : " category=\"" + t.cat + "\"").append('>').append(esc(t.src)).append("</source>");
            if (t.tgt != null) b.append("<target category=\"").append(t.cat).append('"').append(subject).append('>').append(esc(t.tgt)).append("</target>");
            b.append("<context>").append(esc(t.ctx)).append("</context>");
            b.append("</term>\n");
        }
        return b.toString();
    }

    /** A sentence tree: S over NP/PP/VP chunks over word leaves (column 1 = source, 2 = target word). */
    private static String tree(String sentence, List<String[]> l, int col) {
        StringBuilder b = new StringBuilder("<node><sentence>").append(esc(sentence)).append("</sentence><cat>S</cat>");
        for (int i = 0, j; i < l.size(); i = j) {
            String c = l.get(i)[0];
            j = i + 1;
            if (NP.contains(c) || VP.contains(c)) {
                Set<String> set = NP.contains(c) ? NP : VP;
                while (j < l.size() && set.contains(l.get(j)[0])) j++;
                phrase(b, set == NP ? "NP" : "VP", l, i, j, col);
            } else if (c.equals("PREP") && j < l.size() && NP.contains(l.get(j)[0])) {
                int k = j;
                while (k < l.size() && NP.contains(l.get(k)[0])) k++;
                b.append("<node><cat>PP</cat>");
                phrase(b, null, l, i, j, col);
                phrase(b, "NP", l, j, k, col);
                b.append("</node>");
                j = k;
            } else phrase(b, null, l, i, j, col);
        }
        return b.append("</node>").toString();
    }

    private static void phrase(StringBuilder b, String cat, List<String[]> l, int from, int to, int col) {
        if (cat != null && to - from > 1) b.append("<node><cat>").append(cat).append("</cat>");
        for (int i = from; i < to; i++)
            b.append("<node><cat>").append(l.get(i)[0]).append("</cat><alo>").append(esc(l.get(i)[col])).append("</alo></node>");
        if (cat != null && to - from > 1) b.append("</node>");
    }

    private void loadMemory() throws IOException {
        if (!bool("TM_USE") || store == null) return;
        for (String m : p.getOrDefault("MEMORY_MODULES", "").split("\\|")) {
            List<String[]> pairs = m.isBlank() ? null : store.read(src + tgt, m.trim());
            if (pairs == null) continue;
            modules.add(m.trim());
            for (int i = 0; i < pairs.size(); i++)
                if (!pairs.get(i)[0].isBlank() && !pairs.get(i)[1].isBlank())
                    memory.add(new Mem(modules.size(), i + 1, norm(pairs.get(i)[0]), pairs.get(i)[1].trim(), words(pairs.get(i)[0])));
        }
    }

    /** TM lookup: 100 % -> <![n_tm]>, >= TM_AUTOMATIC_QUALITY -> <%[n_tm]>, >= 50 % -> <*[mt]>; one .sel entry each. */
    private String tm(String source, String mt) {
        String[] w = words(source);
        List<Match> found = new ArrayList<>();
        for (Mem m : memory) {
            if (stop.getAsBoolean()) throw new Aborted();
            int q = m.src.equals(source) ? 100 : Math.min(99, similarity(w, m.words));
            if (q >= MIN_QUALITY && found.stream().noneMatch(f -> f.mem.tgt.equals(m.tgt) && f.quality >= q)) {
                found.removeIf(f -> f.mem.tgt.equals(m.tgt));
                found.add(new Match(m, q));
            }
        }
        if (found.isEmpty()) return mt;
        found.sort(Comparator.comparingInt(Match::quality).reversed());
        if (found.size() > 5) found.subList(5, found.size()).clear();
        Match best = found.get(0);
        String marked = best.quality == 100 ? mark('!', best.mem.line + "_" + best.mem.tgt)
                : best.quality >= number("TM_AUTOMATIC_QUALITY", 80) ? mark('%', best.mem.line + "_" + best.mem.tgt) : mark('*', mt);
        sel.append("<sentence><source>").append(esc(source)).append("</source><machine-translation>")
                .append(esc(mt.replace(OPEN, "<").replace(CLOSE, ">"))).append("</machine-translation><matches>");
        for (Match f : found)
            sel.append("<match module=\"").append(f.mem.module).append("\" sentence=\"").append(f.mem.line).append("\" quality=\"")
                    .append(f.quality).append("\"><tm-target>").append(esc(f.mem.tgt)).append("</tm-target></match>");
        sel.append("</matches></sentence>\n");
        return marked;
    }

    /** Word-level similarity in percent, 100 * (1 - edit distance / longer length). */
    private static int similarity(String[] a, String[] b) {
        int n = a.length, m = b.length;
        if (n == 0 || m == 0 || 2 * Math.min(n, m) < Math.max(n, m)) return 0;
        int[] prev = new int[m + 1], cur = new int[m + 1];
        for (int j = 0; j <= m; j++) prev[j] = j;
        for (int i = 1; i <= n; i++) {
            cur[0] = i;
            for (int j = 1; j <= m; j++)
                cur[j] = Math.min(Math.min(prev[j], cur[j - 1]) + 1, prev[j - 1] + (a[i - 1].equals(b[j - 1]) ? 0 : 1));
            int[] t = prev; prev = cur; cur = t;
        }
        return (int) Math.round(100.0 * (1 - (double) prev[m] / Math.max(n, m)));
    }

    static String[] words(String s) {
        return Arrays.stream(s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(x -> !x.isEmpty()).toArray(String[]::new);
    }

    static String norm(String s) { return s.replaceAll("\\s+", " ").trim(); }

    // ---- tokens and sentences

    static int mode(String t) {
        if (t.stripLeading().startsWith("{\\rtf")) return RTF;
        return HTML_DOC.matcher(t.substring(0, Math.min(t.length(), 4096)).toLowerCase(Locale.ROOT)).find() ? HTML : TEXT;
    }

    static List<Tok> tokenize(String t, int mode) {
        List<Tok> out = new ArrayList<>();
        String lower = mode == HTML ? t.toLowerCase(Locale.ROOT) : null;
        int n = t.length();
        for (int i = 0, j; i < n; i = j) {
            char c = t.charAt(i);
            int k;
            j = i + 1;
            if (mode == HTML && c == '<' && j < n && (Character.isLetter(t.charAt(j)) || "/!?".indexOf(t.charAt(j)) >= 0)) {
                j = t.startsWith("<!--", i) ? t.indexOf("-->", i) + 3 : t.indexOf('>', i) + 1;
                if (j <= i) j = n;
                String name = lower.substring(i, j).replaceAll("(?s)^</?([a-z0-9]*).*$", "$1");
                if (name.equals("script") || name.equals("style")) {
                    int e = lower.indexOf("</" + name, j);
                    j = e < 0 ? n : Math.max(j, lower.indexOf('>', e) + 1);
                }
                k = INLINE.contains(name) ? TAG : BRK;
            } else if (mode == HTML && c == '&' && t.indexOf(';', i) > i && t.indexOf(';', i) - i < 10) {
                j = t.indexOf(';', i) + 1;
                k = TAG;
            } else if (mode == RTF && c == '{') {
                if (RTF_DEST.matcher(t).region(i, n).lookingAt()) j = groupEnd(t, i);
                k = TAG;
            } else if (mode == RTF && c == '}') {
                k = TAG;
            } else if (mode == RTF && c == '\\') {
                k = TAG;
                if (j < n && Character.isLetter(t.charAt(j))) {
                    while (j < n && Character.isLetter(t.charAt(j))) j++;
                    if (RTF_BREAKS.contains(t.substring(i + 1, j))) k = BRK;
                    if (j < n && (t.charAt(j) == '-' || Character.isDigit(t.charAt(j)))) do j++; while (j < n && Character.isDigit(t.charAt(j)));
                    if (j < n && t.charAt(j) == ' ') j++;
                } else j = Math.min(n, j + (j < n && t.charAt(j) == '\'' ? 3 : 1));
            } else if (Character.isLetter(c)) {
                while (j < n && (Character.isLetterOrDigit(t.charAt(j))
                        || "'-\u2019".indexOf(t.charAt(j)) >= 0 && j + 1 < n && Character.isLetter(t.charAt(j + 1)))) j++;
                k = W;
            } else if (Character.isDigit(c)) {
                while (j < n && (Character.isDigit(t.charAt(j)) || ".,".indexOf(t.charAt(j)) >= 0 && j + 1 < n && Character.isDigit(t.charAt(j + 1)))) j++;
                k = NUM;
            } else if (Character.isWhitespace(c)) {
                while (j < n && Character.isWhitespace(t.charAt(j))) j++;
                k = t.substring(i, j).indexOf('\n') >= 0 ? NL : SP;
            } else k = P;
            out.add(new Tok(k, t.substring(i, j)));
        }
        return out;
    }

    private static int groupEnd(String t, int i) {
        for (int j = i, d = 0; j < t.length(); j++) {
            char c = t.charAt(j);
            if (c == '\\') j++;
            else if (c == '{') d++;
            else if (c == '}' && --d == 0) return j + 1;
        }
        return t.length();
    }

    /** Splits tokens into gaps and sentences: a sentence ends at a line (block) break or, unless noSeg, after .!? before a blank. */
    static List<Seg> segment(List<Tok> toks, int mode, boolean noSeg) {
        List<Seg> out = new ArrayList<>();
        List<Tok> cur = new ArrayList<>();
        boolean in = false;
        for (int i = 0; i < toks.size(); i++) {
            Tok t = toks.get(i);
            if (!in && (t.k == W || t.k == NUM || t.k == P)) {
                if (!cur.isEmpty()) out.add(new Seg(false, new ArrayList<>(cur)));
                cur.clear();
                in = true;
            }
            if (in && (t.k == BRK || t.k == NL && mode == TEXT)) {
                close(out, cur);
                in = false;
            }
            cur.add(t);
            boolean end = t.k == P && (".!?".contains(t.s) || "\"')\u00bb\u201d\u2019".contains(t.s) && i > 0 && ".!?".contains(toks.get(i - 1).s));
            Tok next = i + 1 < toks.size() ? toks.get(i + 1) : null;
            if (in && !noSeg && end && (next == null || next.k == SP || next.k == NL || next.k == BRK)) {
                close(out, cur);
                in = false;
            }
        }
        if (in) close(out, cur);
        else if (!cur.isEmpty()) out.add(new Seg(false, cur));
        return out;
    }

    private static void close(List<Seg> out, List<Tok> cur) {
        int e = cur.size();
        while (e > 0 && (cur.get(e - 1).k == SP || cur.get(e - 1).k == NL)) e--;
        out.add(new Seg(true, new ArrayList<>(cur.subList(0, e))));
        List<Tok> tail = new ArrayList<>(cur.subList(e, cur.size()));
        cur.clear();
        cur.addAll(tail);
    }

    // ---- module creation helpers

    /** Pairs the two texts line by line, and within equal lines sentence by sentence; else sentence by sentence. */
    static List<String[]> align(String a, String b) {
        List<String> la = lines(a), lb = lines(b);
        List<String[]> out = new ArrayList<>();
        if (la.size() == lb.size()) {
            for (int i = 0; i < la.size(); i++) {
                List<String> sa = sentences(la.get(i)), sb = sentences(lb.get(i));
                if (sa.size() == sb.size()) for (int j = 0; j < sa.size(); j++) out.add(new String[] {sa.get(j), sb.get(j)});
                else out.add(new String[] {la.get(i), lb.get(i)});
            }
        } else {
            List<String> sa = sentences(String.join("\n", la)), sb = sentences(String.join("\n", lb));
            for (int i = 0; i < Math.max(sa.size(), sb.size()); i++)
                out.add(new String[] {i < sa.size() ? sa.get(i) : "", i < sb.size() ? sb.get(i) : ""});
        }
        return out;
    }

    /** The non-empty lines of a text with its HTML/RTF markup removed. */
    private static List<String> lines(String text) {
        int mode = mode(text);
        StringBuilder b = new StringBuilder();
        for (Tok t : tokenize(text, mode)) b.append(t.k == BRK ? "\n" : t.k == TAG ? "" : mode != TEXT && t.k == NL ? " " : t.s);
        return Arrays.stream(b.toString().split("\n")).map(Translator::norm).filter(s -> !s.isEmpty()).toList();
    }

    private static List<String> sentences(String text) {
        return segment(tokenize(text, TEXT), TEXT, false).stream().filter(Seg::sentence).map(Seg::text).toList();
    }

    // ---- encodings and XML

    /** The code page the program's viewer reads a file of this language in. */
    static Charset coding(String lang) { return Charset.forName(HelperMethods.lang2Coding(lang)); }

    /** Input bytes to text: by BOM, else UTF-8 when valid, else the language's code page. */
    static String decode(byte[] b, String lang) {
        if (b == null) return "";
        if (b.length >= 3 && (b[0] & 0xFF) == 0xEF && (b[1] & 0xFF) == 0xBB && (b[2] & 0xFF) == 0xBF) return new String(b, 3, b.length - 3, StandardCharsets.UTF_8);
        if (b.length >= 2 && (b[0] & 0xFF) == 0xFE && (b[1] & 0xFF) == 0xFF) return new String(b, 2, b.length - 2, StandardCharsets.UTF_16BE);
        if (b.length >= 2 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xFE) return new String(b, 2, b.length - 2, StandardCharsets.UTF_16LE);
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return new String(b, coding(lang));
        }
    }

    /** Text in the language's code page, without BOM (so the viewer colours it); UTF-8 with BOM if it does not fit. */
    static byte[] encode(String s, String lang) {
        Charset cs = coding(lang);
        if (cs.newEncoder().canEncode(s)) return s.getBytes(cs);
        return ("\uFEFF" + s).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] xml(String body) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body + "\n").getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\uFFFE\uFFFF]", "").replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;");
    }
}
