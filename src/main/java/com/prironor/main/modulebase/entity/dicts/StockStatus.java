package com.prironor.main.modulebase.entity.dicts;

/**
 * 盘点状态
 */
public enum StockStatus {
    PLAN("15501"), // 计划
    STOCKING("15502"); // 盘点中

    private String stockStatus;

    StockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * Returns the code, e.g. "15501" for PLAN.
     */
    @Override
    public String toString() {
        return stockStatus;
    }
}
