/*
 * Adds four text filters to the inherited paging and header keys. Setters store values as given,
 * so an unset filter stays null.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Filters of the order visit report (运单回访).
 */
public class OrderVisitParam extends BaseQueryParam {

    private String acceptPic;
    /**
     * The mobile number is kept as text, with no format check.
     */
    private String acceptPicMobile;
    private String orderNo;
    private String visitUserName;

    public void setAcceptPic(String acceptPic) {
        this.acceptPic = acceptPic;
    }

    public void setAcceptPicMobile(String acceptPicMobile) {
        this.acceptPicMobile = acceptPicMobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }
}
