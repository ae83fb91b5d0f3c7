/*
 * Carries a local callback reference through CORBA out and inout parameters. _read narrows what it
 * reads through LocalCallbackHelper, and _write sends value, which starts as null, unchanged.
 */
package biz.eltatec.DTS.core.MTO;

public class LocalCallbackHolder implements org.omg.CORBA.portable.Streamable {
    public LocalCallback value = null;

    public LocalCallbackHolder() {

    }

    public LocalCallbackHolder(LocalCallback initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return LocalCallbackHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = LocalCallbackHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        LocalCallbackHelper.write(out, value);
    }
}
