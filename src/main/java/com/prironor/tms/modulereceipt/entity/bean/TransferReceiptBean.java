/*
 * Holds one transfer record for receipt handoffs as plain serializable state: its identifiers, the
 * sending and arriving departments, the driver and truck, the status, express details, two counts
 * and audit fields. Most String getters return an empty string in place of null. The company-id,
 * department-type-value and receipt-titles getters instead return the stored field unchanged, so
 * callers must still handle null from those. Setters store whatever they are given, null included,
 * and never validate or convert.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import java.io.Serializable;

/**
 * 回单接送单主表
 */
public class TransferReceiptBean implements Serializable {

    /**
     * Identifier of this transfer record; getTransferId reports it as "" while it is null.
     */
    private String transferId;
    /**
     * 租户ID
     */
    private String tenantId;
    /**
     * 公司ID
     */
    private String companyId;
    /**
     * 接送单号
     */
    private String transferNo;
    /**
     * 接送单递交部门id
     */
    private String transferDeptId;
    /**
     * 接送单递交部门名称
     */
    private String transferDeptName;
    /**
     * 接送单递交部门类别码值
     */
    private String transferDeptType;
    /**
     * Stored apart from the code in transferDeptType, and read back unchanged, so unlike the code
     * field it can come back as null.
     */
    private String transferDeptTypeValue;
    /**
     * Company of the sending side; its getter does no null substitution.
     */
    private String transferCompanyId;

    /**
     * Returns the field as is, so null when never set.
     */
    public String getTransferCompanyId() {
        return transferCompanyId;
    }

    public void setTransferCompanyId(String transferCompanyId) {
        this.transferCompanyId = transferCompanyId;
    }

    /**
     * 车辆司机手机号
     */
    private String driverMobile;
    /**
     * 车辆司机id
     */
    private String driverId;
    /**
     * 车辆司机名称
     */
    private String driverName;
    /**
     * 车牌号码
     */
    private String truckCode;
    /**
     * 接送单状态码值
     */
    private String transferStatus;
    /**
     * Kept beside the transferStatus code; getTransferStatusValue turns null into "".
     */
    private String transferStatusValue;
    /**
     * 递交人
     */
    private String transferUser;
    /**
     * 签收、递交时间
     */
    private String transferTime;
    /**
     * 备注
     */
    private String transferDesc;
    /**
     * 到达部门id
     */
    private String arrivedDeptId;
    /**
     * 到达部门名称
     */
    private String arrivedDeptName;
    /**
     * 到达部门类别码值
     */
    private String arrivedDeptType;
    /**
     * Counterpart of transferDeptTypeValue for the arriving department; its getter also returns
     * null when unset.
     */
    private String arrivedDeptTypeValue;
    /**
     * Company of the arriving side; read back through a getter with no null substitution.
     */
    private String arrivedCompanyId;


    public String getArrivedCompanyId() {
        return arrivedCompanyId;
    }

    public void setArrivedCompanyId(String arrivedCompanyId) {
        this.arrivedCompanyId = arrivedCompanyId;
    }

    /**
     * Returns the raw field, so callers cannot rely on the empty-string default that most getters
     * here give.
     */
    public String getTransferDeptTypeValue() {
        return transferDeptTypeValue;
    }

    public void setTransferDeptTypeValue(String transferDeptTypeValue) {
        this.transferDeptTypeValue = transferDeptTypeValue;
    }

    /**
     * Returns the raw field; null is possible.
     */
    public String getArrivedDeptTypeValue() {
        return arrivedDeptTypeValue;
    }

    public void setArrivedDeptTypeValue(String arrivedDeptTypeValue) {
        this.arrivedDeptTypeValue = arrivedDeptTypeValue;
    }

    /**
     * 到达人
     */
    private String arrivedUser;
    /**
     * 到达时间
     */
    private String arrivedTime;

    /**
     * 快递名称
     */
    private String expressName;

    /**
     * 快递单号
     */
    private String expressNo;

    /**
     * 回单数量
     */
    private int receiptCount;
    /**
     * HD订单数量
     */
    private int hdCount;
    /**
     * 回单递送地址码值
     */
    private String receiptTitles;

    /**
     * Audit fields kept as plain strings; each getter below maps null to "".
     */
    private String insUser;
    private String insTime;
    private String updUser;
    private String updTime;

    /**
     * One of the few getters that hands back null unchanged.
     */
    public String getReceiptTitles() {
        return receiptTitles;
    }

    public void setReceiptTitles(String receiptTitles) {
        this.receiptTitles = receiptTitles;
    }

    /**
     * The null check happens on read only: the field itself stays null, so setTransferId(null)
     * followed by getTransferId() yields "" while serialization still carries null.
     */
    public String getTransferId() {
        if (transferId == null) {
            return "";
        } else {
            return transferId;
        }
    }

