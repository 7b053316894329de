/*
 * Gathers filters and paging for listing orders and packages to load onto a voyage: voyage id,
 * billing and discharge departments, an order date range, two package identifiers, service level,
 * a module tag, discharge site, receiving department and voyage error type. String fields default
 * to null and the two paging ints default to 0. Nothing else is defaulted or validated, so an
 * instance built without setPageNum and setPageSize carries page 0 with size 0.
 */
package com.prironor.main.modulevoyageload.entity.param;

public class OrderAndPackageForLoadParam {

    private String voyageId;
    private String billDeptId;
    /**
     * discDeptId and discPlaceId are separate fields, each set on its own. Filling one does not
     * fill the other.
     */
    private String discDeptId;
    /**
     * The order date bounds are unparsed text. No format is checked, and no rule requires the
     * begin date to come before the end, so an end date earlier than the start passes through
     * unchanged.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    /**
     * packageNumber and packageNo are distinct fields with separate accessors, so setting one
     * leaves the other null.
     */
    private String packageNumber;
    private String packageNo;
    private String serviceLevel;
    private String module;
    /**
     * 页码
     */
    private int pageNum;
    /**
     * 每页条数
     */
    private int pageSize;
    /**
     * 卸货地所属部门编码
     */
    private String discPlaceId;

    /**
     * 接受部门
     */
    private String dlvrDeptNo;

    /**
     * 班次异常类型
     */
    private String voyageErrorType;

    public String getVoyageErrorType() {
        return voyageErrorType;
    }

    public void setVoyageErrorType(String voyageErrorType) {
        this.voyageErrorType = voyageErrorType;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    /**
     * pageNum is a primitive int, so a value that is never set reads as 0 rather than null.
     * Whether paging counts from 0 or 1 is not fixed by this class.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(String packageNumber) {
        this.packageNumber = packageNumber;
    }
}
