/*
 * Carries a remote callback reference through CORBA out and inout parameters. _read narrows what
 * it reads through RemoteCallbackHelper, and _write sends value, which starts as null, unchanged.
 */
package biz.eltatec.DTS.core.MTO;

public class RemoteCallbackHolder implements org.omg.CORBA.portable.Streamable {
    public RemoteCallback value = null;

    public RemoteCallbackHolder() {

    }

    public RemoteCallbackHolder(RemoteCallback initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return RemoteCallbackHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = RemoteCallbackHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        RemoteCallbackHelper.write(out, value);
    }
}
