/*
 * Search text, ownership type and paging for the customer list, set through setters and never read
 * back by the class itself.
 */
package com.prironor.main.modulecustomermoney.entity.param;

/**
 * 客户查询条件: sent as form fields (non-null fields only) to selectCustomerMemoryManageList.
 */
public class CustomerQueryParam {

    private String customerName;
    private String customerMobile;
    private String customerVestType;
    /**
     * The page ints default to 0 and, unlike the string filters, can never be null, so they are
     * always present, as 0 when never set.
     */
    private int pageNum;
    private int pageSize;
    private String module;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerVestType(String customerVestType) {
        this.customerVestType = customerVestType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
