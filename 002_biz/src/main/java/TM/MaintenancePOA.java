/*
 * Server-side skeleton: the ORB calls _invoke with an operation name, and m_opsHash turns that
 * name into a switch index. Each case reads the arguments in the order the operation declares
 * them, calls the abstract method a subclass implements, then writes the apiErrorCode and any
 * holder results into the reply. The static table is filled once when the class loads and is only
 * read after that.
 */
package TM;

public abstract class MaintenancePOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, TM.MaintenanceOperations
{

    /**
     * Maps each operation name to its case label in _invoke; the numbers are arbitrary, but each
     * entry must match the case carrying the same comment, e.g. tmSort maps to 5.
     */
    static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();


    static {

	m_opsHash.put ( "tmTime", new java.lang.Integer(0));

	m_opsHash.put ( "tmMerge", new java.lang.Integer(1));

	m_opsHash.put ( "Shutdown", new java.lang.Integer(2));

	m_opsHash.put ( "tmGet", new java.lang.Integer(3));

	m_opsHash.put ( "tmDelete", new java.lang.Integer(4));

	m_opsHash.put ( "tmSort", new java.lang.Integer(5));

	m_opsHash.put ( "tmList", new java.lang.Integer(6));

	m_opsHash.put ( "tmPut", new java.lang.Integer(7));

	m_opsHash.put ( "tmStats", new java.lang.Integer(8));

	m_opsHash.put ( "tmFreq", new java.lang.Integer(9));

	m_opsHash.put ( "tmExport", new java.lang.Integer(10));

	m_opsHash.put ( "tmRename", new java.lang.Integer(11));

	m_opsHash.put ( "tmImport", new java.lang.Integer(12));

    }

    /**
     * Repository ids reported for this servant: the Maintenance id first, then the base CORBA
     * Object id.
     */
    private String[] ids = {"IDL:TM/Maintenance:1.0","IDL:omg.org/CORBA/Object:1.0"};

    /**
     * Narrows the reference that the Servant base gives for this servant, so callers get a typed
     * Maintenance.
     */
    public Maintenance _this()
    {
	return MaintenanceHelper.narrow(_this_object());
    }

    public Maintenance _this(org.omg.CORBA.ORB orb)
    {
	return MaintenanceHelper.narrow(_this_object(orb));
    }

    /**
     * Dispatches one request; a method name that is not in the table throws BAD_OPERATION, e.g.
     * "tmCopy" gives "tmCopy not found".
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, org.omg.CORBA.portable.ResponseHandler handler)
	throws org.omg.CORBA.SystemException
    {
	org.omg.CORBA.portable.OutputStream out = null;
	java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
	if ( null == opsIndex )
	    throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

	// Each case creates the reply only after reading all arguments from input. It then writes the
	// result code first and any holder values after it, and the client must read them in that
	// order.
	switch ( opsIndex.intValue() ) {

	case 0: // tmTime
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		// The IntHolder starts at 0 and carries whatever tmTime stores in t back to the caller,
		// after the code.
		org.omg.CORBA.IntHolder t = new org.omg.CORBA.IntHolder();
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmTime(mod,xfr,t));
		t._write(out);
		break;
	    }


	case 1: // tmMerge
	    {
		String outmod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		String inmods[] = ModNameListHelper.read(input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmMerge(outmod,xfr,inmods));
		break;
	    }


	// The reply stream is created before Shutdown runs, and nothing is written to it.
	case 2: // Shutdown
	    {
		out = handler.createReply();
		Shutdown();
		break;
	    }


	case 3: // tmGet
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		// Both holders start with no value; whatever tmGet stores is written after the code, src
		// before dest.
		SentenceListHolder src = new SentenceListHolder();
		SentenceListHolder dest = new SentenceListHolder();
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmGet(mod,xfr,src,dest));
		src._write(out);
		dest._write(out);
		break;
	    }


	case 4: // tmDelete
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmDelete(mod,xfr));
		break;
	    }


	case 5: // tmSort
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		// Two booleans follow mod and xfr on the wire, sort first and then unique.
		boolean sort = input.read_boolean();
		boolean unique = input.read_boolean();
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmSort(mod,xfr,sort,unique));
		break;
	    }


	case 6: // tmList
	    {
		String xfr = TransferHelper.read(input);
		// root is read as a plain string, without a helper.
		String root = input.read_string();
		// outmods is written after the code and holds whatever array tmList sets.
		MemModuleListHolder outmods = new MemModuleListHolder();
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmList(xfr,root,outmods));
		outmods._write(out);
		break;
	    }


	case 7: // tmPut
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		String src[] = SentenceListHelper.read(input);
		String dest[] = SentenceListHelper.read(input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmPut(mod,xfr,src,dest));
		break;
	    }


	case 8: // tmStats
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		StatisticsListHolder stats = new StatisticsListHolder();
		// Unlike the other holder cases, stats is read from the request before the call, so its
		// incoming value reaches tmStats and the value it ends with is written back.
		stats._read (input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out, tmStats(mod,xfr,stats));
		stats._write(out);
		break;
	    }


	case 9: // tmFreq
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmFreq(mod, xfr));
		break;
	    }


	case 10: // tmExport
	    {
		String mod = ModNameHelper.read(input);
		// tmx sits between mod and xfr on the wire, the same position it has in the signature.
		boolean tmx = input.read_boolean();
		String xfr = TransferHelper.read(input);
		String path = PathnameHelper.read(input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmExport(mod,tmx,xfr,path));
		break;
	    }


	case 11: // tmRename
	    {
		String oldmod = ModNameHelper.read(input);
		String newmod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmRename(oldmod,newmod,xfr));
		break;
	    }


	case 12: // tmImport
	    {
		String mod = ModNameHelper.read(input);
		String xfr = TransferHelper.read(input);
		String path = PathnameHelper.read(input);
		out = handler.createReply();
		apiErrorCodeHelper.write(out,tmImport(mod,xfr,path));
		break;
	    }


	// Not reached while every table index 0–12 has a case; an index without a case would leave out
	// null.
	default:
	    break;
	}

	return out;
    }


    /**
     * Ignores poa and objectId and returns the same ids array every time, so all callers share it.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
	return ids;
    }




// Methods
    public abstract void Shutdown();

    public abstract apiErrorCode tmPut(String mod, String xfr, String[] src, String[] dest);

    public abstract apiErrorCode tmGet(String mod, String xfr, SentenceListHolder src, SentenceListHolder dest);

    public abstract apiErrorCode tmStats(String mod, String xfr, StatisticsListHolder stats);

    public abstract apiErrorCode tmFreq(String mod, String xfr);

    public abstract apiErrorCode tmTime(String mod, String xfr, org.omg.CORBA.IntHolder t);

    public abstract apiErrorCode tmSort(String mod, String xfr, boolean sort, boolean unique);

    public abstract apiErrorCode tmMerge(String outmod, String xfr, String[] inmods);

    public abstract apiErrorCode tmDelete(String mod, String xfr);

    public abstract apiErrorCode tmRename(String oldmod, String newmod, String xfr);

    public abstract apiErrorCode tmImport(String mod, String xfr, String path);

    public abstract apiErrorCode tmExport(String mod, boolean tmx, String xfr, String path);

    public abstract apiErrorCode tmList(String xfr, String root, MemModuleListHolder outmods);

} // class MaintenancePOA
