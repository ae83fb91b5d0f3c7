/*
 * Searches char arrays for a pattern with the Boyer-Moore method, shifting by the larger of a
 * bad-character skip and a good-suffix shift. Setting a pattern rebuilds both tables, which Find,
 * FindFirst, FindWhole and Replace then share, so a pattern must be set before any search. One
 * static instance is kept: createInstance makes a fresh one on each call, and getInstance returns
 * the latest, or null before the first.
 */
package Gui.AE;

/**
 * String search algorithm, Boyer-Moore approach
 *
 */
public class BoyerMooreSearchMatcher
{
    private char [] pattern = null;
    private String replace = null;
    private boolean ignoreCase = false;
    private int [] skip;
    private int [] suffix;

    static BoyerMooreSearchMatcher instance = null;

    public static BoyerMooreSearchMatcher createInstance()
    {
        instance = new BoyerMooreSearchMatcher();
        return instance;
    }

    public static BoyerMooreSearchMatcher getInstance()
    {
        return instance;
    }

    /**
     * Constructor
     */
    private BoyerMooreSearchMatcher()
     { }


    /**
     * Upper-cases the pattern when ignoreCase is true but leaves the ignoreCase field unchanged;
     * only SetIgnoreCase sets that field, which Find reads to upper-case the text. A null pattern
     * keeps the previous pattern and its tables.
     */
    public void SetPatternString( String pattern, boolean ignoreCase)
    {
        if (pattern == null)
            return;

        this.pattern = ignoreCase ? pattern.toUpperCase().toCharArray() : pattern.toCharArray();
        createTables();
    }
    public void SetPatternString(String pattern)
    {
        SetPatternString(pattern, false);
    }
    public void SetIgnoreCase(String pattern, boolean ignoreCase)
    {
        if( pattern != null)
            this.pattern  =  ignoreCase ? pattern.toUpperCase().toCharArray() : pattern.toCharArray();

        this.ignoreCase = ignoreCase;
        createTables();
    }
    public void SetReplaceString(String replace) {this.replace = replace; }

    private void createTables()
    {
        generateSkipArray();
        generateSuffixArray();
    }

    /**
     * Returns the match as {start, end} with end exclusive, or null when there is none.
     */
    public int [] FindFirst(String text)
    {
        int pos = Find(text.toCharArray(), 0);
        if(pos == -1) return null;
        else return new int [] { pos, pos + pattern.length };
    }

    /**
     * A match counts only if the characters on both sides are not symbol characters; a match that
     * touches either end of the array is accepted at once through the index exception. Otherwise
     * the search resumes after the rejected match, and -1 is returned when no match qualifies.
     */
    public int FindWhole(char[] text, int offset)
    {
        int pos = -1;
        while( (pos = Find(text, offset)) != -1)
        {
            char c;
            char pc;

            try{
                c=text[pos+pattern.length];
                pc=text[pos-1];
            }catch(ArrayIndexOutOfBoundsException aex){
                return pos;
            }

            if(!isValidSymbolChar(c) && !isValidSymbolChar(pc)) return pos;

            offset = pos + pattern.length;
        }
        return pos;
    }

    /**
     * Letters, digits and the listed punctuation count as part of a word, so a neighbour of this
     * kind rejects a whole-word match.
     */
    private boolean isValidSymbolChar(char c)
    {
        return
                (c == '!') ||
                (c == '$') ||
                (c == '%') ||
                (c == '&') ||
                (c == '*') ||
                (c >= '0' && c <= '9') ||
                (c == '/') ||
                (c == ':') ||
                (c == '<') ||
                (c == '=') ||
                (c == '>') ||
                (c == '?') ||
                (c == '~') ||
                (c == '_') ||
                (c == '^') ||
                (c == '+') ||
                (c == '-') ||
                (c == '.') ||
                (c == '#') ||
                (Character.isLetter(c));
    }

    /**
     * Replaces each non-overlapping match from left to right and copies the text between matches;
     * returns null when the pattern never occurs.
     */
    public String Replace(String text)
    {
        int     pos;
        int     lastMatch = 0;
        StringBuffer    buf = null;

        char[] chars = text.toCharArray();
        while( (pos = Find(chars, lastMatch)) != -1)
        {
            if(buf == null)
                buf = new StringBuffer(chars.length);


            if(pos != lastMatch)
                buf.append(chars, lastMatch, pos-lastMatch);
            buf.append(replace);

            lastMatch = pos + pattern.length;
        }

        if(buf == null)
            return null;

        if(lastMatch < chars.length)
            buf.append(chars, lastMatch, chars.length - lastMatch);

        return buf.toString();
    }

    public static void main(String [] args)
    {
        BoyerMooreSearchMatcher bm = BoyerMooreSearchMatcher.createInstance();
        bm.SetPatternString("COCO", true);

        String source = "This is COCO Text\n And This is COCO2 text COCO";
        int [] arr = bm.FindFirst(source);
        System.out.println("COCO At=" + arr[0]);
    }

    /**
     * Boyer-Moore search method. Find the first occurrence of the pattern
     * within text, starting at offset.
     */
    public int Find (char[] text, int offset)
    {
        int lastByte = text.length - pattern.length;
        int pos = offset;
        int i;
        int j = pattern.length-1;

        char ch = 0;
        while (pos <= lastByte) {
            for (i = j; i >= 0 ; --i) {
                ch = ignoreCase ? Character.toUpperCase(text[pos+i]) : text [pos+i];
                if (ch != pattern[i]) {
                    // The shift is the larger of the bad-character and good-suffix distances. For
                    // pattern "COCO" in "XXXCOCO": at pos 0, 'C' fails at i=3 and both distances
                    // are 1; at pos 1, 'X' fails at i=1, the skip gives 1 but suffix[1] is 2, so
                    // pos becomes 3 and the match is found.
                    int skipAlign = i - skip [getSkipIndex (ch)];
                    int suffixAlign = suffix [i];

                    pos += (skipAlign > suffixAlign) ? skipAlign : suffixAlign;

                    break;
                }
            }
            if (i < 0) {
                return pos;
            }
        }
        return -1;
    }

    /**
     * Generate the table of skip distances
     */
    private void generateSkipArray() {
        // Holds the last position in the pattern of each character, indexed by its low eight bits,
        // so characters with the same low byte share a slot and absent ones keep 0. For "COCO"
        // this gives C=2 and O=3.
        skip = new int[256];
        if (pattern.length == 0)
            return;

        int pos = 0;
        do {
           skip[getSkipIndex(pattern[pos])] = pos;
           pos++;
        } while (pos < pattern.length);
    }

    /**
     * Character to skip table index
     */
    private static final int getSkipIndex(char ch) {
        return ch & 0xff;
    }

    /**
     * Generate the table of suffixes
     */
    private void generateSuffixArray() {
        // Builds the good-suffix shift for each mismatch position, using tmp as the border table
        // of the pattern's suffixes; for "COCO" the result is {2, 2, 4, 1, 0}.
        int m = pattern.length;
        int[] tmp = new int [m + 1];
        suffix = new int [m + 1];

        int i = m;
        int j = m + 1;
        tmp [i] = j;
        while (i > 0) {
            while (j <= m && pattern [i-1] != pattern [j-1]) {
                suffix [j] = suffix [j] == 0 ? j - i : suffix [j];
                j = tmp[j];
            }
            j--;
            i--;
            tmp [i] = j;
        }
        j = tmp [0];
        for (i = 0; i <= m; ++i) {
          if (i > 0)
              suffix [i - 1] = suffix [i] == 0 ? j : suffix [i];
          if (i == j)
              j = tmp [j];
        }
    }
}
