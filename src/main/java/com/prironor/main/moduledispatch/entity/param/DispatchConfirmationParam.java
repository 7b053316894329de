package com.prironor.main.moduledispatch.entity.param;

/**
 * 派送确认查询条件 (deliveryerTask/selectDeliveryDtlByEmployeeId4All): msg is the search text
 * (a delivery id, waybill number, consignee or mobile).
 */
public class DispatchConfirmationParam {

    private String msg;
    private Integer pageNum;
    private Integer pageSize;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
