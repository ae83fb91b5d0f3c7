/*
 * Dispatches maintenance requests on the server side: a concrete subclass implements the
 * operations, and the ORB calls _invoke with an operation name and the request stream. _invoke
 * looks the name up in opsHash and reads the arguments in wire order with the type helpers. It
 * then creates the reply, calls the abstract method, and writes its apiErrorCode followed by any
 * holder results. _this returns this servant's reference narrowed through MaintenanceHelper, and
 * _all_interfaces reports the repository IDs it supports.
 */
package biz.eltatec.DTS.core.TM;

import biz.eltatec.DTS.core.TM.MaintenancePackage.QueryHelper;

public abstract class MaintenancePOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, MaintenanceOperations {
    public Maintenance _this() {
        return MaintenanceHelper.narrow(_this_object());
    }
    public Maintenance _this(org.omg.CORBA.ORB orb) {
        return MaintenanceHelper.narrow(_this_object(orb));
    }
    /**
     * Maps each operation name to the case label that handles it in _invoke. The numbers mean
     * nothing beyond that, so adding an operation needs both an entry here and a matching case.
     */
    private static final java.util.Hashtable opsHash = new java.util.Hashtable();
    static {
        opsHash.put("tmList", new Integer(0));
        opsHash.put("tmTime", new Integer(1));
        opsHash.put("tmMerge", new Integer(2));
        opsHash.put("Shutdown", new Integer(3));
        opsHash.put("tmGet", new Integer(4));
        opsHash.put("tmDelete", new Integer(5));
        opsHash.put("tmStats", new Integer(6));
        opsHash.put("tmSort", new Integer(7));
        opsHash.put("tmConc", new Integer(8));
        opsHash.put("tmPut", new Integer(9));
        opsHash.put("tmFreq", new Integer(10));
        opsHash.put("tmExport", new Integer(11));
        opsHash.put("tmRename", new Integer(12));
        opsHash.put("tmImport", new Integer(13));
    }
    /**
     * Returned by _all_interfaces, most specific ID first and the base CORBA Object ID last.
     */
    private String[] ids = {
        "IDL:biz/eltatec/DTS/core/TM/Maintenance:1.0",
         "IDL:omg.org/CORBA/Object:1.0"
    };
    public org.omg.CORBA.portable.OutputStream _invoke(String method,
        org.omg.CORBA.portable.InputStream input,
            org.omg.CORBA.portable.ResponseHandler handler)
        throws org.omg.CORBA.SystemException {
        org.omg.CORBA.portable.OutputStream out = null;
        Integer opsIndex = (Integer) opsHash.get(method);
        // A null lookup means the client asked for an operation this servant lacks, and
        // BAD_OPERATION is thrown before any argument is read.
        if (null == opsIndex) {
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
        }
        switch (opsIndex.intValue()) {
            case 0: {  // tmList
                // Arguments must be read in the order the caller wrote them, here the transfer
                // name before root; swapping two reads of the same type would silently mix up the
                // values.
                String xfr = TransferHelper.read(input);
                String root = input.read_string();
                // outmods is output only: it starts empty, and the servant must set outmods.value,
                // because writing it after the error code reads value.length.
                MemModuleListHolder outmods = new MemModuleListHolder();
                // The reply stream is created before the operation runs, and every case follows
                // this order.
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmList(xfr, root, outmods));
                outmods._write(out);
                break;
            }
            case 1: {  // tmTime
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                // Output only; the servant's t.value is sent after the error code.
                org.omg.CORBA.IntHolder t = new org.omg.CORBA.IntHolder();
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmTime(mod, xfr, t));
                t._write(out);
                break;
            }
            case 2: {  // tmMerge
                String outmod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                String[] inmods = ModNameListHelper.read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmMerge(outmod, xfr, inmods));
                break;
            }
            // Shutdown has no result, so the reply carries no data but is still created before the
            // call.
            case 3: {  // Shutdown
                out = handler.createReply();
                Shutdown();
                break;
            }
            case 4: {  // tmGet
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                // Both lists are output only and are written after the error code, src first and
                // then dest.
                SentenceListHolder src = new SentenceListHolder();
                SentenceListHolder dest = new SentenceListHolder();
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmGet(mod, xfr, src, dest));
                src._write(out);
                dest._write(out);
                break;
            }
            case 5: {  // tmDelete
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmDelete(mod, xfr));
                break;
            }
            case 6: {  // tmStats
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                // Unlike the other holders, stats is first filled from the request, which makes it
                // an in-and-out argument: the servant sees the client's list in stats.value, and
                // whatever it leaves there is sent back.
                StatisticsListHolder stats = new StatisticsListHolder();
                stats._read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmStats(mod, xfr, stats));
                stats._write(out);
                break;
            }
            case 7: {  // tmSort
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                boolean sort = input.read_boolean();
                boolean unique = input.read_boolean();
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmSort(mod, xfr, sort, unique));
                break;
            }
            case 8: {  // tmConc
                // tmConc starts with the query rather than a module name, and its module names
                // arrive last as a list.
                String q = QueryHelper.read(input);
                String xfr = TransferHelper.read(input);
                boolean lemmatize = input.read_boolean();
                boolean all = input.read_boolean();
                // An IDL long is 32 bits, so it maps directly onto a Java int.
                int maxnum = input.read_long();
                String[] mods = ModNameListHelper.read(input);
                org.omg.CORBA.StringHolder res = new org.omg.CORBA.StringHolder();
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmConc(q, xfr, lemmatize, all, maxnum, mods, res));
                res._write(out);
                break;
            }
            case 9: {  // tmPut
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                // Source and destination sentences arrive as two separate lists, source first;
                // pairing them up is left to tmPut.
                String[] src = SentenceListHelper.read(input);
                String[] dest = SentenceListHelper.read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmPut(mod, xfr, src, dest));
                break;
            }
            case 10: {  // tmFreq
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmFreq(mod, xfr));
                break;
            }
            case 11: {  // tmExport
                String mod = ModNameHelper.read(input);
                // For tmExport the tmx flag sits between the module name and the transfer name, an
                // order no other operation uses.
                boolean tmx = input.read_boolean();
                String xfr = TransferHelper.read(input);
                String path = PathnameHelper.read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmExport(mod, tmx, xfr, path));
                break;
            }
            case 12: {  // tmRename
                // The old name comes before the new name on the wire.
                String oldmod = ModNameHelper.read(input);
                String newmod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmRename(oldmod, newmod, xfr));
                break;
            }
            case 13: {  // tmImport
                String mod = ModNameHelper.read(input);
                String xfr = TransferHelper.read(input);
                String path = PathnameHelper.read(input);
                out = handler.createReply();
                apiErrorCodeHelper.write(out, tmImport(mod, xfr, path));
                break;
            }
        }
        // Every case assigns out, so each known operation returns a reply stream.
        return out;
    }
    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
        byte[] obj_id) {
        // Ignores poa and obj_id and returns the field itself, so every caller shares the same
        // array.
        return ids;
    }
    /**
     * Concrete servants implement these, and _invoke calls them only after all arguments are
     * unmarshalled.
     */
    public abstract apiErrorCode tmConc(String q, String xfr, boolean lemmatize, boolean all, int maxnum, String[] mods, org.omg.CORBA.StringHolder res);
    public abstract void Shutdown();
    public abstract apiErrorCode tmPut(String mod, String xfr, String[] src, String[] dest);
    public abstract apiErrorCode tmGet(String mod, String xfr, SentenceListHolder src, SentenceListHolder dest);
    public abstract apiErrorCode tmStats(String mod, String xfr, StatisticsListHolder stats);
    public abstract apiErrorCode tmFreq(String mod, String xfr);
    public abstract apiErrorCode tmTime(String mod, String xfr, org.omg.CORBA.IntHolder t);
    public abstract apiErrorCode tmSort(String mod, String xfr, boolean sort, boolean unique);
    public abstract apiErrorCode tmMerge(String outmod, String xfr, String[] inmods);
    public abstract apiErrorCode tmDelete(String mod, String xfr);
    public abstract apiErrorCode tmList(String xfr, String root, MemModuleListHolder outmods);
    public abstract apiErrorCode tmExport(String mod, boolean tmx, String xfr, String path);
    public abstract apiErrorCode tmImport(String mod, String xfr, String path);
    public abstract apiErrorCode tmRename(String oldmod, String newmod, String xfr);
} // class MaintenancePOA
