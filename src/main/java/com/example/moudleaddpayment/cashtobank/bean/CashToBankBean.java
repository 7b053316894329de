/*
 * Holds one record as a mutable data object: private fields, each with a getter that returns it
 * and a setter that overwrites it, with no checks, no derived values and no links between fields.
 * The amount fields are doubles and the time and date fields are longs, so an instance that was
 * never filled reports 0.0 or 0 for them, which cannot be told apart from a real zero. Every
 * String field starts as null. Nothing is synchronized, so an instance shared between threads
 * needs outside coordination.
 */
package com.example.moudleaddpayment.cashtobank.bean;

/**
 * equals, hashCode and toString come from Object, so two instances with identical field values are
 * still unequal and hash differently, which matters in sets, as map keys or in list lookups.
 */
public class CashToBankBean {

    private String shipper;
    private String auditPic;
    /**
     * lostStatusValue and lostStatus are separate strings, and no setter copies or derives one
     * from the other, so code that changes one must set the other itself if both are read later.
     */
    private String lostStatusValue;
    private String lostStatus;
    /**
     * insTime, like updTime, shpTime, orderDate and auditTime, is a plain long with no unit or
     * time zone attached by this class, and 0 is what an unset instance holds.
     */
    private long insTime;
    private String paymentChannel;
    private String shipperMobile;
    /**
     * The double fields hold binary floating-point values, so totals or == comparisons can differ
     * from decimal arithmetic in the last places; for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amountCodFact;
    private double totalAmountKf;
    private String auditStatus;
    /**
     * Unlike the other amount fields this one is a String, so it is not numeric here; any
     * arithmetic on it needs parsing, with null and non-numeric text handled by the caller.
     */
    private String amountCodService;
    private String insUser;
    private String tenantId;
    private String billDeptId;
    private String updUser;
    private double transferCodStuff;
    private double amountCodStuff;
    private double amountFrtStuff;
    /**
     * paymentStatusValue and paymentStatus are independent fields; setting one never updates the
     * other.
     */
    private String paymentStatusValue;
    private String billCompanyId;
    private String discDeptId;
    private String orderNo;
    /**
     * Stored apart from amountCodService and not kept in step with it by this class.
     */
    private String amountCodServiceValue;
    private String companyId;
    private double amountCodFreight;
    private String discDeptName;
    private long updTime;
    private String orderId;
    private double amountCod;
    private long shpTime;
    private String paymentStatus;
    private String billDeptName;
    private long orderDate;
    private String auditDeptId;
    private String auditDeptName;
    private long auditTime;
    private String auditUser;

    public String getShipper() {
        return shipper;
    }

    /**
     * Accepts null, which getShipper then returns unchanged.
     */
    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getAuditPic() {
        return auditPic;
    }

    public void setAuditPic(String auditPic) {
        this.auditPic = auditPic;
    }

    public String getLostStatusValue() {
        return lostStatusValue;
    }

    public void setLostStatusValue(String lostStatusValue) {
        this.lostStatusValue = lostStatusValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public double getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(double amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    public double getAmountCod() {
        return amountCod;
    }

    /**
     * Stores the argument as given; negative, NaN or infinite values are accepted without
     * complaint.
     */
    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(double totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public double getAmountCodFact() {
        return amountCodFact;
    }

    public void setAmountCodFact(double amountCodFact) {
        this.amountCodFact = amountCodFact;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public double getTransferCodStuff() {
        return transferCodStuff;
    }

    public void setTransferCodStuff(double transferCodStuff) {
        this.transferCodStuff = transferCodStuff;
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

    public String getDiscDeptName() {
        return discDeptName;
    }

    /**
     * Only the name is stored; discDeptId is set separately and is neither looked up nor cleared
     * when this changes.
     */
    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public long getShpTime() {
        return shpTime;
    }

    public void setShpTime(long shpTime) {
        this.shpTime = shpTime;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getLostStatus() {
        return lostStatus;
    }

    public void setLostStatus(String lostStatus) {
        this.lostStatus = lostStatus;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getPaymentStatusValue() {
        return paymentStatusValue;
    }

    public void setPaymentStatusValue(String paymentStatusValue) {
        this.paymentStatusValue = paymentStatusValue;
    }

    public double getAmountFrtStuff() {
        return amountFrtStuff;
    }

    public void setAmountFrtStuff(double amountFrtStuff) {
        this.amountFrtStuff = amountFrtStuff;
    }

    public double getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(double amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAuditDeptName() {
        return auditDeptName;
    }

    /**
     * Changing the department name leaves auditDeptId as it was, so callers must keep the id and
     * name consistent themselves.
     */
    public void setAuditDeptName(String auditDeptName) {
        this.auditDeptName = auditDeptName;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    /**
     * Stores the id alone; billDeptName is not looked up or cleared when the id changes.
     */
    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public long getOrderDate() {
        return orderDate;
    }

    /**
     * Overwrites the previous value outright; there is no ordering check against the other long
     * time fields.
     */
    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }
}
