package com.prironor.main.modulevoyageload.entity.bean;

import com.prironor.main.core.adapter.BaseSelectBean;

/**
 * 运单子单条码: one bar number of an order, where it is and whether it is loaded on a voyage.
 */
public class LoadOrderBarNoBean extends BaseSelectBean {

    private String orderId;
    private String orderNo;
    private String orderBarNo; // 子单条码
    private String voyageId; // 所装车次ID
    private int isLoaded; // 是否已装: 1 已装, 0 未装
    private String currentDeptId;
    private String currentDeptName;
    private String packageId; // 所在货箱ID
    private String packageNumber; // 所在货箱编号
    private String packageStatus; // 货箱状态

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public int getIsLoaded() {
        return isLoaded;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public String getPackageStatus() {
        return packageStatus;
    }
}
