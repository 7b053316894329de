package com.prironor.main.modulereport.request.view;

/**
 * Told when a query dialog closes through its search button.
 */
public interface OnDismissListener {
    void dismiss();
}
