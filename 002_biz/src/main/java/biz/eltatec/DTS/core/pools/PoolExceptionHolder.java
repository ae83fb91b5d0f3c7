/*
 * Streamable holder that lets a PoolException travel as an out or inout value. Reading, writing
 * and the TypeCode all go through PoolExceptionHelper.
 */
package biz.eltatec.DTS.core.pools;

/**
 * Holder class for : PoolException
 */
public final class PoolExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public biz.eltatec.DTS.core.pools.PoolException value;
    public PoolExceptionHolder() {}
    public PoolExceptionHolder(biz.eltatec.DTS.core.pools.PoolException initialValue) {
        value = initialValue;
    }
    public org.omg.CORBA.TypeCode _type() {
        return PoolExceptionHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Replaces value with a freshly built instance rather than filling the old one.
        value = PoolExceptionHelper.read(i);
    }
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        PoolExceptionHelper.write(o, value);
    }
}
