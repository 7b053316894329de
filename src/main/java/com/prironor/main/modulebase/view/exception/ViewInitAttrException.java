/*
 * Unchecked exception that carries only a message, so callers need not declare or catch it.
 */
package com.prironor.main.modulebase.view.exception;

/**
 * 自定义控件缺少必填属性时抛出
 */
public class ViewInitAttrException extends RuntimeException {

    public ViewInitAttrException(String message) {
        super(message);
    }
}
