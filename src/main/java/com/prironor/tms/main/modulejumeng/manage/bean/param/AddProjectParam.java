/*
 * Write-only request body for saving a project. It holds identity and parent-link fields, a bank
 * account block whose branch location is kept as code and name pairs, and a separate personal bank
 * name and card number.
 */
package com.prironor.tms.main.modulejumeng.manage.bean.param;

/**
 * Project (item) as the add and edit project screen saves it: basics and bank details.
 */
public class AddProjectParam {

    /**
     * itemId and itemCode are set independently; every field stays null until its setter runs, and
     * the class itself marks none as required.
     */
    private String itemId;
    private String itemCode;
    private String customerMerchantCode;
    private String itemName;
    private String itemIntroduction;
    /**
     * parentItemCode places this project under another project by that project's code.
     */
    private String parentItemCode;
    /**
     * Company account block: bank name, card number, branch name and branch number, each a free
     * string with no format check.
     */
    private String bankName;
    private String bankCardNumber;
    private String branchName;
    private String branchNo;
    /**
     * Branch location is stored twice per level, once as a code and once as a name. The class does
     * not keep the two in step, so a caller changing one should set the other as well.
     */
    private String branchProvinceCode;
    private String branchProvinceName;
    private String branchCityCode;
    private String branchCityName;
    private String branchAddress;
    /**
     * The personal account fields sit apart from the branch block and have no branch or location
     * fields of their own.
     */
    private String personalBankName;
    private String personalBankCardNumber;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setCustomerMerchantCode(String customerMerchantCode) {
        this.customerMerchantCode = customerMerchantCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemIntroduction(String itemIntroduction) {
        this.itemIntroduction = itemIntroduction;
    }

    public void setParentItemCode(String parentItemCode) {
        this.parentItemCode = parentItemCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public void setBranchProvinceCode(String branchProvinceCode) {
        this.branchProvinceCode = branchProvinceCode;
    }

    public void setBranchProvinceName(String branchProvinceName) {
        this.branchProvinceName = branchProvinceName;
    }

    public void setBranchCityCode(String branchCityCode) {
        this.branchCityCode = branchCityCode;
    }

    public void setBranchCityName(String branchCityName) {
        this.branchCityName = branchCityName;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setPersonalBankName(String personalBankName) {
        this.personalBankName = personalBankName;
    }

    public void setPersonalBankCardNumber(String personalBankCardNumber) {
        this.personalBankCardNumber = personalBankCardNumber;
    }
}
