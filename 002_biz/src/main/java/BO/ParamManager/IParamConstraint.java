package BO.ParamManager;

import java.io.FileWriter;
import java.io.IOException;

/**

 * IParamConstraint

 */

public interface IParamConstraint

{



	/**

	 * Creates a new IParamConstraint which is the complement of this one.

	 * @return IParamConstraint

	 */

	IParamConstraint createComplement() throws ParamException;



	/**

	 * Dumps the data to an XML file.

	 * @param writer The FileWriter to use.

	 * @param indent The indent the FileWriter has to use.

	 * @throws IOException is thrown in case if a writing error is detected.

	 */

	public void dump(FileWriter writer, String indent) throws IOException;

	/**
	 * Failure is reported only by throwing ParamException. msg comes from the caller, and nothing
	 * is returned.
	 */
	public void executeConstraint(String msg) throws ParamException;



}
