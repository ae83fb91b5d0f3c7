/*
 * Defines a single-valued parameter with the two possible values NIL and SG. The boolean arguments
 * choose the index, so bCurrent true stores index 1, which selects SG, and false selects NIL.
 * getSubType reports 5.
 */
package BO.ParamManager;

public class ParamEnumeration extends ParamImpl {
    public ParamEnumeration(
        boolean bEnabled, String internalName, String resourceId, boolean bDefault,
        boolean bCurrent, IParamEditor editor) {
        super(bEnabled, false, internalName, editor);
        m_readableNameResourceId = resourceId;
        m_possibleValues = new ParamValue[2];
        m_possibleValues[0] = new ParamValue("NIL", "IDS_NIL", null);
        m_possibleValues[1] = new ParamValue("SG", "IDS_SG", null);
        m_currentValues = new int[1];
        m_currentValues[0] = (bCurrent == true) ? 1 : 0;
        m_defaultValues = new int[1];
        m_defaultValues[0] = (bDefault == true) ? 1 : 0;
    }
    public int  getSubType() {
        return 5;
    }
}
