/*
 * Request object that gathers what one print run needs: an order reference, a label range, one
 * boolean per document kind, and the nested payloads those documents read. Each field is set and
 * read through a plain accessor pair with no checks, so callers decide which flags are on and must
 * supply the matching payload beans themselves. The flags are independent, so one object can
 * request several documents at once.
 */
package com.prironor.main.moduleprint.entity.bean;

import java.util.List;
import java.util.Map;

public class PrintBean {
    /**
     * 订单号
     */
    private String orderId;
    /**
     * No rule ties startLabel to endLabel; both default to 0 and any pair, including a start above
     * the end, is stored as given.
     */
    private int startLabel;
    private int endLabel;
    private boolean reprint;//是否要重打
    /**
     * 客户联
     */
    private boolean printCustomer;
    /**
     * 送货通知书
     */
    private boolean printSutb;
    /**
     * 送货单
     */
    private boolean printDelivery;
    /**
     * 托运单
     */
    private boolean printDispath;
    /**
     * 标签
     */
    private boolean printLabel;
    /**
     * 合单明细标签
     */
    private boolean printHdLabel;
    /**
     * 配载单
     */
    private boolean printVoyage;
    /**
     * 配载单明细
     */
    private boolean printVoyageDtl;
    /**
     * Like every flag in this class, it starts false, so a new object requests nothing until a
     * setter turns a flag on.
     */
    private boolean printTransportLabel;
    /**
     * 付款单
     */
    private boolean printPaymentLabel;
    /**
     * Nested payload beans and lists start null, and a true flag does not ensure the matching
     * payload is present, so readers must check for null.
     */
    private OrderPrintBean orderPrintBean;
    private VoyageDtlPrintBean voyageDtlPrintBean;
    /**
     * The list setters store the caller's reference and the getters return it, so a change made
     * through either side shows up in both.
     */
    private List<String> orderBarNoList;
    private List<TransportHdrPrintBean> transportHdrPrintList;
    private PaymentPrintBean paymentPrintBean;
    private String orderNo;
    /**
     * Holds string keys and values with no fixed key set defined here; it is null until set.
     */
    private Map<String, String> printMap;
    /**
     * The field keeps the is prefix while its accessors drop it, so bean-style tools see the
     * property preOrderStockCheck, whereas Gson, if used, would use the key isPreOrderStockCheck.
     */
    private boolean isPreOrderStockCheck;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStartLabel() {
        return startLabel;
    }

    public void setStartLabel(int startLabel) {
        this.startLabel = startLabel;
    }

    public int getEndLabel() {
        return endLabel;
    }

    public void setEndLabel(int endLabel) {
        this.endLabel = endLabel;
    }

    public boolean isReprint() {
        return reprint;
    }

    public void setReprint(boolean reprint) {
        this.reprint = reprint;
    }

    public boolean isPrintCustomer() {
        return printCustomer;
    }

    public void setPrintCustomer(boolean printCustomer) {
        this.printCustomer = printCustomer;
    }

    public boolean isPrintSutb() {
        return printSutb;
    }

    public void setPrintSutb(boolean printSutb) {
        this.printSutb = printSutb;
    }

    public boolean isPrintDelivery() {
        return printDelivery;
    }

    public void setPrintDelivery(boolean printDelivery) {
        this.printDelivery = printDelivery;
    }

    public boolean isPrintDispath() {
        return printDispath;
    }

    public void setPrintDispath(boolean printDispath) {
        this.printDispath = printDispath;
    }

    public boolean isPrintLabel() {
        return printLabel;
    }

    public void setPrintLabel(boolean printLabel) {
        this.printLabel = printLabel;
    }

    public boolean isPrintHdLabel() {
        return printHdLabel;
    }

    public void setPrintHdLabel(boolean printHdLabel) {
        this.printHdLabel = printHdLabel;
    }

    public boolean isPrintVoyage() {
        return printVoyage;
    }

    public void setPrintVoyage(boolean printVoyage) {
        this.printVoyage = printVoyage;
    }

    public boolean isPrintVoyageDtl() {
        return printVoyageDtl;
    }

    public void setPrintVoyageDtl(boolean printVoyageDtl) {
        this.printVoyageDtl = printVoyageDtl;
    }

    public List<String> getOrderBarNoList() {
        return orderBarNoList;
    }

    /**
     * Accepts null or an empty list without complaint; nothing here distinguishes the two.
     */
    public void setOrderBarNoList(List<String> orderBarNoList) {
        this.orderBarNoList = orderBarNoList;
    }

    public VoyageDtlPrintBean getVoyageDtlPrintBean() {
        return voyageDtlPrintBean;
    }

    public void setVoyageDtlPrintBean(VoyageDtlPrintBean voyageDtlPrintBean) {
        this.voyageDtlPrintBean = voyageDtlPrintBean;
    }

    public OrderPrintBean getOrderPrintBean() {
        return orderPrintBean;
    }

    public void setOrderPrintBean(OrderPrintBean orderPrintBean) {
        this.orderPrintBean = orderPrintBean;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<TransportHdrPrintBean> getTransportHdrPrintList() {
        return transportHdrPrintList;
    }

    public void setTransportHdrPrintList(List<TransportHdrPrintBean> transportHdrPrintList) {
        this.transportHdrPrintList = transportHdrPrintList;
    }

    public boolean isPrintTransportLabel() {
        return printTransportLabel;
    }

    public void setPrintTransportLabel(boolean printTransportLabel) {
        this.printTransportLabel = printTransportLabel;
    }

    public Map<String, String> getPrintMap() {
        return printMap;
    }

    /**
     * Replaces the whole map reference rather than merging entries into an existing map.
     */
    public void setPrintMap(Map<String, String> printMap) {
        this.printMap = printMap;
    }

    public boolean isPrintPaymentLabel() {
        return printPaymentLabel;
    }

    public void setPrintPaymentLabel(boolean printPaymentLabel) {
        this.printPaymentLabel = printPaymentLabel;
    }

    public PaymentPrintBean getPaymentPrintBean() {
        return paymentPrintBean;
    }

    public void setPaymentPrintBean(PaymentPrintBean paymentPrintBean) {
        this.paymentPrintBean = paymentPrintBean;
    }

    public boolean isPreOrderStockCheck() {
        return isPreOrderStockCheck;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setPreOrderStockCheck(boolean preOrderStockCheck) {
        isPreOrderStockCheck = preOrderStockCheck;
    }

}
