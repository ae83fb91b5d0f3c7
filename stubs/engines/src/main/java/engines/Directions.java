// Stand-in support code for the outside MT/TM/DTS engine servers: the translation directions,
// read from the program's TranslationParameters.xml (TRANSLATION_DIRECTION defvalues, whose id
// ends in <SRC><TGT>), and the pair keys of the translation-memory store (design/corba.md §7.2).
package engines;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class Directions {
    /** Upper-case direction name, e.g. ENGLISH-GERMAN, to {source, target}, e.g. {EN, DE}. */
    private final Map<String, String[]> byName = new LinkedHashMap<>();

    static Directions load(File file) {
        Directions d = new Directions();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            NodeList parms = f.newDocumentBuilder().parse(file).getElementsByTagName("*");
            for (int i = 0; i < parms.getLength(); i++) {
                Element e = (Element) parms.item(i);
                if (!e.getTagName().equalsIgnoreCase("defparm")
                        || !e.getAttribute("name").equals("TRANSLATION_DIRECTION")) continue;
                NodeList vals = e.getElementsByTagName("*");
                for (int j = 0; j < vals.getLength(); j++) {
                    Element v = (Element) vals.item(j);
                    String id = v.getAttribute("id").toUpperCase(Locale.ROOT);
                    if (v.getTagName().equalsIgnoreCase("defvalue") && id.length() >= 4)
                        d.byName.put(v.getAttribute("name").toUpperCase(Locale.ROOT),
                                new String[] {id.substring(id.length() - 4, id.length() - 2), id.substring(id.length() - 2)});
                }
            }
        } catch (Exception e) {
            System.err.println("engines: cannot read " + file + ": " + e);
        }
        return d;
    }

    /** A direction value as the client sends it (a long name, or XX_YY) to {source, target}; null if unknown. */
    String[] resolve(String value) {
        if (value == null) return null;
        String v = value.trim().toUpperCase(Locale.ROOT);
        if (v.matches("[A-Z]{2}[_-][A-Z]{2}")) return new String[] {v.substring(0, 2), v.substring(3)};
        return byName.containsKey(v) ? byName.get(v).clone() : null;
    }

    private boolean defined(String src, String tgt) {
        return byName.values().stream().anyMatch(p -> p[0].equals(src) && p[1].equals(tgt));
    }

    /** Store pair key: ascending when both directions are defined, else source-target order. */
    String key(String src, String tgt) {
        return defined(tgt, src) && src.compareTo(tgt) > 0 ? tgt + src : src + tgt;
    }

    /** The pair keys of every defined direction. */
    Set<String> pairs() {
        Set<String> s = new LinkedHashSet<>();
        for (String[] p : byName.values()) s.add(key(p[0], p[1]));
        return s;
    }
}
