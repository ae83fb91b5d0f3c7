/*
 * Wraps one Statistics in a public value for Streamable marshalling; _read replaces value with a
 * new instance from StatisticsHelper.read, and _write sends the current value's four fields.
 */
package biz.eltatec.DTS.core.TM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StatisticsHolder implements Streamable {
    public Statistics value;

    public StatisticsHolder() {
    } // ctor

    public StatisticsHolder(Statistics initial) {
        value = initial;
    } // ctor

    public TypeCode _type() {
        return StatisticsHelper.type();
    } //_type

    public void _read(InputStream in) {
        value = StatisticsHelper.read(in);
    } //_read

    public void _write(OutputStream out) {
        StatisticsHelper.write(out, value);
    } //_write
}
