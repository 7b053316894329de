package com.example.moudleaddpayment.entity;

/**
 * 付款单: a transfer with what belongs to it, as the payment add screen loads it by number.
 */
public class CodPaymentHdrMgr {

    private CodPaymentHdr codPaymentHdr;

    public CodPaymentHdr getCodPaymentHdr() {
        return codPaymentHdr;
    }
}
