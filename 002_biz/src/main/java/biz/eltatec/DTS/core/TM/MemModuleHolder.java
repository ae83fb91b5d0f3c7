/*
 * Carries a MemModule as an out or inout parameter; its type code, reading and writing all go
 * through MemModuleHelper, and value stays null until set or read.
 */
package biz.eltatec.DTS.core.TM;

final public class MemModuleHolder implements org.omg.CORBA.portable.Streamable {
    public MemModule value;
    public MemModuleHolder() {
    }
    public MemModuleHolder(MemModule initial) {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
        return MemModuleHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = MemModuleHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        MemModuleHelper.write(out,value);
    }
}
