package com.prironor.main.modulebase.entity.dicts;

/**
 * 弃货申请状态
 */
public class RenounceStatus {

    /**
     * Maps a status code to its label, e.g. "18701" to "已申请". An unknown code gives "".
     */
    public static String statusValue(String renounceStatus) {
        switch (renounceStatus) {
            case "18701":
                return "已申请";
            case "18702":
                return "已取消";
            case "18703":
                return "已驳回";
            case "18704":
                return "已审核";
            default:
                return "";
        }
    }
}
