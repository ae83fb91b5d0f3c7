/*
 * Wraps one PropValuePair so it can be passed as a CORBA out or inout parameter, with each
 * Streamable method handing marshalling and the type code to PropValuePairHelper.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PropValuePairHolder
 implements Streamable {
    /**
     * Stays null after the no-argument constructor until a constructor argument or _read sets it.
     */
    public PropValuePair value;

    public PropValuePairHolder() {}

    public PropValuePairHolder(PropValuePair initial) {
        value = initial;
    }

    public void _read(InputStream in) {
        value = PropValuePairHelper.read(in);
    }

    public TypeCode _type() {
        return PropValuePairHelper.type();
    }

    public void _write(OutputStream out) {
        PropValuePairHelper.write(out,value);
    }
}
