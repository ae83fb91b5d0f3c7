/*
 * Carries a TFO array for out parameters such as processDocument's output files. value starts as
 * null and must be set before _write, which passes it to FileListHelper.write.
 */
package biz.eltatec.DTS.core.MTO;

public final class FileListHolder implements org.omg.CORBA.portable.Streamable {
    public TFO[] value =  null;

    public FileListHolder() {

    }

    public FileListHolder(biz.eltatec.DTS.core.MTO.TFO[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return FileListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = FileListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        FileListHelper.write(out, value);
    }
}
