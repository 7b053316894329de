package com.prironor.main.modulebase.entity.dicts;

/**
 * 机构类型
 */
public enum DeptType {
    FLC("10201"), // 物流中心
    FGS("10202"), // 分公司
    FBZX("10203"), // 分拨中心
    DHZX("10204"); // 到货中心

    private String deptType;

    DeptType(String deptType) {
        this.deptType = deptType;
    }

    /**
     * Returns the code, e.g. "10201" for FLC.
     */
    @Override
    public String toString() {
        return deptType;
    }

    /**
     * Maps a department type label to its code. Any other label, such as "全部", gives "".
     */
    public static String getDeptTypeCode(String deptTypeName) {
        switch (deptTypeName) {
            case "物流中心":
                return FLC.toString();
            case "分公司":
                return FGS.toString();
            case "分拨中心":
                return FBZX.toString();
            case "到货中心":
                return DHZX.toString();
            default:
                return "";
        }
    }
}
