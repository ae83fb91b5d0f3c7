/*
 * Lists the fourteen maintenance operations a servant implements. Every operation except Shutdown
 * returns an apiErrorCode. Results come back through holder arguments (outmods, t, stats, src and
 * dest, res), which the caller supplies and the implementation fills.
 */
package biz.eltatec.DTS.core.TM;

public interface MaintenanceOperations {
    apiErrorCode tmList(String xfr, String root, MemModuleListHolder outmods);
    apiErrorCode tmExport(String mod, boolean tmx, String xfr, String path);
    apiErrorCode tmImport(String mod, String xfr, String path);
    apiErrorCode tmRename(String oldmod, String newmod, String xfr);
    apiErrorCode tmDelete(String mod, String xfr);
    apiErrorCode tmMerge(String outmod, String xfr, String[] inmods);
    apiErrorCode tmSort(String mod, String xfr, boolean sort, boolean unique);
    apiErrorCode tmTime(String mod, String xfr, org.omg.CORBA.IntHolder t);
    apiErrorCode tmFreq(String mod, String xfr);
    apiErrorCode tmStats(String mod, String xfr, StatisticsListHolder stats);
    apiErrorCode tmGet(String mod, String xfr, SentenceListHolder src, SentenceListHolder dest);
    apiErrorCode tmPut(String mod, String xfr, String[] src, String[] dest);
    /**
     * Returns no error code, so a caller cannot tell from the result whether it succeeded.
     */
    void Shutdown();
    apiErrorCode tmConc(String q, String xfr, boolean lemmatize, boolean all, int maxnum, String[] mods, org.omg.CORBA.StringHolder res);
} // interface MaintenanceOperations
