package com.prironor.tms.main.modulejumeng.goods.bean.param;

/**
 * Filters of the goods change application lists.
 */
public class BeeGoodsChangeListParam {

    private String applyStatus;
    private String orderNo;
    private String source;
    private String modifyType;

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setModifyType(String modifyType) {
        this.modifyType = modifyType;
    }
}
