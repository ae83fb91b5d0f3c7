/*
 * Two callback operations, each of which answers its caller with a boolean.
 */
package biz.eltatec.DTS.core.MTO;

public interface LocalCallbackOperations {
    boolean tick(String src, String tgt);
    boolean startDocument(int size);
}
