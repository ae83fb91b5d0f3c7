package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.UserException;

public final class RepositoryFull
 extends UserException {
    public RepositoryFull() {
        super(RepositoryFullHelper.id());
    }

    public String description = "";

    /**
     * The message is the repository id immediately followed by $reason, because the empty append
     * adds nothing.
     */
    public RepositoryFull(String $reason, String description) {
        super(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(RepositoryFullHelper.id()))).append("").append($reason))));
        this.description = description;
    }

    /**
     * The message is the repository id, as in the no-argument constructor; description carries the text.
     */
    public RepositoryFull(String description) {
        super(RepositoryFullHelper.id());
        this.description = description;
    }
}
