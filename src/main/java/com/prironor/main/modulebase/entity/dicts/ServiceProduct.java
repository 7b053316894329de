/*
 * Maps the display name of a service product to its five-digit code. Each code is public and each
 * display name is private, so outside code can compare codes but can reach the names only through
 * getCode.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ServiceProduct {

    /**
     * 普通
     */
    public static final String STATUS_00051 = "00051";
    private static final String STATUS_00051_VALUE = "普通";

    /**
     * 次晨达
     */
    public static final String STATUS_00052 = "00052";
    private static final String STATUS_00052_VALUE = "次晨达";

    /**
     * 限时到
     */
    public static final String STATUS_00056 = "00056";
    private static final String STATUS_00056_VALUE = "限时到";

    /**
     * 定日达
     */
    public static final String STATUS_00063 = "00063";
    private static final String STATUS_00063_VALUE = "定日达";

    /**
     * 同城达
     */
    public static final String STATUS_00064 = "00064";
    private static final String STATUS_00064_VALUE = "同城达";

    /**
     * Matches by exact string equality in a switch on the private names. For example, "次晨达" yields
     * "00052". Any other text yields an empty string rather than null. A null argument throws
     * NullPointerException, because a String switch calls hashCode on it.
     */
    public static String getCode(String value){
        String code = "";
        switch (value){
            case STATUS_00051_VALUE:
                code = STATUS_00051;
                break;
            case STATUS_00052_VALUE:
                code = STATUS_00052;
                break;
            case STATUS_00056_VALUE:
                code = STATUS_00056;
                break;
            case STATUS_00063_VALUE:
                code = STATUS_00063;
                break;
            case STATUS_00064_VALUE:
                code = STATUS_00064;
                break;
            default:
                break;
        }
        return code;
    }
}
