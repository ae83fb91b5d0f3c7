/*
 * Routes every Maintenance operation to a separate MaintenanceOperations object, so the
 * implementation need not extend MaintenancePOA itself. MaintenancePOA._invoke unmarshals a
 * request and calls the method here. That method passes the same arguments, holders included, to
 * _delegate and returns its result unchanged. The delegate can be replaced through
 * _delegate(MaintenanceOperations), and a POA given at construction overrides the default one.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.PortableServer.POA;

public class MaintenancePOATie extends MaintenancePOA {
    /**
     * Receives every forwarded call; while it is null, each operation fails with a
     * NullPointerException.
     */
    private MaintenanceOperations _delegate;

    /**
     * Stays null with the one-argument constructor, and in that case _default_POA falls back to
     * the superclass.
     */
    private POA _poa;
    public MaintenancePOATie(MaintenanceOperations delegate) {
        _delegate = delegate;
    }
    public MaintenancePOATie(MaintenanceOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }
    public Maintenance _this() {
        return MaintenanceHelper.narrow(_this_object());
    }
    public Maintenance _this(org.omg.CORBA.ORB orb) {
        return MaintenanceHelper.narrow(_this_object(orb));
    }
    public MaintenanceOperations _delegate() {
        return _delegate;
    }
    public void _delegate(MaintenanceOperations delegate) {
        // Takes effect for the next forwarded call; the servant's activation is not touched.
        _delegate = delegate;
    }
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        }
        return super._default_POA();
    }
    /**
     * The holder objects themselves are passed on, so values the delegate puts into outmods end up
     * in the reply written by _invoke.
     */
    public apiErrorCode tmList(String xfr, String root, MemModuleListHolder outmods) {
        return _delegate.tmList(xfr,root,outmods);
    } // tmList
    public apiErrorCode tmTime(String mod, String xfr, org.omg.CORBA.IntHolder t) {
        return _delegate.tmTime(mod,xfr,t);
    } // tmTime
    public apiErrorCode tmMerge(String outmod, String xfr, String[] inmods) {
        return _delegate.tmMerge(outmod,xfr,inmods);
    } // tmMerge
    public void Shutdown() {
        _delegate.Shutdown();
    } // Shutdown
    public apiErrorCode tmGet(String mod, String xfr, SentenceListHolder src, SentenceListHolder dest) {
        return _delegate.tmGet(mod,xfr,src,dest);
    } // tmGet
    public apiErrorCode tmDelete(String mod, String xfr) {
        return _delegate.tmDelete(mod,xfr);
    } // tmDelete
    /**
     * By the time stats reaches the delegate, it already holds the client's list read by _invoke.
     */
    public apiErrorCode tmStats(String mod, String xfr, StatisticsListHolder stats) {
        return _delegate.tmStats(mod,xfr,stats);
    } // tmStats
    public apiErrorCode tmSort(String mod, String xfr, boolean sort, boolean unique) {
        return _delegate.tmSort(mod,xfr,sort,unique);
    } // tmSort
    public apiErrorCode tmConc(String q, String xfr, boolean lemmatize, boolean all, int maxnum, String[] mods, org.omg.CORBA.StringHolder res) {
        return _delegate.tmConc(q,xfr,lemmatize,all,maxnum,mods,res);
    } // tmConc
    public apiErrorCode tmPut(String mod, String xfr, String[] src, String[] dest) {
        return _delegate.tmPut(mod,xfr,src,dest);
    } // tmPut
    public apiErrorCode tmFreq(String mod, String xfr) {
        return _delegate.tmFreq(mod,xfr);
    } // tmFreq
    public apiErrorCode tmExport(String mod, boolean tmx, String xfr, String path) {
        return _delegate.tmExport(mod,tmx,xfr,path);
    } // tmExport
    public apiErrorCode tmRename(String oldmod, String newmod, String xfr) {
        return _delegate.tmRename(oldmod,newmod,xfr);
    } // tmRename
    public apiErrorCode tmImport(String mod, String xfr, String path) {
        return _delegate.tmImport(mod,xfr,path);
    } // tmImport
} // class MaintenancePOATie
