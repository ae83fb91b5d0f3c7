package biz.eltatec.DTS.core.repositories;

import org.omg.CORBA.portable.IDLEntity;

/** This defines the structure for a link target within the DTSRepository:
 * the link label and the id.
 */
public final class LinkTarget implements IDLEntity {
	public String lbl;
	public int id;

	/**
	 * Leaves lbl null and id zero until both are assigned.
	 */
	public LinkTarget() {
	} // ctor

	public LinkTarget(String lbl, int id) {
		this.lbl = lbl;
		this.id = id;
	} // ctor

}
