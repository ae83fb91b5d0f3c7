/*
 * Carries the four int counters of a Statistics struct as public fields; the no-argument
 * constructor leaves all of them at zero, and StatisticsHelper reads and writes them in
 * declaration order.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.portable.IDLEntity;

public final class Statistics implements IDLEntity {
    public int NumSentences;
    public int NumUniqueWords;
    public int NumWords;
    public int SizeOnDisk;

    public Statistics() {
    } // ctor

    public Statistics(int _NumSentences, int _NumUniqueWords, int _NumWords,
            int _SizeOnDisk) {
        NumSentences = _NumSentences;
        NumUniqueWords = _NumUniqueWords;
        NumWords = _NumWords;
        SizeOnDisk = _SizeOnDisk;
    } // ctor
}
