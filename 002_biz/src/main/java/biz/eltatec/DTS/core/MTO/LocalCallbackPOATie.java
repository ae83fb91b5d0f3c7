/*
 * Lets any LocalCallbackOperations object serve local callbacks without subclassing
 * LocalCallbackPOA. tick and startDocument forward to the delegate and return its answer
 * unchanged. The delegate can be replaced through _delegate, and a POA given to the constructor
 * overrides the default one in _default_POA.
 */
package biz.eltatec.DTS.core.MTO;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class LocalCallbackPOATie extends LocalCallbackPOA {
    private LocalCallbackOperations delegate;
    private POA poa;

    public LocalCallbackPOATie(LocalCallbackOperations delegate) {
        this.delegate = delegate;
    }

    public LocalCallbackPOATie(LocalCallbackOperations delegate, POA poa) {
        this.delegate = delegate;
        this.poa = poa;
    }

    /**
     * Falls back to the inherited default when no POA was given.
     */
    public POA _default_POA() {
        if (poa != null) {
            return poa;
        }
        return super._default_POA();
    }

    public LocalCallback _this() {
        return LocalCallbackHelper.narrow(_this_object());
    }

    public LocalCallback _this(ORB orb) {
        return LocalCallbackHelper.narrow(_this_object(orb));
    }

    public LocalCallbackOperations _delegate() {
        return delegate;
    }

    public void _delegate(LocalCallbackOperations delegate) {
        this.delegate = delegate;
    }

    public boolean tick(String src, String tgt)
    {
        return delegate.tick(src, tgt);
    }

    public boolean startDocument(int size)
    {
        return delegate.startDocument(size);
    }

}
