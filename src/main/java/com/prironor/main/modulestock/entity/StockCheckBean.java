/*
 * Header of one stock check as read from server replies; the fields are exposed through getters
 * only. Being Serializable lets it travel as an Intent extra.
 */
package com.prironor.main.modulestock.entity;

import java.io.Serializable;

/**
 * 盘点表头：盘点单号、类型、状态、盘点日期、盘点部门与盘点人
 */
public class StockCheckBean implements Serializable {

	private String stockId;
	private String stockNo;
	private String stockStatus;
	/**
	 * Milliseconds; 0 when the key is missing.
	 */
	private long stockDate;
	private String stockDeptName;
	private String stockUserName;

	public String getStockId() {
		return stockId;
	}

	public String getStockNo() {
		return stockNo;
	}

	public String getStockStatus() {
		return stockStatus;
	}

	public long getStockDate() {
		return stockDate;
	}

	public String getStockDeptName() {
		return stockDeptName;
	}

	public String getStockUserName() {
		return stockUserName;
	}
}
