/*
 * Carries one scanned or typed label into a check: the stock header id, the label number, the
 * photo address and the input mode. isScan can only be written, while the id, label and photo
 * address also have getters.
 */
package com.prironor.main.modulestock.entity.param;

/**
 * 盘点扫描参数：盘点表头、标签号、照片地址、是否扫描录入（1 扫描，0 手输）
 */
public class StockCheckScanParam {

	private int isScan;
	private String stockId;
	private String orderBarNo;
	private String stockUrl;

	public void setIsScan(int isScan) {
		this.isScan = isScan;
	}

	public String getStockId() {
		return stockId;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public String getOrderBarNo() {
		return orderBarNo;
	}

	public void setOrderBarNo(String orderBarNo) {
		this.orderBarNo = orderBarNo;
	}

	public String getStockUrl() {
		return stockUrl;
	}

	public void setStockUrl(String stockUrl) {
		this.stockUrl = stockUrl;
	}
}
