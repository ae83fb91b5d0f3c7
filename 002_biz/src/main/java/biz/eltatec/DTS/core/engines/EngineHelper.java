/*
 * Converts between generic CORBA object references and the Engine interface. insert, extract, read
 * and write move references through Any values and streams, and extract and read pass each
 * reference through narrow so callers get an Engine. type() builds a new interface TypeCode on
 * each call.
 */
package biz.eltatec.DTS.core.engines;

/**
 *Execution engine interface.
 */
public class EngineHelper
{

    public static void insert(org.omg.CORBA.Any a, Engine that)
    {
        a.insert_Object(that);
    }

    public static Engine extract(org.omg.CORBA.Any a)
    {
        return narrow(a.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        return org.omg.CORBA.ORB.init().create_interface_tc("IDL:biz/eltatec/DTS/core/engines/Engine:1.0", "Engine");
    }

    public static String id()
    {
        return "IDL:biz/eltatec/DTS/core/engines/Engine:1.0";
    }

    public static Engine read(org.omg.CORBA.portable.InputStream istream)
    {
        return narrow(istream.read_Object());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, Engine value)
    {
        ostream.write_Object(value);
    }

    /**
     * Null stays null and a local Engine is returned as is. Otherwise the object is asked through
     * _is_a whether it supports the Engine id, and a new _EngineStub then shares its delegate, so
     * calls reach the same target.
     */
    public static Engine narrow(org.omg.CORBA.Object obj)
    {
        if(obj == null)
            return null;
        else if(obj instanceof Engine)
            return(Engine)obj;
        else if(!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        else
        {
            biz.eltatec.DTS.core.engines._EngineStub stub = new biz.eltatec.DTS.core.engines._EngineStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
    }

}
