/*
 * Marshals PoolException to and from CORBA streams and Any values as two strings: the repository
 * id, then the description. read rejects a stream whose first string is not this id. insert
 * encodes through a temporary output stream and loads the bytes back into the Any.
 */
package biz.eltatec.DTS.core.pools;

/**
 *	Generated from IDL definition of exception "PoolException"
 */
public class PoolExceptionHelper {
    /**
     * Built once at class load from the singleton ORB: an exception named by id() with one unbounded
     * string field, description.
     */
    private static org.omg.CORBA.TypeCode _type =
        org.omg.CORBA.ORB.init()
            .create_exception_tc(
                biz.eltatec.DTS.core.pools.PoolExceptionHelper.id(),
                "PoolException",
                new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember(
                        "description",
                        org.omg.CORBA.ORB.init().create_string_tc(0),
                        null)
                });

    public static void insert(
        org.omg.CORBA.Any a,
        biz.eltatec.DTS.core.pools.PoolException that) {
        // Setting the TypeCode first tags the Any as a PoolException before its value is filled
        // in.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // read_value copies the encoded id and description back into the Any under the exception
        // TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static biz.eltatec.DTS.core.pools.PoolException extract(
        org.omg.CORBA.Any a) {
        // Reads through the same path as read, so an Any whose stream does not start with this id
        // raises MARSHAL.
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        return _type;
    }

    public static java.lang.String id() {
        return "IDL:biz/eltatec/DTS/core/pools/PoolException:1.0";
    }

    public static biz.eltatec.DTS.core.pools.PoolException read(
        org.omg.CORBA.portable.InputStream istream) {
        // Built with the no-arg constructor, so the message holds only the id; a reason given on
        // the sending side is not restored here.
        biz.eltatec.DTS.core.pools.PoolException value =
            new biz.eltatec.DTS.core.pools.PoolException();
        // read and check the repository ID
        if (!istream.read_string().equals(id())) {
            // The id check guards the field layout: a different exception's bytes would otherwise
            // be read as a description.
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }

        // The description is the only field after the id; it arrives as an empty string if the
        // sender left the default.
        value.description = istream.read_string();
        return value;
    }

    public static void write(
        org.omg.CORBA.portable.OutputStream ostream,
        biz.eltatec.DTS.core.pools.PoolException value) {
        // write the repository ID
        ostream.write_string(id());

        // Order must match read: id first, then description.
        ostream.write_string(value.description);
    }
}
