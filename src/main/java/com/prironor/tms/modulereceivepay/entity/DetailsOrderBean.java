/*
 * Plain data holder for one order row inside an on-delivery transfer, as returned by
 * selectOrderDffListByTransferId and handed to the details view through setOrderDffList. Every
 * field has a matching getter and setter with no checks or conversions, so values reach the screen
 * exactly as set. Text and status codes are Strings, times are longs, and amounts are mostly
 * doubles.
 */
package com.prironor.tms.modulereceivepay.entity;

/**
 * Not Serializable, unlike WriteOffAccountBean, so it cannot go whole into a Java serialization
 * stream. It has only the implicit no-argument constructor, so a new instance starts with null
 * Strings and zero numbers until the setters run.
 */
public class DetailsOrderBean {


    /**
     * 卖货到付主键
     */
    private String orderId;
    /**
     * 租户
     */
    private String tenantId;
    /**
     * 公司
     */
    private String companyId;
    /**
     * 卖货到付转账主表
     */
    private String dffTransferId;
    /**
     * 卖货到付转账单号
     */
    private String dffTransferNo;
    /**
     * 运单单号
     */
    private String orderNo;
    /**
     * 开票部门id
     */
    private String billDeptId;
    /***
     * 开票部门名称
     */
    private String billDeptName;
    /**
     * 出发部门id
     */
    private String discDeptId;
    /**
     * 出发部门名称
     */
    private String discDeptName;
    /**
     * 目的部门id
     */
    private String destDeptId;
    /**
     * 目的部门名称
     */
    private String destDeptName;
    /**
     * 发货人姓名
     */
    private String shipper;
    /**
     * 发货人手机号码
     */
    private String shipperMobile;
    /**
     * 收货人姓名
     */
    private String consignee;
    /**
     * 收货人手机号码
     */
    private String consigneeMobile;
    /**
     * 货品名称
     */
    private String itemDesc;
    /***
     * 开单日期
     */
    private long orderDate;
    /**
     * 到付银行名称
     */
    private String dffBankName;
    /**
     * 到付银行卡号
     */
    private String dffBankAccount;
    /**
     * 到付银行卡开户人
     */
    private String dffBankPic;
    /**
     * 银行电话
     */
    private String dffBankTel;
    /***
     *到付金额
     */
    private double amountDff;
    /**
     * 实际结算金额
     */
    private double amountDffStuff;
    /**
     * 结算后转账金额
     */
    private String amountDffPt;
    /**
     *结算后转账状态 0-未转账, 1-已转账 2-转账失败 3-退款
     */
    private String dffStatus;
    /**
     * 开单部门收入结算状态 0-未到账 1-已到账 2-对账异常
     */
    private String deptBalanceStatus;
    /***
     * 派送部门结算状态 0-未处理 1-已到账 2-对账异常
     */
    private String deptSendStatus;
    /**
     * 录入人
     */
    private String insUser;
    /**
     * 录入时间
     */
    private long insTime;
    /**
     * 修改人
     */
    private String updUser;
    /**
     * 修改时间
     */
    private long updTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Links this row back to its parent WriteOffAccountBean; it is the same kind of id sent as the
     * dffTransferId form field when the rows are fetched.
     */
    public String getDffTransferId() {
        return dffTransferId;
    }

    public void setDffTransferId(String dffTransferId) {
        this.dffTransferId = dffTransferId;
    }

    public String getDffTransferNo() {
        return dffTransferNo;
    }

    public void setDffTransferNo(String dffTransferNo) {
        this.dffTransferNo = dffTransferNo;
    }

    /**
     * The order number is kept apart from the orderId key returned by getOrderId; matching or
     * de-duplicating rows should use orderId, not this value.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    /**
     * Each department is stored as an id field plus a separate name field; setting one leaves the
     * other as it was, so callers must update both together to keep them consistent.
     */
    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     * A primitive long, so it is never null; an order whose date was never set reads as 0 and
     * needs its own check before formatting.
     */
    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getDffBankName() {
        return dffBankName;
    }

    public void setDffBankName(String dffBankName) {
        this.dffBankName = dffBankName;
    }

    public String getDffBankAccount() {
        return dffBankAccount;
    }

    public void setDffBankAccount(String dffBankAccount) {
        this.dffBankAccount = dffBankAccount;
    }

    /**
     * These bank fields belong to this order row and are separate from the bank fields on the
     * parent WriteOffAccountBean; nothing here keeps the two sets in step.
     */
    public String getDffBankPic() {
        return dffBankPic;
    }

    public void setDffBankPic(String dffBankPic) {
        this.dffBankPic = dffBankPic;
    }

    public String getDffBankTel() {
        return dffBankTel;
    }

    public void setDffBankTel(String dffBankTel) {
        this.dffBankTel = dffBankTel;
    }

    /**
     * A double, so summing many rows can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before displaying or comparing totals.
     */
    public double getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(double amountDff) {
        this.amountDff = amountDff;
    }

    public double getAmountDffStuff() {
        return amountDffStuff;
    }

    public void setAmountDffStuff(double amountDffStuff) {
        this.amountDffStuff = amountDffStuff;
    }

    /**
     * Unlike amountDff and amountDffStuff, this amount is a String. It must be parsed before any
     * arithmetic, and it stays null when unset.
     */
    public String getAmountDffPt() {
        return amountDffPt;
    }

    public void setAmountDffPt(String amountDffPt) {
        this.amountDffPt = amountDffPt;
    }

    /**
     * The code is a String, so compare it with equals against a literal such as "1", not with ==
     * and not as an int.
     */
    public String getDffStatus() {
        return dffStatus;
    }

    public void setDffStatus(String dffStatus) {
        this.dffStatus = dffStatus;
    }

    /**
     * The same digits appear in dffStatus and deptSendStatus but mean different things in each
     * field, so read each code only against its own field's list.
     */
    public String getDeptBalanceStatus() {
        return deptBalanceStatus;
    }

    public void setDeptBalanceStatus(String deptBalanceStatus) {
        this.deptBalanceStatus = deptBalanceStatus;
    }

    public String getDeptSendStatus() {
        return deptSendStatus;
    }

    public void setDeptSendStatus(String deptSendStatus) {
        this.deptSendStatus = deptSendStatus;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    /**
     * insTime and updTime are primitive longs like orderDate, so both read 0 when never set; the
     * paired insUser and updUser are Strings and read null instead.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }
}
