/*
 * Write-only counterpart of MerchantBean for saving a merchant: the same eleven profile fields,
 * set one by one, without commit and with no getters.
 */
package com.prironor.tms.main.modulejumeng.manage.bean.param;

/**
 * Merchant record as the merchant screen saves it.
 */
public class MerchantAddParam {

    /**
     * merchantId is just another settable string; no rule in this class ties its presence or
     * absence to adding or editing.
     */
    private String merchantId;
    private String externalCode;
    private String userName;
    private String name;
    private String businessNo;
    /**
     * The legal-representative name, phone and id code are free strings, and no format or length
     * is checked here.
     */
    private String lawRealName;
    private String lawPhone;
    private String lawIdCode;
    private String description;
    private String landline;
    private String registeredAddress;

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setExternalCode(String externalCode) {
        this.externalCode = externalCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setLawRealName(String lawRealName) {
        this.lawRealName = lawRealName;
    }

    public void setLawPhone(String lawPhone) {
        this.lawPhone = lawPhone;
    }

    public void setLawIdCode(String lawIdCode) {
        this.lawIdCode = lawIdCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }
}
