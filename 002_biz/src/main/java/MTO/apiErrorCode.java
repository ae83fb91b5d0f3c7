/*
 * Defines a closed set of four result codes as shared instances, each wrapping an int from 0 to 3.
 * from_int maps a wire integer back to the matching instance, and readResolve sends
 * deserialization through it, so comparing codes with == keeps working.
 */
package MTO;

public final class apiErrorCode implements org.omg.CORBA.portable.IDLEntity
{
    private        int __value;
    public  int value () { return __value; }
    public static final int _ret_ok = 0;
    public static final apiErrorCode ret_ok = new apiErrorCode(_ret_ok);
    public static final int _ret_error = 1;
    public static final apiErrorCode ret_error = new apiErrorCode(_ret_error);
    public static final int _ret_parameter_error = 2;
    public static final apiErrorCode ret_parameter_error = new apiErrorCode(_ret_parameter_error);
    public static final int _ret_aborted = 3;
    public static final apiErrorCode ret_aborted = new apiErrorCode(_ret_aborted);
    /**
     * Returns the shared constant, so from_int(2) yields ret_parameter_error; any other int, such
     * as 4 or -1, throws BAD_PARAM.
     */
    public static apiErrorCode from_int (int value) {
        switch (value) {
            case _ret_ok: return ret_ok;
            case _ret_error: return ret_error;
            case _ret_parameter_error: return ret_parameter_error;
            case _ret_aborted: return ret_aborted;
            default: throw new org.omg.CORBA.BAD_PARAM ();
        }
    }
    protected apiErrorCode (int value) {
        __value = value;
    }

    // Keeps deserialized values identical to the shared constants
    Object readResolve()
        throws java.io.ObjectStreamException
    {
        // A serialized value outside 0–3 makes from_int throw BAD_PARAM here.
        return from_int(value());
    }
}
