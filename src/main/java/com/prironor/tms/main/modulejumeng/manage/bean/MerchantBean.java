/*
 * Read-only merchant record: eleven profile fields plus commit, all private with only getters.
 * With no setter or constructor, values can only be filled reflectively, as a deserializer does.
 */
package com.prironor.tms.main.modulejumeng.manage.bean;

/**
 * The logged-in customer's merchant record.
 */
public class MerchantBean {

    private String merchantId;
    private String externalCode;
    private String userName;
    private String name;
    private String businessNo;
    private String lawRealName;
    private String lawPhone;
    private String lawIdCode;
    private String description;
    private String landline;
    private String registeredAddress;
    /**
     * commit has no counterpart in MerchantAddParam, so it is not carried back when a merchant is
     * saved through that class.
     */
    private String commit;

    /**
     * Each getter returns the stored reference as is, so any field the source omitted comes back
     * null.
     */
    public String getMerchantId() {
        return merchantId;
    }

    public String getExternalCode() {
        return externalCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getLawRealName() {
        return lawRealName;
    }

    public String getLawPhone() {
        return lawPhone;
    }

    public String getLawIdCode() {
        return lawIdCode;
    }

    public String getDescription() {
        return description;
    }

    public String getLandline() {
        return landline;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getCommit() {
        return commit;
    }
}
