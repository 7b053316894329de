/*
 * Conditions for creating a stock check. The object has setters only: the caller fills it, and its
 * fields go out by name as form fields when sent.
 */
package com.prironor.main.modulestock.entity.param;

/**
 * 新增盘点条件，按字段名作为表单字段发送：盘点类型、设备号、入库时间范围（毫秒）
 */
public class StockCheckCreateParam {

	private String stockType;
	private String stockMachine;
	private String arriveTimeBegin;
	private String arriveTimeEnd;

	public void setStockType(String stockType) {
		this.stockType = stockType;
	}

	public void setStockMachine(String stockMachine) {
		this.stockMachine = stockMachine;
	}

	public void setArriveTimeBegin(String arriveTimeBegin) {
		this.arriveTimeBegin = arriveTimeBegin;
	}

	public void setArriveTimeEnd(String arriveTimeEnd) {
		this.arriveTimeEnd = arriveTimeEnd;
	}
}
