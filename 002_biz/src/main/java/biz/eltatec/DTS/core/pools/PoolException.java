/*
 * CORBA user exception raised by pool operations; it carries a free-text description, which
 * PoolExceptionHelper marshals after the repository id.
 */
package biz.eltatec.DTS.core.pools;

import org.omg.CORBA.UserException;

/**
 * DTS pool exception
 */
public final class PoolException extends UserException {
    public PoolException() {
        super(PoolExceptionHelper.id());
    }

    public java.lang.String description = "";

    /**
     * The message is the repository id followed directly by _reason. Only the description is sent
     * over the wire.
     */
    public PoolException(java.lang.String _reason, java.lang.String description) {
        super(PoolExceptionHelper.id() + "" + _reason);
        this.description = description;
    }

    public PoolException(java.lang.String description) {
        super(PoolExceptionHelper.id());
        this.description = description;
    }
}
