/*
 * Carries one print record to be saved: the order's id and number, one string for each copy
 * (customer, stub, pick-up), and the label bar numbers printed. It is a plain holder in which
 * every field is a string and nothing is checked or derived.
 */
package com.prironor.main.moduleprint.entity.param;

/**
 * 批量添加打印记录的参数: the printed order, the parts printed ("print") and the label bar
 * numbers printed.
 */
public class BatchAddPrintRecordParam {
    /**
     * 打印的运单ID
     */
    private String printRefId;
    /**
     * 打印的运单号
     */
    private String printRefNo;
    /**
     * 客户联
     */
    private String customerUnion;
    /**
     * 存根联
     */
    private String stubCouplet;
    /**
     * 提货联
     */
    private String takeUnion;
    /**
     * 已打印的标签条码, comma separated
     */
    private String tagIds;

    public String getPrintRefId() {
        return printRefId;
    }

    public void setPrintRefId(String printRefId) {
        this.printRefId = printRefId;
    }

    public String getPrintRefNo() {
        return printRefNo;
    }

    public void setPrintRefNo(String printRefNo) {
        this.printRefNo = printRefNo;
    }

    public String getCustomerUnion() {
        return customerUnion;
    }

    public void setCustomerUnion(String customerUnion) {
        this.customerUnion = customerUnion;
    }

    public String getStubCouplet() {
        return stubCouplet;
    }

    public void setStubCouplet(String stubCouplet) {
        this.stubCouplet = stubCouplet;
    }

    public String getTakeUnion() {
        return takeUnion;
    }

    public void setTakeUnion(String takeUnion) {
        this.takeUnion = takeUnion;
    }

    public String getTagIds() {
        return tagIds;
    }

    /**
     * Three printed labels give one string with their bar numbers joined by commas, for example
     * b1,b2,b3.
     */
    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }
}
