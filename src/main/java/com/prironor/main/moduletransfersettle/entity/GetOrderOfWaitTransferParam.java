/*
 * Query for orders waiting to be transferred: the arrival department id, the destination name and
 * the arrival time range as text. Being Serializable lets it travel in an Intent result extra.
 * Every field has a getter and a setter and stays null until set.
 */
package com.prironor.main.moduletransfersettle.entity;

import java.io.Serializable;

/**
 * 待转运单查询参数: handed back by WaitTransOrderQueryActivity as a result extra.
 */
public class GetOrderOfWaitTransferParam implements Serializable {

    // 到达网点编号
    private String discDeptId;
    // 目的地
    private String destDeptName;
    // 开始到达时间
    private String startArriveTime;
    // 结束到达时间
    private String endArriveTime;

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getStartArriveTime() {
        return startArriveTime;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public String getEndArriveTime() {
        return endArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }
}
