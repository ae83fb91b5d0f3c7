/*
 * Streamable holder for a Pool reference used as an out or inout value. Marshalling and the
 * TypeCode come from PoolHelper.
 */
package biz.eltatec.DTS.core.pools;

/**
 * Holder class for : Pool
 */
public class PoolHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Pool instance
     */
    public biz.eltatec.DTS.core.pools.Pool value;

    public PoolHolder() {}

    public PoolHolder(biz.eltatec.DTS.core.pools.Pool value) {
        this.value = value;
    }

    public org.omg.CORBA.TypeCode _type() {
        return biz.eltatec.DTS.core.pools.PoolHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // Reading narrows the incoming reference, so one that does not claim the Pool id raises
        // BAD_PARAM.
        value = biz.eltatec.DTS.core.pools.PoolHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        biz.eltatec.DTS.core.pools.PoolHelper.write(o, value);
    }
}
