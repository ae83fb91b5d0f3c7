/*
 * Holds a MemModule array for out parameters such as tmList's outmods; value must be non-null
 * before _write, because MemModuleListHelper.write reads its length.
 */
package biz.eltatec.DTS.core.TM;

final public class MemModuleListHolder implements org.omg.CORBA.portable.Streamable {
    public MemModule[] value;
    public MemModuleListHolder() {
    }
    public MemModuleListHolder(MemModule[] initial) {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
        return MemModuleListHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = MemModuleListHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        MemModuleListHelper.write(out,value);
    }
}
