/*
 * Query for one page of stock checks. The view sets the type, module name, page number and page
 * size before each request; only the type can be read back.
 */
package com.prironor.main.modulestock.entity.param;

/**
 * 盘点列表查询条件，按字段名作为表单字段发送
 */
public class StockCheckListParam {

	private String stockType;
	private String module;
	private int pageNum;
	private int pageSize;

	public String getStockType() {
		return stockType;
	}

	public void setStockType(String stockType) {
		this.stockType = stockType;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
