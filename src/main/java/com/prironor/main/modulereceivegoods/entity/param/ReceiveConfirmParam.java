package com.prironor.main.modulereceivegoods.entity.param;

import java.io.Serializable;

/**
 * 接货确认 (receive/receivrSuccess): the receive order, its pre-orders, the outcome (29604
 * received, 29605 failed) and, for a failure, the reason typed on the fail screen.
 */
public class ReceiveConfirmParam implements Serializable {

    private String module;
    private String receiveId;
    private String preOrderIds;
    private String completedStatus;
    private String completedRemark;

    public void setModule(String module) {
        this.module = module;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setPreOrderIds(String preOrderIds) {
        this.preOrderIds = preOrderIds;
    }

    public void setCompletedStatus(String completedStatus) {
        this.completedStatus = completedStatus;
    }

    public void setCompletedRemark(String completedRemark) {
        this.completedRemark = completedRemark;
    }
}
