package com.prironor.main.modulebase.entity.dicts;

/**
 * 扫描明细类型：运单子单或货包
 */
public enum DetailType {
    ORDER_NO("11701"), // 子单号
    PACKAGE_NO("11702"); // 货包号

    private String detailType;

    DetailType(String detailType) {
        this.detailType = detailType;
    }

    /**
     * Returns the code, e.g. "11701" for ORDER_NO.
     */
    @Override
    public String toString() {
        return detailType;
    }
}
