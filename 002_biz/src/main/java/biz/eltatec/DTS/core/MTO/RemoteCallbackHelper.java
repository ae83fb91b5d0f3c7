/*
 * Converts remote callback references to and from CORBA Any values and streams, and supplies the
 * interface repository id. Both read and extract pass through narrow, so what they return is
 * either null or typed as RemoteCallback.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class RemoteCallbackHelper {
    public static void insert(Any any, RemoteCallback value) {
        any.insert_Object(value);
    }

    public static RemoteCallback extract(Any any) {
        return narrow(any.extract_Object());
    }

    public static TypeCode type() {
        return ORB.init().create_interface_tc("IDL:biz/eltatec/DTS/core/MTO/RemoteCallback:1.0", "RemoteCallback");
    }

    public static String id() {
        return "IDL:biz/eltatec/DTS/core/MTO/RemoteCallback:1.0";
    }

    public static RemoteCallback read(InputStream _in) {
        return narrow(_in.read_Object());
    }

    public static void write(OutputStream _out, RemoteCallback value) {
        _out.write_Object(value);
    }

    public static RemoteCallback narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        try {
            return (RemoteCallback)obj;
        } catch (ClassCastException e) {
        // When the direct cast fails, _is_a asks the object whether it supports this repository
        // id. A yes wraps the object's delegate in a new _RemoteCallbackStub; a no raises
        // BAD_PARAM.
        if (obj._is_a("IDL:biz/eltatec/DTS/core/MTO/RemoteCallback:1.0")) {
            _RemoteCallbackStub stub = new _RemoteCallbackStub();
            stub._set_delegate(((ObjectImpl)obj)._get_delegate());
            return stub;
        }
        throw new BAD_PARAM("Narrow failed");
    
        }
    }
}
