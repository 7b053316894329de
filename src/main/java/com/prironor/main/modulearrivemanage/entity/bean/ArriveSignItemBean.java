/*
 * Holds one row of the arrive-sign list: order identity, cargo description, weight, volume, price,
 * piece counts, status strings, and the voyage and operating point the row belongs to. It is
 * Serializable and annotated for Gson, so instances can be built from JSON and passed whole
 * between components. The ArriveSignContract view both receives lists of it and hands the current
 * list back to the presenter. Every accessor is a plain get or set with no validation, so any
 * value, null included, is stored as given.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and previously serialized forms no longer read
 * back.
 */
public class ArriveSignItemBean implements Serializable {
    /**
     * Gson reads and writes this field under the JSON key "class", a name a Java field cannot take
     * because it is a keyword. Renaming the field is harmless, but changing the annotation value
     * breaks the mapping.
     */
    @SerializedName("class")
    private String classX;
    private String consignee;
    private String itemDesc;
    /**
     * Kept as raw text. Nothing here parses it, so any structure inside is up to the code that
     * reads it.
     */
    private String itemJson;
    private double itemKgs;
    /**
     * Several fields come in pairs, such as itemPkg and itemPkgValue or isArrived and
     * isArrivedValue. Each half is set on its own, so nothing here keeps the two halves of a pair
     * in step.
     */
    private String itemPkg;
    private String itemPkgValue;
    private String detailType;
    private String detailTypeValue;
    private String isArrived;
    private String isArrivedValue;
    private String itemType;
    private String no;
    private String orderId;
    private String orderStatus;
    private String orderStatusValue;
    private String orderNo;
    private String updUser;
    private String insUser;
    /**
     * The setter stores this list reference and the getter returns that same reference, with no
     * copy, so changing the list obtained from getOrderBarNos changes this bean. For Java
     * serialization, the list object itself must also be serializable.
     */
    private List<String> orderBarNos;
    private String discDeptId; // 当前操作点ID
    private String discDeptName; // 当前操作点名称
    /**
     * The quantity fields are independent ints, and no relation between them is enforced here.
     * JSON keys that are missing leave them at 0 under Gson.
     */
    private int arrivedQty;// 已操作件数
    private int checkQty;// 开单件数
    private int itemQty;// 货量
    private int loadQty;// 装车件数
    private int totalQty;// 总件数
    private int minScanQty;
    /**
     * The time fields are plain longs whose unit is not stated in this class; a missing value
     * reads as 0.
     */
    private long insTime;
    private long updTime;
    private String voyageNo;// 航班号
    private String voyageId;
    /**
     * Not marked transient, so Gson output and Java serialization both carry it along with the
     * data fields. It starts false on a new instance.
     */
    private boolean select;//是否选中
    /**
     * Weight, volume and price are doubles, so they carry binary floating-point rounding. Totals
     * built from them should be rounded for display rather than compared for exact equality.
     */
    private double itemCbm;
    private double itemPrice;
    private String limitStatus;
    private String serviceProduct;


    public String getLimitStatus() {
        return limitStatus;
    }

    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public List<String> getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos(List<String> orderBarNos) {
        this.orderBarNos = orderBarNos;
    }

    public int getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(int checkQty) {
        this.checkQty = checkQty;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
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

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDetailTypeValue() {
        return detailTypeValue;
    }

    public void setDetailTypeValue(String detailTypeValue) {
        this.detailTypeValue = detailTypeValue;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public int getArrivedQty() {
        return arrivedQty;
    }

    public void setArrivedQty(int arrivedQty) {
        this.arrivedQty = arrivedQty;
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

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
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

    public int getLoadQty() {
        return loadQty;
    }

    public void setLoadQty(int loadQty) {
        this.loadQty = loadQty;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public int getMinScanQty() {
        return minScanQty;
    }

    public void setMinScanQty(int minScanQty) {
        this.minScanQty = minScanQty;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }
}
