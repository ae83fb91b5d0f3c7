/*
 * Converts Pool object references to and from CORBA Any values and streams, and narrows generic
 * references to Pool. read and extract both narrow, so callers always get a Pool-typed reference
 * or an exception.
 */
package biz.eltatec.DTS.core.pools;

/**
* Helper class for : Pool
*/
public class PoolHelper {
    public static void insert(org.omg.CORBA.Any a, biz.eltatec.DTS.core.pools.Pool that) {
        a.insert_Object(that);
    }
    public static biz.eltatec.DTS.core.pools.Pool extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }
    public static org.omg.CORBA.TypeCode type() {
        // Builds the interface TypeCode from the singleton ORB on every call; PoolExceptionHelper,
        // by contrast, caches its TypeCode.
        return org.omg.CORBA.ORB.init().create_interface_tc(
                    id(),
                    "Pool");
    }
    public static java.lang.String id() {
        return "IDL:biz/eltatec/DTS/core/pools/Pool:1.0";
    }
    public static biz.eltatec.DTS.core.pools.Pool read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object());
    }
    public static void write(org.omg.CORBA.portable.OutputStream ostream, biz.eltatec.DTS.core.pools.Pool value) {
        ostream.write_Object(value);
    }
    /**
     * null maps to null, and a reference that already implements Pool is returned as-is. Otherwise
     * the remote object is asked whether it supports the Pool id; anything that does not raises
     * BAD_PARAM.
     */
    public static biz.eltatec.DTS.core.pools.Pool narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        try {
            return(biz.eltatec.DTS.core.pools.Pool)obj;
        } catch (ClassCastException c) {
            if (obj._is_a(id())) {
                _PoolStub stub;
                stub = new _PoolStub();
                // The new stub shares obj's delegate, so it reaches the same remote object without
                // a new lookup.
                stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
                return stub;
            }
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }
}
