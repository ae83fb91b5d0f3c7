/*
 * Holds one parameter's name, type and description as public fields of a CORBA IDLEntity value.
 */
package biz.eltatec.DTS.core.repositories;

public final class ParameterDescriptor implements org.omg.CORBA.portable.IDLEntity {
    public String name = "";                                // ParameterName, an alias of string
    public biz.eltatec.DTS.core.ParameterType type = null;  // STRING_T, WSTRING_T, NUMBER_T, FILE_T
    public String description = "";
    /**
     * Leaves empty strings and a null type until the fields are set.
     */
    public ParameterDescriptor() {}
    public ParameterDescriptor(String _name, biz.eltatec.DTS.core.ParameterType _type, String _description) {
        name = _name; type = _type; description = _description;
    }
}
