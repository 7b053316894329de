package com.prironor.main.modulebase.entity.dicts;

/**
 * 盘点运单类型
 */
public enum StockOrderType {
    EXCESS("15603"); // 多货

    private String stockOrderType;

    StockOrderType(String stockOrderType) {
        this.stockOrderType = stockOrderType;
    }

    /**
     * Returns the code, e.g. "15603" for EXCESS.
     */
    @Override
    public String toString() {
        return stockOrderType;
    }
}
