/*
 * Holds one order line of a stock check as Gson-mapped fields with plain getters and setters and
 * no logic. The quantities itemQty, stockQty and realQty are ints, unlike the String quantities of
 * ReturnGoodsBean. Code fields such as stockDone and stockOrderType sit beside a ...Value text
 * field.
 */
package com.prironor.main.modulestock.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockOrderBean implements Serializable {

	private String lcId;
	/**
	 * The int quantities default to 0 when the JSON omits them, so a real 0 cannot be told apart
	 * from a missing value.
	 */
	private int itemQty;
	private String orderNo;
	private long insTime;
	private String orderId;
	private int stockQty;
	private String itemDesc;
	private String companyId;
	private String stockDoneValue;
	private String stockDone;
	private String brandId;
	private String stockOrderType;
	private String stockOrderTypeValue;
	private String stockId;
	private String tenantId;
	private String insUser;
	/**
	 * "class" is reserved in Java, so the JSON key is bound to classX through the annotation.
	 */
	@SerializedName("class")
	private String classX;
	private int realQty;
	private String stockRemark;
	private String stockUrl;

	public String getLcId() {
		return lcId;
	}

	public void setLcId(String lcId) {
		this.lcId = lcId;
	}

	public int getItemQty() {
		return itemQty;
	}

	public void setItemQty(int itemQty) {
		this.itemQty = itemQty;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public long getInsTime() {
		return insTime;
	}

	public void setInsTime(long insTime) {
		this.insTime = insTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getStockQty() {
		return stockQty;
	}

	public void setStockQty(int stockQty) {
		this.stockQty = stockQty;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getStockDoneValue() {
		return stockDoneValue;
	}

	public void setStockDoneValue(String stockDoneValue) {
		this.stockDoneValue = stockDoneValue;
	}

	public String getStockDone() {
		return stockDone;
	}

	public void setStockDone(String stockDone) {
		this.stockDone = stockDone;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getStockOrderType() {
		return stockOrderType;
	}

	public void setStockOrderType(String stockOrderType) {
		this.stockOrderType = stockOrderType;
	}

	public String getStockOrderTypeValue() {
		return stockOrderTypeValue;
	}

	public void setStockOrderTypeValue(String stockOrderTypeValue) {
		this.stockOrderTypeValue = stockOrderTypeValue;
	}

	public String getStockId() {
		return stockId;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getInsUser() {
		return insUser;
	}

	public void setInsUser(String insUser) {
		this.insUser = insUser;
	}

	public String getClassX() {
		return classX;
	}

	public void setClassX(String classX) {
		this.classX = classX;
	}

	/**
	 * No relation between itemQty, stockQty and realQty is enforced here; any comparison between
	 * them is left to callers.
	 */
	public int getRealQty() {
		return realQty;
	}

	public void setRealQty(int realQty) {
		this.realQty = realQty;
	}

	public String getStockRemark() {
		return stockRemark;
	}

	public void setStockRemark(String stockRemark) {
		this.stockRemark = stockRemark;
	}

	/**
	 * stockUrl and stockRemark are passed through unchanged and stay null when the JSON lacks
	 * them.
	 */
	public String getStockUrl() {
		return stockUrl;
	}

	public void setStockUrl(String stockUrl) {
		this.stockUrl = stockUrl;
	}
}
