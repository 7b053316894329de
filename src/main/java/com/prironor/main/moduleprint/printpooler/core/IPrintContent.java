package com.prironor.main.moduleprint.printpooler.core;

/**
 * One printed document of the new print path, drawn from its data (a field map or a bean).
 */
public interface IPrintContent<T> {
    void print(T t) throws Exception;
}
