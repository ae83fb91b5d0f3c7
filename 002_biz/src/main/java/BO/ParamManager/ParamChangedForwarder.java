/*
 * Relays each internal parameter-change notification from the owning ParamManager to every
 * listener in its m_paramChangedListeners set, in the set's iteration order, passing the same
 * Param to each.
 */
package BO.ParamManager;

import java.util.Iterator;

class ParamChangedForwarder implements ParamManager._IParamChangedListener
{
    private final ParamManager owner;

    ParamChangedForwarder(ParamManager owner)
    {
        this.owner = owner;
    }

    public void _parameterChanged(Param param)
    {
        if (owner.m_paramChangedListeners != null)
        {
            Iterator iter = owner.m_paramChangedListeners.iterator();
            while (iter.hasNext())
             ((IParamChangedListener) iter.next()).parameterChanged(param);
        }
    }
}
