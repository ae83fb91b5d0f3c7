/*
 * Same role as MemModuleHolder but reports the MemModuleType alias type code; since
 * MemModuleTypeHelper reads and writes through MemModuleHelper, the bytes on the wire are the
 * same.
 */
package biz.eltatec.DTS.core.TM;

final public class MemModuleTypeHolder implements org.omg.CORBA.portable.Streamable {
    public MemModule value;
    public MemModuleTypeHolder() {
    }
    public MemModuleTypeHolder(MemModule initial) {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
        return MemModuleTypeHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = MemModuleTypeHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        MemModuleTypeHelper.write(out,value);
    }
}
