/*
 * Paging and filter values for the delivery task history query. Every field starts null and is
 * sent only as far as the caller fills it.
 */
package com.prironor.main.moduledispatch.entity.param;

/**
 * 派送任务查询条件 (deliveryerTask/selectDeliveryHdr). deliveryStatus is a comma list of codes;
 * the two times are epoch milliseconds as text.
 */
public class DispatchCarHistoryParam {

    /**
     * Boxed, so a page that was never set stays null instead of becoming 0, while the setters
     * accept plain int values.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String deliveryStatus;
    private String module;
    private String deliveryTimeBegIn;
    private String deliveryTimeEnd;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setDeliveryTimeBegIn(String deliveryTimeBegIn) {
        this.deliveryTimeBegIn = deliveryTimeBegIn;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }
}
