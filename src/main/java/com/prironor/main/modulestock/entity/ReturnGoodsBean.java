/*
 * Holds one returned-order record as plain fields mapped to JSON by Gson, with a getter and setter
 * per field and no validation or derived values. Many facts come as a code field with a matching
 * ...Value text field. The bill... and disc... prefixed groups each carry their own area,
 * reservoir and department fields.
 */
package com.prironor.main.modulestock.entity;

import com.google.gson.annotations.SerializedName;
import com.prironor.main.core.adapter.BaseSelectBean;

import java.io.Serializable;

/**
 * Serializable only works if every field is serializable too; here all are Strings or longs.
 */
public class ReturnGoodsBean extends BaseSelectBean implements Serializable {

	private String orderBarNo;
	private String orderId;
	private String orderNo;
	/**
	 * The JSON key is "class", a reserved word in Java, so the field needs another name. Renaming
	 * classX keeps the wire name; changing the annotation does not.
	 */
	@SerializedName("class")
	private String classX;
	private String reservoirAreaCode;
	/**
	 * Code/Value pairs such as reservoirAreaCode and reservoirAreaCodeValue are set independently,
	 * and nothing here keeps a Value in step with its code.
	 */
	private String reservoirAreaCodeValue;
	/**
	 * insTime and rollbackScanTime are longs, so a timestamp missing from the JSON reads as 0
	 * rather than null.
	 */
	private long insTime;
	private String itemDesc;
	private String orderStatus;
	private String orderStatusValue;
	private long rollbackScanTime;
	private String rollbackScanCode;
	private String rollbackScanName;
	/**
	 * Amounts and quantities such as amountFreight and itemQty are Strings, so any arithmetic
	 * needs parsing by the caller and must cope with null or non-numeric text.
	 */
	private String amountFreight;
	private String ownReservoirCode;
	private String companyId;
	private String insUser;
	private String tenantId;
	private String orderRollbackId;
	private String itemQty;
	/**
	 * dutyType is the code side of the pair; neither setter touches the other, so changing the
	 * code leaves dutyTypeValue as it was.
	 */
	private String dutyType;
	private String dutyTypeValue;
	/**
	 * The bill... fields mirror the disc... fields one for one: area, reservoir area, own
	 * reservoir and department. Each side has its own getters and setters.
	 */
	private String billReservoirAreaCode;
	private String billReservoirAreaCodeValue;
	private String discReservoirAreaCode;
	private String discReservoirAreaCodeValue;
	private String billAreaCode;
	private String discAreaCode;
	private String discOwnReservoirCode;
	private String discDeptName;
	private String discDeptId;
	private String discDeptType;
	private String discDeptTypeValue;
	private String billDeptId;
	private String billDeptName;
	private String billDeptType;
	private String billDeptTypeValue;
	private long orderDate;
	private String billOwnReservoirCode;

	/**
	 * Accessors return the stored value and setters assign it without checks, so null stays null
	 * and an empty string is kept as is.
	 */
	public String getOrderBarNo() {
		return orderBarNo;
	}

	public void setOrderBarNo(String orderBarNo) {
		this.orderBarNo = orderBarNo;
	}

	public String getBillReservoirAreaCode() {
		return billReservoirAreaCode;
	}

	public void setBillReservoirAreaCode(String billReservoirAreaCode) {
		this.billReservoirAreaCode = billReservoirAreaCode;
	}

	public String getDutyType() {
		return dutyType;
	}

	public void setDutyType(String dutyType) {
		this.dutyType = dutyType;
	}

	public String getItemQty() {
		return itemQty;
	}

