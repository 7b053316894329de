/*
 * Carries a receive task id, a pre-order id and a remark as plain String fields with getters and
 * setters; nothing checks them, and each stays null until set.
 */
package com.prironor.main.modulereceivegoods.entity.param;

public class ReceiveTaskDtlListBean {

    private String receiveTaskId;
    private String preOrderId;
    private String receiveRemark;

    public String getReceiveTaskId() {
        return receiveTaskId;
    }

    public void setReceiveTaskId(String receiveTaskId) {
        this.receiveTaskId = receiveTaskId;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

}
