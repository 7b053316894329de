/*
 * Query filter for an order status report. It adds to BaseQueryParam bill and disc departments
 * each as an id and a type, an order date range and a single orderDate, a works type, a service
 * product, and the contsSuboeBill, contsSuboeDisc and discAreaCode filters. A second group, deptId
 * and qtyType, names one department and a quantity type apart from the bill and disc pairs. Every
 * field is a nullable string, and nothing here checks that related values agree.
 */
package com.prironor.main.modulereport.entity.param;

public class OrderStatusQueryParam extends BaseQueryParam {
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    private String orderDateBgn;
    private String orderDateEnd;
    private String worksType;
    private String serviceProduct;
    /**
     * contsSuboeBill and contsSuboeDisc are a bill-side and disc-side pair of string filters with
     * no checked values.
     */
    private String contsSuboeBill;
    private String contsSuboeDisc;
    private String discAreaCode;


    /**
     * deptId and qtyType sit apart from the bill and disc department pairs. Both groups can be set
     * at once, and this class does not reconcile them.
     */
    private String deptId;
    private String qtyType;

    /**
     * orderDate is a single value alongside the orderDateBgn/orderDateEnd range. Both may be
     * filled, as nothing here picks one over the other.
     */
    private String orderDate;

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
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

    public String getWorksType() {
        return worksType;
    }

    public void setWorksType(String worksType) {
        this.worksType = worksType;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getContsSuboeBill() {
        return contsSuboeBill;
    }

    public void setContsSuboeBill(String contsSuboeBill) {
        this.contsSuboeBill = contsSuboeBill;
    }

    public String getContsSuboeDisc() {
        return contsSuboeDisc;
    }

    public void setContsSuboeDisc(String contsSuboeDisc) {
        this.contsSuboeDisc = contsSuboeDisc;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getQtyType() {
        return qtyType;
    }

    public void setQtyType(String qtyType) {
        this.qtyType = qtyType;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDiscAreaCode() {
        return discAreaCode;
    }

    public void setDiscAreaCode(String discAreaCode) {
        this.discAreaCode = discAreaCode;
    }
}
