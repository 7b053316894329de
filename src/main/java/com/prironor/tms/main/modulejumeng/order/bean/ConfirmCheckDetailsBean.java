/*
 * Pairs one PreOrderJumModifyBean with a list of UpdDetailsListBean entries as a plain holder with
 * no logic of its own.
 */
package com.prironor.tms.main.modulejumeng.order.bean;

import java.util.List;

public class ConfirmCheckDetailsBean {

    private PreOrderJumModifyBean preOrderJumModify;
    /**
     * Null until set; the getter hands back this same list object, so a caller's edits change this
     * bean.
     */
    private List<UpdDetailsListBean> updDetailsList;

    public PreOrderJumModifyBean getPreOrderJumModify() {
        return preOrderJumModify;
    }

    public void setPreOrderJumModify(PreOrderJumModifyBean preOrderJumModify) {
        this.preOrderJumModify = preOrderJumModify;
    }

    public List<UpdDetailsListBean> getUpdDetailsList() {
        return updDetailsList;
    }

    public void setUpdDetailsList(List<UpdDetailsListBean> updDetailsList) {
        this.updDetailsList = updDetailsList;
    }

}
