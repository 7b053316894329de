/*
 * Carries one fault ticket for an asset item: the item and rental it refers to, who submitted it,
 * who pays and who collects, the fault description and image, its status, and cancel and reject
 * details. Gson binds JSON keys to the fields by name, with classX taking the key "class". The
 * class is Serializable and holds only primitives and Strings, so the whole object can go through
 * Java serialization. The accessors only assign and return; no method moves the status or checks
 * that amounts, ids and names agree.
 */
package com.prironor.main.modulematerialmanage.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialErrorBean implements Serializable {
    /**
     * The ticket id; DutyDetailsBean points back to a ticket through a field of the same name.
     */
    private String itemsErrorId;//故障单id
    private String itemsObjNo;   //资产物品编号
    private String itemsObjId; //资产id
    /**
     * Links the ticket to a rental record by id only; the record itself is not held here.
     */
    private String sendId; //租赁单id
    /**
     * The submit moment as a long; it reads 0 when the key was absent or the field was never set.
     */
    private long insTime;//提交时间
    /**
     * A single String holds the submitter, and no accessor splits it into parts.
     */
    private String insUser; //提交人(维修人员id,维修人员名称)
    /**
     * A double that defaults to 0.0 when the key is absent, so an unset amount reads as zero
     * rather than null.
     */
    private double paymentAmount;//出资金额(客户提交故障时填写,实际已完后维修人员可修改)
    /**
     * The paying department and person each have separate id and name fields; setting one does not
     * update the other.
     */
    private String paymentDeptId;//出资部门id（与corp 结构树相关联）
    private String paymentDeptName;//出资部门名称
    private String paymentPicId;//出资人员id(与corp 结构树相关联)
    private String paymentPicName;//出资人员名称
    private String submitDeptName;
    private String itemsClassName;//装备类别
    private String itemsTypeName;
    private String submitUserName;
    /**
     * Maps the JSON key "class", which Java reserves, onto classX.
     */
    @SerializedName("class")
    private String classX;
    /**
     * The update stamp and user change only through their setters; no accessor refreshes them.
     */
    private long updTime;
    private String updUser;
    private String itemsClassId;//类别id
    private String itemsTypeId;//分类id
    private String itemsTypeIdValue;//分类值
    private String errorTypeName;//故障类型(前期:报修单)
    private String errorRemark;//故障描述
    private String errorStatus;//处理状态(后期业务单据状态:已申报未派单, 未回单已完成, 已完成)
    /**
     * The status and its display value are both plain Strings set independently, so changing
     * errorStatus leaves errorStatusValue as it was.
     */
    private String errorStatusValue;//处理状态
    /**
     * Stored as one String that the class never splits or parses.
     */
    private String errorImg;//故障/处理图片（语音）
    /**
     * The collected amount is stored apart from paymentAmount, and no code here compares or
     * balances the two.
     */
    private double collectAmount;//收款金额
    private String collectDeptId;

    private String collectDeptName;
    private String collectPicName;
    /**
     * The cancel date, time and reason are three separate fields that stay 0 or null until set. No
     * method records a cancel in one step, so callers must set each field.
     */
    private long cancolDate;//客户取消
    private long cancolTime;
    private String cancolReason;
    /**
     * The reject date, time and reason follow the same pattern: separate fields that default to 0
     * or null. rejectTime is declared last but is mapped by name like the others.
     */
    private long rejectDate;//运营驳回
    private String rejectReason;
    private long rejectTime;


    public String getPaymentDeptName() {
        return paymentDeptName;
    }

    public void setPaymentDeptName(String paymentDeptName) {
        this.paymentDeptName = paymentDeptName;
    }

    public String getCollectDeptName() {
        return collectDeptName;
    }

    public void setCollectDeptName(String collectDeptName) {
        this.collectDeptName = collectDeptName;
    }

    public long getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(long rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getItemsTypeId() {
        return itemsTypeId;
    }

    public void setItemsTypeId(String itemsTypeId) {
        this.itemsTypeId = itemsTypeId;
    }

    public String getErrorStatusValue() {
        return errorStatusValue;
    }

    public void setErrorStatusValue(String errorStatusValue) {
        this.errorStatusValue = errorStatusValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getItemsTypeName() {
        return itemsTypeName;
    }

    public void setItemsTypeName(String itemsTypeName) {
        this.itemsTypeName = itemsTypeName;
    }

    public long getCancolDate() {
        return cancolDate;
    }

    public void setCancolDate(long cancolDate) {
        this.cancolDate = cancolDate;
    }

    public String getItemsClassName() {
        return itemsClassName;
    }

    public void setItemsClassName(String itemsClassName) {
        this.itemsClassName = itemsClassName;
    }

    public String getItemsClassId() {
        return itemsClassId;
    }

    public void setItemsClassId(String itemsClassId) {
        this.itemsClassId = itemsClassId;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public String getItemsTypeIdValue() {
        return itemsTypeIdValue;
    }

    public void setItemsTypeIdValue(String itemsTypeIdValue) {
        this.itemsTypeIdValue = itemsTypeIdValue;
    }

    public String getItemsErrorId() {
        return itemsErrorId;
    }

    public void setItemsErrorId(String itemsErrorId) {
        this.itemsErrorId = itemsErrorId;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getItemsObjId() {
        return itemsObjId;
    }

    public void setItemsObjId(String itemsObjId) {
        this.itemsObjId = itemsObjId;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getCancolReason() {
        return cancolReason;
    }

    public void setCancolReason(String cancolReason) {
        this.cancolReason = cancolReason;
    }

    public String getSubmitDeptName() {
        return submitDeptName;
    }

    public void setSubmitDeptName(String submitDeptName) {
        this.submitDeptName = submitDeptName;
    }

    public String getItemsObjNo() {
        return itemsObjNo;
    }

    public void setItemsObjNo(String itemsObjNo) {
        this.itemsObjNo = itemsObjNo;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public long getCancolTime() {
        return cancolTime;
    }

    public void setCancolTime(long cancolTime) {
        this.cancolTime = cancolTime;
    }

    public String getPaymentDeptId() {
        return paymentDeptId;
    }

    public void setPaymentDeptId(String paymentDeptId) {
        this.paymentDeptId = paymentDeptId;
    }

    public double getCollectAmount() {
        return collectAmount;
    }

    public void setCollectAmount(double collectAmount) {
        this.collectAmount = collectAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCollectDeptId() {
        return collectDeptId;
    }

    public void setCollectDeptId(String collectDeptId) {
        this.collectDeptId = collectDeptId;
    }

    public String getCollectPicName() {
        return collectPicName;
    }

    public void setCollectPicName(String collectPicName) {
        this.collectPicName = collectPicName;
    }

    public String getPaymentPicName() {
        return paymentPicName;
    }

    public void setPaymentPicName(String paymentPicName) {
        this.paymentPicName = paymentPicName;
    }

    public String getErrorTypeName() {
        return errorTypeName;
    }

    public void setErrorTypeName(String errorTypeName) {
        this.errorTypeName = errorTypeName;
    }

    public long getRejectDate() {
        return rejectDate;
    }

    public void setRejectDate(long rejectDate) {
        this.rejectDate = rejectDate;
    }

    public String getPaymentPicId() {
        return paymentPicId;
    }

    public void setPaymentPicId(String paymentPicId) {
        this.paymentPicId = paymentPicId;
    }

    public String getErrorImg() {
        return errorImg;
    }

    public void setErrorImg(String errorImg) {
        this.errorImg = errorImg;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }
}
