package BO.ParamManager;

/**
 * The IParamGuiCallback interface provides the necessary callback handling from
 * method calls which might display error messages in the ParamManagerDialog.
 */
public interface IParamGuiCallback
{
    /**
     * Shows message to the user.
     * @param msg the message text to display
     */
    public void showMessage(String msg);

    /**
     * Set the array of selected targets. The corresponding ui
     * components are updated with the given selection.
     * @param aTargetList
     */
    public void setSelectedTargets(String[] aTargetList);

    /**
     * Current editing action is stopped.
     */
    public void stopEditing();
}