    /**
     * Stores the argument unchanged; passing null does not fail, the getter simply reports ""
     * afterwards.
     */
    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    /**
     * Null becomes "" here, so an empty result can mean either unset or set to "".
     */
    public String getTenantId() {
        if (tenantId == null) {
            return "";
        } else {
            return tenantId;
        }
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        if (companyId == null) {
            return "";
        } else {
            return companyId;
        }
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Same null-to-empty rule as getTransferId.
     */
    public String getTransferNo() {
        if (transferNo == null) {
            return "";
        } else {
            return transferNo;
        }
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public String getTransferDeptId() {
        if (transferDeptId == null) {
            return "";
        } else {
            return transferDeptId;
        }
    }

    public void setTransferDeptId(String transferDeptId) {
        this.transferDeptId = transferDeptId;
    }

    public String getTransferDeptName() {
        if (transferDeptName == null) {
            return "";
        } else {
            return transferDeptName;
        }
    }

    public void setTransferDeptName(String transferDeptName) {
        this.transferDeptName = transferDeptName;
    }

    public String getTransferDeptType() {
        if (transferDeptType == null) {
            return "";
        } else {
            return transferDeptType;
        }
    }

    public void setTransferDeptType(String transferDeptType) {
        this.transferDeptType = transferDeptType;
    }

    public String getDriverMobile() {
        if (driverMobile == null) {
            return "";
        } else {
            return driverMobile;
        }
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverId() {
        if (driverId == null) {
            return "";
        } else {
            return driverId;
        }
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        if (driverName == null) {
            return "";
        } else {
            return driverName;
        }
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTruckCode() {
        if (truckCode == null) {
            return "";
        } else {
            return truckCode;
        }
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    /**
     * Returns the status code, or "" when none is stored.
     */
    public String getTransferStatus() {
        if (transferStatus == null) {
            return "";
        } else {
            return transferStatus;
        }
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferUser() {
        if (transferUser == null) {
            return "";
        } else {
            return transferUser;
        }
    }

    public void setTransferUser(String transferUser) {
        this.transferUser = transferUser;
    }

    /**
     * The time is held and returned as a string; nothing here parses it or checks its format.
     */
    public String getTransferTime() {
        if (transferTime == null) {
            return "";
        } else {
            return transferTime;
        }
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getTransferDesc() {
        if (transferDesc == null) {
            return "";
        } else {
            return transferDesc;
        }
    }

    public void setTransferDesc(String transferDesc) {
        this.transferDesc = transferDesc;
    }

    /**
     * Returns "" for an unset arriving department, as the sending-side getter does.
     */
    public String getArrivedDeptId() {
        if (arrivedDeptId == null) {
            return "";
        } else {
            return arrivedDeptId;
        }
    }

    public void setArrivedDeptId(String arrivedDeptId) {
        this.arrivedDeptId = arrivedDeptId;
    }

    public String getArrivedDeptName() {
        if (arrivedDeptName == null) {
            return "";
        } else {
            return arrivedDeptName;
        }
    }

    public void setArrivedDeptName(String arrivedDeptName) {
        this.arrivedDeptName = arrivedDeptName;
    }

    public String getArrivedDeptType() {
        if (arrivedDeptType == null) {
            return "";
        } else {
            return arrivedDeptType;
        }
    }

    public void setArrivedDeptType(String arrivedDeptType) {
        this.arrivedDeptType = arrivedDeptType;
    }

    public String getArrivedUser() {
        if (arrivedUser == null) {
            return "";
        } else {
            return arrivedUser;
        }
    }

    public void setArrivedUser(String arrivedUser) {
        this.arrivedUser = arrivedUser;
    }

    /**
     * Plain string like transferTime; no ordering against it is enforced.
     */
    public String getArrivedTime() {
        if (arrivedTime == null) {
            return "";
        } else {
            return arrivedTime;
        }
    }

    public void setArrivedTime(String arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getExpressName() {
        if (expressName == null) {
            return "";
        } else {
            return expressName;
        }
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        if (expressNo == null) {
            return "";
        } else {
            return expressNo;
        }
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * A primitive int, so an instance never given a count reports 0, which cannot be told apart
     * from an explicit zero.
     */
    public int getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(int receiptCount) {
        this.receiptCount = receiptCount;
    }

    public String getInsUser() {
        if (insUser == null) {
            return "";
        } else {
            return insUser;
        }
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getInsTime() {
        if (insTime == null) {
            return "";
        } else {
            return insTime;
        }
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        if (updUser == null) {
            return "";
        } else {
            return updUser;
        }
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    /**
     * Defaults null to "" like the other audit getters.
     */
    public String getUpdTime() {
        if (updTime == null) {
            return "";
        } else {
            return updTime;
        }
    }

    /**
     * Unlike the department-type values, this derived status field maps null to "".
     */
    public String getTransferStatusValue() {
        if (transferStatusValue == null) {
            return "";
        } else {
            return transferStatusValue;
        }
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    /**
     * Also a primitive int defaulting to 0 when unset.
     */
    public int getHdCount() {
        return hdCount;
    }

    public void setHdCount(int hdCount) {
        this.hdCount = hdCount;
    }


}
