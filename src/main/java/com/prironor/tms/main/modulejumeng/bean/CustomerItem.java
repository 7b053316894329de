/*
 * Plain data holder for a customer item: merchant code, item identifiers, status, user stamps, two
 * sets of bank account details and a bank branch location. All twenty-one fields are Strings that
 * start null and are returned exactly as set. The class does no parsing, validation or formatting.
 * Unlike BeeAmountInfo it does not implement Serializable.
 */
package com.prironor.tms.main.modulejumeng.bean;

public class CustomerItem {

    /**
     * bankCardNumber with bankName form one account pair, and personalBankCardNumber with
     * personalBankName form a second; the setters fill each pair independently, so either pair may
     * be null.
     */
    private String bankCardNumber;
    private String bankName;
    private String customerMerchantCode;
    private String insUser;
    /**
     * itemId, itemCode and parentItemCode are separate strings; nothing in this class keeps them
     * consistent with one another.
     */
    private String itemId;
    private String itemCode;
    private String commit;
    private String itemName;
    private String itemIntroduction;
    private String parentItemCode;
    private String updUser;
    /**
     * status is stored as a raw code string, and this class does not translate it into a label.
     */
    private String status;
    private String personalBankName;
    private String personalBankCardNumber;
    /**
     * The branch location is kept as name and code pairs for province and city. Setting a name
     * never changes the matching code, so callers must set both to keep them aligned.
     */
    private String branchName;
    private String branchProvinceName;
    private String branchProvinceCode;
    private String branchCityName;
    private String branchCityCode;
    private String branchAddress;
    /**
     * branchNo is held as a String, so its text, including any leading zeros, is kept unchanged.
     */
    private String branchNo;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getCommit() {
        return commit;
    }

    public void setCommit(String commit) {
        this.commit = commit;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCustomerMerchantCode() {
        return customerMerchantCode;
    }

    public void setCustomerMerchantCode(String customerMerchantCode) {
        this.customerMerchantCode = customerMerchantCode;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getItemIntroduction() {
        return itemIntroduction;
    }

    public void setItemIntroduction(String itemIntroduction) {
        this.itemIntroduction = itemIntroduction;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getParentItemCode() {
        return parentItemCode;
    }

    public void setParentItemCode(String parentItemCode) {
        this.parentItemCode = parentItemCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPersonalBankName() {
        return personalBankName;
    }

    public void setPersonalBankName(String personalBankName) {
        this.personalBankName = personalBankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBranchProvinceName() {
        return branchProvinceName;
    }

    public void setBranchProvinceName(String branchProvinceName) {
        this.branchProvinceName = branchProvinceName;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public String getBranchProvinceCode() {
        return branchProvinceCode;
    }

    public void setBranchProvinceCode(String branchProvinceCode) {
        this.branchProvinceCode = branchProvinceCode;
    }

    public String getPersonalBankCardNumber() {
        return personalBankCardNumber;
    }

    public void setPersonalBankCardNumber(String personalBankCardNumber) {
        this.personalBankCardNumber = personalBankCardNumber;
    }

    public String getBranchCityCode() {
        return branchCityCode;
    }

    public void setBranchCityCode(String branchCityCode) {
        this.branchCityCode = branchCityCode;
    }

    public String getBranchCityName() {
        return branchCityName;
    }

    public void setBranchCityName(String branchCityName) {
        this.branchCityName = branchCityName;
    }

    public String getBranchNo() {
        return branchNo;
    }

    /**
     * Like every accessor in this class, this setter neither trims nor checks its value and
     * accepts null.
     */
    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }
}
