package BO.ParamManager;

/**

 * Interface for a changed listener. The listener can be registered at the param

 * description. If that one changes its values it informs this listener, so that

 * dependencies between parameters can be manually handled.

 *

 */

public interface IParamChangedListener

{

	/***

	 * Called when the one of the information in ParamDescription has

	 * changed.

	 * @param param The parameter that was changed.

	 */

	void parameterChanged(Param param);



	/**
	 * IParamDescription registers ParamManager._IParamChangedListener, a different type, not this
	 * interface.
	 */
	String getDisplayName();

}
