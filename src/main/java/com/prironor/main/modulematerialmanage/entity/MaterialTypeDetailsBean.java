/*
 * Holds one type's details as mutable fields that Gson maps from JSON by name, with accessors that
 * only read and write them. The five money amounts here are boxed Double, so each is null when the
 * JSON omits it. Code that unboxes one into a double without a null check throws
 * NullPointerException. insTime is a primitive long and defaults to 0.
 */
package com.prironor.main.modulematerialmanage.entity;

import com.google.gson.annotations.SerializedName;

public class MaterialTypeDetailsBean {

    private String itemsTypeName;
    private long insTime;
    private String itemsClassId;
    private String itemsTypeId;
    /**
     * itemsTypeIdValue is a separate field from itemsTypeId; setting one does not change the
     * other.
     */
    private String itemsTypeIdValue;
    private String itemsClassName;
    /**
     * itemsLife is held as text, so any arithmetic on it needs parsing by the caller first.
     */
    private String itemsLife;
    /**
     * Gson reads and writes this field under the JSON key class, since class cannot serve as a
     * Java field name.
     */
    @SerializedName("class")
    private String classX;
    private String insUser;
    private Double amountRent;
    private Double amountWorth;
    private Double amountDeposit;
    private Double amountRepair;
    /**
     * Stored as received; nothing in this class computes it from amountDeposit or the other
     * amounts.
     */
    private Double totalDeposit;

    public Double getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(Double totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getItemsTypeName() {
        return itemsTypeName;
    }

    public void setItemsTypeName(String itemsTypeName) {
        this.itemsTypeName = itemsTypeName;
    }

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

    public String getItemsTypeIdValue() {
        return itemsTypeIdValue;
    }

    public void setItemsTypeIdValue(String itemsTypeIdValue) {
        this.itemsTypeIdValue = itemsTypeIdValue;
    }

    public String getItemsLife() {
        return itemsLife;
    }

    public void setItemsLife(String itemsLife) {
        this.itemsLife = itemsLife;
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

    public Double getAmountRent() {
        return amountRent;
    }

    public void setAmountRent(Double amountRent) {
        this.amountRent = amountRent;
    }

    public Double getAmountDeposit() {
        return amountDeposit;
    }

    public void setAmountDeposit(Double amountDeposit) {
        this.amountDeposit = amountDeposit;
    }

    public Double getAmountRepair() {
        return amountRepair;
    }

    public void setAmountRepair(Double amountRepair) {
        this.amountRepair = amountRepair;
    }

    public Double getAmountWorth() {
        return amountWorth;
    }

    public void setAmountWorth(Double amountWorth) {
        this.amountWorth = amountWorth;
    }
}
