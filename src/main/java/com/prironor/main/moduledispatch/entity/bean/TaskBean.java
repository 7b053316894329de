/*
 * Models one task record parsed from JSON as a flat data object. It has the same order, delivery,
 * amount, weight and audit fields as a delivery row, but it has no coordinates, no received amount
 * and no selection flag. It adds signinStatusValue next to signinStatus. Two bar-number lists hang
 * off it, each with its own nested class of identical shape. All methods are plain field
 * accessors; Gson fills the fields by name, and absent keys stay at Java defaults.
 */
package com.prironor.main.moduledispatch.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A standalone record. Nothing here links it to DispatchConfirmationBean, so converting between
 * the two means copying field by field.
 */
public class TaskBean {

    private int loadedQty;
    private String deliveryId;
    private String updUser;
    private long updTime;
    private String itemPkgValue;
    private String consigneeMobile;
    private String itemPkg;
    /**
     * Maps the JSON key "class", which cannot be a Java field name, onto classX for both reading
     * and writing.
     */
    @SerializedName("class")
    private String classX;
    private String consigneeAddress;
    private int selectQty;
    private String consignee;
    private String orderNo;
    private String deliveryNo;
    /**
     * Kept apart from signinStatus. Each is filled only from its own JSON key, and neither is
     * derived from the other here.
     */
    private String signinStatusValue;
    private String itemDesc;
    /**
     * Amounts are doubles and subject to binary rounding, while amountCod is a separate stored
     * value that is not computed from totalAmount.
     */
    private double totalAmount;
    private String companyId;
    private double loadedKgs;
    private double totalAmountTf;
    private String tenantId;
    private String insUser;
    private String signinStatus;
    private String orderId;
    private long insTime;
    private int totalQty;
    private double loadedCbm;
    private double amountCod;
    /**
     * The two lists use distinct nested classes with the same fields. Because Java generics are
     * invariant, a List<OrderBarNosAllBean> cannot be assigned to the orderBarNos field; elements
     * must be copied into new OrderBarNosBean objects.
     */
    private List<OrderBarNosAllBean> orderBarNosAll;
    private List<OrderBarNosBean> orderBarNos;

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

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getLoadedCbm() {
        return loadedCbm;
    }

    public void setLoadedCbm(double loadedCbm) {
        this.loadedCbm = loadedCbm;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public String getSigninStatusValue() {
        return signinStatusValue;
    }

    public void setSigninStatusValue(String signinStatusValue) {
        this.signinStatusValue = signinStatusValue;
    }

    public int getLoadedQty() {
        return loadedQty;
    }

    public void setLoadedQty(int loadedQty) {
        this.loadedQty = loadedQty;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public int getSelectQty() {
        return selectQty;
    }

    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getLoadedKgs() {
        return loadedKgs;
    }

    public void setLoadedKgs(double loadedKgs) {
        this.loadedKgs = loadedKgs;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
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

    public String getSigninStatus() {
        return signinStatus;
    }

    public void setSigninStatus(String signinStatus) {
        this.signinStatus = signinStatus;
    }

    /**
     * Returns the stored list reference, or null if the key was absent, so changes made through it
     * alter this task.
     */
    public List<OrderBarNosAllBean> getOrderBarNosAll() {
        return orderBarNosAll;
    }

    public void setOrderBarNosAll(List<OrderBarNosAllBean> orderBarNosAll) {
        this.orderBarNosAll = orderBarNosAll;
    }

    public List<OrderBarNosBean> getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos(List<OrderBarNosBean> orderBarNos) {
        this.orderBarNos = orderBarNos;
    }


    /**
     * Element of orderBarNosAll: a bar number with its weight and volume as stored values.
     */
    public static class OrderBarNosAllBean {
        private String orderBarNo;
        private double itemCbm;
        private double itemKgs;

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }
    }

    /**
     * Element of orderBarNos. It has the same three fields as OrderBarNosAllBean but is a separate
     * type, so objects of one are not accepted where the other is expected.
     */
    public static class OrderBarNosBean {
        private String orderBarNo;
        private double itemCbm;
        private double itemKgs;

        public String getOrderBarNo() {
            return orderBarNo;
        }

        public void setOrderBarNo(String orderBarNo) {
            this.orderBarNo = orderBarNo;
        }

        public double getItemKgs() {
            return itemKgs;
        }

        public void setItemKgs(double itemKgs) {
            this.itemKgs = itemKgs;
        }

        public double getItemCbm() {
            return itemCbm;
        }

        public void setItemCbm(double itemCbm) {
            this.itemCbm = itemCbm;
        }
    }
}
