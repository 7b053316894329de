package com.prironor.main.modulebase.entity.dicts;

/**
 * 盘点类型
 */
public enum StockType {
    SEND("15401"), // 发货盘点
    ARRIVE("15402"), // 到货盘点
    SCAN("15403"); // 库存盘点

    private String stockType;

    StockType(String stockType) {
        this.stockType = stockType;
    }

    /**
     * Returns the code, e.g. "15401" for SEND.
     */
    @Override
    public String toString() {
        return stockType;
    }
}
