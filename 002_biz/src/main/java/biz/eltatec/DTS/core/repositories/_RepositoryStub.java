package biz.eltatec.DTS.core.repositories;

/**
 * Client-side proxy for Repository, created by RepositoryHelper.narrow. DtsRepository extends
 * Repository, so the Repository operations are those of _DtsRepositoryStub, whose requests carry
 * only the operation names; this stub answers to Repository's ids instead. Its local branches
 * expect a colocated DtsRepositoryOperations servant; the program serves no repository itself.
 */
public class _RepositoryStub extends _DtsRepositoryStub {

	/**
	 * Repository ids of every interface this reference supports, most derived first, as in
	 * RepositoryPOA. The ORB matches these strings exactly, so each must equal the id in the IDL.
	 */
	private String[] ids = {

			"IDL:biz/eltatec/DTS/core/repositories/Repository:1.0",
			"IDL:biz/eltatec/DTS/core/DTSComponent:1.0",
			"IDL:omg.org/CORBA/Object:1.0"

	};

	/**
	 * Gives the ORB the supported ids for type checks such as _is_a.
	 */
	public String[] _ids() {
		return ids;
	}
} // class _RepositoryStub
