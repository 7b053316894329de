/*
 * Maps one of two work-type display names to its code through the private name constants.
 */
package com.prironor.main.modulebase.entity.dicts;

public class WorkType {

    public static final String STATUS_45701 = "45701";
    private static final String STATUS_45701_VALUE = "非转货货场";

    public static final String STATUS_45702 = "45702";
    private static final String STATUS_45702_VALUE = "转货货场";

    /**
     * Exact match only: "转货货场" gives "45702", any other text gives an empty string, and null
     * throws NullPointerException.
     */
    public static String getCode(String value){
        String code = "";
        switch (value){
            case STATUS_45701_VALUE:
                code = STATUS_45701;
                break;
            case STATUS_45702_VALUE:
                code = STATUS_45702;
                break;
            default:
                break;
        }
        return code;
    }
}
