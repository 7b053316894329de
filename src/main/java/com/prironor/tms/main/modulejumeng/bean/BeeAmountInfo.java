/*
 * Serializable holder for a fee breakdown: totals for items and item service fees, the main line
 * fee and its service fee, an original and a current total, and a list of per-item fee rows. Every
 * amount is kept as a String exactly as set. No method here adds up the parts or checks them
 * against the totals.
 */
package com.prironor.tms.main.modulejumeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes feeItemList, whose BeeAmountItem elements are
 * Serializable too; the List implementation passed in must itself be serializable for that to
 * succeed.
 */
public class BeeAmountInfo implements Serializable {

    private String itemFeeTotal;
    private String itemServiceFeeTotal;
    private String mainLineFee;
    private String mainLineServiceFee;
    /**
     * Kept beside mainLineFee so that both an original and a current main line fee can be held;
     * nothing here derives one from the other.
     */
    private String originalMainLineFee;

    /**
     * originTotalAmount and totalAmount are independent strings, and setting one never updates the
     * other.
     */
    private String originTotalAmount;
    private String totalAmount;

    private List<BeeAmountItem> feeItemList;

    public String getItemFeeTotal() {
        return itemFeeTotal;
    }

    public void setItemFeeTotal(String itemFeeTotal) {
        this.itemFeeTotal = itemFeeTotal;
    }

    public String getItemServiceFeeTotal() {
        return itemServiceFeeTotal;
    }

    public void setItemServiceFeeTotal(String itemServiceFeeTotal) {
        this.itemServiceFeeTotal = itemServiceFeeTotal;
    }

    public String getMainLineFee() {
        return mainLineFee;
    }

    public void setMainLineFee(String mainLineFee) {
        this.mainLineFee = mainLineFee;
    }

    public String getMainLineServiceFee() {
        return mainLineServiceFee;
    }

    public void setMainLineServiceFee(String mainLineServiceFee) {
        this.mainLineServiceFee = mainLineServiceFee;
    }

    public String getOriginalMainLineFee() {
        return originalMainLineFee;
    }

    public void setOriginalMainLineFee(String originalMainLineFee) {
        this.originalMainLineFee = originalMainLineFee;
    }

    public String getOriginTotalAmount() {
        return originTotalAmount;
    }

    public void setOriginTotalAmount(String originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<BeeAmountItem> getFeeItemList() {
        return feeItemList;
    }

    /**
     * Stores the reference passed in, which may be null; getFeeItemList returns that same list, so
     * a caller's later changes to it show here.
     */
    public void setFeeItemList(List<BeeAmountItem> feeItemList) {
        this.feeItemList = feeItemList;
    }
}
