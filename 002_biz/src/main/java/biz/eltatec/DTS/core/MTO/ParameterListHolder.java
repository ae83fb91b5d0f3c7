/*
 * Carries a string array for out parameters such as processDocument's output parameters. value
 * starts as null and must be filled before _write, which hands it to ParameterListHelper.write.
 */
package biz.eltatec.DTS.core.MTO;

public final class ParameterListHolder implements org.omg.CORBA.portable.Streamable {
    public String[] value =  null;

    public ParameterListHolder() {

    }

    public ParameterListHolder(String[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return ParameterListHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = ParameterListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ParameterListHelper.write(out, value);
    }
}
