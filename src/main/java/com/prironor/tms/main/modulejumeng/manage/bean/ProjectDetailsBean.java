/*
 * Gson-mapped detail of one project, returned by itemGet: item code, name, level and introduction,
 * parent item code, company bank account with branch province, city and address, a personal bank
 * card, and insert and update fields. It shares its key set with ProjectManageBean but types
 * insTime and updTime as long here. Each field has a plain getter and setter, with no checks or
 * conversions.
 */
package com.prironor.tms.main.modulejumeng.manage.bean;

import com.google.gson.annotations.SerializedName;

public class ProjectDetailsBean {

    /**
     * personalBankName : string
     * bankCardNumber : string
     * insTime : 1598424196718
     * itemCode : string
     * itemLevel : string
     * commit : string
     * branchProvinceName : string
     * branchAddress : string
     * branchName : string
     * bankName : string
     * customerMerchantCode : string
     * branchProvinceCode : string
     * itemId : string
     * itemName : string
     * updUser : string
     * personalBankCardNumber : string
     * updTime : 1598424196719
     * itemIntroduction : string
     * insUser : string
     * branchCityCode : string
     * parentItemCode : string
     * class : string
     * branchCityName : string
     * branchNo : string
     * status : string
     */

    private String personalBankName;
    private String bankCardNumber;
    /**
     * A long, so a missing insTime parses as 0; ProjectManageBean reads the same key as String.
     */
    private long insTime;
    private String itemCode;
    private String itemLevel;
    private String commit;
    /**
     * Stored beside branchProvinceCode; the bean does not check that a name matches its code.
     */
    private String branchProvinceName;
    private String branchAddress;
    private String branchName;
    private String bankName;
    private String customerMerchantCode;
    /**
     * Code paired with branchProvinceName; editing one without the other leaves the pair out of
     * step.
     */
    private String branchProvinceCode;
    /**
     * Carries the same name as the itemId form field that itemGet sends.
     */
    private String itemId;
    private String itemName;
    private String updUser;
    private String personalBankCardNumber;
    /**
     * Also a long, defaulting to 0 when absent.
     */
    private long updTime;
    private String itemIntroduction;
    private String insUser;
    /**
     * Code paired with branchCityName, which the bean does not keep in line with it.
     */
    private String branchCityCode;
    /**
     * Code of the parent item; the bean holds it as plain text and does not resolve it to another
     * record.
     */
    private String parentItemCode;
    /**
     * Maps the JSON key "class", a Java keyword, onto classX.
     */
    @SerializedName("class")
    private String classX;
    private String branchCityName;
    private String branchNo;
    private String status;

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

    /**
     * Returns 0 rather than null when the response had no insTime.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(String itemLevel) {
        this.itemLevel = itemLevel;
    }

    public String getCommit() {
        return commit;
    }

    public void setCommit(String commit) {
        this.commit = commit;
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

    /**
     * Returns the province code only; its display name comes from getBranchProvinceName.
     */
    public String getBranchProvinceCode() {
        return branchProvinceCode;
    }

    public void setBranchProvinceCode(String branchProvinceCode) {
        this.branchProvinceCode = branchProvinceCode;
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

    /**
     * Separate from getBankCardNumber; both numbers are returned as plain strings.
     */
    public String getPersonalBankCardNumber() {
        return personalBankCardNumber;
    }

    public void setPersonalBankCardNumber(String personalBankCardNumber) {
        this.personalBankCardNumber = personalBankCardNumber;
    }

    /**
     * Returns 0 when no update time was sent.
     */
    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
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

    /**
     * Returns the city code only; its display name comes from getBranchCityName.
     */
    public String getBranchCityCode() {
        return branchCityCode;
    }

    public void setBranchCityCode(String branchCityCode) {
        this.branchCityCode = branchCityCode;
    }

    public String getParentItemCode() {
        return parentItemCode;
    }

    public void setParentItemCode(String parentItemCode) {
        this.parentItemCode = parentItemCode;
    }

    /**
     * Accessor for the JSON "class" value under the classX name.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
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

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    /**
     * Raw status string from the response, not converted to a flag.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
