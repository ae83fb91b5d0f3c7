/*
 * Holds an Engine reference for out or inout use. value starts null, and _read, _write and _type
 * all defer to EngineHelper, so _read gives a narrowed Engine or throws BAD_PARAM.
 */
package biz.eltatec.DTS.core.engines;

/**
 *Execution engine interface.
 */
public class EngineHolder implements org.omg.CORBA.portable.Streamable
{
    public Engine value = null;

    public EngineHolder()
    {
    }

    public EngineHolder(Engine initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i)
    {
        value = biz.eltatec.DTS.core.engines.EngineHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o)
    {
        biz.eltatec.DTS.core.engines.EngineHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return biz.eltatec.DTS.core.engines.EngineHelper.type();
    }
}
