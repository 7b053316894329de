package com.prironor.main.modulepay.entity;

import java.util.List;

/**
 * 结算参数: the ids of the orders to settle and the business type of the payment.
 */
public class PaymentOrderParam {

    private List<String> list;
    private String businessType;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
