/*
 * Converts between generic CORBA object references and the Repository interface. read and extract
 * both end in narrow. narrow returns the object itself when it already implements Repository;
 * otherwise, after a type check, it wraps the object's delegate in a _RepositoryStub.
 */
package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class RepositoryHelper {
    public static void insert(Any any, Repository value) {
        any.insert_Object(value);
    }
    public static Repository extract(Any any) {
        return RepositoryHelper.narrow(any.extract_Object());
    }
    public static TypeCode type() {
        // Unlike the other helpers, creates a new interface type code on every call instead of
        // caching one.
        return ORB.init().create_interface_tc(RepositoryHelper.id(), "Repository");
    }
    public static String id() {
        return "IDL:biz/eltatec/DTS/core/repositories/Repository:1.0";
    }
    public static Repository read(InputStream in) {
        return RepositoryHelper.narrow(in.read_Object());
    }
    public static void write(OutputStream out, Repository value) {
        out.write_Object(value);
    }
    public static Repository narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            return (Repository)obj;
        }
        catch (ClassCastException cce) {
            // _is_a asks the object, possibly over the network, whether it supports the Repository
            // id. Only then is a stub bound to the same delegate; otherwise BAD_PARAM is thrown.
            if (obj._is_a(RepositoryHelper.id())) {
                _RepositoryStub stub = new _RepositoryStub();
                stub._set_delegate(((ObjectImpl)obj)._get_delegate());
                return stub;
            }
            throw new BAD_PARAM("Narrow failed");
        }
    }
}
