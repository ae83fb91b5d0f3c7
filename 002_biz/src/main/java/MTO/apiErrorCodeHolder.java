/*
 * Carries an apiErrorCode for CORBA out and inout parameters; _read and _write pass value through
 * apiErrorCodeHelper.
 */
package MTO;

public final class apiErrorCodeHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until the constructor or _read sets it.
     */
    public MTO.apiErrorCode value;
    public apiErrorCodeHolder() { }
    public apiErrorCodeHolder(apiErrorCode initial) {
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
        return MTO.apiErrorCodeHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream s)
    {
        value = MTO.apiErrorCodeHelper.read(s);
    }
    public void _write(org.omg.CORBA.portable.OutputStream s)
    {
        MTO.apiErrorCodeHelper.write(s,value);
    }
}
