/*
 * Paging and filter values for the box list query, held in fields that are set through setters and
 * never read back by the class itself.
 */
package com.prironor.main.modulecontainertransfer.entity.param;

/**
 * 货箱列表查询条件: sent as form fields (non-null fields only) to selectPackageHdrConditions.
 */
public class GetGoodsBoxListParam {

    /**
     * Unlike the string fields, the two int page fields can never be null, so they are always part
     * of the form, as 0 when never set.
     */
    private int pageNum;
    private int pageSize;
    private String packageStatus;
    private String discPlaceId;
    private String module;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
