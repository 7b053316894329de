/*
 * Holds the merchant certification form that BusinessCertificationPresenter reads through
 * getBusinessParam and turns into a request map with ConvertMapUtils.objectToMap for both the
 * apply-add and apply-commit calls. Every field is a String with a plain getter and setter, and
 * nothing here validates, trims or defaults a value, so whatever the view sets, including null, is
 * what gets converted.
 */
package com.prironor.tms.main.modulejumeng.manage.bean.param;

public class BusinessParam {

    /**
     * businessId
     * 商户ID
     */
    private String businessId;

    /**
     * subBusinessCode
     * 子商户编号
     */
    private String subBusinessCode;

    /**
     * businessLicense
     * 营业执照
     */
    private String businessLicense;

    /**
     * localBusinessLicense
     * 本地营业执照图片地址
     */
    private String localBusinessLicense;

    /**
     * lawidCardBack
     * 法人身份证背面
     */
    private String lawidCardBack;

    /**
     * localLawidCardBack
     * 本地法人身份证背面图片地址
     */
    private String localLawidCardBack;

    /**
     * lawidCardFront
     * 法人身份证正面
     */
    private String lawidCardFront;

    /**
     * localLawidCardFront
     * 本地法人身份证正面图片地址
     */
    private String localLawidCardFront;

    /**
     * The accessors for customerMerchantCode come before its field declaration; Java resolves
     * fields regardless of their position, so reordering them changes nothing.
     */
    public String getCustomerMerchantCode() {
        return customerMerchantCode;
    }

    public void setCustomerMerchantCode(String customerMerchantCode) {
        this.customerMerchantCode = customerMerchantCode;
    }

    /**
     * customerMerchantCode
     * 商户号
     */
    private String customerMerchantCode;

    /**
     * Getters return the stored reference and setters overwrite it, with no null check, so
     * clearing a field means setting it to null.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getSubBusinessCode() {
        return subBusinessCode;
    }

    public void setSubBusinessCode(String subBusinessCode) {
        this.subBusinessCode = subBusinessCode;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getLocalBusinessLicense() {
        return localBusinessLicense;
    }

    public void setLocalBusinessLicense(String localBusinessLicense) {
        this.localBusinessLicense = localBusinessLicense;
    }

    /**
     * The identity-card and licence fields come in pairs, one plain field and one local field, and
     * the two halves of a pair are stored independently; setting one never updates the other.
     */
    public String getLawidCardBack() {
        return lawidCardBack;
    }

    public void setLawidCardBack(String lawidCardBack) {
        this.lawidCardBack = lawidCardBack;
    }

    public String getLocalLawidCardBack() {
        return localLawidCardBack;
    }

    public void setLocalLawidCardBack(String localLawidCardBack) {
        this.localLawidCardBack = localLawidCardBack;
    }

    public String getLawidCardFront() {
        return lawidCardFront;
    }

    public void setLawidCardFront(String lawidCardFront) {
        this.lawidCardFront = lawidCardFront;
    }

    public String getLocalLawidCardFront() {
        return localLawidCardFront;
    }

    public void setLocalLawidCardFront(String localLawidCardFront) {
        this.localLawidCardFront = localLawidCardFront;
    }
}
