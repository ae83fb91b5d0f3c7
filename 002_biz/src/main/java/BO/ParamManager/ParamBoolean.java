/*
 * Defines a single-valued boolean parameter whose two possible values, false and true, carry
 * resource ids for their labels. Current and default values are stored as indices into that array,
 * so bCurrent true gives index 1, the value true. getSubType reports 1.
 */
package BO.ParamManager;

public class ParamBoolean extends ParamImpl {
    public ParamBoolean(
        boolean bEnabled, String internalName, String resourceId,
        boolean bDefault, boolean bCurrent, IParamEditor editor) {
        super(bEnabled, false, internalName, editor);
        m_readableNameResourceId = resourceId;
        m_possibleValues = new ParamValue[2];
        
        m_possibleValues[0] = new ParamValue("false", "IDS_FALSE", null);
        m_possibleValues[1] = new ParamValue("true", "IDS_TRUE", null);
        m_currentValues = new int[1];
        m_currentValues[0] = (bCurrent == true) ? 1 : 0;
        m_defaultValues = new int[1];
        m_defaultValues[0] = (bDefault == true) ? 1 : 0;
    }

    public int getSubType() {
        return 1;
    }
}