	public void setItemQty(String itemQty) {
		this.itemQty = itemQty;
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

	public String getDiscReservoirAreaCode() {
		return discReservoirAreaCode;
	}

	public void setDiscReservoirAreaCode(String discReservoirAreaCode) {
		this.discReservoirAreaCode = discReservoirAreaCode;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getDiscDeptId() {
		return discDeptId;
	}

	public void setDiscDeptId(String discDeptId) {
		this.discDeptId = discDeptId;
	}

	public String getReservoirAreaCodeValue() {
		return reservoirAreaCodeValue;
	}

	public void setReservoirAreaCodeValue(String reservoirAreaCodeValue) {
		this.reservoirAreaCodeValue = reservoirAreaCodeValue;
	}

	public String getBillReservoirAreaCodeValue() {
		return billReservoirAreaCodeValue;
	}

	public void setBillReservoirAreaCodeValue(String billReservoirAreaCodeValue) {
		this.billReservoirAreaCodeValue = billReservoirAreaCodeValue;
	}

	public long getRollbackScanTime() {
		return rollbackScanTime;
	}

	public void setRollbackScanTime(long rollbackScanTime) {
		this.rollbackScanTime = rollbackScanTime;
	}

	public String getRollbackScanCode() {
		return rollbackScanCode;
	}

	public void setRollbackScanCode(String rollbackScanCode) {
		this.rollbackScanCode = rollbackScanCode;
	}

	public String getDiscDeptName() {
		return discDeptName;
	}

	public void setDiscDeptName(String discDeptName) {
		this.discDeptName = discDeptName;
	}

	public String getOrderRollbackId() {
		return orderRollbackId;
	}

	public void setOrderRollbackId(String orderRollbackId) {
		this.orderRollbackId = orderRollbackId;
	}

	public String getOrderStatusValue() {
		return orderStatusValue;
	}

	public void setOrderStatusValue(String orderStatusValue) {
		this.orderStatusValue = orderStatusValue;
	}

	public String getDiscOwnReservoirCode() {
		return discOwnReservoirCode;
	}

	public void setDiscOwnReservoirCode(String discOwnReservoirCode) {
		this.discOwnReservoirCode = discOwnReservoirCode;
	}

	public String getDiscReservoirAreaCodeValue() {
		return discReservoirAreaCodeValue;
	}

	public void setDiscReservoirAreaCodeValue(String discReservoirAreaCodeValue) {
		this.discReservoirAreaCodeValue = discReservoirAreaCodeValue;
	}

	/**
	 * Gson maps fields, not accessors, so the getter name has no effect on the "class" key.
	 */
	public String getClassX() {
		return classX;
	}

	public void setClassX(String classX) {
		this.classX = classX;
	}

	public String getBillDeptTypeValue() {
		return billDeptTypeValue;
	}

	public void setBillDeptTypeValue(String billDeptTypeValue) {
		this.billDeptTypeValue = billDeptTypeValue;
	}

	public String getDiscDeptTypeValue() {
		return discDeptTypeValue;
	}

	public void setDiscDeptTypeValue(String discDeptTypeValue) {
		this.discDeptTypeValue = discDeptTypeValue;
	}

	public String getDiscDeptType() {
		return discDeptType;
	}

	public void setDiscDeptType(String discDeptType) {
		this.discDeptType = discDeptType;
	}

	public String getBillDeptName() {
		return billDeptName;
	}

	public void setBillDeptName(String billDeptName) {
		this.billDeptName = billDeptName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getDiscAreaCode() {
		return discAreaCode;
	}

	public void setDiscAreaCode(String discAreaCode) {
		this.discAreaCode = discAreaCode;
	}

	public String getReservoirAreaCode() {
		return reservoirAreaCode;
	}

	public void setReservoirAreaCode(String reservoirAreaCode) {
		this.reservoirAreaCode = reservoirAreaCode;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public void setItemDesc(String itemDesc) {
		this.itemDesc = itemDesc;
	}

	public String getBillAreaCode() {
		return billAreaCode;
	}

	public void setBillAreaCode(String billAreaCode) {
		this.billAreaCode = billAreaCode;
	}

	public String getOwnReservoirCode() {
		return ownReservoirCode;
	}

	public void setOwnReservoirCode(String ownReservoirCode) {
		this.ownReservoirCode = ownReservoirCode;
	}

	public String getBillDeptType() {
		return billDeptType;
	}

	public void setBillDeptType(String billDeptType) {
		this.billDeptType = billDeptType;
	}

	public String getRollbackScanName() {
		return rollbackScanName;
	}

	public void setRollbackScanName(String rollbackScanName) {
		this.rollbackScanName = rollbackScanName;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getBillOwnReservoirCode() {
		return billOwnReservoirCode;
	}

	public void setBillOwnReservoirCode(String billOwnReservoirCode) {
		this.billOwnReservoirCode = billOwnReservoirCode;
	}

	/**
	 * Returns only what was last set or deserialized; it is never derived from dutyType.
	 */
	public String getDutyTypeValue() {
		return dutyTypeValue;
	}

	public void setDutyTypeValue(String dutyTypeValue) {
		this.dutyTypeValue = dutyTypeValue;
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

	public String getAmountFreight() {
		return amountFreight;
	}

	public void setAmountFreight(String amountFreight) {
		this.amountFreight = amountFreight;
	}

	public String getBillDeptId() {
		return billDeptId;
	}

	public void setBillDeptId(String billDeptId) {
		this.billDeptId = billDeptId;
	}

	/**
	 * A long cannot hold null, so this returns 0 when the JSON had no orderDate.
	 */
	public long getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(long orderDate) {
		this.orderDate = orderDate;
	}
}
