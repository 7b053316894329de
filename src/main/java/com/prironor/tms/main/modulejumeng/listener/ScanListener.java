/*
 * Callback that passes a scanned order number to its listener as a string.
 */
package com.prironor.tms.main.modulejumeng.listener;

public interface ScanListener {
    void setOrderNo(String orderNo);
}
