/*
 * Holds one claim as selectClaimOrderById returns it; ClaimApplyPresenter hands it to the view
 * unchanged. Unlike ClaimApplyParam, which keeps every value as text, this bean keeps applyAmount
 * as a double.
 */
package com.prironor.tms.main.moduleclaim.entity.bean;

/**
 * 理赔单
 */
public class ClaimOrderBean {

    // 运单号
    private String orderNo;
    // 理赔类型
    private String claimType;
    // 异常数量
    private String abnormalQty;
    // 申请金额
    private double applyAmount;
    // 是否锁单: 1 是, 0 否
    private String isLocked;
    // 申请人
    private String applyPic;
    // 申请人电话
    private String applyMobile;
    // 申请人身份证号码
    private String applyIdcard;
    // 理赔原因
    private String claimReason;
    // 申请图片地址, comma separated
    private String applyImgAddr;

    /**
     * The remaining fields are Strings and read as null until set.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getAbnormalQty() {
        return abnormalQty;
    }

    public void setAbnormalQty(String abnormalQty) {
        this.abnormalQty = abnormalQty;
    }

    /**
     * A missing amount reads as 0.0, the default of a double field, so it cannot be told apart
     * from a real amount of zero.
     */
    public double getApplyAmount() {
        return applyAmount;
    }

    /**
     * A form that edits this claim must turn the double back into text for ClaimApplyParam, whose
     * applyAmount is a String.
     */
    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    /**
     * Kept as text, so compare it with "1" or "0" as strings rather than parsing it.
     */
    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getApplyPic() {
        return applyPic;
    }

    public void setApplyPic(String applyPic) {
        this.applyPic = applyPic;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    public String getApplyIdcard() {
        return applyIdcard;
    }

    public void setApplyIdcard(String applyIdcard) {
        this.applyIdcard = applyIdcard;
    }

    public String getClaimReason() {
        return claimReason;
    }

    public void setClaimReason(String claimReason) {
        this.claimReason = claimReason;
    }

    /**
     * One string may hold several addresses; split it on commas to get each image.
     */
    public String getApplyImgAddr() {
        return applyImgAddr;
    }

    public void setApplyImgAddr(String applyImgAddr) {
        this.applyImgAddr = applyImgAddr;
    }
}
