package com.prironor.main.modulematerialmanage.param;

/**
 * 异常审核参数: the exception report the audit refers to.
 */
public class ReportReviewParam {

    private String itemsErrorId;

    public void setItemsErrorId(String itemsErrorId) {
        this.itemsErrorId = itemsErrorId;
    }
}
