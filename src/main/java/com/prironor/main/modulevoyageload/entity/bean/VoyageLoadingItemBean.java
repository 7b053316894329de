/*
 * Serializable row of a voyage's loading list, with plain getters and setters and no checks. The
 * transport loading screen uses it through a subclass, reading no, itemDesc, the three piece
 * counts and voyageId. orderId has a getter but no setter, unlike the other fields.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.io.Serializable;

/**
 * 车次待装运单/包裹: one row of the loading list, an order (by order number) or a package (by package
 * number), with its stock and loaded piece counts.
 */
public class VoyageLoadingItemBean implements Serializable {

    /**
     * The transport loading screen takes this from the first row and sends every load and unload
     * to it.
     */
    private String voyageId; // 车次ID
    private String orderId;
    /**
     * Kept apart from no. The transport loading screen passes no, not this field, when it asks for
     * labels or loads a whole order.
     */
    private String orderNo;
    private String no; // 运单号或包裹号, 按dataType区分
    private String dataType; // 明细类型: 运单/包裹
    private String itemDesc; // 品名
    /**
     * The three counts are unbounded ints. The transport list prints them as 总, 库存 and 已装, so 10,
     * 8 and 3 reads 总10 库存8 已装3.
     */
    private int itemQty; // 运单件数
    private int localQty; // 本地库存件数
    private int selectQty; // 已装件数
    private int orderCount; // 票数
    /**
     * Weight and volume are doubles that this class stores without rounding or unit checks.
     */
    private double itemKgs;
    private double itemCbm;
    private double amountFreight; // 运费
    private String serviceProduct;
    private String serviceLevel;
    private String dlvrDeptNo; // 送货库区
    private String limitStatus; // 时效状态
    /**
     * A flag on the client side, changed through setSelect; nothing here ties it to the piece
     * counts.
     */
    private boolean select; // 是否选中

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getLocalQty() {
        return localQty;
    }

    public void setLocalQty(int localQty) {
        this.localQty = localQty;
    }

    public int getSelectQty() {
        return selectQty;
    }

    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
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

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    public String getLimitStatus() {
        return limitStatus;
    }

    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
