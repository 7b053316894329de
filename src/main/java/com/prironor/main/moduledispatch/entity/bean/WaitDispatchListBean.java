/*
 * Holds one order waiting for dispatch as it arrives in JSON, with Gson filling each field by its
 * name and the nested OrderBarNosBean list carrying the weight and volume rows for each barcode.
 * Both classes implement Serializable, so an instance and its whole barcode list can travel as one
 * object, for example as an Intent or Bundle extra. Apart from dispatchCount and the barcode
 * select flag, every field matches a key in the sample block below. The class does no computation,
 * and every accessor reads or writes one field unchanged.
 */
package com.prironor.main.moduledispatch.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable must hold for every object reachable from an instance, so the nested bean
 * implements it too; otherwise writing this object fails with NotSerializableException. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and any change to the
 * fields changes it.
 */
public class WaitDispatchListBean implements Serializable {

    /**
     * tenantId :
     * brandId :
     * insTime : 0
     * insUser :
     * updTime : 0
     * updUser :
     * companyId :
     * deptId :
     * orderId :
     * orderNo :
     * itemQty : 0
     * itemPkg :
     * itemPkgValue :
     * itemDesc :
     * totalQty : 0
     * loadedCbm : 0
     * loadedKgs : 0
     * amountFreight : 0
     * amountFreightPt :
     * amountFreightPtValue :
     * amountShf : 0
     * amountShfPt :
     * amountShfPtValue :
     * amountCod : 0
     * totalAmountTf : 0
     * deliveryOrderStatus :
     * deliveryOrderStatusValue :
     * beginTime :
     * endTime :
     * lcId :
     * deptName :
     * deptType :
     * deptTypeValue :
     * xLong : 0
     * yLati : 0
     * prepayAmount : 0
     * arriveTime : 0
     * deliveryDate : 0
     * class :
     * consignee :
     * consigneeMobile :
     * deliveryAddress :
     * hdMode :
     * hdModeValue :
     * isDelivery :
     * orderBarNos : [{"orderBarNo":"","itemKgs":0,"itemCbm":0}]
     */

    private String brandId;
    /**
     * The time fields insTime, updTime, arriveTime and deliveryDate are numeric longs, while
     * beginTime and endTime are Strings; a missing or null key leaves a long at 0.
     */
    private long insTime;
    private String insUser;
    private long updTime;
    private String updUser;
    private String companyId;
    private String deptId;
    private String orderId;
    private String orderNo;
    /**
     * itemQty and totalQty are ints, so Gson raises a parse exception for a JSON value with a
     * fraction or outside the int range rather than truncating it.
     */
    private int itemQty;
    private String itemPkg;
    private String itemPkgValue;
    private String itemDesc;
    private int totalQty;
    /**
     * Money, volume and weight fields are doubles; a key missing from the JSON leaves them at 0.0,
     * the same value the sample block shows, so a missing value and an explicit zero look alike.
     */
    private double        amountFreight;
    private String  amountFreightPt;
    private String  amountFreightPtValue;
    private double        loadedCbm;
    private double        loadedKgs;
    private double        amountCod;
    private double        amountShf;
    private double        totalAmountTf;
    private String  deliveryOrderStatus;
    private String  deliveryOrderStatusValue;
    private String  beginTime;
    private String  endTime;
    private String  deptName;
    private String  deptType;
    private String  deptTypeValue;
    /**
     * The fields keep the same names as the JSON keys; the accessors use the capitalised forms
     * getXLong and getYLati, which has no effect on Gson because it binds to fields, not to
     * methods.
     */
    private double        xLong;
    private double        yLati;
    private double prepayAmount;
    private long   arriveTime;
    private long   deliveryDate;
    /**
     * A Java field cannot be named class, so this annotation routes the JSON key "class" into
     * classX; without it Gson would look for a key named classX and leave the field null.
     */
    @SerializedName("class")
    private String classX;
    private String consignee;
    private String consigneeMobile;
    private String deliveryAddress;
    private String hdMode;
    private String hdModeValue;
    /**
     * isDelivery is a String, not a boolean, so callers must compare its text; it is null when the
     * key is missing.
     */
    private String isDelivery;
    private String lcId;
    private String tenantId;
    private String amountShfPt;
    private String amountShfPtValue;
    /**
     * Stays null, not empty, when the JSON has no orderBarNos key, so readers must check for null
     * before iterating.
     */
    private List<OrderBarNosBean> orderBarNos;

    /**
     * Not one of the JSON keys; the initializer sets it to 0 when the object is built through the
     * default constructor, and after that only setDispatchCount changes it.
     */
    private int dispatchCount = 0;

    public String getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(String isDelivery) {
        this.isDelivery = isDelivery;
    }

    public int getDispatchCount() {
        return dispatchCount;
    }

    public void setDispatchCount(int dispatchCount) {
        this.dispatchCount = dispatchCount;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAmountShfPtValue() {
        return amountShfPtValue;
    }

    public void setAmountShfPtValue(String amountShfPtValue) {
        this.amountShfPtValue = amountShfPtValue;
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

    public double getYLati() {
        return yLati;
    }

    public void setYLati(double yLati) {
        this.yLati = yLati;
    }

    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getDeliveryOrderStatusValue() {
        return deliveryOrderStatusValue;
    }

    public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
        this.deliveryOrderStatusValue = deliveryOrderStatusValue;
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

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(double prepayAmount) {
        this.prepayAmount = prepayAmount;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getDeptTypeValue() {
        return deptTypeValue;
    }

    public void setDeptTypeValue(String deptTypeValue) {
        this.deptTypeValue = deptTypeValue;
    }

    public double getXLong() {
        return xLong;
    }

    public void setXLong(double xLong) {
        this.xLong = xLong;
    }

    public String getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(String deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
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

    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAmountShfPt() {
        return amountShfPt;
    }

    public void setAmountShfPt(String amountShfPt) {
        this.amountShfPt = amountShfPt;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * Returns the stored list itself rather than a copy, and setOrderBarNos keeps the caller's
     * list by reference, so changes made through either list, such as a row's select flag, are
     * seen by every holder of this bean.
     */
    public List<OrderBarNosBean> getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos(List<OrderBarNosBean> orderBarNos) {
        this.orderBarNos = orderBarNos;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getHdMode() {
        return hdMode;
    }

    public void setHdMode(String hdMode) {
        this.hdMode = hdMode;
    }

    public String getHdModeValue() {
        return hdModeValue;
    }

    public void setHdModeValue(String hdModeValue) {
        this.hdModeValue = hdModeValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * One barcode row under an order: orderBarNo plus itemKgs and itemCbm as doubles that default
     * to 0.0. It is Serializable so the enclosing bean's list can be serialized with it, and it is
     * static, so it holds no reference to an outer instance and Gson can create it on its own.
     */
    public static class OrderBarNosBean implements Serializable{


        /**
         * orderBarNo :
         * itemKgs : 0
         * itemCbm : 0
         */
        private boolean select;

        /**
         * select is not one of the JSON keys above, so it starts as false after parsing and only
         * setSelect changes it; it is still part of the serialized state, so a copy made through
         * serialization keeps the flag.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        private String orderBarNo;
        private double        itemKgs;
        private double        itemCbm;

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
