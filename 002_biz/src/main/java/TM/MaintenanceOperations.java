/*
 * Lists the service's operations. Each one except Shutdown returns an apiErrorCode and hands back
 * extra results (module list, time, statistics, sentence lists) through holder arguments that the
 * callee sets.
 */
package TM;

public interface MaintenanceOperations
{

    apiErrorCode tmList (String xfr, String root, MemModuleListHolder outmods);

    apiErrorCode tmExport (String mod, boolean tmx, String xfr, String path);

    apiErrorCode tmImport (String mod, String xfr, String path);

    apiErrorCode tmRename (String oldmod, String newmod, String xfr);

    apiErrorCode tmDelete (String mod, String xfr);

    apiErrorCode tmMerge (String outmod, String xfr, String[] inmods);

    apiErrorCode tmSort (String mod, String xfr, boolean sort, boolean unique);

    apiErrorCode tmTime (String mod, String xfr, org.omg.CORBA.IntHolder t);

    apiErrorCode tmFreq (String mod, String xfr);

    apiErrorCode tmPut (String mod, String xfr, String[] src, String[] dest);

    apiErrorCode tmStats (String mod, String xfr, StatisticsListHolder stats);

    apiErrorCode tmGet (String mod, String xfr, SentenceListHolder src, SentenceListHolder dest);

    /**
     * Returns nothing, so callers get no status code for it.
     */
    void Shutdown ();

}
