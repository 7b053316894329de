package com.prironor.main.core.adapter;

/**
 * 可选择列表项: a selectable list entry is known by its code; by default each entry object has
 * its own.
 */
public class BaseSelectBean {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSelectBeanCode() {
        return String.valueOf(System.identityHashCode(this));
    }
}
