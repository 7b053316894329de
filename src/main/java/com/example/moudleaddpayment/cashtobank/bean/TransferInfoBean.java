package com.example.moudleaddpayment.cashtobank.bean;

/**
 * 现金转储结果: the payment batch the transfer created, printed as a payment slip.
 */
public class TransferInfoBean {

    private String batchId;

    public String getBatchId() {
        return batchId;
    }
}
