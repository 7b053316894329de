/*
 * Adds nine text filters to the paging and header keys inherited from BaseQueryParam. Each setter
 * stores its value as given, with no format or range check, and nothing in the class reads the
 * values back, so a filter that is never set stays null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the send stock report (发货库存).
 */
public class BillStockReportQueryParam extends BaseQueryParam {

    private String amountFreightPt;
    private String billDeptId;
    private String billDeptType;
    private String contractNo;
    private String discDeptId;
    private String discDeptType;
    /**
     * The order dates are plain strings, and nothing here checks that startOrderDate comes before
     * endOrderDate.
     */
    private String endOrderDate;
    private String orderType;
    private String startOrderDate;

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setStartOrderDate(String startOrderDate) {
        this.startOrderDate = startOrderDate;
    }
}
