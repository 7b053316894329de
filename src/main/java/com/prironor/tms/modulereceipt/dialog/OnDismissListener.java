package com.prironor.tms.modulereceipt.dialog;

/**
 * Told when the query dialog closes by its query button; the listener then reads the dialog's
 * query parameters.
 */
public interface OnDismissListener {

    void dismiss();
}
