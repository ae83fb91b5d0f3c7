/*
 * Carries an engine reference through CORBA out and inout parameters. _read narrows what it reads
 * through EngineHelper, and _write sends value, which starts as null, unchanged.
 */
package biz.eltatec.DTS.core.MTO;

public class EngineHolder implements org.omg.CORBA.portable.Streamable {
    public Engine value = null;

    public EngineHolder() {

    }

    public EngineHolder(Engine initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return EngineHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = EngineHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        EngineHelper.write(out, value);
    }
}
