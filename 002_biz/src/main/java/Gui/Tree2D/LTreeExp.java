package Gui.Tree2D;

import java.util.ArrayList;

public class LTreeExp {
    /**
     * checks if the first and the last characters are a pair of brackets
     */
    static boolean isBracket(String exp) {
        exp = exp.trim();
        int len = exp.length();
        return (len >= 2 && exp.charAt(0) == '(' && exp.charAt(len - 1) == ')');
    }

    /**
     * removes the first and the last characters if they are a pair of brackets
     */
    static String unbracket(String exp) {
        String result = exp;
        exp = exp.trim();
        if (isBracket(exp)) {
            result = result.substring(1, exp.length() - 1);
        }
        return result;
    }

    /**
     * returns the first element of the sequence
     */
    static String getFirst(String exp) {
        String result = exp;
        exp = exp.trim();
        int len = exp.length();
        int cut = 0;
        // A bracketed first element ends at the first space outside all brackets, so "(a b) c"
        // yields "(a b)".
        if (exp.charAt(0) == '(') {
            int b = 0;
            while (cut < len && (exp.charAt(cut) != ' ' || b > 0)) {
                if (exp.charAt(cut) == '(') {
                    b++;
                } else if (exp.charAt(cut) == ')') {
                    b--;
                }
                cut++;
            }
        } else {
            while (cut < len && (exp.charAt(cut) != ' ')) {
                cut++;
            }
        }
        // When no separating space is found, the whole input is the element and is returned
        // untrimmed.
        if (cut < len) {
            result = exp.substring(0, cut);
        }
        return result;
    }

    /**
     * returns all items in an expression
     */
    static ArrayList getElems(String exp) {
        ArrayList list = new ArrayList();
        // Only one outer bracket pair is stripped, so "(a (b c) d)" yields a, (b c) and d.
        exp = unbracket(exp.trim()).trim();
        while (exp.length() > 0) {
            String first = getFirst(exp);
            list.add(first);
            // exp stays trimmed, so the element's length equals the prefix consumed.
            exp = exp.substring(first.length()).trim();
        }
        return list;
    }
}
