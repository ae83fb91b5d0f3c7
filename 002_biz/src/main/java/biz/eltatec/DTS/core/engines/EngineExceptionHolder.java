/*
 * Wraps an EngineException as a Streamable so it can be passed as an out or inout value. _read and
 * _write hand the marshalling to EngineExceptionHelper, and value stays null until it is set or
 * read.
 */
package biz.eltatec.DTS.core.engines;

public final class EngineExceptionHolder implements org.omg.CORBA.portable.Streamable
{
    public EngineException value;
    public EngineExceptionHolder()
    {
    }

    public EngineExceptionHolder(EngineException initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return biz.eltatec.DTS.core.engines.EngineExceptionHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        value = biz.eltatec.DTS.core.engines.EngineExceptionHelper.read(_in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        biz.eltatec.DTS.core.engines.EngineExceptionHelper.write(_out, value);
    }

}
