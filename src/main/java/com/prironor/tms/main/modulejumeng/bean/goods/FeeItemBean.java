package com.prironor.tms.main.modulejumeng.bean.goods;

import java.util.List;

/**
 * One fee group of a goods order: its fee lines.
 */
public class FeeItemBean {

    private List<FeeBean> fee;

    public List<FeeBean> getFee() {
        return fee;
    }
}
