/*
 * Adds four text filters to the inherited paging and header keys. They are the same set as in
 * OrderInsUserQueryParam, with orderSales in place of orderInsUser.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the salesman performance report (业务员业绩).
 */
public class OrderSalesQueryParam extends BaseQueryParam {

    private String billDeptId;
    /**
     * The order date range is text and is not checked.
     */
    private String endOrderDate;
    private String orderSales;
    private String startOrderDate;

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public void setStartOrderDate(String startOrderDate) {
        this.startOrderDate = startOrderDate;
    }
}
