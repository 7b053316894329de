/*
 * Collects the inputs for starting a payment: the orders being paid and their sum, the fee and
 * related amounts, the pay type and payment code, the POS request as JSON text, and version and
 * transaction ids. It is a plain holder with no validation. The PayService payment calls take a
 * Map of strings, so its values must be turned into string entries before sending. Unlike
 * PaymentBean it is not Serializable.
 */
package com.prironor.main.modulepay.entity;

import java.util.List;

/**
 * 新建付款业务的参数实体类
 */
public class PaymentParam {
    private String payVersionCode;//app版本号
    private String transfarVersionCode;//app版本号
    /**
     * An int, matching the payType field that getServiceFee sends.
     */
    private int payType;//付款类型
    private String posRequestJson;//posRequestData对象转成string后的结果
    /**
     * The setter stores the given reference, so later changes to that list show through getList.
     */
    private List<Order> list;//运单集合
    private double transAmount;//运单付款合计
    /**
     * No code here ties paymentAmount to transAmount, serviceFee or paidAmount; any sum among them
     * is set by the caller.
     */
    private double paymentAmount;
    private double serviceFee;//手续费
    private double paidAmount;//收款方实收金额
    private String authCode;//付款码
    /**
     * A String here, while insertPaymentOrder sends businessType as an int.
     */
    private String businessType;//业务类型
    private String trxId;

    public String getPayVersionCode() {
        return payVersionCode;
    }

    public void setPayVersionCode(String payVersionCode) {
        this.payVersionCode = payVersionCode;
    }

    public String getTransfarVersionCode() {
        return transfarVersionCode;
    }

    public void setTransfarVersionCode(String transfarVersionCode) {
        this.transfarVersionCode = transfarVersionCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPosRequestJson() {
        return posRequestJson;
    }

    public void setPosRequestJson(String posRequestJson) {
        this.posRequestJson = posRequestJson;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
