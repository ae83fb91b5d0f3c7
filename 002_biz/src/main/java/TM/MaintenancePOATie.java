/*
 * Lets any MaintenanceOperations object serve requests without extending MaintenancePOA. The
 * skeleton's _invoke calls the abstract methods, which this class forwards one for one to the
 * current _delegate, returning its result unchanged. A POA given at construction replaces the
 * default one.
 */
package TM;

public class MaintenancePOATie
    extends MaintenancePOA
{

    /**
     * Target of every forwarded call; if it is null, any operation throws NullPointerException.
     */
    private MaintenanceOperations _delegate;

    /**
     * Set only by the two-argument constructor; null means the inherited default POA is used.
     */
    private org.omg.PortableServer.POA _poa;
    public MaintenancePOATie(MaintenanceOperations delegate)
    {
	_delegate = delegate;
    }

    public MaintenancePOATie(MaintenanceOperations delegate, org.omg.PortableServer.POA poa)
    {
	_delegate = delegate;
	_poa = poa;
    }

    public org.omg.PortableServer.POA _default_POA()
    {
	if (_poa != null)
	{
	    return _poa;
	}
	return super._default_POA();
    }

    public Maintenance _this()
    {
	return MaintenanceHelper.narrow(_this_object());
    }

    public Maintenance _this(org.omg.CORBA.ORB orb)
    {
	return MaintenanceHelper.narrow(_this_object(orb));
    }

    public MaintenanceOperations _delegate()
    {
	return _delegate;
    }

    /**
     * Replaces the target, so calls made after this go to the new delegate.
     */
    public void _delegate(MaintenanceOperations delegate)
    {
	_delegate = delegate;
    }

    /**
     * Each operation below passes its arguments straight through, holders included, so holder
     * values set by the delegate reach the reply.
     */
    public apiErrorCode tmTime(String mod, String xfr, org.omg.CORBA.IntHolder t)
    {
	return _delegate.tmTime(mod,xfr,t);
    } // tmTime


    public apiErrorCode tmMerge(String outmod, String xfr, String[] inmods)
    {
	return _delegate.tmMerge(outmod,xfr,inmods);
    } // tmMerge


    public void Shutdown()
    {
	_delegate.Shutdown();
    } // Shutdown


    public apiErrorCode tmGet(String mod, String xfr, SentenceListHolder src, SentenceListHolder dest)
    {
	return _delegate.tmGet(mod,xfr,src,dest);
    } // tmGet


    public apiErrorCode tmDelete(String mod, String xfr)
    {
	return _delegate.tmDelete(mod,xfr);
    } // tmDelete


    public apiErrorCode tmSort(String mod, String xfr, boolean sort, boolean unique)
    {
	return _delegate.tmSort(mod,xfr,sort,unique);
    } // tmSort


    public apiErrorCode tmList(String xfr, String root, MemModuleListHolder outmods)
    {
	return _delegate.tmList(xfr,root,outmods);
    } // tmList


    public apiErrorCode tmPut(String mod, String xfr, String[] src, String[] dest)
    {
	return _delegate.tmPut(mod,xfr,src,dest);
    } // tmPut


    public apiErrorCode tmStats(String mod, String xfr, StatisticsListHolder stats)
    {
	return _delegate.tmStats(mod,xfr,stats);
    } // tmStats


    public apiErrorCode tmFreq(String mod, String xfr)
    {
	return _delegate.tmFreq(mod, xfr);
    } // tmFreq


    public apiErrorCode tmExport(String mod, boolean tmx, String xfr, String path)
    {
	return _delegate.tmExport(mod,tmx,xfr,path);
    } // tmExport


    public apiErrorCode tmRename(String oldmod, String newmod, String xfr)
    {
	return _delegate.tmRename(oldmod,newmod,xfr);
    } // tmRename


    public apiErrorCode tmImport(String mod, String xfr, String path)
    {
	return _delegate.tmImport(mod,xfr,path);
    } // tmImport


} // MaintenancePOATie
