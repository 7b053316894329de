package com.prironor.main.modulebase.entity.dicts;

/**
 * 预约单状态
 */
public enum PreOrderStatus {
    TO_ACCEPT("12601"); // 待受理

    private String preOrderStatus;

    PreOrderStatus(String preOrderStatus) {
        this.preOrderStatus = preOrderStatus;
    }

    /**
     * Returns the code, e.g. "12601" for TO_ACCEPT.
     */
    @Override
    public String toString() {
        return preOrderStatus;
    }
}
