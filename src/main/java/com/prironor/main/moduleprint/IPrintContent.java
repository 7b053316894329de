package com.prironor.main.moduleprint;

/**
 * One printed document (a copy of an order, a label, a voyage sheet...) drawn from its data bean.
 */
public interface IPrintContent<T> {
    void print(T t) throws Exception;
}
