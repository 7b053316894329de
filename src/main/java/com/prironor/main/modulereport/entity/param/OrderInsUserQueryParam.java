/*
 * Adds four text filters to the inherited paging and header keys. Setters store values unchecked,
 * and unset filters stay null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the order clerk performance report (开单员业绩).
 */
public class OrderInsUserQueryParam extends BaseQueryParam {

    private String billDeptId;
    /**
     * The order date range is text, with no check on its order or format.
     */
    private String endOrderDate;
    private String orderInsUser;
    private String startOrderDate;

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public void setStartOrderDate(String startOrderDate) {
        this.startOrderDate = startOrderDate;
    }
}
