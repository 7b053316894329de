package com.prironor.main.modulestock.entity;

import java.io.Serializable;

/**
 * 盘点条码明细：一个标签号及其是否已盘点
 */
public class StockOrderBarNoBean implements Serializable {

	private String orderBarNo;
	/**
	 * "1" once the label was counted in this check, else "0".
	 */
	private String isStock;

	public String getOrderBarNo() {
		return orderBarNo;
	}

	public String getIsStock() {
		return isStock;
	}
}
