/*
 * Holds an order's print data and serves as the value source for template elements, which look
 * fields up by getter name. One instance is reused for all labels of an order. The label driver
 * writes curQty and orderBarNo before drawing each label, so after printing they hold the last
 * label's values. The two company ids choose the label template, and the reprint fields carry the
 * marks a reprint shows. Apart from that it is a plain holder with no checks.
 */
package com.prironor.main.moduleprint.entity.bean;

import java.util.List;

/**
 * 运单打印信息 (orderHdr/PrintSelectOrderHdrById). Templates read its fields through
 * "*field*" placeholders, by getter name; curQty and orderBarNo are set per label while printing.
 */
public class OrderPrintBean {
    private String orderId;
    /**
     * 运单号
     */
    private String orderNo;
    /**
     * 当前标签的条码, set per label
     */
    private String orderBarNo;
    /**
     * 当前标签条码的打印文字
     */
    private String orderBarPrint;
    /**
     * 运单的标签条码
     */
    private List<OrderBarPrintBean> orderBarNos;
    /**
     * 件数
     */
    private int itemQty;
    /**
     * 当前标签序号, set per label
     */
    private int curQty;
    /**
     * 货名
     */
    private String itemDesc;
    /**
     * 包装
     */
    private String itemPkgValue;
    /**
     * 保价费
     */
    private double amountBxf;
    private String shipper;
    private String shipperMobile;
    private String consignee;
    private String consigneeMobile;
    /**
     * 开单公司
     */
    private String billCompanyId;
    /**
     * 到达公司
     */
    private String discCompanyId;
    /**
     * 开单部门
     */
    private String billDeptName;
    /**
     * 到达部门
     */
    private String discDeptName;
    private String forFreeItem;
    private String forReceive;
    /**
     * 合单
     */
    private String forHd;
    /**
     * 送货
     */
    private String forDelivery;
    private String isAutoNo;
    /**
     * 打印时间
     */
    private String printTime;
    /**
     * 补打标记, "补打" on a reprint
     */
    private String reprint;
    /**
     * 标签补打标记, "补" on a reprint
     */
    private String printLabelBu;
    /**
     * 标签补打圈, "〇" on a reprint
     */
    private String printLabelQuan;
    /**
     * 补打时的当前操作部门
     */
    private String currentOperationDeptName;

    /**
     * Renaming a getter changes the field name that a template placeholder must use, so existing
     * templates would no longer find the value.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    /**
     * BluePrintHM sets this to the order number followed by the suffix BarcodeType gives for the
     * label's index. It then compares the result with the requested bar numbers.
     */
    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getOrderBarPrint() {
        return orderBarPrint;
    }

    public void setOrderBarPrint(String orderBarPrint) {
        this.orderBarPrint = orderBarPrint;
    }

    /**
     * This is the bar entry list kept on the order; the label loop in BluePrintHM uses the
     * PrintBean's own bar number list instead.
     */
    public List<OrderBarPrintBean> getOrderBarNos() {
        return orderBarNos;
    }

    /**
     * The list reference is stored as passed in, not copied.
     */
    public void setOrderBarNos(List<OrderBarPrintBean> orderBarNos) {
        this.orderBarNos = orderBarNos;
    }

    /**
     * When specific bar numbers are requested, labels are tried only for indexes 1 to itemQty, so
     * a bar number beyond this count is never printed.
     */
    public int getItemQty() {
        return itemQty;
    }

    /**
     * Zero means the bar-number mode of BluePrintHM prints no labels at all.
     */
    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getCurQty() {
        return curQty;
    }

    /**
     * Set to the loop index for each label: startLabel to endLabel, or 1 to itemQty when bar
     * numbers are given.
     */
    public void setCurQty(int curQty) {
        this.curQty = curQty;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public double getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(double amountBxf) {
        this.amountBxf = amountBxf;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    /**
     * BluePrintHM compares billCompanyId with discCompanyId using equals: the same id picks label
     * template 11002, different ids pick 11017.
     */
    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    public String getForReceive() {
        return forReceive;
    }

    public void setForReceive(String forReceive) {
        this.forReceive = forReceive;
    }

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    /**
     * forHd and forDelivery are strings, not booleans, so a template prints the stored text
     * itself.
     */
    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getIsAutoNo() {
        return isAutoNo;
    }

    public void setIsAutoNo(String isAutoNo) {
        this.isAutoNo = isAutoNo;
    }

    public String getPrintTime() {
        return printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getReprint() {
        return reprint;
    }

    public void setReprint(String reprint) {
        this.reprint = reprint;
    }

    public String getPrintLabelBu() {
        return printLabelBu;
    }

    public void setPrintLabelBu(String printLabelBu) {
        this.printLabelBu = printLabelBu;
    }

    public String getPrintLabelQuan() {
        return printLabelQuan;
    }

    public void setPrintLabelQuan(String printLabelQuan) {
        this.printLabelQuan = printLabelQuan;
    }

    public String getCurrentOperationDeptName() {
        return currentOperationDeptName;
    }

    public void setCurrentOperationDeptName(String currentOperationDeptName) {
        this.currentOperationDeptName = currentOperationDeptName;
    }
}
