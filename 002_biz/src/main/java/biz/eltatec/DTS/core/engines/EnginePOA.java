/*
 * Acts as the server-side skeleton for Engine. The POA passes each request to _invoke, which looks
 * up the operation name in a static table, reads the arguments, calls the matching abstract method
 * and writes either a normal reply or an exception reply. Subclasses supply the six operations.
 * _this narrows the servant's activated reference to an Engine, and _all_interfaces reports the
 * three repository ids it supports.
 */
package biz.eltatec.DTS.core.engines;

import biz.eltatec.DTS.core.DTSException;
import biz.eltatec.DTS.core.DTSExceptionHelper;
import biz.eltatec.DTS.core.Task;
import biz.eltatec.DTS.core.TaskHelper;
import biz.eltatec.DTS.core.TaskIdHelper;

import java.util.Hashtable;

/**
 *Execution engine interface.
 */
public abstract class EnginePOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, biz.eltatec.DTS.core.engines.EngineOperations
{

    //  Hashtable of operation names for this POA.
    private static final Hashtable m_opsHash = new Hashtable();

    /**
     * Each key must match the operation name exactly as it arrives, with the attribute reads
     * coming in as _get_name and _get_id. Its number must be the switch case in _invoke that
     * handles it.
     */
    static
    {
        m_opsHash.put("_get_name", new Integer(0));
        m_opsHash.put("abortExecution", new Integer(1));
        m_opsHash.put("ping", new Integer(2));
        m_opsHash.put("execute", new Integer(3));
        m_opsHash.put("_get_id", new Integer(4));
        m_opsHash.put("shutdown", new Integer(5));
    }

    //  Array of repository IDs for this POA.
    private String[] ids =
    {
        "IDL:biz/eltatec/DTS/core/engines/Engine:1.0",
        "IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
        "IDL:omg.org/CORBA/Object:1.0"
    };

    public Engine _this()
    {
        return EngineHelper.narrow(_this_object());
    }

    public Engine _this(org.omg.CORBA.ORB orb)
    {
        return EngineHelper.narrow(_this_object(orb));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
            throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // Check whether the method is part of this interface.
        Integer opsIndex = (Integer)m_opsHash.get(method);
        // An unknown name throws BAD_OPERATION before any argument is read or any reply is
        // created.
        if (null == opsIndex)
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

        switch (opsIndex.intValue())
        {
            case 0: // DTSComponent/_get_name
            {
                _out = handler.createReply();
                // The name is the only value in the reply.
                _out.write_string(name());
                break;
            }

            case 1: // Engine/abortExecution
            {
                String _arg0 = TaskIdHelper.read(_input);
                try
                {
                    // The reply is created before the call. If abortExecution throws
                    // EngineException, an exception reply replaces it, and the exception's id and
                    // description are written there.
                    _out = handler.createReply();
                    abortExecution(_arg0);
                }
                catch (EngineException _ex0)
                {
                    _out = handler.createExceptionReply();
                    EngineExceptionHelper.write(_out, _ex0);
                }
                break;
            }

            case 2: // DTSComponent/ping
            {
                _out = handler.createReply();
                // ping has no arguments and no result, so the reply stays empty.
                ping();
                break;
            }

            case 3: // Engine/execute
            {
                Task _arg0 = TaskHelper.read(_input);
                try
                {
                    // The result Task is written only after execute returns normally. A thrown
                    // EngineException drops this reply in favour of the exception reply.
                    _out = handler.createReply();
                    Task __result = null;
                    __result = execute(_arg0);
                    TaskHelper.write(_out, __result);
                }
                catch (EngineException _ex0)
                {
                    _out = handler.createExceptionReply();
                    EngineExceptionHelper.write(_out, _ex0);
                }
                break;
            }

            case 4: // DTSComponent/_get_id
            {
                _out = handler.createReply();
                _out.write_string(id());
                break;
            }

            case 5: // DTSComponent/shutdown
            {
                try
                {
                    // Reason, force and wait are read in that order and must follow the order in
                    // which the caller wrote them.
                    String _arg0 = _input.read_string();
                    boolean _arg1 = _input.read_boolean();
                    boolean _arg2 = _input.read_boolean();
                    _out = handler.createReply();
                    shutdown(_arg0, _arg1, _arg2);
                }
                catch (biz.eltatec.DTS.core.DTSException _ex0)
                {
                    _out = handler.createExceptionReply();
                    // Only DTSException is mapped to a reply; other exceptions from shutdown pass
                    // up to the ORB.
                    DTSExceptionHelper.write(_out, _ex0);
                }
                break;
            }

        }

        // Each case sets _out, so any recognised operation that completes returns a reply stream.
        return _out;
    }

    /**
     * Ignores the POA and object id and returns this servant's own ids array for every object.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return ids;
    }

    public abstract void abortExecution(String _task) throws EngineException;

    public abstract Task execute(Task _task) throws EngineException;

    public abstract void shutdown(String _reason, boolean _force, boolean _wait) throws DTSException;

    public abstract void ping();

    public abstract String name();

    public abstract String id();

}
