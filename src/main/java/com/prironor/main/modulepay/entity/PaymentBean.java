/*
 * Holds the server's reply when a payment entry is created; addPayment and updatePosTransaction in
 * PayService decode their responses into it. Every field has a plain getter and setter with no
 * checks or conversions. Status and type each come as a code plus a display value. Because it is
 * Serializable it can be passed between Android components, and its nested fields are written
 * along with it.
 */
package com.prironor.main.modulepay.entity;

import com.prironor.main.modulepay.entity.pos.PosRequestData;

import java.io.Serializable;

/**
 * 新建payment条目返回的实体类
 */
public class PaymentBean implements Serializable {
    private String paymentOrderNumber;
    /**
     * Kept separate from transAmount below; nothing in this class derives one from the other.
     */
    private double paymentAmount;
    private String businessOrderNumber;
    private String paymentStatus;//付款状态
    /**
     * Display text paired with the paymentStatus code; the two are set independently.
     */
    private String paymentStatusValue;
    private String paymentType;
    /**
     * Display text paired with the paymentType code.
     */
    private String paymentTypeValue;
    private String respName;
    private long transactionTime;
    /**
     * Same name as the trxId form field that several PayService queries take.
     */
    private String trxId;
    private double transAmount;//payment的交易金额
    /**
     * Serialized with this bean, so when non-null PosRequestData must itself be Serializable or
     * writing the bean fails.
     */
    private PosRequestData posRequestData;

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getPaymentTypeValue() {
        return paymentTypeValue;
    }

    public void setPaymentTypeValue(String paymentTypeValue) {
        this.paymentTypeValue = paymentTypeValue;
    }

    public String getTrxId() {
        return trxId;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public void setPaymentStatusValue(String paymentStatusValue) {
        this.paymentStatusValue = paymentStatusValue;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getRespName() {
        return respName;
    }

    public void setRespName(String respName) {
        this.respName = respName;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public PosRequestData getPosRequestData() {
        return posRequestData;
    }

    public void setPosRequestData(PosRequestData posRequestData) {
        this.posRequestData = posRequestData;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }
}
