package com.prironor.tms.main.modulejumeng.order.bean;

/**
 * One changed field of a change request: its name, old value and new value.
 */
public class UpdDetailsListBean {

    private String content;
    private String oldValue;
    private String newValue;

    public String getContent() {
        return content;
    }

    public String getOldValue() {
        return oldValue;
    }

    public String getNewValue() {
        return newValue;
    }
}
