package com.prironor.main.core.adapter;

/**
 * 可选择列表项: a selectable list entry is known by its code; by default each entry object has
 * its own.
 */
public class BaseSelectBean {

    public String getSelectBeanCode() {
        return String.valueOf(System.identityHashCode(this));
    }
}
